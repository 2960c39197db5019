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
import vn.com.melnotro.api.eis.t24adapter.xml.EnqConvert;
import vn.com.melnotro.api.eis.t24adapter.xml.EnquiryRecord;
import vn.com.melnotro.api.eis.t24adapter.xml.T24AdapterResponse;
import vn.com.melnotro.api.eis.t24enq.beans.SeabApiGetCustAccInfoResult;

/**
 * Builds T24 OFS enquiry requests from fixed templates and sends them through a T24adapterClient.
 */
@Component
public class CusInfoDirectClient_v1 {

	private SeabLogger	logger									= SeabLogger.getLogger(CusInfoDirectClient_v1.class);

	/**
	 * Each template is an OFS ENQUIRY.SELECT wrapped in a T24Req. Placeholders {0} and {1} fill
	 * the slot before the enquiry name. {2} and up are the selection values, in the order the
	 * criteria appear.
	 */
	private final String ENQ_SEAB_API_AC_01_INFOR				= "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.AC.01.INFOR,CUSTOMER.ID:EQ={2},ACCOUNT.TYPE:EQ={3}]]></command><runMode>ofsml</runMode></T24Req>";
	private final String ENQ_SEAB_API_AC_02_INFOR				= "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.AC.02.INFOR,ACCOUNT.ID:EQ={2}]]></command><runMode>ofsml</runMode></T24Req>";
	private final String ENQ_SEAB_API_AC_03_INFOR				= "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.AC.03.INFOR,ACCOUNT.ID:EQ={2}]]></command><runMode>ofsml</runMode></T24Req>";
	/**
	 * This enquiry uses a 120 timeout. Every other template here uses 60.
	 */
	private final String ENQ_SEAB_API_CON_04_INFOR				= "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>120</timeout><gzip>true</gzip><securityContext><userName/><password/><company/></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.CON.04.INFOR,CONTRACT.ID:EQ={2}]]></command><runMode>ofsml</runMode></T24Req>";
	private final String ENQ_SEAB_API_CU_06_INFOR				= "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.CU.06.INFOR,ACCOUNT.ID:EQ={2}]]></command><runMode>ofsml</runMode></T24Req>";
	private final String ENQ_SEAB_API_CU_05_INFOR				= "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.CU.05.INFOR,@ID:EQ={2}]]></command><runMode>ofsml</runMode></T24Req>";
	private final String ENQ_SEAB_API_CU_01_INFOR				= "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.CU.01.INFOR,@ID:EQ={2}]]></command><runMode>ofsml</runMode></T24Req>";
	private final String ENQ_SEAB_API_CU_01_INFOR_V2			= "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.CU.01.INFOR.V2,@ID:EQ={2}]]></command><runMode>ofsml</runMode></T24Req>";
	private final String ENQ_SEAB_API_CU_02_INFOR				= "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.CU.02.INFOR,@ID:EQ={2}]]></command><runMode>ofsml</runMode></T24Req>";
	private final String ENQ_SEAB_API_USER_01_INFOR				= "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.USER.01.INFOR,@ID:EQ={2}]]></command><runMode>ofsml</runMode></T24Req>";
	private final String ENQ_SEAB_API_CON_01_INFOR				= "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.CON.01.INFOR,@ID:EQ={2}]]></command><runMode>ofsml</runMode></T24Req>";
	private final String ENQ_SEAB_API_CON_02_INFOR				= "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.CON.02.INFOR,CUSTOMER.ID:EQ={2},CONTRACT.ID:EQ={3}]]></command><runMode>ofsml</runMode></T24Req>";
	private final String ENQ_SEAB_API_QUERY_MD					= "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.QUERY.MD,CUSTOMER.ID:EQ={2}]]></command><runMode>ofsml</runMode></T24Req>";
	private final String ENQ_SEAB_API_QUERY_LC					= "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.QUERY.LC,CUSTOMER.ID:EQ={2}]]></command><runMode>ofsml</runMode></T24Req>";
	private final String ENQ_SEAB_API_QUERY_SECURITY			= "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.QUERY.SECURITY,CUSTOMER.ID:EQ={2}]]></command><runMode>ofsml</runMode></T24Req>";
	private final String ENQ_SEAB_API_LOS_TOTAL					= "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.LOS.TOTAL,CUSTOMER.ID:EQ={2}]]></command><runMode>ofsml</runMode></T24Req>";
	private final String ENQ_SEAB_API_CALC_AVG_BAL				= "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.CALC.AVG.BAL,ACCOUNT.ID:EQ={2},START.DATE:EQ={3},END.DATE:EQ={4}]]></command><runMode>ofsml</runMode></T24Req>";
	private final String ENQ_SEAB_API_AC_04_INFOR				= "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.AC.04.INFOR,USER.ID:EQ={2},ACCOUNT.TYPE:EQ={3}]]></command><runMode>ofsml</runMode></T24Req>";
	private final String ENQ_SEAB_API_LIST_CREDIT_CARD			= "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.LIST.CREDIT.CARD,CUSTOMER.ID:EQ={2}]]></command><runMode>ofsml</runMode></T24Req>";
	private final String ENQ_SEAB_CUST_LOST						= "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},E.CUS.FIND.LOS,CUSTOMER.CODE:EQ={2}]]></command><runMode>ofsml</runMode></T24Req>";
	
