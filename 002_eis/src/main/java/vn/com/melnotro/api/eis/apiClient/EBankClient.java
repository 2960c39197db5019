/*
 * Runs remote eBank operations and maps each XML reply onto a result bean. Seven of the eight
 * methods share one path: they mark the caller's Header as a REQUEST, send a stored template with
 * the caller's parameters through preCall, parse the XML envelope, unzip its body text and wrap it
 * in a body element. They then check the body status, the envelope error code and a responseCode,
 * where only "00" counts as success. Fields are copied into the result only on that success path;
 * otherwise the caller's error code is recorded with a '#'-joined description. Every method then
 * appends the API name to any description that was set. The JSON variant skips the Header and the
 * unzipping and reads the envelope directly.
 */
package vn.com.melnotro.api.eis.apiClient;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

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

import vn.com.melnotro.api.eis.beans.ChangePassEbankResult;
import vn.com.melnotro.api.eis.beans.EBankResult;
import vn.com.melnotro.api.eis.beans.LockOrUnLockResult;

/**
 * Client whose methods each send one request body (a template, or the caller's JSON) through the
 * inherited preCall or preCallJson and map the XML reply onto a result bean. Failures in the
 * remote step never escape as exceptions. They are reported through the result's error, so
 * callers must inspect getError() rather than catch.
 */
@Component
@NoArgsConstructor
@Data
@ToString
public class EBankClient extends APIClient {

    /**
     * One logger is shared by all instances; each method prefixes its lines with a LOCATION string
     * built for that call.
     */
    private static SeabLogger logger = SeabLogger.getLogger(EBankClient.class);

