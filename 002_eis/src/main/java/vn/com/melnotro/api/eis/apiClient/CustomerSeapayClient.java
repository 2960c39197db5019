/*
 * Calls a remote customer service through the inherited preCallJson and turns its XML reply into
 * result objects, never throwing to the caller. The three public methods share one shape. Each
 * sends the caller's request body with the request id and treats any status other than SUCCESS, or
 * a null payload, as error 998. Otherwise it reads the seabRes envelope and fills the error object
 * of a fresh result. The first two methods read single fields by XPath, while the batch method
 * converts the XML to JSON and builds one item per child transaction, each with its own error.
 */
package vn.com.melnotro.api.eis.apiClient;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.XML;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;
import org.w3c.dom.Document;

import lombok.Data;
import melnotro.ms.client.common.APIClient;
import melnotro.ms.client.common.APIError;
import melnotro.ms.client.common.ApiClientResult;
import melnotro.ms.client.common.SeabLogger;
import melnotro.ms.client.common.XMLUtils;

import vn.com.melnotro.api.eis.seapayweb.beans.CustomerAuthResult;
import vn.com.melnotro.api.eis.seapayweb.beans.CustomerBatchAuthResult;
import vn.com.melnotro.api.eis.seapayweb.beans.CustomerBatchResponseItem;
import vn.com.melnotro.api.eis.seapayweb.beans.CustomerBatchResponseItemMessage;
import vn.com.melnotro.api.eis.seapayweb.beans.InputCustomerResult;

@Component
@Data
public class CustomerSeapayClient extends APIClient {
    private SeabLogger logger = SeabLogger.getLogger(CustomerSeapayClient.class);

    private String getInputCustomerBody;

    private String getCustomerAuthBodyJson;

    private String getCustomerBatchAuthBodyJson;

    
    /**
     * Sends requestBody and returns the new customer id only when the transaction response code is
     * 00. Every other outcome leaves customerId unset and is reported through the result's error.
     * errorApiCode is used when the envelope was OK but the transaction was not.
     */
    public InputCustomerResult getInputCustomer(String requestBody, String errorApiCode,String reqId){
        // Prefix for the BEGIN, END and error log lines, for example "name#r1-" for request id r1.
        String LOCATION = getApiName() + "#" + reqId + "-";
        logger.debug(LOCATION + "BEGIN");

        InputCustomerResult inputCustomerResult = new InputCustomerResult();
        // The error object from the new result is filled in place by the branches below and set
        // back on the result before return.
        APIError apiError = inputCustomerResult.getError();

        try {
            String transId = reqId;
            ApiClientResult result = this
                    .preCallJson(requestBody,
                            transId);

            // Transport check: anything but SUCCESS with a non-null payload skips parsing and goes
            // to the 998 branch with the status and exception text.
            if ("SUCCESS".equals(result.getStatus())
                    && result.getResult() != null) {
                Document doc = XMLUtils.stringToDocument(result
                        .getResult());
                String status = XMLUtils
                        .getStringValueByXpath(doc,
                                "/seabRes/body/status/text()");

                String errorCode = XMLUtils
                        .getStringValueByXpath(doc,
                                "/seabRes/error/code/text()");

                // The envelope counts as accepted only when the body status is OK and no error
                // code is present; otherwise the remote error code is copied as it is.
                if ("OK".equals(status)
                        && StringUtils.isEmpty(errorCode)) {
                    String responseCode = XMLUtils
                            .getStringValueByXpath(
                                    doc,
                                    "/seabRes/body/transaction/responseCode/text()");

                    // errorCode is always empty here because of the enclosing check, so the
                    // description reads "#" followed by the error desc.
                    if (StringUtils.isEmpty(responseCode)) {
                        String errorDesc = XMLUtils
                                .getStringValueByXpath(
                                        doc,
                                        "/seabRes/error/desc/text()");

                        apiError.setCode(errorApiCode);
                        apiError.setDesc(errorCode+"#"+errorDesc);
                    } else if ("00".equals(responseCode)) {

                        // Code 00 is the only success: the customer id and code are copied and the
                        // error is left as created.
                        String customerId = XMLUtils
                                .getStringValueByXpath(
                                        doc,
                                        "/seabRes/body/transaction/customerID/text()");
                        inputCustomerResult.setCustomerId(customerId);
                        inputCustomerResult
                                .setResponseCode(responseCode);
                    } else {
                        // Any other code is a transaction failure, for example code 05 with
                        // responseDesc Declined gives errorApiCode and "05#Declined".
                        apiError.setCode(errorApiCode);
                        apiError.setDesc(responseCode + "#"
                                + XMLUtils
                                .getStringValueByXpath(
                                        doc,
                                        "/seabRes/body/transaction/responseDesc/text()"));
                    }
                } else {

                    String errorDesc = XMLUtils
                            .getStringValueByXpath(doc,
                                    "/seabRes/error/desc/text()");

                    // Rejected envelope: the remote code becomes the API code, for example code 12
                    // with desc X gives code 12 and "12#X".
                    apiError.setCode(errorCode);
                    apiError.setDesc(errorCode + "#"
                            + errorDesc);
                }
            } else {
                // 998 is the code for a failed or empty call.
                apiError.setCode("998");
                apiError.setDesc(result.getStatus() + "#" + result.getException());
            }

        } catch (Exception e) {
            // Any exception, whether from the call, the XML parse or an XPath lookup, is logged
            // and turned into error 998 with its text.
            logger.error(LOCATION, e);
            apiError.setCode("998");
            apiError.setDesc("Timeout goi sang SEAPAY-CUSTOMER bi exception. Chi tiet loi:"
                    + "  " + e.toString());
        }

        inputCustomerResult.setError(apiError);


        logger.debug(LOCATION + "END");
        return inputCustomerResult;
    }

