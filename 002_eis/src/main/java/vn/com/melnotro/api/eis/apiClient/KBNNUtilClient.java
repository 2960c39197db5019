/*
 * Calls a remote service for lists of account records and turns its XML replies into result beans.
 * Each of the four public lookups sends its own body template through preCallJson, parses the
 * returned string into a DOM, and then walks a fixed ladder of checks: transport status, then the
 * reply's body status and error code, then the enquiry ResponseCode. Only when that code is "00"
 * does it build one bean per matching element. Failures are written into the result's APIError
 * instead of being thrown. The templates are plain fields read at call time, and equals, hashCode
 * and toString are built from them and the logger.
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

import melnotro.ms.client.common.APIClient;
import melnotro.ms.client.common.APIError;
import melnotro.ms.client.common.ApiClientResult;
import melnotro.ms.client.common.Header;
import melnotro.ms.client.common.SeabLogger;
import melnotro.ms.client.common.XMLUtils;

import vn.com.melnotro.api.eis.kbnn.beans.TKChuyenThu;
import vn.com.melnotro.api.eis.kbnn.beans.TKKBCompany;
import vn.com.melnotro.api.eis.kbnn.beans.TKKBCompanyResult;
import vn.com.melnotro.api.eis.kbnn.beans.TKKBSBResult;
import vn.com.melnotro.api.eis.kbnn.beans.TKKhobac;
import vn.com.melnotro.api.eis.kbnn.beans.TKKhobacResult;
import vn.com.melnotro.api.eis.kbnn.beans.TkkbSbDetail;
import vn.com.melnotro.api.eis.kbnn.beans.TkkbSbDetailResult;

@Component
public class KBNNUtilClient extends APIClient
{
    /**
     * Shared by all four lookups and replaceable through setLogger; equals, hashCode and toString
     * also read it.
     */
    private SeabLogger logger = SeabLogger.getLogger(KBNNUtilClient.class);
    /**
     * Body templates, one per lookup, each handed to preCallJson together with the caller's
     * bodyParams. They stay null until their setter runs, and each lookup reads its field afresh
     * on every call.
     */
    private String getTKKBSBBody;
    private String getTKKBBody;
    private String getTKKBSbDetailBody;
    private String getTKKBCompanyBody;

    /**
     * Builds the client with every template null, so the setters must supply them before the
     * lookups send anything useful.
     */
    public KBNNUtilClient(){ }

    /**
     * Returns the "tkkhobac" entries as TKKhobac beans with tkkb, shkb and name_v filled in. A
     * "00" reply with no such elements still succeeds, with an empty list. Every failure ends in
     * the result's APIError, and nothing is thrown to the caller.
     */
    public TKKhobacResult getTKKB(final Header apiHeader_, final String[] bodyParams, final String errorApiCode, final String reqId) {
        // Log prefix for this call. For user u1 and request r9 it is the API name followed by
        // "#u1#r9-", so BEGIN, the raw reply, any error and END can be matched up in the log.
        final String LOCATION = this.getApiName() + "#" + apiHeader_.getUserID() + "#" + reqId + "-";
        this.logger.debug(LOCATION + "BEGIN");
        TKKhobacResult tkkbResult = new TKKhobacResult();
        APIError apiError = tkkbResult.getError();
        try {
            // "NET", the caller's header and bodyParams, and this lookup's own template go out
            // together. Everything below depends only on the returned status, result text and
            // exception.
            ApiClientResult result = this.preCallJson("NET", apiHeader_, bodyParams, this.getTKKBBody, reqId);
            // A null result counts as a transport failure even when the status is "SUCCESS",
            // because the XML parse below needs a string.
            if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
                this.logger.debug(LOCATION + result.getResult());
                Document doc = XMLUtils.stringToDocument(result.getResult());
                // Both values come from fixed XPaths under /seabRes. A reply counts as accepted
                // only when body/status is exactly "OK" and error/code is empty.
                String status = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/status/text()");
                String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
                // Example: status "OK" with no error code moves on to the enquiry code. Status
                // "FAIL", or any non-empty error code, falls to the last else branch, which
                // reports the remote code as it stands.
                if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
                    // status now holds the enquiry response code
                    status = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/enquiry/ResponseCode/text()");
                    if (!StringUtils.isEmpty(status)) {
                        // Only "00" yields data; the code is stored on the result before the list
                        // is built.
                        if ("00".equals(status)) {
                            tkkbResult.setResponseCode(status);
                            List<TKKhobac> list = new ArrayList<>();
                            // Searches the whole document, so a "tkkhobac" element at any depth
                            // counts as an entry, taken in document order.
                            NodeList entries = doc.getElementsByTagName("tkkhobac");
                            if (entries != null) {
                                int num = entries.getLength();
                                if (num > 0) {
                                    for(int i = 0; i < num; ++i) {
                                        Node node = entries.item(i);
                                        if (node.getNodeType() == Node.ELEMENT_NODE) {
                                            Element elem = (Element)node;
                                            TKKhobac tkKhobac = new TKKhobac();
                                            // Each field has its own try block. A missing tag
                                            // makes item(0) null, and the NullPointerException
                                            // that follows is swallowed, which leaves just that
                                            // field unset while the other fields and the entry are
                                            // kept.
                                            try {
                                                tkKhobac.setTkkb(elem.getElementsByTagName("tkkb").item(0).getTextContent());
                                            } catch (Exception e) { }
                                            try {
                                                tkKhobac.setShkb(elem.getElementsByTagName("shkb").item(0).getTextContent());
                                            } catch (Exception e) { }
                                            try {
                                                tkKhobac.setName_v(elem.getElementsByTagName("name_v").item(0).getTextContent());
                                            } catch (Exception e) { }
                                            list.add(tkKhobac);
                                        }
                                    }
                                }
                            }
                            // Set even when empty, so on "00" the caller always gets a list, never
                            // null, from this method.
                            tkkbResult.setTkkhobac(list);
                        } else {
                            // A non-empty code other than "00" is reported under the caller's
                            // errorApiCode. For example, ResponseCode "05" with desc "X" gives the
                            // description "05#X".
                            String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                            apiError.setCode(errorApiCode);
                            apiError.setDesc(status + "#" + errorDesc);
                        }
                    } else {
                        // The reply was accepted but had no ResponseCode. This is also reported
                        // under errorApiCode, with the error code (empty on this path) and the
                        // error desc joined by "#".
                        String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                        apiError.setCode(errorApiCode);
                        apiError.setDesc(errorCode + "#" + errorDesc);
                    }
                } else {
                    // The remote rejected the request. Here the remote's own error code becomes
                    // the APIError code, not errorApiCode.
                    String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                    apiError.setCode(errorCode);
                    apiError.setDesc(errorCode + "#" + errorDesc);
                }
            } else {
                // Transport failure in this lookup uses the fixed code "998", carrying the status
                // and exception text.
                apiError.setCode("998");
                apiError.setDesc(result.getStatus() + "#" + result.getException());
            }
        } catch (Exception e) {
            // Any exception, whether from the call, the XML parse or an XPath read, lands here. It
            // is logged with its stack trace and reported as "998", with the same fixed text used
            // for every exception.
            this.logger.error(LOCATION, e);
            apiError.setCode("998");
            apiError.setDesc("Timeout goi sang KBNN_UTIL bi exception. Chi tiet loi:  " + e.toString());
        }
        // Writes the error object back so the result carries whatever the branches above set on
        // it; on success nothing was set.
        tkkbResult.setError(apiError);
        this.logger.debug(LOCATION + "END");
        return tkkbResult;
    }

    /**
     * Follows the same ladder as getTKKB but reads "tkchuyenthu" entries with seven fields each.
     * On a transport failure it reports "803" rather than "998".
     */
    public TKKBSBResult getTKKBSB(final Header apiHeader_, final String[] bodyParams, final String errorApiCode, final String reqId) {
        final String LOCATION = this.getApiName() + "#" + apiHeader_.getUserID() + "#" + reqId + "-";
        this.logger.debug(LOCATION + "BEGIN");
        TKKBSBResult tkkbSBResult = new TKKBSBResult();
        APIError apiError = tkkbSBResult.getError();
        try {
            ApiClientResult result = this.preCallJson("NET", apiHeader_, bodyParams, this.getTKKBSBBody, reqId);
            if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
                this.logger.debug(LOCATION + result.getResult());
                Document doc = XMLUtils.stringToDocument(result.getResult());
                String status = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/status/text()");
                String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
                if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
                    // status now holds the enquiry response code
                    status = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/enquiry/ResponseCode/text()");
                    if (!StringUtils.isEmpty(status)) {
                        if ("00".equals(status)) {
                            tkkbSBResult.setResponseCode(status);
                            List<TKChuyenThu> list = new ArrayList<>();
                            // A document-wide search, so entries at any nesting depth are
                            // included.
                            NodeList entries = doc.getElementsByTagName("tkchuyenthu");
                            if (entries != null) {
                                int num = entries.getLength();
                                if (num > 0) {
                                    for(int i = 0; i < num; ++i) {
                                        Node node = entries.item(i);
                                        if (node.getNodeType() == Node.ELEMENT_NODE) {
                                            Element elem = (Element)node;
                                            TKChuyenThu tkChuyenThu = new TKChuyenThu();
                                            // Field lookups search the entry's descendants at any
                                            // depth and take the first match in document order. An
                                            // entry that holds another entry would therefore take
                                            // its child's values for fields it lacks itself.
                                            try {
                                                tkChuyenThu.setTkkb(elem.getElementsByTagName("tkkb").item(0).getTextContent());
                                            } catch (Exception e) { }
                                            try {
                                                tkChuyenThu.setAccount_no(elem.getElementsByTagName("account_no").item(0).getTextContent());
                                            } catch (Exception e) { }
                                            try {
                                                tkChuyenThu.setShkb(elem.getElementsByTagName("shkb").item(0).getTextContent());
                                            } catch (Exception e) { }
                                            try {
                                                tkChuyenThu.setDesc(elem.getElementsByTagName("desc").item(0).getTextContent());
                                            } catch (Exception e) { }
                                            try {
                                                tkChuyenThu.setCoCode(elem.getElementsByTagName("coCode").item(0).getTextContent());
                                            } catch (Exception e) { }
                                            try {
                                                tkChuyenThu.setCcy(elem.getElementsByTagName("ccy").item(0).getTextContent());
                                            } catch (Exception e) { }
                                            try {
                                                tkChuyenThu.setCitad_code(elem.getElementsByTagName("citad_code").item(0).getTextContent());
                                            } catch (Exception e) { }
                                            list.add(tkChuyenThu);
                                        }
                                    }
                                }
                            }
                            tkkbSBResult.setTkchuyenthu(list);
                        } else {
                            String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                            apiError.setCode(errorApiCode);
                            apiError.setDesc(status + "#" + errorDesc);
                        }
                    } else {
                        String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                        apiError.setCode(errorApiCode);
                        apiError.setDesc(errorCode + "#" + errorDesc);
                    }
                } else {
                    String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                    apiError.setCode(errorCode);
                    apiError.setDesc(errorCode + "#" + errorDesc);
                }
            } else {
                // The only lookup that reports transport failure as "803"; exceptions below still
                // give "998".
                apiError.setCode("803");
                apiError.setDesc(result.getStatus() + "#" + result.getException());
            }
        } catch (Exception e) {
            this.logger.error(LOCATION, e);
            apiError.setCode("998");
            apiError.setDesc("Timeout goi sang KBNN_UTIL bi exception. Chi tiet loi:  " + e.toString());
        }
        tkkbSBResult.setError(apiError);
        this.logger.debug(LOCATION + "END");
        return tkkbSBResult;
    }

    /**
     * Returns one TkkbSbDetail per top-level "tkkb" element. Unlike getTKKB, a "00" reply with no
     * "tkkb" elements at all is reported as an error under errorApiCode, while responseCode stays
     * "00".
     */
    public TkkbSbDetailResult getTKKBSBDETAIL(final Header apiHeader_, final String[] bodyParams, final String errorApiCode, final String reqId) {
        final String LOCATION = this.getApiName() + "#" + apiHeader_.getUserID() + "#" + reqId + "-";
        this.logger.debug(LOCATION + "BEGIN");
        TkkbSbDetailResult tkkbSbDetailResult = new TkkbSbDetailResult();
        APIError apiError = tkkbSbDetailResult.getError();
        try {
            ApiClientResult result = this.preCallJson("NET", apiHeader_, bodyParams, this.getTKKBSbDetailBody, reqId);
            if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
                this.logger.debug(LOCATION + result.getResult());
                Document doc = XMLUtils.stringToDocument(result.getResult());
                String status = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/status/text()");
                String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
                if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
                    // status now holds the enquiry response code
                    status = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/enquiry/ResponseCode/text()");
                    if (!StringUtils.isEmpty(status)) {
                        if ("00".equals(status)) {
                            tkkbSbDetailResult.setResponseCode(status);
                            List<TkkbSbDetail> list = new ArrayList<>();
                            // Only tkkb elements with no tkkb ancestor count as entries, and each
                            // gets its own TkkbSbDetail. A tkkb nested inside one is read as its
                            // field, not as an entry. The field lookups below search only
                            // descendants of the entry, never the entry itself, so an entry with no
                            // nested tkkb child leaves its tkkb field unset.
                            NodeList entries = doc.getElementsByTagName("tkkb");
                            if (entries != null) {
                                int num = entries.getLength();
                                if (num > 0) {
                                    for(int i = 0; i < num; ++i) {
                                        Node node = entries.item(i);
                                        // Example: for <tkkb><tkkb>A</tkkb><shkb>B</shkb></tkkb>,
                                        // the outer element becomes one entry with tkkb "A" and
                                        // shkb "B", and the inner one is skipped by
                                        // hasTkkbAncestor.
                                        if (node.getNodeType() == Node.ELEMENT_NODE && !hasTkkbAncestor(node)) {
                                            Element elem = (Element)node;
                                            TkkbSbDetail tkkbSbDetail = new TkkbSbDetail();
                                            try {
                                                tkkbSbDetail.setTkkb(elem.getElementsByTagName("tkkb").item(0).getTextContent());
                                            } catch (Exception e) { }
                                            try {
                                                tkkbSbDetail.setShkb(elem.getElementsByTagName("shkb").item(0).getTextContent());
                                            } catch (Exception e) { }
                                            try {
                                                tkkbSbDetail.setAccount(elem.getElementsByTagName("account").item(0).getTextContent());
                                            } catch (Exception e) { }
                                            try {
                                                tkkbSbDetail.setDescription(elem.getElementsByTagName("description").item(0).getTextContent());
                                            } catch (Exception e) { }
                                            try {
                                                tkkbSbDetail.setCompanyCode(elem.getElementsByTagName("companyCode").item(0).getTextContent());
                                            } catch (Exception e) { }
                                            try {
                                                tkkbSbDetail.setCcy(elem.getElementsByTagName("ccy").item(0).getTextContent());
                                            } catch (Exception e) { }
                                            try {
                                                // The XML tag is "partner_id" while the setter is
                                                // setPartnerId. A change to either the tag or the
                                                // bean has to keep this mapping in step.
                                                tkkbSbDetail.setPartnerId(elem.getElementsByTagName("partner_id").item(0).getTextContent());
                                            } catch (Exception e) { }
                                            list.add(tkkbSbDetail);
                                        }
                                    }
                                    // Reached whenever at least one "tkkb" exists anywhere. If
                                    // every one of them is nested, the list is set empty and no
                                    // error is raised.
                                    tkkbSbDetailResult.setTkkb(list);
                                } else {
                                    // Only a document with zero "tkkb" elements gets here; the
                                    // list stays unset on the result.
                                    apiError.setCode(errorApiCode);
                                    apiError.setDesc("No TKKK found");
                                }
                            } else {
                                apiError.setCode(errorApiCode);
                                apiError.setDesc("No TKKK found");
                            }

                            // Logged on every "00" path, including the "No TKKK found" cases
                            // above.
                            this.logger.debug("Get list tkkb successful");
                        } else {
                            String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                            apiError.setCode(errorApiCode);
                            apiError.setDesc(status + "#" + errorDesc);
                        }
                    } else {
                        String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                        apiError.setCode(errorApiCode);
                        apiError.setDesc(errorCode + "#" + errorDesc);
                    }
                } else {
                    String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                    apiError.setCode(errorCode);
                    apiError.setDesc(errorCode + "#" + errorDesc);
                }
            } else {
                // Unlike the first two lookups, a transport failure here is logged at error level
                // and reported under errorApiCode.
                this.logger.error(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());
                apiError.setCode(errorApiCode);
                apiError.setDesc(result.getStatus() + "#" + result.getException());
            }
        } catch (Exception e) {
            this.logger.error(LOCATION, e);
            apiError.setCode("998");
            apiError.setDesc("Timeout goi sang KBNN_UTIL bi exception. Chi tiet loi:  " + e.toString());
        }

        tkkbSbDetailResult.setError(apiError);
        this.logger.debug(LOCATION + "END");
        return tkkbSbDetailResult;
    }

    /**
     * Reads the same "tkkhobac" tag as getTKKB but fills eight fields into TKKBCompany beans. Like
     * getTKKBSBDETAIL, it treats zero entries as an error and reports transport failure under
     * errorApiCode.
     */
    public TKKBCompanyResult getTKKBCompany(final Header apiHeader_, final String[] bodyParams, final String errorApiCode, final String reqId) {
        final String LOCATION = this.getApiName() + "#" + apiHeader_.getUserID() + "#" + reqId + "-";
        this.logger.debug(LOCATION + "BEGIN");
        TKKBCompanyResult geTkkbCompanyResult = new TKKBCompanyResult();
        APIError apiError = geTkkbCompanyResult.getError();
        try {
            ApiClientResult result = this.preCallJson("NET", apiHeader_, bodyParams, this.getTKKBCompanyBody, reqId);
            if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
                this.logger.debug(LOCATION + result.getResult());
                Document doc = XMLUtils.stringToDocument(result.getResult());
                String status = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/status/text()");
                String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
                if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
                    // status now holds the enquiry response code
                    status = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/enquiry/ResponseCode/text()");
                    if (!StringUtils.isEmpty(status)) {
                        if ("00".equals(status)) {
                            geTkkbCompanyResult.setResponseCode(status);
                            List<TKKBCompany> list = new ArrayList<>();
                            // Document-wide search, with no ancestor filter, so nested "tkkhobac"
                            // elements each become their own entry.
                            NodeList entries = doc.getElementsByTagName("tkkhobac");
                            if (entries != null) {
                                int num = entries.getLength();
                                if (num > 0) {
                                    for(int i = 0; i < num; ++i) {
                                        Node node = entries.item(i);
                                        if (node.getNodeType() == Node.ELEMENT_NODE) {
                                            Element elem = (Element)node;
                                            TKKBCompany tkkbCompany = new TKKBCompany();
                                            try {
                                                tkkbCompany.setTkkb(elem.getElementsByTagName("tkkb").item(0).getTextContent());
                                            } catch (Exception e) {
                                            }

                                            try {
                                                tkkbCompany.setShkb(elem.getElementsByTagName("shkb").item(0).getTextContent());
                                            } catch (Exception e) {
                                            }

                                            try {
                                                tkkbCompany.setCcy(elem.getElementsByTagName("ccy").item(0).getTextContent());
                                            } catch (Exception e) {
                                            }

                                            try {
                                                // Tags co_code, account_id, citad_code, name_v and
                                                // name_e map one to one onto the same-named setters,
                                                // and a missing tag leaves that field unset.
                                                tkkbCompany.setCo_code(elem.getElementsByTagName("co_code").item(0).getTextContent());
                                            } catch (Exception e) {
                                            }

                                            try {
                                                tkkbCompany.setAccount_id(elem.getElementsByTagName("account_id").item(0).getTextContent());
                                            } catch (Exception e) {
                                            }

                                            try {
                                                tkkbCompany.setCitad_code(elem.getElementsByTagName("citad_code").item(0).getTextContent());
                                            } catch (Exception e) {
                                            }

                                            try {
                                                tkkbCompany.setName_v(elem.getElementsByTagName("name_v").item(0).getTextContent());
                                            } catch (Exception e) {
                                            }

                                            try {
                                                tkkbCompany.setName_e(elem.getElementsByTagName("name_e").item(0).getTextContent());
                                            } catch (Exception e) {
                                            }

                                            list.add(tkkbCompany);
                                        }
                                    }

                                    // Set whenever at least one "tkkhobac" exists, so a non-empty
                                    // count always gives a list, even if some beans have only a
                                    // few fields filled.
                                    geTkkbCompanyResult.setTkkhobac(list);
                                } else {
                                    // Zero entries is reported under errorApiCode while
                                    // responseCode is already "00", so callers have to check the
                                    // error and not just the code.
                                    apiError.setCode(errorApiCode);
                                    apiError.setDesc("No TKKK found");
                                }
                            } else {
                                apiError.setCode(errorApiCode);
                                apiError.setDesc("No TKKK found");
                            }

                            this.logger.debug("Get list tkkb successful");
                        } else {
                            String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                            apiError.setCode(errorApiCode);
                            apiError.setDesc(status + "#" + errorDesc);
                        }
                    } else {
                        String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                        apiError.setCode(errorApiCode);
                        apiError.setDesc(errorCode + "#" + errorDesc);
                    }
                } else {
                    String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                    apiError.setCode(errorCode);
                    apiError.setDesc(errorCode + "#" + errorDesc);
                }
            } else {
                this.logger.error(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());
                apiError.setCode(errorApiCode);
                apiError.setDesc(result.getStatus() + "#" + result.getException());
            }
        } catch (Exception e) {
            this.logger.error(LOCATION, e);
            apiError.setCode("998");
            apiError.setDesc("Timeout goi sang KBNN_UTIL bi exception. Chi tiet loi:  " + e.toString());
        }

        geTkkbCompanyResult.setError(apiError);
        this.logger.debug(LOCATION + "END");
        return geTkkbCompanyResult;
    }

    /**
     * Tells top-level "tkkb" entries apart from the "tkkb" fields nested inside them. It walks
     * parent links up to the root, testing only element nodes by exact name, so the Document node
     * at the top ends the loop with false.
     */
    private static boolean hasTkkbAncestor(final Node node) {
        // The cost grows with the depth of the node; each candidate entry is checked separately,
        // with no caching.
        for (Node p = node.getParentNode(); p != null; p = p.getParentNode()) {
            if (p.getNodeType() == Node.ELEMENT_NODE && "tkkb".equals(p.getNodeName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Plain accessors, which equals, hashCode and toString call instead of reading the fields
     * directly.
     */
    public SeabLogger getLogger() {
        return this.logger;
    }

    public String getGetTKKBSBBody() {
        return this.getTKKBSBBody;
    }

    public String getGetTKKBBody() {
        return this.getTKKBBody;
    }

    public String getGetTKKBSbDetailBody() {
        return this.getTKKBSbDetailBody;
    }

    public String getGetTKKBCompanyBody() {
        return this.getTKKBCompanyBody;
    }

    public void setLogger(final SeabLogger logger) {
        this.logger = logger;
    }

    /**
     * The setters replace a template that the next call of the matching lookup will send; calls
     * already running keep the value they read.
     */
    public void setGetTKKBSBBody(final String getTKKBSBBody) {
        this.getTKKBSBBody = getTKKBSBBody;
    }

    public void setGetTKKBBody(final String getTKKBBody) {
        this.getTKKBBody = getTKKBBody;
    }

    public void setGetTKKBSbDetailBody(final String getTKKBSbDetailBody) {
        this.getTKKBSbDetailBody = getTKKBSbDetailBody;
    }

    public void setGetTKKBCompanyBody(final String getTKKBCompanyBody) {
        this.getTKKBCompanyBody = getTKKBCompanyBody;
    }

    /**
     * Equal only when canEqual holds both ways and the logger and all four templates match, with
     * null matching null. Whether two clients with separate loggers are equal depends on
     * SeabLogger's own equals.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof KBNNUtilClient)) {
            return false;
        }
        KBNNUtilClient other = (KBNNUtilClient)o;
        // Asks the other object to accept this one, so a subclass overriding canEqual can refuse
        // equality with a plain KBNNUtilClient.
        if (!other.canEqual(this)) {
            return false;
        } else {
            // Leaving the labelled block means the loggers matched, either both null or equal;
            // falling through to the return means they differ.
            loggerCheck: {
                Object this$logger = this.getLogger();
                Object other$logger = other.getLogger();
                if (this$logger == null) {
                    if (other$logger == null) {
                        break loggerCheck;
                    }
                } else if (this$logger.equals(other$logger)) {
                    break loggerCheck;
                }

                return false;
            }

            Object this$getTKKBSBBody = this.getGetTKKBSBBody();
            Object other$getTKKBSBBody = other.getGetTKKBSBBody();
            if (this$getTKKBSBBody == null) {
                if (other$getTKKBSBBody != null) {
                    return false;
                }
            } else if (!this$getTKKBSBBody.equals(other$getTKKBSBBody)) {
                return false;
            }

            Object this$getTKKBBody = this.getGetTKKBBody();
            Object other$getTKKBBody = other.getGetTKKBBody();
            if (this$getTKKBBody == null) {
                if (other$getTKKBBody != null) {
                    return false;
                }
            } else if (!this$getTKKBBody.equals(other$getTKKBBody)) {
                return false;
            }

            // Same labelled-block pattern as the logger check, applied to the detail template.
            detailBodyCheck: {
                Object this$getTKKBSbDetailBody = this.getGetTKKBSbDetailBody();
                Object other$getTKKBSbDetailBody = other.getGetTKKBSbDetailBody();
                if (this$getTKKBSbDetailBody == null) {
                    if (other$getTKKBSbDetailBody == null) {
                        break detailBodyCheck;
                    }
                } else if (this$getTKKBSbDetailBody.equals(other$getTKKBSbDetailBody)) {
                    break detailBodyCheck;
                }

                return false;
            }

            // The last field decides the result directly, since every earlier field already
            // matched.
            Object this$getTKKBCompanyBody = this.getGetTKKBCompanyBody();
            Object other$getTKKBCompanyBody = other.getGetTKKBCompanyBody();
            if (this$getTKKBCompanyBody == null) {
                return other$getTKKBCompanyBody == null;
            } else return this$getTKKBCompanyBody.equals(other$getTKKBCompanyBody);
        }
    }

    protected boolean canEqual(final Object other) {
        return other instanceof KBNNUtilClient;
    }

    /**
     * Folds the five values with multiplier 59, using 43 for a null. For example, if every value
     * were null the result would be 1244954382; any non-null value changes it, which keeps it
     * consistent with equals.
     */
    @Override
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $logger = this.getLogger();
        result = result * 59 + ($logger == null ? 43 : $logger.hashCode());
        Object $getTKKBSBBody = this.getGetTKKBSBBody();
        result = result * 59 + ($getTKKBSBBody == null ? 43 : $getTKKBSBBody.hashCode());
        Object $getTKKBBody = this.getGetTKKBBody();
        result = result * 59 + ($getTKKBBody == null ? 43 : $getTKKBBody.hashCode());
        Object $getTKKBSbDetailBody = this.getGetTKKBSbDetailBody();
        result = result * 59 + ($getTKKBSbDetailBody == null ? 43 : $getTKKBSbDetailBody.hashCode());
        Object $getTKKBCompanyBody = this.getGetTKKBCompanyBody();
        result = result * 59 + ($getTKKBCompanyBody == null ? 43 : $getTKKBCompanyBody.hashCode());
        return result;
    }

    /**
     * Prints the logger and all four templates, so logging this object writes the full template
     * text.
     */
    @Override
    public String toString() {
        return "KBNNUtilClient(logger=" + this.getLogger() + ", getTKKBSBBody=" + this.getGetTKKBSBBody() + ", getTKKBBody=" + this.getGetTKKBBody() + ", getTKKBSbDetailBody=" + this.getGetTKKBSbDetailBody() + ", getTKKBCompanyBody=" + this.getGetTKKBCompanyBody() + ")";
    }
}
