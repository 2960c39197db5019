/*
 * Sends SMS input and SMS changing requests with a ready-made body via the inherited preCallJson
 * and turns the XML reply into an SMSInputResult or an SMSChangingResult. Unlike the other clients
 * here, the reply is read straight from the envelope with no unpacking step. The status comes from
 * /seabRes/body/status and the outcome code from the transaction element. Each method passes three
 * gates (call status, envelope status with error code, transaction responseCode) and fills the
 * result's error object in place. Call failures and exceptions use the fixed code 998, envelope
 * errors keep the envelope's code, and transaction errors use errorApiCode.
 */
package vn.com.melnotro.api.eis.apiClient;

import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;
import org.w3c.dom.Document;

import lombok.Data;
import melnotro.ms.client.common.APIClient;
import melnotro.ms.client.common.APIError;
import melnotro.ms.client.common.ApiClientResult;
import melnotro.ms.client.common.SeabLogger;
import melnotro.ms.client.common.XMLUtils;

import vn.com.melnotro.api.eis.sms.SMSChangingResult;
import vn.com.melnotro.api.eis.sms.SMSInputResult;

@Data
@Component
public class SmsSeatellerClient extends APIClient {
    private SeabLogger logger = SeabLogger.getLogger(SmsSeatellerClient.class);
    private String getSmsInputBody;
    private String getSmsChangingBody;

    /**
     * No header is taken. The request is built only from the given body and reqId, and reqId also
     * appears in the log prefix.
     */
    public SMSInputResult getSMSInputResult(String requestBody, String errorApiCode, String reqId) {
        String LOCATION = getApiName() + "#" + reqId + "-";
        logger.debug(LOCATION + "BEGIN");

        SMSInputResult smsInputResult = new SMSInputResult();
        APIError apiError = smsInputResult.getError();

        try {
            // body request to array
            ApiClientResult result = preCallJson(requestBody, reqId);
            if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {

                // get seabRes of output
                Document doc = XMLUtils.stringToDocument(result.getResult());
                String status = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/status/text()");
                String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");

                // Envelope success needs status OK and a null or empty error code; otherwise the
                // envelope's own code is used, so E07 gives code E07 and description E07#<desc>.
                if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
                    String responseCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/transaction/responseCode/text()");
                    // An empty responseCode reuses the envelope error text, a code other than 00
                    // such as 05 gives errorApiCode with 05#<responseDesc>, and only 00 is copied
                    // into the result, leaving the error object untouched.
                    if (StringUtils.isEmpty(responseCode)) {
                        String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                        apiError.setCode(errorApiCode);
                        apiError.setDesc(errorCode + "#" + errorDesc);
                    } else if (!"00".equals(responseCode)) {
                        apiError.setCode(errorApiCode);
                        apiError.setDesc(responseCode + "#" + XMLUtils.getStringValueByXpath(doc, "/seabRes/body/transaction/responseDesc/text()"));
                    } else {
                        smsInputResult.setResponseCode(responseCode);
                    }

                } else {
                    String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                    apiError.setCode(errorCode);
                    apiError.setDesc(errorCode + "#" + errorDesc);
                }
            } else {
                // A non-SUCCESS call or a null result maps to 998 with status#exception, whatever
                // errorApiCode is.
                apiError.setCode("998");
                apiError.setDesc(result.getStatus() + "#" + result.getException());
            }
        } catch (Exception e) {
            logger.error(LOCATION, e);
            // set code error from api
            apiError.setCode("998");
            // Exceptions also map to 998; the fixed message differs per method, so the description
            // shows which of the two requests failed.
            apiError.setDesc("Timeout dang ky su dung SMS bi exception. Chi tiet loi:  " + e.toString());
        }

        // The error object obtained at the start is set back unchanged in identity, so the branch
        // edits above are what the caller sees.
        smsInputResult.setError(apiError);

        logger.debug(LOCATION + "END");
        return smsInputResult;
    }

    /**
     * This mirrors getSMSInputResult except for the result type and the exception message. Keep
     * the two in step when changing the response handling.
     */
    public SMSChangingResult getSMSChangingResult(String requestBody, String errorApiCode, String reqId) {
        String LOCATION = getApiName() + "#" + reqId + "-";
        logger.debug(LOCATION + "BEGIN");

        SMSChangingResult smsChangingResult = new SMSChangingResult();
        APIError apiError = smsChangingResult.getError();
        try {
            // body request to array
            ApiClientResult result = preCallJson(requestBody, reqId);
            if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
                // get seabRes of output
                Document doc = XMLUtils.stringToDocument(result.getResult());
                String status = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/status/text()");
                String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");

                if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
                    String responseCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/transaction/responseCode/text()");
                    if (StringUtils.isEmpty(responseCode)) {
                        String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                        apiError.setCode(errorApiCode);
                        apiError.setDesc(errorCode + "#" + errorDesc);
                    } else if (!"00".equals(responseCode)) {
                        apiError.setCode(errorApiCode);
                        apiError.setDesc(responseCode + "#" + XMLUtils.getStringValueByXpath(doc, "/seabRes/body/transaction/responseDesc/text()"));
                    } else {
                        // Only the 00 path stores a response code; every other path stores none
                        // and fills the error instead.
                        smsChangingResult.setResponseCode(responseCode);
                    }

                } else {
                    String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                    apiError.setCode(errorCode);
                    apiError.setDesc(errorCode + "#" + errorDesc);
                }
            } else {
                apiError.setCode("998");
                apiError.setDesc(result.getStatus() + "#" + result.getException());
            }
        } catch (Exception e) {
            logger.error(LOCATION, e);
            // set code error from api
            apiError.setCode("998");
            // Uses the same 998 mapping as the input request, but with its own fixed message
            // before e.toString().
            apiError.setDesc("Timeout thay doi thong tin SMS bi exception. Chi tiet loi:  " + e.toString());
        }

        smsChangingResult.setError(apiError);

        logger.debug(LOCATION + "END");
        return smsChangingResult;
    }

}