	/**
	 * Requests in this method go through the bean qualified "t24adapterExt".
	 */
	@Autowired
	@Qualifier("t24adapterExt")
	T24adapterClient											t24AdapterExt;
	
	@Autowired
	@Qualifier("t24adapterInt")
	T24adapterClient											t24AdapterInt;
	
	/**
	 * This exact element text appears in every template above and is the target of the tocfName
	 * replacement.
	 */
	static final String O_API_EXT								= "<ofsSource>O.API.EXT</ofsSource>";
	private String tocfName										= O_API_EXT;
	/**
	 * XPath expressions into the adapter's T24Res status block.
	 */
	public static String STATUS_T24 = "T24Res/status/t24Code/text()";
	public static String REASON_ERR = "T24Res/status/reason/text()";
	public static String T24_RES_STATUS_CODE = "T24Res/status/code/text()";

	/**
	 * Runs ENQ.SEAB.API.AC.02.INFOR for one account and maps its first record into a one-element
	 * account list. roundCodeQuery fills the template placeholders in order: {0} and {1} go before
	 * the enquiry name, {2} is the ACCOUNT.ID value. Failures are reported through the result's
	 * error with errorApiCode, not thrown to the caller.
	 */
	public SeabApiGetCustAccInfoResult getCurrentAccountInfo(String[] roundCodeQuery,
			String errorApiCode, String reqId) {
		SeabApiGetCustAccInfoResult result = new SeabApiGetCustAccInfoResult();
		// The error object held by result is filled in place on every failure path below.
		APIError apiError = result.getError();
		result.setError(apiError);
		try {
			String t24AdapterXml = EisUtils
					.formatMessage(ENQ_SEAB_API_AC_02_INFOR, roundCodeQuery);
			// tocfName replaces the whole <ofsSource> element, so it must be a complete element
			// and not just a source name. With its initial value of O_API_EXT this replace changes
			// nothing.
			if (!StringUtils.isEmpty(tocfName)) {
				t24AdapterXml = t24AdapterXml.replace(O_API_EXT, tocfName);
			}
			logger.debug(reqId + "#T24Req# " + t24AdapterXml, true);
			String t24AdapterResponse = t24AdapterExt.processAndDecode(reqId, t24AdapterXml);
			logger.debug(reqId + "#t24Res# " + t24AdapterResponse);
			
			// parser t24AdapterResponse
			Document document = XMLUtils.stringToDocument(t24AdapterResponse);
			// This checks the adapter-level status before the enquiry body is read. On failure,
			// the description is taken from the raw response string and not from the parsed
			// document.
			if (!EnqConvert.checkAdapterStatus(document)) {
				apiError.setCode(errorApiCode);
				apiError.setDesc(EnqConvert.getErrorDetail(t24AdapterResponse));
				result.setError(apiError);
				return result;
			}

			String t24XmlResponse = null;
			T24AdapterResponse t24Response = null;
			// The enquiry payload is the text of the first <field> whose name attribute is
			// OFS_ONLINE. If no such field exists, t24XmlResponse stays null and is still handed
			// to fromXml.
			NodeList nodeList = document.getElementsByTagName("field");
			if (nodeList != null && nodeList.getLength() > 0) {
				for (int i = 0; i < nodeList.getLength(); i++) {
					Node node = nodeList.item(i);
					Attr attr = (Attr) node.getAttributes().getNamedItem("name");
					if (attr != null) {
						String attribute = attr.getValue();
						if ("OFS_ONLINE".equals(attribute)) {
							t24XmlResponse = (node.getTextContent());
							break;
						}
					}
				}
			}
			t24Response = (T24AdapterResponse) EnqConvert.fromXml(t24XmlResponse);
			
			// Covers fromXml returning null, including when no OFS_ONLINE field was found. The raw
			// payload is appended to help trace the response.
			if (t24Response == null) {
				apiError.setCode(errorApiCode);
				apiError.setDesc(" T24Response Response is null#" + t24XmlResponse);
				result.setError(apiError);
				return result;
			}

			// An empty record list counts as a failure, the same as a missing response section.
			if (t24Response.getServiceResponse() == null || t24Response.getServiceResponse().getOfsStandardEnquiry() == null
					|| t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord() == null
					|| t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord().size() <= 0) {
				apiError.setCode(errorApiCode);
				apiError.setDesc(" Not exist any CurrentAccountInfo ");
				result.setError(apiError);
				return result;
			}
			
			List<EnquiryRecord> lstEnquiryRecord = t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord();
			// Only the first record is used. Any further records returned by the enquiry are
			// ignored.
			EnquiryRecord enqRecord = lstEnquiryRecord.get(0);
			
			// Column 20 carries an enquiry-level error ID and column 21 its text. A non-blank ID
			// means the record holds no account data, so it must be checked before mapping.
			String errorID = (String) enqRecord.getColumn().get(20);
			if(!StringUtils.isBlank(errorID)){
				String errorDesc = (String) enqRecord.getColumn().get(21);
				apiError.setCode(errorApiCode);
				apiError.setDesc(errorID + "#" + errorDesc);
				result.setError(apiError);
				return result;
			}
			List<T24AccountInfoBean> lstCustAccountInfo = new ArrayList<T24AccountInfoBean>();
			T24AccountInfoBean custInfo = new T24AccountInfoBean();
			// Column indexes do not follow the setter order. Account type comes from 19 and
			// product name from 5. The record must have at least 23 columns; a shorter one throws
			// and ends up in the catch block below.
			custInfo.setCustomerID((String) enqRecord.getColumn().get(0));
			custInfo.setAccount13((String) enqRecord.getColumn().get(1));
			custInfo.setAccountID((String) enqRecord.getColumn().get(2));
			custInfo.setShortName((String) enqRecord.getColumn().get(3));
			custInfo.setShortTitle((String) enqRecord.getColumn().get(4));
			custInfo.setAccountType((String) enqRecord.getColumn().get(19));
			custInfo.setCurrency((String) enqRecord.getColumn().get(6));
			custInfo.setClearedBal((String) enqRecord.getColumn().get(7));
			custInfo.setAvailBal((String) enqRecord.getColumn().get(8));
			custInfo.setAvailAmt((String) enqRecord.getColumn().get(9));
			custInfo.setMinBal((String) enqRecord.getColumn().get(10));
			custInfo.setLockedAmt((String) enqRecord.getColumn().get(11));
			custInfo.setInterest((String) enqRecord.getColumn().get(12));
			custInfo.setTotalInterest((String) enqRecord.getColumn().get(13));
			custInfo.setCategory((String) enqRecord.getColumn().get(14));
			custInfo.setProductCode((String) enqRecord.getColumn().get(15));
			custInfo.setProductName((String) enqRecord.getColumn().get(5));
			custInfo.setCompany((String) enqRecord.getColumn().get(16));
			custInfo.setCompanyNameVI((String) enqRecord.getColumn().get(17));
			custInfo.setCompanyNameGB((String) enqRecord.getColumn().get(18));
			custInfo.setOverDueDate((String) enqRecord.getColumn().get(22));
			lstCustAccountInfo.add(custInfo);
			result.setLstT24AccountInfoBean(lstCustAccountInfo);
			return result;			
		} catch (Exception e) {
			e.printStackTrace();
			logger.error("--->Fail to getCurrentAccountInfo: {}, {}<---", new String[] { reqId + "#" + e.toString() });
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.getMessage());
			result.setError(apiError);
			return result;
		}
	}

}
