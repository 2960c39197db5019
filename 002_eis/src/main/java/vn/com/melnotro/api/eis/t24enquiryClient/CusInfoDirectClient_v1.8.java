package vn.com.melnotro.api.eis.t24enquiryClient;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import melnotro.ms.client.common.APIError;
import melnotro.ms.client.common.EisUtils;
import melnotro.ms.client.common.SeabLogger;
import melnotro.ms.client.common.XMLUtils;
import melnotro.ms.client.t24adapter.T24adapterClient;

import vn.com.melnotro.api.eis.custinfo.beans.T24AccountInfoBean;
import vn.com.melnotro.api.eis.t24.beans.CustLos;
import vn.com.melnotro.api.eis.t24.beans.CustLosResult;
import vn.com.melnotro.api.eis.t24adapter.xml.EnqConvert;
import vn.com.melnotro.api.eis.t24adapter.xml.EnquiryRecord;
import vn.com.melnotro.api.eis.t24adapter.xml.T24AdapterResponse;
import vn.com.melnotro.api.eis.t24enq.beans.SeabApiGetCustAccInfoResult;

/**
 * Runs customer and account lookups against the T24 adapter, and exposes the
 * ENQUIRY command templates and the adapter, logger and configuration accessors.
 */
@Component
public class CusInfoDirectClient_v1 {
    private SeabLogger logger = SeabLogger.getLogger(CusInfoDirectClient_v1.class);
    /**
     * Two adapter clients are injected by qualifier. Both lookup methods here send through
     * t24AdapterExt only.
     */
    @Autowired
    @Qualifier("t24adapterExt")
    T24adapterClient t24AdapterExt;
    @Autowired
    @Qualifier("t24adapterInt")
    T24adapterClient t24AdapterInt;
    /**
     * This value replaces the whole ofsSource element in each filled template, so it must be a
     * complete ofsSource element and not a bare source name.
     */
    private String tocfName = "<ofsSource>O.API.EXT</ofsSource>";

