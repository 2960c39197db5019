/*
 * Calls a remote user-management service through the inherited APIClient.preCall and turns its XML
 * reply into typed result beans, for four operations: read access details, list a user service's
 * users, register access and change access. Each public method fills the request header, sends its
 * own body template with the caller's parameters, then parses the reply in the same way. The reply
 * is parsed as an outer "seabRes" envelope whose body text is unzipped and re-parsed, and success
 * is checked on the envelope error code, the body status and a responseCode. Every failure goes
 * into the result's APIError instead of being thrown, and the API name is appended to any error
 * description.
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

import vn.com.melnotro.api.eis.beans.UserMan;
import vn.com.melnotro.api.eis.beans.UserManUM3Result;
import vn.com.melnotro.api.eis.beans.UserManUM4Result;
import vn.com.melnotro.api.eis.beans.UserManUMResult;

@Component
@Data
public class UserManClient extends APIClient {
    /**
     * One logger is shared by all instances; each message is prefixed with the API name and
     * calling user ID.
     */
    private static SeabLogger logger = SeabLogger.getLogger(UserManClient.class);

    /**
     * Request body templates, one per operation, handed to preCall together with the caller's
     * bodyParams; each method uses only its own template.
     */
    private String getAccessBody;
    private String getUserServiceBody;
    private String regAccessBody;
    private String changeAccessBody;

    /**
     * Reads access details from the "/body/enquiry" section and copies six fields plus the
     * responseCode into the result; errorApiCode is the code stored in the error on any failure
     * path.
     */
    public UserManUM3Result getAccess(Header apiHeader_, String[] bodyParams, String errorApiCode) {
        String LOCATION = this.getApiName() + "#" + apiHeader_.getUserID() + ":";
        logger.debug(LOCATION + " BEGIN");
        UserManUM3Result manUM3Result = new UserManUM3Result();
        APIError apiError = manUM3Result.getError();
        String resultBody = null;
        String errorDesc = null;
        try {
            // The caller's Header object is modified here, so after the call it stays marked as
            // "REQUEST".
            apiHeader_.setReqType("REQUEST");
            ApiClientResult result = this.preCall("JAVA", apiHeader_, bodyParams, this.getAccessBody);

            // A status other than "SUCCESS" or a null payload counts as a transport failure, e.g.
            // status "TIMEOUT" with exception X gives the description "TIMEOUT#X", and the API
            // name is added after the try block.
            if (!("SUCCESS".equals(result.getStatus())) || result.getResult() == null) {
                apiError.setCode(errorApiCode);
                apiError.setDesc(result.getStatus() + "#" + result.getException());
                logger.debug(LOCATION + errorApiCode + "#" + result.getStatus() + "#" + result.getException());
            } else {
                Document doc = XMLUtils.stringToDocument(result.getResult());
                // The envelope body is a single text node holding the zipped payload. After unZip
                // it is wrapped in a <body> root so that a fragment with several top-level tags
                // still parses, and the later XPaths all start at /body.
                resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
                resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
                Document bodyDoc = XMLUtils.stringToDocument(resultBody);
                // The error code comes from the outer envelope, while status and responseCode come
                // from the unzipped body, so both documents are needed.
                String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
                String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
                // Success needs both a body status of exactly "OK" and an envelope error code that
                // is null or empty; otherwise the else branch reports the envelope's code and
                // description.
                if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
                    String responseCode = XMLUtils.getStringValueByXpath(bodyDoc,"/body/enquiry/responseCode/text()");
                    // An OK reply without a responseCode is still treated as a failure, described
                    // by the envelope's error fields.
                    if (StringUtils.isEmpty(responseCode)) {
                        errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                        apiError.setCode(errorApiCode);
                        apiError.setDesc(errorCode + "#" + errorDesc);
                    } else {
                        // Only "00" counts as success. Any other code becomes the description
                        // as-is, so "05" is returned as "05#" plus the API name.
                        if (!"00".equals(responseCode)) {
                            apiError.setCode(errorApiCode);
                            apiError.setDesc(responseCode);
                        } else {
                            // Each value is read independently, so a tag missing from the enquiry
                            // yields whatever the XPath helper returns for no match, and no check
                            // is made here.
                            String username = XMLUtils.getStringValueByXpath(bodyDoc,"/body/enquiry/username/text()");
                            String userAD = XMLUtils.getStringValueByXpath(bodyDoc,"/body/enquiry/userAD/text()");
                            String systemID = XMLUtils.getStringValueByXpath(bodyDoc,"/body/enquiry/systemID/text()");
                            String password = XMLUtils.getStringValueByXpath(bodyDoc,"/body/enquiry/password/text()");
                            String passwordExpireTime = XMLUtils.getStringValueByXpath(bodyDoc,"/body/enquiry/password_expire_time/text()");
                            String userExpireTime = XMLUtils.getStringValueByXpath(bodyDoc,"/body/enquiry/user_expire_time/text()");

                            manUM3Result.setUsername(username);
                            manUM3Result.setUserAD(userAD);
                            manUM3Result.setSystemID(systemID);
                            manUM3Result.setPassword(password);
                            manUM3Result.setPasswordExpireTime(passwordExpireTime);
                            manUM3Result.setUserExpireTime(userExpireTime);
                            manUM3Result.setResponseCode(responseCode);
                        }
                    }
                } else {
                    errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                    apiError.setCode(errorApiCode);
                    apiError.setDesc(errorCode + "#" + errorDesc);
                }
            }
        } catch (Exception e) {
            // Parse errors, unzip errors or failures inside preCall all end up here. The
            // exception's toString becomes the description, so the caller always gets a result
            // object.
            logger.error(LOCATION, e);
            apiError.setCode(errorApiCode);
            apiError.setDesc(e.toString());
        }
        manUM3Result.setError(apiError);
        // The API name is appended only when a description was set. On success the description
        // stays null, so callers can test it to detect failure; e.g. "E1#bad#UM3" is the result
        // for code E1, description "bad" and API name UM3.
        if (apiError.getDesc() != null) {
            apiError.setDesc(apiError.getDesc() + "#" + this.getApiName());
        }
        logger.debug(LOCATION + "END");
        return manUM3Result;
    }

    /**
     * Same request and validation flow as getAccess, but on success it collects every "user"
     * element into a list of UserMan with username and password.
     */
    public UserManUM4Result getUserService(Header apiHeader_, String[] bodyParams, String errorApiCode) {
        String LOCATION = this.getApiName() + "#" + apiHeader_.getUserID() + ":";
        logger.debug(LOCATION + " BEGIN");
        UserManUM4Result manUM4Result = new UserManUM4Result();
        APIError apiError = manUM4Result.getError();
        String resultBody = null;
        String errorDesc = null;
        try {
            apiHeader_.setReqType("REQUEST");
            ApiClientResult result = this.preCall("JAVA", apiHeader_, bodyParams, this.getUserServiceBody);

            if (!("SUCCESS".equals(result.getStatus())) || result.getResult() == null) {
                apiError.setCode(errorApiCode);
                apiError.setDesc(result.getStatus() + "#" + result.getException());
                logger.debug(LOCATION + errorApiCode + "#" + result.getStatus() + "#" + result.getException());
            } else {
                Document doc = XMLUtils.stringToDocument(result.getResult());
                resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
                resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
                Document bodyDoc = XMLUtils.stringToDocument(resultBody);
                String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
                String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
                if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
                    String responseCode = XMLUtils.getStringValueByXpath(bodyDoc,"/body/enquiry/responseCode/text()");
                    if (StringUtils.isEmpty(responseCode)) {
                        errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                        apiError.setCode(errorApiCode);
                        apiError.setDesc(errorCode + "#" + errorDesc);
                    } else {
                        if (!"00".equals(responseCode)) {
                            apiError.setCode(errorApiCode);
                            apiError.setDesc(responseCode);
                        } else {
                            List<UserMan> listUserMan = new ArrayList<>();

                            // getElementsByTagName matches "user" elements at any depth in the
                            // unzipped body, not only direct children of enquiry.
                            NodeList entries = bodyDoc.getElementsByTagName("user");

                            if (entries != null) {
                                int num = entries.getLength();
                                // The responseCode and the user list are stored only when at least
                                // one user element exists; with none, the result keeps no list and
                                // the check below records an error.
                                if (num > 0) {
                                    for (int i = 0; i < num; i++) {
                                        Node node = entries.item(i);
                                        if (node.getNodeType() == Node.ELEMENT_NODE) {
                                            Element elem = (Element) node;
                                            UserMan userMan = new UserMan();
                                            // Each field is read in its own try block. If the tag
                                            // is absent, item(0) is null and the exception is
                                            // swallowed, so that setter is skipped and the UserMan
                                            // is still added with the other field.
                                            try{userMan.setUsername((elem.getElementsByTagName("username")).item(0).getTextContent());} catch (Exception e){};
                                            try{userMan.setPassword((elem.getElementsByTagName("password")).item(0).getTextContent());}catch (Exception e){};

                                            listUserMan.add(userMan);
                                        }
                                    }

                                    manUM4Result.setResponseCode(responseCode);
                                    manUM4Result.setUser(listUserMan);
                                }
                            }

                            // A "00" reply with no users is still reported as an error, e.g.
                            // "00#Not exist any User" followed by the API name.
                            if (listUserMan.size() == 0) {
                                logger.debug(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());
                                apiError.setCode(errorApiCode);
                                apiError.setDesc(responseCode +"#Not exist any User");
                            }
                        }
                    }
                } else {
                    errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                    apiError.setCode(errorApiCode);
                    apiError.setDesc(errorCode + "#" + errorDesc);
                }
            }
        } catch (Exception e) {
            logger.error(LOCATION, e);
            apiError.setCode(errorApiCode);
            apiError.setDesc(e.toString());
        }
        manUM4Result.setError(apiError);
        if (apiError.getDesc() != null) {
            apiError.setDesc(apiError.getDesc() + "#" + this.getApiName());
        }
        logger.debug(LOCATION + "END");
        return manUM4Result;
    }

    /**
     * Sends the registration template and reports only whether it succeeded. Unlike the two
     * enquiry methods, the responseCode is read from "/body/transaction", and on success only that
     * code is stored.
     */
    public UserManUMResult regAccess(Header apiHeader_, String[] bodyParams, String errorApiCode) {
        String LOCATION = this.getApiName() + "#" + apiHeader_.getUserID() + ":";
        logger.debug(LOCATION + " BEGIN");
        UserManUMResult userManUMResult = new UserManUMResult();
        APIError apiError = userManUMResult.getError();
        String resultBody = null;
        String errorDesc = null;
        try {
            apiHeader_.setReqType("REQUEST");
            ApiClientResult result = this.preCall("JAVA", apiHeader_, bodyParams, this.regAccessBody);

            if (!("SUCCESS".equals(result.getStatus())) || result.getResult() == null) {
                apiError.setCode(errorApiCode);
                apiError.setDesc(result.getStatus() + "#" + result.getException());
                logger.debug(LOCATION + errorApiCode + "#" + result.getStatus() + "#" + result.getException());
            } else {
                Document doc = XMLUtils.stringToDocument(result.getResult());
                resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
                resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
                Document bodyDoc = XMLUtils.stringToDocument(resultBody);
                String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
                String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
                if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
                    // This is a transaction reply, not an enquiry, so the enquiry XPath used above
                    // would find nothing here.
                    String responseCode = XMLUtils.getStringValueByXpath(bodyDoc,"/body/transaction/responseCode/text()");
                    if (StringUtils.isEmpty(responseCode)) {
                        errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                        apiError.setCode(errorApiCode);
                        apiError.setDesc(errorCode + "#" + errorDesc);
                    } else {
                        if (!"00".equals(responseCode)) {
                            apiError.setCode(errorApiCode);
                            apiError.setDesc(responseCode);
                        } else {
                            // No other data is taken from a successful registration reply.
                            userManUMResult.setResponseCode(responseCode);
                        }
                    }
                } else {
                    errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                    apiError.setCode(errorApiCode);
                    apiError.setDesc(errorCode + "#" + errorDesc);
                }
            }
        } catch (Exception e) {
            logger.error(LOCATION, e);
            apiError.setCode(errorApiCode);
            apiError.setDesc(e.toString());
        }
        userManUMResult.setError(apiError);
        if (apiError.getDesc() != null) {
            apiError.setDesc(apiError.getDesc() + "#" + this.getApiName());
        }
        logger.debug(LOCATION + "END");
        return userManUMResult;
    }

    /**
     * Same as regAccess except that it sends changeAccessBody. The reply uses the
     * "/body/transaction" layout and the same rules for "OK", an empty envelope error code and
     * "00".
     */
    public UserManUMResult changeAccess(Header apiHeader_, String[] bodyParams, String errorApiCode) {
        String LOCATION = this.getApiName() + "#" + apiHeader_.getUserID() + ":";
        logger.debug(LOCATION + " BEGIN");
        UserManUMResult userManUMResult = new UserManUMResult();
        APIError apiError = userManUMResult.getError();
        String resultBody = null;
        String errorDesc = null;
        try {
            apiHeader_.setReqType("REQUEST");
            ApiClientResult result = this.preCall("JAVA", apiHeader_, bodyParams, this.changeAccessBody);

            if (!("SUCCESS".equals(result.getStatus())) || result.getResult() == null) {
                apiError.setCode(errorApiCode);
                apiError.setDesc(result.getStatus() + "#" + result.getException());
                logger.debug(LOCATION + errorApiCode + "#" + result.getStatus() + "#" + result.getException());
            } else {
                Document doc = XMLUtils.stringToDocument(result.getResult());
                resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
                resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
                Document bodyDoc = XMLUtils.stringToDocument(resultBody);
                String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
                String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
                if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
                    // If the responseCode path were changed to match the enquiry methods, every
                    // successful change would be reported as a failure.
                    String responseCode = XMLUtils.getStringValueByXpath(bodyDoc,"/body/transaction/responseCode/text()");
                    if (StringUtils.isEmpty(responseCode)) {
                        errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                        apiError.setCode(errorApiCode);
                        apiError.setDesc(errorCode + "#" + errorDesc);
                    } else {
                        if (!"00".equals(responseCode)) {
                            apiError.setCode(errorApiCode);
                            apiError.setDesc(responseCode);
                        } else {
                            userManUMResult.setResponseCode(responseCode);
                        }
                    }
                } else {
                    errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                    apiError.setCode(errorApiCode);
                    apiError.setDesc(errorCode + "#" + errorDesc);
                }
            }
        } catch (Exception e) {
            logger.error(LOCATION, e);
            apiError.setCode(errorApiCode);
            apiError.setDesc(e.toString());
        }
        // The error object was taken from this result at the start, so setting it again only
        // confirms the same instance before the API-name suffix is applied.
        userManUMResult.setError(apiError);
        if (apiError.getDesc() != null) {
            apiError.setDesc(apiError.getDesc() + "#" + this.getApiName());
        }
        logger.debug(LOCATION + "END");
        return userManUMResult;
    }

}
