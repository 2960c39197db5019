/*
 * Calls a remote service through the inherited preCall, with one public method per operation, each
 * pairing caller-supplied body parameters with one of nine body-template strings that are held in
 * fields and set through setters. Every operation method takes the same path: check the transport
 * status, parse the XML envelope, unzip its body text and wrap it in a body root, then read the
 * inner status, the envelope error code and a response code under a transaction or enquiry node. A
 * response code of "00" with status OK fills the typed result. Any other outcome, including an
 * exception caught inside the method, is written into the result's APIError instead of being
 * thrown, and its description ends with the API name. The remaining members are plain accessors
 * plus value-based equals, hashCode and toString over the logger and the templates.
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

import vn.com.melnotro.api.eis.ftinside.beans.FTInsideGetAuthUnTrustedResult;
import vn.com.melnotro.api.eis.ftinside.beans.FTInsideGetIAuthTrustedResult;
import vn.com.melnotro.api.eis.ftinside.beans.FTInsideGetINAUResult;
import vn.com.melnotro.api.eis.ftinside.beans.FTInsideGetIOTPResult;
import vn.com.melnotro.api.eis.ftinside.beans.FTInsideGetIOtpNoAuthResult;
import vn.com.melnotro.api.eis.ftinside.beans.FTInsideGetITransTrustedResult;
import vn.com.melnotro.api.eis.ftinside.beans.FTInsideGetITransUnTrustedResult;
import vn.com.melnotro.api.eis.ftinside.beans.FTInsideGetIValidateResult;
import vn.com.melnotro.api.eis.ftinside.beans.FTInsideRevertResult;

/**
 * Registered as a Spring component, so by default one shared instance serves all callers. The
 * template fields are plain mutable state with no synchronization, so changing one through a
 * setter affects every later call on that instance.
 */
@Component
public class FTInsideClient extends APIClient {
    /**
     * Per-class logger used for the BEGIN/END debug lines and for error logging; it can be
     * replaced through setLogger and takes part in equals, hashCode and toString.
     */
    private SeabLogger logger = SeabLogger.getLogger(FTInsideClient.class);

    /**
     * Body templates, one per operation, each passed as-is to preCall together with the caller's
     * bodyParams. They are null until a setter assigns them, and the operation methods pass them
     * on without checking.
     */
    private String getIAuthUnTrustedBody;
    private String getITransTrustedBody;
    private String getIOtpNoAuthBody;
    private String getITransUnTrustedBody;
    private String getIAuthTrustedBody;
    private String getIOTPBody;
    private String getIValidateBody;
    private String getINAUBody;
    private String revertBody;