    /**
     * Runs the ENQ.SEAB.API.AC.04.INFOR enquiry and maps every returned record to a
     * T24AccountInfoBean. msgParams fills {0} to {3} in order, so it needs at least four entries.
     * Failures set errCode on the result's error instead of throwing.
     */
    public SeabApiGetCustAccInfoResult seabCustUserProfile(String[] msgParams, String errCode, String reqId) {
        SeabApiGetCustAccInfoResult resObj = new SeabApiGetCustAccInfoResult();
        // The result's own error object is filled in place and set back on every path, so callers
        // always read it from resObj.
        APIError error = resObj.getError();
        resObj.setError(error);
        try {
            String sMessage = EisUtils.formatMessage(getENQ_SEAB_API_AC_04_INFOR(), msgParams);
            // The replacement runs after formatting, so the search text must still match the
            // template exactly. If the template's ofsSource literal changes, this call silently
            // stops replacing.
            if (!StringUtils.isEmpty(tocfName)) {
                sMessage = sMessage.replace("<ofsSource>O.API.EXT</ofsSource>", tocfName);
            }
            String adResponse = t24AdapterExt.processAndDecode(sMessage, reqId);
            Document doc = XMLUtils.stringToDocument(adResponse);
            if (EnqConvert.checkAdapterStatus(doc)) {
                String t24XMLString = null;
                T24AdapterResponse t24Resp = null;
                // Only the first field whose name attribute is OFS_ONLINE is used. Fields without
                // a name attribute are skipped.
                NodeList fieldList = doc.getElementsByTagName("field");
                if ((fieldList != null) && (fieldList.getLength() > 0)) {
                    for (int i = 0; i < fieldList.getLength(); i++) {
                        Node node = fieldList.item(i);
                        Attr attr = (Attr) node.getAttributes().getNamedItem("name");
                        if (attr != null) {
                            final String name = attr.getValue();
                            if ("OFS_ONLINE".equals(name)) {
                                t24XMLString = node.getTextContent();
                                break;
                            }
                        }
                    }
                }
                // If no OFS_ONLINE field was found, t24XMLString is still null here, and that null
                // is also what ends up in the error text below.
                t24Resp = (T24AdapterResponse) EnqConvert.fromXml(t24XMLString);
                if (t24Resp == null) {
                    error.setCode(errCode);
                    error.setDesc(" T24Response Response is null#" + t24XMLString);
                    resObj.setError(error);
                    return resObj;
                } else {
                    // Each link in the chain is checked before use. A response with no enquiry
                    // records is reported as an error, not returned as an empty list.
                    if ((t24Resp.getServiceResponse() != null) &&
                            (t24Resp.getServiceResponse().getOfsStandardEnquiry() != null) &&
                            (t24Resp.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord() != null) &&
                            (t24Resp.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord().size() > 0)) {
                        List<EnquiryRecord> lstEnquiryRecord = t24Resp.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord();
                        EnquiryRecord enqRc = lstEnquiryRecord.get(0);
                        // Columns 24 and 25 carry an error id and description. They are checked on
                        // the first record only. Any non-blank id turns the whole reply into an
                        // error, and no beans are built.
                        String errorID = (String) enqRc.getColumn().get(24);
                        if (!StringUtils.isBlank(errorID)) {
                            String errorDesc = (String) enqRc.getColumn().get(25);
                            error.setCode(errCode);
                            error.setDesc(errorID + "#" + errorDesc);
                            resObj.setError(error);
                            return resObj;
                        }
                        // Record columns map to bean fields by fixed position. A record with too
                        // few columns throws here, and the catch block below reports it with
                        // errCode.
                        List<T24AccountInfoBean> lstCustAccountInfo = new ArrayList<>();
                        for (EnquiryRecord enqRecord : lstEnquiryRecord) {
                            T24AccountInfoBean custInfo = new T24AccountInfoBean();
                            custInfo.setCustomerID((String) enqRecord.getColumn().get(0));
                            custInfo.setAccount13((String) enqRecord.getColumn().get(1));
                            custInfo.setAccountID((String) enqRecord.getColumn().get(2));
                            custInfo.setShortName((String) enqRecord.getColumn().get(3));
                            custInfo.setShortTitle((String) enqRecord.getColumn().get(4));
                            // The account type comes from column 20, not 5. Column 5 holds the
                            // product name, set further down.
                            custInfo.setAccountType((String) enqRecord.getColumn().get(20));
                            custInfo.setCurrency((String) enqRecord.getColumn().get(6));
                            custInfo.setClearedBal((String) enqRecord.getColumn().get(7));
                            custInfo.setAvailBal((String) enqRecord.getColumn().get(8));
                            custInfo.setCategory((String) enqRecord.getColumn().get(9));
                            custInfo.setCustomerType((String) enqRecord.getColumn().get(10));
                            custInfo.setCompany((String) enqRecord.getColumn().get(11));
                            custInfo.setInterest((String) enqRecord.getColumn().get(12));
                            custInfo.setTotalInterest((String) enqRecord.getColumn().get(13));
                            custInfo.setMaturityDate((String) enqRecord.getColumn().get(14));
                            // The product code is read from column 17. Columns 15 and 16 are not
                            // read at all.
                            custInfo.setProductCode((String) enqRecord.getColumn().get(17));
                            custInfo.setProductName((String) enqRecord.getColumn().get(5));
                            custInfo.setCompanyNameVI((String) enqRecord.getColumn().get(18));
                            custInfo.setCompanyNameGB((String) enqRecord.getColumn().get(19));
                            custInfo.setFaceValue((String) enqRecord.getColumn().get(21));
                            custInfo.setOpeningDate((String) enqRecord.getColumn().get(22));
                            custInfo.setContributionType((String) enqRecord.getColumn().get(23));
                            lstCustAccountInfo.add(custInfo);
                        }
                        // On success the error object is left as obtained from resObj, with no
                        // code or description set by this method.
                        resObj.setLstT24AccountInfoBean(lstCustAccountInfo);
                    } else {
                        error.setCode(errCode);
                        error.setDesc(" Not exist any AccountInfo ");
                        resObj.setError(error);
                    }
                }
            } else {
                // When the adapter status check fails, the description is taken from the raw
                // adapter response, not from the OFS_ONLINE payload.
                error.setCode(errCode);
                error.setDesc(EnqConvert.getErrorDetail(adResponse));
                resObj.setError(error);
            }
        } catch (Exception e) {
            // Any exception, including a parse or column-index failure, is logged and turned into
            // an errCode result, so this method does not throw to its caller.
            this.logger.error("--->Fail to seabCustUserProfile: {}<---", new String[]{e.getMessage()});
            error.setCode(errCode);
            error.setDesc(e.getMessage());
            resObj.setError(error);
        }
        return resObj;
    }

