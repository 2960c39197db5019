package vn.com.melnotro.api.eis.t24enquiryClient;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Component;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import melnotro.ms.client.common.APIClient;
import melnotro.ms.client.common.APIError;
import melnotro.ms.client.common.ApiClientResult;
import melnotro.ms.client.common.Header;
import melnotro.ms.client.common.SeabLogger;
import melnotro.ms.client.common.StringEncoder;
import melnotro.ms.client.common.XMLUtils;
import vn.com.melnotro.api.eis.t24.beans.BankInfo;
import vn.com.melnotro.api.eis.t24.beans.SeabApiAuthenBlockUserResult;
import vn.com.melnotro.api.eis.t24.beans.SeabApiCheckFTInliveResult;
import vn.com.melnotro.api.eis.t24.beans.SeabApiGetTraceInfoResult;
import vn.com.melnotro.api.eis.t24.beans.SeabEApiGetCLRBankChanelResult;

/**
 * Enquiry operations that call T24 for user blocking, CLR bank channel lookup,
 * fund transfer in-live checks and transaction trace information.
 */
@Component
public class T24EnquiryClient extends APIClient {
    private SeabLogger logger = SeabLogger.getLogger(T24EnquiryClient.class);
    /**
     * Each of these is the request body passed to preCall together with bodyParams, one per
     * enquiry operation below.
     */
    private String seabApiAuthenBlockUserBody;
    private String seabEApiGetCLRBankInfoBody;
    private String seabEApiGetFTInLiveBody;
    private String seabApiGetTraceInfoBody;

    /**
     * Calls the block-user enquiry. It always returns a result object. Failures are reported
     * through its APIError, whose code is always errorApiCode and whose description has the form
     * "detail#apiName".
     */
    public SeabApiAuthenBlockUserResult seabApiAuthenBlockUser(Header apiHeader_, String[] bodyParams, String errorApiCode) {
        // This prefix ties the BEGIN, END and error log lines of one call to its API name and
        // user.
        final String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
        logger.debug(LOCATION + "BEGIN");
        SeabApiAuthenBlockUserResult getSeabApiAuthenBlockUserResult = new SeabApiAuthenBlockUserResult();
        APIError apiError = getSeabApiAuthenBlockUserResult.getError();

        try {
            ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, this.seabApiAuthenBlockUserBody);
            // Any status other than "SUCCESS", or a null payload, becomes an error described as
            // "status#exception".
            if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
                Document doc = XMLUtils.stringToDocument(result.getResult());
                String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
                // The outer body text is compressed, so it is unzipped first. It is then wrapped
                // in one <body> element so that several top-level elements (status, enquiry) still
                // form a well-formed document and the /body/... paths below resolve.
                resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
                logger.debug("Result body: " + resultBody);
                Document bodyDoc = XMLUtils.stringToDocument(resultBody);

                String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
                // The error code comes from the outer envelope, not the unzipped body. Success
                // needs both an "OK" body status and an empty envelope error code.
                String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
                if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
                    String responseCode = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/response/responseCode/text()");
                    // An "OK" status without a responseCode is still treated as a failure. At this
                    // point the envelope error code is empty, so the description holds little more
                    // than the "#" separator and the envelope desc.
                    if (StringUtils.isEmpty(responseCode)) {
                        String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                        apiError.setCode(errorApiCode);
                        apiError.setDesc(errorCode + "#" + errorDesc);
                    } else {
                        // Only "00" counts as a successful block. Any other code is returned as
                        // "code#desc" in the error, and the result's response fields stay unset.
                        if (!"00".equals(responseCode)) {
                            apiError.setCode(errorApiCode);
                            apiError.setDesc(responseCode + "#" + XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/response/responseDesc/text()"));
                        } else {
                            getSeabApiAuthenBlockUserResult.setResponseCode(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/response/responseCode/text()"));
                            getSeabApiAuthenBlockUserResult.setResponseDesc(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/response/responseDesc/text()"));
                            logger.debug("Block User sucessfull");
                        }
                    }
                } else {
                    String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                    apiError.setCode(errorApiCode);
                    apiError.setDesc(errorCode + "#" + errorDesc);
                }
            } else {
                logger.debug(LOCATION + errorApiCode + "#" + result.getStatus() + "#" + result.getException());
                apiError.setCode(errorApiCode);
                apiError.setDesc(result.getStatus() + "#" + result.getException());
            }
        } catch (Exception e) {
            logger.error("--->Fail to seabApiAuthenBlockUser: {}, {}<---", new String[]{LOCATION + "#" + e.toString()});
            apiError.setCode(errorApiCode);
            apiError.setDesc(e.toString());
        }

        // Only a description that has been set gets the API name appended. A successful call keeps
        // a null description. Example: "E01#timeout" becomes "E01#timeout#" followed by
        // getApiName().
        getSeabApiAuthenBlockUserResult.setError(apiError);
        if (apiError.getDesc() != null) {
            apiError.setDesc(apiError.getDesc() + "#" + this.getApiName());
        }
        logger.debug(LOCATION + "END");
        return getSeabApiAuthenBlockUserResult;
    }

