/*
 * Calls a remote card service through the inherited JSON call and turns its XML reply into result
 * objects, with one method for registering card input and one for authorising the card. Both
 * methods follow the same ladder. A transport status other than SUCCESS, or an exception inside
 * the call, becomes code 998. A reply whose body status is not OK, or that carries an error code,
 * passes that upstream code through. Otherwise the transaction responseCode decides, and only "00"
 * counts as success. Callers detect failure by the error object on the returned result, since
 * exceptions inside the call are caught.
 */
package vn.com.melnotro.api.eis.apiClient;

import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;
import org.w3c.dom.Document;

import lombok.Data;
import melnotro.ms.client.common.APIClient;
import melnotro.ms.client.common.APIError;
import melnotro.ms.client.common.ApiClientResult;
import melnotro.ms.client.common.SeabLogger;
import melnotro.ms.client.common.XMLUtils;

import vn.com.melnotro.api.eis.seateller.card.AuthoriseMainCardResult;
import vn.com.melnotro.api.eis.seateller.card.MainCardInputResult;

/**
 * Spring bean shared by its callers, so each call sends the request body it is given; reqId only
 * tags the log prefix and goes to preCallJson.
 */
@Component
@Data
public class MainCardSeatellerClient extends APIClient {
    
    private SeabLogger logger = SeabLogger.getLogger(MainCardSeatellerClient.class);

    private String cardInputBody;
    private String authCardBody;

    /**
     * Returns a result whose error is set on any failure and whose responseCode, transactionId and
     * desc are filled only when responseCode is "00". errorApiCode is the caller's own code, used
     * only when the reply was accepted but the transaction was not; rejections at the reply level
     * keep the upstream code.
     */
    public MainCardInputResult getCardInputResult(String requestBody, String errorApiCode, String reqId) {
        String LOCATION = this.getApiName() + "#" + reqId + "-";             
        logger.debug(LOCATION + "BEGIN");
        MainCardInputResult cardInputResult = new MainCardInputResult();
        // The error object comes from the new result, is filled in place along every branch and is
        // written back at the end, so a success leaves it as the result created it.
        APIError apiError = cardInputResult.getError();
        try
        {
            ApiClientResult result = preCallJson(requestBody, reqId);
            if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
                Document doc = XMLUtils.stringToDocument(result.getResult());
                String status = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/status/text()");
                String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
                // Both conditions are needed: a reply can say OK yet still carry an error code,
                // and that case falls to the else branch.
                if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
                    String responseCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/transaction/responseCode/text()");
                    String transactionId = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/transaction/transactionId/text()");
                    String desc = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/transaction/desc/text()");
                    // Cos thể có hoặc không
                    if(StringUtils.isEmpty(responseCode)) {
                        String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                        apiError.setCode(errorApiCode);
                        if (errorCode != null && (!errorCode.isEmpty() || errorDesc != null && !errorDesc.isEmpty())) {
                            apiError.setDesc(errorCode + "#" + errorDesc);
                        } else {
                            apiError.setDesc("An error is occured! Response code is empty!");
                        }
                    }
                    else if(!"00".equals(responseCode)) {
                        apiError.setCode(errorApiCode);
                        apiError.setDesc(responseCode + "#" + XMLUtils.getStringValueByXpath(doc, "/seabRes/body/transaction/desc/text()"));
                    } 
                    // Các cases còn lại
                    else {
                        cardInputResult.setResponseCode(responseCode);
                        cardInputResult.setTransactionId(transactionId);
                        cardInputResult.setDesc(desc);
                    }
                } else {
                    String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                    apiError.setCode(errorCode);
                    apiError.setDesc(errorCode + "#" + errorDesc);
                }
            } else {
                // 998 marks a call that did not complete, such as a status other than SUCCESS or a
                // null result; desc becomes status#exception.
                apiError.setCode("998");
                apiError.setDesc(result.getStatus() + "#" + result.getException());
            }
        }catch (Exception e){
            logger.error(LOCATION, e);
            apiError.setCode("998");
            apiError.setDesc("Timeout dang ky Main Debit Card bi exception. Chi tiet loi: " + " " + e.toString());
        }
        cardInputResult.setError(apiError);
        logger.debug(LOCATION + "END");
        return cardInputResult;
    }

    /**
     * Same ladder as getCardInputResult, but success keeps only responseCode, and a non-"00" code
     * is reported alone in desc, with no transaction desc.
     */
    public AuthoriseMainCardResult authoriseMainCard(String requestBody, String errorApiCode, String reqId) {
        String LOCATION = this.getApiName() + "#" + reqId + "-";             
        logger.debug(LOCATION + "BEGIN");
        AuthoriseMainCardResult authCardResult = new AuthoriseMainCardResult();
        APIError apiError = authCardResult.getError();
        try
        {
            ApiClientResult result = preCallJson(requestBody, reqId);
            if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
                Document doc = XMLUtils.stringToDocument(result.getResult());
                String status = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/status/text()");
                String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
                if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
                    String responseCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/transaction/responseCode/text()");
                    // Cos thể có hoặc không
                    if(StringUtils.isEmpty(responseCode)) {
                        String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                        apiError.setCode(errorApiCode);
                        if (errorCode != null && (!errorCode.isEmpty() || errorDesc != null && !errorDesc.isEmpty())) {
                            apiError.setDesc(errorCode + "#" + errorDesc);
                        } else {
                            apiError.setDesc("An error is occured! Response code is empty!");
                        }
                    }
                    else if(!"00".equals(responseCode)) {
                        apiError.setCode(errorApiCode);
                        apiError.setDesc(responseCode);
                    } 
                    // Các cases còn lại
                    else {
                        authCardResult.setResponseCode(responseCode);
                    }
                } else {
                    String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                    apiError.setCode(errorCode);
                    apiError.setDesc(errorCode + "#" + errorDesc);
                }
            } else {
                apiError.setCode("998");
                apiError.setDesc(result.getStatus() + "#" + result.getException());
            }
        }catch (Exception e){
            logger.error(LOCATION, e);
            apiError.setCode("998");
            apiError.setDesc("Qua trinh phe duyet card bi exception. Chi tiet loi: " + " " + e.toString());
        }
        authCardResult.setError(apiError);
        logger.debug(LOCATION + "END");
        return authCardResult;
    }

}
