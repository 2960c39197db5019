/*
 * Turns three Way4 SOAP operations into typed result objects: card lookup by number, balance
 * inquiry and purchase. Each method builds a fresh Way4SOAApiClient from the inherited API URL and
 * timeout plus the userInfor set on this bean. It gets back the reply element as XML text, parses
 * it with XMLUtils and copies fields read by absolute XPath into the result. Exceptions are never
 * thrown to the caller: the SOAP exchange and the parsing are wrapped separately, and any failure
 * in either ends as code 68 on the result's APIError, with the exception text as description.
 */
package vn.com.melnotro.api.eis.apiClient;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Component;
import org.w3c.dom.Document;

import melnotro.ms.client.common.APIClient;
import melnotro.ms.client.common.APIError;
import melnotro.ms.client.common.SeabLogger;
import melnotro.ms.client.common.XMLUtils;

import vn.com.melnotro.api.eis.way4soa.AcqBalanceInquiryResult;
import vn.com.melnotro.api.eis.way4soa.AcqPurchaseResult;
import vn.com.melnotro.api.eis.way4soa.GetCardInfoResult;

@Component
public class Way4SoaClient extends APIClient {
    private static SeabLogger logger = SeabLogger.getLogger(Way4SoaClient.class);
    private String userInfor;