    private String inputRegEbankBody;
    private String inputRegEbankBody_3;
    private String editRegEbankBody;
    private String authRegEbankBody;
    private String getEbankInforBody;
    private String unlockEbankUserBody;
    private String lockEbankUserBody;
    private String changePassEbankBody;
    
    
    /**
     * Sends the registration-entry template and, when the responseCode is "00", returns that code
     * and the ebankID from the unzipped body. The Header must not be null: its user ID is read
     * before the try, so a null header throws out of the method instead of becoming an error.
     * Every failure branch records errorApiCode as the code, so callers tell failure kinds apart
     * only by the description.
     */
    public EBankResult inputRegEbank(Header apiHeader_, String [] bodyParams, String errorApiCode) {
        // Log prefix of the form apiName#userID:, used by the BEGIN and END lines and by the
        // failure logs.
        final String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
        logger.debug(LOCATION + " BEGIN");
        EBankResult eBankResult = new EBankResult();
        // The error object belongs to the fresh result and is filled in place; setting it back at
        // the end keeps it attached whichever branch ran.
        APIError apiError = eBankResult.getError();
        try {
            // This changes the caller's own Header object, so a header reused after the call still
            // carries reqType REQUEST.
            apiHeader_.setReqType("REQUEST");
            ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, inputRegEbankBody);
            // Parsing starts only on a SUCCESS status with a non-null payload; any other outcome
            // goes to the transport-failure branch below.
            if("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
                Document doc =  XMLUtils.stringToDocument(result.getResult());
                // The envelope body is read as text because it holds the zipped payload rather
                // than XML elements.
                String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
                // StringEncoder.unZip turns the text back into XML fragments; wrapping them in a
                // body element gives them a single root so they parse as one document, which is
                // why the later XPaths start at /body.
                resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
                Document bodyDoc =  XMLUtils.stringToDocument(resultBody);
                // The error code lives in the outer envelope, not in the unzipped body, so it is
                // read from doc while status comes from bodyDoc.
                String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
                String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
                // Success needs both an OK body status and an empty envelope error code;
                // StringUtils.isEmpty treats null and "" alike, so a missing error element counts
                // as no error.
                if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
                    String responseCode = XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/responseCode/text()");
                    // An OK reply with no responseCode still fails; the description reuses the
                    // envelope's error code and desc, although the error code was just found
                    // empty.
                    if(StringUtils.isEmpty(responseCode)) {
                        String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                        apiError.setCode(errorApiCode);
                        apiError.setDesc(errorCode + "#" + errorDesc);
                    } else if(!"00".equals(responseCode)) {
                        apiError.setCode(errorApiCode);
                        apiError.setDesc(responseCode);
                    }else{
                        // ebankID is filled only on this path, so callers should read it only when
                        // no failure branch ran.
                        eBankResult.setResponseCode(responseCode);
                        eBankResult.setEbankID(XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/ebankID/text()"));
                    }
                } else {
                    // Reached when the body status is not OK or the envelope has an error code.
                    // The description is errorCode#errorDesc, so code E1 with desc "timeout" gives
                    // "E1#timeout".
                    String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                    apiError.setCode(errorApiCode);
                    apiError.setDesc(errorCode + "#" + errorDesc);
                }
            } else {
                // Transport-level failure: nothing is parsed, and the description joins the status
                // and the exception text that preCall returned.
                apiError.setCode(errorApiCode);
                apiError.setDesc(result.getStatus() + "#" + result.getException());
                logger.debug(LOCATION + errorApiCode + "#" + result.getStatus() + "#" + result.getException());
            }
        } catch (Exception e) {
            logger.error(LOCATION, e);
            apiError.setCode(errorApiCode);
            apiError.setDesc(e.toString());
        }
        eBankResult.setError(apiError);
        // Appended once, after every branch, and only when the description is non-null; with the
        // "05" example the final description is "05#" followed by getApiName().
        if(apiError.getDesc() != null)
            apiError.setDesc(apiError.getDesc() + "#" + getApiName());
        logger.debug(LOCATION + "END");
        return eBankResult;
    }
    
    /**
     * Variant that sends the caller's JSON body through preCallJson, keyed only by reqId, with no
     * Header. The reply body is read as plain XML under /seabRes/body without unzipping. Error
     * codes differ from the other methods: the server's code on a non-OK reply, "998" on a failed
     * call, and errorApiCode only for a missing or non-"00" responseCode or an exception.
     */
    public EBankResult inputRegEbank_3(String requestBody, String errorApiCode, String reqId) {
    	// There is no Header here, so the log prefix identifies the call by the request id, joined
    	// with a hyphen.
    	final String LOCATION = getApiName() + "#" + reqId + "-";
        logger.debug(LOCATION + " BEGIN");
        EBankResult eBankResult = new EBankResult();
        APIError apiError = eBankResult.getError();
        try {
            // No Header is touched, unlike in the other methods, so reqType is never set for this
            // call.
            ApiClientResult result = preCallJson(requestBody, reqId);
            if("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
            	System.out.println("result.getResult(): " + result.getResult());
                Document doc =  XMLUtils.stringToDocument(result.getResult());
                // Status and error code both come from the envelope, because this reply carries
                // plain XML under /seabRes/body rather than zipped text.
                String status = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/status/text()");
                String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
                if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
                    String responseCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/transaction/responseCode/text()");
                    // As in the other methods, an OK reply without a responseCode fails, with a
                    // description built from the envelope's error fields.
                    if(StringUtils.isEmpty(responseCode)) {
                        String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                        apiError.setCode(errorApiCode);
                        apiError.setDesc(errorCode + "#" + errorDesc);
                    } else if(!"00".equals(responseCode)) {
                        apiError.setCode(errorApiCode);
                        // Adds the reply's responseDesc to the description, for example "05#"
                        // followed by the desc text, whereas the unzipping methods keep only the
                        // code.
                        apiError.setDesc(responseCode + "#" + XMLUtils.getStringValueByXpath(doc, "/seabRes/body/transaction/responseDesc/text()"));
                        
                    }else{
                    	// Read from the envelope path directly; the element name ebankID matches
                    	// the one used by inputRegEbank.
                    	String ebankId = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/transaction/ebankID/text()");
                        eBankResult.setEbankID(ebankId);
                        
                        eBankResult.setResponseCode(responseCode);
                    }
                } else {
                    String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                    // The code here is taken from the reply rather than from errorApiCode, so it
                    // is whatever /seabRes/error/code held, which can be empty when only the
                    // status was not OK.
                    apiError.setCode(errorCode);
                    apiError.setDesc(errorCode + "#" + errorDesc);
                }
            } else {
            	// Nothing is logged on this branch; the status and the exception reach the caller
            	// only through the description.
            	apiError.setCode("998");
                apiError.setDesc(result.getStatus() + "#" + result.getException());
            }
        } catch (Exception e) {
            logger.error(LOCATION, e);
            apiError.setCode(errorApiCode);
            apiError.setDesc(e.toString());
        }
        eBankResult.setError(apiError);
        // The same API-name suffix rule as in the other methods applies to every error set above.
        if(apiError.getDesc() != null)
            apiError.setDesc(apiError.getDesc() + "#" + getApiName());
        logger.debug(LOCATION + "END");
        return eBankResult;
    }
    
    /**
     * Same flow as inputRegEbank but sends the edit template. On "00" it returns the responseCode
     * and an ID read from /body/transaction/EbankID. XPath names are case-sensitive, so this
     * element name is not the ebankID read by the registration methods.
     */
    public EBankResult editRegEbank(Header apiHeader_, String [] bodyParams, String errorApiCode) {
        // The Header is dereferenced here, outside the try, so it must be non-null.
        final String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
        logger.debug(LOCATION + " BEGIN");
        EBankResult eBankResult = new EBankResult();
        APIError apiError = eBankResult.getError();
        try {
            // Sets reqType on the caller's Header before the template is sent.
            apiHeader_.setReqType("REQUEST");
            ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, editRegEbankBody);
            if("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
                Document doc =  XMLUtils.stringToDocument(result.getResult());
                String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
                // The zipped body text is restored and given a body root so the /body XPaths below
                // can match.
                resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
                Document bodyDoc =  XMLUtils.stringToDocument(resultBody);
                String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
                String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
                // Body status and envelope error code must both pass before responseCode is
                // examined.
                if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
                    String responseCode = XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/responseCode/text()");
                    if(StringUtils.isEmpty(responseCode)) {
                        String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                        apiError.setCode(errorApiCode);
                        apiError.setDesc(errorCode + "#" + errorDesc);
                    } else if(!"00".equals(responseCode)) {
                        apiError.setCode(errorApiCode);
                        // A non-"00" code becomes the description unchanged; the suffix step later
                        // adds the API name.
                        apiError.setDesc(responseCode);
                    }else{
                        eBankResult.setResponseCode(responseCode);
                        // The capital E in EbankID decides which element is read; renaming it
                        // changes what the caller receives.
                        eBankResult.setEbankID(XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/EbankID/text()"));
                    }
                } else {
                    String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                    // Reached when the status is not OK or an envelope error code exists; the code
                    // is always the caller's errorApiCode.
                    apiError.setCode(errorApiCode);
                    apiError.setDesc(errorCode + "#" + errorDesc);
                }
            } else {
                apiError.setCode(errorApiCode);
                apiError.setDesc(result.getStatus() + "#" + result.getException());
                logger.debug(LOCATION + errorApiCode + "#" + result.getStatus() + "#" + result.getException());
            }
        } catch (Exception e) {
            // Any exception inside the try, including a malformed or unzippable reply, is logged
            // with its stack trace and returned as errorApiCode.
            logger.error(LOCATION, e);
            apiError.setCode(errorApiCode);
            apiError.setDesc(e.toString());
        }
        eBankResult.setError(apiError);
        if(apiError.getDesc() != null)
            apiError.setDesc(apiError.getDesc() + "#" + getApiName());
        logger.debug(LOCATION + "END");
        return eBankResult;
    }

    /**
     * Sends the authorisation template and maps its reply exactly as editRegEbank does, including
     * the EbankID element name; only the template field differs.
     */
    public EBankResult authRegEbank(Header apiHeader_, String [] bodyParams, String errorApiCode) {
        final String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
        logger.debug(LOCATION + " BEGIN");
        EBankResult eBankResult = new EBankResult();
        APIError apiError = eBankResult.getError();
        try {
            // Mutates the caller's Header, as every Header-based method here does.
            apiHeader_.setReqType("REQUEST");
            ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, authRegEbankBody);
            if("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
                Document doc =  XMLUtils.stringToDocument(result.getResult());
                String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
                resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
                Document bodyDoc =  XMLUtils.stringToDocument(resultBody);
                String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
                String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
                // The transport check and the status check must both pass before responseCode is
                // read.
                if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
                    String responseCode = XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/responseCode/text()");
                    if(StringUtils.isEmpty(responseCode)) {
                        String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                        apiError.setCode(errorApiCode);
                        apiError.setDesc(errorCode + "#" + errorDesc);
                    } else if(!"00".equals(responseCode)) {
                        apiError.setCode(errorApiCode);
                        apiError.setDesc(responseCode);
                    }else{
                        eBankResult.setResponseCode(responseCode);
                        // Case-sensitive XPath: the reply must name the element EbankID for the ID
                        // to be filled.
                        eBankResult.setEbankID(XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/EbankID/text()"));
                    }
                } else {
                    String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                    apiError.setCode(errorApiCode);
                    apiError.setDesc(errorCode + "#" + errorDesc);
                }
            } else {
                apiError.setCode(errorApiCode);
                // Transport failure: the description is preCall's status joined to its exception
                // text by '#'.
                apiError.setDesc(result.getStatus() + "#" + result.getException());
                logger.debug(LOCATION + errorApiCode + "#" + result.getStatus() + "#" + result.getException());
            }
        } catch (Exception e) {
            logger.error(LOCATION, e);
            apiError.setCode(errorApiCode);
            apiError.setDesc(e.toString());
        }
        eBankResult.setError(apiError);
        // The API name is added only when a description exists, so a successful call gets no
        // suffix.
        if(apiError.getDesc() != null)
            apiError.setDesc(apiError.getDesc() + "#" + getApiName());
        logger.debug(LOCATION + "END");
        return eBankResult;
    }
    
    /**
     * Enquiry call. Its responseCode and data sit under /body/enquiry rather than
     * /body/transaction, and on "00" it copies 24 enquiry fields into the result alongside the
     * responseCode.
     */
    public EBankResult getEbankInfor(Header apiHeader_, String [] bodyParams, String errorApiCode) {
        final String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
        logger.debug(LOCATION + " BEGIN");
        EBankResult eBankResult = new EBankResult();
        APIError apiError = eBankResult.getError();
        try {
            apiHeader_.setReqType("REQUEST");
            // Uses the enquiry template with the caller's parameters, following the same preCall
            // contract as the other methods.
            ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, getEbankInforBody);
            if("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
                Document doc =  XMLUtils.stringToDocument(result.getResult());
                String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
                resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
                Document bodyDoc =  XMLUtils.stringToDocument(resultBody);
                String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
                String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
                if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
                    // A reply that put its data under transaction instead of enquiry would yield
                    // no responseCode here and end in the empty-code failure branch.
                    String responseCode = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/responseCode/text()");
                    if(StringUtils.isEmpty(responseCode)) {
                        String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                        apiError.setCode(errorApiCode);
                        apiError.setDesc(errorCode + "#" + errorDesc);
                    } else if(!"00".equals(responseCode)) {
                        apiError.setCode(errorApiCode);
                        apiError.setDesc(responseCode);
                    }else{
                        // Every field below is copied as text with no conversion, so dates, limits
                        // and account values stay strings in the reply's own format.
                        eBankResult.setResponseCode(responseCode);
                        eBankResult.setCustomerId(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/customerId/text()"));
                        eBankResult.setNationalIssueDate(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/nationalIssueDate/text()"));
                        eBankResult.setNationalIssuePlace(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/nationalIssuePlace/text()"));
                        eBankResult.setHandyNumber(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/handyNumber/text()"));
                        eBankResult.setEmail(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/email/text()"));
                        eBankResult.setSector(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/sector/text()"));
                        eBankResult.setAddress(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/address/text()"));
                        eBankResult.setStartDate(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/startDate/text()"));
                        eBankResult.setEndDate(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/endDate/text()"));
                        eBankResult.setServiceId(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/serviceId/text()"));
                        eBankResult.setAuthenticationType(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/authenticationType/text()"));
                        eBankResult.setServicePackage(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/servicePackage/text()"));
                        eBankResult.setServiceStatus(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/serviceStatus/text()"));
                        eBankResult.setUserFunction(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/userFunction/text()"));
                        eBankResult.setTransLimit(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/transLimit/text()"));
                        eBankResult.setMainCurrAcc(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/mainCurrAcc/text()"));
                        eBankResult.setPromotionId(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/promotionId/text()"));
                        eBankResult.setCampaignId(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/campaignId/text()"));
                        eBankResult.setSalesType(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/salesType/text()"));
                        eBankResult.setSalesId(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/salesId/text()"));
                        eBankResult.setBrokerType(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/brokerType/text()"));
                        eBankResult.setTransSeanetBase(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/transSeanetBase/text()"));
                        eBankResult.setTransSeanetPro(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/transSeanetPro/text()"));
                        // Any element missing from the reply leaves its field with whatever the
                        // XPath helper returns for no match; no field is checked for presence.
                        eBankResult.setCoCode(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/coCode/text()"));
                    }
                } else {
                    String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                    apiError.setCode(errorApiCode);
                    // On a non-OK status or an envelope error, none of the enquiry fields is read.
                    apiError.setDesc(errorCode + "#" + errorDesc);
                }
            } else {
                apiError.setCode(errorApiCode);
                apiError.setDesc(result.getStatus() + "#" + result.getException());
                logger.debug(LOCATION + errorApiCode + "#" + result.getStatus() + "#" + result.getException());
            }
        } catch (Exception e) {
            // An exception thrown partway through the copy still reaches this handler, so the
            // result can then hold some enquiry fields together with an error.
            logger.error(LOCATION, e);
            apiError.setCode(errorApiCode);
            apiError.setDesc(e.toString());
        }
        eBankResult.setError(apiError);
        if(apiError.getDesc() != null)
            apiError.setDesc(apiError.getDesc() + "#" + getApiName());
        logger.debug(LOCATION + "END");
        return eBankResult;
    }
    
    /**
     * Sends the lock template; on "00" it returns the responseCode and the transaction's status
     * element. It shares its result type with unlockEbankUser, so which action ran is known only
     * from the method the caller chose.
     */
    public LockOrUnLockResult lockEbankUser(Header apiHeader_, String [] bodyParams, String errorApiCode) {
        final String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
        logger.debug(LOCATION + " BEGIN");
        LockOrUnLockResult lockEbankUser = new LockOrUnLockResult();
        APIError apiError = lockEbankUser.getError();
        try {
            apiHeader_.setReqType("REQUEST");
            // Only the template differs from unlockEbankUser; the parameters and the Header
            // handling are the same.
            ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, lockEbankUserBody);
            if("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
                Document doc =  XMLUtils.stringToDocument(result.getResult());
                String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
                resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
                Document bodyDoc =  XMLUtils.stringToDocument(resultBody);
                String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
                String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
                if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
                    // Lock and unlock read their responseCode under transaction, as the
                    // registration methods do.
                    String responseCode = XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/responseCode/text()");
                    if(StringUtils.isEmpty(responseCode)) {
                        String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                        apiError.setCode(errorApiCode);
                        apiError.setDesc(errorCode + "#" + errorDesc);
                    } else if(!"00".equals(responseCode)) {
                        apiError.setCode(errorApiCode);
                        apiError.setDesc(responseCode);
                    }else{
                        lockEbankUser.setResponseCode(responseCode);
                        // This status is the transaction's own element, separate from the
                        // body-level status checked earlier.
                        lockEbankUser.setStatus(XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/status/text()"));
                    }
                } else {
                    String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                    apiError.setCode(errorApiCode);
                    apiError.setDesc(errorCode + "#" + errorDesc);
                }
            } else {
                apiError.setCode(errorApiCode);
                apiError.setDesc(result.getStatus() + "#" + result.getException());
                // Transport failures are logged at debug level with the caller's error code before
                // returning.
                logger.debug(LOCATION + errorApiCode + "#" + result.getStatus() + "#" + result.getException());
            }
        } catch (Exception e) {
            logger.error(LOCATION, e);
            apiError.setCode(errorApiCode);
            apiError.setDesc(e.toString());
        }
        lockEbankUser.setError(apiError);
        if(apiError.getDesc() != null)
            apiError.setDesc(apiError.getDesc() + "#" + getApiName());
        logger.debug(LOCATION + "END");
        return lockEbankUser;
    }
    
    /**
     * Mirror of lockEbankUser that sends the unlock template and maps the same two fields on
     * success.
     */
    public LockOrUnLockResult unlockEbankUser(Header apiHeader_, String [] bodyParams, String errorApiCode) {
        final String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
        logger.debug(LOCATION + " BEGIN");
        LockOrUnLockResult unlockEbankUser = new LockOrUnLockResult();
        APIError apiError = unlockEbankUser.getError();
        try {
            apiHeader_.setReqType("REQUEST");
            // The request body is the unlock template filled with bodyParams by preCall.
            ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, unlockEbankUserBody);
            if("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
                Document doc =  XMLUtils.stringToDocument(result.getResult());
                String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
                resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
                Document bodyDoc =  XMLUtils.stringToDocument(resultBody);
                String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
                String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
                if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
                    String responseCode = XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/responseCode/text()");
                    if(StringUtils.isEmpty(responseCode)) {
                        String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                        apiError.setCode(errorApiCode);
                        apiError.setDesc(errorCode + "#" + errorDesc);
                    } else if(!"00".equals(responseCode)) {
                        apiError.setCode(errorApiCode);
                        // A non-"00" code is returned as the bare description, so for example "05"
                        // ends as "05#" plus the API name.
                        apiError.setDesc(responseCode);
                    }else{
                        unlockEbankUser.setResponseCode(responseCode);
                        // The transaction status is filled only on the "00" path.
                        unlockEbankUser.setStatus(XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/status/text()"));
                    }
                } else {
                    String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                    apiError.setCode(errorApiCode);
                    apiError.setDesc(errorCode + "#" + errorDesc);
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
        unlockEbankUser.setError(apiError);
        // The suffix is applied after the error is set back on the result, which works because it
        // is the same object the result holds.
        if(apiError.getDesc() != null)
            apiError.setDesc(apiError.getDesc() + "#" + getApiName());
        logger.debug(LOCATION + "END");
        return unlockEbankUser;
    }
    
    /**
     * Sends the password-change template; on "00" it returns the responseCode and the
     * transaction's responseDetail.
     */
    public ChangePassEbankResult changePassEbank(Header apiHeader_, String [] bodyParams, String errorApiCode) {
        final String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
        logger.debug(LOCATION + " BEGIN");
        ChangePassEbankResult changePassEbank = new ChangePassEbankResult();
        APIError apiError = changePassEbank.getError();
        try {
            apiHeader_.setReqType("REQUEST");
            // The parameters travel in bodyParams through the template, so this method never sees
            // them after the call.
            ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, changePassEbankBody);
            if("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
                Document doc =  XMLUtils.stringToDocument(result.getResult());
                String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
                resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
                Document bodyDoc =  XMLUtils.stringToDocument(resultBody);
                String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
                String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
                if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
                    // A missing responseCode fails even when both the status and the envelope
                    // checks pass.
                    String responseCode = XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/responseCode/text()");
                    if(StringUtils.isEmpty(responseCode)) {
                        String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                        apiError.setCode(errorApiCode);
                        apiError.setDesc(errorCode + "#" + errorDesc);
                    } else if(!"00".equals(responseCode)) {
                        apiError.setCode(errorApiCode);
                        apiError.setDesc(responseCode);
                    }else{
                        changePassEbank.setResponseCode(responseCode);
                        // responseDetail is read only on success; on failure the caller gets the
                        // code and the description only.
                        changePassEbank.setResponseDetail(XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/responseDetail/text()"));
                    }
                } else {
                    String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                    apiError.setCode(errorApiCode);
                    // Envelope or status failure: the description is the server's code and desc
                    // joined by '#'.
                    apiError.setDesc(errorCode + "#" + errorDesc);
                }
            } else {
                apiError.setCode(errorApiCode);
                apiError.setDesc(result.getStatus() + "#" + result.getException());
                logger.debug(LOCATION + errorApiCode + "#" + result.getStatus() + "#" + result.getException());
            }
        } catch (Exception e) {
            // Exceptions are logged with the location prefix and returned as errorApiCode with the
            // exception's toString as the description.
            logger.error(LOCATION, e);
            apiError.setCode(errorApiCode);
            apiError.setDesc(e.toString());
        }
        changePassEbank.setError(apiError);
        // The final step matches the other methods: a non-null description gains "#" and the API
        // name before the result is returned.
        if(apiError.getDesc() != null)
            apiError.setDesc(apiError.getDesc() + "#" + getApiName());
        logger.debug(LOCATION + "END");
        return changePassEbank;
    }
}
