/*
 * Fetches a customer's card list through the inherited preCall on the "JAVA" channel and turns the
 * XML reply into a CustomerCardInfoResult. getCustomerCardInfo passes the template held in
 * getCustomerCardInfoBody to preCall together with the caller's parameters, then checks the
 * transport status. It next reads an outer /seabRes envelope whose body text is run through
 * StringEncoder.unZip and reparsed as a second document. Status and error fields come from both
 * documents, while the card entries come only from the inner one. Failures inside the call are
 * caught and reported in the result's APIError, using errorApiCode as the code and a '#'-joined
 * description.
 */
package vn.com.melnotro.api.eis.apiClient;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import melnotro.ms.client.common.APIClient;
import melnotro.ms.client.common.APIError;
import melnotro.ms.client.common.ApiClientResult;
import melnotro.ms.client.common.Header;
import melnotro.ms.client.common.SeabLogger;
import melnotro.ms.client.common.StringEncoder;
import melnotro.ms.client.common.XMLUtils;

import vn.com.melnotro.api.eis.cardapi.CustomerCardInfo;
import vn.com.melnotro.api.eis.cardapi.CustomerCardInfoResult;

@Data
@Component
public class CARD_APIClient extends APIClient {

    private SeabLogger logger = SeabLogger.getLogger(CARD_APIClient.class);

    private String getCustomerCardInfoBody;