    /**
     * Runs the E.CUS.FIND.LOS enquiry by customer code and returns a name and segment. msgParams
     * fills {0} to {2}. It uses the same adapter flow and error handling as seabCustUserProfile.
     */
    public CustLosResult findCustLos(String[] msgParams, String errCode, String reqId) {
        CustLosResult resObj = new CustLosResult();
        APIError error = resObj.getError();
        resObj.setError(error);
        try {
            String sMessage = EisUtils.formatMessage(getENQ_SEAB_CUST_LOST(), msgParams);
            if (!StringUtils.isEmpty(this.tocfName)) {
                sMessage = sMessage.replace("<ofsSource>O.API.EXT</ofsSource>", this.tocfName);
            }
            String adResponse = this.t24AdapterExt.processAndDecode(sMessage, reqId);
            Document doc = XMLUtils.stringToDocument(adResponse);
            if (EnqConvert.checkAdapterStatus(doc)) {
                String t24XMLString = null;
                T24AdapterResponse t24Resp = null;
                NodeList fieldList = doc.getElementsByTagName("field");
                if ((fieldList != null) && (fieldList.getLength() > 0)) {
                    for (int i = 0; i < fieldList.getLength(); i++) {
                        Node node = fieldList.item(i);
                        Attr attr = (Attr) node.getAttributes().getNamedItem("name");
                        if (attr != null) {
                            final String name = attr.getValue();
                            if ("OFS_ONLINE".equals(name)) {
                                t24XMLString = node.getTextContent();
                                break;
                            }
                        }
                    }
                }
                t24Resp = (T24AdapterResponse) EnqConvert.fromXml(t24XMLString);
                if (t24Resp == null) {
                    error.setCode(errCode);
                    error.setDesc(" T24Response Response is null#" + t24XMLString);
                    resObj.setError(error);
                    return resObj;
                } else {
                    if ((t24Resp.getServiceResponse() != null) && (t24Resp.getServiceResponse().getOfsStandardEnquiry() != null) &&
                            (t24Resp.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord() != null) &&
                            (t24Resp.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord().size() > 0)) {
                        List<EnquiryRecord> lstEnquiryRecord = t24Resp.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord();
                        // Only the first record is read, and only columns 0 and 1. Unlike the
                        // account enquiry, there is no check for an error id column.
                        EnquiryRecord enqRc = lstEnquiryRecord.get(0);
                        CustLos custLosBean = new CustLos();
                        custLosBean.setCustomerName((String) enqRc.getColumn().get(0));
                        custLosBean.setSegMent((String) enqRc.getColumn().get(1));
                        resObj.setCustLos(custLosBean);
                    } else {
                        error.setCode(errCode);
                        error.setDesc(" Not exist any CustInfo ");
                        resObj.setError(error);
                    }
                }
            } else {
                error.setCode(errCode);
                error.setDesc(EnqConvert.getErrorDetail(adResponse));
                resObj.setError(error);
            }
        } catch (Exception e) {
            this.logger.error("--->Fail to findCustLos: {}<---", new String[]{e.getMessage()});
            error.setCode(errCode);
            error.setDesc(e.getMessage());
            resObj.setError(error);
        }
        return resObj;
    }

    public SeabLogger getLogger() {
        return this.logger;
    }

    /**
     * All templates share one shape. {0}/{1} fill the slash-separated pair after ENQUIRY.SELECT,
     * and the later placeholders fill the selection values in order. The CDATA section keeps the
     * commas, colons and equals signs of the command out of XML parsing.
     */
    public String getENQ_SEAB_API_AC_01_INFOR() {
        return "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.AC.01.INFOR,CUSTOMER.ID:EQ={2},ACCOUNT.TYPE:EQ={3}]]></command><runMode>ofsml</runMode></T24Req>";
    }

    public String getENQ_SEAB_API_AC_02_INFOR() {
        return "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.AC.02.INFOR,ACCOUNT.ID:EQ={2}]]></command><runMode>ofsml</runMode></T24Req>";
    }

    public String getENQ_SEAB_API_AC_03_INFOR() {
        return "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.AC.03.INFOR,ACCOUNT.ID:EQ={2}]]></command><runMode>ofsml</runMode></T24Req>";
    }

    /**
     * This template requests a timeout of 120 where the others request 60.
     */
    public String getENQ_SEAB_API_CON_04_INFOR() {
        return "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>120</timeout><gzip>true</gzip><securityContext><userName/><password/><company/></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.CON.04.INFOR,CONTRACT.ID:EQ={2}]]></command><runMode>ofsml</runMode></T24Req>";
    }

    public String getENQ_SEAB_API_CU_06_INFOR() {
        return "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.CU.06.INFOR,ACCOUNT.ID:EQ={2}]]></command><runMode>ofsml</runMode></T24Req>";
    }

