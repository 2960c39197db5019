/*
 * Sends six kinds of loan-related requests through the inherited preCall and turns each XML reply
 * into a typed result object. Every public method runs the same steps: it calls preCall with the
 * tag "JAVA", the caller's header, the body parameters and its own body template field. It then
 * parses the outer reply, unzips the text of its body element and parses that as a second
 * document. It checks the outer error code, the inner status and the transaction response code,
 * and either copies the response code and one identifier into the result or fills the result's
 * APIError. Failures are reported inside the returned object rather than thrown, except when the
 * header itself is null.
 */
package vn.com.melnotro.api.eis.apiClient;

import lombok.Data;
import lombok.EqualsAndHashCode;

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

import vn.com.melnotro.api.eis.loan.beans.LC1Result;
import vn.com.melnotro.api.eis.loan.beans.Loan1Result;
import vn.com.melnotro.api.eis.loan.beans.Loan2Result;
import vn.com.melnotro.api.eis.loan.beans.Loan3Result;
import vn.com.melnotro.api.eis.loan.beans.Loan4Result;
import vn.com.melnotro.api.eis.loan.beans.MD1Result;

@Data
@Component
@EqualsAndHashCode(callSuper = false)
public class LoanApiClient extends APIClient {
    private SeabLogger logger = SeabLogger.getLogger(LoanApiClient.class);
    /**
     * Body templates, one per public method, each passed as the last argument of that method's
     * preCall. They are read at call time, so a template changed through its setter affects the
     * next call.
     */
    private String getLoan1Body;
    private String getLoan2Body;
    private String getLoan3Body;
    private String getLoan4Body;
    private String getLC1Body;
    private String getMD1Body;