    /**
     * Returns a result whose APIError carries errorApiCode whenever any step fails; reqId only
     * feeds the log prefix. On success customerID and the card list are filled, and the error
     * object is set back without a code being assigned by this method.
     */
    public CustomerCardInfoResult getCustomerCardInfo(Header apiHeader_, String[] bodyParams, String errorApiCode, String reqId) {
        // Log prefix: apiName "cardApi", user "U1" and reqId "R9" give "cardApi#U1#R9", and
        // messages such as BEGIN are appended with no separator.
        String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + "#" + reqId;
        logger.debug(LOCATION + "BEGIN");

        CustomerCardInfoResult getCustomerCardInfo = new CustomerCardInfoResult();
        // The result's own error object is filled in place and set back before each return, so
        // every path hands out this same instance.
        APIError apiError = getCustomerCardInfo.getError();
        try {
            ApiClientResult result = this.preCall("JAVA", apiHeader_, bodyParams, this.getCustomerCardInfoBody);

            // Transport failure returns at once with description "status#exception"; this early
            // return skips the "#apiName" suffix that paths reaching the end receive.
            if (!"SUCCESS".equals(result.getStatus()) || result.getResult() == null) {
                logger.error(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());

                apiError.setCode(errorApiCode);
                apiError.setDesc(result.getStatus() + "#" + result.getException());
                getCustomerCardInfo.setError(apiError);
                return getCustomerCardInfo;
            }

            Document doc = XMLUtils.stringToDocument(result.getResult());
            // The outer envelope keeps the payload as text under /seabRes/body, so it must be
            // extracted before it can be decoded.
            String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
            // The decoded payload is wrapped in a <body> root so it parses as one document and the
            // /body/... XPaths below match.
            resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";

            Document bodyDoc = XMLUtils.stringToDocument(resultBody);
            // status is read from the inner document but errorCode from the outer envelope, so
            // both layers are checked.
            String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
            String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");

            // Either a non-OK inner status or any non-empty envelope error code counts as failure,
            // even if the other looks fine.
            if (!"OK".equals(status) || !StringUtils.isEmpty(errorCode)) {
                String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                apiError.setCode(errorApiCode);
                // For error code "E01" and desc "Timeout" this gives "E01#Timeout", which later
                // becomes "E01#Timeout#<apiName>".
                apiError.setDesc(errorCode + "#" + errorDesc);

            } else {
                // responseCode is only consulted once the gateway status is OK and no envelope
                // error code was present.
                String responseCode = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/responseCode/text()");

                // The check above found errorCode empty on this path, so the description is driven
                // by the envelope's error desc.
                if (StringUtils.isEmpty(responseCode)) {
                    String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                    apiError.setCode(errorApiCode);
                    apiError.setDesc(errorCode + "#" + errorDesc);

                } else if (!"00".equals(responseCode)) {
                    // Any response code other than "00" is a business failure, reported as code
                    // plus responseDesc, e.g. "05#<responseDesc>".
                    apiError.setCode(errorApiCode);
                    apiError.setDesc(responseCode + "#" + XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/responseDesc/text()"));

                } else {

                    getCustomerCardInfo.setCustomerID(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/customerID/text()"));

                    List<CustomerCardInfo> list = new ArrayList<>();
                    // getElementsByTagName searches the whole inner document, so customer_card
                    // elements are collected at any depth.
                    NodeList entries = bodyDoc.getElementsByTagName("customer_card");
                    if (entries != null) {
                        int num = entries.getLength();
                        if (num > 0) {
                            for (int i = 0; i < num; i++) {
                                Node node = entries.item(i);
                                if (node.getNodeType() == Node.ELEMENT_NODE) {
                                    Element elem = (Element) node;
                                    CustomerCardInfo customerCardInfo = new CustomerCardInfo();
                                    // Each field is read in its own try: when a tag is missing,
                                    // item(0) is null and getTextContent throws, so that field
                                    // stays unset while the rest are still read. The first
                                    // matching descendant of the card is used.
                                    try {
                                        customerCardInfo.setCardClass(elem.getElementsByTagName("cardClass").item(0).getTextContent());
                                    } catch (Exception ex) {
                                        // Nothing
                                    }
                                    try {
                                        customerCardInfo.setCardNumber(elem.getElementsByTagName("cardNumber").item(0).getTextContent());
                                    } catch (Exception ex) {
                                        // Nothing
                                    }
                                    try {
                                        customerCardInfo.setCardProduct(elem.getElementsByTagName("cardProduct").item(0).getTextContent());
                                    } catch (Exception ex) {
                                        // Nothing
                                    }
                                    try {
                                        customerCardInfo.setCardProductDesc(elem.getElementsByTagName("cardProductDesc").item(0).getTextContent());
                                    } catch (Exception ex) {
                                        // Nothing
                                    }
                                    try {
                                        customerCardInfo.setCardProductDesc_en(elem.getElementsByTagName("cardProductDesc_en").item(0).getTextContent());
                                    } catch (Exception ex) {
                                        // Nothing
                                    }
                                    try {
                                        customerCardInfo.setCardProductDesc_vi(elem.getElementsByTagName("cardProductDesc_vi").item(0).getTextContent());
                                    } catch (Exception ex) {
                                        // Nothing
                                    }
                                    try {
                                        customerCardInfo.setCardStatusName(elem.getElementsByTagName("cardStatusName").item(0).getTextContent());
                                    } catch (Exception ex) {
                                        // Nothing
                                    }
                                    try {
                                        customerCardInfo.setCardType(elem.getElementsByTagName("cardType").item(0).getTextContent());
                                    } catch (Exception ex) {
                                        // Nothing
                                    }
                                    try {
                                        customerCardInfo.setCompanyId(elem.getElementsByTagName("companyId").item(0).getTextContent());
                                    } catch (Exception ex) {
                                        // Nothing
                                    }
                                    try {
                                        customerCardInfo.setEmbosingName(elem.getElementsByTagName("embosingName").item(0).getTextContent());
                                    } catch (Exception ex) {
                                        // Nothing
                                    }
                                    try {
                                        customerCardInfo.setExpireMonth(elem.getElementsByTagName("expireMonth").item(0).getTextContent());
                                    } catch (Exception ex) {
                                        // Nothing
                                    }
                                    try {
                                        customerCardInfo.setExpireYear(elem.getElementsByTagName("expireYear").item(0).getTextContent());
                                    } catch (Exception ex) {
                                        // Nothing
                                    }
                                    try {
                                        customerCardInfo.setIsBlock(elem.getElementsByTagName("isBlock").item(0).getTextContent());
                                    } catch (Exception ex) {
                                        // Nothing
                                    }
                                    try {
                                        customerCardInfo.setIssueMonth(elem.getElementsByTagName("issueMonth").item(0).getTextContent());
                                    } catch (Exception ex) {
                                        // Nothing
                                    }
                                    try {
                                        customerCardInfo.setIssueYear(elem.getElementsByTagName("issueYear").item(0).getTextContent());
                                    } catch (Exception ex) {
                                        // Nothing
                                    }
                                    try {
                                        customerCardInfo.setMainId(elem.getElementsByTagName("mainId").item(0).getTextContent());
                                    } catch (Exception ex) {
                                        // Nothing
                                    }
                                    try {
                                        customerCardInfo.setProductStatus(elem.getElementsByTagName("productStatus").item(0).getTextContent());
                                    } catch (Exception ex) {
                                        // Nothing
                                    }
                                    try {
                                        customerCardInfo.setProductStatusName(elem.getElementsByTagName("productStatusName").item(0).getTextContent());
                                    } catch (Exception ex) {
                                        // Nothing
                                    }
                                    try {
                                        // The search is scoped to this card element, so this reads
                                        // the card's own status, not /body/status.
                                        customerCardInfo.setStatus(elem.getElementsByTagName("status").item(0).getTextContent());
                                    } catch (Exception ex) {
                                        // Nothing
                                    }
                                    try {
                                        customerCardInfo.setTokenCard(elem.getElementsByTagName("tokenCard").item(0).getTextContent());
                                    } catch (Exception ex) {
                                        // Nothing
                                    }
                                    try {
                                        customerCardInfo.setType(elem.getElementsByTagName("type").item(0).getTextContent());
                                    } catch (Exception ex) {
                                        // Nothing
                                    }
                                    list.add(customerCardInfo);
                                }
                            }
                        }
                    }

                    // A "00" response with no card entries is still treated as an error, "00#Not
                    // exist any card", returned early without the apiName suffix.
                    if (list.size() == 0) {
                        apiError.setCode(errorApiCode);
                        apiError.setDesc(responseCode + "#Not exist any card");
                        getCustomerCardInfo.setError(apiError);
                        return getCustomerCardInfo;

                    } else {
                        getCustomerCardInfo.setCustomerCardInfo(list);

                    }
                }
            }
        } catch (Exception e) {
            // Catches parsing, decoding and preCall exceptions alike; the description is just
            // e.toString(), with no apiName suffix.
            logger.error("--->Fail to getCustomerCardInfo: {}<---", LOCATION + "#" + e.toString());
            apiError.setCode(errorApiCode);
            apiError.setDesc(e.toString());
            getCustomerCardInfo.setError(apiError);
            return getCustomerCardInfo;
        }

        // A non-null description means one of the fall-through error branches ran; "05#Card not
        // found" becomes "05#Card not found#<apiName>". Success leaves it untouched.
        if (apiError.getDesc() != null) {
            apiError.setDesc(apiError.getDesc() + "#" + getApiName());
        }
        getCustomerCardInfo.setError(apiError);
        logger.debug(LOCATION + "END");
        return getCustomerCardInfo;
    }
}