    /**
     * Values in lstRequest must follow the order given in Way4SOAApiClient.getAcqBalanceCardInfo.
     * The APIError comes from the new result object and is changed in place. On success it is set
     * back untouched, so its code is whatever the result started with.
     */
    public AcqBalanceInquiryResult getAcqBalanceInquiry(String[]lstRequest, String reqId, String errorApiCode) {
        final String LOCATION = reqId + ":";
        logger.debug(LOCATION + "BEGIN" );
        AcqBalanceInquiryResult acqBalanceInquiryResult = new AcqBalanceInquiryResult();
        APIError apiError = acqBalanceInquiryResult.getError();
        // Only replaced when the SOAP call succeeds, because any failure returns before parsing.
        String result = "";
        try {
            // A new client per call picks up the current URL, timeout and userInfor. The
            // constructor multiplies the timeout by 1000.
            Way4SOAApiClient way4SOAApi = new Way4SOAApiClient(getApiURL(), getApiTimeout(), userInfor);
            result = way4SOAApi.getAcqBalanceCardInfo(lstRequest, reqId);
            } catch (Exception e) {
                    logger.error(LOCATION, e);
                    // Code 68 marks any exception from building or running the SOAP exchange, with
                    // e.toString() as the description.
                    apiError.setCode("68");
                    apiError.setDesc(e.toString());
                    acqBalanceInquiryResult.setError(apiError);
                    return acqBalanceInquiryResult;
            }
        try {
             // Paths start at the root, which works because the reply element was serialized on
             // its own with its namespace removed.
             Document doc = XMLUtils.stringToDocument(result);
               String RRNOut = XMLUtils.getStringValueByXpath(doc, "/AcqBalanceInquiryResult/RRNOut/text()");
                String AuthCode = XMLUtils.getStringValueByXpath(doc, "/AcqBalanceInquiryResult/AuthCode/text()");
                String BalanceInfo = XMLUtils.getStringValueByXpath(doc, "/AcqBalanceInquiryResult/BalanceInfo/text()");
                String RetCode = XMLUtils.getStringValueByXpath(doc, "/AcqBalanceInquiryResult/RetCode/text()");
                String RetMsg = XMLUtils.getStringValueByXpath(doc, "/AcqBalanceInquiryResult/RetMsg/text()");
                acqBalanceInquiryResult.setAuthCode(AuthCode);
                acqBalanceInquiryResult.setBalanceInfo(BalanceInfo);
                acqBalanceInquiryResult.setRetCode(RetCode);
                acqBalanceInquiryResult.setRetMsg(RetMsg);
                acqBalanceInquiryResult.setRRNOut(RRNOut);
        }catch (Exception e) {
            logger.error(LOCATION, e);
            apiError.setCode("68");
            apiError.setDesc(e.toString());
            acqBalanceInquiryResult.setError(apiError);
            return acqBalanceInquiryResult;
        }
        acqBalanceInquiryResult.setError(apiError);
        logger.debug(LOCATION + "END" );
        return acqBalanceInquiryResult;
        }
    /**
     * lstRequest[0] is the card number. Unlike the other two methods, this one treats a reply
     * without a card number as its own error case.
     */
    public GetCardInfoResult getCardInfo(String[]lstRequest, String reqId, String errorApiCode) {
            final String LOCATION = reqId + ":";
            logger.debug(LOCATION + "BEGIN" );
            GetCardInfoResult cardInfoResult = new GetCardInfoResult();
            APIError apiError = cardInfoResult.getError();
            String result = "";
        try {
                Way4SOAApiClient way4SOAApi = new Way4SOAApiClient(getApiURL(), getApiTimeout(), userInfor);
                result = way4SOAApi.getCardInfo(lstRequest, reqId);
        } catch (Exception e) {
                logger.error(LOCATION, e);
                apiError.setCode("68");
                apiError.setDesc(e.toString());
                cardInfoResult.setError(apiError);
                return cardInfoResult;
        }
        try {
                Document doc =     XMLUtils.stringToDocument(result);
                String CardNumber = XMLUtils.getStringValueByXpath(doc, "/GetCardByNumberResult/OutObject/CardDetailsAPIRecord/CardNumber/text()");
                // Blank covers null, empty and whitespace-only text. Such a reply returns code 01
                // with no description and no other fields filled.
                if (StringUtils.isBlank(CardNumber)) {
                    apiError.setCode("01");
                    cardInfoResult.setError(apiError);
                    return cardInfoResult;
                }
                   String cardName = XMLUtils.getStringValueByXpath(doc, "/GetCardByNumberResult/OutObject/CardDetailsAPIRecord/CardName/text()");
                String cBSNumber = XMLUtils.getStringValueByXpath(doc, "/GetCardByNumberResult/OutObject/CardDetailsAPIRecord/CBSNumber/text()");
                String dateOpen = XMLUtils.getStringValueByXpath(doc, "/GetCardByNumberResult/OutObject/CardDetailsAPIRecord/DateOpen/text()");
                String expirationDate = XMLUtils.getStringValueByXpath(doc, "/GetCardByNumberResult/OutObject/CardDetailsAPIRecord/ExpirationDate/text()");
                String productionStatus = XMLUtils.getStringValueByXpath(doc, "/GetCardByNumberResult/OutObject/CardDetailsAPIRecord/ProductionStatus/text()");
                String ready = XMLUtils.getStringValueByXpath(doc, "/GetCardByNumberResult/OutObject/CardDetailsAPIRecord/Ready/text()");
                // RetCode is read directly under the result element, not inside the card record
                // like the other fields.
                String retCode = XMLUtils.getStringValueByXpath(doc, "/GetCardByNumberResult/RetCode/text()");
                String status = XMLUtils.getStringValueByXpath(doc, "/GetCardByNumberResult/OutObject/CardDetailsAPIRecord/Status/text()");
                String statusCode = XMLUtils.getStringValueByXpath(doc, "/GetCardByNumberResult/OutObject/CardDetailsAPIRecord/StatusCode/text()");
                // Currency is stored through setCcy.
                String Currency = XMLUtils.getStringValueByXpath(doc, "/GetCardByNumberResult/OutObject/CardDetailsAPIRecord/Currency/text()");
                String EmbossedFirstName = XMLUtils.getStringValueByXpath(doc, "/GetCardByNumberResult/OutObject/CardDetailsAPIRecord/EmbossedFirstName/text()");
                String EmbossedLastName = XMLUtils.getStringValueByXpath(doc, "/GetCardByNumberResult/OutObject/CardDetailsAPIRecord/EmbossedLastName/text()");
                cardInfoResult.setCardName(cardName);
                cardInfoResult.setCBSNumber(cBSNumber);
                cardInfoResult.setDateOpen(dateOpen);
                cardInfoResult.setExpirationDate(expirationDate);
                cardInfoResult.setProductionStatus(productionStatus);
                cardInfoResult.setReady(ready);
                cardInfoResult.setRetCode(retCode);
                cardInfoResult.setStatus(status);
                cardInfoResult.setStatusCode(statusCode);
                cardInfoResult.setCcy(Currency);
                cardInfoResult.setEmbossedFirstName(EmbossedFirstName);
                cardInfoResult.setEmbossedLastName(EmbossedLastName);
        }catch (Exception e) {
                logger.error(LOCATION, e);
                apiError.setCode("68");
                apiError.setDesc(e.toString());
                cardInfoResult.setError(apiError);
                return cardInfoResult;
        }
        cardInfoResult.setError(apiError);
        logger.debug(LOCATION + "END" );
        return cardInfoResult;
        }


