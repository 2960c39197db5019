/*
 * Sends Seapay web requests through the inherited preCall and turns each XML reply into a result
 * bean whose APIError carries any failure. Every public method pairs the caller's Header and
 * parameter array with one template field, then checks the status of the call result. It parses
 * the outer seabRes document, passes its body text through StringEncoder.unZip, wraps that in a
 * body root and reads the inner document. Twelve methods that create, authorise or change records
 * fill only a response code and description, while three enquiry methods also build lists of
 * account or payee beans. Template fields are shared across calls on this component; all other
 * per-call state lives in locals and the returned bean.
 */
package vn.com.melnotro.api.eis.apiClient;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import melnotro.ms.client.common.APIClient;
import melnotro.ms.client.common.APIError;
import melnotro.ms.client.common.ApiClientResult;
import melnotro.ms.client.common.Header;
import melnotro.ms.client.common.SeabLogger;
import melnotro.ms.client.common.StringEncoder;
import melnotro.ms.client.common.XMLUtils;

import vn.com.melnotro.api.eis.seapayweb.beans.PayeeBean;
import vn.com.melnotro.api.eis.seapayweb.beans.PayeeEnquiryResult;
import vn.com.melnotro.api.eis.seapayweb.beans.PayerBean;
import vn.com.melnotro.api.eis.seapayweb.beans.PayerEnquiryResult;
import vn.com.melnotro.api.eis.seapayweb.beans.PayorAccountBean;

@Getter
@Setter
@EqualsAndHashCode(callSuper = false)
@ToString
@Component
public class SeapayWebClient extends APIClient {
    /**
     * Per-instance logger; most messages in the methods below are prefixed with the LOCATION
     * string each method builds from the API name and user ID.
     */
    private SeabLogger logger = SeabLogger.getLogger(SeapayWebClient.class);

    // Template body API
    private String getCreatePayerBody;
    /**
     * Each template is handed unchanged as the last argument of preCall by exactly one method,
     * together with that method's bodyParams. Nothing in this class assigns a value, so a template
     * stays null until a setter or the framework fills it.
     */
    private String getAuthPayerBody;
    private String getChangePayerBody;
    private String getAuthChangePayerBody;
    /**
     * The four payee templates feed methods whose declared result is PayerBean, so payee create,
     * authorise and change replies are read into the same bean type and fields as the payer ones.
     */
    private String getCreatePayeeBody;
    private String getAuthPayeeBody;
    private String getChangePayeeBody;
    private String getAuthChangePayeeBody;
    /**
     * The four payer-account templates likewise feed methods returning PayerBean and parsed the
     * same way as the payer calls.
     */
    private String getCreatePayerAccountBody;
    private String getAuthCreatePayerAccountBody;
    private String getChangePayerAccountBody;
    private String getAuthChangePayerAccountBody;
    /**
     * Template for processPayerEnquiry, the only method that builds PayorAccountBean entries.
     */
    private String getPayerInfoBody;
    /**
     * Template for processPayeeEnquiry.
     */
    private String getPayeeBody;
    /**
     * Template for processPayeeListEnquiry, whose parsing is identical to processPayeeEnquiry, so
     * the two methods differ only in which template preCall receives.
     */
    private String getPayeeListBody;