    public String getENQ_SEAB_API_CU_05_INFOR() {
        return "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.CU.05.INFOR,@ID:EQ={2}]]></command><runMode>ofsml</runMode></T24Req>";
    }

    public String getENQ_SEAB_API_CU_01_INFOR() {
        return "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.CU.01.INFOR,@ID:EQ={2}]]></command><runMode>ofsml</runMode></T24Req>";
    }

    public String getENQ_SEAB_API_CU_01_INFOR_V2() {
        return "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.CU.01.INFOR.V2,@ID:EQ={2}]]></command><runMode>ofsml</runMode></T24Req>";
    }

    public String getENQ_SEAB_API_CU_02_INFOR() {
        return "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.CU.02.INFOR,@ID:EQ={2}]]></command><runMode>ofsml</runMode></T24Req>";
    }

    public String getENQ_SEAB_API_USER_01_INFOR() {
        return "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.USER.01.INFOR,@ID:EQ={2}]]></command><runMode>ofsml</runMode></T24Req>";
    }

    /**
     * CON.01 and CON.02 take different inputs. CON.02 needs both a customer id ({2}) and a
     * contract id ({3}).
     */
    public String getENQ_SEAB_API_CON_01_INFOR() {
        return "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.CON.01.INFOR,@ID:EQ={2}]]></command><runMode>ofsml</runMode></T24Req>";
    }

    public String getENQ_SEAB_API_CON_02_INFOR() {
        return "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.CON.02.INFOR,CUSTOMER.ID:EQ={2},CONTRACT.ID:EQ={3}]]></command><runMode>ofsml</runMode></T24Req>";
    }

    public String getENQ_SEAB_API_QUERY_MD() {
        return "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.QUERY.MD,CUSTOMER.ID:EQ={2}]]></command><runMode>ofsml</runMode></T24Req>";
    }

    public String getENQ_SEAB_API_QUERY_LC() {
        return "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.QUERY.LC,CUSTOMER.ID:EQ={2}]]></command><runMode>ofsml</runMode></T24Req>";
    }

    public String getENQ_SEAB_API_QUERY_SECURITY() {
        return "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.QUERY.SECURITY,CUSTOMER.ID:EQ={2}]]></command><runMode>ofsml</runMode></T24Req>";
    }

    public String getENQ_SEAB_API_LOS_TOTAL() {
        return "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.LOS.TOTAL,CUSTOMER.ID:EQ={2}]]></command><runMode>ofsml</runMode></T24Req>";
    }

    /**
     * Needs five values: the account id in {2} and the start and end dates in {3} and {4}, in that
     * order.
     */
    public String getENQ_SEAB_API_CALC_AVG_BAL() {
        return "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.CALC.AVG.BAL,ACCOUNT.ID:EQ={2},START.DATE:EQ={3},END.DATE:EQ={4}]]></command><runMode>ofsml</runMode></T24Req>";
    }

    /**
     * Used by seabCustUserProfile. {2} is matched against USER.ID and {3} against ACCOUNT.TYPE, so
     * the caller's msgParams order must follow this.
     */
    public String getENQ_SEAB_API_AC_04_INFOR() {
        return "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.AC.04.INFOR,USER.ID:EQ={2},ACCOUNT.TYPE:EQ={3}]]></command><runMode>ofsml</runMode></T24Req>";
    }

    public String getENQ_SEAB_API_LIST_CREDIT_CARD() {
        return "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.LIST.CREDIT.CARD,CUSTOMER.ID:EQ={2}]]></command><runMode>ofsml</runMode></T24Req>";
    }

    /**
     * Used by findCustLos. It selects on CUSTOMER.CODE, not CUSTOMER.ID like the other customer
     * templates.
     */
    public String getENQ_SEAB_CUST_LOST() {
        return "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},E.CUS.FIND.LOS,CUSTOMER.CODE:EQ={2}]]></command><runMode>ofsml</runMode></T24Req>";
    }

    public T24adapterClient getT24AdapterExt() {
        return this.t24AdapterExt;
    }

    public T24adapterClient getT24AdapterInt() {
        return this.t24AdapterInt;
    }

    /**
     * Only a getter exists, so tocfName keeps its initial value unless changed inside this class.
     */
    public String getTocfName() {
        return this.tocfName;
    }

    public void setLogger(SeabLogger logger) {
        this.logger = logger;
    }

    public void setT24AdapterExt(T24adapterClient t24AdapterExt) {
        this.t24AdapterExt = t24AdapterExt;
    }

    public void setT24AdapterInt(T24adapterClient t24AdapterInt) {
        this.t24AdapterInt = t24AdapterInt;
    }
}