   /**
    * lstRequest must follow the seven-value order given in Way4SOAApiClient.getAcqPurchase.
    * RetCode is not checked here, so a reply with any RetCode comes back with that RetCode and
    * RetMsg and an untouched APIError; callers must inspect RetCode themselves.
    */
   public AcqPurchaseResult acqPurchase(String[]lstRequest, String reqId, String errorApiCode) {
    final String LOCATION = reqId + ":";
    logger.debug(LOCATION + "BEGIN" );
    AcqPurchaseResult acqPurchaseResult = new AcqPurchaseResult();
    APIError apiError = acqPurchaseResult.getError();
    String result = "";
    try {
        Way4SOAApiClient way4SOAApi = new Way4SOAApiClient(getApiURL(), getApiTimeout(), userInfor);
        result = way4SOAApi.getAcqPurchase(lstRequest, reqId);
    }catch (Exception e) {
            logger.error(LOCATION, e);
            apiError.setCode("68");
            apiError.setDesc(e.toString());
            acqPurchaseResult.setError(apiError);
            return acqPurchaseResult;
    }
    try {
            Document doc = XMLUtils.stringToDocument(result);
            String RRNOut = XMLUtils.getStringValueByXpath(doc, "/AcqPurchaseResult/RRNOut/text()");
            String AuthCode = XMLUtils.getStringValueByXpath(doc, "/AcqPurchaseResult/AuthCode/text()");
            String CustomDataOut = XMLUtils.getStringValueByXpath(doc, "/AcqPurchaseResult/CustomDataOut/text()");
            String RetCode = XMLUtils.getStringValueByXpath(doc, "/AcqPurchaseResult/RetCode/text()");
            String RetMsg = XMLUtils.getStringValueByXpath(doc, "/AcqPurchaseResult/RetMsg/text()");
            acqPurchaseResult.setAuthCode(AuthCode);
            acqPurchaseResult.setCustomDataOut(CustomDataOut);
            acqPurchaseResult.setRetCode(RetCode);
            acqPurchaseResult.setRetMsg(RetMsg);
            acqPurchaseResult.setrRNOut(RRNOut);
    }catch (Exception e) {
            logger.error(LOCATION, e);
            apiError.setCode("68");
            apiError.setDesc(e.toString());
            acqPurchaseResult.setError(apiError);
            return acqPurchaseResult;
    }
    // Reached only when both the exchange and the parsing succeed.
    acqPurchaseResult.setError(apiError);
    logger.debug(LOCATION + "END" );
    return acqPurchaseResult;
    }

    public String getUserInfor() {
        return this.userInfor;
    }

    public void setUserInfor(final String userInfor) {
        this.userInfor = userInfor;
    }

    /**
     * Equality and hash consider only userInfor; equals does not call the superclass, so inherited
     * API settings are not compared.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof Way4SoaClient)) return false;
        final Way4SoaClient other = (Way4SoaClient) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$userInfor = this.getUserInfor();
        final Object other$userInfor = other.getUserInfor();
        if (this$userInfor == null ? other$userInfor != null : !this$userInfor.equals(other$userInfor)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof Way4SoaClient;
    }

    /**
     * With userInfor null the hash is 1*59+43 = 102.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $userInfor = this.getUserInfor();
        result = result * PRIME + ($userInfor == null ? 43 : $userInfor.hashCode());
        return result;
    }

    public String toString() {
        return "Way4SoaClient(userInfor=" + this.getUserInfor() + ")";
    }
}
