/*
 * Sends requests to a remote service through the inherited preCall, using one of two configured
 * XML body templates, and copies the parsed reply into enquiry or deposit result beans. Each reply
 * is an XML envelope whose /seabRes/body text is unzipped and wrapped in a <body> root before
 * parsing. The status is read from that unzipped body and the error code from the outer envelope.
 * processSEABEnquiry returns an enquiry with its account list, processSEABNapasApiSwib makes only
 * the deposit call, and processSEABNapasApi can first run the enquiry as a check and makes the
 * deposit call only if that check passes. Failures are recorded in the result's APIError rather
 * than thrown, and a non-null error description gets "#" plus the API name appended before the
 * result is returned.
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

import vn.com.melnotro.api.eis.napas.beans.NapasAccountInfo;
import vn.com.melnotro.api.eis.napas.beans.SeabDepositResult;
import vn.com.melnotro.api.eis.napas.beans.SeabEnquiryResult;

@Component
@Data
public class NapasClient extends APIClient {
    private static SeabLogger logger = SeabLogger.getLogger(NapasClient.class);
    /**
     * Compared against the transaction response code, or the envelope error code, in both deposit
     * methods; a match maps the error code to "998".
     */
    private static final String NAPAS_668 = "668";
    /**
     * Compared the same way as NAPAS_668, but a match takes the error code from the text before
     * the first "#" of the envelope error description.
     */
    private static final String NAPAS_600 = "600";

    /**
     * Request body template passed to preCall for every enquiry call, both in processSEABEnquiry
     * and in the validation phase of processSEABNapasApi.
     */
    private String seabEnqCheckAccountBody;

    /**
     * Request body template passed to preCall for every deposit call, in processSEABNapasApi and
     * processSEABNapasApiSwib.
     */
    private String seabDepositBody;

    /**
     * Returns the first enquiry element's fields and every accountInfo entry when the body status
     * is "OK", the envelope error code is empty and the enquiry responseCode is "00". In every
     * other case it fills the result's APIError with errorApiCode and a description instead. On
     * success the APIError keeps no description, so callers can tell success from failure by
     * whether the error code or description is set.
     */
    public SeabEnquiryResult processSEABEnquiry(Header apiHeader, String[] bodyParams, String errorApiCode) {
        SeabEnquiryResult napsResult = new SeabEnquiryResult();
        APIError apiError = napsResult.getError();
        // Prefix for every log line of this call: the API name, "#", the user ID and ":".
        final String LOCATION = getApiName() + "#" + apiHeader.getUserID() + ":";

        try {
            // Runs the enquiry request through the inherited preCall with the enquiry template.
            // The returned status and result string decide which branch below runs.
            ApiClientResult result = preCall("JAVA", apiHeader, bodyParams, seabEnqCheckAccountBody);

            if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
                // The outer envelope is kept as doc, because the error code and description are
                // read from it later, not from the unzipped body.
                Document doc = XMLUtils.stringToDocument(result.getResult());
                String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
                // The response body is zipped; wrap it so it parses as a single document
                resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";

                // Because of the wrapping above, every XPath on bodyDoc starts at /body.
                Document bodyDoc = XMLUtils.stringToDocument(resultBody);
                // Both checks must pass. The status comes from the unzipped body and the error
                // code from the envelope, and StringUtils.isEmpty treats both null and "" as
                // empty.
                String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
                String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
                if (("OK".equals(status)) && (StringUtils.isEmpty(errorCode))) {
                    // getElementsByTagName searches the whole body document, and only the first
                    // match is used. If there is no enquiry element, no fields are copied and no
                    // error is set.
                    NodeList enquiries = bodyDoc.getElementsByTagName("enquiry");
                    if (enquiries != null) {
                        int enquiryCount = enquiries.getLength();
                        if (enquiryCount > 0) {
                            Node enquiryNode = enquiries.item(0);
                            if (enquiryNode.getNodeType() == Node.ELEMENT_NODE) {
                                Element enquiryElem = (Element) enquiryNode;
                                // Starts as "". A missing responseCode tag makes item(0) return
                                // null, the resulting NullPointerException is swallowed, and the
                                // empty value then fails the "00" test below.
                                String responseCode = "";
                                try {
                                    responseCode = enquiryElem.getElementsByTagName("responseCode").item(0).getTextContent();
                                } catch (Exception ex) {}
                                // The response code is stored on the result even when it is not
                                // "00", so callers can see it on failure as well.
                                napsResult.setResponseCode(responseCode);
                                // The status is already known to be "OK" here, so in practice only
                                // the response code decides between copying fields and reporting
                                // an error.
                                if (("OK".equals(status)) && ("00".equals(responseCode))) {
                                    try {
                                        // Each field is read in its own try block, so a missing
                                        // tag leaves only that field at its default while the rest
                                        // are still copied. For example, with no <mti> element,
                                        // item(0) is null, the NullPointerException is caught and
                                        // setMti is never called.
                                        napsResult.setMti(enquiryElem.getElementsByTagName("mti").item(0).getTextContent());
                                    } catch (Exception ex) {}
                                    try {
                                        napsResult.setIssueCode(enquiryElem.getElementsByTagName("issueCode").item(0).getTextContent());
                                    } catch (Exception ex) {}
                                    try {
                                        napsResult.setProcessingCode(enquiryElem.getElementsByTagName("processingCode").item(0).getTextContent());
                                    } catch (Exception ex) {}
                                    try {
                                        napsResult.setTranAmount(enquiryElem.getElementsByTagName("tranAmount").item(0).getTextContent());
                                    } catch (Exception ex) {}
                                    try {
                                        napsResult.setTransmissionDateTime(enquiryElem.getElementsByTagName("transmissionDateTime").item(0).getTextContent());
                                    } catch (Exception ex) {}
                                    try {
                                        napsResult.setTraceAuditNumber(enquiryElem.getElementsByTagName("traceAuditNumber").item(0).getTextContent());
                                    } catch (Exception ex) {}
                                    try {
                                        napsResult.setLocalTranTime(enquiryElem.getElementsByTagName("localTranTime").item(0).getTextContent());
                                    } catch (Exception ex) {}
                                    try {
                                        napsResult.setLocalTranDate(enquiryElem.getElementsByTagName("localTranDate").item(0).getTextContent());
                                    } catch (Exception ex) {}
                                    try {
                                        napsResult.setSettlementDate(enquiryElem.getElementsByTagName("settlementDate").item(0).getTextContent());
                                    } catch (Exception ex) {}
                                    try {
                                        napsResult.setMerchantType(enquiryElem.getElementsByTagName("merchantType").item(0).getTextContent());
                                    } catch (Exception ex) {}
                                    try {
                                        // The XML tag name differs from the setter here:
                                        // accquiCountry fills AcqInsCountryCode.
                                        napsResult.setAcqInsCountryCode(enquiryElem.getElementsByTagName("accquiCountry").item(0).getTextContent());
                                    } catch (Exception ex) {}
                                    try {
                                        napsResult.setPosEntryCondCode(enquiryElem.getElementsByTagName("posEntryCondCode").item(0).getTextContent());
                                    } catch (Exception ex) {}
                                    try {
                                        napsResult.setAcceptInsIdentCode(enquiryElem.getElementsByTagName("acceptInsIdentCode").item(0).getTextContent());
                                    } catch (Exception ex) {}
                                    try {
                                        napsResult.setReferenceNumber(enquiryElem.getElementsByTagName("referenceNumber").item(0).getTextContent());
                                    } catch (Exception ex) {}
                                    try {
                                        napsResult.setAuthIdentResp(enquiryElem.getElementsByTagName("authIdentResp").item(0).getTextContent());
                                    } catch (Exception ex) {}
                                    try {
                                        napsResult.setCardAcceptorId(enquiryElem.getElementsByTagName("cardAcceptorId").item(0).getTextContent());
                                    } catch (Exception ex) {}
                                    try {
                                        napsResult.setCardAcceptorCode(enquiryElem.getElementsByTagName("cardAcceptorCode").item(0).getTextContent());
                                    } catch (Exception ex) {}
                                    try {
                                        // bankID is looked up among all descendants of the enquiry
                                        // element and stored as the beneficiary bank code.
                                        napsResult.setBankBenCode(enquiryElem.getElementsByTagName("bankID").item(0).getTextContent());
                                    } catch (Exception ex) {}
                                    try {
                                        // debitCcy is stored as the transaction currency code.
                                        napsResult.setTranCurrencyCode(enquiryElem.getElementsByTagName("debitCcy").item(0).getTextContent());
                                    } catch (Exception ex) {}

                                    List<NapasAccountInfo> lstAccountInfo = new ArrayList<>();
                                    // The accountInfo lookup runs over the whole body document,
                                    // not just under the enquiry element.
                                    NodeList entries = bodyDoc.getElementsByTagName("accountInfo");
                                    if (entries != null) {
                                        int num = entries.getLength();
                                        if (num > 0) {
                                            // Builds one NapasAccountInfo per element, in document
                                            // order. For example, three accountInfo elements give
                                            // a list of three entries, each with its accountID,
                                            // accountName and bankID copied where present.
                                            for (int i = 0; i < num; ++i) {
                                                Node node = entries.item(i);
                                                if (node.getNodeType() == Node.ELEMENT_NODE) {
                                                    Element elem = (Element) node;
                                                    NapasAccountInfo userInfo = new NapasAccountInfo();
                                                    try {
                                                        userInfo.setAccountID(elem.getElementsByTagName("accountID").item(0).getTextContent());
                                                    } catch (Exception ex) {}
                                                    try {
                                                        userInfo.setAccountName(elem.getElementsByTagName("accountName").item(0).getTextContent());
                                                    } catch (Exception ex) {}
                                                    try {
                                                        userInfo.setBankID(elem.getElementsByTagName("bankID").item(0).getTextContent());
                                                    } catch (Exception ex) {}

                                                    lstAccountInfo.add(userInfo);
                                                }
                                            }
                                            // The list is set only when at least one accountInfo
                                            // was found. When none is found, the list is left
                                            // unset and "No Account" is recorded instead.
                                            napsResult.setLstAccountInfo(lstAccountInfo);
                                        } else {
                                            apiError.setCode(errorApiCode);
                                            apiError.setDesc("No Account");
                                        }
                                    } else {
                                        apiError.setCode(errorApiCode);
                                        apiError.setDesc("No Account");
                                    }
                                    // Logged on both the account-list path and the "No Account"
                                    // path.
                                    logger.debug("Get List Account successful");
                                } else {
                                    // The envelope error code is empty on this path, so the
                                    // description starts with "#". For example, an envelope desc
                                    // of "X" becomes "#X".
                                    String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                                    apiError.setCode(errorApiCode);
                                    apiError.setDesc(errorCode + "#" + errorDesc);
                                }
                            }
                        }
                    }
                } else {
                    // Reached when the body status is not "OK" or the envelope carries an error
                    // code. The description is "code#desc" from the envelope.
                    String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                    apiError.setCode(errorApiCode);
                    apiError.setDesc(errorCode + "#" + errorDesc);
                }
            } else {
                // preCall did not succeed or returned no result. Its status and exception are
                // logged and also recorded as the description.
                logger.error(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());
                apiError.setCode(errorApiCode);
                apiError.setDesc(result.getStatus() + "#" + result.getException());
            }
        } catch (Exception e) {
            // Any parse, unzip or XPath failure ends here, and the exception's toString becomes
            // the description.
            e.printStackTrace();
            logger.error(LOCATION + errorApiCode + "::#" + e.getMessage());
            apiError.setCode(errorApiCode);
            apiError.setDesc(e.toString());
        }

        napsResult.setError(apiError);

        // Only failures get the suffix, because a successful call leaves the description null. For
        // example, "No Account" from an API named X becomes "No Account#X".
        if (null != apiError.getDesc()) {
            apiError.setDesc(apiError.getDesc() + "#" + getApiName());
        }

        logger.debug(LOCATION + "END");
        return napsResult;
    }

    /**
     * Runs in two phases. When bodyParamsEnquiry is non-null, an enquiry call must return status
     * "OK", responseCode "00" and at least one accountInfo element. Any other outcome returns at
     * once with validateOk false, and the deposit request is never sent. When the check passes, or
     * when bodyParamsEnquiry is null, the deposit call runs and its reply is parsed like
     * processSEABNapasApiSwib's.
     */
    public SeabDepositResult processSEABNapasApi(Header apiHeader, String[] bodyParamsEnquiry, String[] bodyParamsDeposit, String errorApiCode) {
        // Unlike processSEABEnquiry, this log prefix has no trailing ":", so the error code
        // follows the closing parenthesis directly.
        String LOCATION = "processSEABNapasApi(" + getApiName() + "#" + apiHeader.getUserID() + ")";
        SeabDepositResult napsResult = new SeabDepositResult();
        APIError apiError = napsResult.getError();

        if (bodyParamsEnquiry != null) {
            // Stays false unless the enquiry reply passes every check. It is the flag that lets
            // execution continue to the deposit call.
            boolean isValidateOk = false;

            try {
                // Uses the enquiry template with the enquiry parameters. The deposit parameters
                // are not involved in this call.
                ApiClientResult resultEnquiry = preCall("JAVA", apiHeader, bodyParamsEnquiry, seabEnqCheckAccountBody);
                if ("SUCCESS".equals(resultEnquiry.getStatus()) && resultEnquiry.getResult() != null) {
                    Document doc = XMLUtils.stringToDocument(resultEnquiry.getResult());
                    String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
                    resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";

                    Document bodyDoc = XMLUtils.stringToDocument(resultBody);
                    String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
                    String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
                    // The XPath reads only the responseCode that is a direct child of the first
                    // enquiry directly under the body.
                    String responseCode = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/responseCode/text()");
                    // Unlike processSEABEnquiry, the envelope error code does not gate this check.
                    // It only goes into the description when the check fails.
                    if (("OK".equals(status)) && ("00".equals(responseCode))) {
                        NodeList entries = bodyDoc.getElementsByTagName("accountInfo");
                        if (entries != null) {
                            int num = entries.getLength();
                            // An "OK"/"00" reply with zero accountInfo elements still fails
                            // validation, with the description "No Account Found".
                            if (num <= 0) {
                                apiError.setCode(errorApiCode);
                                apiError.setDesc("No Account Found");
                            } else {
                                isValidateOk = true;
                            }
                        } else {
                            apiError.setCode(errorApiCode);
                            apiError.setDesc("No Account");
                        }
                    } else {
                        // The description has the form "errorCode#errorDesc", both taken from the
                        // envelope.
                        String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                        apiError.setCode(errorApiCode);
                        apiError.setDesc(errorCode + "#" + errorDesc);
                    }
                } else {
                    logger.error(LOCATION + errorApiCode + "::" + resultEnquiry.getStatus() + "#" + resultEnquiry.getException());
                    apiError.setCode(errorApiCode);
                    apiError.setDesc(resultEnquiry.getStatus() + "#" + resultEnquiry.getException());
                }
                // Returning here is what keeps a failed validation from reaching the deposit call.
                // The API name suffix is added here because the shared suffix step at the end is
                // skipped.
                if (!isValidateOk)  {
                    if (null != apiError.getDesc()) {
                        apiError.setDesc(apiError.getDesc() + "#" + getApiName());
                    }
                    napsResult.setError(apiError);
                    napsResult.setValidateOk(isValidateOk);
                    return napsResult;
                } else {
                    // Records that validation passed before moving on to the deposit phase.
                    napsResult.setValidateOk(isValidateOk);
                }
            } catch (Exception e) {
                logger.error(LOCATION + errorApiCode + "::#" + e.getMessage());
                apiError.setCode(errorApiCode);
                apiError.setDesc(e.toString() + "#" + getApiName());
                napsResult.setError(apiError);
                napsResult.setValidateOk(isValidateOk);
                return napsResult;
            }
            // Reached only when validation succeeded. When bodyParamsEnquiry is null, this log
            // line is skipped as well.
            logger.debug(".....Validate Account successful......");
        }

        try {
            logger.debug(".....Start Deposit Process......");
            // The deposit call uses the deposit template and parameters. Its outcome alone sets
            // the error; only validateOk carries anything over from the validation phase.
            ApiClientResult resultDeposit = preCall("JAVA", apiHeader, bodyParamsDeposit, seabDepositBody);
            if ("SUCCESS".equals(resultDeposit.getStatus()) && resultDeposit.getResult() != null) {
                Document doc = XMLUtils.stringToDocument(resultDeposit.getResult());
                String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
                resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";

                Document bodyDoc = XMLUtils.stringToDocument(resultBody);
                String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
                String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
                // Same gate as the enquiry: body status "OK" and an empty envelope error code.
                if (("OK".equals(status)) && (StringUtils.isEmpty(errorCode))) {
                    // Only the first transaction element is read. If there is none, the method
                    // returns with no fields copied and no error set.
                    NodeList entries = bodyDoc.getElementsByTagName("transaction");
                    if (entries != null) {
                        int num = entries.getLength();
                        if (num > 0) {
                            Node node = entries.item(0);
                            if (node.getNodeType() == Node.ELEMENT_NODE) {
                                Element elem = (Element) node;
                                // Defaults to "" when the tag is missing. The empty value then
                                // fails the "00" test and, in the mapping below, becomes the error
                                // code itself.
                                String responseCode = "";
                                try {
                                    responseCode = elem.getElementsByTagName("responseCode").item(0).getTextContent();
                                } catch (Exception ex) {}
                                // Copies each transaction field in its own try block, as in the
                                // enquiry. responseCode is stored only on this success path, at
                                // the setResponseCode call below.
                                if (("OK".equals(status)) && ("00".equals(responseCode))) {
                                    try {
                                        napsResult.setMti(elem.getElementsByTagName("mti").item(0).getTextContent());
                                    } catch (Exception ex) {}
                                    try {
                                        napsResult.setIssueCode(elem.getElementsByTagName("issueCode").item(0).getTextContent());
                                    } catch (Exception ex) {}
                                    try {
                                        napsResult.setProcessingCode(elem.getElementsByTagName("processingCode").item(0).getTextContent());
                                    } catch (Exception ex) {}
                                    try {
                                        napsResult.setTranAmount(elem.getElementsByTagName("tranAmount").item(0).getTextContent());
                                    } catch (Exception ex) {}
                                    try {
                                        napsResult.setTransmissionDateTime(elem.getElementsByTagName("transmissionDateTime").item(0).getTextContent());
                                    } catch (Exception ex) {}
                                    try {
                                        napsResult.setTraceAuditNumber(elem.getElementsByTagName("traceAuditNumber").item(0).getTextContent());
                                    } catch (Exception ex) {}
                                    try {
                                        napsResult.setLocalTranTime(elem.getElementsByTagName("localTranTime").item(0).getTextContent());
                                    } catch (Exception ex) {}
                                    try {
                                        napsResult.setLocalTranDate(elem.getElementsByTagName("localTranDate").item(0).getTextContent());
                                    } catch (Exception ex) {}
                                    try {
                                        napsResult.setSettlementDate(elem.getElementsByTagName("settlementDate").item(0).getTextContent());
                                    } catch (Exception ex) {}
                                    try {
                                        napsResult.setMerchantType(elem.getElementsByTagName("merchantType").item(0).getTextContent());
                                    } catch (Exception ex) {}
                                    try {
                                        // accquiCountry, bankID and debitCcy fill
                                        // AcqInsCountryCode, BankBenCode and TranCurrencyCode
                                        // respectively.
                                        napsResult.setAcqInsCountryCode(elem.getElementsByTagName("accquiCountry").item(0).getTextContent());
                                    } catch (Exception ex) {}
                                    try {
                                        napsResult.setPosEntryCondCode(elem.getElementsByTagName("posEntryCondCode").item(0).getTextContent());
                                    } catch (Exception ex) {}
                                    try {
                                        napsResult.setAcceptInsIdentCode(elem.getElementsByTagName("acceptInsIdentCode").item(0).getTextContent());
                                    } catch (Exception ex) {}
                                    try {
                                        napsResult.setReferenceNumber(elem.getElementsByTagName("referenceNumber").item(0).getTextContent());
                                    } catch (Exception ex) {}
                                    try {
                                        napsResult.setAuthIdentResp(elem.getElementsByTagName("authIdentResp").item(0).getTextContent());
                                    } catch (Exception ex) {}
                                    try {
                                        napsResult.setResponseCode(elem.getElementsByTagName("responseCode").item(0).getTextContent());
                                    } catch (Exception ex) {}
                                    try {
                                        napsResult.setCardAcceptorId(elem.getElementsByTagName("cardAcceptorId").item(0).getTextContent());
                                    } catch (Exception ex) {}
                                    try {
                                        napsResult.setCardAcceptorCode(elem.getElementsByTagName("cardAcceptorCode").item(0).getTextContent());
                                    } catch (Exception ex) {}
                                    try {
                                        napsResult.setBankBenCode(elem.getElementsByTagName("bankID").item(0).getTextContent());
                                    } catch (Exception ex) {}
                                    try {
                                        napsResult.setTranCurrencyCode(elem.getElementsByTagName("debitCcy").item(0).getTextContent());
                                    } catch (Exception ex) {}
                                } else {
                                    // Maps a non-"00" transaction response code to the result
                                    // error. "668" gives code "998". "600" gives the text before
                                    // the first "#" of the envelope description, or "998" if there
                                    // is no "#". Any other value, including "", is used as the
                                    // code directly. In every case the description is the envelope
                                    // desc.
                                    String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                                    if (NAPAS_668.equals(responseCode)) {
                                        apiError.setCode("998");
                                        apiError.setDesc(errorDesc);
                                    } else if (NAPAS_600.equals(responseCode)) {
                                        if ((!StringUtils.isEmpty(errorDesc)) && (errorDesc.contains("#"))) {
                                            // For example, a desc of "123#timeout" gives code
                                            // "123". A desc of "#x" splits to ["", "x"] and gives
                                            // code "".
                                            apiError.setCode(errorDesc.split("#")[0]);
                                            apiError.setDesc(errorDesc);
                                        } else {
                                            apiError.setCode("998");
                                            apiError.setDesc(errorDesc);
                                        }
                                    } else {
                                        apiError.setCode(responseCode);
                                        apiError.setDesc(errorDesc);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                    // Envelope-level failure. "668" and "600" get their own mapping, and any other
                    // error code or a non-OK status is recorded with errorApiCode.
                    if (NAPAS_668.equals(errorCode)) {
                        apiError.setCode("998");
                        apiError.setDesc(errorDesc);
                    } else if (NAPAS_600.equals(errorCode)) {
                        if ((!StringUtils.isEmpty(errorDesc)) && (errorDesc.contains("#"))) {
                            apiError.setCode(errorDesc.split("#")[0]);
                            apiError.setDesc(errorDesc);
                        } else {
                            apiError.setCode("998");
                            apiError.setDesc(errorDesc);
                        }
                    } else {
                        // Unlike the transaction-level mapping, an unrecognised envelope error
                        // uses errorApiCode as the code, and the description has the form
                        // "errorCode#errorDesc".
                        apiError.setCode(errorApiCode);
                        apiError.setDesc(errorCode + "#" + errorDesc);
                    }
                }
            } else {
                // A failed or empty preCall in the deposit phase is recorded as "998", not
                // errorApiCode. The fixed message text is followed by the call status and
                // exception.
                logger.error(LOCATION + errorApiCode + "::" + resultDeposit.getStatus() + "#" + resultDeposit.getException());
                apiError.setCode("998");
                apiError.setDesc("Timeout goi sang Napas Api. Chi tiet loi:  " + resultDeposit.getStatus() + "#" + resultDeposit.getException());
            }
        } catch (Exception e) {
            // Any exception while parsing or unzipping the deposit reply is also recorded as
            // "998", with the exception's toString in the description.
            logger.error(LOCATION + "#" + e.getMessage());
            apiError.setCode("998");
            apiError.setDesc("Timeout goi sang Napas Api bi exception. Chi tiet loi:  " + e.toString());
        }

        // Only a failed deposit has a description at this point, because a failed validation has
        // already returned. So only deposit failures get the API name suffix here.
        if (null != apiError.getDesc()) {
            apiError.setDesc(apiError.getDesc() + "#" + getApiName());
        }

        // The same APIError object obtained at the start is stored back, so every change made
        // above is kept in the result.
        napsResult.setError(apiError);
        logger.debug(LOCATION + "END");

        return napsResult;
    }

    /**
     * Runs only the deposit call and parses its reply exactly like the deposit phase of
     * processSEABNapasApi. There is no enquiry step, so validateOk is never set here.
     */
    public SeabDepositResult processSEABNapasApiSwib(Header apiHeader, String[] bodyParamsDeposit, String errorApiCode) {
        String LOCATION = "processSEABNapasApiSwib("+ getApiName() + "#" + apiHeader.getUserID()+ ")";
        SeabDepositResult napsResult = new SeabDepositResult();
        APIError apiError = napsResult.getError();

        try {
            // Logs the start at info level, where the two-phase method logs its deposit start at
            // debug.
            logger.info(LOCATION + "-BEGIN");
            // Same deposit template as the two-phase method. bodyParamsDeposit alone fills the
            // request.
            ApiClientResult resultDeposit = preCall("JAVA", apiHeader, bodyParamsDeposit, seabDepositBody);
            if ("SUCCESS".equals(resultDeposit.getStatus()) && resultDeposit.getResult() != null) {
                Document doc = XMLUtils.stringToDocument(resultDeposit.getResult());
                String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
                resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";

                Document bodyDoc = XMLUtils.stringToDocument(resultBody);
                String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
                String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
                // Continues only when the body status is "OK" and the envelope error code is
                // empty. Otherwise the envelope mapping below applies.
                if (("OK".equals(status)) && (StringUtils.isEmpty(errorCode))) {
                    // Only the first transaction element counts. If there is none, no fields are
                    // copied and no error is set.
                    NodeList entries = bodyDoc.getElementsByTagName("transaction");
                    if (entries != null) {
                        int num = entries.getLength();
                        if (num > 0) {
                            Node node = entries.item(0);
                            if (node.getNodeType() == Node.ELEMENT_NODE) {
                                Element elem = (Element) node;
                                // Stays "" when the tag is missing. That empty value then becomes
                                // the error code in the fallback branch of the mapping below.
                                String responseCode = "";
                                try {
                                    responseCode = elem.getElementsByTagName("responseCode").item(0).getTextContent();
                                } catch (Exception ex) {
                                }
                                // On "00", every transaction field is copied in its own try block,
                                // and a missing tag just leaves that field unset.
                                if (("OK".equals(status)) && ("00".equals(responseCode))) {
                                    try {
                                        napsResult.setMti(elem.getElementsByTagName("mti").item(0).getTextContent());
                                    } catch (Exception ex) {
                                    }
                                    try {
                                        napsResult.setIssueCode(elem.getElementsByTagName("issueCode").item(0).getTextContent());
                                    } catch (Exception ex) {
                                    }
                                    try {
                                        napsResult.setProcessingCode(elem.getElementsByTagName("processingCode").item(0).getTextContent());
                                    } catch (Exception ex) {
                                    }
                                    try {
                                        napsResult.setTranAmount(elem.getElementsByTagName("tranAmount").item(0).getTextContent());
                                    } catch (Exception ex) {
                                    }
                                    try {
                                        napsResult.setTransmissionDateTime(elem.getElementsByTagName("transmissionDateTime").item(0).getTextContent());
                                    } catch (Exception ex) {
                                    }
                                    try {
                                        napsResult.setTraceAuditNumber(elem.getElementsByTagName("traceAuditNumber").item(0).getTextContent());
                                    } catch (Exception ex) {
                                    }
                                    try {
                                        napsResult.setLocalTranTime(elem.getElementsByTagName("localTranTime").item(0).getTextContent());
                                    } catch (Exception ex) {
                                    }
                                    try {
                                        napsResult.setLocalTranDate(elem.getElementsByTagName("localTranDate").item(0).getTextContent());
                                    } catch (Exception ex) {
                                    }
                                    try {
                                        napsResult.setSettlementDate(elem.getElementsByTagName("settlementDate").item(0).getTextContent());
                                    } catch (Exception ex) {
                                    }
                                    try {
                                        napsResult.setMerchantType(elem.getElementsByTagName("merchantType").item(0).getTextContent());
                                    } catch (Exception ex) {
                                    }
                                    try {
                                        // The tag names accquiCountry, bankID and debitCcy feed
                                        // setters with different names.
                                        napsResult.setAcqInsCountryCode(elem.getElementsByTagName("accquiCountry").item(0).getTextContent());
                                    } catch (Exception ex) {
                                    }
                                    try {
                                        napsResult.setPosEntryCondCode(elem.getElementsByTagName("posEntryCondCode").item(0).getTextContent());
                                    } catch (Exception ex) {
                                    }
                                    try {
                                        napsResult.setAcceptInsIdentCode(elem.getElementsByTagName("acceptInsIdentCode").item(0).getTextContent());
                                    } catch (Exception ex) {
                                    }
                                    try {
                                        napsResult.setReferenceNumber(elem.getElementsByTagName("referenceNumber").item(0).getTextContent());
                                    } catch (Exception ex) {
                                    }
                                    try {
                                        napsResult.setAuthIdentResp(elem.getElementsByTagName("authIdentResp").item(0).getTextContent());
                                    } catch (Exception ex) {
                                    }
                                    try {
                                        napsResult.setResponseCode(elem.getElementsByTagName("responseCode").item(0).getTextContent());
                                    } catch (Exception ex) {
                                    }
                                    try {
                                        napsResult.setCardAcceptorId(elem.getElementsByTagName("cardAcceptorId").item(0).getTextContent());
                                    } catch (Exception ex) {
                                    }
                                    try {
                                        napsResult.setCardAcceptorCode(elem.getElementsByTagName("cardAcceptorCode").item(0).getTextContent());
                                    } catch (Exception ex) {
                                    }
                                    try {
                                        napsResult.setBankBenCode(elem.getElementsByTagName("bankID").item(0).getTextContent());
                                    } catch (Exception ex) {
                                    }
                                    try {
                                        napsResult.setTranCurrencyCode(elem.getElementsByTagName("debitCcy").item(0).getTextContent());
                                    } catch (Exception ex) {
                                    }
                                } else {
                                    // Same mapping as the two-phase method. "668" gives "998",
                                    // "600" gives the text before the first "#" of the description
                                    // (or "998" without one), and any other response code is used
                                    // as the code itself.
                                    String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                                    if (NAPAS_668.equals(responseCode)) {
                                        apiError.setCode("998");
                                        apiError.setDesc(errorDesc);
                                    } else if (NAPAS_600.equals(responseCode)) {
                                        if ((!StringUtils.isEmpty(errorDesc)) && (errorDesc.contains("#"))) {
                                            // For example, "45#insufficient" gives code "45", and
                                            // the full string is kept as the description.
                                            apiError.setCode(errorDesc.split("#")[0]);
                                            apiError.setDesc(errorDesc);
                                        } else {
                                            apiError.setCode("998");
                                            apiError.setDesc(errorDesc);
                                        }
                                    } else {
                                        apiError.setCode(responseCode);
                                        apiError.setDesc(errorDesc);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // The envelope description is read here; the codes below are chosen from the
                    // envelope error code.
                    String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                    // "668" and "600" get their own mapping. Any other envelope error code or a
                    // non-OK status is recorded with errorApiCode.
                    if (NAPAS_668.equals(errorCode)) {
                        apiError.setCode("998");
                        apiError.setDesc(errorDesc);
                    } else if (NAPAS_600.equals(errorCode)) {
                        if ((!StringUtils.isEmpty(errorDesc)) && (errorDesc.contains("#"))) {
                            apiError.setCode(errorDesc.split("#")[0]);
                            apiError.setDesc(errorDesc);
                        } else {
                            apiError.setCode("998");
                            apiError.setDesc(errorDesc);
                        }
                    } else {
                        // An unrecognised envelope error code, or a non-"OK" status with an empty
                        // code, gets errorApiCode and "errorCode#errorDesc". With an empty
                        // errorCode, the description starts with "#".
                        apiError.setCode(errorApiCode);
                        apiError.setDesc(errorCode + "#" + errorDesc);
                    }
                }
            } else {
                // A failed or empty preCall is logged and recorded as "998", with the call status
                // and exception after the fixed message.
                logger.error(LOCATION + errorApiCode + "::" + resultDeposit.getStatus() + "#" + resultDeposit.getException());
                apiError.setCode("998");
                apiError.setDesc("Timeout goi sang Napas Api. Chi tiet loi:  " + resultDeposit.getStatus() + "#" + resultDeposit.getException());
            }
        } catch (Exception e) {
            logger.error(LOCATION + "#" + e.getMessage());
            // Exceptions are also mapped to "998", with the exception's toString in the
            // description.
            apiError.setCode("998");
            apiError.setDesc("Timeout goi sang Napas Api bi exception. Chi tiet loi:  " + e.toString());
        }

        // The suffix is added only on failure. For example, "xyz" from an API named X becomes
        // "xyz#X".
        if (null != apiError.getDesc()) {
            apiError.setDesc(apiError.getDesc() + "#" + getApiName());
        }

        // Stores the shared APIError back on the result before it is returned.
        napsResult.setError(apiError);
        logger.debug(LOCATION + "END");

        return napsResult;
    }
}
