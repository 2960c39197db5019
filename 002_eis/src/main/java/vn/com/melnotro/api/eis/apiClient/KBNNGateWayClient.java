/*
 * Four calls share one request-and-parse routine against a remote API, each returning its own
 * result bean. Each method hands the caller's header, parameters and one of the four body
 * templates to the inherited preCall. It then unwraps the seabRes envelope, decodes its body and
 * checks two things: the envelope error code is empty and the body status is "OK". On success it
 * copies a few transaction fields (responseCode, msg_id or mt_id) into the result. Otherwise it
 * fills the result's APIError with the caller's errorApiCode. No method throws; exceptions are
 * turned into the same error form. The methods share no state beyond the configured templates and
 * the logger.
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

import vn.com.melnotro.api.eis.gateway.beans.MSGIDResult;
import vn.com.melnotro.api.eis.gateway.beans.Msg055ResponseResult;
import vn.com.melnotro.api.eis.gateway.beans.MsgResponseResult;
import vn.com.melnotro.api.eis.gateway.beans.getMTResult;

@Component
@Data
public class KBNNGateWayClient extends APIClient {
    /**
     * Class-wide logger; each method prefixes its entries with a LOCATION built from the api name
     * and user ID.
     */
    private static SeabLogger logger = SeabLogger.getLogger(KBNNGateWayClient.class);
    private String getSendMsgBody;
    private String getSend055Body;
    private String getMTIDBody;
    private String getMSGIDBody;

    public MsgResponseResult getSendMsg(Header apiHeader_
            , String[] bodyParams, String errorApiCode) {
        // Log prefix; api name "gw" and user "U01" give "gw#U01:".
        String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
        logger.debug(LOCATION + " BEGIN");
        MsgResponseResult msgResponseResult = new MsgResponseResult();
        APIError apiError = msgResponseResult.getError();
        try {
            // Mutates the caller's Header in place, so a header reused for a later call keeps
            // reqType "REQUEST".
            apiHeader_.setReqType("REQUEST");
            ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, getSendMsgBody);

            // A status other than "SUCCESS" or a null payload is treated as failure before any XML
            // is touched; desc is status and exception joined with "#", for example
            // "TIMEOUT#null".
            if (!"SUCCESS".equals(result.getStatus()) || result.getResult() == null) {
                apiError.setCode(errorApiCode);
                apiError.setDesc(result.getStatus() + "#" + result.getException());
                logger.debug(LOCATION + errorApiCode + "#" + result.getStatus() + "#" + result.getException());
            } else {
                Document doc = XMLUtils.stringToDocument(result.getResult());
                // The envelope's body element holds text that must go through StringEncoder.unZip
                // before it can be read as XML.
                String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
                // The decoded content gets one enclosing body element so it forms a single-rooted
                // document for the /body XPaths.
                resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
                Document bodyDoc = XMLUtils.stringToDocument(resultBody);
                // Success requires both checks together: the envelope error code is null or empty,
                // and the decoded status is exactly "OK"; an "OK" status with an error code still
                // fails.
                String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
                String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
                if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
                    msgResponseResult.setResponseCode(XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/responseCode/text()"));
                    // The transaction's msg_id value is stored in the result's description field.
                    msgResponseResult.setDescription(XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/msg_id/text()"));
                } else {
                    // Error detail always comes from the outer envelope, never the decoded body,
                    // giving desc like "E01#rejected".
                    String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                    apiError.setCode(errorApiCode);
                    apiError.setDesc(errorCode + "#" + errorDesc);

                }

            }
        } catch (Exception e) {
            // Any exception, including one from preCall, decoding or parsing, becomes errorApiCode
            // plus the exception's toString.
            logger.error(LOCATION, e);
            apiError.setCode(errorApiCode);
            apiError.setDesc(e.toString());
        }
        msgResponseResult.setError(apiError);
        // Only failure paths set desc, so on failure the api name is appended, turning
        // "E01#rejected" into "E01#rejected#gw".
        if (apiError.getDesc() != null) {
            apiError.setDesc(apiError.getDesc() + "#" + getApiName());
        }

        logger.debug(LOCATION + "END");
        return msgResponseResult;
    }

    public Msg055ResponseResult getSend055(Header apiHeader_
            , String[] bodyParams, String errorApiCode) {
        String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
        logger.debug(LOCATION + " BEGIN");
        Msg055ResponseResult msgResponseResult = new Msg055ResponseResult();
        APIError apiError = msgResponseResult.getError();
        try {
            apiHeader_.setReqType("REQUEST");
            // Uses the getSend055Body template; apart from the fields read on success, the flow
            // matches getSendMsg.
            ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, getSend055Body);

            if (!"SUCCESS".equals(result.getStatus()) || result.getResult() == null) {
                apiError.setCode(errorApiCode);
                apiError.setDesc(result.getStatus() + "#" + result.getException());
                logger.debug(LOCATION + errorApiCode + "#" + result.getStatus() + "#" + result.getException());
            } else {
                Document doc = XMLUtils.stringToDocument(result.getResult());
                String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
                resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
                Document bodyDoc = XMLUtils.stringToDocument(resultBody);
                String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
                String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
                // Only responseCode is copied on success.
                if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
                    msgResponseResult.setResponseCode(XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/responseCode/text()"));
                    msgResponseResult.setError(apiError);
                    // Returning here on success skips the desc suffix and the END debug log at the
                    // bottom; since desc is untouched on this path, the suffix would not apply
                    // anyway.
                    return msgResponseResult;
                } else {
                    String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                    apiError.setCode(errorApiCode);
                    apiError.setDesc(errorCode + "#" + errorDesc);

                }

            }
        } catch (Exception e) {
            logger.error(LOCATION, e);
            apiError.setCode(errorApiCode);
            apiError.setDesc(e.toString());
        }
        msgResponseResult.setError(apiError);
        if (apiError.getDesc() != null) {
            apiError.setDesc(apiError.getDesc() + "#" + getApiName());
        }

        logger.debug(LOCATION + "END");
        return msgResponseResult;
    }

    public getMTResult getMTID(Header apiHeader_
            , String[] bodyParams, String errorApiCode) {
        String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
        logger.debug(LOCATION + " BEGIN");
        getMTResult msgResponseResult = new getMTResult();
        APIError apiError = msgResponseResult.getError();
        try {
            apiHeader_.setReqType("REQUEST");
            // Uses the getMTIDBody template and the same envelope checks as the other methods.
            ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, getMTIDBody);

            if (!"SUCCESS".equals(result.getStatus()) || result.getResult() == null) {
                apiError.setCode(errorApiCode);
                apiError.setDesc(result.getStatus() + "#" + result.getException());
                logger.debug(LOCATION + errorApiCode + "#" + result.getStatus() + "#" + result.getException());
            } else {
                Document doc = XMLUtils.stringToDocument(result.getResult());
                String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
                resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
                Document bodyDoc = XMLUtils.stringToDocument(resultBody);
                String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
                String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
                if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
                    // On success the mt_id is read before responseCode; both come from the
                    // transaction element of the decoded body.
                    msgResponseResult.setMt_id(XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/mt_id/text()"));
                    msgResponseResult.setResponseCode(XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/responseCode/text()"));
                } else {
                    String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                    apiError.setCode(errorApiCode);
                    apiError.setDesc(errorCode + "#" + errorDesc);

                }

            }
        } catch (Exception e) {
            logger.error(LOCATION, e);
            apiError.setCode(errorApiCode);
            apiError.setDesc(e.toString());
        }
        msgResponseResult.setError(apiError);
        if (apiError.getDesc() != null) {
            apiError.setDesc(apiError.getDesc() + "#" + getApiName());
        }

        logger.debug(LOCATION + "END");
        return msgResponseResult;
    }

    public MSGIDResult getMSGID(Header apiHeader_
            , String[] bodyParams, String errorApiCode) {
        String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
        logger.debug(LOCATION + " BEGIN");
        MSGIDResult msgResponseResult = new MSGIDResult();
        APIError apiError = msgResponseResult.getError();
        try {
            apiHeader_.setReqType("REQUEST");
            // Uses the getMSGIDBody template; the result carries msg_id in its own Msg_ID field
            // rather than in a description.
            ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, getMSGIDBody);

            if (!"SUCCESS".equals(result.getStatus()) || result.getResult() == null) {
                apiError.setCode(errorApiCode);
                apiError.setDesc(result.getStatus() + "#" + result.getException());
                logger.debug(LOCATION + errorApiCode + "#" + result.getStatus() + "#" + result.getException());
            } else {
                Document doc = XMLUtils.stringToDocument(result.getResult());
                String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
                resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
                Document bodyDoc = XMLUtils.stringToDocument(resultBody);
                String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
                String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
                if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
                    // Both values come from the transaction element; a response lacking them is
                    // passed on as whatever XMLUtils returns for a missing node.
                    msgResponseResult.setMsg_ID(XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/msg_id/text()"));
                    msgResponseResult.setResponseCode(XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/responseCode/text()"));
                } else {
                    String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                    apiError.setCode(errorApiCode);
                    apiError.setDesc(errorCode + "#" + errorDesc);

                }

            }
        } catch (Exception e) {
            // As in the other methods, an exception leaves earlier-set fields in place and records
            // errorApiCode with the exception text.
            logger.error(LOCATION, e);
            apiError.setCode(errorApiCode);
            apiError.setDesc(e.toString());
        }
        msgResponseResult.setError(apiError);
        if (apiError.getDesc() != null) {
            // The api name suffix goes only onto a non-null desc, so a successful result keeps an
            // APIError with no desc.
            apiError.setDesc(apiError.getDesc() + "#" + getApiName());
        }

        logger.debug(LOCATION + "END");
        return msgResponseResult;
    }

}