    /**
     * Calls the CLR bank channel enquiry and returns one BankInfo per benBankInfo element. It
     * never throws; failures set errorApiCode and a description in the result's APIError.
     */
    public SeabEApiGetCLRBankChanelResult seabApiGetCLRBankChanel(Header apiHeader_, String[] bodyParams, String errorApiCode) {
        final String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
        logger.debug(LOCATION + "BEGIN");
        SeabEApiGetCLRBankChanelResult bankInfoResult = new SeabEApiGetCLRBankChanelResult();
        APIError apiError = bankInfoResult.getError();

        try {
            ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, this.seabEApiGetCLRBankInfoBody);
            if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
                Document doc = XMLUtils.stringToDocument(result.getResult());
                String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
                resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
                logger.debug("Result body: " + resultBody);
                Document bodyDoc = XMLUtils.stringToDocument(resultBody);

                String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
                String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
                if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
                    String errorId = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/benBankInfo/errorId/text()");
                    String errorDetail = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/benBankInfo/errorDetail/text()");

                    if (errorId == null || StringUtils.isEmpty(errorId)) {
                        List<BankInfo> lstBankInfo = new ArrayList<>();
                        // This matches benBankInfo elements at any depth in the unzipped body, one
                        // BankInfo per element. The errorId check above reads only the
                        // /body/enquiry/benBankInfo path.
                        NodeList entries = bodyDoc.getElementsByTagName("benBankInfo");
                        if (entries != null) {
                            int num = entries.getLength();
                            // Zero benBankInfo elements counts as an error, although the body
                            // status was "OK".
                            if (num > 0) {
                                for (int i = 0; i < num; i++) {
                                    Node node = entries.item(i);
                                    if (node.getNodeType() == Node.ELEMENT_NODE) {
                                        Element elem = (Element) node;
                                        BankInfo bankInfo = new BankInfo();
                                        // Each field is read on its own. A missing child tag makes
                                        // item(0) null, and the exception is dropped. Only that
                                        // field stays unset, and the BankInfo is still added to
                                        // the list.
                                        try { bankInfo.setBenAccType(elem.getElementsByTagName("benAccType").item(0).getTextContent()); } catch (Exception ex) {}
                                        try { bankInfo.setBenBankCode(elem.getElementsByTagName("benBankCode").item(0).getTextContent()); } catch (Exception ex) {}
                                        try { bankInfo.setBenBankCity(elem.getElementsByTagName("benBankCity").item(0).getTextContent()); } catch (Exception ex) {}
                                        try { bankInfo.setBenBankID(elem.getElementsByTagName("benBankID").item(0).getTextContent()); } catch (Exception ex) {}
                                        try { bankInfo.setBenBankRoutingID(elem.getElementsByTagName("benBankRoutingID").item(0).getTextContent()); } catch (Exception ex) {}
                                        try { bankInfo.setBenBankName(elem.getElementsByTagName("benBankName").item(0).getTextContent()); } catch (Exception ex) {}
                                        try { bankInfo.setBenBankShortName(elem.getElementsByTagName("benBankShortName").item(0).getTextContent()); } catch (Exception ex) {}
                                        lstBankInfo.add(bankInfo);
                                    }
                                }
                                logger.debug(LOCATION + "getBankInfo Sucessfull");
                            } else {
                                apiError.setCode(errorApiCode);
                                apiError.setDesc("#Not exist any BankInfo");
                            }
                        } else {
                            logger.debug(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());
                            apiError.setCode(errorApiCode);
                            apiError.setDesc("#Not exist any BankInfo");
                        }
                        // The list is set even when no entries were found. Callers get an empty
                        // list together with the error, not a null list.
                        bankInfoResult.setLstBankInfo(lstBankInfo);
                    } else {
                        bankInfoResult.setErrorId(errorId);
                        bankInfoResult.setErrorDetail(errorDetail);
                        apiError.setCode(errorApiCode);
                        apiError.setDesc(errorId + "#" + errorDetail);
                    }
                } else {
                    String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                    apiError.setCode(errorApiCode);
                    apiError.setDesc(errorCode + "#" + errorDesc);
                }
            } else {
                logger.debug(LOCATION + errorApiCode + "#" + result.getStatus() + "#" + result.getException());
                apiError.setCode(errorApiCode);
                apiError.setDesc(result.getStatus() + "#" + result.getException());
            }
        } catch (Exception e) {
            logger.error("--->Fail to seabApiGetCLRBankChanel: {}, {}<---", new String[]{LOCATION + "#" + e.toString()});
            apiError.setCode(errorApiCode);
            apiError.setDesc(e.toString());
        }

        bankInfoResult.setError(apiError);
        if (apiError.getDesc() != null) {
            apiError.setDesc(apiError.getDesc() + "#" + this.getApiName());
        }
        logger.debug(LOCATION + "END");
        return bankInfoResult;
    }

    /**
     * Checks whether a fund transfer is in live. It never throws; errors go into the result's
     * APIError with errorApiCode as the code.
     */
    public SeabApiCheckFTInliveResult seabApiCheckFTInLive(Header apiHeader_, String[] bodyParams, String errorApiCode) {
        final String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
        logger.debug(LOCATION + "BEGIN");
        SeabApiCheckFTInliveResult ftInfoResult = new SeabApiCheckFTInliveResult();
        APIError apiError = ftInfoResult.getError();

        try {
            ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, this.seabEApiGetFTInLiveBody);
            if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
                Document doc = XMLUtils.stringToDocument(result.getResult());
                String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
                resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
                logger.debug("Result body: " + resultBody);
                Document bodyDoc = XMLUtils.stringToDocument(resultBody);

                String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
                String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
                if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
                    String errorId = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/transactionInfo/errorId/text()");
                    String errorDetail = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/transactionInfo/errorDetail/text()");

                    // A non-empty errorId in the body means the enquiry failed. In that case none
                    // of the transaction fields are read.
                    if (errorId != null && !StringUtils.isEmpty(errorId)) {
                        ftInfoResult.setErrorId(errorId);
                        ftInfoResult.setErrorDetail(errorDetail);
                        apiError.setCode(errorApiCode);
                        apiError.setDesc(errorId + "#" + errorDetail);
                    } else {
                        ftInfoResult.setFtID(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/transactionInfo/ftId/text()"));
                        String statusFT = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/transactionInfo/status/text()");
                        ftInfoResult.setStatus(statusFT);
                        // Only the exact text "YES" marks the transfer as in live. Any other
                        // value, including empty, leaves inLive untouched while the raw value is
                        // still kept in status.
                        if ("YES".equals(statusFT)) {
                            ftInfoResult.setInLive(true);
                        }
                        logger.debug(LOCATION + "checkFTInLive Sucessfull");
                    }
                } else {
                    String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                    apiError.setCode(errorApiCode);
                    apiError.setDesc(errorCode + "#" + errorDesc);
                }
            } else {
                logger.debug(LOCATION + errorApiCode + "#" + result.getStatus() + "#" + result.getException());
                apiError.setCode(errorApiCode);
                apiError.setDesc(result.getStatus() + "#" + result.getException());
            }
        } catch (Exception e) {
            logger.error("--->Fail to seabApiCheckFTInLive: {}, {}<---", new String[]{LOCATION + "#" + e.toString()});
            apiError.setCode(errorApiCode);
            apiError.setDesc(e.toString());
        }

        ftInfoResult.setError(apiError);
        if (apiError.getDesc() != null) {
            apiError.setDesc(apiError.getDesc() + "#" + this.getApiName());
        }
        logger.debug(LOCATION + "END");
        return ftInfoResult;
    }

    /**
     * Fetches trace information for a transaction. It never throws; errors go into the result's
     * APIError with errorApiCode as the code.
     */
    public SeabApiGetTraceInfoResult seabApiGetTraceInfo(Header apiHeader_, String[] bodyParams, String errorApiCode) {
        final String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
        logger.debug(LOCATION + "BEGIN");
        SeabApiGetTraceInfoResult traceInfoResult = new SeabApiGetTraceInfoResult();
        APIError apiError = traceInfoResult.getError();

        try {
            ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, this.seabApiGetTraceInfoBody);
            if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
                Document doc = XMLUtils.stringToDocument(result.getResult());
                String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
                resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
                logger.debug("Result body: " + resultBody);
                Document bodyDoc = XMLUtils.stringToDocument(resultBody);

                String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
                String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
                if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
                    String errorId = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/transactionInfo/errorId/text()");
                    String errorDetail = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/transactionInfo/errorDetail/text()");

                    // A non-empty errorId means failure. The trace fields are read only when it is
                    // absent or empty.
                    if (errorId != null && !StringUtils.isEmpty(errorId)) {
                        traceInfoResult.setErrorId(errorId);
                        traceInfoResult.setErrorDetail(errorDetail);
                        apiError.setCode(errorApiCode);
                        apiError.setDesc(errorId + "#" + errorDetail);
                    } else {
                        // All trace values, including amounts and the processing date, are stored
                        // as text exactly as returned. None are parsed or validated here.
                        traceInfoResult.setFtId(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/transactionInfo/ftId/text()"));
                        traceInfoResult.setAtmTermId(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/transactionInfo/atmTermId/text()"));
                        traceInfoResult.setChannel(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/transactionInfo/channel/text()"));
                        traceInfoResult.setCreditAcctNo(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/transactionInfo/creditAcctNo/text()"));
                        traceInfoResult.setCreditCurrency(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/transactionInfo/creditCurrency/text()"));
                        traceInfoResult.setDebitAcctNo(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/transactionInfo/debitAcctNo/text()"));
                        traceInfoResult.setTransactionType(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/transactionInfo/transactionType/text()"));
                        traceInfoResult.setTraceId(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/transactionInfo/traceId/text()"));
                        traceInfoResult.setTotalChargeAmount(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/transactionInfo/totalChargeAmount/text()"));
                        traceInfoResult.setSeabSubChannel(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/transactionInfo/seabSubChannel/text()"));
                        traceInfoResult.setProcessingDate(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/transactionInfo/processingDate/text()"));
                        traceInfoResult.setLocAmtDebit(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/transactionInfo/locAmtDebit/text()"));
                        traceInfoResult.setLocAmtCredit(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/transactionInfo/locAmtCredit/text()"));
                        traceInfoResult.setTransAmount(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/transactionInfo/transAmount/text()"));
                        logger.debug(LOCATION + "getTraceInfo Sucessfull");
                    }
                } else {
                    String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                    apiError.setCode(errorApiCode);
                    apiError.setDesc(errorCode + "#" + errorDesc);
                }
            } else {
                logger.debug(LOCATION + errorApiCode + "#" + result.getStatus() + "#" + result.getException());
                apiError.setCode(errorApiCode);
                apiError.setDesc(result.getStatus() + "#" + result.getException());
            }
        } catch (Exception e) {
            logger.error("--->Fail to seabApiGetTraceInfo: {}, {}<---", new String[]{LOCATION + "#" + e.toString()});
            apiError.setCode(errorApiCode);
            apiError.setDesc(e.toString());
        }

        traceInfoResult.setError(apiError);
        if (apiError.getDesc() != null) {
            apiError.setDesc(apiError.getDesc() + "#" + this.getApiName());
        }
        logger.debug(LOCATION + "END");
        return traceInfoResult;
    }
}