    /**
     * Validates through the getIValidate template and returns a result whose error stays unset on
     * success. Transport failure gives code "998". A non-OK status or a present envelope error
     * code gives that envelope code. An OK status with a missing or non-"00" transaction response
     * code, or any caught exception, gives errorApiCode. On success only status and responseCode
     * are filled.
     */
    public FTInsideGetIValidateResult getIValidate(Header apiHeader_, String[] bodyParams, String errorApiCode) {
        // Log prefix made of the API name and the header's user ID, e.g. API name "A" and user
        // "u1" give "A#u1:". apiHeader_ is dereferenced before the try block, so a null header
        // leaves the method as an exception rather than becoming an APIError.
        String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
        logger.debug(LOCATION + "BEGIN");
        FTInsideGetIValidateResult ftGetValidate = new FTInsideGetIValidateResult();
        // The error object is taken from the fresh result bean and filled in place by whichever
        // branch runs below; it is set back on the result afterwards.
        APIError apiError = ftGetValidate.getError();
        try {
            // Sends the validate template plus bodyParams; the literal first argument and the
            // header are passed through unchanged.
            ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, getIValidateBody);
            // Anything other than status SUCCESS with a non-null payload skips parsing entirely
            // and goes to the transport-failure branch.
            if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
                Document doc = XMLUtils.stringToDocument(result.getResult());
                // The payload is an envelope whose body element holds text that is passed to
                // unZip. Only that text node is read here; the error fields are read later from
                // this same outer document.
                String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
                // The XPaths below read status and transaction as siblings, so the unzipped text
                // is wrapped in one body root to form a well-formed document they can address as
                // /body/....
                resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
                Document bodyDoc = XMLUtils.stringToDocument(resultBody);
                // Status comes from the decompressed inner body, while the error code comes from
                // the outer envelope; both are checked before the response code is looked at.
                String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
                String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");

                // OK alone is not enough: a non-empty envelope error code sends control to the
                // else branch even when the inner status is OK. isEmpty treats both null and "" as
                // empty.
                if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
                    String responseCode = XMLUtils.getStringValueByXpath(bodyDoc,
                            "/body/transaction/responseCode/text()");
                    // An OK status without a response code still counts as failure. The code is
                    // the caller's errorApiCode, and the description joins the envelope error code
                    // and desc with "#".
                    if (StringUtils.isEmpty(responseCode)) {
                        String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                        apiError.setCode(errorApiCode);
                        apiError.setDesc(errorCode + "#" + errorDesc);
                    } else if (!"00".equals(responseCode)) {
                        apiError.setCode(errorApiCode);
                        apiError.setDesc(responseCode + "#" + XMLUtils.getStringValueByXpath(bodyDoc,
                                "/body/transaction/responseDesc/text()"));
                    } else {
                        // Result fields are copied only on this path; on every other path they
                        // keep whatever the result bean was constructed with.
                        ftGetValidate.setStatus(status);
                        ftGetValidate.setResponseCode(responseCode);
                        logger.debug("Validate successful");
                    }
                } else {
                    // Reached when the status is not OK or the envelope carries an error code.
                    // Here the envelope's own code is passed through as the error code instead of
                    // errorApiCode.
                    String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                    apiError.setCode(errorCode);
                    apiError.setDesc(errorCode + "#" + errorDesc);
                }

            } else {
                // Transport-level failure. The literal code "998" is used rather than
                // errorApiCode, and the description joins the call status and its exception as
                // text, e.g. status TIMEOUT and exception E give "TIMEOUT#E".
                logger.error(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());
                apiError.setCode("998");
                apiError.setDesc(result.getStatus() + "#" + result.getException());
            }
        } catch (Exception e) {
            // Parsing, decompression and XPath failures also land here, so a malformed payload
            // becomes errorApiCode with the exception's toString as the description.
            logger.error(LOCATION, e);
            apiError.setCode(errorApiCode);
            apiError.setDesc(e.toString());
        }
        // Reattaches the same error object; on success it is whatever getError returned, untouched
        // by any branch.
        ftGetValidate.setError(apiError);
        // Every description gets the API name appended, so "05#X" becomes "05#X#A" for API name
        // "A". The null check leaves a success result's description unset.
        if (apiError.getDesc() != null) {
            apiError.setDesc(apiError.getDesc() + "#" + getApiName());
        }
        logger.debug(LOCATION + "END");
        return ftGetValidate;
    }

    /**
     * Same flow and error-code rules as getIValidate, but using the getINAU template; on success
     * it also returns the transaction number read from the transaction node.
     */
    public FTInsideGetINAUResult getINAU(Header apiHeader_, String[] bodyParams, String errorApiCode) {
        String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
        logger.debug(LOCATION + "BEGIN");
        FTInsideGetINAUResult ftGetINAU = new FTInsideGetINAUResult();
        APIError apiError = ftGetINAU.getError();
        try {
            ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, getINAUBody);
            if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
                Document doc = XMLUtils.stringToDocument(result.getResult());
                String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
                // Wrapped for the same reason as in getIValidate, so the /body/... XPaths resolve
                // against a single root.
                resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
                Document bodyDoc = XMLUtils.stringToDocument(resultBody);
                String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
                String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");

                if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
                    String responseCode = XMLUtils.getStringValueByXpath(bodyDoc,
                            "/body/transaction/responseCode/text()");
                    if (StringUtils.isEmpty(responseCode)) {
                        String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                        apiError.setCode(errorApiCode);
                        apiError.setDesc(errorCode + "#" + errorDesc);
                    } else if (!"00".equals(responseCode)) {
                        apiError.setCode(errorApiCode);
                        apiError.setDesc(responseCode + "#" + XMLUtils.getStringValueByXpath(bodyDoc,
                                "/body/transaction/responseDesc/text()"));
                    } else {
                        ftGetINAU.setStatus(status);
                        ftGetINAU.setResponseCode(responseCode);
                        // Read from the same decompressed body. If the node is absent, the
                        // transaction number receives whatever getStringValueByXpath returns when
                        // nothing matches.
                        ftGetINAU.setTransactionNO(
                                XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/transactionNO/text()"));
                        logger.debug("Tao giao dich thanh cong");
                    }
                } else {
                    String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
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
            apiError.setCode(errorApiCode);
            apiError.setDesc(e.toString());
        }
        ftGetINAU.setError(apiError);
        if (apiError.getDesc() != null) {
            apiError.setDesc(apiError.getDesc() + "#" + getApiName());
        }
        logger.debug(LOCATION + "END");
        return ftGetINAU;
    }
    /**
     * Same flow as getIValidate with the getIOTP template, but the response fields are read from
     * an enquiry node instead of transaction. errorApiCode replaces both the envelope code and
     * "998" in the failure branches. On success it returns the transId.
     */
    public FTInsideGetIOTPResult getIOTP(Header apiHeader_, String[] bodyParams,
                                         String errorApiCode) {
        String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
        logger.debug(LOCATION + "BEGIN");
        FTInsideGetIOTPResult ftGetIOTP = new FTInsideGetIOTPResult();
        APIError apiError = ftGetIOTP.getError();
        try {
            ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, getIOTPBody);
            if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
                Document doc = XMLUtils.stringToDocument(result.getResult());
                String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
                resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
                Document bodyDoc = XMLUtils.stringToDocument(resultBody);
                String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
                String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");

                if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
                    // Enquiry, not transaction: a response shaped like the other operations would
                    // leave this empty and fall into the missing-code branch.
                    String responseCode = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/responseCode/text()");
                    if (StringUtils.isEmpty(responseCode)) {
                        String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                        apiError.setCode(errorApiCode);
                        apiError.setDesc(errorCode + "#" + errorDesc);
                    } else if (!"00".equals(responseCode)) {
                        apiError.setCode(errorApiCode);
                        apiError.setDesc(responseCode + "#" + XMLUtils.getStringValueByXpath(bodyDoc,
                                "/body/enquiry/responseDesc/text()"));
                    } else {
                        ftGetIOTP.setStatus(status);
                        ftGetIOTP.setResponseCode(responseCode);
                        // transId sits beside responseCode under the enquiry node and is read only
                        // after the "00" check passes.
                        ftGetIOTP.setTransId(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/transId/text()"));
                        logger.debug("Create OTP successfull");
                    }
                } else {
                    String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                    // Unlike most sibling methods, the caller's errorApiCode is used here even
                    // when the envelope carries its own code; that code still appears at the start
                    // of the description.
                    apiError.setCode(errorApiCode);
                    apiError.setDesc(errorCode + "#" + errorDesc);
                }
            } else {
                logger.error(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());
                // Transport failure maps to errorApiCode here instead of the "998" used by the
                // transaction-based methods.
                apiError.setCode(errorApiCode);
                apiError.setDesc(result.getStatus() + "#" + result.getException());
            }

        } catch (Exception e) {
            logger.error(LOCATION, e);
            apiError.setCode(errorApiCode);
            apiError.setDesc(e.toString());
        }
        ftGetIOTP.setError(apiError);
        if (apiError.getDesc() != null) {
            apiError.setDesc(apiError.getDesc() + "#" + getApiName());
        }
        logger.debug(LOCATION + "END");
        return ftGetIOTP;
    }

    /**
     * Same flow and error-code rules as getINAU, using the getIAuthTrusted template, and it
     * likewise returns the transaction number on success.
     */
    public FTInsideGetIAuthTrustedResult getIAuthTrusted(Header apiHeader_, String[] bodyParams, String errorApiCode) {
        String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
        logger.debug(LOCATION + "BEGIN");
        FTInsideGetIAuthTrustedResult ftGetIAuthTrusted = new FTInsideGetIAuthTrustedResult();
        APIError apiError = ftGetIAuthTrusted.getError();
        try {
            ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, getIAuthTrustedBody);
            if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
                Document doc = XMLUtils.stringToDocument(result.getResult());
                String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
                resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
                Document bodyDoc = XMLUtils.stringToDocument(resultBody);
                String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
                String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");

                if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
                    String responseCode = XMLUtils.getStringValueByXpath(bodyDoc,
                            "/body/transaction/responseCode/text()");
                    if (StringUtils.isEmpty(responseCode)) {
                        String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                        apiError.setCode(errorApiCode);
                        apiError.setDesc(errorCode + "#" + errorDesc);
                    } else if (!"00".equals(responseCode)) {
                        apiError.setCode(errorApiCode);
                        apiError.setDesc(responseCode + "#" + XMLUtils.getStringValueByXpath(bodyDoc,
                                "/body/transaction/responseDesc/text()"));
                    } else {
                        ftGetIAuthTrusted.setStatus(status);
                        ftGetIAuthTrusted.setResponseCode(responseCode);
                        // Filled only when the response code is "00"; on every error path the
                        // transaction number stays as constructed.
                        ftGetIAuthTrusted.setTransactionNO(
                                XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/transactionNO/text()"));
                        logger.debug("GetIAuthTrusted successfull");
                    }
                } else {
                    String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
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
            apiError.setCode(errorApiCode);
            apiError.setDesc(e.toString());
        }
        ftGetIAuthTrusted.setError(apiError);
        if (apiError.getDesc() != null) {
            apiError.setDesc(apiError.getDesc() + "#" + getApiName());
        }
        logger.debug(LOCATION + "END");
        return ftGetIAuthTrusted;
    }

    /**
     * Same flow and error-code rules as getIValidate, using the getIAuthUnTrusted template. On
     * success it copies only status and responseCode, with no transaction number.
     */
    public FTInsideGetAuthUnTrustedResult getIAuthUnTrusted(Header apiHeader_, String[] bodyParams,
            String errorApiCode) {
        String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
        logger.debug(LOCATION + "BEGIN");
        FTInsideGetAuthUnTrustedResult ftGetAuthTrusted = new FTInsideGetAuthUnTrustedResult();
        APIError apiError = ftGetAuthTrusted.getError();
        try {
            ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, getIAuthUnTrustedBody);
            if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
                Document doc = XMLUtils.stringToDocument(result.getResult());
                String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
                resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
                Document bodyDoc = XMLUtils.stringToDocument(resultBody);
                String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
                String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");

                if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
                    String responseCode = XMLUtils.getStringValueByXpath(bodyDoc,
                            "/body/transaction/responseCode/text()");
                    if (StringUtils.isEmpty(responseCode)) {
                        String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                        apiError.setCode(errorApiCode);
                        apiError.setDesc(errorCode + "#" + errorDesc);
                    } else if (!"00".equals(responseCode)) {
                        apiError.setCode(errorApiCode);
                        apiError.setDesc(responseCode + "#" + XMLUtils.getStringValueByXpath(bodyDoc,
                                "/body/transaction/responseDesc/text()"));
                    } else {
                        ftGetAuthTrusted.setStatus(status);
                        ftGetAuthTrusted.setResponseCode(responseCode);
                    }
                } else {
                    String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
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
            // Besides the logger, the stack trace is also written to standard error here, which
            // only this method does.
            e.printStackTrace();
            apiError.setCode(errorApiCode);
            apiError.setDesc(e.toString());
        }
        ftGetAuthTrusted.setError(apiError);
        if (apiError.getDesc() != null) {
            apiError.setDesc(apiError.getDesc() + "#" + getApiName());
        }
        logger.debug(LOCATION + "END");
        return ftGetAuthTrusted;
    }

    /**
     * Same flow and error-code rules as getINAU, using the getITransTrusted template, and it
     * returns the transaction number on success.
     */
    public FTInsideGetITransTrustedResult getITransTrusted(Header apiHeader_, String[] bodyParams,
            String errorApiCode) {
        String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
        logger.debug(LOCATION + "BEGIN");
        FTInsideGetITransTrustedResult ftGetTransTrusted = new FTInsideGetITransTrustedResult();
        APIError apiError = ftGetTransTrusted.getError();
        try {
            ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, getITransTrustedBody);
            if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
                Document doc = XMLUtils.stringToDocument(result.getResult());
                String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
                resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
                Document bodyDoc = XMLUtils.stringToDocument(resultBody);
                String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
                String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
                // Writes the whole decompressed body, the status and the error code to standard
                // output for every parsed response, regardless of the logger's level.
                System.out.println("getITransTrusted-resultBody: " + resultBody + "#Status: " + status + "#errorCode: "
                        + errorCode);
                if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
                    String responseCode = XMLUtils.getStringValueByXpath(bodyDoc,
                            "/body/transaction/responseCode/text()");
                    if (StringUtils.isEmpty(responseCode)) {
                        String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                        apiError.setCode(errorApiCode);
                        apiError.setDesc(errorCode + "#" + errorDesc);
                    } else if (!"00".equals(responseCode)) {
                        apiError.setCode(errorApiCode);
                        apiError.setDesc(responseCode + "#" + XMLUtils.getStringValueByXpath(bodyDoc,
                                "/body/transaction/responseDesc/text()"));
                    } else {
                        ftGetTransTrusted.setStatus(status);
                        ftGetTransTrusted.setResponseCode(responseCode);
                        ftGetTransTrusted.setTransactionNO(
                                XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/transactionNO/text()"));
                    }
                } else {
                    String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                    apiError.setCode(errorCode);
                    apiError.setDesc(errorCode + "#" + errorDesc);
                }

            } else {
                // Same content as the other transport-failure logs, but each part is labelled with
                // its getter name.
                logger.error(LOCATION + errorApiCode + "#result.getStatus:" + result.getStatus()
                        + "#result.getException:" + result.getException());
                apiError.setCode("998");
                apiError.setDesc(result.getStatus() + "#" + result.getException());
            }
        } catch (Exception e) {
            logger.error(LOCATION, e);
            apiError.setCode(errorApiCode);
            apiError.setDesc(e.toString());
        }
        ftGetTransTrusted.setError(apiError);
        if (apiError.getDesc() != null) {
            apiError.setDesc(apiError.getDesc() + "#" + getApiName());
        }
        logger.debug(LOCATION + "END");
        return ftGetTransTrusted;
    }

    /**
     * Mirrors getITransTrusted with the getITransUnTrusted template; the parsing, success test and
     * error codes are identical.
     */
    public FTInsideGetITransUnTrustedResult getITransUnTrusted(Header apiHeader_, String[] bodyParams,
            String errorApiCode) {
        String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
        logger.debug(LOCATION + "BEGIN");
        FTInsideGetITransUnTrustedResult ftGetTransUnTrusted = new FTInsideGetITransUnTrustedResult();
        APIError apiError = ftGetTransUnTrusted.getError();
        try {
            ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, getITransUnTrustedBody);
            if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
                Document doc = XMLUtils.stringToDocument(result.getResult());
                String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
                resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
                Document bodyDoc = XMLUtils.stringToDocument(resultBody);
                String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
                String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
                // Like its twin in getITransTrusted, this prints the full decompressed body to
                // standard output on every parsed response.
                System.out.println("getITransUnTrusted-resultBody: " + resultBody + "#Status: " + status
                        + "#errorCode: " + errorCode);
                if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
                    String responseCode = XMLUtils.getStringValueByXpath(bodyDoc,
                            "/body/transaction/responseCode/text()");
                    if (StringUtils.isEmpty(responseCode)) {
                        String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                        apiError.setCode(errorApiCode);
                        apiError.setDesc(errorCode + "#" + errorDesc);
                    } else if (!"00".equals(responseCode)) {
                        apiError.setCode(errorApiCode);
                        apiError.setDesc(responseCode + "#" + XMLUtils.getStringValueByXpath(bodyDoc,
                                "/body/transaction/responseDesc/text()"));
                    } else {
                        ftGetTransUnTrusted.setStatus(status);
                        ftGetTransUnTrusted.setResponseCode(responseCode);
                        ftGetTransUnTrusted.setTransactionNO(
                                XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/transactionNO/text()"));
                    }
                } else {
                    String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                    apiError.setCode(errorCode);
                    apiError.setDesc(errorCode + "#" + errorDesc);
                }

            } else {
                logger.error(LOCATION + errorApiCode + "#result.getStatus:" + result.getStatus()
                        + "#result.getException:" + result.getException());
                apiError.setCode("998");
                apiError.setDesc(result.getStatus() + "#" + result.getException());
            }
        } catch (Exception e) {
            logger.error(LOCATION, e);
            apiError.setCode(errorApiCode);
            apiError.setDesc(e.toString());
        }
        ftGetTransUnTrusted.setError(apiError);
        if (apiError.getDesc() != null) {
            apiError.setDesc(apiError.getDesc() + "#" + getApiName());
        }
        logger.debug(LOCATION + "END");
        return ftGetTransUnTrusted;
    }

    /**
     * Enquiry-based like getIOTP, using the getIOtpNoAuth template and returning transId on
     * success. Unlike getIOTP, a non-OK status or an envelope error passes the envelope code
     * through, while transport failure still uses errorApiCode rather than "998".
     */
    public FTInsideGetIOtpNoAuthResult getIOtpNoAuth(Header apiHeader_, String[] bodyParams, String errorApiCode) {
        String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
        logger.debug(LOCATION + "BEGIN");
        FTInsideGetIOtpNoAuthResult ftGetIOtpNoAuth = new FTInsideGetIOtpNoAuthResult();
        APIError apiError = ftGetIOtpNoAuth.getError();
        try {
            ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, getIOtpNoAuthBody);
            if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
                Document doc = XMLUtils.stringToDocument(result.getResult());
                String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
                resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
                Document bodyDoc = XMLUtils.stringToDocument(resultBody);
                String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
                String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");

                if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
                    // The response code comes from the enquiry node, the same node getIOTP reads.
                    String responseCode = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/responseCode/text()");
                    if (StringUtils.isEmpty(responseCode)) {
                        String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                        apiError.setCode(errorApiCode);
                        apiError.setDesc(errorCode + "#" + errorDesc);
                    } else if (!"00".equals(responseCode)) {
                        apiError.setCode(errorApiCode);
                        apiError.setDesc(responseCode + "#" + XMLUtils.getStringValueByXpath(bodyDoc,
                                "/body/enquiry/responseDesc/text()"));
                    } else {
                        ftGetIOtpNoAuth.setStatus(status);
                        ftGetIOtpNoAuth.setResponseCode(responseCode);
                        ftGetIOtpNoAuth
                                .setTransId(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/transId/text()"));
                    }
                } else {
                    String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                    // The envelope's code is passed through here, unlike the matching branch in
                    // getIOTP.
                    apiError.setCode(errorCode);
                    apiError.setDesc(errorCode + "#" + errorDesc);
                }

            } else {
                logger.error(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());
                // In this method transport failure uses errorApiCode, not "998".
                apiError.setCode(errorApiCode);
                apiError.setDesc(result.getStatus() + "#" + result.getException());
            }
        } catch (Exception e) {
            logger.error(LOCATION, e);
            apiError.setCode(errorApiCode);
            apiError.setDesc(e.toString());
        }
        ftGetIOtpNoAuth.setError(apiError);
        if (apiError.getDesc() != null) {
            apiError.setDesc(apiError.getDesc() + "#" + getApiName());
        }
        logger.debug(LOCATION + "END");
        return ftGetIOtpNoAuth;
    }

    /**
     * Reverses a transaction through the revert template, using the same transaction-node rules
     * and error codes as getIValidate. On success it sets only the response code, not the status.
     */
    public FTInsideRevertResult revertTransaction(Header apiHeader_, String[] bodyParams, String errorApiCode) {
        String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
        logger.debug(LOCATION + "BEGIN");
        FTInsideRevertResult revertTrans = new FTInsideRevertResult();
        APIError apiError = revertTrans.getError();
        try {
            ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, revertBody);
            if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
                Document doc = XMLUtils.stringToDocument(result.getResult());
                String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
                resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
                Document bodyDoc = XMLUtils.stringToDocument(resultBody);
                String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
                String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");

                if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
                    String responseCode = XMLUtils.getStringValueByXpath(bodyDoc,
                            "/body/transaction/responseCode/text()");
                    if (StringUtils.isEmpty(responseCode)) {
                        String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                        apiError.setCode(errorApiCode);
                        apiError.setDesc(errorCode + "#" + errorDesc);
                    } else if (!"00".equals(responseCode)) {
                        apiError.setCode(errorApiCode);
                        apiError.setDesc(responseCode + "#" + XMLUtils.getStringValueByXpath(bodyDoc,
                                "/body/transaction/responseDesc/text()"));
                    } else {
                        // Status is not copied on this path, so success shows as response code
                        // "00" with an unset error.
                        revertTrans.setResponseCode(responseCode);
                    }
                } else {
                    String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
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
            apiError.setCode(errorApiCode);
            apiError.setDesc(e.toString());
        }
        revertTrans.setError(apiError);
        if (apiError.getDesc() != null) {
            apiError.setDesc(apiError.getDesc() + "#" + getApiName());
        }
        logger.debug(LOCATION + "END");
        return revertTrans;
    }
        /**
         * Logger accessor; equals, hashCode and toString read the logger's value through it.
         */
        public SeabLogger getLogger() {
        return this.logger;
    }

    /**
     * The field names already start with get, so the JavaBean getters are named getGet...; the
     * property names they expose are the field names themselves.
     */
    public String getGetIAuthUnTrustedBody() {
        return this.getIAuthUnTrustedBody;
    }

    public String getGetITransTrustedBody() {
        return this.getITransTrustedBody;
    }

    public String getGetIOtpNoAuthBody() {
        return this.getIOtpNoAuthBody;
    }

    public String getGetITransUnTrustedBody() {
        return this.getITransUnTrustedBody;
    }

    public String getGetIAuthTrustedBody() {
        return this.getIAuthTrustedBody;
    }

    public String getGetIOTPBody() {
        return this.getIOTPBody;
    }

    public String getGetIValidateBody() {
        return this.getIValidateBody;
    }

    public String getGetINAUBody() {
        return this.getINAUBody;
    }

    public String getRevertBody() {
        return this.revertBody;
    }

    /**
     * Replacing the logger changes this instance's equals and hashCode results, because the logger
     * takes part in both.
     */
    public void setLogger(final SeabLogger logger) {
        this.logger = logger;
    }

    /**
     * Each setter replaces one template, and the change applies to the next call of the matching
     * operation method on this shared instance.
     */
    public void setGetIAuthUnTrustedBody(final String getIAuthUnTrustedBody) {
        this.getIAuthUnTrustedBody = getIAuthUnTrustedBody;
    }

    public void setGetITransTrustedBody(final String getITransTrustedBody) {
        this.getITransTrustedBody = getITransTrustedBody;
    }

    public void setGetIOtpNoAuthBody(final String getIOtpNoAuthBody) {
        this.getIOtpNoAuthBody = getIOtpNoAuthBody;
    }

    public void setGetITransUnTrustedBody(final String getITransUnTrustedBody) {
        this.getITransUnTrustedBody = getITransUnTrustedBody;
    }

    public void setGetIAuthTrustedBody(final String getIAuthTrustedBody) {
        this.getIAuthTrustedBody = getIAuthTrustedBody;
    }

    public void setGetIOTPBody(final String getIOTPBody) {
        this.getIOTPBody = getIOTPBody;
    }

    public void setGetIValidateBody(final String getIValidateBody) {
        this.getIValidateBody = getIValidateBody;
    }

    public void setGetINAUBody(final String getINAUBody) {
        this.getINAUBody = getINAUBody;
    }

    public void setRevertBody(final String revertBody) {
        this.revertBody = revertBody;
    }

    /**
     * Value equality over the logger and the nine templates, read through their getters. State
     * inherited from APIClient is not compared, because super.equals is never called.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this)
            return true;
        if (!(o instanceof FTInsideClient))
            return false;
        final FTInsideClient other = (FTInsideClient) o;
        // Lets a subclass that overrides canEqual refuse equality with a plain FTInsideClient,
        // which keeps equals symmetric.
        if (!other.canEqual((Object) this))
            return false;
        // Null-safe comparison: two nulls match and one null does not. The same pattern repeats
        // for each template below.
        final Object this$logger = this.getLogger();
        final Object other$logger = other.getLogger();
        if (this$logger == null ? other$logger != null : !this$logger.equals(other$logger))
            return false;
        final Object this$getIAuthUnTrustedBody = this.getGetIAuthUnTrustedBody();
        final Object other$getIAuthUnTrustedBody = other.getGetIAuthUnTrustedBody();
        if (this$getIAuthUnTrustedBody == null ? other$getIAuthUnTrustedBody != null
                : !this$getIAuthUnTrustedBody.equals(other$getIAuthUnTrustedBody))
            return false;
        final Object this$getITransTrustedBody = this.getGetITransTrustedBody();
        final Object other$getITransTrustedBody = other.getGetITransTrustedBody();
        if (this$getITransTrustedBody == null ? other$getITransTrustedBody != null
                : !this$getITransTrustedBody.equals(other$getITransTrustedBody))
            return false;
        final Object this$getIOtpNoAuthBody = this.getGetIOtpNoAuthBody();
        final Object other$getIOtpNoAuthBody = other.getGetIOtpNoAuthBody();
        if (this$getIOtpNoAuthBody == null ? other$getIOtpNoAuthBody != null
                : !this$getIOtpNoAuthBody.equals(other$getIOtpNoAuthBody))
            return false;
        final Object this$getITransUnTrustedBody = this.getGetITransUnTrustedBody();
        final Object other$getITransUnTrustedBody = other.getGetITransUnTrustedBody();
        if (this$getITransUnTrustedBody == null ? other$getITransUnTrustedBody != null
                : !this$getITransUnTrustedBody.equals(other$getITransUnTrustedBody))
            return false;
        final Object this$getIAuthTrustedBody = this.getGetIAuthTrustedBody();
        final Object other$getIAuthTrustedBody = other.getGetIAuthTrustedBody();
        if (this$getIAuthTrustedBody == null ? other$getIAuthTrustedBody != null
                : !this$getIAuthTrustedBody.equals(other$getIAuthTrustedBody))
            return false;
        final Object this$getIOTPBody = this.getGetIOTPBody();
        final Object other$getIOTPBody = other.getGetIOTPBody();
        if (this$getIOTPBody == null ? other$getIOTPBody != null : !this$getIOTPBody.equals(other$getIOTPBody))
            return false;
        final Object this$getIValidateBody = this.getGetIValidateBody();
        final Object other$getIValidateBody = other.getGetIValidateBody();
        if (this$getIValidateBody == null ? other$getIValidateBody != null
                : !this$getIValidateBody.equals(other$getIValidateBody))
            return false;
        final Object this$getINAUBody = this.getGetINAUBody();
        final Object other$getINAUBody = other.getGetINAUBody();
        if (this$getINAUBody == null ? other$getINAUBody != null : !this$getINAUBody.equals(other$getINAUBody))
            return false;
        final Object this$revertBody = this.getRevertBody();
        final Object other$revertBody = other.getRevertBody();
        if (this$revertBody == null ? other$revertBody != null : !this$revertBody.equals(other$revertBody))
            return false;
        // Reached only when all ten values matched.
        return true;
    }

    /**
     * Overridable hook that equals calls on the other object.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof FTInsideClient;
    }

    /**
     * Combines the same ten values as equals, in the same order, so equal instances give equal
     * hashes.
     */
    @Override
    public int hashCode() {
        // Each step multiplies by 59 and adds the value's hash, or 43 for null. With every value
        // null, the first step gives 1*59+43 = 102 and the second 102*59+43 = 6061; later steps
        // wrap around in int arithmetic.
        final int PRIME = 59;
        int result = 1;
        final Object $logger = this.getLogger();
        result = result * 59 + ($logger == null ? 43 : $logger.hashCode());
        final Object $getIAuthUnTrustedBody = this.getGetIAuthUnTrustedBody();
        result = result * 59 + ($getIAuthUnTrustedBody == null ? 43 : $getIAuthUnTrustedBody.hashCode());
        final Object $getITransTrustedBody = this.getGetITransTrustedBody();
        result = result * 59 + ($getITransTrustedBody == null ? 43 : $getITransTrustedBody.hashCode());
        final Object $getIOtpNoAuthBody = this.getGetIOtpNoAuthBody();
        result = result * 59 + ($getIOtpNoAuthBody == null ? 43 : $getIOtpNoAuthBody.hashCode());
        final Object $getITransUnTrustedBody = this.getGetITransUnTrustedBody();
        result = result * 59 + ($getITransUnTrustedBody == null ? 43 : $getITransUnTrustedBody.hashCode());
        final Object $getIAuthTrustedBody = this.getGetIAuthTrustedBody();
        result = result * 59 + ($getIAuthTrustedBody == null ? 43 : $getIAuthTrustedBody.hashCode());
        final Object $getIOTPBody = this.getGetIOTPBody();
        result = result * 59 + ($getIOTPBody == null ? 43 : $getIOTPBody.hashCode());
        final Object $getIValidateBody = this.getGetIValidateBody();
        result = result * 59 + ($getIValidateBody == null ? 43 : $getIValidateBody.hashCode());
        final Object $getINAUBody = this.getGetINAUBody();
        result = result * 59 + ($getINAUBody == null ? 43 : $getINAUBody.hashCode());
        final Object $revertBody = this.getRevertBody();
        result = result * 59 + ($revertBody == null ? 43 : $revertBody.hashCode());
        return result;
    }

    /**
     * Lists the logger and all nine templates in full, so the output grows with the size of the
     * templates.
     */
    @Override
    public String toString() {
        return "FTInsideClient(logger=" + this.getLogger() + ", getIAuthUnTrustedBody=" + this.getGetIAuthUnTrustedBody() + ", getITransTrustedBody=" + this.getGetITransTrustedBody() + ", getIOtpNoAuthBody=" + this.getGetIOtpNoAuthBody() + ", getITransUnTrustedBody=" + this.getGetITransUnTrustedBody() + ", getIAuthTrustedBody=" + this.getGetIAuthTrustedBody() + ", getIOTPBody=" + this.getGetIOTPBody() + ", getIValidateBody=" + this.getGetIValidateBody() + ", getINAUBody=" + this.getGetINAUBody() + ", revertBody=" + this.getRevertBody() + ")";
    }

}
