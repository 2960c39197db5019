/*
 * Fetches a set of timing fields from a remote API and maps the XML reply into a MsgTimeCOTResult.
 * The method passes the caller's header, parameters and the getTimeCOTBody template to the
 * inherited preCall. It then reads the reply in two layers: an outer seabRes envelope with an
 * error block and an encoded body, and the decoded body with a status and enquiry fields. Failures
 * are not thrown. A non-SUCCESS call, a rejected reply or an exception is recorded on the result's
 * APIError under the caller-supplied errorApiCode.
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

import vn.com.melnotro.api.eis.control.beans.MsgTimeCOTResult;

@Component
@Data
public class KBNNControlClient extends APIClient {

    /**
     * Static, so one logger is shared by every instance; messages carry the LOCATION prefix to
     * tell callers apart.
     */
    private static SeabLogger logger = SeabLogger.getLogger(KBNNControlClient.class);
    private String getTimeCOTBody;

    public MsgTimeCOTResult getControlTimeCOT(Header apiHeader_
            , String[] bodyParams, String errorApiCode) {
        // Prefix for every log line; an api name "timeCOT" and user "U01" give "timeCOT#U01:".
        String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
        logger.debug(LOCATION + " BEGIN");
        MsgTimeCOTResult msgTimeCOTResult = new MsgTimeCOTResult();
        APIError apiError = msgTimeCOTResult.getError();
        try {
            // Changes the caller's own Header object, so the caller sees reqType "REQUEST" after
            // this returns.
            apiHeader_.setReqType("REQUEST");
            ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, getTimeCOTBody);

            // A non-SUCCESS status and a null payload both count as failure and skip parsing; with
            // status "TIMEOUT" and no exception the desc becomes "TIMEOUT#null".
            if (!"SUCCESS".equals(result.getStatus()) || result.getResult() == null) {
                apiError.setCode(errorApiCode);
                apiError.setDesc(result.getStatus() + "#" + result.getException());
                logger.debug(LOCATION + errorApiCode + "#" + result.getStatus() + "#" + result.getException());
            } else {
                Document doc = XMLUtils.stringToDocument(result.getResult());
                String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
                // Wrapping in a single body element lets decoded text with several sibling
                // elements parse as one XML document, which is why the later XPaths start at
                // /body.
                resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
                Document bodyDoc = XMLUtils.stringToDocument(resultBody);
                // The error code comes from the outer envelope and the status from the decoded
                // body; success needs both, status exactly "OK" and a null or empty code.
                String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
                String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
                if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
                    // Enquiry values are copied as raw strings with no parsing or validation.
                    msgTimeCOTResult.setResponseCode(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/responseCode/text()"));
                    msgTimeCOTResult.setTrans_Date(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/transdate/text()"));
                    msgTimeCOTResult.setTrans_Cot(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/trans_COT/text()"));
                    msgTimeCOTResult.setProcess055_Time(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/process055_Time/text()"));
                    msgTimeCOTResult.setProcess064_Time(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/process064_Time/text()"));
                    msgTimeCOTResult.setProcess066_Cot(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/process066_COT/text()"));
                    msgTimeCOTResult.setClosingentry_Time(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/closingEntry_Time/text()"));
                    msgTimeCOTResult.setProcess068_Time(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/process068_Time/text()"));
                    msgTimeCOTResult.setProcess950_Time(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/process950_Time/text()"));
                    msgTimeCOTResult.setProcess070_Date(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/process070_Date/text()"));
                    msgTimeCOTResult.setProcess070_Time(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/process070_Time/text()"));
                } else {
                    // The envelope's code and desc are joined with "#", for example
                    // "E01#rejected".
                    String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                    apiError.setCode(errorApiCode);
                    apiError.setDesc(errorCode + "#" + errorDesc);

                }

            }
        } catch (Exception e) {
            // Exceptions from preCall, XML parsing or decoding end here; any result fields already
            // set before the failure are kept.
            logger.error(LOCATION, e);
            apiError.setCode(errorApiCode);
            apiError.setDesc(e.toString());
        }
        msgTimeCOTResult.setError(apiError);
        // Only the failure paths above set desc, so on failure the api name is appended, turning
        // "E01#rejected" into "E01#rejected#timeCOT".
        if (apiError.getDesc() != null) {
            apiError.setDesc(apiError.getDesc() + "#" + getApiName());
        }

        logger.debug(LOCATION + "END");
        return msgTimeCOTResult;
    }


}
