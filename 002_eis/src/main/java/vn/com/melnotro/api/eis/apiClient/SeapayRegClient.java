/*
 * Looks up payer details through preCall and returns a PayerInfo holding the username, the
 * pay_by_napas value and one PayorAccount per User element. As in the other clients, the
 * envelope's body text is unpacked and reparsed. Envelope-level success needs status OK plus an
 * empty error code. A second gate follows on the enquiry responseCode, and only 00 fills the
 * result. Unlike the SMS and statement clients, envelope errors keep the envelope's own code,
 * transport failures and exceptions use the fixed code 998, and no API name is appended to
 * descriptions.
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

import lombok.Data;
import melnotro.ms.client.common.APIClient;
import melnotro.ms.client.common.APIError;
import melnotro.ms.client.common.ApiClientResult;
import melnotro.ms.client.common.Header;
import melnotro.ms.client.common.SeabLogger;
import melnotro.ms.client.common.StringEncoder;
import melnotro.ms.client.common.XMLUtils;

import vn.com.melnotro.api.eis.beans.PayerInfo;
import vn.com.melnotro.api.eis.beans.PayorAccount;

@Data
@Component
public class SeapayRegClient extends APIClient {
    private SeabLogger logger = SeabLogger.getLogger(SeapayRegClient.class);
    private String getPayerInfoBody;

    /**
     * reqId feeds only the log prefix, which joins the API name, the user ID and the request id.
     */
    public PayerInfo getPayerInfo(Header apiHeader_, String[] bodyParams, String errorApiCode, String reqId){
        String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + "#" + reqId +  "-";
        logger.debug(LOCATION + "BEGIN");

        PayerInfo getPayerInfoResult = new PayerInfo();

        APIError apiError = getPayerInfoResult.getError();
        try {
            // body request to array
            ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, getPayerInfoBody);
            logger.info("result###" + result);
            if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {

                // get seabRes of output
                Document doc = XMLUtils.stringToDocument(result.getResult());
                String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");

                // unzip Base64
                resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
                logger.info("resultBody" + resultBody);
                // Unzip body result to xml
                Document bodyDoc = XMLUtils.stringToDocument(resultBody);
                String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
                // get error code call api
                String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");

                if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
                    String responseCode = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/responseCode/text()");
                    // The enquiry code has three outcomes: a missing code falls back to the
                    // envelope error text, any code other than 00 reports the code with
                    // responseDesc under errorApiCode (51 gives 51#<responseDesc>), and 00 fills
                    // the result.
                    if (StringUtils.isEmpty(responseCode)) {
                        String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                        apiError.setCode(errorApiCode);
                        apiError.setDesc(errorCode + "#" + errorDesc);
                    } else if (!"00".equals(responseCode)) {
                        apiError.setCode(errorApiCode);
                        apiError.setDesc(responseCode + "#" + XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/responseDesc/text()"));
                    } else {
                        String username = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/username/text()");
                        String payByNapas = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/pay_by_napas/text()");

                        getPayerInfoResult.setUsername(username);
                        getPayerInfoResult.setPay_by_napas(payByNapas);

                        List<PayorAccount> lstPayAcc = new ArrayList<>();

                        // getElementsByTagName searches the whole unpacked body at any depth, so
                        // every User element becomes one account in document order; an empty list
                        // is still set when none exist.
                        NodeList entries = bodyDoc.getElementsByTagName("User");
                        if (entries != null) {
                            int num = entries.getLength();
                            if (num > 0) {
                                for (int i = 0; i < num; i++) {
                                    Node node = entries.item(i);
                                    if (node.getNodeType() == Node.ELEMENT_NODE) {
                                        Element elem = (Element) node;
                                        PayorAccount payAcc = new PayorAccount();
                                        // A User without an accountID child makes item(0) return
                                        // null and this call throw; the exception is swallowed, so
                                        // the account is still added with no ID instead of the
                                        // whole lookup failing.
                                        try{
                                            payAcc.setAccountId(elem.getElementsByTagName("accountID").item(0).getTextContent());
                                        }catch(Exception e){}

                                        lstPayAcc.add(payAcc);
                                    }
                                }
                            }
                        }
                        getPayerInfoResult.setPayorAccount(lstPayAcc);

                    }
                } else {
                    String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                    // Here the code is the envelope's own errorCode rather than errorApiCode, so
                    // envelope code E05 yields code E05 and description E05#<desc>.
                    apiError.setCode(errorCode);
                    apiError.setDesc(errorCode + "#" + errorDesc);
                }
            } else {
                // Transport failures use the fixed code 998 whatever errorApiCode the caller
                // passed.
                apiError.setCode("998");
                apiError.setDesc(result.getStatus() + "#" + result.getException());
            }
        } catch (Exception e) {
            logger.error(LOCATION, e);
            // set code error from api
            apiError.setCode("998");
            // Exceptions also map to 998, with a fixed message placed before e.toString().
            apiError.setDesc("Timeout goi sang SEAPAY-ACCOUNT bi exception. Chi tiet loi:  " + e.toString());
        }

        getPayerInfoResult.setError(apiError);

        logger.debug(LOCATION + "END");
        return getPayerInfoResult;
    }
}