    /**
     * Same flow and error codes as getInputCustomer, but a 00 response only records the response
     * code; no other body field is read.
     */
    public CustomerAuthResult getCustomerAuthJson(String requestBody, String errorApiCode, String reqId) {
        String LOCATION = getApiName() + "#" + reqId + "-";
        logger.debug(LOCATION + "BEGIN");

        CustomerAuthResult customerAuthResult = new CustomerAuthResult();
        APIError apiError = customerAuthResult.getError();

        try {
            String transId = reqId;
            ApiClientResult result = this
                    .preCallJson(requestBody,
                            transId);

            if ("SUCCESS".equals(result.getStatus())
                    && result.getResult() != null) {
                Document doc = XMLUtils.stringToDocument(result
                        .getResult());
                String status = XMLUtils
                        .getStringValueByXpath(doc,
                                "/seabRes/body/status/text()");

                String errorCode = XMLUtils
                        .getStringValueByXpath(doc,
                                "/seabRes/error/code/text()");

                if ("OK".equals(status)
                        && StringUtils.isEmpty(errorCode)) {
                    String responseCode = XMLUtils
                            .getStringValueByXpath(
                                    doc,
                                    "/seabRes/body/transaction/responseCode/text()");

                    if (StringUtils.isEmpty(responseCode)) {
                        String errorDesc = XMLUtils
                                .getStringValueByXpath(
                                        doc,
                                        "/seabRes/error/desc/text()");

                        apiError.setCode(errorApiCode);
                        apiError.setDesc(errorCode+"#"+errorDesc);
                    } else if ("00".equals(responseCode)) {

                        customerAuthResult
                                .setResponseCode(responseCode);
                    } else {
                        // A non-00 code yields errorApiCode with "code#responseDesc".
                        apiError.setCode(errorApiCode);
                        apiError.setDesc(responseCode + "#"
                                + XMLUtils
                                .getStringValueByXpath(
                                        doc,
                                        "/seabRes/body/transaction/responseDesc/text()"));
                    }
                } else {

                    String errorDesc = XMLUtils
                            .getStringValueByXpath(doc,
                                    "/seabRes/error/desc/text()");

                    // Rejected envelope: the remote error code and desc are used as they are.
                    apiError.setCode(errorCode);
                    apiError.setDesc(errorCode + "#"
                            + errorDesc);
                }
            } else {
                apiError.setCode("998");
                apiError.setDesc(result.getStatus() + "#" + result.getException());
            }

        } catch (Exception e) {
            logger.error(LOCATION, e);
            apiError.setCode("998");
            apiError.setDesc("Timeout goi sang SEAPAY-CUSTOMER bi exception. Chi tiet loi:"
                    + "  " + e.toString());
        }

        customerAuthResult.setError(apiError);


        logger.debug(LOCATION + "END");
        return customerAuthResult;
    }


