/*
 * Calls a remote service for four trusted-device operations and turns each reply into a result
 * object that holds either a response code or an error. Each get method calls the inherited
 * preCall with "JAVA", the caller's header and body parameters, and its own body field. It then
 * parses the reply in two layers: the outer seabRes document, and the unzipped body text re-parsed
 * as its own document. The outer error code, the body status and the transaction response code
 * pick success or one of four error descriptions, and every error carries the caller's
 * errorApiCode. The four methods share this flow and differ only in the body field sent and the
 * result type filled.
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

import vn.com.melnotro.api.eis.trusteddevice.beans.TD1Result;
import vn.com.melnotro.api.eis.trusteddevice.beans.TD2Result;
import vn.com.melnotro.api.eis.trusteddevice.beans.TD3Result;
import vn.com.melnotro.api.eis.trusteddevice.beans.TD4Result;

@Component
@Data
public class TrustedDeviceApiClient extends APIClient {
    private SeabLogger logger = SeabLogger.getLogger(TrustedDeviceApiClient.class);

    /**
     * Passed as the last argument of preCall by getTD1. Lombok names its accessors getGetTD1Body
     * and setGetTD1Body, because the field name already starts with "get".
     */
    private String getTD1Body;

    /**
     * The body field getTD2 passes to preCall.
     */
    private String getTD2Body;
    private String getTD3Body;
    private String getTD4Body;

    /**
     * Returns a TD1Result rather than throwing for service or parsing failures. apiHeader_ is read
     * before the try block, so a null header throws instead of becoming an error in the result.
     */
    public TD1Result getTD1(Header apiHeader_, String[] bodyParams, String errorApiCode) {
        // Prefix for every log line of this call, built from the API name and the header's user
        // ID, so concurrent calls can be told apart in the log.
        String LOCATION = this.getApiName() + "#" + apiHeader_.getUserID() + ":";
        logger.debug(LOCATION + "BEGIN");
        TD1Result td1Result = new TD1Result();
        // The error object is taken from the result and filled in place. It is stored back at the
        // end, so every branch below only has to set its code and description.
        APIError apiError = td1Result.getError();
        try {
            // Only a "SUCCESS" status with a non-null result counts as a reply to parse. Any other
            // outcome goes to the else branch and keeps the status and exception text.
            ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, this.getTD1Body);
            // Parse result; the body is zipped and wrapped in <body> before parsing
            if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
                Document doc = XMLUtils.stringToDocument(result.getResult());
                // The outer document carries the real payload as compressed text in seabRes/body,
                // next to an error element that is read separately.
                String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
                // The unzipped text is wrapped in one body element so it has a single root. The
                // /body/... paths below depend on this wrapper.
                resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
                Document bodyDoc = XMLUtils.stringToDocument(resultBody);
                String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
                // The error code comes from the outer document, not the unzipped body. So a
                // transport-level error is reported even when the body status says OK.
                String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
                // Fails when either check fails, for example status "OK" but error code "E1" gives
                // the description "E1#" followed by the outer error desc.
                if (!"OK".equals(status) || !StringUtils.isEmpty(errorCode)) {
                    String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                    apiError.setCode(errorApiCode);
                    apiError.setDesc(errorCode + "#" + errorDesc);
                } else {
                    String responseCode = XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/responseCode/text()");
                    // The code is OK at this level but has no response code. errorCode is empty
                    // here because the previous branch excluded a non-empty one, so the
                    // description starts with that empty value.
                    if (StringUtils.isEmpty(responseCode)) {
                        String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                        apiError.setCode(errorApiCode);
                        apiError.setDesc(errorCode + "#" + errorDesc);
                    } else if (!"00".equals(responseCode)) {
                        apiError.setCode(errorApiCode);
                        apiError.setDesc(responseCode + "#" + XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/responseDesc/text()"));
                    } else {
                        // Only path that sets a response code. apiError is left as it came from
                        // the result, so callers can tell success by a set response code.
                        td1Result.setResponseCode(responseCode);
                        logger.debug("getTD1 successful");
                    }
                }
            } else {
                // Logs and reports the preCall status with its exception. For example, status
                // "TIMEOUT" with a null exception gives "TIMEOUT#null".
                logger.error(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());
                apiError.setCode(errorApiCode);
                apiError.setDesc(result.getStatus() + "#" + result.getException());
            }
        } catch (Exception e) {
            logger.error(LOCATION, e);
            apiError.setCode(errorApiCode);
            apiError.setDesc(e.toString());
        }
        td1Result.setError(apiError);
        // Appends the API name only when some branch set a description. For example, "05#Declined"
        // becomes "05#Declined#" followed by the API name. The success path does not set a
        // description itself.
        if (apiError.getDesc() != null) {
            apiError.setDesc(apiError.getDesc() + "#" + this.getApiName());
        }
        logger.debug(LOCATION + "END");
        return td1Result;
    }

    /**
     * Same flow as getTD1, sending getTD2Body and filling a TD2Result.
     */
    public TD2Result getTD2(Header apiHeader_, String[] bodyParams, String errorApiCode) {
        String LOCATION = this.getApiName() + "#" + apiHeader_.getUserID() + ":";
        logger.debug(LOCATION + "BEGIN");
        TD2Result td2Result = new TD2Result();
        APIError apiError = td2Result.getError();
        try {
            ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, this.getTD2Body);
            // Parse result; the body is zipped and wrapped in <body> before parsing
            if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
                Document doc = XMLUtils.stringToDocument(result.getResult());
                String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
                // Same wrapping as in getTD1: the unzipped body needs the body root for the
                // /body/... XPaths.
                resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
                Document bodyDoc = XMLUtils.stringToDocument(resultBody);
                String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
                String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
                if (!"OK".equals(status) || !StringUtils.isEmpty(errorCode)) {
                    String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                    apiError.setCode(errorApiCode);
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
                        td2Result.setResponseCode(responseCode);
                        logger.debug("getTD2 successful");
                    }
                }
            } else {
                logger.error(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());
                apiError.setCode(errorApiCode);
                apiError.setDesc(result.getStatus() + "#" + result.getException());
            }
        } catch (Exception e) {
            logger.error(LOCATION, e);
            apiError.setCode(errorApiCode);
            apiError.setDesc(e.toString());
        }
        // The error object is stored back even on success, so the result always has the instance
        // read at the start.
        td2Result.setError(apiError);
        if (apiError.getDesc() != null) {
            apiError.setDesc(apiError.getDesc() + "#" + this.getApiName());
        }
        logger.debug(LOCATION + "END");
        return td2Result;
    }

    /**
     * Same flow as getTD1, sending getTD3Body and filling a TD3Result.
     */
    public TD3Result getTD3(Header apiHeader_, String[] bodyParams, String errorApiCode) {
        String LOCATION = this.getApiName() + "#" + apiHeader_.getUserID() + ":";
        logger.debug(LOCATION + "BEGIN");
        TD3Result td3Result = new TD3Result();
        APIError apiError = td3Result.getError();
        try {
            ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, this.getTD3Body);
            // Parse result; the body is zipped and wrapped in <body> before parsing
            if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
                Document doc = XMLUtils.stringToDocument(result.getResult());
                String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
                resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
                Document bodyDoc = XMLUtils.stringToDocument(resultBody);
                String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
                String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
                // Either a body status other than "OK" or a non-empty outer error code marks the
                // call as failed.
                if (!"OK".equals(status) || !StringUtils.isEmpty(errorCode)) {
                    String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                    apiError.setCode(errorApiCode);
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
                        td3Result.setResponseCode(responseCode);
                        logger.debug("getTD3 successful");
                    }
                }
            } else {
                logger.error(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());
                apiError.setCode(errorApiCode);
                apiError.setDesc(result.getStatus() + "#" + result.getException());
            }
        } catch (Exception e) {
            logger.error(LOCATION, e);
            apiError.setCode(errorApiCode);
            apiError.setDesc(e.toString());
        }
        td3Result.setError(apiError);
        if (apiError.getDesc() != null) {
            apiError.setDesc(apiError.getDesc() + "#" + this.getApiName());
        }
        logger.debug(LOCATION + "END");
        return td3Result;
    }

    /**
     * Same flow as getTD1, sending getTD4Body and filling a TD4Result.
     */
    public TD4Result getTD4(Header apiHeader_, String[] bodyParams, String errorApiCode) {
        String LOCATION = this.getApiName() + "#" + apiHeader_.getUserID() + ":";
        logger.debug(LOCATION + "BEGIN");
        TD4Result td4Result = new TD4Result();
        APIError apiError = td4Result.getError();
        try {
            ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, this.getTD4Body);
            // Parse result; the body is zipped and wrapped in <body> before parsing
            if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
                Document doc = XMLUtils.stringToDocument(result.getResult());
                String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
                resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
                Document bodyDoc = XMLUtils.stringToDocument(resultBody);
                String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
                String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
                if (!"OK".equals(status) || !StringUtils.isEmpty(errorCode)) {
                    String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                    apiError.setCode(errorApiCode);
                    apiError.setDesc(errorCode + "#" + errorDesc);
                } else {
                    String responseCode = XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/responseCode/text()");
                    // The empty-response-code case reuses the outer error desc, because the body
                    // gives no transaction description.
                    if (StringUtils.isEmpty(responseCode)) {
                        String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                        apiError.setCode(errorApiCode);
                        apiError.setDesc(errorCode + "#" + errorDesc);
                    } else if (!"00".equals(responseCode)) {
                        apiError.setCode(errorApiCode);
                        apiError.setDesc(responseCode + "#" + XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/responseDesc/text()"));
                    } else {
                        // The response code is recorded only for "00", so a TD4Result with a
                        // response code always holds "00".
                        td4Result.setResponseCode(responseCode);
                        logger.debug("getTD4 successful");
                    }
                }
            } else {
                logger.error(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());
                apiError.setCode(errorApiCode);
                apiError.setDesc(result.getStatus() + "#" + result.getException());
            }
        } catch (Exception e) {
            logger.error(LOCATION, e);
            apiError.setCode(errorApiCode);
            apiError.setDesc(e.toString());
        }
        td4Result.setError(apiError);
        // The API name suffix is added after the error is stored. This works because the stored
        // object is the same instance, so the result sees the longer description.
        if (apiError.getDesc() != null) {
            apiError.setDesc(apiError.getDesc() + "#" + this.getApiName());
        }
        logger.debug(LOCATION + "END");
        return td4Result;
    }
}