    /**
     * Runs the create-payer request built from getCreatePayerBody and reports every failure
     * through the returned bean rather than by throwing. Success requires a SUCCESS call status
     * with a non-null result, no outer error code and an inner status of OK. Only then are
     * responseCode and description copied from /body/transaction; otherwise the APIError gets
     * errorApiCode and a "#"-joined description.
     */
    public PayerBean getCreatePayer(Header apiHeader_, String[] bodyParams, String errorApiCode) {
        // For API name PAYER and user u1 this yields "PAYER#u1:", which prefixes the BEGIN,
        // failure and END log lines.
        String LOCATION = this.getApiName() + "#" + apiHeader_.getUserID() + ":";
        logger.debug(LOCATION + " BEGIN");

        // apiError is fetched once from the fresh bean, filled on any failure path, and set back
        // onto the bean after the try block.
        PayerBean createPayerRsult = new PayerBean();
        APIError apiError = createPayerRsult.getError();
        try {
            // The request type is written into the caller's own Header object, so the caller still
            // sees REQUEST in that header after this method returns.
            apiHeader_.setReqType("REQUEST");
            // The ApiClientResult from preCall carries a status string, the raw reply and any
            // exception, and the three are read separately below.
            ApiClientResult result = this.preCall("JAVA", apiHeader_, bodyParams, getCreatePayerBody);
            // Check status
            if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
                // The reply is parsed twice: first the outer seabRes document, whose body element
                // holds the payload and whose error element holds a code and description.
                Document doc = XMLUtils.stringToDocument(result.getResult());
                String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
                // The text returned by StringEncoder.unZip is wrapped in a body element so it
                // parses as one document with a single root, which the /body/... XPath expressions
                // below rely on.
                resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
                Document baseDoc = XMLUtils.stringToDocument(resultBody);
                // PARSE
                String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
                String status = XMLUtils.getStringValueByXpath(baseDoc, "/body/status/text()");
                // StringUtils.isEmpty treats null and "" alike, so a missing outer error code
                // counts as no error.
                if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
                    createPayerRsult.setResponseCode(XMLUtils.getStringValueByXpath(baseDoc, "/body/transaction/responseCode/text()"));
                    createPayerRsult.setDescription(XMLUtils.getStringValueByXpath(baseDoc, "/body/transaction/description/text()"));
                } else {
                    // The failure description joins the outer code and description with "#". For
                    // example, code E12 and description Invalid give "E12#Invalid", which later
                    // becomes "E12#Invalid#PAYER"; a null code or description appears as the text
                    // null.
                    String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                    apiError.setCode(errorApiCode);
                    apiError.setDesc("" + errorCode + "#" + errorDesc);
                }
            } else {
                // Reached when the status is not SUCCESS or the reply is null. A status of FAIL
                // with no attached exception is recorded as "FAIL#null".
                apiError.setCode(errorApiCode);
                apiError.setDesc(result.getStatus() + "#" + result.getException());
                // This path logs at debug level only, whereas the catch block below logs at error
                // level with the exception object.
                logger.debug(LOCATION + errorApiCode + "#" + result.getStatus() + "#" + result.getException());
            }
        } catch (Exception e) {
            // Catches anything thrown by preCall, parsing, unZip or XPath evaluation, so a
            // malformed reply still returns a bean. The description is the exception's toString,
            // which holds its class name and message.
            logger.error(LOCATION, e);
            apiError.setCode(errorApiCode);
            apiError.setDesc(e.toString());
        }
        // The error object is reattached whether or not anything failed.
        createPayerRsult.setError(apiError);
        // Only the failure paths in this method set a description, so the API name is appended
        // once after whichever branch ran; "FAIL#null" from API PAYER becomes "FAIL#null#PAYER".
        if (apiError.getDesc() != null) {
            apiError.setDesc(apiError.getDesc() + "#" + this.getApiName());
        }
        logger.debug(LOCATION + "END");
        return createPayerRsult;
    }

    /**
     * Authorise-payer call built from getAuthPayerBody, following the same request, double parse
     * and two-sided status check as getCreatePayer. Its PayerBean gets a response code and
     * description only on full success.
     */
    public PayerBean getAuthPayer(Header apiHeader_, String[] bodyParams, String errorApiCode) {
        String LOCATION = this.getApiName() + "#" + apiHeader_.getUserID() + ":";
        logger.debug(LOCATION + " BEGIN");
        PayerBean createPayerRsult = new PayerBean();
        APIError apiError = createPayerRsult.getError();
        try {
            // This overwrites whatever request type the caller had put in the header.
            apiHeader_.setReqType("REQUEST");
            ApiClientResult result = this.preCall("JAVA", apiHeader_, bodyParams, getAuthPayerBody);
            // Check status
            if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
                Document doc = XMLUtils.stringToDocument(result.getResult());
                String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
                // Anything unZip or the second parse throws lands in the catch block and becomes
                // the error description, tagged with errorApiCode.
                resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
                Document baseDoc = XMLUtils.stringToDocument(resultBody);
                // PARSE
                String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
                String status = XMLUtils.getStringValueByXpath(baseDoc, "/body/status/text()");
                // Both values are already read, so either check failing sends control to the error
                // branch; neither check short-circuits a parse.
                if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
                    createPayerRsult.setResponseCode(XMLUtils.getStringValueByXpath(baseDoc, "/body/transaction/responseCode/text()"));
                    createPayerRsult.setDescription(XMLUtils.getStringValueByXpath(baseDoc, "/body/transaction/description/text()"));
                } else {
                    String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                    apiError.setCode(errorApiCode);
                    // With an inner status other than OK and an empty outer error code, the
                    // description begins with only the separator, for example "#" followed by the
                    // outer error description.
                    apiError.setDesc("" + errorCode + "#" + errorDesc);
                }
            } else {
                apiError.setCode(errorApiCode);
                apiError.setDesc(result.getStatus() + "#" + result.getException());
                logger.debug(LOCATION + errorApiCode + "#" + result.getStatus() + "#" + result.getException());
            }
        } catch (Exception e) {
            // The full exception is logged against LOCATION before its toString is recorded as the
            // description.
            logger.error(LOCATION, e);
            apiError.setCode(errorApiCode);
            apiError.setDesc(e.toString());
        }
        createPayerRsult.setError(apiError);
        // The "#" plus API name is the last segment of every failure description this method
        // produces.
        if (apiError.getDesc() != null) {
            apiError.setDesc(apiError.getDesc() + "#" + this.getApiName());
        }
        logger.debug(LOCATION + "END");
        return createPayerRsult;
    }

    /**
     * Change-payer call built from getChangePayerBody. Its reply is read exactly as in
     * getCreatePayer, so a change to the reply layout has to be made in all twelve request methods
     * alike.
     */
    public PayerBean getChangePayer(Header apiHeader_, String[] bodyParams, String errorApiCode) {
        String LOCATION = this.getApiName() + "#" + apiHeader_.getUserID() + ":";
        logger.debug(LOCATION + " BEGIN");
        PayerBean createPayerRsult = new PayerBean();
        APIError apiError = createPayerRsult.getError();
        try {
            apiHeader_.setReqType("REQUEST");
            // This method neither reads nor checks bodyParams; the array goes straight to preCall
            // together with the template.
            ApiClientResult result = this.preCall("JAVA", apiHeader_, bodyParams, getChangePayerBody);
            // Check status
            if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
                Document doc = XMLUtils.stringToDocument(result.getResult());
                String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
                resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
                Document baseDoc = XMLUtils.stringToDocument(resultBody);
                // PARSE
                String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
                String status = XMLUtils.getStringValueByXpath(baseDoc, "/body/status/text()");
                // On success the APIError is left untouched, so the suffix step at the end is
                // skipped for it.
                if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
                    createPayerRsult.setResponseCode(XMLUtils.getStringValueByXpath(baseDoc, "/body/transaction/responseCode/text()"));
                    createPayerRsult.setDescription(XMLUtils.getStringValueByXpath(baseDoc, "/body/transaction/description/text()"));
                } else {
                    String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                    apiError.setCode(errorApiCode);
                    apiError.setDesc("" + errorCode + "#" + errorDesc);
                }
            } else {
                apiError.setCode(errorApiCode);
                apiError.setDesc(result.getStatus() + "#" + result.getException());
                logger.debug(LOCATION + errorApiCode + "#" + result.getStatus() + "#" + result.getException());
            }
        } catch (Exception e) {
            // Like the other request methods, this method converts an exception into errorApiCode
            // plus the exception's toString instead of rethrowing.
            logger.error(LOCATION, e);
            apiError.setCode(errorApiCode);
            apiError.setDesc(e.toString());
        }
        createPayerRsult.setError(apiError);
        if (apiError.getDesc() != null) {
            apiError.setDesc(apiError.getDesc() + "#" + this.getApiName());
        }
        logger.debug(LOCATION + "END");
        return createPayerRsult;
    }

    /**
     * Authorise-change-payer call built from getAuthChangePayerBody. It returns a PayerBean whose
     * fields are set only on full success and whose APIError is filled on any failure raised
     * inside the try block.
     */
    public PayerBean getAuthChangePayer(Header apiHeader_, String[] bodyParams, String errorApiCode) {
        // apiHeader_ must not be null, because it is dereferenced here before the try block and an
        // exception at this point is not turned into an APIError.
        String LOCATION = this.getApiName() + "#" + apiHeader_.getUserID() + ":";
        logger.debug(LOCATION + " BEGIN");
        PayerBean createPayerRsult = new PayerBean();
        APIError apiError = createPayerRsult.getError();
        try {
            apiHeader_.setReqType("REQUEST");
            ApiClientResult result = this.preCall("JAVA", apiHeader_, bodyParams, getAuthChangePayerBody);
            // Check status
            if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
                Document doc = XMLUtils.stringToDocument(result.getResult());
                String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
                resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
                Document baseDoc = XMLUtils.stringToDocument(resultBody);
                // PARSE
                String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
                String status = XMLUtils.getStringValueByXpath(baseDoc, "/body/status/text()");
                // An OK inner status alone is not enough; the outer error code must also be empty
                // or null.
                if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
                    createPayerRsult.setResponseCode(XMLUtils.getStringValueByXpath(baseDoc, "/body/transaction/responseCode/text()"));
                    createPayerRsult.setDescription(XMLUtils.getStringValueByXpath(baseDoc, "/body/transaction/description/text()"));
                } else {
                    String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                    apiError.setCode(errorApiCode);
                    apiError.setDesc("" + errorCode + "#" + errorDesc);
                }
            } else {
                apiError.setCode(errorApiCode);
                // The recorded status and exception are both rendered by string concatenation, so
                // an absent exception reads as null.
                apiError.setDesc(result.getStatus() + "#" + result.getException());
                logger.debug(LOCATION + errorApiCode + "#" + result.getStatus() + "#" + result.getException());
            }
        } catch (Exception e) {
            logger.error(LOCATION, e);
            apiError.setCode(errorApiCode);
            apiError.setDesc(e.toString());
        }
        createPayerRsult.setError(apiError);
        if (apiError.getDesc() != null) {
            apiError.setDesc(apiError.getDesc() + "#" + this.getApiName());
        }
        logger.debug(LOCATION + "END");
        return createPayerRsult;
    }

    /**
     * Create-payee call built from getCreatePayeeBody. Although it concerns payees, it returns
     * PayerBean and fills it exactly as the payer methods do.
     */
    public PayerBean getCreatePayee(Header apiHeader_, String[] bodyParams, String errorApiCode) {
        String LOCATION = this.getApiName() + "#" + apiHeader_.getUserID() + ":";
        logger.debug(LOCATION + " BEGIN");
        PayerBean createPayerRsult = new PayerBean();
        APIError apiError = createPayerRsult.getError();
        try {
            apiHeader_.setReqType("REQUEST");
            ApiClientResult result = this.preCall("JAVA", apiHeader_, bodyParams, getCreatePayeeBody);
            // Check status
            if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
                Document doc = XMLUtils.stringToDocument(result.getResult());
                // The XPath reads the text node of seabRes/body, so the payload is expected as
                // character data inside that element.
                String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
                resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
                Document baseDoc = XMLUtils.stringToDocument(resultBody);
                // PARSE
                String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
                String status = XMLUtils.getStringValueByXpath(baseDoc, "/body/status/text()");
                // Only when both checks pass are the transaction fields copied; no other part of
                // the inner reply is read.
                if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
                    createPayerRsult.setResponseCode(XMLUtils.getStringValueByXpath(baseDoc, "/body/transaction/responseCode/text()"));
                    createPayerRsult.setDescription(XMLUtils.getStringValueByXpath(baseDoc, "/body/transaction/description/text()"));
                } else {
                    String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                    apiError.setCode(errorApiCode);
                    apiError.setDesc("" + errorCode + "#" + errorDesc);
                }
            } else {
                apiError.setCode(errorApiCode);
                apiError.setDesc(result.getStatus() + "#" + result.getException());
                logger.debug(LOCATION + errorApiCode + "#" + result.getStatus() + "#" + result.getException());
            }
        } catch (Exception e) {
            // The exception object itself is passed to logger.error, not only its message.
            logger.error(LOCATION, e);
            apiError.setCode(errorApiCode);
            apiError.setDesc(e.toString());
        }
        createPayerRsult.setError(apiError);
        if (apiError.getDesc() != null) {
            apiError.setDesc(apiError.getDesc() + "#" + this.getApiName());
        }
        logger.debug(LOCATION + "END");
        return createPayerRsult;
    }

    /**
     * Authorise-payee call built from getAuthPayeeBody, parsed the same way as getCreatePayee and
     * returning the same PayerBean fields.
     */
    public PayerBean getAuthPayee(Header apiHeader_, String[] bodyParams, String errorApiCode) {
        String LOCATION = this.getApiName() + "#" + apiHeader_.getUserID() + ":";
        logger.debug(LOCATION + " BEGIN");
        PayerBean createPayerRsult = new PayerBean();
        APIError apiError = createPayerRsult.getError();
        try {
            apiHeader_.setReqType("REQUEST");
            // getAuthPayeeBody must have been assigned before this call, since the field is used
            // as it stands.
            ApiClientResult result = this.preCall("JAVA", apiHeader_, bodyParams, getAuthPayeeBody);
            // Check status
            if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
                Document doc = XMLUtils.stringToDocument(result.getResult());
                String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
                resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
                Document baseDoc = XMLUtils.stringToDocument(resultBody);
                // PARSE
                String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
                String status = XMLUtils.getStringValueByXpath(baseDoc, "/body/status/text()");
                if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
                    // Only responseCode and description under /body/transaction are copied, and
                    // any other elements of the inner reply are ignored.
                    createPayerRsult.setResponseCode(XMLUtils.getStringValueByXpath(baseDoc, "/body/transaction/responseCode/text()"));
                    createPayerRsult.setDescription(XMLUtils.getStringValueByXpath(baseDoc, "/body/transaction/description/text()"));
                } else {
                    String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                    apiError.setCode(errorApiCode);
                    apiError.setDesc("" + errorCode + "#" + errorDesc);
                }
            } else {
                // errorApiCode from the caller is used as the error code on every failure path,
                // whatever the server reported.
                apiError.setCode(errorApiCode);
                apiError.setDesc(result.getStatus() + "#" + result.getException());
                logger.debug(LOCATION + errorApiCode + "#" + result.getStatus() + "#" + result.getException());
            }
        } catch (Exception e) {
            logger.error(LOCATION, e);
            apiError.setCode(errorApiCode);
            apiError.setDesc(e.toString());
        }
        createPayerRsult.setError(apiError);
        if (apiError.getDesc() != null) {
            apiError.setDesc(apiError.getDesc() + "#" + this.getApiName());
        }
        logger.debug(LOCATION + "END");
        return createPayerRsult;
    }

    /**
     * Change-payee call built from getChangePayeeBody, with the same success rule as the other
     * request methods: SUCCESS status, non-null reply, empty outer error code and OK inner status.
     */
    public PayerBean getChangePayee(Header apiHeader_, String[] bodyParams, String errorApiCode) {
        String LOCATION = this.getApiName() + "#" + apiHeader_.getUserID() + ":";
        logger.debug(LOCATION + " BEGIN");
        PayerBean createPayerRsult = new PayerBean();
        APIError apiError = createPayerRsult.getError();
        try {
            apiHeader_.setReqType("REQUEST");
            // The header's request type was set to REQUEST just before, so preCall always sees
            // that value for this call.
            ApiClientResult result = this.preCall("JAVA", apiHeader_, bodyParams, getChangePayeeBody);
            // Check status
            if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
                Document doc = XMLUtils.stringToDocument(result.getResult());
                String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
                resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
                Document baseDoc = XMLUtils.stringToDocument(resultBody);
                // PARSE
                String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
                String status = XMLUtils.getStringValueByXpath(baseDoc, "/body/status/text()");
                if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
                    createPayerRsult.setResponseCode(XMLUtils.getStringValueByXpath(baseDoc, "/body/transaction/responseCode/text()"));
                    createPayerRsult.setDescription(XMLUtils.getStringValueByXpath(baseDoc, "/body/transaction/description/text()"));
                } else {
                    // The outer document is consulted again here for the error description, paired
                    // with the code read earlier.
                    String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                    apiError.setCode(errorApiCode);
                    apiError.setDesc("" + errorCode + "#" + errorDesc);
                }
            } else {
                apiError.setCode(errorApiCode);
                apiError.setDesc(result.getStatus() + "#" + result.getException());
                logger.debug(LOCATION + errorApiCode + "#" + result.getStatus() + "#" + result.getException());
            }
        } catch (Exception e) {
            logger.error(LOCATION, e);
            apiError.setCode(errorApiCode);
            apiError.setDesc(e.toString());
        }
        // The same APIError instance fetched at the start is set back even on success.
        createPayerRsult.setError(apiError);
        if (apiError.getDesc() != null) {
            apiError.setDesc(apiError.getDesc() + "#" + this.getApiName());
        }
        logger.debug(LOCATION + "END");
        return createPayerRsult;
    }

    /**
     * Authorise-change-payee call built from getAuthChangePayeeBody; success fills responseCode
     * and description, and failure fills only the APIError.
     */
    public PayerBean getAuthChangePayee(Header apiHeader_, String[] bodyParams, String errorApiCode) {
        String LOCATION = this.getApiName() + "#" + apiHeader_.getUserID() + ":";
        logger.debug(LOCATION + " BEGIN");
        PayerBean createPayerRsult = new PayerBean();
        APIError apiError = createPayerRsult.getError();
        try {
            apiHeader_.setReqType("REQUEST");
            ApiClientResult result = this.preCall("JAVA", apiHeader_, bodyParams, getAuthChangePayeeBody);
            // Check status
            if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
                Document doc = XMLUtils.stringToDocument(result.getResult());
                String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
                // The wrapping element name must stay body, because every inner XPath below starts
                // at /body.
                resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
                Document baseDoc = XMLUtils.stringToDocument(resultBody);
                // PARSE
                String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
                String status = XMLUtils.getStringValueByXpath(baseDoc, "/body/status/text()");
                if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
                    createPayerRsult.setResponseCode(XMLUtils.getStringValueByXpath(baseDoc, "/body/transaction/responseCode/text()"));
                    createPayerRsult.setDescription(XMLUtils.getStringValueByXpath(baseDoc, "/body/transaction/description/text()"));
                } else {
                    String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                    // The server's own code survives only inside the description, since the error
                    // code field always holds errorApiCode.
                    apiError.setCode(errorApiCode);
                    apiError.setDesc("" + errorCode + "#" + errorDesc);
                }
            } else {
                apiError.setCode(errorApiCode);
                apiError.setDesc(result.getStatus() + "#" + result.getException());
                logger.debug(LOCATION + errorApiCode + "#" + result.getStatus() + "#" + result.getException());
            }
        } catch (Exception e) {
            logger.error(LOCATION, e);
            apiError.setCode(errorApiCode);
            apiError.setDesc(e.toString());
        }
        createPayerRsult.setError(apiError);
        // On success nothing is appended, because no description was set in this method.
        if (apiError.getDesc() != null) {
            apiError.setDesc(apiError.getDesc() + "#" + this.getApiName());
        }
        logger.debug(LOCATION + "END");
        return createPayerRsult;
    }

    /**
     * Create-payer-account call built from getCreatePayerAccountBody, returning a PayerBean filled
     * exactly as in getCreatePayer.
     */
    public PayerBean getCreatePayerAccount(Header apiHeader_, String[] bodyParams, String errorApiCode) {
        String LOCATION = this.getApiName() + "#" + apiHeader_.getUserID() + ":";
        logger.debug(LOCATION + " BEGIN");
        PayerBean createPayerRsult = new PayerBean();
        APIError apiError = createPayerRsult.getError();
        try {
            apiHeader_.setReqType("REQUEST");
            // Each request method differs from its neighbours only in the template passed here.
            ApiClientResult result = this.preCall("JAVA", apiHeader_, bodyParams, getCreatePayerAccountBody);
            // Check status
            if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
                Document doc = XMLUtils.stringToDocument(result.getResult());
                String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
                resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
                Document baseDoc = XMLUtils.stringToDocument(resultBody);
                // PARSE
                String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
                String status = XMLUtils.getStringValueByXpath(baseDoc, "/body/status/text()");
                // The outer error code is checked even when the inner status is OK, so a server
                // error overrides an OK body.
                if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
                    createPayerRsult.setResponseCode(XMLUtils.getStringValueByXpath(baseDoc, "/body/transaction/responseCode/text()"));
                    createPayerRsult.setDescription(XMLUtils.getStringValueByXpath(baseDoc, "/body/transaction/description/text()"));
                } else {
                    String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                    apiError.setCode(errorApiCode);
                    apiError.setDesc("" + errorCode + "#" + errorDesc);
                }
            } else {
                apiError.setCode(errorApiCode);
                apiError.setDesc(result.getStatus() + "#" + result.getException());
                logger.debug(LOCATION + errorApiCode + "#" + result.getStatus() + "#" + result.getException());
            }
        } catch (Exception e) {
            // Errors from parsing an unexpected reply end here as well, with the exception's
            // toString as the description.
            logger.error(LOCATION, e);
            apiError.setCode(errorApiCode);
            apiError.setDesc(e.toString());
        }
        createPayerRsult.setError(apiError);
        if (apiError.getDesc() != null) {
            apiError.setDesc(apiError.getDesc() + "#" + this.getApiName());
        }
        logger.debug(LOCATION + "END");
        return createPayerRsult;
    }

    /**
     * Authorise-create-payer-account call built from getAuthCreatePayerAccountBody, parsed and
     * reported like the other request methods.
     */
    public PayerBean getAuthCreatePayerAccount(Header apiHeader_, String[] bodyParams, String errorApiCode) {
        String LOCATION = this.getApiName() + "#" + apiHeader_.getUserID() + ":";
        logger.debug(LOCATION + " BEGIN");
        PayerBean createPayerRsult = new PayerBean();
        APIError apiError = createPayerRsult.getError();
        try {
            apiHeader_.setReqType("REQUEST");
            // The caller's header, already marked REQUEST, is passed on to preCall.
            ApiClientResult result = this.preCall("JAVA", apiHeader_, bodyParams, getAuthCreatePayerAccountBody);
            // Check status
            if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
                Document doc = XMLUtils.stringToDocument(result.getResult());
                String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
                resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
                Document baseDoc = XMLUtils.stringToDocument(resultBody);
                // PARSE
                String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
                String status = XMLUtils.getStringValueByXpath(baseDoc, "/body/status/text()");
                if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
                    createPayerRsult.setResponseCode(XMLUtils.getStringValueByXpath(baseDoc, "/body/transaction/responseCode/text()"));
                    createPayerRsult.setDescription(XMLUtils.getStringValueByXpath(baseDoc, "/body/transaction/description/text()"));
                } else {
                    String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                    // A failing inner status or outer error code gives "code#desc", and after the
                    // suffix step "code#desc#" followed by the API name.
                    apiError.setCode(errorApiCode);
                    apiError.setDesc("" + errorCode + "#" + errorDesc);
                }
            } else {
                apiError.setCode(errorApiCode);
                apiError.setDesc(result.getStatus() + "#" + result.getException());
                logger.debug(LOCATION + errorApiCode + "#" + result.getStatus() + "#" + result.getException());
            }
        } catch (Exception e) {
            logger.error(LOCATION, e);
            apiError.setCode(errorApiCode);
            apiError.setDesc(e.toString());
        }
        createPayerRsult.setError(apiError);
        // The API name is appended only when one of the failure branches above set a description.
        if (apiError.getDesc() != null) {
            apiError.setDesc(apiError.getDesc() + "#" + this.getApiName());
        }
        logger.debug(LOCATION + "END");
        return createPayerRsult;
    }

    /**
     * Change-payer-account call built from getChangePayerAccountBody, with the same result and
     * error handling as getCreatePayerAccount.
     */
    public PayerBean getChangePayerAccount(Header apiHeader_, String[] bodyParams, String errorApiCode) {
        String LOCATION = this.getApiName() + "#" + apiHeader_.getUserID() + ":";
        logger.debug(LOCATION + " BEGIN");
        PayerBean createPayerRsult = new PayerBean();
        APIError apiError = createPayerRsult.getError();
        try {
            apiHeader_.setReqType("REQUEST");
            ApiClientResult result = this.preCall("JAVA", apiHeader_, bodyParams, getChangePayerAccountBody);
            // Check status
            if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
                Document doc = XMLUtils.stringToDocument(result.getResult());
                String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
                // If the body text is absent, whatever unZip does with it decides whether the
                // catch block or the status check reports the failure.
                resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
                Document baseDoc = XMLUtils.stringToDocument(resultBody);
                // PARSE
                String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
                String status = XMLUtils.getStringValueByXpath(baseDoc, "/body/status/text()");
                if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
                    createPayerRsult.setResponseCode(XMLUtils.getStringValueByXpath(baseDoc, "/body/transaction/responseCode/text()"));
                    createPayerRsult.setDescription(XMLUtils.getStringValueByXpath(baseDoc, "/body/transaction/description/text()"));
                } else {
                    String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                    apiError.setCode(errorApiCode);
                    apiError.setDesc("" + errorCode + "#" + errorDesc);
                }
            } else {
                apiError.setCode(errorApiCode);
                // Failure of the call itself is recorded as status and exception joined by "#",
                // before the API-name suffix is added.
                apiError.setDesc(result.getStatus() + "#" + result.getException());
                logger.debug(LOCATION + errorApiCode + "#" + result.getStatus() + "#" + result.getException());
            }
        } catch (Exception e) {
            logger.error(LOCATION, e);
            apiError.setCode(errorApiCode);
            apiError.setDesc(e.toString());
        }
        createPayerRsult.setError(apiError);
        if (apiError.getDesc() != null) {
            apiError.setDesc(apiError.getDesc() + "#" + this.getApiName());
        }
        logger.debug(LOCATION + "END");
        return createPayerRsult;
    }

    /**
     * Authorise-change-payer-account call built from getAuthChangePayerAccountBody and the last of
     * the twelve request methods sharing this flow.
     */
    public PayerBean getAuthChangePayerAccount(Header apiHeader_, String[] bodyParams, String errorApiCode) {
        String LOCATION = this.getApiName() + "#" + apiHeader_.getUserID() + ":";
        logger.debug(LOCATION + " BEGIN");
        PayerBean createPayerRsult = new PayerBean();
        APIError apiError = createPayerRsult.getError();
        try {
            apiHeader_.setReqType("REQUEST");
            ApiClientResult result = this.preCall("JAVA", apiHeader_, bodyParams, getAuthChangePayerAccountBody);
            // Check status
            if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
                Document doc = XMLUtils.stringToDocument(result.getResult());
                String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
                resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
                Document baseDoc = XMLUtils.stringToDocument(resultBody);
                // PARSE
                String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
                String status = XMLUtils.getStringValueByXpath(baseDoc, "/body/status/text()");
                // Both the OK status and an empty or null outer error code are needed before the
                // transaction fields are copied.
                if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
                    createPayerRsult.setResponseCode(XMLUtils.getStringValueByXpath(baseDoc, "/body/transaction/responseCode/text()"));
                    createPayerRsult.setDescription(XMLUtils.getStringValueByXpath(baseDoc, "/body/transaction/description/text()"));
                } else {
                    String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                    apiError.setCode(errorApiCode);
                    apiError.setDesc("" + errorCode + "#" + errorDesc);
                }
            } else {
                apiError.setCode(errorApiCode);
                apiError.setDesc(result.getStatus() + "#" + result.getException());
                logger.debug(LOCATION + errorApiCode + "#" + result.getStatus() + "#" + result.getException());
            }
        } catch (Exception e) {
            // Logged and recorded; the method still returns the bean normally.
            logger.error(LOCATION, e);
            apiError.setCode(errorApiCode);
            apiError.setDesc(e.toString());
        }
        createPayerRsult.setError(apiError);
        if (apiError.getDesc() != null) {
            apiError.setDesc(apiError.getDesc() + "#" + this.getApiName());
        }
        logger.debug(LOCATION + "END");
        return createPayerRsult;
    }


    /**
     * Runs the payer enquiry from getPayerInfoBody and, on full success with response code 00,
     * fills username, description, pay_by_napas and status from the first enquiry element. It also
     * adds one PayorAccountBean per payorAccount element in the inner body. Unlike the twelve
     * request methods, it leaves the header's request type as the caller set it and logs no BEGIN
     * line.
     */
    public PayerEnquiryResult processPayerEnquiry(Header apiHeader, String[] bodyParams, String errorApiCode) {
        PayerEnquiryResult payerResult = new PayerEnquiryResult();
        APIError apiError = payerResult.getError();
        String LOCATION = this.getApiName() + "#" + apiHeader.getUserID() + ":";

        try {
            // The caller's header goes to preCall with whatever request type it already carries.
            ApiClientResult result = this.preCall("JAVA", apiHeader, bodyParams, getPayerInfoBody);

            if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
                Document doc = XMLUtils.stringToDocument(result.getResult());
                String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
                resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
                Document bodyDoc = XMLUtils.stringToDocument(resultBody);
                // PARSE
                String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
                String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
                if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
                    // Only the first enquiry element is used. When there is none, no branch below
                    // sets anything, so the bean returns with no response code and no error set by
                    // this method.
                    NodeList entries1 = bodyDoc.getElementsByTagName("enquiry");
                    if (entries1 != null) {
                        int num1 = entries1.getLength();
                        if (num1 > 0) {
                            Node node1 = entries1.item(0);
                            if (node1.getNodeType() == Node.ELEMENT_NODE) {
                                Element elem1 = (Element) node1;
                                // This defaults to the empty string. If the enquiry has no
                                // responseCode descendant, item(0) is null, the resulting
                                // exception is swallowed and "" is stored, which then fails the 00
                                // test.
                                String responseCode = "";
                                try {
                                    responseCode = elem1.getElementsByTagName("responseCode").item(0).getTextContent();
                                } catch (Exception ex) {
                                }
                                payerResult.setResponseCode(responseCode);
                                // status is already known to be OK here, so the response code
                                // alone decides. Only exactly "00" reads the details; any other
                                // code, including "", takes the error branch.
                                if ("OK".equals(status) && "00".equals(responseCode)) {
                                    // Each field has its own try, so a missing tag leaves just
                                    // that field unset instead of abandoning the rest.
                                    // getElementsByTagName searches all descendants, so the first
                                    // match in document order is taken.
                                    try {
                                        payerResult.setUsername(elem1.getElementsByTagName("username").item(0).getTextContent());
                                    } catch (Exception ex) {
                                    }
                                    try {
                                        payerResult.setDescription(elem1.getElementsByTagName("description").item(0).getTextContent());
                                    } catch (Exception ex) {
                                    }
                                    try {
                                        payerResult.setPay_by_napas(elem1.getElementsByTagName("pay_by_napas").item(0).getTextContent());
                                    } catch (Exception ex) {
                                    }
                                    try {
                                        // This status is the enquiry element's first status
                                        // descendant, separate from the body-level status checked
                                        // earlier.
                                        payerResult.setStatus(elem1.getElementsByTagName("status").item(0).getTextContent());
                                    } catch (Exception ex) {
                                    }
                                    List<PayorAccountBean> lstPayorAccountBean = new ArrayList<>();
                                    // payorAccount elements are collected from the whole inner
                                    // body, not only from inside the first enquiry, in document
                                    // order; three such elements give a three-entry list in the
                                    // same order.
                                    NodeList entries = bodyDoc.getElementsByTagName("payorAccount");
                                    if (entries != null) {
                                        int num = entries.getLength();
                                        if (num > 0) {
                                            for (int i = 0; i < num; i++) {
                                                Node node = entries.item(i);
                                                if (node.getNodeType() == Node.ELEMENT_NODE) {
                                                    Element elem = (Element) node;
                                                    PayorAccountBean payorAccountBean = new PayorAccountBean();
                                                    // Tags are read within each account element, and an
                                                    // absent tag leaves that setter uncalled, so the
                                                    // field keeps the bean's default.
                                                    try {
                                                        payorAccountBean.setPayer_id(elem.getElementsByTagName("accountID").item(0).getTextContent());
                                                    } catch (Exception ex) {
                                                    }
                                                    try {
                                                        payorAccountBean.setAccount_id(elem.getElementsByTagName("accountName").item(0).getTextContent());
                                                    } catch (Exception ex) {
                                                    }
                                                    try {
                                                        payorAccountBean.setCompany_code(elem.getElementsByTagName("company_code").item(0).getTextContent());
                                                    } catch (Exception ex) {
                                                    }
                                                    try {
                                                        payorAccountBean.setFunction_id(elem.getElementsByTagName("function_id").item(0).getTextContent());
                                                    } catch (Exception ex) {
                                                    }
                                                    try {
                                                        payorAccountBean.setPayment_method(elem.getElementsByTagName("payment_method").item(0).getTextContent());
                                                    } catch (Exception ex) {
                                                    }
                                                    try {
                                                        payorAccountBean.setSupport_account(elem.getElementsByTagName("support_account").item(0).getTextContent());
                                                    } catch (Exception ex) {
                                                    }
                                                    try {
                                                        payorAccountBean.setSupport_company_code(elem.getElementsByTagName("support_company_code").item(0).getTextContent());
                                                    } catch (Exception ex) {
                                                    }
                                                    try {
                                                        payorAccountBean.setStatus(elem.getElementsByTagName("status").item(0).getTextContent());
                                                    } catch (Exception ex) {
                                                    }
                                                    try {
                                                        payorAccountBean.setInputer(elem.getElementsByTagName("inputer").item(0).getTextContent());
                                                    } catch (Exception ex) {
                                                    }
                                                    try {
                                                        payorAccountBean.setAuthoriser(elem.getElementsByTagName("authoriser").item(0).getTextContent());
                                                    } catch (Exception ex) {
                                                    }
                                                    // Every element found is added, even one with no
                                                    // readable tags, so the list length equals the
                                                    // number of payorAccount elements.
                                                    lstPayorAccountBean.add(payorAccountBean);
                                                }
                                            }
                                            // The list is set only when at least one account was
                                            // found; otherwise the list property stays as the bean
                                            // was created.
                                            payerResult.setLstPayorAccountBean(lstPayorAccountBean);
                                        } else {
                                            // Zero accounts is recorded as an error even though
                                            // response code 00 has already been stored, so callers
                                            // see both a 00 code and an APIError.
                                            apiError.setCode(errorApiCode);
                                            apiError.setDesc("No PayorAccountBean");
                                        }
                                    } else {
                                        apiError.setCode(errorApiCode);
                                        apiError.setDesc("No PayorAccountBean");
                                    }
                                    // Logged whenever the 00 branch completes, including the
                                    // zero-account case that set an error.
                                    logger.debug("Get List Payer successful");
                                } else {
                                    // The outer error code had to be empty or null to get here, so
                                    // the description starts with "#" or "null#". For example,
                                    // "#Record not found" is produced before the API-name suffix.
                                    String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                                    apiError.setCode(errorApiCode);
                                    apiError.setDesc("" + errorCode + "#" + errorDesc);
                                }
                            }
                        }
                    }
                } else {
                    // Reached when the inner status is not OK or the outer error code is present;
                    // the description pairs that code with the outer error description.
                    String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                    apiError.setCode(errorApiCode);
                    apiError.setDesc("" + errorCode + "#" + errorDesc);
                }
            } else {
                // Unlike the request methods, a failed call is logged at error level here, with
                // "::" between errorApiCode and the status.
                logger.error(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());
                apiError.setCode(errorApiCode);
                apiError.setDesc(result.getStatus() + "#" + result.getException());
            }
        } catch (Exception ex) {
            // The stack trace is printed to standard error while the log line gets only the
            // message; the recorded description uses toString, which also names the exception
            // class.
            ex.printStackTrace();
            logger.error(LOCATION + errorApiCode + "::#" + ex.getMessage());
            apiError.setCode(errorApiCode);
            apiError.setDesc(ex.toString());
        }
        payerResult.setError(apiError);
        // Every failure description from this method ends with "#" and the API name, including "No
        // PayorAccountBean".
        if (apiError.getDesc() != null) {
            apiError.setDesc(apiError.getDesc() + "#" + this.getApiName());
        }
        logger.debug(LOCATION + "END");
        return payerResult;
    }

    /**
     * Payee enquiry from getPayeeBody, with the same gating as processPayerEnquiry: OK inner
     * status, empty outer error code, a first enquiry element and response code 00. It then builds
     * one PayeeBean per payee element in the inner body. Apart from the response code, no
     * enquiry-level fields are read.
     */
    public PayeeEnquiryResult processPayeeEnquiry(Header apiHeader, String[] bodyParams, String errorApiCode) {
        PayeeEnquiryResult payeeResult = new PayeeEnquiryResult();
        APIError apiError = payeeResult.getError();
        String LOCATION = this.getApiName() + "#" + apiHeader.getUserID() + ":";

        try {
            ApiClientResult result = this.preCall("JAVA", apiHeader, bodyParams, getPayeeBody);

            if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
                Document doc = XMLUtils.stringToDocument(result.getResult());
                String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
                resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
                Document bodyDoc = XMLUtils.stringToDocument(resultBody);
                // PARSE
                String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
                String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
                if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
                    NodeList entries1 = bodyDoc.getElementsByTagName("enquiry");
                    if (entries1 != null) {
                        int num1 = entries1.getLength();
                        if (num1 > 0) {
                            Node node1 = entries1.item(0);
                            if (node1.getNodeType() == Node.ELEMENT_NODE) {
                                Element elem1 = (Element) node1;
                                // A missing responseCode leaves "", which is stored as the
                                // response code and then routes to the error branch.
                                String responseCode = "";
                                try {
                                    responseCode = elem1.getElementsByTagName("responseCode").item(0).getTextContent();
                                } catch (Exception ex) {
                                }
                                payeeResult.setResponseCode(responseCode);
                                // The status test repeats one already passed, so "00" in the
                                // response code is what selects the list-building path.
                                if ("OK".equals(status) && "00".equals(responseCode)) {
                                    List<PayeeBean> lstPayeeBean = new ArrayList<>();
                                    // payee elements are gathered across the whole inner body in
                                    // document order, not only under the enquiry element.
                                    NodeList entries = bodyDoc.getElementsByTagName("payee");
                                    if (entries != null) {
                                        int num = entries.getLength();
                                        if (num > 0) {
                                            for (int i = 0; i < num; i++) {
                                                Node node = entries.item(i);
                                                if (node.getNodeType() == Node.ELEMENT_NODE) {
                                                    Element elem = (Element) node;
                                                    PayeeBean payeeBean = new PayeeBean();
                                                    // Each tag is read from the first descendant of that
                                                    // name inside the payee element; a missing one only
                                                    // skips its setter.
                                                    try {
                                                        payeeBean.setPayee_id(elem.getElementsByTagName("payee_id").item(0).getTextContent());
                                                    } catch (Exception ex) {
                                                    }
                                                    try {
                                                        payeeBean.setCustome_name(elem.getElementsByTagName("custome_name").item(0).getTextContent());
                                                    } catch (Exception ex) {
                                                    }
                                                    try {
                                                        payeeBean.setPayer_id(elem.getElementsByTagName("payer_id").item(0).getTextContent());
                                                    } catch (Exception ex) {
                                                    }
                                                    try {
                                                        payeeBean.setAccount_id(elem.getElementsByTagName("account_id").item(0).getTextContent());
                                                    } catch (Exception ex) {
                                                    }
                                                    try {
                                                        payeeBean.setAccount_name(elem.getElementsByTagName("account_name").item(0).getTextContent());
                                                    } catch (Exception ex) {
                                                    }
                                                    try {
                                                        payeeBean.setBank_id(elem.getElementsByTagName("bank_id").item(0).getTextContent());
                                                    } catch (Exception ex) {
                                                    }
                                                    try {
                                                        payeeBean.setBank_name(elem.getElementsByTagName("bank_name").item(0).getTextContent());
                                                    } catch (Exception ex) {
                                                    }
                                                    try {
                                                        payeeBean.setCurrency(elem.getElementsByTagName("currency").item(0).getTextContent());
                                                    } catch (Exception ex) {
                                                    }
                                                    try {
                                                        payeeBean.setCompany_code(elem.getElementsByTagName("company_code").item(0).getTextContent());
                                                    } catch (Exception ex) {
                                                    }
                                                    try {
                                                        // status here belongs to the payee element, not the
                                                        // body-level status.
                                                        payeeBean.setStatus(elem.getElementsByTagName("status").item(0).getTextContent());
                                                    } catch (Exception ex) {
                                                    }
                                                    try {
                                                        payeeBean.setInputer(elem.getElementsByTagName("inputer").item(0).getTextContent());
                                                    } catch (Exception ex) {
                                                    }
                                                    try {
                                                        payeeBean.setAuthoriser(elem.getElementsByTagName("authoriser").item(0).getTextContent());
                                                    } catch (Exception ex) {
                                                    }
                                                    // Each payee element yields one entry, so the list
                                                    // length matches the number of payee elements.
                                                    lstPayeeBean.add(payeeBean);
                                                }
                                            }
                                            // The list is assigned only when at least one payee
                                            // was found.
                                            payeeResult.setLstPayeeBean(lstPayeeBean);
                                        } else {
                                            // Zero payee elements is recorded as an error with the
                                            // description "No PayorAccountBean", while the stored
                                            // response code stays 00.
                                            apiError.setCode(errorApiCode);
                                            apiError.setDesc("No PayorAccountBean");
                                        }
                                    } else {
                                        apiError.setCode(errorApiCode);
                                        apiError.setDesc("No PayorAccountBean");
                                    }
                                    logger.debug("Get List Payee successful");
                                } else {
                                    // The outer error code is empty or null on this path, so the
                                    // description begins with "#" or "null#" before the outer
                                    // error description.
                                    String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                                    apiError.setCode(errorApiCode);
                                    apiError.setDesc("" + errorCode + "#" + errorDesc);
                                }
                            }
                        }
                    }
                } else {
                    String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                    apiError.setCode(errorApiCode);
                    apiError.setDesc("" + errorCode + "#" + errorDesc);
                }
            } else {
                // A failed call is logged at error level and recorded as status and exception
                // joined by "#".
                logger.error(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());
                apiError.setCode(errorApiCode);
                apiError.setDesc(result.getStatus() + "#" + result.getException());
            }
        } catch (Exception ex) {
            // Any exception, including one from unZip or parsing, ends here and is recorded with
            // errorApiCode.
            ex.printStackTrace();
            logger.error(LOCATION + errorApiCode + "::#" + ex.getMessage());
            apiError.setCode(errorApiCode);
            apiError.setDesc(ex.toString());
        }
        payeeResult.setError(apiError);
        // The API name is appended once to whichever failure description was set.
        if (apiError.getDesc() != null) {
            apiError.setDesc(apiError.getDesc() + "#" + this.getApiName());
        }
        logger.debug(LOCATION + "END");
        return payeeResult;
    }

    /**
     * Payee-list enquiry whose parsing, gating and result are identical to processPayeeEnquiry;
     * only the template, getPayeeListBody, differs.
     */
    public PayeeEnquiryResult processPayeeListEnquiry(Header apiHeader, String[] bodyParams, String errorApiCode) {
        PayeeEnquiryResult payeeResult = new PayeeEnquiryResult();
        APIError apiError = payeeResult.getError();
        String LOCATION = this.getApiName() + "#" + apiHeader.getUserID() + ":";

        try {
            // The header is passed with whatever request type the caller set, as in the other
            // enquiries.
            ApiClientResult result = this.preCall("JAVA", apiHeader, bodyParams, getPayeeListBody);

            if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
                Document doc = XMLUtils.stringToDocument(result.getResult());
                String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
                resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
                Document bodyDoc = XMLUtils.stringToDocument(resultBody);
                // PARSE
                String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
                String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
                if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
                    // Only the first enquiry element supplies the response code; without one, the
                    // method returns with no response code and no error set here.
                    NodeList entries1 = bodyDoc.getElementsByTagName("enquiry");
                    if (entries1 != null) {
                        int num1 = entries1.getLength();
                        if (num1 > 0) {
                            Node node1 = entries1.item(0);
                            if (node1.getNodeType() == Node.ELEMENT_NODE) {
                                Element elem1 = (Element) node1;
                                String responseCode = "";
                                try {
                                    responseCode = elem1.getElementsByTagName("responseCode").item(0).getTextContent();
                                } catch (Exception ex) {
                                }
                                payeeResult.setResponseCode(responseCode);
                                // Only a response code of exactly "00" builds the list; any other
                                // value, including "" from a missing tag, becomes an error built
                                // from the outer error fields.
                                if ("OK".equals(status) && "00".equals(responseCode)) {
                                    List<PayeeBean> lstPayeeBean = new ArrayList<>();
                                    // Every payee element in the inner body is included, whatever
                                    // its position relative to the enquiry element.
                                    NodeList entries = bodyDoc.getElementsByTagName("payee");
                                    if (entries != null) {
                                        int num = entries.getLength();
                                        if (num > 0) {
                                            for (int i = 0; i < num; i++) {
                                                Node node = entries.item(i);
                                                if (node.getNodeType() == Node.ELEMENT_NODE) {
                                                    Element elem = (Element) node;
                                                    PayeeBean payeeBean = new PayeeBean();
                                                    // Each field is isolated in its own try, so one
                                                    // absent tag does not stop the remaining fields from
                                                    // being read.
                                                    try {
                                                        payeeBean.setPayee_id(elem.getElementsByTagName("payee_id").item(0).getTextContent());
                                                    } catch (Exception ex) {
                                                    }
                                                    try {
                                                        payeeBean.setCustome_name(elem.getElementsByTagName("custome_name").item(0).getTextContent());
                                                    } catch (Exception ex) {
                                                    }
                                                    try {
                                                        payeeBean.setPayer_id(elem.getElementsByTagName("payer_id").item(0).getTextContent());
                                                    } catch (Exception ex) {
                                                    }
                                                    try {
                                                        payeeBean.setAccount_id(elem.getElementsByTagName("account_id").item(0).getTextContent());
                                                    } catch (Exception ex) {
                                                    }
                                                    try {
                                                        payeeBean.setAccount_name(elem.getElementsByTagName("account_name").item(0).getTextContent());
                                                    } catch (Exception ex) {
                                                    }
                                                    try {
                                                        payeeBean.setBank_id(elem.getElementsByTagName("bank_id").item(0).getTextContent());
                                                    } catch (Exception ex) {
                                                    }
                                                    try {
                                                        payeeBean.setBank_name(elem.getElementsByTagName("bank_name").item(0).getTextContent());
                                                    } catch (Exception ex) {
                                                    }
                                                    try {
                                                        payeeBean.setCurrency(elem.getElementsByTagName("currency").item(0).getTextContent());
                                                    } catch (Exception ex) {
                                                    }
                                                    try {
                                                        payeeBean.setCompany_code(elem.getElementsByTagName("company_code").item(0).getTextContent());
                                                    } catch (Exception ex) {
                                                    }
                                                    try {
                                                        payeeBean.setStatus(elem.getElementsByTagName("status").item(0).getTextContent());
                                                    } catch (Exception ex) {
                                                    }
                                                    try {
                                                        payeeBean.setInputer(elem.getElementsByTagName("inputer").item(0).getTextContent());
                                                    } catch (Exception ex) {
                                                    }
                                                    try {
                                                        payeeBean.setAuthoriser(elem.getElementsByTagName("authoriser").item(0).getTextContent());
                                                    } catch (Exception ex) {
                                                    }
                                                    // The bean is added even if none of its tags were
                                                    // found.
                                                    lstPayeeBean.add(payeeBean);
                                                }
                                            }
                                            // Set only for a non-empty result, so with zero payees
                                            // the list stays as the bean was created.
                                            payeeResult.setLstPayeeBean(lstPayeeBean);
                                        } else {
                                            // An empty payee list is recorded as an error while
                                            // the response code remains 00.
                                            apiError.setCode(errorApiCode);
                                            apiError.setDesc("No PayorAccountBean");
                                        }
                                    } else {
                                        apiError.setCode(errorApiCode);
                                        apiError.setDesc("No PayorAccountBean");
                                    }
                                    logger.debug("Get List Payee successful");
                                } else {
                                    // The outer error code is empty or null here, so the
                                    // description starts with "#" or "null#".
                                    String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                                    apiError.setCode(errorApiCode);
                                    apiError.setDesc("" + errorCode + "#" + errorDesc);
                                }
                            }
                        }
                    }
                } else {
                    String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                    apiError.setCode(errorApiCode);
                    apiError.setDesc("" + errorCode + "#" + errorDesc);
                }
            } else {
                // A non-SUCCESS status or a null reply is logged at error level before being
                // recorded.
                logger.error(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());
                apiError.setCode(errorApiCode);
                apiError.setDesc(result.getStatus() + "#" + result.getException());
            }
        } catch (Exception ex) {
            // Parse, unZip and call exceptions are all reduced to errorApiCode plus the
            // exception's toString.
            ex.printStackTrace();
            logger.error(LOCATION + errorApiCode + "::#" + ex.getMessage());
            apiError.setCode(errorApiCode);
            apiError.setDesc(ex.toString());
        }
        payeeResult.setError(apiError);
        // The final "#" and API name are appended only when a failure description was set above.
        if (apiError.getDesc() != null) {
            apiError.setDesc(apiError.getDesc() + "#" + this.getApiName());
        }
        logger.debug(LOCATION + "END");
        return payeeResult;
    }
}
