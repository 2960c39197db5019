/*
 * Calls a backend card-enquiry service through the inherited preCall and turns its XML reply into
 * a CardEnquiryResult, setting an error and an ErrorCodeNapas value on any failure. Each of the
 * three public methods sends its own request body field and then runs the same pipeline: check the
 * transport result, parse the outer XML, unzip and parse the inner body, check status and error
 * code, and copy the enquiry fields. It then requires product status R, card status 14, an
 * unexpired MM/yy date and a card name of only letters, digits and spaces. The first failing step
 * fills apiError, sets its code and returns, and only a reply that passes every step gets 00.
 */
package vn.com.melnotro.api.eis.apiClient;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;
import org.w3c.dom.Document;

import lombok.Data;
import melnotro.ms.client.common.APIClient;
import melnotro.ms.client.common.APIError;
import melnotro.ms.client.common.ApiClientResult;
import melnotro.ms.client.common.Header;
import melnotro.ms.client.common.SeabLogger;
import melnotro.ms.client.common.StringEncoder;
import melnotro.ms.client.common.XMLUtils;

import vn.com.melnotro.api.eis.cardenquiry.beans.CardEnquiryResult;

@Component
@Data
public class CardEnquiryVisaClient extends APIClient {
    
    private SeabLogger logger = SeabLogger.getLogger(CardEnquiryVisaClient.class);
    private String getTokenCardBody;
    private String getCardInfoBody;
    private String genTokenCardBody;
    
    /**
     * Used with Matcher.matches, so the whole name must be one or more ASCII letters, digits or
     * spaces, and the ^ anchor adds nothing. "CARD HOLDER 1" passes, while "CARD-HOLDER" and an
     * empty name fail.
     */
    private static String CARD_NAME_PATTERN = "^[a-zA-Z0-9 ]+";
    /**
     * Month and two-digit year, the shape of expireMonth and expireYear joined by a slash. Parsing
     * gives the first day of that month, so expiry checks compare whole months.
     */
    private static String DATE_PATTERN_FORMAT = "MM/yy";

