/*
 * Sends an SMS request through the inherited preCall and turns the reply into a SendSMSResult
 * whose error object is filled in place. The reply is an XML envelope whose body text is unpacked
 * with StringEncoder.unZip, wrapped in a body root and parsed again. Two documents are read: the
 * envelope gives the error code and description, and the unpacked body gives the status and
 * result. Every failure path, including any thrown exception, sets the caller's errorApiCode, and
 * any description gets the API name appended.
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

import vn.com.melnotro.api.eis.beans.SendSMSResult;

@Data
@Component
public class SMSClient extends APIClient {
    private SeabLogger logger = SeabLogger.getLogger(SMSClient.class);

    private String sendSmsBody;

    public SendSMSResult sendSms(Header apiHeader_, String[] bodyParams, String errorApiCode) {
        String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
        logger.debug(LOCATION + "BEGIN");
        // setup error
        SendSMSResult sms = new SendSMSResult();
        APIError apiError = sms.getError();
        try {
            // body request to array
            ApiClientResult result = preCall("NET", apiHeader_, bodyParams, sendSmsBody);
            // The call counts as answered only when preCall reports SUCCESS and returned a
            // non-null result; otherwise the description becomes status#exception.
            if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
                // get seabRes of output
                Document doc = XMLUtils.stringToDocument(result.getResult());
                String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
                // unzip Base64
                resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
                // Unzip body result to xml
                Document bodyDoc = XMLUtils.stringToDocument(resultBody);
                String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
                // get error code call api
                String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
                // Success needs both the unpacked status OK and a null or empty envelope error
                // code; for example, status OK with envelope code E01 still takes the error
                // branch, giving description E01#<desc>.
                if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
                    sms.setStatus(status);
                    sms.setResult(XMLUtils.getStringValueByXpath(bodyDoc, "/body/utility/Mydata/result/text()"));
                } else {
                    String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                    apiError.setCode(errorApiCode);
                    apiError.setDesc(errorCode + "#" + errorDesc);
                }
            } else {
                apiError.setCode(errorApiCode);
                apiError.setDesc(result.getStatus() + "#" + result.getException());
            }
        } catch (Exception e) {
            logger.error(LOCATION, e);
            // set code error from api
            apiError.setCode(errorApiCode);
            apiError.setDesc(e.toString());
        }
        sms.setError(apiError);

        // Appends the API name to whatever description a failure branch set, so E01#Bad becomes
        // E01#Bad#<apiName>; this runs only when a description is present.
        if (apiError.getDesc() != null) {
            apiError.setDesc(apiError.getDesc() + "#" + getApiName());
        }
        logger.debug(LOCATION + "END");
        return sms;
    }

}
