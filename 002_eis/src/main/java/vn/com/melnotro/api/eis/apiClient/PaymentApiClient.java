/*
 * Fetches a payment transaction number through the inherited preCall, using the NET channel, the
 * caller's header and parameters, and the getTransPaymentBody template held on the bean. The
 * reply's body text is passed through StringEncoder.unZip and wrapped in a body element before its
 * status is read, while the error code still comes from the outer reply. Every failure carries the
 * caller's errorApiCode, and the error desc gets the API name appended.
 */
package vn.com.melnotro.api.eis.apiClient;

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

import vn.com.melnotro.api.eis.beans.PaymentResult;

@Component
@Data
public class PaymentApiClient extends APIClient {
    
    private SeabLogger logger = SeabLogger.getLogger(PaymentApiClient.class);
    private String getTransPaymentBody;
    
    public PaymentResult getTrans(Header apiHeader_, String[] bodyParams, String errorApiCode) {

            // The log prefix is tagged with the header's user ID, as this method takes no request
            // id.
            String LOCATION = this.getApiName() + "#" + apiHeader_.getUserID() + ":";             
        logger.debug(LOCATION + "BEGIN");
        PaymentResult paymentResult = new PaymentResult();
        APIError apiError = paymentResult.getError();
        try
        {
            ApiClientResult result = preCall("NET", apiHeader_, bodyParams, getTransPaymentBody);
            if("SUCCESS".equals(result.getStatus()) && result.getResult() != null)
            {
                Document doc = XMLUtils.stringToDocument(result.getResult());
                String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
                // Wrapping gives the unzipped fragment a single root, so it parses even when it
                // holds several sibling elements such as status and transaction.
                resultBody = "<body>" +  StringEncoder.unZip(resultBody) + "</body>";
                Document bodyDoc = XMLUtils.stringToDocument(resultBody);
                String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
                String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
                // On success the transaction number is kept and the error stays untouched.
                if("OK".equals(status) && StringUtils.isEmpty(errorCode)) {   
                    paymentResult.setTransactionNO(
                            XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/transactionNO/text()"));
                } else {
                    String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                    apiError.setCode(errorApiCode);
                    apiError.setDesc(errorCode + "#" + errorDesc);
                }
            } else  {
                apiError.setCode(errorApiCode);
                apiError.setDesc(result.getStatus() + "#" + result.getException());
            }
        }catch (Exception e){
            logger.error(LOCATION, e);
            apiError.setCode(errorApiCode);
            apiError.setDesc(e.toString());
        }
        paymentResult.setError(apiError);
        // Appended only when some branch set a desc; for example, a failed transport call yields
        // status#exception#apiName, while a success leaves desc as the result created it.
        if(apiError.getDesc() != null)
            apiError.setDesc(apiError.getDesc() + "#" + getApiName());
        logger.debug(LOCATION + "END");

        return paymentResult;
    }
    
}
