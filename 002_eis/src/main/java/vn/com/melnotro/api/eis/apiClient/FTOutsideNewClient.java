/*
 * Sends two requests through the inherited preCall and turns each XML reply into a typed result
 * whose APIError records any failure. Each request method passes the header, the positional body
 * parameters and its own body template field to preCall. It then parses the seabRes envelope,
 * unzips the embedded body, and checks the body status, the envelope error code and the
 * transaction response code in that order. Only status OK, an empty error code and response code
 * 00 fill in the response code and transaction number; every other path writes an error code and a
 * '#'-joined description. Both template fields must be set before the matching method is called.
 */
package vn.com.melnotro.api.eis.apiClient;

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

import vn.com.melnotro.api.eis.ftoutside.beans.FTOutsideKHCNNoOTPResult;
import vn.com.melnotro.api.eis.ftoutside.beans.FTOutsideKHDNNoOTPResult;

@Component
public class FTOutsideNewClient extends APIClient {

    /**
     * Replaceable through setLogger, and part of equals, hashCode and toString.
     */
    private SeabLogger logger = SeabLogger.getLogger(FTOutsideNewClient.class);
    /**
     * Body template that getTransKHCNNoOTP hands to preCall together with bodyParams; it stays
     * null until setGetTransKHCNNoOTPBody is called, and it is read afresh on every call.
     */
    private String getTransKHCNNoOTPBody;
    /**
     * Body template that getTransKHDNNoOTP hands to preCall; it stays null until
     * setGetTransKHDNNoOTPBody is called.
     */
    private String getTransKHDNNoOTPBody;

