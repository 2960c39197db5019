/*
 * Sends a validate request and a transaction request through the inherited preCall and turns each
 * XML reply into a typed result with an APIError. Each method passes the header, positional body
 * parameters and its own body template field to preCall. It then parses the seabRes envelope,
 * unzips the embedded body, and checks the body status, the envelope error code and the
 * transaction response code in turn. On status OK, no error code and response code 00, both
 * methods copy the status, response code, charge amount and charge type, and getOTransaction also
 * copies the transaction number. Every failure path in both methods uses the caller's
 * errorApiCode, and both template fields must be set before use.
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

import vn.com.melnotro.api.eis.ftowner.beans.FTOwnerGetOTransactionResult;
import vn.com.melnotro.api.eis.ftowner.beans.FTOwnerGetOValidateResult;

@Component
public class FTOwnerClient extends APIClient {

    /**
     * Replaceable through setLogger, and part of equals, hashCode and toString.
     */
    private SeabLogger logger = SeabLogger.getLogger(FTOwnerClient.class);
    /**
     * Body template that getOValidate hands to preCall; it stays null until setGetOValidateBody is
     * called.
     */
    private String getOValidateBody;
    /**
     * Body template that getOTransaction hands to preCall; it stays null until
     * setGetOTransactionBody is called.
     */
    private String getOTransactionBody;

    /**
     * Failures inside the try block are caught and returned in the result's APIError, always under
     * errorApiCode. The log prefix has no request ID, only the API name and user ID, e.g. 'A#u1:'.
     */
    public FTOwnerGetOValidateResult getOValidate(Header apiHeader_, String[] bodyParams, String errorApiCode) {
        String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
        logger.debug(LOCATION + "BEGIN");
        FTOwnerGetOValidateResult ftGeOtValidate = new FTOwnerGetOValidateResult();
        // Every branch writes into this one APIError, which is set back onto the result after the
        // try block.
        APIError apiError = ftGeOtValidate.getError();
        try {
            /* Call API with correct parameter(s) */
            ApiClientResult result = this.preCall("JAVA", apiHeader_, bodyParams, getOValidateBody);

            // Parsing needs both a SUCCESS status and a non-null payload; otherwise the transport
            // status and exception become the description under errorApiCode.
            if (("SUCCESS".equals(result.getStatus())) && (result.getResult() != null)) {
                Document doc = XMLUtils.stringToDocument(result.getResult());
                // The body text is compressed; after unzipping it is wrapped in a body element so
                // it parses as one single-rooted document for the /body/... paths.
                String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
                /* Get the body section & unzip */
                resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
                /* Parse HTTP body to docBody */
                Document bodyDoc = XMLUtils.stringToDocument(resultBody);
                /* Get status in the body */
                String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
                /* Get the error code returned by the receiving system */
                String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
                // Success needs status OK inside the unzipped body and an empty error code in the
                // envelope; if either check fails, the envelope's error description is reported.
                if (("OK".equals(status)) &&
                        (org.springframework.util.StringUtils.isEmpty(errorCode))) {
                    /* Get response code except error section */
                    String responseCode = XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/responseCode/text()");
                    // An OK status without a response code is still treated as a failure under
                    // errorApiCode.
                    if (org.springframework.util.StringUtils.isEmpty(responseCode)) {
                        String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                        apiError.setCode(errorApiCode);
                        apiError.setDesc(errorCode + "#" + errorDesc);
                    } else {
                        // A response code other than 00 gives a description of the form
                        // code#responseDesc. For example, 05 with text Y becomes '05#Y#A' once API
                        // name A is appended below.
                        if (!"00".equals(responseCode)) {
                            apiError.setCode(errorApiCode);
                            apiError.setDesc(responseCode + "#"
                                    + XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/responseDesc/text()"));
                        } else {
                            // Only this 00 path copies fields into the result; charge amount and
                            // charge type are kept as the raw strings read by the XPath.
                            ftGeOtValidate.setStatus(status);
                            ftGeOtValidate.setResponseCode(responseCode);
                            ftGeOtValidate.setChargeAmount(XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/chargeAmount/text()"));
                            ftGeOtValidate.setChargeType(XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/chargeType/text()"));
                            logger.debug("Validate FTOwmer successful");
                        }
                    }
                } else {
                    String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                    apiError.setCode(errorApiCode);
                    apiError.setDesc(errorCode + "#" + errorDesc);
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
        // The API name is appended only if a description was written or already present, so
        // callers can split the description on '#' with the API name as the last part.
        ftGeOtValidate.setError(apiError);
        if (apiError.getDesc() != null) {
            apiError.setDesc(apiError.getDesc() + "#" + getApiName());
        }
        logger.debug(LOCATION + "END");
        return ftGeOtValidate;
    }

    /**
     * Same flow and error rules as getOValidate; on success it also reads transNumber.
     */
    public FTOwnerGetOTransactionResult getOTransaction(Header apiHeader_, String[] bodyParams, String errorApiCode) {
        String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
        logger.debug(LOCATION + "BEGIN");
        FTOwnerGetOTransactionResult ftGetOTransaction = new FTOwnerGetOTransactionResult();
        APIError apiError = ftGetOTransaction.getError();
        try {
            /* Call API with correct parameter(s) */
            ApiClientResult result = this.preCall("JAVA", apiHeader_, bodyParams, getOTransactionBody);

            // A non-SUCCESS status or a null payload skips parsing and reports the transport
            // status and exception under errorApiCode.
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
                // Both an OK body status and an empty envelope error code are needed to reach the
                // response-code checks.
                if (("OK".equals(status)) &&
                        (org.springframework.util.StringUtils.isEmpty(errorCode))) {
                    /* Get response code except error section */
                    String responseCode = XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/responseCode/text()");
                    if (org.springframework.util.StringUtils.isEmpty(responseCode)) {
                        String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                        apiError.setCode(errorApiCode);
                        apiError.setDesc(errorCode + "#" + errorDesc);
                    } else {
                        // Any code other than exactly 00, including codes with surrounding
                        // whitespace, is reported as a refusal with responseDesc.
                        if (!"00".equals(responseCode)) {
                            apiError.setCode(errorApiCode);
                            apiError.setDesc(responseCode + "#"
                                    + XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/responseDesc/text()"));
                        } else {
                            // The transaction number, charge amount and charge type are read only
                            // on this path; on every failure path these result fields are left
                            // unset.
                            ftGetOTransaction.setStatus(status);
                            ftGetOTransaction.setResponseCode(responseCode);
                            ftGetOTransaction.setTransNumber(XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/transNumber/text()"));
                            ftGetOTransaction.setChargeAmount(XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/chargeAmount/text()"));
                            ftGetOTransaction.setChargeType(XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/chargeType/text()"));
                            logger.debug("Process FTOwner sucessful");
                        }
                    }
                } else {
                    String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                    apiError.setCode(errorApiCode);
                    apiError.setDesc(errorCode + "#" + errorDesc);
                }
            } else {
                logger.error(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());
                apiError.setCode(errorApiCode);
                apiError.setDesc(result.getStatus() + "#" + result.getException());
            }
        } catch (Exception e) {
            // Exceptions from preCall, parsing or unzipping are reported with the exception's text
            // under errorApiCode.
            logger.error(LOCATION, e);
            apiError.setCode(errorApiCode);
            apiError.setDesc(e.toString());
        }
        ftGetOTransaction.setError(apiError);
        // Adds the '#' and API name suffix to whichever description a branch wrote.
        if (apiError.getDesc() != null) {
            apiError.setDesc(apiError.getDesc() + "#" + getApiName());
        }
        logger.debug(LOCATION + "END");
        return ftGetOTransaction;
    }

    public SeabLogger getLogger() {
        return this.logger;
    }

    public String getGetOValidateBody() {
        return this.getOValidateBody;
    }

    public String getGetOTransactionBody() {
        return this.getOTransactionBody;
    }

    public void setLogger(final SeabLogger logger) {
        this.logger = logger;
    }

    public void setGetOValidateBody(final String getOValidateBody) {
        this.getOValidateBody = getOValidateBody;
    }

    public void setGetOTransactionBody(final String getOTransactionBody) {
        this.getOTransactionBody = getOTransactionBody;
    }

    /**
     * Compares only the logger and the two body templates; APIClient state is not compared,
     * because super.equals is never called.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof FTOwnerClient)) return false;
        final FTOwnerClient other = (FTOwnerClient) o;
        // The reverse canEqual call keeps equality symmetric if a subclass narrows canEqual.
        if (!other.canEqual((Object) this)) return false;
        final Object this$logger = getLogger();
        final Object other$logger = other.getLogger();
        if (this$logger == null ? other$logger != null : !this$logger.equals(other$logger)) return false;
        final Object this$getOValidateBody = getGetOValidateBody();
        final Object other$getOValidateBody = other.getGetOValidateBody();
        if (this$getOValidateBody == null ? other$getOValidateBody != null : !this$getOValidateBody.equals(other$getOValidateBody))
            return false;
        final Object this$getOTransactionBody = getGetOTransactionBody();
        final Object other$getOTransactionBody = other.getGetOTransactionBody();
        if (this$getOTransactionBody == null ? other$getOTransactionBody != null : !this$getOTransactionBody.equals(other$getOTransactionBody))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof FTOwnerClient;
    }

    @Override
    public int hashCode() {
        // Combines the same fields as equals, with 43 for each null; three null fields give
        // ((1*59+43)*59+43)*59+43 = 357642.
        final int PRIME = 59;
        int result = 1;
        final Object $logger = getLogger();
        result = result * PRIME + ($logger == null ? 43 : $logger.hashCode());
        final Object $getOValidateBody = getGetOValidateBody();
        result = result * PRIME + ($getOValidateBody == null ? 43 : $getOValidateBody.hashCode());
        final Object $getOTransactionBody = getGetOTransactionBody();
        result = result * PRIME + ($getOTransactionBody == null ? 43 : $getOTransactionBody.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Includes both templates verbatim, so the output grows with template length.
        return "FTOwnerClient(logger=" + this.getLogger() + ", getOValidateBody=" + this.getGetOValidateBody() + ", getOTransactionBody=" + this.getGetOTransactionBody() + ")";
    }
}