    /**
     * Same call and 998 handling as the other methods, but the reply is converted to JSON so the
     * child transactions can be walked. Failures in one child are written to that item's own
     * error, and the top-level error covers only the call and the envelope.
     */
    public CustomerBatchAuthResult getCustomerBatchAuthJson(String requestBody, String errorApiCode, String reqId) {
        String LOCATION = getApiName() + "#" + reqId + "-";
        logger.debug(LOCATION + "BEGIN");

        CustomerBatchAuthResult customerBatchAuthResult = new CustomerBatchAuthResult();
        APIError apiError = customerBatchAuthResult.getError();

        try {
            String transId = reqId;
            ApiClientResult result = this.preCallJson(requestBody, transId);

            if("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
                try {
                    // XML.toJSONObject turns elements into nested JSONObjects and repeated sibling
                    // elements into JSONArrays, and it may turn numeric text into numbers.
                    JSONObject resultJson = XML.toJSONObject(result.getResult());
                    JSONObject seabRes= resultJson.getJSONObject("seabRes");
                    JSONObject body = seabRes.getJSONObject("body");
                    JSONObject errorObj = null;
                    String errorCode = "";
                    // The error element is optional. String.valueOf accepts the code whether it
                    // was converted to a number or a string. Without an error element, errorCode
                    // stays empty.
                    if (seabRes.has("error")) {
                        errorObj = seabRes.getJSONObject("error");
                        errorCode = String.valueOf(errorObj.get("code"));
                    }
                    // A missing body or status throws JSONException, which the catch below turns
                    // into error 998 for the whole batch.
                    String status = body.getString("status");

                    if("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
                        JSONObject batchTransactionJson = body.getJSONObject("batchTransaction");
                        // A single child element converts to a JSONObject rather than an array, so
                        // optJSONArray returns null and that object is wrapped into an array of
                        // length 1. With no child at all, getJSONObject throws and the whole batch
                        // becomes 998.
                        JSONArray childs = batchTransactionJson.optJSONArray("child");
                        if (childs == null) {
                            childs = new JSONArray().put(batchTransactionJson.getJSONObject("child"));
                        }
                        List<CustomerBatchResponseItem> items = new ArrayList<CustomerBatchResponseItem>();
                        for (int i = 0; i < childs.length(); i++) {
                            CustomerBatchResponseItem customerBatchResponseItem = new CustomerBatchResponseItem();
                            CustomerBatchResponseItemMessage itemMessage = new CustomerBatchResponseItemMessage();
                            // A fresh item, message and error are made for each child, and both
                            // catches sit inside the loop, so one bad child does not stop the
                            // others.
                            APIError error = new APIError();
                            try {
                                JSONObject child = childs.getJSONObject(i);
                                // childID and state are optional; when they are absent the item
                                // simply has no value for them.
                                if (child.has("childID")) {
                                    String childId = String.valueOf(child.get("childID"));
                                    customerBatchResponseItem.setChildID(childId);
                                }

                                if (child.has("state")) {
                                    String state = child.getString("state");
                                    customerBatchResponseItem.setStatus(state);
                                }

                                // A missing responseMsg falls back to an empty object, so the
                                // getJSONObject on the next lines throws and this item alone gets
                                // 998.
                                JSONObject responseMsg = new JSONObject();
                                if (child.has("responseMsg")) {
                                    responseMsg = child.getJSONObject("responseMsg");
                                }
                                try {
                                    JSONObject childSeabRes = responseMsg.getJSONObject("seabRes");
                                    JSONObject childBody = childSeabRes.getJSONObject("body");
                                    String childStatus = childBody.getString("status");

                                    String childErrorDesc = "";
                                    String childErrorCode = "";
                                    // getInt needs a numeric code; a non-numeric code throws, and
                                    // the inner catch marks the item 998.
                                    if (childSeabRes.has("error")) {
                                        JSONObject childError = childSeabRes.getJSONObject("error");
                                        if (childError.has("desc")) {
                                            childErrorDesc = childError.getString("desc");
                                        }

                                        if (childError.has("code")) {
                                            childErrorCode = String.valueOf(childError.getInt("code"));
                                        }


                                    }
                                    // An item error is set only when the child status is not OK or
                                    // a code is present. For example, status FAIL with code 5 and
                                    // desc x gives "5#x", and with no desc gives "5#An error
                                    // occured!".
                                    if (!("OK".equals(childStatus)
                                            && StringUtils.isEmpty(childErrorCode))) {
                                        if(childErrorDesc.isEmpty() || childErrorDesc == null) {
                                            error.setCode(childErrorCode);
                                            error.setDesc(childErrorCode + "#An error occured!");
                                        }

                                        else {
                                            error.setCode(childErrorCode);
                                            error.setDesc(childErrorCode + "#" + childErrorDesc);
                                        }
                                    }
                                    // The child status is recorded only when its reply parsed, so
                                    // an item that failed to parse has no status.
                                    itemMessage.setStatus(childStatus);

                                } catch (JSONException e) {
                                    logger.error("exception", e);
                                    error.setCode("998");
                                    error.setDesc("Occured parsering the response." + e.toString());
                                }
                                itemMessage.setError(error);
                            }catch (JSONException e) {
                                // This catch covers reading the child itself and a state value
                                // that is not a string; the item still gets added with a 998
                                // error.
                                logger.debug("exception", e);
                                error.setCode("998");
                                error.setDesc("Occured parsering the response." + e.toString());
                            }
                            itemMessage.setError(error);
                            customerBatchResponseItem.setResponseMsg(itemMessage);
                            items.add(customerBatchResponseItem);
                        }
                        // Items keep the order of the children in the reply.
                        customerBatchAuthResult.setBatchTransaction(items);
                    } else {
                        // Rejected batch envelope. With no error element the desc is empty, so
                        // status FAIL gives code "" and "#An error occured!". An error element
                        // without desc throws and becomes 998.
                        String errorDesc = errorObj != null ? errorObj.getString("desc") : "";
                        if(errorDesc.isEmpty() || errorDesc == null) {
                            apiError.setCode(errorCode);
                            apiError.setDesc(errorCode + "#An error occured!");
                        }

                        else {
                            apiError.setCode(errorCode);
                            apiError.setDesc(errorCode + "#" + errorDesc);
                        }
                    }
                } catch (JSONException e) {
                    // Any JSON shape mismatch outside a single child becomes 998 for the whole
                    // batch.
                    logger.error("exception", e);
                    apiError.setCode("998");
                    apiError.setDesc("Occured parsering the response." + e.toString());
                }

            } else {
                apiError.setCode("998");
                apiError.setDesc(result.getStatus() + "#" + result.getException());
            }

        } catch (Exception e) {
            logger.error(LOCATION, e);
            apiError.setCode("998");
            apiError.setDesc("Timeout goi sang SEAPAY-CUSTOMER bi exception. Chi tiet loi:"+"  "+e.toString());
        }
        // The top-level error is always set on the result, including on success where it stays as
        // created.
        customerBatchAuthResult.setError(apiError);
        return customerBatchAuthResult;
    }

}