    /**
     * Failures raised inside the try block are caught and reported through the returned result's
     * APIError rather than thrown. errorApiCode is the code used when the remote side answers but
     * refuses the transaction. reqId is used only in the log prefix.
     */
    public FTOutsideKHCNNoOTPResult getTransKHCNNoOTP(Header apiHeader_, String[] bodyParams, String errorApiCode, String reqId) {
        // Log prefix such as 'A#u1#r9#' for API A, user u1 and request r9; it is built before the
        // try block, so apiHeader_ must not be null.
        String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + "#" + reqId + "#";
        logger.debug(LOCATION + "BEGIN");
        FTOutsideKHCNNoOTPResult fTOutsideKHCNNoOTPResult = new FTOutsideKHCNNoOTPResult();
        // The result's own APIError is filled in place and set back onto the result at the end, so
        // every branch below writes to this one object.
        APIError apiError = fTOutsideKHCNNoOTPResult.getError();
        try {
            /* Call API with correct parameter(s) */
            ApiClientResult result = this.preCall("JAVA", apiHeader_, bodyParams, getTransKHCNNoOTPBody);

            // Parsing needs both a SUCCESS status and a non-null payload; otherwise the transport
            // status and exception are reported under the fixed code 998.
            if (("SUCCESS".equals(result.getStatus())) && (result.getResult() != null)) {
                Document doc = XMLUtils.stringToDocument(result.getResult());
                // The envelope carries the body as compressed text, so it is unzipped and wrapped
                // in a body element; the wrapper gives the content a single root, so it parses as
                // one document for the /body/... paths below.
                String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
                /* Get the body section & unzip */
                resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
                /* Parse HTTP body to docBody */
                Document bodyDoc = XMLUtils.stringToDocument(resultBody);
                /* Get status in the body */
                String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
                /* Get the error code returned by the receiving system */
                String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
                // Success needs status OK in the unzipped body and no error code in the envelope.
                // If either check fails, control drops to the last else branch, which reports the
                // envelope's error code and description.
                if (("OK".equals(status)) &&
                        (org.springframework.util.StringUtils.isEmpty(errorCode))) {
                    /* Get response code except error section */
                    String responseCode = XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/responseCode/text()");
                    // An OK status with no response code still counts as a failure; it is reported
                    // under errorApiCode with the envelope's error description.
                    if (org.springframework.util.StringUtils.isEmpty(responseCode)) {
                        String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                        apiError.setCode(errorApiCode);
                        apiError.setDesc(errorCode + "#" + errorDesc);
                    } else {
                        // Any response code other than 00 is a refusal. For example, responseCode
                        // 12 with responseDesc X gives code errorApiCode and description '12#X',
                        // which becomes '12#X#A' once the API name A is appended below.
                        if (!"00".equals(responseCode)) {
                            apiError.setCode(errorApiCode);
                            apiError.setDesc(responseCode + "#"
                                    + XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/responseDesc/text()"));
                        } else {
                            // Only the 00 path fills in the result fields; the APIError is left as
                            // the new result supplied it.
                            String transactionNO = XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/transactionNo/text()");
                            fTOutsideKHCNNoOTPResult.setResponseCode(responseCode);
                            fTOutsideKHCNNoOTPResult.setTransactionNO(transactionNO);
                        }
                    }
                } else {
                    String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                    // On this path the envelope's own error code becomes the code, not
                    // errorApiCode.
                    apiError.setCode(errorCode);
                    apiError.setDesc(errorCode + "#" + errorDesc);
                }
            } else {
                logger.error(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());
                apiError.setCode("998");
                apiError.setDesc(result.getStatus() + "#" + result.getException());
            }
        } catch (Exception e) {
            // An exception from preCall, parsing or unzipping lands here and is reported under 998
            // with the exception's text.
            logger.error(LOCATION, e);
            apiError.setCode("998");
            apiError.setDesc(e.toString());
        }
        fTOutsideKHCNNoOTPResult.setError(apiError);
        // The API name is appended only when a description exists; on the success path that
        // depends on what the new result's APIError already held.
        if (apiError.getDesc() != null) {
            apiError.setDesc(apiError.getDesc() + "#" + getApiName());
        }
        logger.debug(LOCATION + "END");
        return fTOutsideKHCNNoOTPResult;
    }

    /**
     * Follows the same flow and error rules as getTransKHCNNoOTP, but uses the KHDN body template
     * and result type.
     */
    public FTOutsideKHDNNoOTPResult getTransKHDNNoOTP(Header apiHeader_, String[] bodyParams, String errorApiCode, String reqId) {
        String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + "#" + reqId + "#";
        logger.debug(LOCATION + "BEGIN");
        FTOutsideKHDNNoOTPResult fTOutsideKHDNNoOTPResult = new FTOutsideKHDNNoOTPResult();
        APIError apiError = fTOutsideKHDNNoOTPResult.getError();
        try {
            /* Call API with correct parameter(s) */
            ApiClientResult result = this.preCall("JAVA", apiHeader_, bodyParams, getTransKHDNNoOTPBody);

            if (("SUCCESS".equals(result.getStatus())) && (result.getResult() != null)) {
                Document doc = XMLUtils.stringToDocument(result.getResult());
                String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
                /* Get the body section & unzip */
                resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
                /* Parse HTTP body to docBody */
                Document bodyDoc = XMLUtils.stringToDocument(resultBody);
                /* Get status in the body */
                String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
                /* Get the error code returned by the receiving system */
                String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
                if (("OK".equals(status)) &&
                        (org.springframework.util.StringUtils.isEmpty(errorCode))) {
                    /* Get response code except error section */
                    String responseCode = XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/responseCode/text()");
                    if (org.springframework.util.StringUtils.isEmpty(responseCode)) {
                        String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                        apiError.setCode(errorApiCode);
                        apiError.setDesc(errorCode + "#" + errorDesc);
                    } else {
                        if (!"00".equals(responseCode)) {
                            apiError.setCode(errorApiCode);
                            apiError.setDesc(responseCode + "#"
                                    + XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/responseDesc/text()"));
                        } else {
                            String transactionNO = XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/transactionNo/text()");
                            fTOutsideKHDNNoOTPResult.setResponseCode(responseCode);
                            fTOutsideKHDNNoOTPResult.setTransactionNO(transactionNO);
                        }
                    }
                } else {
                    String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                    // As in the KHCN method, the envelope's own error code is reported here
                    // instead of errorApiCode.
                    apiError.setCode(errorCode);
                    apiError.setDesc(errorCode + "#" + errorDesc);
                }
            } else {
                logger.error(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());
                apiError.setCode("998");
                apiError.setDesc(result.getStatus() + "#" + result.getException());
            }
        } catch (Exception e) {
            logger.error(LOCATION, e);
            // Unlike getTransKHCNNoOTP, an exception here is reported under errorApiCode rather
            // than 998.
            apiError.setCode(errorApiCode);
            apiError.setDesc(e.toString());
        }
        fTOutsideKHDNNoOTPResult.setError(apiError);
        if (apiError.getDesc() != null) {
            apiError.setDesc(apiError.getDesc() + "#" + getApiName());
        }
        logger.debug(LOCATION + "END");
        return fTOutsideKHDNNoOTPResult;
    }

    public SeabLogger getLogger() {
        return this.logger;
    }

    public String getGetTransKHCNNoOTPBody() {
        return this.getTransKHCNNoOTPBody;
    }

    public String getGetTransKHDNNoOTPBody() {
        return this.getTransKHDNNoOTPBody;
    }

    public void setLogger(final SeabLogger logger) {
        this.logger = logger;
    }

    public void setGetTransKHCNNoOTPBody(final String getTransKHCNNoOTPBody) {
        this.getTransKHCNNoOTPBody = getTransKHCNNoOTPBody;
    }

    public void setGetTransKHDNNoOTPBody(final String getTransKHDNNoOTPBody) {
        this.getTransKHDNNoOTPBody = getTransKHDNNoOTPBody;
    }

    /**
     * Compares only the logger and the two body templates; super.equals is not called, so state
     * held in APIClient plays no part.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof FTOutsideNewClient)) return false;
        final FTOutsideNewClient other = (FTOutsideNewClient) o;
        // The reverse canEqual check keeps the relation symmetric when a subclass overrides
        // canEqual to reject plain instances.
        if (!other.canEqual((Object) this)) return false;
        final Object this$logger = getLogger();
        final Object other$logger = other.getLogger();
        if (this$logger == null ? other$logger != null : !this$logger.equals(other$logger)) return false;
        final Object this$getTransKHCNNoOTPBody = getGetTransKHCNNoOTPBody();
        final Object other$getTransKHCNNoOTPBody = other.getGetTransKHCNNoOTPBody();
        if (this$getTransKHCNNoOTPBody == null ? other$getTransKHCNNoOTPBody != null : !this$getTransKHCNNoOTPBody.equals(other$getTransKHCNNoOTPBody))
            return false;
        final Object this$getTransKHDNNoOTPBody = getGetTransKHDNNoOTPBody();
        final Object other$getTransKHDNNoOTPBody = other.getGetTransKHDNNoOTPBody();
        if (this$getTransKHDNNoOTPBody == null ? other$getTransKHDNNoOTPBody != null : !this$getTransKHDNNoOTPBody.equals(other$getTransKHDNNoOTPBody))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof FTOutsideNewClient;
    }

    @Override
    public int hashCode() {
        // Folds the same three fields as equals, with 43 standing in for null; with all three
        // fields null, the steps are 1*59+43=102, 102*59+43=6061, 6061*59+43=357642.
        final int PRIME = 59;
        int result = 1;
        final Object $logger = getLogger();
        result = result * PRIME + ($logger == null ? 43 : $logger.hashCode());
        final Object $getTransKHCNNoOTPBody = getGetTransKHCNNoOTPBody();
        result = result * PRIME + ($getTransKHCNNoOTPBody == null ? 43 : $getTransKHCNNoOTPBody.hashCode());
        final Object $getTransKHDNNoOTPBody = getGetTransKHDNNoOTPBody();
        result = result * PRIME + ($getTransKHDNNoOTPBody == null ? 43 : $getTransKHDNNoOTPBody.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints the logger and both templates in full, so a long template makes a long string.
        return "FTOutsideNewClient(logger=" + this.getLogger() + ", getTransKHCNNoOTPBody=" + this.getGetTransKHCNNoOTPBody() + ", getTransKHDNNoOTPBody=" + this.getGetTransKHDNNoOTPBody() + ")";
    }
}
