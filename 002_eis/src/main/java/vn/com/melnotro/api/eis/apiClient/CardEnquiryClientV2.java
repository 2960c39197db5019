/*
 * Looks up a single card through the inherited preCall on the "NET" channel and copies the reply
 * into a flat CardEnquiryResult. The outer /seabRes document holds the payload as text, which is
 * passed through StringEncoder.unZip, wrapped in <body> and reparsed. Besides the APIError, each
 * failure sets a separate Napas error code: "06" when the call or parsing fails, and "14" when the
 * gateway reports a non-OK status or an error code.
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

import vn.com.melnotro.api.eis.cardenquiry.beans.CardEnquiryResult;

@Data
@Component
public class CardEnquiryClientV2 extends APIClient {

    private SeabLogger logger = SeabLogger.getLogger(CardEnquiryClientV2.class);

    private String getTokenCardBody;
    private String getCardInfoBody;
    private String genTokenCardBody;

    /**
     * Returns a CardEnquiryResult whose APIError carries errorApiCode on failure; unlike the
     * card-list lookup, each error description already ends in "#<apiName>" when it is set.
     */
    public CardEnquiryResult getCardInfo(Header apiHeader_, String[] bodyParams, String errorApiCode) {
        String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
        logger.debug(LOCATION + "BEGIN");

        CardEnquiryResult enqGetCardInfo = new CardEnquiryResult();
        APIError apiError = enqGetCardInfo.getError();
        try {
            ApiClientResult result = this.preCall("NET", apiHeader_, bodyParams, this.getCardInfoBody);

            // Call-level failure maps to Napas code "06", the same code used for exceptions below.
            if (!"SUCCESS".equals(result.getStatus()) || result.getResult() == null) {
                logger.error(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());

                apiError.setCode(errorApiCode);
                apiError.setDesc(result.getStatus() + "#" + result.getException() + "#" + getApiName());
                enqGetCardInfo.setErrorCodeNapas("06");
                enqGetCardInfo.setError(apiError);
                return enqGetCardInfo;
            }

            Document doc = XMLUtils.stringToDocument(result.getResult());
            String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
            // The wrapping root element is what lets the /body/... XPaths below match the decoded
            // payload.
            resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
            
            logger.debug("Result Body:" + resultBody,"tokenCard");

            Document bodyDoc = XMLUtils.stringToDocument(resultBody);
            String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
            String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");

            // A non-OK inner status or any envelope error code maps to Napas code "14", e.g.
            // "E01#Timeout#<apiName>".
            if (!"OK".equals(status) || !StringUtils.isEmpty(errorCode)) {
                String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                apiError.setCode(errorApiCode);
                apiError.setDesc(errorCode + "#" + errorDesc + "#" + getApiName());
                enqGetCardInfo.setErrorCodeNapas("14");
                enqGetCardInfo.setError(apiError);
                return enqGetCardInfo;

            } else {
                // No responseCode check is made here; every field is copied straight from
                // /body/enquiry, and a missing element yields whatever getStringValueByXpath
                // returns for no match.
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
                enqGetCardInfo.setCardType(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/cardType/text()"));
                enqGetCardInfo.setCardStatus(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/cardStatus/text()"));
                enqGetCardInfo.setCardStatusName(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/cardStatusName/text()"));
                enqGetCardInfo.setProductStatus(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/productStatus/text()"));
                enqGetCardInfo.setProductStatusName(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/productStatusName/text()"));
                enqGetCardInfo.setAltAcctId(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/altAcctId/text()"));
                enqGetCardInfo.setCardNo(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/cardNo/text()"));
            }
        } catch (Exception e) {
            // Any exception during the call, decoding or parsing is reported with Napas code "06"
            // and e.toString() plus the apiName.
            logger.error("--->Fail to getCardInfo: {}<---", LOCATION + "#" + e.toString());
            apiError.setCode(errorApiCode);
            apiError.setDesc(e.toString() + "#" + getApiName());
            enqGetCardInfo.setErrorCodeNapas("06");
            enqGetCardInfo.setError(apiError);
            return enqGetCardInfo;
        }

        // Only the success path reaches this point, so errorCodeNapas is left as the result object
        // holds it by default.
        enqGetCardInfo.setError(apiError);
        logger.debug(LOCATION + "END");
        return enqGetCardInfo;
    }
}
