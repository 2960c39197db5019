/*
 * Calls a remote API through the inherited preCall and maps its XML reply onto typed result
 * objects, with one method per transaction kind (KHCN and KHDN). Each method sends the caller's
 * header and body parameters with its own request body template, unzips the compressed body from
 * the reply envelope, then checks the envelope status, the envelope error code and the transaction
 * response code in that order. Failures are never thrown: they are written into the result's
 * APIError, and any error description ends with "#" and the API name. The two templates are plain
 * fields set through Lombok-generated setters, and both methods only read them.
 */
package vn.com.melnotro.api.eis.apiClient;

import lombok.Data;

import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;
import org.w3c.dom.Document;

import melnotro.ms.client.common.APIClient;
import melnotro.ms.client.common.APIError;
import melnotro.ms.client.common.ApiClientResult;
import melnotro.ms.client.common.Header;
import melnotro.ms.client.common.SeabLogger;
import melnotro.ms.client.common.StringEncoder;
import melnotro.ms.client.common.XMLUtils;

import vn.com.melnotro.api.eis.ftinside.beans.FTInsideKHCNNoOTPResult;
import vn.com.melnotro.api.eis.ftinside.beans.FTInsideKHDNNoOTPResult;

@Component
@Data
public class FTInsideNewClient extends APIClient {
    private SeabLogger logger = SeabLogger.getLogger(FTInsideNewClient.class);


    /**
     * Request body template for the KHCN call, passed to preCall unchanged; it is never assigned
     * here, so it must be set through its generated setter before the method runs.
     */
    private String getTransKHCNNoOTPBody;
    /**
     * Request body template for the KHDN call, used the same way as the KHCN template.
     */
    private String getTransKHDNNoOTPBody;

    /**
     * Returns the KHCN result with responseCode and transactionNO filled only when the response
     * code is "00"; otherwise only its APIError is filled, using errorApiCode for business
     * failures and "998" for transport failures or exceptions.
     */
    public FTInsideKHCNNoOTPResult getTransKHCNNoOTP(Header apiHeader_, String[] bodyParams, String errorApiCode, String reqId) {


        // Prefix of "apiName#userId#reqId#" that ties each log line to one request.
        String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + "#" + reqId + "#";
        logger.debug(LOCATION + "BEGIN");
        FTInsideKHCNNoOTPResult fTInsideKHCNNoOTPResult = new FTInsideKHCNNoOTPResult();
        APIError apiError = fTInsideKHCNNoOTPResult.getError();
        try {
            // A reply counts as usable only when its status is "SUCCESS" and its result text is
            // non-null; anything else goes to the "998" branch.
            ApiClientResult result = this.preCall("JAVA", apiHeader_, bodyParams, getGetTransKHCNNoOTPBody());
            if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
                Document doc = XMLUtils.stringToDocument(result.getResult());
                String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
                // The body text is compressed, and its unzipped content is wrapped in a single
                // root element so it parses as one document even when it has several top-level
                // elements.
                resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
                Document bodyDoc = XMLUtils.stringToDocument(resultBody);
                String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
                // The error code comes from the outer envelope, not from the unzipped body.
                String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
                if (!"OK".equals(status) || !StringUtils.isEmpty(errorCode)) {
                    String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");

                    apiError.setCode(errorCode);
                    apiError.setDesc(errorCode + "#" + errorDesc);
                } else {
                    String responseCode = XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/responseCode/text()");
                    // A reply with an OK status but no response code still counts as a failure and
                    // is reported with the caller's errorApiCode.
                    if (StringUtils.isEmpty(responseCode)) {
                        String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");

                        apiError.setCode(errorApiCode);
                        apiError.setDesc(errorCode + "#" + errorDesc);
                    } else if (!"00".equals(responseCode)) {
                        apiError.setCode(errorApiCode);
                        apiError.setDesc(responseCode + "#" + XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/responseDesc/text()"));
                    } else {
                        String transactionNO = XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/transactionNO/text()");
                        fTInsideKHCNNoOTPResult.setResponseCode(responseCode);
                        fTInsideKHCNNoOTPResult.setTransactionNO(transactionNO);
                    }
                }
            } else {
                logger.error(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());
                apiError.setCode("998");
                apiError.setDesc(result.getStatus() + "#" + result.getException());
            }
        } catch (Exception e) {
            logger.error(LOCATION, e);
            apiError.setCode("998");
            apiError.setDesc(e.toString());
        }
        fTInsideKHCNNoOTPResult.setError(apiError);
        // The suffix is added only when an error branch set a description, so a successful reply
        // keeps whatever description the result started with.
        if (apiError.getDesc() != null) {
            apiError.setDesc(apiError.getDesc() + "#" + this.getApiName());
        }
        logger.debug(LOCATION + "END");
        return fTInsideKHCNNoOTPResult;
    }

    /**
     * Same flow as the KHCN method, applied to the KHDN template and result type.
     */
    public FTInsideKHDNNoOTPResult getTransKHDNNoOTP(Header apiHeader_, String[] bodyParams, String errorApiCode, String reqId) {

        String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + "#" + reqId + "#";
        logger.debug(LOCATION + "BEGIN");
        FTInsideKHDNNoOTPResult fTInsideKHDNNoOTPResult = new FTInsideKHDNNoOTPResult();
        APIError apiError = fTInsideKHDNNoOTPResult.getError();
        try {
            ApiClientResult result = this.preCall("JAVA", apiHeader_, bodyParams, getGetTransKHDNNoOTPBody());
            if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {

                Document doc = XMLUtils.stringToDocument(result.getResult());
                String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
                resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
                Document bodyDoc = XMLUtils.stringToDocument(resultBody);
                String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
                String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
                if (!"OK".equals(status) || !StringUtils.isEmpty(errorCode)) {
                    String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");

                    apiError.setCode(errorCode);
                    apiError.setDesc(errorCode + "#" + errorDesc);
                } else {
                    String responseCode = XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/responseCode/text()");
                    if (StringUtils.isEmpty(responseCode)) {
                        String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");

                        apiError.setCode(errorApiCode);
                        apiError.setDesc(errorCode + "#" + errorDesc);
                    } else if (!"00".equals(responseCode)) {
                        apiError.setCode(errorApiCode);
                        apiError.setDesc(responseCode + "#" + XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/responseDesc/text()"));
                    } else {
                        String transactionNO = XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/transactionNO/text()");
                        fTInsideKHDNNoOTPResult.setResponseCode(responseCode);
                        fTInsideKHDNNoOTPResult.setTransactionNO(transactionNO);
                    }
                }
            } else {
                logger.error(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());
                apiError.setCode("998");
                apiError.setDesc(result.getStatus() + "#" + result.getException());
            }
        } catch (Exception e) {
            logger.error(LOCATION, e);
            // Unlike the KHCN method, an exception here reports the caller's errorApiCode instead
            // of "998".
            apiError.setCode(errorApiCode);
            apiError.setDesc(e.toString());
        }
        fTInsideKHDNNoOTPResult.setError(apiError);
        if (apiError.getDesc() != null) {
            apiError.setDesc(apiError.getDesc() + "#" + this.getApiName());
        }
        logger.debug(LOCATION + "END");
        return fTInsideKHDNNoOTPResult;
    }
}