    /**
     * Get Loan 1
     *
     * @param apiHeader_
     * @param bodyParams
     * @param errorApiCode
     * @return
     */
    public Loan1Result getLoan1(Header apiHeader_, String[] bodyParams, String errorApiCode) {
        // Log prefix of the form apiName#userID:, for example "LoanApi#u01:". The header is
        // dereferenced here, before the try block, so a null header throws a NullPointerException
        // to the caller instead of being turned into an APIError.
        final String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
        logger.debug(LOCATION + "BEGIN");

        Loan1Result loan1Result = new Loan1Result();
        // The APIError comes from the new result and is filled in place on every failure branch
        // below; it is set back on the result after the try block.
        APIError apiError = loan1Result.getError();
        try {
            // The reply is only parsed when preCall reports exactly "SUCCESS" and returned a
            // non-null payload; any other outcome goes to the transport-failure branch at the end
            // of this if.
            ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, getLoan1Body);
            if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
                // The outer document is kept because the error code and description are read from
                // /seabRes/error, not from the unzipped body.
                Document doc = XMLUtils.stringToDocument(result.getResult());
                String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
                // The body text arrives compressed. After StringEncoder.unZip it is wrapped in a
                // <body> element so the fragment has a single root and the XPaths below can start
                // at /body. A malformed payload or a failed unzip throws and ends in the catch
                // block.
                resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
                Document bodyDoc = XMLUtils.stringToDocument(resultBody);
                String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
                // Status and error code come from different documents: status from the unzipped
                // body, error code from the outer envelope.
                String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
                // Success at this level needs both conditions: status exactly "OK" and an error
                // code that StringUtils.isEmpty treats as empty (null or ""). A reply with status
                // "OK" but error code "E01" takes the else branch.
                if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
                    String responseCode = XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/responseCode/text()");
                    // Status was OK but the transaction carries no response code. errorCode is
                    // null or empty on this branch, so the description is that value, then "#",
                    // then the outer error description.
                    if (StringUtils.isEmpty(responseCode)) {
                        String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                        apiError.setCode(errorApiCode);
                        apiError.setDesc(errorCode + "#" + errorDesc);
                    } else {
                        // "00" is the only response code accepted as success. Any other code, for
                        // example "51", gives a description such as "51#" followed by the text of
                        // /body/transaction/responseDesc.
                        if (!"00".equals(responseCode)) {
                            apiError.setCode(errorApiCode);
                            apiError.setDesc(responseCode + "#" + XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/responseDesc/text()"));
                        } else {
                            // Only on response code "00" are the response code and the loan
                            // identifier copied to the result. The APIError is left untouched on
                            // this path, so no error code is set by this method.
                            String loanID = XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/loanID/text()");
                            loan1Result.setResponseCode(responseCode);
                            loan1Result.setLoanID(loanID);
                            logger.debug("Validate successful");
                        }
                    }
                } else {
                    // Reached when status is not "OK" or the envelope has an error code. Error
                    // code "E01" with description "Timeout" gives "E01#Timeout".
                    String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                    apiError.setCode(errorApiCode);
                    apiError.setDesc(errorCode + "#" + errorDesc);
                }
            } else {
                // The transport-level failure is logged with the caller's error code. The
                // description joins preCall's status and exception, so status "TIMEOUT" gives
                // "TIMEOUT#" followed by the exception's string form.
                logger.error(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());
                apiError.setCode(errorApiCode);
                apiError.setDesc(result.getStatus() + "#" + result.getException());
            }
        } catch (Exception e) {
            // Any exception from preCall, XML parsing, unzipping or XPath evaluation ends here.
            // The description becomes the exception's toString, class name and message.
            logger.error(LOCATION, e);
            apiError.setCode(errorApiCode);
            apiError.setDesc(e.toString());
        }
        loan1Result.setError(apiError);
        // Only when some branch set a description is the API name appended, so "E01#Timeout"
        // becomes "E01#Timeout#" plus getApiName(). The suffix goes onto the same APIError
        // instance that was just passed to setError.
        if (apiError.getDesc() != null)
            apiError.setDesc(apiError.getDesc() + "#" + getApiName());

        logger.debug(LOCATION + "END");
        // Callers detect failure by inspecting the result's error code or description; this method
        // does not throw for remote or parsing errors.
        return loan1Result;
    }


    /**
     * Get Loan 2
     *
     * @param apiHeader_
     * @param bodyParams
     * @param errorApiCode
     * @return
     */
    public Loan2Result getLoan2(Header apiHeader_, String[] bodyParams, String errorApiCode) {
        // Same header precondition and log prefix as getLoan1: a null header fails before the try
        // block.
        final String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
        logger.debug(LOCATION + "BEGIN");

        Loan2Result loan2Result = new Loan2Result();
        APIError apiError = loan2Result.getError();
        try {
            // Uses the getLoan2Body template. Every check that follows matches getLoan1, so a
            // change to the reply format has to be made in each of the six methods.
            ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, getLoan2Body);
            if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
                Document doc = XMLUtils.stringToDocument(result.getResult());
                String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
                resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
                Document bodyDoc = XMLUtils.stringToDocument(resultBody);
                String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
                String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
                // Both the inner status and the outer error code have to pass before the
                // transaction part of the reply is read.
                if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
                    String responseCode = XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/responseCode/text()");
                    if (StringUtils.isEmpty(responseCode)) {
                        String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                        apiError.setCode(errorApiCode);
                        apiError.setDesc(errorCode + "#" + errorDesc);
                    } else {
                        if (!"00".equals(responseCode)) {
                            apiError.setCode(errorApiCode);
                            apiError.setDesc(responseCode + "#" + XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/responseDesc/text()"));
                        } else {
                            // On response code "00" the loan identifier is read from the same
                            // transaction path as in getLoan1 and stored on a Loan2Result.
                            String loanID = XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/loanID/text()");
                            loan2Result.setResponseCode(responseCode);
                            loan2Result.setLoanID(loanID);
                            logger.debug("Validate successful");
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
        // Unlike the success path, each error path leaves a description, which receives the
        // API-name suffix on the next line.
        loan2Result.setError(apiError);
        if (apiError.getDesc() != null)
            apiError.setDesc(apiError.getDesc() + "#" + getApiName());

        logger.debug(LOCATION + "END");
        return loan2Result;
    }

    /**
     * Get Loan 3
     *
     * @param apiHeader_
     * @param bodyParams
     * @param errorApiCode
     * @return
     */
    public Loan3Result getLoan3(Header apiHeader_, String[] bodyParams, String errorApiCode) {
        // A null header throws here, outside the exception handling.
        final String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
        logger.debug(LOCATION + "BEGIN");

        Loan3Result loan3Result = new Loan3Result();
        APIError apiError = loan3Result.getError();
        try {
            // Uses the getLoan3Body template; the response is handled with the same outer and
            // inner XPaths as the other loan calls.
            ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, getLoan3Body);
            if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
                Document doc = XMLUtils.stringToDocument(result.getResult());
                String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
                resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
                Document bodyDoc = XMLUtils.stringToDocument(resultBody);
                String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
                String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
                if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
                    String responseCode = XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/responseCode/text()");
                    if (StringUtils.isEmpty(responseCode)) {
                        String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                        apiError.setCode(errorApiCode);
                        apiError.setDesc(errorCode + "#" + errorDesc);
                    } else {
                        // Any response code other than "00" becomes code#responseDesc, with the
                        // description taken from the unzipped body.
                        if (!"00".equals(responseCode)) {
                            apiError.setCode(errorApiCode);
                            apiError.setDesc(responseCode + "#" + XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/responseDesc/text()"));
                        } else {
                            // Success fills Loan3Result with the response code and the loan
                            // identifier from the transaction element.
                            String loanID = XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/loanID/text()");
                            loan3Result.setResponseCode(responseCode);
                            loan3Result.setLoanID(loanID);
                            logger.debug("Validate successful");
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
        // The result is returned with its APIError whether or not the call succeeded.
        loan3Result.setError(apiError);
        if (apiError.getDesc() != null)
            apiError.setDesc(apiError.getDesc() + "#" + getApiName());

        logger.debug(LOCATION + "END");
        return loan3Result;
    }

    /**
     * Get Loan 4
     *
     * @param apiHeader_
     * @param bodyParams
     * @param errorApiCode
     * @return
     */
    public Loan4Result getLoan4(Header apiHeader_, String[] bodyParams, String errorApiCode) {
        // The header must be non-null; getUserID is called before the try block.
        final String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
        logger.debug(LOCATION + "BEGIN");

        Loan4Result loan4Result = new Loan4Result();
        APIError apiError = loan4Result.getError();
        try {
            // Uses the getLoan4Body template and requires a "SUCCESS" status with a non-null
            // payload before any parsing.
            ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, getLoan4Body);
            if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
                Document doc = XMLUtils.stringToDocument(result.getResult());
                String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
                resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
                Document bodyDoc = XMLUtils.stringToDocument(resultBody);
                String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
                String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
                if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
                    String responseCode = XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/responseCode/text()");
                    if (StringUtils.isEmpty(responseCode)) {
                        String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                        apiError.setCode(errorApiCode);
                        apiError.setDesc(errorCode + "#" + errorDesc);
                    } else {
                        if (!"00".equals(responseCode)) {
                            apiError.setCode(errorApiCode);
                            apiError.setDesc(responseCode + "#" + XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/responseDesc/text()"));
                        } else {
                            // Success stores the response code and the loan identifier on
                            // Loan4Result.
                            String loanID = XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/loanID/text()");
                            loan4Result.setResponseCode(responseCode);
                            loan4Result.setLoanID(loanID);
                            logger.debug("Validate successful");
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
        // The API-name suffix is appended only when a description was set.
        loan4Result.setError(apiError);
        if (apiError.getDesc() != null)
            apiError.setDesc(apiError.getDesc() + "#" + getApiName());

        logger.debug(LOCATION + "END");
        return loan4Result;
    }

    /**
     * Get LC 1
     *
     * @param apiHeader_
     * @param bodyParams
     * @param errorApiCode
     * @return
     */
    public LC1Result getLC1(Header apiHeader_, String[] bodyParams, String errorApiCode) {
        // The header must be non-null, as in the loan methods.
        final String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
        logger.debug(LOCATION + "BEGIN");

        LC1Result lc1Result = new LC1Result();
        APIError apiError = lc1Result.getError();
        try {
            // Uses the getLC1Body template; the envelope checks match the loan methods.
            ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, getLC1Body);
            if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
                Document doc = XMLUtils.stringToDocument(result.getResult());
                String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
                resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
                Document bodyDoc = XMLUtils.stringToDocument(resultBody);
                String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
                String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
                if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
                    String responseCode = XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/responseCode/text()");
                    if (StringUtils.isEmpty(responseCode)) {
                        String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                        apiError.setCode(errorApiCode);
                        apiError.setDesc(errorCode + "#" + errorDesc);
                    } else {
                        if (!"00".equals(responseCode)) {
                            apiError.setCode(errorApiCode);
                            apiError.setDesc(responseCode + "#" + XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/responseDesc/text()"));
                        } else {
                            // The only difference from the loan methods: on "00" the identifier is
                            // read from /body/transaction/lcID and stored through setLcID.
                            String lcID = XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/lcID/text()");
                            lc1Result.setResponseCode(responseCode);
                            lc1Result.setLcID(lcID);
                            logger.debug("Validate successful");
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
        // Error descriptions end with the API name, as in the other methods.
        lc1Result.setError(apiError);
        if (apiError.getDesc() != null)
            apiError.setDesc(apiError.getDesc() + "#" + getApiName());

        logger.debug(LOCATION + "END");
        return lc1Result;
    }

    /**
     * Same request and reply handling as getLC1, using the getMD1Body template, but on success the
     * identifier is read from /body/transaction/mdID. The header must be non-null because
     * getUserID is called before the try block.
     */
    public MD1Result getMD1(Header apiHeader_, String[] bodyParams, String errorApiCode) {
        final String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
        logger.debug(LOCATION + "BEGIN");

        MD1Result md1Result = new MD1Result();
        APIError apiError = md1Result.getError();
        try {
            // preCall receives the same "JAVA" tag as the other five methods.
            ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, getMD1Body);
            if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
                Document doc = XMLUtils.stringToDocument(result.getResult());
                String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
                resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
                Document bodyDoc = XMLUtils.stringToDocument(resultBody);
                String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
                String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
                // The status must be exactly "OK" and the outer error code empty before mdID is
                // considered.
                if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
                    String responseCode = XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/responseCode/text()");
                    if (StringUtils.isEmpty(responseCode)) {
                        String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                        apiError.setCode(errorApiCode);
                        apiError.setDesc(errorCode + "#" + errorDesc);
                    } else {
                        if (!"00".equals(responseCode)) {
                            apiError.setCode(errorApiCode);
                            apiError.setDesc(responseCode + "#" + XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/responseDesc/text()"));
                        } else {
                            // The mdID value is whatever the XPath lookup returns for that path.
                            String mdID = XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/mdID/text()");
                            md1Result.setResponseCode(responseCode);
                            md1Result.setMdID(mdID);
                            logger.debug("Validate successful");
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
            // Parsing or unzip failures of the MD1 reply end here and are reported through the
            // APIError, not thrown.
            logger.error(LOCATION, e);
            apiError.setCode(errorApiCode);
            apiError.setDesc(e.toString());
        }
        md1Result.setError(apiError);
        // A non-null description gets "#" plus the API name appended, marking which API produced
        // the failure.
        if (apiError.getDesc() != null)
            apiError.setDesc(apiError.getDesc() + "#" + getApiName());

        logger.debug(LOCATION + "END");
        return md1Result;
    }
}
