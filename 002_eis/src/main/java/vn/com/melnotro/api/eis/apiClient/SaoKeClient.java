/*
 * Fetches e-statement data through preCall with the getSaokeBody template and returns it in a
 * SaokeResultBean. The handling follows SMSClient in this package. The envelope's body text is
 * unpacked, wrapped in a body root and reparsed, and the unpacked status together with the
 * envelope error code decides success. On success the text at body/report/result becomes the
 * result. All failures carry the caller's errorApiCode, and a description, when present, ends with
 * the API name.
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

import vn.com.melnotro.api.eis.beans.SaokeResultBean;

@Data
@Component
public class SaoKeClient extends APIClient {
    private static SeabLogger logger = SeabLogger.getLogger(SaoKeClient.class);

    private String getSaokeBody;

    public SaokeResultBean getEStatement(Header apiHeader_, String[] bodyParams, String errorApiCode) {
        SaokeResultBean SaokeResult = new SaokeResultBean();
        String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
        APIError apiError = SaokeResult.getError();
        try {
            // body request to array
            ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, getSaokeBody);
            // On a transport-level failure the description is status#exception, and it is also
            // logged at debug level with the location prefix and errorApiCode.
            if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
                // get seabRes of output
                Document doc = XMLUtils.stringToDocument(result.getResult());
                String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
                // unzip Base64
                resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
                // Unzip body result to xml
                Document bodyDoc = XMLUtils.stringToDocument(resultBody);
                // get error code call api
                String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
                String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
                // Success requires status OK from the unpacked body and a null or empty envelope
                // error code; only then is the report result stored, otherwise the description is
                // errorCode#errorDesc taken from the envelope.
                if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
                    String dataAPI = XMLUtils.getStringValueByXpath(bodyDoc, "body/report/result/text()");
                    SaokeResult.setResult(dataAPI);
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
            // Any exception from the call, the parsing or the unpacking lands here; its toString
            // becomes the description, so a malformed reply is reported under errorApiCode like
            // any other failure.
            logger.error(LOCATION, e);
            // set code error from api
            apiError.setCode(errorApiCode);
            apiError.setDesc(e.toString());
        }
        // The error object taken from the bean at the start is set back, so every change made in
        // the branches above is what the caller receives.
        SaokeResult.setError(apiError);

        if (apiError.getDesc() != null) {
            apiError.setDesc(apiError.getDesc() + "#" + getApiName());
        }
        logger.debug(LOCATION + "END");
        return SaokeResult;
    }


}