    /**
     * Fetches token card data with getTokenCardBody and validates it. errorApiCode becomes the
     * code of every error this method reports, while ErrorCodeNapas tells the caller which step
     * failed.
     */
    public CardEnquiryResult getTokenCard(Header apiHeader_, String[] bodyParams, String errorApiCode) {
        ApiClientResult result;
        Document doc;
        Document bodyDoc;
        String resultBody;
        // Computed before the try block, so a null apiHeader_ throws a NullPointerException out of
        // the method instead of producing an error result.
        String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
        logger.debug(LOCATION + "BEGIN");
        CardEnquiryResult enqGetTokenCard = new CardEnquiryResult();
        // The APIError held by the new result is filled in place and set back on every exit path,
        // so the caller always reads the outcome through getError.
        APIError apiError = enqGetTokenCard.getError();
        try {
            // "NET" and the body template go to the inherited preCall. A status other than SUCCESS
            // or a null payload stops here with 06, before any XML is parsed.
            result = preCall("NET", apiHeader_, bodyParams, getTokenCardBody);
            if ((!"SUCCESS".equals(result.getStatus())) || (result.getResult() == null)) {
                logger.error(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());
                apiError.setCode(errorApiCode);
                apiError.setDesc(result.getStatus() + "#" + result.getException() + "#" + getApiName());
                enqGetTokenCard.setErrorCodeNapas("06");
                enqGetTokenCard.setError(apiError);
                return enqGetTokenCard;
            }

            // The reply's /seabRes/body text is compressed. After StringEncoder.unZip it is
            // wrapped in a body element, so the inner fragment has a single root and the XPaths
            // below can start at /body.
            doc = XMLUtils.stringToDocument(result.getResult());
            resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
            resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
            logger.debug("Result Body:" + resultBody, new String[]{"tokenCard"});
            bodyDoc = XMLUtils.stringToDocument(resultBody);
            // Status comes from the unzipped body but the error code comes from the outer
            // envelope. Status must be exactly OK and the code null or empty; otherwise the method
            // returns 14 with the envelope's code and description.
            String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
            String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
            if (!("OK".equals(status)) || !(StringUtils.isEmpty(errorCode))) {
                String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                apiError.setCode(errorApiCode);
                apiError.setDesc(errorCode + "#" + errorDesc + "#" + getApiName());
                enqGetTokenCard.setErrorCodeNapas("14");
                enqGetTokenCard.setError(apiError);
                return enqGetTokenCard;
            }
            enqGetTokenCard.setStatus(status);
            // Every enquiry field is copied before any check, so even a result rejected below
            // carries the values that caused the rejection.
            enqGetTokenCard.setTokenCard(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/tokenCard/text()"));
            enqGetTokenCard.setCustomerID(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/customerID/text()"));
            enqGetTokenCard.setAccountNo(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/accountNo/text()"));
            enqGetTokenCard.setProduct(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/product/text()"));
            enqGetTokenCard.setCardName(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/cardName/text()"));
            enqGetTokenCard.setIssueMonth(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/issueMonth/text()"));
            enqGetTokenCard.setIssueYear(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/issueYear/text()"));
            enqGetTokenCard.setExpireMonth(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/expireMonth/text()"));
            enqGetTokenCard.setExpireYear(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/expireYear/text()"));
            enqGetTokenCard.setCardStatus(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/cardStatus/text()"));
            enqGetTokenCard.setCardStatusName(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/cardStatusName/text()"));
            enqGetTokenCard.setProductStatus(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/productStatus/text()"));
            enqGetTokenCard.setProductStatusName(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/productStatusName/text()"));
            enqGetTokenCard.setAltAcctId(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/altAcctId/text()"));
            // Both values are required: product status R and card status 14. Any other pair,
            // including a missing value, returns 06 with both values in the description.
            if (!"R".equals(enqGetTokenCard.getProductStatus()) || !"14".equals(enqGetTokenCard.getCardStatus())) {
                apiError.setCode(errorApiCode);
                apiError.setDesc("ProductStatus:" + enqGetTokenCard.getProductStatus() + "#CardStatus:"
                        + enqGetTokenCard.getCardStatus() + "#" + getApiName());
                enqGetTokenCard.setErrorCodeNapas("06");
                enqGetTokenCard.setError(apiError);
                return enqGetTokenCard;
            }
            try
            {
                // With expireMonth 03 and expireYear 25 the text is "03/25", which parses to the
                // first of March. Today is formatted and parsed back the same way, so it is cut to
                // its month as well. During that month both dates are equal and the card passes;
                // from the next month on, currentDate is later and the method returns 54.
                final String expireCard = enqGetTokenCard.getExpireMonth() + "/" + enqGetTokenCard.getExpireYear();
                // A new SimpleDateFormat on each call, so no formatter instance is shared between
                // concurrent calls.
                SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_PATTERN_FORMAT);
                Calendar cal = Calendar.getInstance();
             
                String dateNow = dateFormat.format(cal.getTime());
                // The yy pattern places a two-digit year in a century window around the present,
                // so "25" is read as a year in this century.
                Date expireTime = dateFormat.parse(expireCard);
                Date currentDate = dateFormat.parse(dateNow);  
                if (currentDate.compareTo(expireTime) > 0) {
                    apiError.setCode(errorApiCode);
                    apiError.setDesc("CARD_NO EXPIRED TIME. EXPIRED TIME:" + expireCard + "#" + getApiName());
                    enqGetTokenCard.setError(apiError);
                    enqGetTokenCard.setErrorCodeNapas("54");
                    return enqGetTokenCard;
                }
            }catch(Exception e){
                apiError.setCode(errorApiCode);
                apiError.setDesc("Invalid date::" + enqGetTokenCard.getExpireMonth() + "/" +   enqGetTokenCard.getExpireYear() + ".Unparseable: "+e.getMessage() + "#" + getApiName());
                enqGetTokenCard.setError(apiError);
                enqGetTokenCard.setErrorCodeNapas("80");
                return enqGetTokenCard;
            }
            // The name check runs after the expiry check, so an expired card gets 54 even when its
            // name would also fail.
            try{
                   Pattern p = Pattern.compile(CARD_NAME_PATTERN);
                   // Pattern.matcher throws NullPointerException on a null name, and the catch
                   // below turns that into the same 14 as a failed match.
                   Matcher m = p.matcher(enqGetTokenCard.getCardName());
                   if (!m.matches()) {
                        apiError.setCode(errorApiCode);
                        apiError.setDesc("CARD_NAME IS NOT ALLOW SPECIAL CHARACTER#" + enqGetTokenCard.getCardName() + "#" + getApiName());
                        enqGetTokenCard.setErrorCodeNapas("14");
                        enqGetTokenCard.setError(apiError);
                        return enqGetTokenCard;
                   }
                }catch(Exception e){
                    apiError.setCode(errorApiCode);
                    apiError.setDesc("CARD NAME IS NOT ALLOW SPECIAL CHARACTER#" + enqGetTokenCard.getCardName() + ". Detail:"+e.getMessage() + "#" + getApiName());
                    enqGetTokenCard.setErrorCodeNapas("14");
                    enqGetTokenCard.setError(apiError);
                    return enqGetTokenCard;
                }
            // Reached only when every check has passed; 00 is the single success value.
            enqGetTokenCard.setErrorCodeNapas("00");
        } catch (Exception e) {
            // Catches failures in preCall, unzipping or XML parsing, logs the exception text with
            // the location prefix and reports 06.
            logger.error("--->Fail to getTokenCard: {}<---" , new String[]{LOCATION + "#" + e.toString()});
            apiError.setCode(errorApiCode);
            apiError.setDesc(e.toString() + "#" + getApiName());
            enqGetTokenCard.setErrorCodeNapas("06");
            enqGetTokenCard.setError(apiError);
            return enqGetTokenCard;
        }
        // On success apiError goes back exactly as the new CardEnquiryResult held it, since no
        // step above changed it.
        enqGetTokenCard.setError(apiError);
        logger.debug(LOCATION + "END");
        return enqGetTokenCard;
    }
    
    /**
     * Runs the same pipeline as getTokenCard but sends getCardInfoBody. Its checks, codes and
     * error texts match that method, so both return the same codes for the same reply.
     */
    public CardEnquiryResult getCardInfo(Header apiHeader_, String[] bodyParams, String errorApiCode) {
        ApiClientResult result;
        Document doc;
        Document bodyDoc;
        String resultBody;
        String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
        logger.debug(LOCATION + "BEGIN");
        CardEnquiryResult enqGetCardInfo = new CardEnquiryResult();
        APIError apiError = enqGetCardInfo.getError();
        try {
            // Only the request body differs from getTokenCard. A transport status other than
            // SUCCESS or a null payload again gives 06.
            result = preCall("NET", apiHeader_, bodyParams, getCardInfoBody);
            if ((!"SUCCESS".equals(result.getStatus())) || (result.getResult() == null)) {
                logger.error(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());
                apiError.setCode(errorApiCode);
                apiError.setDesc(result.getStatus() + "#" + result.getException() + "#" + getApiName());
                enqGetCardInfo.setErrorCodeNapas("06");
                enqGetCardInfo.setError(apiError);
                return enqGetCardInfo;
            }

            doc = XMLUtils.stringToDocument(result.getResult());
            resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
            // Same unzip-and-wrap step, so the inner fragment becomes one document rooted at body.
            // The debug log uses the same tokenCard tag as the first method.
            resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
            logger.debug("Result Body:" + resultBody, new String[]{"tokenCard"});
            bodyDoc = XMLUtils.stringToDocument(resultBody);
            String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
            String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
            // Reads status from the inner body and the error code from the envelope. A status
            // other than OK or any non-empty code returns 14.
            if (!("OK".equals(status)) || !(StringUtils.isEmpty(errorCode))) {
                String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                apiError.setCode(errorApiCode);
                apiError.setDesc(errorCode + "#" + errorDesc + "#" + getApiName());
                enqGetCardInfo.setErrorCodeNapas("14");
                enqGetCardInfo.setError(apiError);
                return enqGetCardInfo;
            }
            enqGetCardInfo.setStatus(status);
            enqGetCardInfo.setTokenCard(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/tokenCard/text()"));
            enqGetCardInfo.setCustomerID(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/customerID/text()"));
            enqGetCardInfo.setAccountNo(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/accountNo/text()"));
            enqGetCardInfo.setProduct(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/product/text()"));
            enqGetCardInfo.setCardName(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/cardName/text()"));
            enqGetCardInfo.setIssueMonth(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/issueMonth/text()"));
            enqGetCardInfo.setIssueYear(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/issueYear/text()"));
            enqGetCardInfo.setExpireMonth(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/expireMonth/text()"));
            enqGetCardInfo.setExpireYear(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/expireYear/text()"));
            enqGetCardInfo.setCardStatus(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/cardStatus/text()"));
            enqGetCardInfo.setCardStatusName(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/cardStatusName/text()"));
            enqGetCardInfo.setProductStatus(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/productStatus/text()"));
            enqGetCardInfo.setProductStatusName(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/productStatusName/text()"));
            enqGetCardInfo.setAltAcctId(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/altAcctId/text()"));
            // A card-info reply is rejected with 06 unless product status is R and card status 14,
            // even though every field has already been copied.
            if (!"R".equals(enqGetCardInfo.getProductStatus()) || !"14".equals(enqGetCardInfo.getCardStatus())) {
                apiError.setCode(errorApiCode);
                apiError.setDesc("ProductStatus:" + enqGetCardInfo.getProductStatus() + "#CardStatus:"
                        + enqGetCardInfo.getCardStatus() + "#" + getApiName());
                enqGetCardInfo.setErrorCodeNapas("06");
                enqGetCardInfo.setError(apiError);
                return enqGetCardInfo;
            }
            try
            {
                // "12/24" parses to the first of December. Checked in any month after that,
                // currentDate compares greater and the result gets 54; checked in December itself,
                // the two are equal and the card passes.
                final String expireCard = enqGetCardInfo.getExpireMonth() + "/" + enqGetCardInfo.getExpireYear();
                SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_PATTERN_FORMAT);
                Calendar cal = Calendar.getInstance();
             
                String dateNow = dateFormat.format(cal.getTime());
                Date expireTime = dateFormat.parse(expireCard);
                Date currentDate = dateFormat.parse(dateNow);  
                if (currentDate.compareTo(expireTime) > 0) {
                    apiError.setCode(errorApiCode);
                    apiError.setDesc("CARD_NO EXPIRED TIME. EXPIRED TIME:" + expireCard + "#" + getApiName());
                    enqGetCardInfo.setError(apiError);
                    enqGetCardInfo.setErrorCodeNapas("54");
                    return enqGetCardInfo;
                }
            }catch(Exception e){
                apiError.setCode(errorApiCode);
                apiError.setDesc("Invalid date::" + enqGetCardInfo.getExpireMonth() + "/" +   enqGetCardInfo.getExpireYear() + ".Unparseable: "+e.getMessage() + "#" + getApiName());
                enqGetCardInfo.setError(apiError);
                enqGetCardInfo.setErrorCodeNapas("80");
                return enqGetCardInfo;
            }
            try{
                   Pattern p = Pattern.compile(CARD_NAME_PATTERN);
                   // A null card name throws here and lands in the catch below with 14. Names with
                   // accents or punctuation fail the match and also get 14.
                   Matcher m = p.matcher(enqGetCardInfo.getCardName());
                   if (!m.matches()) {
                        apiError.setCode(errorApiCode);
                        apiError.setDesc("CARD_NAME IS NOT ALLOW SPECIAL CHARACTER#" + enqGetCardInfo.getCardName() + "#" + getApiName());
                        enqGetCardInfo.setErrorCodeNapas("14");
                        enqGetCardInfo.setError(apiError);
                        return enqGetCardInfo;
                   }
                }catch(Exception e){
                    apiError.setCode(errorApiCode);
                    apiError.setDesc("CARD NAME IS NOT ALLOW SPECIAL CHARACTER#" + enqGetCardInfo.getCardName() + ". Detail:"+e.getMessage() + "#" + getApiName());
                    enqGetCardInfo.setErrorCodeNapas("14");
                    enqGetCardInfo.setError(apiError);
                    return enqGetCardInfo;
                }
            // Set only after the status, expiry and name checks have all passed.
            enqGetCardInfo.setErrorCodeNapas("00");
        } catch (Exception e) {
            // Any unexpected exception from the call or the XML handling becomes 06, with its text
            // in the description.
            logger.error("--->Fail to getCardInfo: {}<---" , new String[]{LOCATION + "#" + e.toString()});
            apiError.setCode(errorApiCode);
            apiError.setDesc(e.toString() + "#" + getApiName());
            enqGetCardInfo.setErrorCodeNapas("06");
            enqGetCardInfo.setError(apiError);
            return enqGetCardInfo;
        }
        enqGetCardInfo.setError(apiError);
        logger.debug(LOCATION + "END");
        return enqGetCardInfo;
    }
    
    /**
     * Generates a token card from genTokenCardBody. Unlike the other two methods, a bad status or
     * error code does not return early: the else branch fills the error with 14 and control falls
     * through to the common exit, which also logs END.
     */
    public CardEnquiryResult genTokenCard(Header apiHeader_, String[] bodyParams, String errorApiCode){
        ApiClientResult result;
        Document doc;
        Document bodyDoc;
        String resultBody;
        String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
        logger.debug(LOCATION + "BEGIN");
        CardEnquiryResult enqGenTokenCard = new CardEnquiryResult();
        APIError apiError = enqGenTokenCard.getError();
        try {
            // As in the other methods, a failed transport result or a null payload returns 06
            // before any parsing.
            result = preCall("NET", apiHeader_, bodyParams, genTokenCardBody);
            if ((!"SUCCESS".equals(result.getStatus())) || (result.getResult() == null)) {
                logger.error(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());
                apiError.setCode(errorApiCode);
                apiError.setDesc(result.getStatus() + "#" + result.getException() + "#" + getApiName());
                enqGenTokenCard.setErrorCodeNapas("06");
                enqGenTokenCard.setError(apiError);
                return enqGenTokenCard;
            }

            doc = XMLUtils.stringToDocument(result.getResult());
            resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
            // Unzips the compressed body and wraps it in a single root so the /body XPaths apply.
            resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
            logger.debug("Result Body:" + resultBody, new String[]{"tokenCard"});
            bodyDoc = XMLUtils.stringToDocument(resultBody);
            String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
            String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
            // This is the success form of the test the other methods negate: only status OK with
            // an empty or null envelope error code enters the validation branch.
            if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
                enqGenTokenCard.setStatus(status);
                enqGenTokenCard.setTokenCard(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/tokenCard/text()"));
                enqGenTokenCard.setCustomerID(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/customerID/text()"));
                enqGenTokenCard.setAccountNo(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/accountNo/text()"));
                enqGenTokenCard.setProduct(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/product/text()"));
                enqGenTokenCard.setCardName(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/cardName/text()"));
                enqGenTokenCard.setIssueMonth(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/issueMonth/text()"));
                enqGenTokenCard.setIssueYear(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/issueYear/text()"));
                enqGenTokenCard.setExpireMonth(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/expireMonth/text()"));
                enqGenTokenCard.setExpireYear(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/expireYear/text()"));
                enqGenTokenCard.setCardStatus(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/cardStatus/text()"));
                enqGenTokenCard.setCardStatusName(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/cardStatusName/text()"));
                enqGenTokenCard.setProductStatus(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/productStatus/text()"));
                enqGenTokenCard.setProductStatusName(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/productStatusName/text()"));
                enqGenTokenCard.setAltAcctId(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/altAcctId/text()"));
                // Even a newly generated token is rejected with 06 unless product status is R and
                // card status 14.
                if (!"R".equals(enqGenTokenCard.getProductStatus()) || !"14".equals(enqGenTokenCard.getCardStatus())) {
                    apiError.setCode(errorApiCode);
                    apiError.setDesc("ProductStatus:" + enqGenTokenCard.getProductStatus() + "#CardStatus:"
                            + enqGenTokenCard.getCardStatus() + "#" + getApiName());
                    enqGenTokenCard.setErrorCodeNapas("06");
                    enqGenTokenCard.setError(apiError);
                    return enqGenTokenCard;
                }
                try
                {
                    // As above, "07/27" becomes the first of July, and today is cut to its month
                    // the same way, so only a later current month makes compareTo positive and
                    // returns 54.
                    final String expireCard = enqGenTokenCard.getExpireMonth() + "/" + enqGenTokenCard.getExpireYear();
                    SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_PATTERN_FORMAT);
                    Calendar cal = Calendar.getInstance();
                 
                    String dateNow = dateFormat.format(cal.getTime());
                    Date expireTime = dateFormat.parse(expireCard);
                    Date currentDate = dateFormat.parse(dateNow);  
                    if (currentDate.compareTo(expireTime) > 0) {
                        apiError.setCode(errorApiCode);
                        apiError.setDesc("CARD_NO EXPIRED TIME. EXPIRED TIME:" + expireCard + "#" + getApiName());
                        enqGenTokenCard.setError(apiError);
                        enqGenTokenCard.setErrorCodeNapas("54");
                        return enqGenTokenCard;
                    }
                }catch(Exception e){
                    apiError.setCode(errorApiCode);
                    apiError.setDesc("Invalid date::" + enqGenTokenCard.getExpireMonth() + "/" +   enqGenTokenCard.getExpireYear() + ".Unparseable: "+e.getMessage() + "#" + getApiName());
                    enqGenTokenCard.setError(apiError);
                    enqGenTokenCard.setErrorCodeNapas("80");
                    return enqGenTokenCard;
                }
                try{
                   Pattern p = Pattern.compile(CARD_NAME_PATTERN);
                   // A null name throws inside this try, and both that and a failed match give 14.
                   Matcher m = p.matcher(enqGenTokenCard.getCardName());
                   if (!m.matches()) {
                        apiError.setCode(errorApiCode);
                        apiError.setDesc("CARD_NAME IS NOT ALLOW SPECIAL CHARACTER#" + enqGenTokenCard.getCardName() + "#" + getApiName());
                        enqGenTokenCard.setErrorCodeNapas("14");
                        enqGenTokenCard.setError(apiError);
                        return enqGenTokenCard;
                   }
                }catch(Exception e){
                    apiError.setCode(errorApiCode);
                    apiError.setDesc("CARD NAME IS NOT ALLOW SPECIAL CHARACTER#" + enqGenTokenCard.getCardName() + ". Detail:"+e.getMessage() + "#" + getApiName());
                    enqGenTokenCard.setErrorCodeNapas("14");
                    enqGenTokenCard.setError(apiError);
                    return enqGenTokenCard;
                }
                // Set, and the success message logged, only when every validation inside the
                // branch has passed.
                enqGenTokenCard.setErrorCodeNapas("00");
                logger.debug("Gen Token Card sucessful");
            } else {
                // Reached when status is not OK or the envelope carries an error code. The error
                // is filled but nothing returns here, so the method leaves through the common
                // lines after the try.
                String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                apiError.setCode(errorApiCode);
                apiError.setDesc(errorCode + "#" + errorDesc + "#" + getApiName());
                enqGenTokenCard.setErrorCodeNapas("14");
                enqGenTokenCard.setError(apiError);
            }
        } catch (Exception e) {
            // Any exception in the call, unzip or parsing steps is logged and reported as 06.
            logger.error("--->Fail to genTokenCard: {}<---" , new String[]{LOCATION + "#" + e.toString()});
            apiError.setCode(errorApiCode);
            apiError.setDesc(e.toString() + "#" + getApiName());
            enqGenTokenCard.setErrorCodeNapas("06");
            enqGenTokenCard.setError(apiError);
            return enqGenTokenCard;
        }
        // Common exit, reached both on success and from the else branch above; every other failure
        // inside the branch has already returned.
        enqGenTokenCard.setError(apiError);
        logger.debug(LOCATION + "END");
        return enqGenTokenCard;
    }
}
