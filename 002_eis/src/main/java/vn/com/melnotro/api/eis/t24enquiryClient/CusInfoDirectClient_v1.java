package vn.com.melnotro.api.eis.t24enquiryClient;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import melnotro.ms.client.common.APIError;
import melnotro.ms.client.common.EisUtils;
import melnotro.ms.client.common.SeabLogger;
import melnotro.ms.client.common.XMLUtils;
import melnotro.ms.client.t24adapter.T24adapterClient;

import vn.com.melnotro.api.eis.custinfo.beans.T24AccountInfoBean;
import vn.com.melnotro.api.eis.t24.beans.Contract;
import vn.com.melnotro.api.eis.t24.beans.ContractCredit;
import vn.com.melnotro.api.eis.t24.beans.ContractCreditBeanResult;
import vn.com.melnotro.api.eis.t24.beans.ContractResult;
import vn.com.melnotro.api.eis.t24.beans.CustCheckAML;
import vn.com.melnotro.api.eis.t24.beans.CustCheckAMLResult;
import vn.com.melnotro.api.eis.t24.beans.CustLos;
import vn.com.melnotro.api.eis.t24.beans.CustLosResult;
import vn.com.melnotro.api.eis.t24.beans.CustSearch;
import vn.com.melnotro.api.eis.t24.beans.CustSearchResult;
import vn.com.melnotro.api.eis.t24.beans.LCBeanResult;
import vn.com.melnotro.api.eis.t24.beans.LCBeanT24;
import vn.com.melnotro.api.eis.t24.beans.LimitBeanResult;
import vn.com.melnotro.api.eis.t24.beans.LimitBeanT24;
import vn.com.melnotro.api.eis.t24.beans.LoanProduct;
import vn.com.melnotro.api.eis.t24.beans.LoanProductResult;
import vn.com.melnotro.api.eis.t24.beans.MDBean;
import vn.com.melnotro.api.eis.t24.beans.MDBeanResult;
import vn.com.melnotro.api.eis.t24.beans.SCBeanResult;
import vn.com.melnotro.api.eis.t24.beans.SCBeanT24;
import vn.com.melnotro.api.eis.t24.beans.SeabApiGetCalcAvgBalResult;
import vn.com.melnotro.api.eis.t24.beans.SeabApiGetCustomerCORPResult;
import vn.com.melnotro.api.eis.t24.beans.SeabEApiGetCustAccountInfoResult;
import vn.com.melnotro.api.eis.t24.beans.SeabEApiGetCustUserInfoResult;
import vn.com.melnotro.api.eis.t24.beans.SeabEApiGetCustomerInfoResult;
import vn.com.melnotro.api.eis.t24adapter.xml.EnqConvert;
import vn.com.melnotro.api.eis.t24adapter.xml.EnquiryRecord;
import vn.com.melnotro.api.eis.t24adapter.xml.T24AdapterResponse;
import vn.com.melnotro.api.eis.t24enq.beans.SeabApiGetCustAccInfoResult;
import vn.com.melnotro.api.eis.t24enq.beans.SeabApiGetCustomerIDVResult;
import vn.com.melnotro.api.eis.t24enq.strategy.IENQ_SEAB_API_AC_01_INFOR;
import vn.com.melnotro.api.eis.t24enq.strategy.IENQ_SEAB_API_AC_02_INFOR;
import vn.com.melnotro.api.eis.t24enq.strategy.IENQ_SEAB_API_CU_01_INFOR;

/**
 * Spring creates this as a component and injects both adapter clients by bean name; the lookup
 * methods keep everything about a call in local variables and only read the fields.
 */
@Component
public class CusInfoDirectClient_v1 {

	/**
	 * Instance logger used by the lookup methods for request, reply and failure lines; setLogger
	 * can swap it after construction.
	 */
	private SeabLogger	logger									= SeabLogger.getLogger(CusInfoDirectClient_v1.class);

	/**
	 * Request template for the account-list enquiry filtered by customer and account type: {0} and
	 * {1} fill the slash-separated pair before the enquiry name, {2} the CUSTOMER.ID value and {3}
	 * the ACCOUNT.TYPE value, so four params are needed. The command sits in a CDATA section, so
	 * the filled values travel as text inside the request XML rather than being parsed as markup.
	 */
	private final String ENQ_SEAB_API_AC_01_INFOR				= "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.AC.01.INFOR,CUSTOMER.ID:EQ={2},ACCOUNT.TYPE:EQ={3}]]></command><runMode>ofsml</runMode></T24Req>";
	/**
	 * Single-account template with one filter, ACCOUNT.ID equal to {2}; the first
	 * getCurrentAccountInfo formats this field directly, while getCurrentAccountInfoInt and the
	 * strategy overload carry the same text inline.
	 */
	private final String ENQ_SEAB_API_AC_02_INFOR				= "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.AC.02.INFOR,ACCOUNT.ID:EQ={2}]]></command><runMode>ofsml</runMode></T24Req>";
	/**
	 * Same shape as the AC.02 template but naming the AC.03 enquiry, which getDepositAccountInfo
	 * sends from an identical inline copy.
	 */
	private final String ENQ_SEAB_API_AC_03_INFOR				= "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.AC.03.INFOR,ACCOUNT.ID:EQ={2}]]></command><runMode>ofsml</runMode></T24Req>";
	/**
	 * Contract enquiry filtered by CONTRACT.ID; it is the one template field here whose request
	 * allows a timeout of 120 instead of 60.
	 */
	private final String ENQ_SEAB_API_CON_04_INFOR				= "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>120</timeout><gzip>true</gzip><securityContext><userName/><password/><company/></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.CON.04.INFOR,CONTRACT.ID:EQ={2}]]></command><runMode>ofsml</runMode></T24Req>";
	/**
	 * Customer-by-account enquiry: {2} is matched as ACCOUNT.ID, and the reply carries both
	 * customer and account columns.
	 */
	private final String ENQ_SEAB_API_CU_06_INFOR				= "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.CU.06.INFOR,ACCOUNT.ID:EQ={2}]]></command><runMode>ofsml</runMode></T24Req>";
	private final String ENQ_SEAB_API_CU_05_INFOR				= "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.CU.05.INFOR,@ID:EQ={2}]]></command><runMode>ofsml</runMode></T24Req>";
	private final String ENQ_SEAB_API_CU_01_INFOR				= "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.CU.01.INFOR,@ID:EQ={2}]]></command><runMode>ofsml</runMode></T24Req>";
	/**
	 * Differs from the CU.01 template only in the enquiry name, which ends in .V2.
	 */
	private final String ENQ_SEAB_API_CU_01_INFOR_V2			= "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.CU.01.INFOR.V2,@ID:EQ={2}]]></command><runMode>ofsml</runMode></T24Req>";
	private final String ENQ_SEAB_API_CU_02_INFOR				= "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.CU.02.INFOR,@ID:EQ={2}]]></command><runMode>ofsml</runMode></T24Req>";
	private final String ENQ_SEAB_API_USER_01_INFOR				= "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.USER.01.INFOR,@ID:EQ={2}]]></command><runMode>ofsml</runMode></T24Req>";
	private final String ENQ_SEAB_API_CON_01_INFOR				= "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.CON.01.INFOR,@ID:EQ={2}]]></command><runMode>ofsml</runMode></T24Req>";
	/**
	 * Two filters, so params needs four values: {2} for CUSTOMER.ID and {3} for CONTRACT.ID.
	 */
	private final String ENQ_SEAB_API_CON_02_INFOR				= "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.CON.02.INFOR,CUSTOMER.ID:EQ={2},CONTRACT.ID:EQ={3}]]></command><runMode>ofsml</runMode></T24Req>";
	/**
	 * The MD, LC, SECURITY, LOS.TOTAL and LIST.CREDIT.CARD templates all filter on CUSTOMER.ID
	 * with {2}.
	 */
	private final String ENQ_SEAB_API_QUERY_MD					= "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.QUERY.MD,CUSTOMER.ID:EQ={2}]]></command><runMode>ofsml</runMode></T24Req>";
	private final String ENQ_SEAB_API_QUERY_LC					= "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.QUERY.LC,CUSTOMER.ID:EQ={2}]]></command><runMode>ofsml</runMode></T24Req>";
	private final String ENQ_SEAB_API_QUERY_SECURITY			= "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.QUERY.SECURITY,CUSTOMER.ID:EQ={2}]]></command><runMode>ofsml</runMode></T24Req>";
	private final String ENQ_SEAB_API_LOS_TOTAL					= "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.LOS.TOTAL,CUSTOMER.ID:EQ={2}]]></command><runMode>ofsml</runMode></T24Req>";
	/**
	 * The one five-value template: {2} fills ACCOUNT.ID, {3} START.DATE and {4} END.DATE, each an
	 * exact-match filter.
	 */
	private final String ENQ_SEAB_API_CALC_AVG_BAL				= "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.CALC.AVG.BAL,ACCOUNT.ID:EQ={2},START.DATE:EQ={3},END.DATE:EQ={4}]]></command><runMode>ofsml</runMode></T24Req>";
	/**
	 * Filters by USER.ID rather than by customer, plus ACCOUNT.TYPE from {3}; seabCustUserProfile
	 * sends this text through the getter of the same name.
	 */
	private final String ENQ_SEAB_API_AC_04_INFOR				= "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.AC.04.INFOR,USER.ID:EQ={2},ACCOUNT.TYPE:EQ={3}]]></command><runMode>ofsml</runMode></T24Req>";
	private final String ENQ_SEAB_API_LIST_CREDIT_CARD			= "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.LIST.CREDIT.CARD,CUSTOMER.ID:EQ={2}]]></command><runMode>ofsml</runMode></T24Req>";
	/**
	 * Differs from the rest in both the enquiry name, E.CUS.FIND.LOS, and the filter field,
	 * CUSTOMER.CODE; findCustLos reads it through its getter.
	 */
	private final String ENQ_SEAB_CUST_LOST						= "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},E.CUS.FIND.LOS,CUSTOMER.CODE:EQ={2}]]></command><runMode>ofsml</runMode></T24Req>";
	
	/**
	 * Client bean named t24adapterExt; most lookups send their request through it with
	 * processAndDecode(request, reqId) and parse the returned text.
	 */
	@Autowired
	@Qualifier("t24adapterExt")
	T24adapterClient											t24AdapterExt;
	
	/**
	 * Client bean named t24adapterInt; getCurrentAccountInfoInt, seabEApiGetCustomerIDVInfoInt and
	 * the two caller-template searches use it instead of the external client.
	 */
	@Autowired
	@Qualifier("t24adapterInt")
	T24adapterClient											t24AdapterInt;
	
	/**
	 * Literal ofsSource element present in every template in this class. The replace calls match
	 * this exact text, so a template whose source value or spacing differs would pass through
	 * without the swap.
	 */
	static final String O_API_EXT								= "<ofsSource>O.API.EXT</ofsSource>";
	/**
	 * Replacement for the whole ofsSource element, tags included. It starts equal to O_API_EXT, so
	 * as initialised each replace call leaves the request unchanged; any other value needs to be a
	 * complete element such as <ofsSource>X</ofsSource>. StringUtils.isEmpty is true for null and
	 * for the empty string, and then no swap happens.
	 */
	private String tocfName										= O_API_EXT;
	/**
	 * XPath-style paths to the text of the status elements under T24Res/status: the t24Code value
	 * here, and the reason and code values on the next two lines.
	 */
	public static String STATUS_T24 = "T24Res/status/t24Code/text()";
	public static String REASON_ERR = "T24Res/status/reason/text()";
	public static String T24_RES_STATUS_CODE = "T24Res/status/code/text()";

	/**
	 * Looks up one account by id through the external client and wraps it in a one-element list.
	 * roundCodeQuery fills the AC.02 template: {0}/{1}, then {2} as ACCOUNT.ID. Only the first
	 * enquiry record is read, by fixed column positions. Any failure, from a rejected adapter
	 * status to a thrown exception, puts errorApiCode and a description on the result's error
	 * object and returns the result.
	 */
	public SeabApiGetCustAccInfoResult getCurrentAccountInfo(String[] roundCodeQuery,
			String errorApiCode, String reqId) {
		SeabApiGetCustAccInfoResult result = new SeabApiGetCustAccInfoResult();
		// Every failure path writes into this error object taken from the new result, so the
		// method counts on getError returning an instance; setError puts the same object back.
		APIError apiError = result.getError();
		result.setError(apiError);
		try {
			// Builds a fresh request string on each call; the template field itself is never
			// changed.
			String t24AdapterXml = EisUtils
					.formatMessage(ENQ_SEAB_API_AC_02_INFOR, roundCodeQuery);
			// The ofsSource element is swapped only when tocfName holds text.
			if (!StringUtils.isEmpty(tocfName)) {
				t24AdapterXml = t24AdapterXml.replace(O_API_EXT, tocfName);
			}
			// Request and raw reply are both logged with reqId as prefix, so the two lines of one
			// call can be paired in the log.
			logger.debug(reqId + "#T24Req# " + t24AdapterXml, true);
			// The adapter reply comes back as a String; exceptions from this call or from parsing
			// it go to the catch and become an error result.
			String t24AdapterResponse = t24AdapterExt.processAndDecode(t24AdapterXml, reqId);
			// Logged before parsing, so the raw reply is in the log even when stringToDocument
			// throws.
			logger.debug(reqId + "#t24Res# " + t24AdapterResponse);
			
			// parser t24AdapterResponse
			Document document = XMLUtils.stringToDocument(t24AdapterResponse);
			// When checkAdapterStatus rejects the parsed reply, the description is
			// getErrorDetail's text from the raw reply, and no enquiry data is read.
			if (!EnqConvert.checkAdapterStatus(document)) {
				apiError.setCode(errorApiCode);
				apiError.setDesc(EnqConvert.getErrorDetail(t24AdapterResponse));
				result.setError(apiError);
				return result;
			}

			// Holds the enquiry reply embedded in the adapter reply; it stays null until a
			// matching field is found.
			String t24XmlResponse = null;
			T24AdapterResponse t24Response = null;
			// The enquiry output rides inside the adapter reply as the text of the first 'field'
			// element whose name attribute is OFS_ONLINE. Fields without a name attribute are
			// skipped, and if none matches, t24XmlResponse stays null.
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
			// The cast means fromXml has to return a T24AdapterResponse or null; any other type
			// throws ClassCastException, which the catch reports.
			t24Response = (T24AdapterResponse) EnqConvert.fromXml(t24XmlResponse);
			
			// A null object is reported with the embedded text appended; string concatenation
			// turns a missing text into the word null, as in ' T24Response Response is null#null'.
			if (t24Response == null) {
				apiError.setCode(errorApiCode);
				apiError.setDesc(" T24Response Response is null#" + t24XmlResponse);
				result.setError(apiError);
				return result;
			}

			// Each level is null-checked before the next is read, and an empty record list is
			// treated like a missing one; all four cases give the same not-found description.
			if (t24Response.getServiceResponse() == null || t24Response.getServiceResponse().getOfsStandardEnquiry() == null
					|| t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord() == null
					|| t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord().size() <= 0) {
				// The description is the same whichever of the four checks failed, so the caller
				// cannot tell a missing level from an empty list.
				apiError.setCode(errorApiCode);
				apiError.setDesc(" Not exist any CurrentAccountInfo ");
				result.setError(apiError);
				return result;
			}
			
			List<EnquiryRecord> lstEnquiryRecord = t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord();
			// Only the first record is used; any further records are ignored.
			EnquiryRecord enqRecord = lstEnquiryRecord.get(0);
			
			// Column 20 carries an error code the enquiry itself may write, with its text in
			// column 21: 'E12' and 'Account closed' become 'E12#Account closed'.
			String errorID = enqRecord.getColumn().get(20);
			// StringUtils.isBlank treats null, empty and whitespace-only as no error, so a record
			// with spaces in column 20 is mapped as data.
			if(!StringUtils.isBlank(errorID)){
				String errorDesc = enqRecord.getColumn().get(21);
				apiError.setCode(errorApiCode);
				apiError.setDesc(errorID + "#" + errorDesc);
				result.setError(apiError);
				return result;
			}
			// On success the list holds exactly one bean.
			List<T24AccountInfoBean> lstCustAccountInfo = new ArrayList<T24AccountInfoBean>();
			T24AccountInfoBean custInfo = new T24AccountInfoBean();
			// Columns are mapped by position and out of order. Account type comes from 19 and
			// product name from 5, while 20 and 21 hold the error pair and 22 the overdue date.
			// Any change to the enquiry's column layout has to be matched in these indices.
			custInfo.setCustomerID(enqRecord.getColumn().get(0));
			custInfo.setAccount13(enqRecord.getColumn().get(1));
			custInfo.setAccountID(enqRecord.getColumn().get(2));
			custInfo.setShortName(enqRecord.getColumn().get(3));
			custInfo.setShortTitle(enqRecord.getColumn().get(4));
			custInfo.setAccountType(enqRecord.getColumn().get(19));
			custInfo.setCurrency(enqRecord.getColumn().get(6));
			custInfo.setClearedBal(enqRecord.getColumn().get(7));
			custInfo.setAvailBal(enqRecord.getColumn().get(8));
			custInfo.setAvailAmt(enqRecord.getColumn().get(9));
			custInfo.setMinBal(enqRecord.getColumn().get(10));
			custInfo.setLockedAmt(enqRecord.getColumn().get(11));
			custInfo.setInterest(enqRecord.getColumn().get(12));
			custInfo.setTotalInterest(enqRecord.getColumn().get(13));
			custInfo.setCategory(enqRecord.getColumn().get(14));
			custInfo.setProductCode(enqRecord.getColumn().get(15));
			custInfo.setProductName(enqRecord.getColumn().get(5));
			custInfo.setCompany(enqRecord.getColumn().get(16));
			custInfo.setCompanyNameVI(enqRecord.getColumn().get(17));
			custInfo.setCompanyNameGB(enqRecord.getColumn().get(18));
			// The overdue date comes after the error pair, so each record must reach column 22.
			custInfo.setOverDueDate(enqRecord.getColumn().get(22));
			lstCustAccountInfo.add(custInfo);
			// The list is attached only when the first record passed the error check and every
			// column read succeeded.
			result.setLstT24AccountInfoBean(lstCustAccountInfo);
			return result;			
		} catch (Exception e) {
			// Any exception in the try, whether from the adapter, XML parsing or record access,
			// ends here. The stack trace is printed, and the exception message becomes the
			// description; that message is null for exceptions built without one.
			e.printStackTrace();
			logger.error("--->Fail to getCurrentAccountInfo: {}, {}<---", new String[] { reqId + "#" + e.toString() });
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.getMessage());
			result.setError(apiError);
			return result;
		}
	}


	/**
	 * Runs T24 enquiries for customer account information, deposit account
	 * information and contract balances, and maps the results into beans.
	 */
	public SeabApiGetCustAccInfoResult getCurrentAccountInfoInt(String[] params, String errorApiCode, String reqId) {
		// Same request text, checks and column map as the first getCurrentAccountInfo, but the
		// request goes through the internal client and the AC.02 template is inlined rather than
		// read from the field.
		SeabApiGetCustAccInfoResult result = new SeabApiGetCustAccInfoResult();
		APIError apiError = result.getError();
		result.setError(apiError);

		try {
			// The inline template is character for character the ENQ_SEAB_API_AC_02_INFOR field.
			String t24AdapterXml = EisUtils.formatMessage(
					"<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.AC.02.INFOR,ACCOUNT.ID:EQ={2}]]></command><runMode>ofsml</runMode></T24Req>",
					params);
			// Matches the literal element text, which is the same string as O_API_EXT.
			if (!StringUtils.isEmpty(tocfName)) {
				t24AdapterXml = t24AdapterXml.replace("<ofsSource>O.API.EXT</ofsSource>", tocfName);
			}
			
			logger.debug(reqId + "#T24Req# " + t24AdapterXml,true);
			
			// ket qua tra ve tu T24ADapter
			String t24AdapterResponse = t24AdapterInt.processAndDecode(t24AdapterXml, reqId);
			
			logger.debug(reqId + "#t24Res# " + t24AdapterResponse);
			
			// T24ADapter tra ve ket cho kiem tra tt
			Document document = XMLUtils.stringToDocument(t24AdapterResponse);
			
			// check T24ADapter code
			if (!EnqConvert.checkAdapterStatus(document)) {
				// A rejected adapter status ends the call here, with the description taken from
				// the raw reply.
				apiError.setCode(errorApiCode);
				apiError.setDesc(EnqConvert.getErrorDetail(t24AdapterResponse));
				result.setError(apiError);
				return result;
			}
			
			// toi day thi T24ADapter code = 0
			// lay ket qua tra ve tu t24
			String t24XmlResponse = null;
			T24AdapterResponse t24Response = null;
			// Locates the embedded enquiry reply the same way as the external variant; the first
			// matching field wins.
			NodeList nodeList = document.getElementsByTagName("field");
			if (nodeList != null && nodeList.getLength() > 0) {
				for (int i = 0; i < nodeList.getLength(); i++) {
					Node node = nodeList.item(i);
					Attr attr = (Attr) node.getAttributes().getNamedItem("name");
					if (attr != null) {
						String attribute = attr.getValue();
						if ("OFS_ONLINE".equals(attribute)) { //tim ket qua tra ve tu t24
							t24XmlResponse = node.getTextContent();
							break;
						}
					}
				}
			}
			t24Response = (T24AdapterResponse) EnqConvert.fromXml(t24XmlResponse);
			// A null from fromXml is reported with the embedded text appended.
			if (t24Response == null) {
				apiError.setCode(errorApiCode);
				apiError.setDesc(" T24Response Response is null#" + t24XmlResponse);
				result.setError(apiError);
				return result;
			}
			
			// Positive form of the null and size checks: the mapping sits in the if branch and the
			// not-found error in the else.
			if (t24Response.getServiceResponse() != null 
					&& t24Response.getServiceResponse().getOfsStandardEnquiry() != null 
					&& t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord() != null 
					&& t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord().size() > 0) {
				List<EnquiryRecord> lstEnquiryRecord = t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord();
				EnquiryRecord enqRecord = lstEnquiryRecord.get(0); 
				
				// Error pair at columns 20 and 21 of the first record, as in the external variant;
				// a non-blank code returns before any bean is built.
				String errorID = enqRecord.getColumn().get(20);
				if(!StringUtils.isBlank(errorID)){
					String errorDesc = enqRecord.getColumn().get(21);
					apiError.setCode(errorApiCode);
					apiError.setDesc(errorID + "#" + errorDesc);
					result.setError(apiError);
					return result;
				}
				
				List<T24AccountInfoBean> lstCustAccountInfo = new ArrayList<>();
				T24AccountInfoBean custInfo = new T24AccountInfoBean();
				
				// The column indices match the external variant one for one, so both methods give
				// the same bean for the same record.
				custInfo.setCustomerID(enqRecord.getColumn().get(0));
				custInfo.setAccount13(enqRecord.getColumn().get(1));
				custInfo.setAccountID(enqRecord.getColumn().get(2));
				custInfo.setShortName(enqRecord.getColumn().get(3));
				custInfo.setShortTitle(enqRecord.getColumn().get(4));
				custInfo.setAccountType(enqRecord.getColumn().get(19));
				custInfo.setCurrency(enqRecord.getColumn().get(6));
				custInfo.setClearedBal(enqRecord.getColumn().get(7));
				custInfo.setAvailBal(enqRecord.getColumn().get(8));
				custInfo.setAvailAmt(enqRecord.getColumn().get(9));
				custInfo.setMinBal(enqRecord.getColumn().get(10));
				custInfo.setLockedAmt(enqRecord.getColumn().get(11));
				custInfo.setInterest(enqRecord.getColumn().get(12));
				custInfo.setTotalInterest(enqRecord.getColumn().get(13));
				custInfo.setCategory(enqRecord.getColumn().get(14));
				custInfo.setProductCode(enqRecord.getColumn().get(15));
				custInfo.setProductName(enqRecord.getColumn().get(5));
				custInfo.setCompany(enqRecord.getColumn().get(16));
				custInfo.setCompanyNameVI(enqRecord.getColumn().get(17));
				custInfo.setCompanyNameGB(enqRecord.getColumn().get(18));
				custInfo.setOverDueDate(enqRecord.getColumn().get(22));
				
				lstCustAccountInfo.add(custInfo);
				
				result.setLstT24AccountInfoBean(lstCustAccountInfo);
			
				return result ;
				
			} else {
				// Same not-found description as the external variant.
				apiError.setCode(errorApiCode);
				apiError.setDesc(" Not exist any CurrentAccountInfo ");
				result.setError(apiError);
				return result;
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Unlike the first variant, this passes the exception object itself to the logger,
			// together with reqId.
			logger.error(reqId, e);
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.getMessage());
			result.setError(apiError);
			return result;
		}
	}
	
	/**
	 * Same AC.02 request as the first overload through the external client, but the record list
	 * goes to AC_02 for mapping, and its returned result is passed back as is. The error object
	 * prepared here reaches the caller only on failure paths before that call. A null AC_02 makes
	 * the call throw NullPointerException, which the catch reports against the result built here.
	 */
	public SeabApiGetCustAccInfoResult getCurrentAccountInfo(String[] params, String errorApiCode, String reqId, IENQ_SEAB_API_AC_02_INFOR AC_02) {
		SeabApiGetCustAccInfoResult result = new SeabApiGetCustAccInfoResult();
		APIError apiError = result.getError();
		result.setError(apiError);

		try {
			// Same inline AC.02 text as getCurrentAccountInfoInt.
			String t24AdapterXml = EisUtils.formatMessage(
					"<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.AC.02.INFOR,ACCOUNT.ID:EQ={2}]]></command><runMode>ofsml</runMode></T24Req>",
					params);
			if (!StringUtils.isEmpty(tocfName)) {
				t24AdapterXml = t24AdapterXml.replace("<ofsSource>O.API.EXT</ofsSource>", tocfName);
			}
			logger.debug(reqId + "#T24Req# " + t24AdapterXml, new String[]{"password"});
			
			// ket qua tra ve tu T24ADapter
			String t24AdapterResponse = t24AdapterExt.processAndDecode(t24AdapterXml, reqId);
			
			// Logged before parsing, so the raw reply is kept even when parsing fails.
			logger.debug(reqId + "#t24Res# " + t24AdapterResponse);
			
			// T24ADapter tra ve ket cho kiem tra tt
			Document document = XMLUtils.stringToDocument(t24AdapterResponse);
			
			// check T24ADapter code
			if (!EnqConvert.checkAdapterStatus(document)) {
				apiError.setCode(errorApiCode);
				apiError.setDesc(EnqConvert.getErrorDetail(t24AdapterResponse));
				result.setError(apiError);
				return result;
			}
			
			// toi day thi T24ADapter code = 0
			// lay ket qua tra ve tu t24
			String t24XmlResponse = null;
			T24AdapterResponse t24Response = null;
			NodeList nodeList = document.getElementsByTagName("field");
			if (nodeList != null && nodeList.getLength() > 0) {
				for (int i = 0; i < nodeList.getLength(); i++) {
					Node node = nodeList.item(i);
					Attr attr = (Attr) node.getAttributes().getNamedItem("name");
					if (attr != null) {
						String attribute = attr.getValue();
						if ("OFS_ONLINE".equals(attribute)) { //tim ket qua tra ve tu t24
							t24XmlResponse = node.getTextContent();
							break;
						}
					}
				}
			}
			t24Response = (T24AdapterResponse) EnqConvert.fromXml(t24XmlResponse);
			if (t24Response == null) {
				apiError.setCode(errorApiCode);
				apiError.setDesc(" T24Response Response is null#" + t24XmlResponse);
				result.setError(apiError);
				return result;
			}
			
			if (t24Response.getServiceResponse() != null 
					&& t24Response.getServiceResponse().getOfsStandardEnquiry() != null 
					&& t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord() != null 
					&& t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord().size() > 0) {
				List<EnquiryRecord> lstEnquiryRecord = t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord();
				
				// AC_02 receives the full record list and errorApiCode; any check of the records'
				// error columns happens inside it, not here.
				result = AC_02.getCurrentAccountInfo(lstEnquiryRecord, errorApiCode);
			
				return result ;
				
			} else {
				apiError.setCode(errorApiCode);
				apiError.setDesc(" Not exist any CurrentAccountInfo ");
				result.setError(apiError);
				return result;
			}
		} catch (Exception e) {	
			// This overload prints no stack trace; only reqId and the exception message are
			// logged.
			logger.error("--->Fail to getCurrentAccountInfo: {}, {}<---", new String[]{reqId + "#" + e.getMessage()});
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.getMessage());
			result.setError(apiError);
			return result;
		}
	}

	/**
	 * Looks up a deposit account with the AC.03 enquiry through the external client and returns at
	 * most one bean. The flow matches getCurrentAccountInfo, but the record layout is wider, and
	 * this method logs neither request nor reply.
	 */
	public SeabApiGetCustAccInfoResult getDepositAccountInfo(String[] params, String errorApiCode, String reqId) {
		SeabApiGetCustAccInfoResult result = new SeabApiGetCustAccInfoResult();
		APIError apiError = result.getError();
		result.setError(apiError);

		try {
			String t24AdapterXml = EisUtils.formatMessage(
					"<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.AC.03.INFOR,ACCOUNT.ID:EQ={2}]]></command><runMode>ofsml</runMode></T24Req>",
					params);
			if (!StringUtils.isEmpty(tocfName)) {
				t24AdapterXml = t24AdapterXml.replace("<ofsSource>O.API.EXT</ofsSource>", tocfName);
			}
			// ket qua tra ve tu T24ADapter
			String t24AdapterResponse = t24AdapterExt.processAndDecode(t24AdapterXml, reqId);
			
			// T24ADapter tra ve ket cho kiem tra tt
			Document document = XMLUtils.stringToDocument(t24AdapterResponse);
			
			// check T24ADapter code
			if (!EnqConvert.checkAdapterStatus(document)) {
				apiError.setCode(errorApiCode);
				apiError.setDesc(EnqConvert.getErrorDetail(t24AdapterResponse));
				result.setError(apiError);
				return result;
			}
			
			// toi day thi T24ADapter code = 0
			// lay ket qua tra ve tu t24
			String t24XmlResponse = null;
			T24AdapterResponse t24Response = null;
			NodeList nodeList = document.getElementsByTagName("field");
			if (nodeList != null && nodeList.getLength() > 0) {
				for (int i = 0; i < nodeList.getLength(); i++) {
					Node node = nodeList.item(i);
					Attr attr = (Attr) node.getAttributes().getNamedItem("name");
					if (attr != null) {
						String attribute = attr.getValue();
						if ("OFS_ONLINE".equals(attribute)) { //tim ket qua tra ve tu t24
							t24XmlResponse = node.getTextContent();
							break;
						}
					}
				}
			}
			t24Response = (T24AdapterResponse) EnqConvert.fromXml(t24XmlResponse);
			if (t24Response == null) {
				apiError.setCode(errorApiCode);
				apiError.setDesc(" T24Response Response is null#" + t24XmlResponse);
				result.setError(apiError);
				return result;
			}
			
			if (t24Response.getServiceResponse() != null 
					&& t24Response.getServiceResponse().getOfsStandardEnquiry() != null 
					&& t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord() != null 
					&& t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord().size() > 0) {
				List<EnquiryRecord> lstEnquiryRecord = t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord();
				// Only the first record is mapped; later records are ignored.
				EnquiryRecord enqRecord = lstEnquiryRecord.get(0); 
				
				// The error pair sits at columns 25 and 26 here, after the data columns; for
				// example 'E7' and 'Not a deposit' give 'E7#Not a deposit'.
				String errorID = enqRecord.getColumn().get(25);
				if(!StringUtils.isBlank(errorID)){
					String errorDesc = enqRecord.getColumn().get(26);
					apiError.setCode(errorApiCode);
					apiError.setDesc(errorID + "#" + errorDesc);
					result.setError(apiError);
					return result;
				}
				
				List<T24AccountInfoBean> lstCustAccountInfo = new ArrayList<>();
				T24AccountInfoBean custInfo = new T24AccountInfoBean();
				
				// In this layout column 0 feeds setAccount13 and no customer id is set; account
				// type comes from 21 and product name from 4.
				custInfo.setAccount13(enqRecord.getColumn().get(0));
				custInfo.setAccountID(enqRecord.getColumn().get(1));
				custInfo.setShortName(enqRecord.getColumn().get(2));
				custInfo.setShortTitle(enqRecord.getColumn().get(3));
				custInfo.setAccountType(enqRecord.getColumn().get(21));
				custInfo.setCurrency(enqRecord.getColumn().get(5));
				custInfo.setClearedBal(enqRecord.getColumn().get(6));
				custInfo.setCategory(enqRecord.getColumn().get(7));
				custInfo.setInterest(enqRecord.getColumn().get(8));
				custInfo.setTotalInterest(enqRecord.getColumn().get(9));
				// Columns 10 to 14 carry the term data, which the current-account map does not
				// set: value date, term, repayment total, maturity date and interest frequency.
				custInfo.setValueDate(enqRecord.getColumn().get(10));
				custInfo.setLocTerm(enqRecord.getColumn().get(11));
				custInfo.setTotalRepayAmt(enqRecord.getColumn().get(12));
				custInfo.setMaturityDate(enqRecord.getColumn().get(13));
				custInfo.setInterestFreq(enqRecord.getColumn().get(14));
				custInfo.setProductCode(enqRecord.getColumn().get(17));
				custInfo.setProductName(enqRecord.getColumn().get(4));
				custInfo.setCompany(enqRecord.getColumn().get(18));
				custInfo.setCompanyNameVI(enqRecord.getColumn().get(19));
				custInfo.setCompanyNameGB(enqRecord.getColumn().get(20));
				// Columns 22 to 24 follow the account type at 21 and precede the error pair at 25.
				custInfo.setContributionType(enqRecord.getColumn().get(22));
				custInfo.setInterestLiquAcct(enqRecord.getColumn().get(23));
				custInfo.setMaturityInstr(enqRecord.getColumn().get(24));
				
				lstCustAccountInfo.add(custInfo);
				
				result.setLstT24AccountInfoBean(lstCustAccountInfo);
			
				return result ;
				
			} else {
				apiError.setCode(errorApiCode);
				apiError.setDesc(" Not exist any DepositAccountInfo ");
				result.setError(apiError);
				return result;
			}
		} catch (Exception e) {
			// Only the exception message is logged; reqId is not part of the line.
			logger.error("--->Fail to getDepositAccountInfo: {}<---", new String[]{e.getMessage()});
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.getMessage());
			result.setError(apiError);
			return result;
		}
	}

	/**
	 * Returns the balance lines of one contract from the CON.04 enquiry, whose request allows a
	 * timeout of 120. Unlike the account lookups, every record becomes a Contract in the list,
	 * although only the first record is checked for the error pair.
	 */
	public ContractResult getSeabEApiGetContractBalance(String[] params, String errorApiCode, String reqId) {
		ContractResult result = new ContractResult();
		APIError apiError = result.getError();
		result.setError(apiError);

		try {
			String t24AdapterXml = EisUtils.formatMessage(
					"<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>120</timeout><gzip>true</gzip><securityContext><userName/><password/><company/></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.CON.04.INFOR,CONTRACT.ID:EQ={2}]]></command><runMode>ofsml</runMode></T24Req>",
					params);
			if (!StringUtils.isEmpty(tocfName)) {
				t24AdapterXml = t24AdapterXml.replace("<ofsSource>O.API.EXT</ofsSource>", tocfName);
			}
			// ket qua tra ve tu T24ADapter
			String t24AdapterResponse = t24AdapterExt.processAndDecode(t24AdapterXml, reqId);
			
			// T24ADapter tra ve ket cho kiem tra tt
			Document document = XMLUtils.stringToDocument(t24AdapterResponse);
			
			// check T24ADapter code
			if (!EnqConvert.checkAdapterStatus(document)) {
				apiError.setCode(errorApiCode);
				apiError.setDesc(EnqConvert.getErrorDetail(t24AdapterResponse));
				result.setError(apiError);
				return result;
			}
			
			// toi day thi T24ADapter code = 0
			// lay ket qua tra ve tu t24
			String t24XmlResponse = null;
			T24AdapterResponse t24Response = null;
			NodeList nodeList = document.getElementsByTagName("field");
			if (nodeList != null && nodeList.getLength() > 0) {
				for (int i = 0; i < nodeList.getLength(); i++) {
					Node node = nodeList.item(i);
					Attr attr = (Attr) node.getAttributes().getNamedItem("name");
					if (attr != null) {
						String attribute = attr.getValue();
						if ("OFS_ONLINE".equals(attribute)) { //tim ket qua tra ve tu t24
							t24XmlResponse = node.getTextContent();
							break;
						}
					}
				}
			}
			t24Response = (T24AdapterResponse) EnqConvert.fromXml(t24XmlResponse);
			if (t24Response == null) {
				apiError.setCode(errorApiCode);
				apiError.setDesc(" T24Response Response is null#" + t24XmlResponse);
				result.setError(apiError);
				return result;
			}
			
			if (t24Response.getServiceResponse() != null 
					&& t24Response.getServiceResponse().getOfsStandardEnquiry() != null 
					&& t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord() != null 
					&& t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord().size() > 0) {
				List<EnquiryRecord> lstEnquiryRecord = t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord();
				EnquiryRecord enqRecord = lstEnquiryRecord.get(0); 
				
				// The error pair is read from the first record at columns 7 and 8; for example
				// 'E3' and 'No schedule' give 'E3#No schedule'. Later records are mapped without
				// this check.
				String errorID = enqRecord.getColumn().get(7);
				if(!StringUtils.isBlank(errorID)){
					String errorDesc = enqRecord.getColumn().get(8);
					apiError.setCode(errorApiCode);
					apiError.setDesc(errorID + "#" + errorDesc);
					result.setError(apiError);
					return result;
				}
				
				List<Contract> lstContractInfo = new ArrayList<>();
				
				// Each record, the first included, becomes one Contract, so the list keeps the
				// enquiry's record order and count.
				for (EnquiryRecord enqRecordInfo : lstEnquiryRecord) {
					Contract contract = new Contract();
					
					contract.setCustomerID(enqRecordInfo.getColumn().get(0));
					contract.setPaymentDate(enqRecordInfo.getColumn().get(1));
					contract.setTotalPayment(enqRecordInfo.getColumn().get(2));
					contract.setPricipal(enqRecordInfo.getColumn().get(3));
					contract.setInterest(enqRecordInfo.getColumn().get(4));
					contract.setCharges(enqRecordInfo.getColumn().get(5));
					contract.setOsBalance(enqRecordInfo.getColumn().get(6));
					
					lstContractInfo.add(contract);
				}
				
				// The list is attached only after the loop completes, so an exception while
				// mapping leaves the result without it.
				result.setLstContract(lstContractInfo);
			
				return result ;
				
			} else {
				// Reached when any level is missing or no record came back.
				apiError.setCode(errorApiCode);
				apiError.setDesc(" Not exist any Contract Balance ");
				result.setError(apiError);
				return result;
			}
		} catch (Exception e) {
			logger.error("--->Fail to getSeabEApiGetContractBalance: {}<---", new String[]{e.getMessage()});
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.getMessage());
			result.setError(apiError);
			return result;
		}
	}

	/**
	 * Resolves an account to its customer and account details with the CU.06 enquiry through the
	 * external client, writing the values straight onto the result instead of into a list.
	 */
	public SeabEApiGetCustAccountInfoResult seabApiGetCustAccountInfo(String[] params, String errorApiCode,String reqId) {
		
		SeabEApiGetCustAccountInfoResult result = new SeabEApiGetCustAccountInfoResult();
		APIError apiError = result.getError();
        
        result.setError(apiError);
        
		try {	
			
			String t24AdapterXml = EisUtils.formatMessage("<T24Req><ofsId>OFS_ONLINE</ofsId>"
					+ "<ofsSource>O.API.EXT</ofsSource>"
					+ "<timeout>60</timeout><gzip>true</gzip>"
					+ "<securityContext><userName/><password/><company/></securityContext>"
					+ "<command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.CU.06.INFOR,ACCOUNT.ID:EQ={2}]]></command>"
					+ "<runMode>ofsml</runMode></T24Req>",
	                params);
			
			if (!StringUtils.isEmpty(tocfName)) {
				t24AdapterXml = t24AdapterXml.replace("<ofsSource>O.API.EXT</ofsSource>", tocfName);
			}
			
			String t24AdapterResponse = t24AdapterExt.processAndDecode(t24AdapterXml, reqId);
			
			Document document = XMLUtils.stringToDocument(t24AdapterResponse);
			
			if (!EnqConvert.checkAdapterStatus(document)) {
				
				apiError.setCode(errorApiCode);
				apiError.setDesc(EnqConvert.getErrorDetail(t24AdapterResponse));
				result.setError(apiError);
				return result;
			}
			
			String t24XmlResponse = null;
			T24AdapterResponse t24Response = null;

			NodeList nodeList = document.getElementsByTagName("field");
			if (null != nodeList && nodeList.getLength() > 0) {
				for (int i = 0; i < nodeList.getLength(); i++) {
					Node node = nodeList.item(i);
					Attr attr = (Attr) node.getAttributes().getNamedItem("name");
					if (null != attr) {
						String attribute = attr.getValue();
						if ("OFS_ONLINE".equals(attribute)) {
							t24XmlResponse = node.getTextContent();
							break;
						}
					}
				}
			}
			
			t24Response = (T24AdapterResponse) EnqConvert.fromXml(t24XmlResponse);
			
			if (null == t24Response) {
				apiError.setCode(errorApiCode);
				apiError.setDesc(" T24Response Response is null#" + t24XmlResponse);
				result.setError(apiError);
				return result;
			}
			
			if (null != t24Response.getServiceResponse() 
					&& null != t24Response.getServiceResponse().getOfsStandardEnquiry() 
					&& null != t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord() 
					&& t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord().size() > 0) {
				
				List<EnquiryRecord> lstEnquiryRecord = t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord();
				// Every record writes into the same result, so with several records the last one's
				// values remain. An error code in any record returns at once, even after earlier
				// records have set fields. For example, a clean first record followed by one with
				// 'E5' in column 10 returns the first record's data together with the error.
				for (EnquiryRecord enqRecord : lstEnquiryRecord) {
					
					String errorID = enqRecord.getColumn().get(10);
					if (!StringUtils.isBlank(errorID)) {
						String errorDesc = enqRecord.getColumn().get(11);
						apiError.setCode(errorApiCode);
						apiError.setDesc(errorID + "#" + errorDesc);
						result.setError(apiError);
						return result;
					} else {
						// Columns 0 to 9 fill the ten data setters; 10 and 11 are the error pair
						// checked above.
						result.setCustomerID(enqRecord.getColumn().get(0));
						result.setCustomerType(enqRecord.getColumn().get(1));
						result.setShortName(enqRecord.getColumn().get(2));
						result.setAccountID(enqRecord.getColumn().get(3));
						result.setAltAcctId(enqRecord.getColumn().get(4));
						result.setAccountType(enqRecord.getColumn().get(5));
						result.setShortTitle(enqRecord.getColumn().get(6));
						result.setCurrency(enqRecord.getColumn().get(7));
						result.setCompany(enqRecord.getColumn().get(8));
						result.setCategory(enqRecord.getColumn().get(9));
						
					}
				}	
				// Reached only after every record passed the error check.
				return result;
			} else {
				apiError.setCode(errorApiCode);
				apiError.setDesc(" Not exist any CustAccountInfo ");
				result.setError(apiError);
				return result;
			}
			
		}
		catch (Exception e) {
			// Here the exception message goes to the logger as a plain argument rather than inside
			// an array.
			logger.error("--->Fail to seabApiGetCustAccountInfo: {}<---", e.getMessage());
            apiError.setCode(errorApiCode);
            apiError.setDesc(e.getMessage());
            result.setError(apiError);
            return result;
		}
	}
	
	/**
	 * Reads basic customer data by record id with the CU.05 enquiry through the external client,
	 * using the same record loop as seabApiGetCustAccountInfo with a five-column layout.
	 */
	public SeabEApiGetCustomerInfoResult seabEApiGetCustomerInfo(String[] params, String errorApiCode,String reqId) {
		
		SeabEApiGetCustomerInfoResult result = new SeabEApiGetCustomerInfoResult();
		APIError apiError = result.getError();
        
        result.setError(apiError);
        
		try {	
			
			String t24AdapterXml = EisUtils.formatMessage("<T24Req><ofsId>OFS_ONLINE</ofsId>"
					+ "<ofsSource>O.API.EXT</ofsSource>"
					+ "<timeout>60</timeout><gzip>true</gzip>"
					+ "<securityContext><userName/><password/><company/></securityContext>"
					+ "<command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.CU.05.INFOR,@ID:EQ={2}]]></command>"
					+ "<runMode>ofsml</runMode></T24Req>",
	                params);
			
			if (!StringUtils.isEmpty(tocfName)) {
				t24AdapterXml = t24AdapterXml.replace("<ofsSource>O.API.EXT</ofsSource>", tocfName);
			}
			
			String t24AdapterResponse = t24AdapterExt.processAndDecode(t24AdapterXml, reqId);
			
			Document document = XMLUtils.stringToDocument(t24AdapterResponse);
			
			if (!EnqConvert.checkAdapterStatus(document)) {
				
				apiError.setCode(errorApiCode);
				apiError.setDesc(EnqConvert.getErrorDetail(t24AdapterResponse));
				result.setError(apiError);
				return result;
			}
			
			String t24XmlResponse = null;
			T24AdapterResponse t24Response = null;

			NodeList nodeList = document.getElementsByTagName("field");
			if (null != nodeList && nodeList.getLength() > 0) {
				for (int i = 0; i < nodeList.getLength(); i++) {
					Node node = nodeList.item(i);
					Attr attr = (Attr) node.getAttributes().getNamedItem("name");
					if (null != attr) {
						String attribute = attr.getValue();
						if ("OFS_ONLINE".equals(attribute)) {
							t24XmlResponse = node.getTextContent();
							break;
						}
					}
				}
			}
			
			t24Response = (T24AdapterResponse) EnqConvert.fromXml(t24XmlResponse);
			
			if (null == t24Response) {
				apiError.setCode(errorApiCode);
				apiError.setDesc(" T24Response Response is null#" + t24XmlResponse);
				result.setError(apiError);
				return result;
			}
			
			if (null != t24Response.getServiceResponse() 
					&& null != t24Response.getServiceResponse().getOfsStandardEnquiry() 
					&& null != t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord() 
					&& t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord().size() > 0) {
				
				List<EnquiryRecord> lstEnquiryRecord = t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord();
				for (EnquiryRecord enqRecord : lstEnquiryRecord) {
					
					// Error pair at columns 5 and 6, directly after the five data columns; the
					// caller sees the last clean record's values.
					String errorID = enqRecord.getColumn().get(5);
					if (!StringUtils.isBlank(errorID)) {
						String errorDesc = enqRecord.getColumn().get(6);
						apiError.setCode(errorApiCode);
						apiError.setDesc(errorID + "#" + errorDesc);
						result.setError(apiError);
						return result;
					} else {
						// Column 3 is stored as the customer's current account.
						result.setCustomerID(enqRecord.getColumn().get(0));
						result.setCustomerType(enqRecord.getColumn().get(1));
						result.setShortName(enqRecord.getColumn().get(2));
						result.setCurrentAccount(enqRecord.getColumn().get(3));
						result.setCompany(enqRecord.getColumn().get(4));
					}
				}	
				return result;
			} else {
				apiError.setCode(errorApiCode);
				apiError.setDesc(" Not exist any CustomerInfo ");
				result.setError(apiError);
				return result;
			}
			
		}
		catch (Exception e) {
			logger.error("--->Fail to seabEApiGetCustomerInfo: {}<---", e.getMessage());
            apiError.setCode(errorApiCode);
            apiError.setDesc(e.getMessage());
            result.setError(apiError);
            return result;
		}
	}
	
	/**
	 * Reads the identity and contact profile of a customer by record id with the CU.01 enquiry,
	 * sent through the internal client; seabEApiGetCustomerIDVInfo runs the same request and
	 * column map through the external client.
	 */
	public SeabApiGetCustomerIDVResult seabEApiGetCustomerIDVInfoInt(String[] params, String errorApiCode,String reqId) {
		
		SeabApiGetCustomerIDVResult result = new SeabApiGetCustomerIDVResult();
		APIError apiError = result.getError();
        
        result.setError(apiError);
        
		try {	
			
			String t24AdapterXml = EisUtils.formatMessage("<T24Req><ofsId>OFS_ONLINE</ofsId>"
					+ "<ofsSource>O.API.EXT</ofsSource>"
					+ "<timeout>60</timeout><gzip>true</gzip>"
					+ "<securityContext><userName/><password/><company/></securityContext>"
					+ "<command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.CU.01.INFOR,@ID:EQ={2}]]></command>"
					+ "<runMode>ofsml</runMode></T24Req>",
	                params);
			
			if (!StringUtils.isEmpty(tocfName)) {
				t24AdapterXml = t24AdapterXml.replace("<ofsSource>O.API.EXT</ofsSource>", tocfName);
			}
			
			// The choice of client is the only difference from the external variant.
			String t24AdapterResponse = t24AdapterInt.processAndDecode(t24AdapterXml, reqId);
			
			Document document = XMLUtils.stringToDocument(t24AdapterResponse);
			
			if (!EnqConvert.checkAdapterStatus(document)) {
				
				apiError.setCode(errorApiCode);
				apiError.setDesc(EnqConvert.getErrorDetail(t24AdapterResponse));
				result.setError(apiError);
				return result;
			}
			
			String t24XmlResponse = null;
			T24AdapterResponse t24Response = null;

			NodeList nodeList = document.getElementsByTagName("field");
			if (null != nodeList && nodeList.getLength() > 0) {
				for (int i = 0; i < nodeList.getLength(); i++) {
					Node node = nodeList.item(i);
					Attr attr = (Attr) node.getAttributes().getNamedItem("name");
					if (null != attr) {
						String attribute = attr.getValue();
						if ("OFS_ONLINE".equals(attribute)) {
							t24XmlResponse = node.getTextContent();
							break;
						}
					}
				}
			}
			
			t24Response = (T24AdapterResponse) EnqConvert.fromXml(t24XmlResponse);
			
			if (null == t24Response) {
				apiError.setCode(errorApiCode);
				apiError.setDesc(" T24Response Response is null#" + t24XmlResponse);
				result.setError(apiError);
				return result;
			}
			
			if (null != t24Response.getServiceResponse() 
					&& null != t24Response.getServiceResponse().getOfsStandardEnquiry() 
					&& null != t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord() 
					&& t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord().size() > 0) {
				
				List<EnquiryRecord> lstEnquiryRecord = t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord();
				for (EnquiryRecord enqRecord : lstEnquiryRecord) {
					
					// Here the error pair sits in the middle of the layout, at 25 and 26, and data
					// resumes at 27; for example 'E9' in 25 and 'Customer closed' in 26 give
					// 'E9#Customer closed'.
					String errorID = enqRecord.getColumn().get(25);
					if (!StringUtils.isBlank(errorID)) {
						String errorDesc = enqRecord.getColumn().get(26);
						apiError.setCode(errorApiCode);
						apiError.setDesc(errorID + "#" + errorDesc);
						result.setError(apiError);
						return result;
					} else {
						result.setCustomerID(enqRecord.getColumn().get(0));
						result.setCustomerType(enqRecord.getColumn().get(1));
						result.setShortName(enqRecord.getColumn().get(2));
						
						result.setDateOfBirth(enqRecord.getColumn().get(3));
						result.setNationality(enqRecord.getColumn().get(4));
						result.setGender(enqRecord.getColumn().get(5));
						
						
						result.setLegalDocName(enqRecord.getColumn().get(6));
						result.setLegalID(enqRecord.getColumn().get(7));
						result.setLegalIssDate(enqRecord.getColumn().get(8));
						result.setLegalIssAuth(enqRecord.getColumn().get(9));
						
						result.setPermanentAddress(enqRecord.getColumn().get(10));
						result.setCurrentAddress(enqRecord.getColumn().get(11));
						result.setPhone(enqRecord.getColumn().get(12));
						result.setSms(enqRecord.getColumn().get(13));
						result.setEmail(enqRecord.getColumn().get(14));
						
						result.setTaxID(enqRecord.getColumn().get(15));
						result.setEmployStatus(enqRecord.getColumn().get(16));
						result.setSubIndustry(enqRecord.getColumn().get(17));
						result.setOccupation(enqRecord.getColumn().get(18));
						result.setSalary(enqRecord.getColumn().get(19));
						result.setMaritalStatus(enqRecord.getColumn().get(20));
						result.setResident(enqRecord.getColumn().get(21));
						
						result.setCustomerSector(enqRecord.getColumn().get(22));
						result.setCustomerClass(enqRecord.getColumn().get(23));
						result.setCustomerStatus(enqRecord.getColumn().get(24));
						
						// Columns 27 to 30 come after the error pair, so this branch reads up to
						// column 30 of each record.
						result.setProvince(enqRecord.getColumn().get(27));
						result.setSeabDistrict1(enqRecord.getColumn().get(28));
						
						result.setSms2(enqRecord.getColumn().get(29));
						
						result.setAccOfficer(enqRecord.getColumn().get(30));
					}
				}	
				return result;
			} else {
				apiError.setCode(errorApiCode);
				apiError.setDesc(" Not exist any CustomerIDVInfo ");
				result.setError(apiError);
				return result;
			}
			
		}
		catch (Exception e) {
			// The log text names seabEApiGetCustomerIDVInfo, the same text as the external
			// variant, so their failure lines look alike in the log.
			logger.error("--->Fail to seabEApiGetCustomerIDVInfo: {}<---", e.getMessage());
            apiError.setCode(errorApiCode);
            apiError.setDesc(e.getMessage());
            result.setError(apiError);
            return result;
		}
	}
	
	/**
	 * External-client twin of seabEApiGetCustomerIDVInfoInt, with identical template, checks and
	 * column indices, so a layout change to the CU.01 enquiry means editing both methods.
	 */
	public SeabApiGetCustomerIDVResult seabEApiGetCustomerIDVInfo(String[] params, String errorApiCode,String reqId) {
		
		SeabApiGetCustomerIDVResult result = new SeabApiGetCustomerIDVResult();
		APIError apiError = result.getError();
        
        result.setError(apiError);
        
		try {	
			
			String t24AdapterXml = EisUtils.formatMessage("<T24Req><ofsId>OFS_ONLINE</ofsId>"
					+ "<ofsSource>O.API.EXT</ofsSource>"
					+ "<timeout>60</timeout><gzip>true</gzip>"
					+ "<securityContext><userName/><password/><company/></securityContext>"
					+ "<command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.CU.01.INFOR,@ID:EQ={2}]]></command>"
					+ "<runMode>ofsml</runMode></T24Req>",
	                params);
			
			if (!StringUtils.isEmpty(tocfName)) {
				t24AdapterXml = t24AdapterXml.replace("<ofsSource>O.API.EXT</ofsSource>", tocfName);
			}
			
			String t24AdapterResponse = t24AdapterExt.processAndDecode(t24AdapterXml, reqId);
			
			Document document = XMLUtils.stringToDocument(t24AdapterResponse);
			
			if (!EnqConvert.checkAdapterStatus(document)) {
				
				apiError.setCode(errorApiCode);
				apiError.setDesc(EnqConvert.getErrorDetail(t24AdapterResponse));
				result.setError(apiError);
				return result;
			}
			
			String t24XmlResponse = null;
			T24AdapterResponse t24Response = null;

			NodeList nodeList = document.getElementsByTagName("field");
			if (null != nodeList && nodeList.getLength() > 0) {
				for (int i = 0; i < nodeList.getLength(); i++) {
					Node node = nodeList.item(i);
					Attr attr = (Attr) node.getAttributes().getNamedItem("name");
					if (null != attr) {
						String attribute = attr.getValue();
						if ("OFS_ONLINE".equals(attribute)) {
							t24XmlResponse = node.getTextContent();
							break;
						}
					}
				}
			}
			
			t24Response = (T24AdapterResponse) EnqConvert.fromXml(t24XmlResponse);
			
			if (null == t24Response) {
				apiError.setCode(errorApiCode);
				apiError.setDesc(" T24Response Response is null#" + t24XmlResponse);
				result.setError(apiError);
				return result;
			}
			
			if (null != t24Response.getServiceResponse() 
					&& null != t24Response.getServiceResponse().getOfsStandardEnquiry() 
					&& null != t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord() 
					&& t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord().size() > 0) {
				
				List<EnquiryRecord> lstEnquiryRecord = t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord();
				for (EnquiryRecord enqRecord : lstEnquiryRecord) {
					
					// Same layout as the internal variant: the error pair at 25 and 26, with data
					// on both sides of it.
					String errorID = enqRecord.getColumn().get(25);
					if (!StringUtils.isBlank(errorID)) {
						String errorDesc = enqRecord.getColumn().get(26);
						apiError.setCode(errorApiCode);
						apiError.setDesc(errorID + "#" + errorDesc);
						result.setError(apiError);
						return result;
					} else {
						result.setCustomerID(enqRecord.getColumn().get(0));
						result.setCustomerType(enqRecord.getColumn().get(1));
						result.setShortName(enqRecord.getColumn().get(2));
						
						result.setDateOfBirth(enqRecord.getColumn().get(3));
						result.setNationality(enqRecord.getColumn().get(4));
						result.setGender(enqRecord.getColumn().get(5));
						
						
						result.setLegalDocName(enqRecord.getColumn().get(6));
						result.setLegalID(enqRecord.getColumn().get(7));
						result.setLegalIssDate(enqRecord.getColumn().get(8));
						result.setLegalIssAuth(enqRecord.getColumn().get(9));
						
						result.setPermanentAddress(enqRecord.getColumn().get(10));
						result.setCurrentAddress(enqRecord.getColumn().get(11));
						result.setPhone(enqRecord.getColumn().get(12));
						result.setSms(enqRecord.getColumn().get(13));
						result.setEmail(enqRecord.getColumn().get(14));
						
						result.setTaxID(enqRecord.getColumn().get(15));
						result.setEmployStatus(enqRecord.getColumn().get(16));
						result.setSubIndustry(enqRecord.getColumn().get(17));
						result.setOccupation(enqRecord.getColumn().get(18));
						result.setSalary(enqRecord.getColumn().get(19));
						result.setMaritalStatus(enqRecord.getColumn().get(20));
						result.setResident(enqRecord.getColumn().get(21));
						
						result.setCustomerSector(enqRecord.getColumn().get(22));
						result.setCustomerClass(enqRecord.getColumn().get(23));
						result.setCustomerStatus(enqRecord.getColumn().get(24));
						
						result.setProvince(enqRecord.getColumn().get(27));
						result.setSeabDistrict1(enqRecord.getColumn().get(28));
						
						result.setSms2(enqRecord.getColumn().get(29));
						
						result.setAccOfficer(enqRecord.getColumn().get(30));
					}
				}	
				return result;
			} else {
				apiError.setCode(errorApiCode);
				apiError.setDesc(" Not exist any CustomerIDVInfo ");
				result.setError(apiError);
				return result;
			}
			
		}
		catch (Exception e) {
			logger.error("--->Fail to seabEApiGetCustomerIDVInfo: {}<---", e.getMessage());
            apiError.setCode(errorApiCode);
            apiError.setDesc(e.getMessage());
            result.setError(apiError);
            return result;
		}
	}

	/**
	 * CU.01 lookup through the external client whose record mapping is done by the given strategy;
	 * the strategy's returned object replaces the result built here. The method has a single exit
	 * at the end, so the catch falls through to it instead of returning.
	 */
	public SeabApiGetCustomerIDVResult seabEApiGetCustomerIDVInfo ( String [] params, String errorApiCode, String reqId, IENQ_SEAB_API_CU_01_INFOR ienq_seab_api_cu_01_infor ){
	 	SeabApiGetCustomerIDVResult result = new SeabApiGetCustomerIDVResult();	
		APIError apiError = result.getError();
		result.setError(apiError);

		try{
			
			//Call T24 via T24 adapter Ext
			String t24AdapterXml = EisUtils.formatMessage ( "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.CU.01.INFOR,@ID:EQ={2}]]></command><runMode>ofsml</runMode></T24Req>", params);
			if(!StringUtils.isEmpty(tocfName)) {
				t24AdapterXml = t24AdapterXml.replace("<ofsSource>O.API.EXT</ofsSource>", tocfName);
			}
			// The empty initial value is overwritten by the adapter reply on the next line.
			String t24AdapterResponse=""; 
			t24AdapterResponse = t24AdapterExt.processAndDecode( t24AdapterXml , reqId);
			
			Document document = XMLUtils.stringToDocument(t24AdapterResponse);
			if(!EnqConvert.checkAdapterStatus(document)) {
				apiError.setCode(errorApiCode);
				apiError.setDesc(EnqConvert.getErrorDetail(t24AdapterResponse));
				result.setError(apiError);
				return result;
			}
		
			String t24XmlResponse = null;
			T24AdapterResponse t24Response = null;

			NodeList nodeList = document.getElementsByTagName("field");

			if(nodeList != null && nodeList.getLength() > 0) {
				for (int i = 0; i < nodeList.getLength(); i++) {

					Node node = nodeList.item(i);
					Attr attr = (Attr)node.getAttributes().getNamedItem("name");
					
					if(attr != null) {
						String attribute = attr.getValue();

						if("OFS_ONLINE".equals(attribute)) {
							t24XmlResponse = node.getTextContent();
							break;
						}
					}
				}
			}

			t24Response = (T24AdapterResponse)EnqConvert.fromXml(t24XmlResponse);		
			if (t24Response == null) {
				apiError.setCode (errorApiCode);
				apiError.setDesc (" T24Response Response is null" + "#" + t24XmlResponse);				
				result.setError(apiError);
				return result;
			} 
			
			//Extract data into result class
			if(t24Response.getServiceResponse() != null && t24Response.getServiceResponse().getOfsStandardEnquiry() != null
					&& t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord() != null && t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord().size() > 0){
			} else {
				// Only this else branch does anything: a missing level or an empty record list
				// ends with the not-found error, and otherwise control drops out of the if to the
				// mapping below.
				apiError.setCode(errorApiCode);
				apiError.setDesc(" Not exist any CustomerIDVInfo ");	
				result.setError(apiError);
				return result;
			}
			 
		
			// Reached only when every level exists and the list is non-empty, so this chain of
			// getters meets no null.
			List<EnquiryRecord> lstEnquiryRecord  = t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord();
			// The list goes to the strategy with errorApiCode. If the strategy throws, result is
			// still the object built here, and the catch fills its error.
			result = ienq_seab_api_cu_01_infor.seabEApiGetCustomerIDVInfo(lstEnquiryRecord, errorApiCode);
							

		} catch ( Exception e ){
			logger.error("--->Fail to seabEApiGetCustomerIDVInfo: {}<---", new String[]{e.getMessage()});	
			apiError.setCode ( errorApiCode );
			apiError.setDesc ( e.getMessage() );			
			result.setError( apiError);
		}  
		
		// Returns the strategy's object on success, or the original result with its error set.
		return result;
	}

	/**
	 * Same flow as the strategy overload of seabEApiGetCustomerIDVInfo, but it sends the
	 * CU.01.INFOR.V2 enquiry. The records still go to the strategy's seabEApiGetCustomerIDVInfo
	 * method, so that mapping has to accept the V2 layout.
	 */
	public SeabApiGetCustomerIDVResult seabEApiGetCustomerIDVInfoV2 ( String [] params, String errorApiCode, String reqId, IENQ_SEAB_API_CU_01_INFOR ienq_SEAB_API_CU_01_INFOR ){
	 	SeabApiGetCustomerIDVResult result = new SeabApiGetCustomerIDVResult();	
		APIError apiError = result.getError();
		result.setError(apiError);

		try{
			
			//Call T24 via T24 adapter Ext
			String t24AdapterXml = EisUtils.formatMessage ( "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.CU.01.INFOR.V2,@ID:EQ={2}]]></command><runMode>ofsml</runMode></T24Req>", params);
			if(!StringUtils.isEmpty(tocfName)) {
				t24AdapterXml = t24AdapterXml.replace("<ofsSource>O.API.EXT</ofsSource>", tocfName);
			}
			String t24AdapterResponse=""; 
			t24AdapterResponse = t24AdapterExt.processAndDecode( t24AdapterXml , reqId);
			
			Document document = XMLUtils.stringToDocument(t24AdapterResponse);
			if(!EnqConvert.checkAdapterStatus(document)) {
				apiError.setCode(errorApiCode);
				apiError.setDesc(EnqConvert.getErrorDetail(t24AdapterResponse));
				result.setError(apiError);
				return result;
			}
		
			String t24XmlResponse = null;
			T24AdapterResponse t24Response = null;

			NodeList nodeList = document.getElementsByTagName("field");

			if(nodeList != null && nodeList.getLength() > 0) {
				for (int i = 0; i < nodeList.getLength(); i++) {

					Node node = nodeList.item(i);
					Attr attr = (Attr)node.getAttributes().getNamedItem("name");
					
					if(attr != null) {
						String attribute = attr.getValue();

						if("OFS_ONLINE".equals(attribute)) {
							t24XmlResponse = node.getTextContent();
							break;
						}
					}
				}
			}

			t24Response = (T24AdapterResponse)EnqConvert.fromXml(t24XmlResponse);		
			if (t24Response == null) {
				apiError.setCode (errorApiCode);
				apiError.setDesc (" T24Response Response is null" + "#" + t24XmlResponse);				
				result.setError(apiError);
				return result;
			} 
			
			//Extract data into result class
			if(t24Response.getServiceResponse() != null && t24Response.getServiceResponse().getOfsStandardEnquiry() != null
					&& t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord() != null && t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord().size() > 0){
			} else {
				// Same not-found description as the non-V2 overload.
				apiError.setCode(errorApiCode);
				apiError.setDesc(" Not exist any CustomerIDVInfo ");	
				result.setError(apiError);
				return result;
			}
			 
		
			List<EnquiryRecord> lstEnquiryRecord  = t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord();
			result = ienq_SEAB_API_CU_01_INFOR.seabEApiGetCustomerIDVInfo(lstEnquiryRecord, errorApiCode);
							

		} catch ( Exception e ){
			// The failure log line uses the same text as the non-V2 overload.
			logger.error("--->Fail to seabEApiGetCustomerIDVInfo: {}<---", new String[]{e.getMessage()});	
			apiError.setCode ( errorApiCode );
			apiError.setDesc ( e.getMessage() );			
			result.setError( apiError);
		}  
		
		return result;
	}	
	
	/**
	 * Reads a corporate customer's profile by record id with the CU.02 enquiry through the
	 * external client, setting fields directly on the result. As in the other single-result
	 * lookups, each record overwrites the previous record's values, and the catch falls through to
	 * the single return at the end.
	 */
	public SeabApiGetCustomerCORPResult seabEApiGetCustomerCORPInfo ( String [] params, String errorApiCode, String reqId){
	 	SeabApiGetCustomerCORPResult result = new SeabApiGetCustomerCORPResult();	
		APIError apiError = result.getError();
		result.setError(apiError);

		try{
			
			//Call T24 via T24 adapter Ext
			String t24AdapterXml = EisUtils.formatMessage ( "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.CU.02.INFOR,@ID:EQ={2}]]></command><runMode>ofsml</runMode></T24Req>", params);
			if(!StringUtils.isEmpty(tocfName)) {
				t24AdapterXml = t24AdapterXml.replace("<ofsSource>O.API.EXT</ofsSource>", tocfName);
			}
			String t24AdapterResponse=""; 
			t24AdapterResponse = t24AdapterExt.processAndDecode( t24AdapterXml , reqId);
			
			Document document = XMLUtils.stringToDocument(t24AdapterResponse);
			if(!EnqConvert.checkAdapterStatus(document)) {
				apiError.setCode(errorApiCode);
				apiError.setDesc(EnqConvert.getErrorDetail(t24AdapterResponse));
				result.setError(apiError);
				return result;
			}
		
			String t24XmlResponse = null;
			T24AdapterResponse t24Response = null;

			NodeList nodeList = document.getElementsByTagName("field");

			if(nodeList != null && nodeList.getLength() > 0) {
				for (int i = 0; i < nodeList.getLength(); i++) {

					Node node = nodeList.item(i);
					Attr attr = (Attr)node.getAttributes().getNamedItem("name");
					
					if(attr != null) {
						String attribute = attr.getValue();

						if("OFS_ONLINE".equals(attribute)) {
							t24XmlResponse = node.getTextContent();
							break;
						}
					}
				}
			}

			t24Response = (T24AdapterResponse)EnqConvert.fromXml(t24XmlResponse);		
			if (t24Response == null) {
				apiError.setCode (errorApiCode);
				apiError.setDesc (" T24Response Response is null" + "#" + t24XmlResponse);				
				result.setError(apiError);
				return result;
			} 
			
			//Extract data into result class
			if(t24Response.getServiceResponse() != null && t24Response.getServiceResponse().getOfsStandardEnquiry() != null
					&& t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord() != null && t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord().size() > 0){
			} else {
				apiError.setCode(errorApiCode);
				apiError.setDesc(" Not exist any CustomerCorpInfo ");	
				result.setError(apiError);
				return result;
			}
			 
		
			// Reached only when every level exists and the list has at least one record.
			List<EnquiryRecord> lstEnquiryRecord  = t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord();
			for (EnquiryRecord enqRecord : lstEnquiryRecord ) {
				
				// Error pair at columns 22 and 23, between the status columns and the data that
				// resumes at 24; a code there returns immediately, keeping whatever an earlier
				// record already set.
				String ErrorID= enqRecord.getColumn().get(22);
				if ( !StringUtils.isBlank(ErrorID)) {
					String ErrorDesc = enqRecord.getColumn().get(23);
					apiError.setCode(errorApiCode);
					apiError.setDesc(ErrorID + "#" + ErrorDesc );	
					result.setError(apiError);	
					return result;	
				}
			  
				
				// This layout reaches column 51, the widest in this class, so each record must
				// have at least 52 columns; indices 22 and 23 are left out because they hold the
				// error pair.
				result.setCustomerID( enqRecord.getColumn().get(0));
				result.setCustomerType( enqRecord.getColumn().get(1));
				result.setName2( enqRecord.getColumn().get(2));
				result.setName1( enqRecord.getColumn().get(3));
				result.setShortName( enqRecord.getColumn().get(4));
				result.setAddress( enqRecord.getColumn().get(5));
				result.setLegalID( enqRecord.getColumn().get(6));
				result.setLegalIssDate( enqRecord.getColumn().get(7));
				result.setLegalIssAuth( enqRecord.getColumn().get(8));
				result.setPhone(enqRecord.getColumn().get(9));
				result.setFax( enqRecord.getColumn().get(10));
				result.setEmail( enqRecord.getColumn().get(11));
				result.setTaxID( enqRecord.getColumn().get(12));
				result.setSubIndustry( enqRecord.getColumn().get(13));
				result.setSegment( enqRecord.getColumn().get(14));
				result.setTotalAsset( enqRecord.getColumn().get(15));
				result.setNoOfEmploy( enqRecord.getColumn().get(16));
				result.setTurnover( enqRecord.getColumn().get(17));
				result.setEquity( enqRecord.getColumn().get(18));
				result.setCustomerSector( enqRecord.getColumn().get(19));
				result.setCustomerClass( enqRecord.getColumn().get(20));
				result.setCustomerStatus( enqRecord.getColumn().get(21));
				// Data resumes after the error pair.
				result.setBirthIncorpDate( enqRecord.getColumn().get(24));
				result.setSeabRegStatus( enqRecord.getColumn().get(25));
				result.setEstablishLocation( enqRecord.getColumn().get(26));
				result.setOperationCountry( enqRecord.getColumn().get(27));
				result.setAffiliatedBusiness( enqRecord.getColumn().get(28));
				result.setQuestion( enqRecord.getColumn().get(29));
				result.setAnswer( enqRecord.getColumn().get(30));
				result.setPriority( enqRecord.getColumn().get(31));
				result.setSms1( enqRecord.getColumn().get(32));
				result.setStreet( enqRecord.getColumn().get(33));
				result.setSeabDistrict1( enqRecord.getColumn().get(34));
				result.setProvince(enqRecord.getColumn().get(35));
				result.setResidence(enqRecord.getColumn().get(36));
				result.setIndustry(enqRecord.getColumn().get(37));
				result.setGenDirector(enqRecord.getColumn().get(38));
				result.setGenDirectorId(enqRecord.getColumn().get(39));
				result.setGenDirectorIdDate(enqRecord.getColumn().get(40));
				result.setGenDirectorIdPlace(enqRecord.getColumn().get(41));
				result.setChfAcctnName(enqRecord.getColumn().get(42));
				result.setChfAcctnId(enqRecord.getColumn().get(43));
				result.setChfAcctnIdDate(enqRecord.getColumn().get(44));
				result.setChfAcctnIdPlace(enqRecord.getColumn().get(45));
				result.setAuthorizedRep(enqRecord.getColumn().get(46));
				result.setAuthRepId(enqRecord.getColumn().get(47));
				result.setAuthRepIdDate(enqRecord.getColumn().get(48));
				result.setAuthRepIdPlace(enqRecord.getColumn().get(49));
				result.setLegalDocName(enqRecord.getColumn().get(50));
				result.setLegalExpDate(enqRecord.getColumn().get(51));
			
			}

		} catch ( Exception e ){
			logger.error("--->Fail to seabEApiGetCustomerCORPInfo: {}<---", new String[]{e.getMessage()});	
			apiError.setCode ( errorApiCode );
			apiError.setDesc ( e.getMessage() );			
			result.setError( apiError);
		}  
		
		return result;
	}
	
	/**
	 * Reads a user profile by record id with the USER.01 enquiry through the external client; each
	 * clean record overwrites the result's fields, so the last one remains.
	 */
	public SeabEApiGetCustUserInfoResult seabEApiGetCustUserInfo ( String [] params, String errorApiCode, String reqId){
	 	SeabEApiGetCustUserInfoResult result = new SeabEApiGetCustUserInfoResult();	
		APIError apiError = result.getError();
		result.setError(apiError);

		try{
			
			//Call T24 via T24 adapter Ext
			String t24AdapterXml = EisUtils.formatMessage ( "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.USER.01.INFOR,@ID:EQ={2}]]></command><runMode>ofsml</runMode></T24Req>", params);
			if(!StringUtils.isEmpty(tocfName)) {
				t24AdapterXml = t24AdapterXml.replace("<ofsSource>O.API.EXT</ofsSource>", tocfName);
			}
			String t24AdapterResponse=""; 
			t24AdapterResponse = t24AdapterExt.processAndDecode( t24AdapterXml , reqId);
			
			Document document = XMLUtils.stringToDocument(t24AdapterResponse);
			if(!EnqConvert.checkAdapterStatus(document)) {
				apiError.setCode(errorApiCode);
				apiError.setDesc(EnqConvert.getErrorDetail(t24AdapterResponse));
				result.setError(apiError);
				return result;
			}
		
			String t24XmlResponse = null;
			T24AdapterResponse t24Response = null;

			NodeList nodeList = document.getElementsByTagName("field");

			if(nodeList != null && nodeList.getLength() > 0) {
				for (int i = 0; i < nodeList.getLength(); i++) {

					Node node = nodeList.item(i);
					Attr attr = (Attr)node.getAttributes().getNamedItem("name");
					
					if(attr != null) {
						String attribute = attr.getValue();

						if("OFS_ONLINE".equals(attribute)) {
							t24XmlResponse = node.getTextContent();
							break;
						}
					}
				}
			}

			t24Response = (T24AdapterResponse)EnqConvert.fromXml(t24XmlResponse);		
			if (t24Response == null) {
				apiError.setCode (errorApiCode);
				apiError.setDesc (" T24Response Response is null" + "#" + t24XmlResponse);				
				result.setError(apiError);
				return result;
			} 
			
			//Extract data into result class
			if(t24Response.getServiceResponse() != null && t24Response.getServiceResponse().getOfsStandardEnquiry() != null
					&& t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord() != null && t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord().size() > 0){
			} else {
				apiError.setCode(errorApiCode);
				apiError.setDesc(" Not exist any CustUserInfo ");	
				result.setError(apiError);
				return result;
			}
			 
		
			List<EnquiryRecord> lstEnquiryRecord  = t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord();
			for (EnquiryRecord enqRecord : lstEnquiryRecord ) {
				
				// Error pair at columns 21 and 22, right after the data columns 0 to 20.
				String ErrorID= enqRecord.getColumn().get(21);
				if ( !StringUtils.isBlank(ErrorID)) {
					String ErrorDesc = enqRecord.getColumn().get(22);
					apiError.setCode(errorApiCode);
					apiError.setDesc(ErrorID + "#" + ErrorDesc );	
					result.setError(apiError);	
					return result;	
				}
			  
				
				result.setCustomerID( enqRecord.getColumn().get(0));
				result.setName( enqRecord.getColumn().get(1));
				result.setEmail( enqRecord.getColumn().get(2));
				result.setPhone( enqRecord.getColumn().get(3));
				result.setCustType( enqRecord.getColumn().get(4));
				result.setCustFunc( enqRecord.getColumn().get(5));
				result.setCompany( enqRecord.getColumn().get(6));
				result.setTrustType( enqRecord.getColumn().get(7));
				result.setLang( enqRecord.getColumn().get(8));
				result.setPack( enqRecord.getColumn().get(9));
				result.setStartDate( enqRecord.getColumn().get(10));
				result.setEndDate( enqRecord.getColumn().get(11));
				result.setTokenID( enqRecord.getColumn().get(12));
				result.setUserLock( enqRecord.getColumn().get(13));
				result.setMainAccount( enqRecord.getColumn().get(14));
				result.setPwDate( enqRecord.getColumn().get(15));
				result.setMailBoxID( enqRecord.getColumn().get(16));
				result.setMailBoxPw( enqRecord.getColumn().get(17));
				result.setUserStatus( enqRecord.getColumn().get(18));
				result.setNationality( enqRecord.getColumn().get(19));
				result.setRegStatus( enqRecord.getColumn().get(20));
			}

		} catch ( Exception e ){
			logger.error("--->Fail to seabEApiGetCustUserInfo: {}<---", new String[]{e.getMessage()});	
			apiError.setCode ( errorApiCode );
			apiError.setDesc ( e.getMessage() );			
			result.setError( apiError);
		}  
		
		return result;
	}

	/**
	 * Sends the CON.01 enquiry with {2} as the record id and returns one LoanProduct per record.
	 * The null checks are nested one level at a time, and each missing level gives the same
	 * not-found description.
	 */
	public LoanProductResult seabEApiGetLoanProduct(String params[], String errorApiCode, String reqId) {
		// Gets the loan product list through the external adapter
		
		LoanProductResult result = new LoanProductResult();
        APIError apiError = result.getError();
        result.setError(apiError);

        try {        	
        	String t24AdapterXml = EisUtils.formatMessage("<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.CON.01.INFOR,@ID:EQ={2}]]></command><runMode>ofsml</runMode></T24Req>",params);
        	if(!StringUtils.isEmpty(tocfName)) {
        		t24AdapterXml = t24AdapterXml.replace("<ofsSource>O.API.EXT</ofsSource>", tocfName);
        	}
		    
		    String t24AdapterResponse = t24AdapterExt.processAndDecode(t24AdapterXml, reqId);
			Document document = XMLUtils.stringToDocument(t24AdapterResponse);
			// AdapterResponse to APIReponse
			if (!EnqConvert.checkAdapterStatus(document)) {
				apiError.setCode(errorApiCode);
				apiError.setDesc(EnqConvert.getErrorDetail(t24AdapterResponse));
	            result.setError(apiError);
	            return result; 
			}
			
			String t24XmlResponse = null;
			T24AdapterResponse t24Response = null;

			// lay tagName=OFS_ONLINE
			NodeList nodeList = document.getElementsByTagName("field");					
			if (nodeList != null && nodeList.getLength()>0) {
				for (int i=0; i<nodeList.getLength();i++) {
					Node node = nodeList.item(i);					
					Attr attr = (Attr) node.getAttributes().getNamedItem("name");
					if (attr != null) {
						String attribute = attr.getValue();
						if ("OFS_ONLINE".equals(attribute)) {
							t24XmlResponse = node.getTextContent();
							break;
						}
					}
				}
			}
		
			// convert from xml to object
			t24Response = (T24AdapterResponse) EnqConvert.fromXml(t24XmlResponse);
			
			if(t24Response == null) {					
				apiError.setCode(errorApiCode);
				apiError.setDesc(" T24Response Response is null"+"#"+t24XmlResponse);
	            result.setError(apiError);
	            return result;
			}
			
			if(t24Response.getServiceResponse() != null) {	
				
				if(t24Response.getServiceResponse().getOfsStandardEnquiry() != null) {				
					if(t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord() != null
							&& t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord().size()>0) {
						List<EnquiryRecord> lstEnquiryRecord = t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord();
						List<LoanProduct> lstLoanProduct =  new ArrayList<>();
						
						for (EnquiryRecord enqRecord : lstEnquiryRecord) {
							
							// Each record is checked at columns 3 and 4 before being mapped.
							// Because the list is attached only after the loop, an error in, say,
							// the third record returns with no products at all, not the first two.
							String errorID = enqRecord.getColumn().get(3);
							if(!StringUtils.isBlank(errorID)) {
								String errorDesc = enqRecord.getColumn().get(4);
								apiError.setCode(errorApiCode);
								apiError.setDesc(errorID + "#" + errorDesc );
					            result.setError(apiError);
					            return result;
							}
							
							LoanProduct loanProduct = new LoanProduct();
							loanProduct.setProductID(enqRecord.getColumn().get(0));
							loanProduct.setProductNameVI(enqRecord.getColumn().get(1));
							loanProduct.setProductNameEN(enqRecord.getColumn().get(2));
							lstLoanProduct.add(loanProduct);
						}
						
						// Reached only when every record passed the check.
						result.setLstLoanProduct(lstLoanProduct);
					}else {
						apiError.setCode(errorApiCode);
						apiError.setDesc(" Not exist any LoanProductInfo ");
			            result.setError(apiError);
			            return result; 
					}					
				}else {
					apiError.setCode(errorApiCode);
					apiError.setDesc(" Not exist any LoanProductInfo ");
		            result.setError(apiError);
		            return result; 
				}								
			}else {
				apiError.setCode(errorApiCode);
				apiError.setDesc(" Not exist any LoanProductInfo ");
	            result.setError(apiError);
	            return result; 
			}							   

		} catch (Exception e) {
			logger.error("--->Fail to seabEApiGetLoanProduct: {}<---", e.getMessage());
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.getMessage());
			result.setError(apiError);
        }
		// The catch does not return, so this line is the exit for both success and exceptions.
		return result;
	}
	
	/**
	 * Lists contracts for a customer and contract id with the CON.02 enquiry through the external
	 * client; params needs four values, with {3} as the contract id. Every record becomes a
	 * Contract, and the same nested not-found checks as seabEApiGetLoanProduct apply.
	 */
	public ContractResult seabEApiGetContracts(String params[], String errorApiCode, String reqId) {
		
		ContractResult result = new ContractResult();
        APIError apiError = result.getError();
        result.setError(apiError);

        try {        	
        	String t24AdapterXml = EisUtils.formatMessage("<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.CON.02.INFOR,CUSTOMER.ID:EQ={2},CONTRACT.ID:EQ={3}]]></command><runMode>ofsml</runMode></T24Req>",params);
		    if(!StringUtils.isEmpty(tocfName)) {
		    	t24AdapterXml = t24AdapterXml.replace("<ofsSource>O.API.EXT</ofsSource>", tocfName);
        	}
		    String t24AdapterResponse = t24AdapterExt.processAndDecode(t24AdapterXml, reqId);

			Document document = XMLUtils.stringToDocument(t24AdapterResponse);
			// AdapterResponse to APIReponse
			if (!EnqConvert.checkAdapterStatus(document)) {
				apiError.setCode(errorApiCode);
				apiError.setDesc(EnqConvert.getErrorDetail(t24AdapterResponse));
	            result.setError(apiError);
	            return result; 
			}
			
			String t24XmlResponse = null;
			T24AdapterResponse t24Response = null;

			// lay tagName=OFS_ONLINE
			NodeList nodeList = document.getElementsByTagName("field");					
			if (nodeList != null && nodeList.getLength()>0) {
				for (int i=0; i<nodeList.getLength();i++) {
					Node node = nodeList.item(i);					
					Attr attr = (Attr) node.getAttributes().getNamedItem("name");
					if (attr != null) {
						String attribute = attr.getValue();
						if ("OFS_ONLINE".equals(attribute)) {
							t24XmlResponse = node.getTextContent();
							break;
						}
					}
				}
			}
		
			// convert from xml to object
			t24Response = (T24AdapterResponse) EnqConvert.fromXml(t24XmlResponse);
			
			if(t24Response == null) {					
				apiError.setCode(errorApiCode);
				apiError.setDesc(" T24Response Response is null"+"#"+t24XmlResponse);
	            result.setError(apiError);
	            return result;
			}
			
			if(t24Response.getServiceResponse() != null) {				
							
				if(t24Response.getServiceResponse().getOfsStandardEnquiry() != null) {				
					if(t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord() != null
							&& t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord().size()>0) {
						List<EnquiryRecord> lstEnquiryRecord = t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord();
						List<Contract> lstContract =  new ArrayList<>();
						
						for (EnquiryRecord enqRecord : lstEnquiryRecord) {
							
							// Error pair at columns 20 and 21 of each record. As with the loan
							// products, an error in any record returns without attaching the
							// contracts built so far.
							String errorID = enqRecord.getColumn().get(20);
							if(!StringUtils.isBlank(errorID)) {
								String errorDesc = enqRecord.getColumn().get(21);
								apiError.setCode(errorApiCode);
								apiError.setDesc(errorID + "#" + errorDesc );
					            result.setError(apiError);
					            return result;
							}
							
							Contract contract = new Contract();
							
							contract.setCustomerID(enqRecord.getColumn().get(0));
							contract.setShortName(enqRecord.getColumn().get(1));
							contract.setContractID(enqRecord.getColumn().get(2));
							contract.setProductID(enqRecord.getColumn().get(3));
							contract.setProductName(enqRecord.getColumn().get(4));
							contract.setProductNameEN(enqRecord.getColumn().get(5));
							contract.setCreditType(enqRecord.getColumn().get(6));
							contract.setValueDate(enqRecord.getColumn().get(7));
							contract.setMaturityDate(enqRecord.getColumn().get(8));
							contract.setCcy(enqRecord.getColumn().get(9));
							contract.setPrincipalAmt(enqRecord.getColumn().get(10));
							contract.setPrincipalBal(enqRecord.getColumn().get(11));
							contract.setTerm(enqRecord.getColumn().get(12));
							contract.setCreditStatus(enqRecord.getColumn().get(13));
							contract.setPartner(enqRecord.getColumn().get(14));
							contract.setCompany(enqRecord.getColumn().get(15));
							contract.setInterest(enqRecord.getColumn().get(16));
							contract.setContractRef(enqRecord.getColumn().get(17));
							contract.setCampaign(enqRecord.getColumn().get(18));
							contract.setClassification(enqRecord.getColumn().get(19));
							// Data resumes at 22, after the error pair, and runs to column 32.
							contract.setCol(enqRecord.getColumn().get(22));
							contract.setMd(enqRecord.getColumn().get(23));
							contract.setMdValue(enqRecord.getColumn().get(24));
							contract.setAppId(enqRecord.getColumn().get(25));
							contract.setPhongtoa(enqRecord.getColumn().get(26));
							contract.setInterestAmt(enqRecord.getColumn().get(27));
							contract.setTkOnline(enqRecord.getColumn().get(28));
							contract.setLimitRef(enqRecord.getColumn().get(29));
							contract.setChannel(enqRecord.getColumn().get(30));
							contract.setCompanyCode(enqRecord.getColumn().get(31));
							contract.setPrinLiqAcct(enqRecord.getColumn().get(32));
		                    
		                    lstContract.add(contract);
						}
						// Attached only when every record passed and was mapped.
						result.setLstContract(lstContract);
					}else {
						apiError.setCode(errorApiCode);
						apiError.setDesc(" Not exist any ContractInfo ");
			            result.setError(apiError);
			            return result; 
					}					
				}else {
					apiError.setCode(errorApiCode);
					apiError.setDesc(" Not exist any ContractInfo ");
		            result.setError(apiError);
		            return result; 
				}
				
				
				
			}else {
				apiError.setCode(errorApiCode);
				apiError.setDesc(" Not exist any ContractInfo ");
	            result.setError(apiError);
	            return result; 
			}		
			
		} catch (Exception e) {
			logger.error("--->Fail to seabEApiGetContracts: {}<---", e.getMessage());
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.getMessage());
			result.setError(apiError);
        }
		
		// Single exit after the catch, which does not return.
		return result;
	}
	
	/**
	 * Runs a customer search with a request template supplied by the caller, filled from params
	 * and sent through the internal client without the ofsSource swap. The reply is read directly
	 * as DOM 'entry' elements, each becoming one CustSearch, rather than through the OFS_ONLINE
	 * text and fromXml used elsewhere.
	 */
	public CustSearchResult eCustomerSearchByAdapter(String templateMsg,String[] params, String errorApiCode, String reqId)
	{
		CustSearchResult result = new CustSearchResult();
		APIError apiError = result.getError();
		result.setError(apiError);
		try {

			String t24AdapterXml = EisUtils.formatMessage(templateMsg, params);
			// No tocfName replacement happens here, so the caller's template is sent exactly as
			// formatted.
			String t24AdapterResponse = t24AdapterInt.processAndDecode(t24AdapterXml, reqId);

			Document document = XMLUtils.stringToDocument(t24AdapterResponse);
			if (!EnqConvert.checkAdapterStatus(document)) {
				apiError.setCode(errorApiCode);
				apiError.setDesc(EnqConvert.getErrorDetail(t24AdapterResponse));
				result.setError(apiError);
				return result;			
			}

			// Every 'entry' element anywhere in the reply counts, in document order.
			NodeList nodeList = document.getElementsByTagName("entry");
			List<CustSearch> lstCustomerID = new ArrayList<>();
			if (nodeList != null && nodeList.getLength()>0) {
				for (int i=0; i<nodeList.getLength();i++) {
					Node node = nodeList.item(i);
					// getElementsByTagName returns only element nodes, so this cast holds for
					// every item.
					Element eElement = (Element) node;
					
					// Searches all descendants of the entry, so a 'field' nested deeper inside it
					// is read as well.
					NodeList carNameList = eElement.getElementsByTagName("field"); 
					
	            	// One object is made per entry even when none of its fields has a known name;
	            	// such an entry adds an object with nothing set.
	            	CustSearch ob = new CustSearch();
	            	
					for (int count = 0; count < carNameList.getLength(); count++) {
						Node node1 = carNameList.item(count); 
						Attr attr = (Attr) node1.getAttributes().getNamedItem("name");
						
						if (attr != null) {
							String attribute = attr.getValue();	
							// Known field names map onto setters; unknown names are ignored, and a
							// name that occurs twice in one entry keeps the later text.
							switch (attribute) {
							case "CUSTOMER.ID":
								ob.setCustomerID(node1.getTextContent());
								break;
							case "ID.TYPE":
								ob.setIdType(node1.getTextContent());
								break;
							case "ID.NO":
								ob.setIdNo(node1.getTextContent());
								break;
							case "CUST.NAME":
								ob.setCustName(node1.getTextContent());
								break;
							case "DOB":
								ob.setDob(node1.getTextContent());
								break;
							case "RESIDENT.ADD":
								ob.setResidentAdd(node1.getTextContent());
								break;
							case "CONTACT.ADD":
								ob.setContactAdd(node1.getTextContent());
								break;
							case "CUST.CLASS":
								ob.setCustClass(node1.getTextContent());
								break;
							case "SEGMENT":
								ob.setSegment(node1.getTextContent());
								break;
							case "CONTACT.DATE":
								ob.setContactDate(node1.getTextContent());
								break;
								default:
									break;
							}														
						}
					}			
					// add to List<CustomerID>
					lstCustomerID.add(ob);
				}
				
				if(!lstCustomerID.isEmpty()) {
					result.setCustomer(lstCustomerID);
					return result;
				}else {
					apiError.setCode(errorApiCode);
					apiError.setDesc(" Not exist any Customer ");
					result.setError(apiError);
					return result;
				}
				
			} else {
				// A reply with no 'entry' element is reported as not found, even though the
				// adapter status already passed.
				apiError.setCode(errorApiCode);
				apiError.setDesc(" Not exist any Customer ");
				result.setError(apiError);
				return result;	
			}
			
			

		} catch (Exception e) {
			logger.error("--->Fail to eCustomerSearchByAdapter: {}<---", e.getMessage());
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.getMessage());
			result.setError(apiError);
		}
		return result;
	}
	
	/**
	 * Same search pattern as eCustomerSearchByAdapter: the caller's template, the internal client
	 * and no ofsSource swap. Here each 'entry' element becomes one CustCheckAML.
	 */
	public CustCheckAMLResult eSeabWcDataFileSearchByAdapter(String templateMsg,String[] params, String errorApiCode, String reqId)
	{
		CustCheckAMLResult result = new CustCheckAMLResult();
		APIError apiError = result.getError();
		result.setError(apiError);
		try {

			String t24AdapterXml = EisUtils.formatMessage(templateMsg, params);
			String t24AdapterResponse = t24AdapterInt.processAndDecode(t24AdapterXml, reqId);

			Document document = XMLUtils.stringToDocument(t24AdapterResponse);
			if (!EnqConvert.checkAdapterStatus(document)) {
				apiError.setCode(errorApiCode);
				apiError.setDesc(EnqConvert.getErrorDetail(t24AdapterResponse));
				result.setError(apiError);
				return result;			
			}

			NodeList nodeList = document.getElementsByTagName("entry");
			List<CustCheckAML> lsCustCheckAMLs = new ArrayList<>();
			if (nodeList != null && nodeList.getLength()>0) {
				for (int i=0; i<nodeList.getLength();i++) {
					Node node = nodeList.item(i);
					Element eElement = (Element) node;
					
					NodeList carNameList = eElement.getElementsByTagName("field"); 
					
	            	CustCheckAML ob = new CustCheckAML();
	            	
					for (int count = 0; count < carNameList.getLength(); count++) {
						Node node1 = carNameList.item(count); 
						Attr attr = (Attr) node1.getAttributes().getNamedItem("name");
						
						if (attr != null) {
							String attribute = attr.getValue();	
							// Fourteen known field names; the rest are ignored, and a repeated
							// name keeps its last value.
							switch (attribute) {
							case "WC.UID":
								ob.setuID(node1.getTextContent());
								break;
							case "LAST.NAME":
								ob.setLastName(node1.getTextContent());
								break;
							case "FIRST.NAME":
								ob.setFirstName(node1.getTextContent());
								break;
							case "E.I":
								ob.setEi(node1.getTextContent());
								break;
							case "CATEGORY":
								ob.setCategory(node1.getTextContent());
								break;
							case "SUB.CATEGORY":
								ob.setSubCategory(node1.getTextContent());
								break;
							case "DOB":
								ob.setDob(node1.getTextContent());
								break;
							case "PASSPORTS":
								ob.setPassPorts(node1.getTextContent());
								break;
							case "ID.NO":
								ob.setIdNo(node1.getTextContent());
								break;
							case "COUNTRIES":
								ob.setCountries(node1.getTextContent());
								break;
							case "KEYWORD":
								ob.setKeyWord(node1.getTextContent());
								break;
							case "EXTERNAL.SOURCE":
								ob.setExtSource(node1.getTextContent());
								break;
							case "INPUTTER":
								ob.setInputter(node1.getTextContent());
								break;
							case "DATE.TIME":
								ob.setDateTime(node1.getTextContent());
								break;
								default:
									break;
							}														
						}
					}			
					// add to List<CustCheckAML>
					lsCustCheckAMLs.add(ob);
				}
				
				if(!lsCustCheckAMLs.isEmpty()) {
					result.setCustCheckAML(lsCustCheckAMLs);
					return result;
				}else {
					apiError.setCode(errorApiCode);
					apiError.setDesc(" Not exist any Customer ");
					result.setError(apiError);
					return result;
				}
				
			} else {
				apiError.setCode(errorApiCode);
				apiError.setDesc(" Not exist any Customer ");
				result.setError(apiError);
				return result;	
			}
			
			

		} catch (Exception e) {
			logger.error("--->Fail to eSeabWcDataFileSearchByAdapter: {}<---", e.getMessage());
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.getMessage());
			result.setError(apiError);
		}
		return result;
	}

	// Runs MD, LC, security and LOS total enquiries through the T24 adapter and maps each
	// response record onto its bean.
	public MDBeanResult enqSeabApiQueryMD(String[] params, String errorApiCode, String reqId) {

		// Lists the customer's MD records, one MDBean per enquiry record, through the external
		// client. Unlike the account lookups, the null checks and the size check are separate, and
		// the not-found branches do not return; they fall through to the single return at the end.
		MDBeanResult result = new MDBeanResult();
		APIError apiError = result.getError();
		result.setError(apiError);
		try {
			String t24AdapterXml = EisUtils.formatMessage("<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.QUERY.MD,CUSTOMER.ID:EQ={2}]]></command><runMode>ofsml</runMode></T24Req>", params);
			if (!StringUtils.isEmpty(tocfName)) {
				t24AdapterXml = t24AdapterXml.replace("<ofsSource>O.API.EXT</ofsSource>", tocfName);
			}

			String t24AdapterResponse = t24AdapterExt.processAndDecode(t24AdapterXml, reqId);

			Document document = XMLUtils.stringToDocument(t24AdapterResponse);
			// Comparing with false is the same test as the negated calls elsewhere.
			if (EnqConvert.checkAdapterStatus(document) == false) {
				String errorDetail = EnqConvert.getErrorDetail(t24AdapterResponse);
				apiError.setCode(errorApiCode);
				apiError.setDesc(errorDetail);
				result.setError(apiError);
				return result;
			}
			String t24XmlResponse = null;

			T24AdapterResponse t24Response = null;
			NodeList nodeList = document.getElementsByTagName("field");
			if (nodeList != null && nodeList.getLength() > 0) {
				// lay f_Field
				for (int i = 0; i < nodeList.getLength(); i++) {
					Node node = nodeList.item(i);
					// Check if the node's name attribute is 'OFS_ONLINE'
					Attr attr = (Attr) node.getAttributes().getNamedItem("name");
					if (attr != null) {
						String attribute = attr.getValue();
						if ("OFS_ONLINE".equals(attribute)) {
							t24XmlResponse = node.getTextContent();
							break;
						}
					}
				}
			}
			t24Response = (T24AdapterResponse) EnqConvert.fromXml(t24XmlResponse);

			if (null == t24Response) {
				apiError.setCode(errorApiCode);
				apiError.setDesc(" T24Response Response is null#" + t24XmlResponse);
				result.setError(apiError);
				return result;
			}

			if (t24Response.getServiceResponse() != null && t24Response.getServiceResponse().getOfsStandardEnquiry() != null
					&& t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord() != null) {
				List<EnquiryRecord> lstEnquiryRecord = t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord();

				if (lstEnquiryRecord.size() > 0) {
					List<MDBean> lstMD = new ArrayList<MDBean>();
					for (EnquiryRecord enqRecord : lstEnquiryRecord) {
						//// check response xml write by MSS Enq. Value A[18] is
						//// ErrorId, value A[19] is nedd ErrorDesc.
						String errorID = enqRecord.getColumn().get(18);
						if (!StringUtils.isBlank(errorID)) {
							String errorDesc = enqRecord.getColumn().get(19);
							apiError.setCode(errorApiCode);
							apiError.setDesc(errorID + "#" + errorDesc);
							result.setError(apiError);
							return result;
						}

						// Beans are collected in a local list that is attached only after every
						// record passed, so an error in a later record drops the earlier beans.
						MDBean md = new MDBean();
						md.setCustomerID(enqRecord.getColumn().get(0));
						md.setCustomerName(enqRecord.getColumn().get(1));
						md.setLegacyID(enqRecord.getColumn().get(2));
						md.setMdID(enqRecord.getColumn().get(3));
						md.setAlternatrID(enqRecord.getColumn().get(4));
						md.setProductID(enqRecord.getColumn().get(5));
						md.setProductName(enqRecord.getColumn().get(6));
						md.setPrinBalance(enqRecord.getColumn().get(7));
						md.setPrinAmt(enqRecord.getColumn().get(8));
						md.setCcy(enqRecord.getColumn().get(9));
						md.setValueDate(enqRecord.getColumn().get(10));
						md.setMaturityDate(enqRecord.getColumn().get(11));
						md.setTerm(enqRecord.getColumn().get(12));
						md.setOutProvAmt(enqRecord.getColumn().get(13));
						md.setClassification(enqRecord.getColumn().get(14));
						md.setBenAddress(enqRecord.getColumn().get(15));
						md.setCompanyCode(enqRecord.getColumn().get(16));
						md.setCompanyName(enqRecord.getColumn().get(17));

						lstMD.add(md);
					}
					result.setLstMD(lstMD);
				} else {
					apiError.setCode(errorApiCode);
					apiError.setDesc(" Not exist any MDBean ");
					result.setError(apiError);
				}

			} else {
				// Both not-found branches set the same description and then fall through to the
				// final return.
				apiError.setCode(errorApiCode);
				apiError.setDesc(" Not exist any MDBean ");
				result.setError(apiError);
			}

		} catch (Exception e) {
			logger.error("--->Fail to enqSeabApiQueryMD: {}<---", new String[] { e.getMessage() });
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.getMessage());
			result.setError(apiError);
		}
		return result;
	}

	public LCBeanResult enqSeabApiQueryLC(String[] params, String errorApiCode, String reqId) {

		// Lists the customer's LC records as LCBeanT24 beans, with the same separate null and size
		// checks and fall-through not-found branches as enqSeabApiQueryMD; the record has 20 data
		// columns before the error pair.
		LCBeanResult result = new LCBeanResult();
		APIError apiError = result.getError();
		result.setError(apiError);
		try {
			String t24AdapterXml = EisUtils.formatMessage("<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.QUERY.LC,CUSTOMER.ID:EQ={2}]]></command><runMode>ofsml</runMode></T24Req>", params);
			if (!StringUtils.isEmpty(tocfName)) {
				t24AdapterXml = t24AdapterXml.replace("<ofsSource>O.API.EXT</ofsSource>", tocfName);
			}
			String t24AdapterResponse = t24AdapterExt.processAndDecode(t24AdapterXml, reqId);

			Document document = XMLUtils.stringToDocument(t24AdapterResponse);

			if (EnqConvert.checkAdapterStatus(document) == false) {
				String errorDetail = EnqConvert.getErrorDetail(t24AdapterResponse);
				apiError.setCode(errorApiCode);
				apiError.setDesc(errorDetail);
				result.setError(apiError);
				return result;
			}

			String t24XmlResponse = null;

			T24AdapterResponse t24Response = null;
			NodeList nodeList = document.getElementsByTagName("field");
			if (nodeList != null && nodeList.getLength() > 0) {
				// lay f_Field
				for (int i = 0; i < nodeList.getLength(); i++) {
					Node node = nodeList.item(i);
					// Check if the node's name attribute is 'OFS_ONLINE'
					Attr attr = (Attr) node.getAttributes().getNamedItem("name");
					if (attr != null) {
						String attribute = attr.getValue();
						if ("OFS_ONLINE".equals(attribute)) {
							t24XmlResponse = node.getTextContent();
							break;
						}
					}
				}
			}
			t24Response = (T24AdapterResponse) EnqConvert.fromXml(t24XmlResponse);

			if (null == t24Response) {
				apiError.setCode(errorApiCode);
				apiError.setDesc(" T24Response Response is null#" + t24XmlResponse);
				result.setError(apiError);
				return result;
			}
			if (t24Response.getServiceResponse() != null && t24Response.getServiceResponse().getOfsStandardEnquiry() != null
					&& t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord() != null) {
				List<EnquiryRecord> lstEnquiryRecord = t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord();

				if (lstEnquiryRecord.size() > 0) {
					List<LCBeanT24> lstLC = new ArrayList<LCBeanT24>();
					for (EnquiryRecord enqRecord : lstEnquiryRecord) {
						//// check response xml write by MSS Enq. Value A[20] is
						//// ErrorId, value A[21] is nedd ErrorDesc.
						String errorID = enqRecord.getColumn().get(20);
						if (!StringUtils.isBlank(errorID)) {
							String errorDesc = enqRecord.getColumn().get(21);
							apiError.setCode(errorApiCode);
							apiError.setDesc(errorID + "#" + errorDesc);
							result.setError(apiError);
							return result;
						}

						LCBeanT24 lc = new LCBeanT24();
						lc.setCustomerID(enqRecord.getColumn().get(0));
						lc.setCustomerName(enqRecord.getColumn().get(1));
						lc.setLegacyID(enqRecord.getColumn().get(2));
						lc.setLcID(enqRecord.getColumn().get(3));
						lc.setLcType(enqRecord.getColumn().get(4));
						lc.setLcTypeName(enqRecord.getColumn().get(5));
						lc.setLcAmt(enqRecord.getColumn().get(6));
						lc.setLiabilityAmt(enqRecord.getColumn().get(7));
						lc.setCcy(enqRecord.getColumn().get(8));
						lc.setIssueDate(enqRecord.getColumn().get(9));
						lc.setExpireDate(enqRecord.getColumn().get(10));
						lc.setTerm(enqRecord.getColumn().get(11));
						lc.setOutProvAmt(enqRecord.getColumn().get(12));
						lc.setClassification(enqRecord.getColumn().get(13));
						lc.setApplicant(enqRecord.getColumn().get(14));
						lc.setBeneficiary(enqRecord.getColumn().get(15));
						lc.setDocumentAmount(enqRecord.getColumn().get(16));
						lc.setLcAmountLocal(enqRecord.getColumn().get(17));
						lc.setCompanyCode(enqRecord.getColumn().get(18));
						lc.setCompanyName(enqRecord.getColumn().get(19));

						lstLC.add(lc);
					}
					// Attached only when every record passed the error check.
					result.setLstLC(lstLC);
				} else {
					apiError.setCode(errorApiCode);
					apiError.setDesc(" Not exist any LCBean ");
					result.setError(apiError);
				}

			} else {
				apiError.setCode(errorApiCode);
				apiError.setDesc(" Not exist any LCBean ");
				result.setError(apiError);
			}

		} catch (Exception e) {
			logger.error("--->Fail to enqSeabApiQueryLC: {}<---", new String[] { e.getMessage() });
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.getMessage());
			result.setError(apiError);
		}
		return result;
	}

	public SCBeanResult enqSeabApiQuerySC(String[] params, String errorApiCode, String reqId) {

		// Reads the SECURITY enquiry for a customer into SCBeanT24 beans, with the same control
		// flow as enqSeabApiQueryMD and data in columns 0 to 14.
		SCBeanResult result = new SCBeanResult();
		APIError apiError = result.getError();
		result.setError(apiError);
		try {
			String t24AdapterXml = EisUtils.formatMessage("<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.QUERY.SECURITY,CUSTOMER.ID:EQ={2}]]></command><runMode>ofsml</runMode></T24Req>", params);
			if (!StringUtils.isEmpty(tocfName)) {
				t24AdapterXml = t24AdapterXml.replace("<ofsSource>O.API.EXT</ofsSource>", tocfName);
			}
			String t24AdapterResponse = t24AdapterExt.processAndDecode(t24AdapterXml, reqId);

			Document document = XMLUtils.stringToDocument(t24AdapterResponse);
			if (EnqConvert.checkAdapterStatus(document) == false) {
				String errorDetail = EnqConvert.getErrorDetail(t24AdapterResponse);
				apiError.setCode(errorApiCode);
				apiError.setDesc(errorDetail);
				result.setError(apiError);
				return result;
			}
			String t24XmlResponse = null;

			T24AdapterResponse t24Response = null;
			NodeList nodeList = document.getElementsByTagName("field");
			if (nodeList != null && nodeList.getLength() > 0) {
				// lay f_Field
				for (int i = 0; i < nodeList.getLength(); i++) {
					Node node = nodeList.item(i);
					// Check if the node's name attribute is 'OFS_ONLINE'
					Attr attr = (Attr) node.getAttributes().getNamedItem("name");
					if (attr != null) {
						String attribute = attr.getValue();
						if ("OFS_ONLINE".equals(attribute)) {
							t24XmlResponse = node.getTextContent();
							break;
						}
					}
				}
			}
			t24Response = (T24AdapterResponse) EnqConvert.fromXml(t24XmlResponse);

			if (null == t24Response) {
				apiError.setCode(errorApiCode);
				apiError.setDesc(" T24Response Response is null#" + t24XmlResponse);
				result.setError(apiError);
				return result;
			}

			if (t24Response.getServiceResponse() != null && t24Response.getServiceResponse().getOfsStandardEnquiry() != null
					&& t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord() != null) {
				List<EnquiryRecord> lstEnquiryRecord = t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord();

				if (lstEnquiryRecord.size() > 0) {
					List<SCBeanT24> lstSC = new ArrayList<SCBeanT24>();
					for (EnquiryRecord enqRecord : lstEnquiryRecord) {
						//// check response xml write by MSS Enq. Value A[15] is
						//// ErrorId, value A[16] is nedd ErrorDesc.
						String errorID = enqRecord.getColumn().get(15);
						if (!StringUtils.isBlank(errorID)) {
							String errorDesc = enqRecord.getColumn().get(16);
							apiError.setCode(errorApiCode);
							apiError.setDesc(errorID + "#" + errorDesc);
							result.setError(apiError);
							return result;
						}

						SCBeanT24 sc = new SCBeanT24();
						sc.setCustomerID(enqRecord.getColumn().get(0));
						sc.setCustomerName(enqRecord.getColumn().get(1));
						sc.setSecurityID(enqRecord.getColumn().get(2));
						sc.setProductID(enqRecord.getColumn().get(3));
						sc.setProductName(enqRecord.getColumn().get(4));
						sc.setValueDate(enqRecord.getColumn().get(5));
						sc.setCustNom(enqRecord.getColumn().get(6));
						sc.setCloseBalNom(enqRecord.getColumn().get(7));
						sc.setCcy(enqRecord.getColumn().get(8));
						sc.setIssueDate(enqRecord.getColumn().get(9));
						sc.setMaturityDate(enqRecord.getColumn().get(10));
						sc.setTerm(enqRecord.getColumn().get(11));
						sc.setClassification(enqRecord.getColumn().get(12));
						sc.setCompanyCode(enqRecord.getColumn().get(13));
						sc.setCompanyName(enqRecord.getColumn().get(14));

						lstSC.add(sc);
					}
					// As in the MD and LC lookups, an error in any record returns before this
					// line, so no beans reach the caller.
					result.setLstSC(lstSC);
				} else {
					apiError.setCode(errorApiCode);
					apiError.setDesc(" Not exist any info SC ");
					result.setError(apiError);
				}

			} else {
				apiError.setCode(errorApiCode);
				apiError.setDesc(" Not exist any info SC ");
				result.setError(apiError);
			}

		} catch (Exception e) {
			logger.error("--->Fail to enqSeabApiQuerySC: {}<---", new String[] { e.getMessage() });
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.getMessage());
			result.setError(apiError);
		}
		return result;
	}

	public ContractCreditBeanResult enqSeabApiLosTotal(String[] params, String errorApiCode, String reqId) {

		// Reads the LOS.TOTAL enquiry for a customer into ContractCredit beans. The request is
		// sent exactly as formatted, without the tocfName swap the other built-in templates get.
		ContractCreditBeanResult result = new ContractCreditBeanResult();
		APIError apiError = result.getError();
		result.setError(apiError);
		try {
			String t24AdapterXml = EisUtils.formatMessage("<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.LOS.TOTAL,CUSTOMER.ID:EQ={2}]]></command><runMode>ofsml</runMode></T24Req>", params);
			String t24AdapterResponse = t24AdapterExt.processAndDecode(t24AdapterXml, reqId);

			Document document = XMLUtils.stringToDocument(t24AdapterResponse);
			if (EnqConvert.checkAdapterStatus(document) == false) {
				String errorDetail = EnqConvert.getErrorDetail(t24AdapterResponse);
				apiError.setCode(errorApiCode);
				apiError.setDesc(errorDetail);
				result.setError(apiError);
				return result;
			}

			String t24XmlResponse = null;

			T24AdapterResponse t24Response = null;
			NodeList nodeList = document.getElementsByTagName("field");
			if (nodeList != null && nodeList.getLength() > 0) {
				// lay f_Field
				for (int i = 0; i < nodeList.getLength(); i++) {
					Node node = nodeList.item(i);
					// Check if the node's name attribute is 'OFS_ONLINE'
					Attr attr = (Attr) node.getAttributes().getNamedItem("name");
					if (attr != null) {
						String attribute = attr.getValue();
						if ("OFS_ONLINE".equals(attribute)) {
							t24XmlResponse = node.getTextContent();
							break;
						}
					}
				}
			}
			t24Response = (T24AdapterResponse) EnqConvert.fromXml(t24XmlResponse);
			if (null == t24Response) {
				apiError.setCode(errorApiCode);
				apiError.setDesc(" T24Response Response is null#" + t24XmlResponse);
				result.setError(apiError);
				return result;
			}

			if (t24Response.getServiceResponse() != null && t24Response.getServiceResponse().getOfsStandardEnquiry() != null
					&& t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord() != null) {
				List<EnquiryRecord> lstEnquiryRecord = t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord();

				if (lstEnquiryRecord.size() > 0) {
					List<ContractCredit> lstContractCredit = new ArrayList<ContractCredit>();
					for (EnquiryRecord enqRecord : lstEnquiryRecord) {
						//// check response xml write by MSS Enq. Value A[15] is
						//// ErrorId, value A[16] is nedd ErrorDesc.
						String errorID = enqRecord.getColumn().get(15);
						if (!StringUtils.isBlank(errorID)) {
							String errorDesc = enqRecord.getColumn().get(16);
							apiError.setCode(errorApiCode);
							apiError.setDesc(errorID + "#" + errorDesc);
							result.setError(apiError);
							return result;
						}

						ContractCredit conCredit = new ContractCredit();
						conCredit.setCustomerID(enqRecord.getColumn().get(0));
						conCredit.setCustomerName(enqRecord.getColumn().get(1));
						conCredit.setCustomerClass(enqRecord.getColumn().get(2));
						conCredit.setClassName(enqRecord.getColumn().get(3));
						conCredit.setContractRef(enqRecord.getColumn().get(4));
						conCredit.setRefDefine(enqRecord.getColumn().get(5));
						conCredit.setProductName(enqRecord.getColumn().get(6));
						conCredit.setValueDate(enqRecord.getColumn().get(7));
						conCredit.setMaturityDate(enqRecord.getColumn().get(8));
						conCredit.setTerm(enqRecord.getColumn().get(9));
						conCredit.setApprovedAmt(enqRecord.getColumn().get(10));
						conCredit.setCcy(enqRecord.getColumn().get(11));
						conCredit.setRevalAmt(enqRecord.getColumn().get(12));
						conCredit.setPrincipalBal(enqRecord.getColumn().get(13));
						conCredit.setCreditStatus(enqRecord.getColumn().get(14));
						lstContractCredit.add(conCredit);
					}
					// Attached only when all records passed; the not-found branches below fall
					// through to the final return.
					result.setLstContractCredit(lstContractCredit);
				} else {
					apiError.setCode(errorApiCode);
					apiError.setDesc(" Not exist any info ContractCredit");
					result.setError(apiError);
				}

			} else {
				apiError.setCode(errorApiCode);
				apiError.setDesc(" Not exist any info ContractCredit");
				result.setError(apiError);
			}

		} catch (Exception e) {
			logger.error("--->Fail to enqSeabApiLosTotal: {}<---", new String[] { e.getMessage() });
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.getMessage());
			result.setError(apiError);
		}
		return result;
	}

	public SeabApiGetCalcAvgBalResult seabApiGetCalcAvgBalInfo(String[] params,String errorApiCode, String reqId) {
		// Reads an average balance for an account between two bounds with the CALC.AVG.BAL
		// enquiry. params needs five values: {2} the account id, and {3} and {4} the start and end
		// filters. The values are set straight on the result.
		SeabApiGetCalcAvgBalResult result = new SeabApiGetCalcAvgBalResult();
		APIError apiError = result.getError(); result.setError(apiError);
		try {
			String t24AdapterXml = EisUtils.formatMessage(
					"<T24Req>" +
					"<ofsId>OFS_ONLINE</ofsId>" +
					"<ofsSource>O.API.EXT</ofsSource>" +
					"<timeout>60</timeout>" +
					"<gzip>true</gzip>" +
					"<securityContext><userName/><password/><company/></securityContext>" +
					"<command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.CALC.AVG.BAL,ACCOUNT.ID:EQ={2},START.DATE:EQ={3},END.DATE:EQ={4}]]></command>" +
					"<runMode>ofsml</runMode>" +
					"</T24Req>", params);
			// substitute the configured ofsSource
			if (!StringUtils.isEmpty(tocfName)) t24AdapterXml = t24AdapterXml.replace("<ofsSource>O.API.EXT</ofsSource>", tocfName);
			String t24AdapterResponse = t24AdapterExt.processAndDecode(t24AdapterXml,reqId);
			Document document = XMLUtils.stringToDocument(t24AdapterResponse);
			// check t24adapter connection status error
			if (!EnqConvert.checkAdapterStatus(document)) {
				apiError.setCode(errorApiCode);
				apiError.setDesc(EnqConvert.getErrorDetail(t24AdapterResponse));
				result.setError(apiError);
				return result;
			}
			String t24XmlResponse = null;
			T24AdapterResponse t24Response = null;
			// the T24 response is the text of the "field" element named OFS_ONLINE
			NodeList nodeList = document.getElementsByTagName("field");
			if (nodeList != null && nodeList.getLength() > 0) {
				for (int i = 0; i < nodeList.getLength(); i++) {
					Node node = nodeList.item(i);
					Attr attr = (Attr) node.getAttributes().getNamedItem("name");
					if (attr != null) {
						String attribute = attr.getValue();
						if ("OFS_ONLINE".equals(attribute)) {
							t24XmlResponse = node.getTextContent();
							break;
						}
					}
				}
			}
			t24Response = (T24AdapterResponse) EnqConvert.fromXml(t24XmlResponse);
			if (t24Response == null) {
				apiError.setCode(errorApiCode);
				apiError.setDesc(" T24Response Response is null#" + t24XmlResponse);
				result.setError(apiError);
				return result;
			}
			if (t24Response.getServiceResponse()!=null
					&& t24Response.getServiceResponse().getOfsStandardEnquiry()!=null
					&& t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord()!=null
					&& t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord().size() > 0) {
				List<EnquiryRecord> lstEnquiryRecord = t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord();
				// Every clean record overwrites the four fields, so with several records the last
				// one's values are returned. An error code in column 4 of any record returns at
				// once, with column 5 as its text, for example 'E2#Invalid period'.
				for (EnquiryRecord enqRecord : lstEnquiryRecord) {
					String errorCode = enqRecord.getColumn().get(4);
					if (!StringUtils.isBlank(errorCode)) {
						String errorDesc = enqRecord.getColumn().get(5);
						apiError.setCode(errorApiCode);
						apiError.setDesc(errorCode + "#" + errorDesc);
						result.setError(apiError);
						return result;
					}
					result.setAccountID(enqRecord.getColumn().get(0));
					result.setStartDate(enqRecord.getColumn().get(1));
					result.setEndDate(enqRecord.getColumn().get(2));
					result.setAvgAmount(enqRecord.getColumn().get(3));
				} // end for
				return result;
			}
			// Reached when any level is missing or the record list is empty.
			apiError.setCode(errorApiCode);
			apiError.setDesc(" Not exist any CalcAvgBalInfo ");
			result.setError(apiError);
			return result;

		} catch (Exception e) {
			logger.error("--->Fail to seabApiGetCalcAvgBalInfo: {}<---", new String[]{e.getMessage()});
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.getMessage());
			result.setError(apiError);	
			return result;
		}
	}//end seabApiGetCalcAvgBalInfo
	   
	public LimitBeanResult enqSeabApiQueryLimit(String[] params, String errorApiCode, String reqId) {
		// Sends the LIST.CREDIT.CARD enquiry for the customer in {2} and maps each record to a
		// LimitBeanT24 with card, limit and company data.
		LimitBeanResult result = new LimitBeanResult();
		APIError apiError = result.getError(); result.setError(apiError);
		try {
			String t24AdapterXml = EisUtils.formatMessage(
					"<T24Req>" +
					"<ofsId>OFS_ONLINE</ofsId>" +
					"<ofsSource>O.API.EXT</ofsSource>" +
					"<timeout>60</timeout>" +
					"<gzip>true</gzip>" +
					"<securityContext><userName/><password/><company/></securityContext>" +
					"<command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.LIST.CREDIT.CARD,CUSTOMER.ID:EQ={2}]]></command>" +
					"<runMode>ofsml</runMode>" +
					"</T24Req>", params);
			if (!StringUtils.isEmpty(tocfName)) t24AdapterXml = t24AdapterXml.replace("<ofsSource>O.API.EXT</ofsSource>", tocfName); 
			String t24AdapterResponse = t24AdapterExt.processAndDecode(t24AdapterXml,reqId);
			Document document = XMLUtils.stringToDocument(t24AdapterResponse);
			// check t24adapter connection status error
			if (!EnqConvert.checkAdapterStatus(document)) {
				apiError.setCode(errorApiCode);
				apiError.setDesc(EnqConvert.getErrorDetail(t24AdapterResponse));
				result.setError(apiError);
				return result;
			}
			String t24XmlResponse = null;
			T24AdapterResponse t24Response = null;
			NodeList nodeList = document.getElementsByTagName("field");
			if (nodeList != null && nodeList.getLength() > 0) {
				for (int i = 0; i < nodeList.getLength(); i++) {
					Node node = nodeList.item(i);
					Attr attr = (Attr) node.getAttributes().getNamedItem("name");
					if (attr != null) {
						String attribute = attr.getValue();
						if ("OFS_ONLINE".equals(attribute)) {
							t24XmlResponse = node.getTextContent();
							break;
						}
					}
				}
			}
			t24Response = (T24AdapterResponse) EnqConvert.fromXml(t24XmlResponse);
			if (t24Response == null) {
				apiError.setCode(errorApiCode);
				apiError.setDesc(" T24Response Response is null#" + t24XmlResponse);
				result.setError(apiError);
				return result;
			}
			if (t24Response.getServiceResponse()!=null
					&& t24Response.getServiceResponse().getOfsStandardEnquiry()!=null
					&& t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord()!=null
					&& t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord().size() > 0) {
				List<EnquiryRecord> lstEnquiryRecord = t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord();
				List<LimitBeanT24> limits = new ArrayList<>();
				for (EnquiryRecord enqRecord : lstEnquiryRecord) {
					// Error pair at columns 11 and 12, right after the 11 data columns. An error
					// in any record returns before setLimits, so no beans reach the caller.
					String errorID = enqRecord.getColumn().get(11);
					if (!StringUtils.isBlank(errorID)) {
						String errorDesc = enqRecord.getColumn().get(12);
						apiError.setCode(errorApiCode);
						apiError.setDesc(errorID + "#" + errorDesc);
						result.setError(apiError);
						return result;
					}      
					LimitBeanT24 limit = new LimitBeanT24();
					limit.setCustomerID(enqRecord.getColumn().get(0));
					limit.setCustomerName(enqRecord.getColumn().get(1));
					limit.setCardNumber(enqRecord.getColumn().get(2));
					limit.setLimitID(enqRecord.getColumn().get(3));
					limit.setApprovalDate(enqRecord.getColumn().get(4));
					limit.setExpiryDate(enqRecord.getColumn().get(5));
					limit.setInternalAmount(enqRecord.getColumn().get(6));
					limit.setCurrency(enqRecord.getColumn().get(7));
					limit.setCoCode(enqRecord.getColumn().get(8));
					limit.setCompanyName(enqRecord.getColumn().get(9));
					limit.setCardType(enqRecord.getColumn().get(10));
					limits.add(limit);
				} // end for
				result.setLimits(limits);
				return result;
			}
			// Reached when any level is missing or no record came back.
			apiError.setCode(errorApiCode);
			apiError.setDesc(" Not exist any info Limit ");
			result.setError(apiError);
			return result;

		} catch (Exception e) {
			logger.error("--->Fail to enqSeabApiQueryLimit:{}<---", new String[]{e.getMessage()});
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.getMessage());
			result.setError(apiError);	
			return result;
		}
	}//end enqSeabApiQueryLimit

	public SeabApiGetCustAccInfoResult getAccountListNew(String[] params,String errorApiCode, String reqId) {
		// Lists a customer's accounts of one type with the AC.01 enquiry through the external
		// client; params needs four values, {2} the customer id and {3} the account type. Unlike
		// getCurrentAccountInfo, every record becomes a bean.
		SeabApiGetCustAccInfoResult result = new SeabApiGetCustAccInfoResult();
		APIError apiError = result.getError(); result.setError(apiError);
		try {
			String t24AdapterXml = EisUtils.formatMessage(
					"<T24Req>" +
					"<ofsId>OFS_ONLINE</ofsId>" +
					"<ofsSource>O.API.EXT</ofsSource>" +
					"<timeout>60</timeout>" +
					"<gzip>true</gzip>" +
					"<securityContext><userName/><password/><company/></securityContext>" +
					"<command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.AC.01.INFOR,CUSTOMER.ID:EQ={2},ACCOUNT.TYPE:EQ={3}]]></command>" +
					"<runMode>ofsml</runMode>" +
					"</T24Req>", params);
			if (!StringUtils.isEmpty(tocfName)) t24AdapterXml = t24AdapterXml.replace("<ofsSource>O.API.EXT</ofsSource>", tocfName);
			String t24AdapterResponse = t24AdapterExt.processAndDecode(t24AdapterXml,reqId);
			Document document = XMLUtils.stringToDocument(t24AdapterResponse);
			// check t24adapter connection status error
			if (!EnqConvert.checkAdapterStatus(document)) {
				apiError.setCode(errorApiCode);
				apiError.setDesc(EnqConvert.getErrorDetail(t24AdapterResponse));
				result.setError(apiError);
				return result;
			}
			String t24XmlResponse = null;
			T24AdapterResponse t24Response = null;
			NodeList nodeList = document.getElementsByTagName("field");
			if (nodeList != null && nodeList.getLength() > 0) {
				for (int i = 0; i < nodeList.getLength(); i++) {
					Node node = nodeList.item(i);
					Attr attr = (Attr) node.getAttributes().getNamedItem("name");
					if (attr != null) {
						String attribute = attr.getValue();
						if ("OFS_ONLINE".equals(attribute)) {
							t24XmlResponse = node.getTextContent();
							break;
						}
					}
				}
			}
			t24Response = (T24AdapterResponse) EnqConvert.fromXml(t24XmlResponse);
			if (t24Response == null) {
				apiError.setCode(errorApiCode);
				apiError.setDesc(" T24Response Response is null#" + t24XmlResponse);
				result.setError(apiError);
				return result;
			}
			if (t24Response.getServiceResponse()!=null
					&& t24Response.getServiceResponse().getOfsStandardEnquiry()!=null
					&& t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord()!=null
					&& t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord().size() > 0) {
				List<EnquiryRecord> lstEnquiryRecord = t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord();
				List<T24AccountInfoBean> lstCustAccountInfo = new ArrayList<T24AccountInfoBean>();
				
				// an error is reported in the first record only
				EnquiryRecord enqRc =lstEnquiryRecord.get(0);
				// Columns 23 and 24 hold the error pair in this layout, for example 'E4' and 'No
				// accounts' giving 'E4#No accounts'.
				String errorID = enqRc.getColumn().get(23);
				if (!StringUtils.isBlank(errorID)){
					String errorDesc = enqRc.getColumn().get(24);
					apiError.setCode(errorApiCode);
					apiError.setDesc(errorID + "#" + errorDesc);
					result.setError(apiError);
					return result;
				}
				
				// Each record, the first included, becomes one T24AccountInfoBean, in enquiry
				// order.
				for (EnquiryRecord enqRecord : lstEnquiryRecord) {
					T24AccountInfoBean custInfo = new T24AccountInfoBean();
					custInfo.setCustomerID(enqRecord.getColumn().get(0));
					custInfo.setAccount13(enqRecord.getColumn().get(1));
					custInfo.setAccountID(enqRecord.getColumn().get(2));
					custInfo.setShortName(enqRecord.getColumn().get(3));
					custInfo.setShortTitle(enqRecord.getColumn().get(4));
					// Account type comes from 19, category from 9 and product code from 16, so
					// this layout differs from the AC.02 map even where the setter names match.
					custInfo.setAccountType(enqRecord.getColumn().get(19));
					custInfo.setCurrency(enqRecord.getColumn().get(6));
					custInfo.setClearedBal(enqRecord.getColumn().get(7));
					custInfo.setAvailBal(enqRecord.getColumn().get(8));
					custInfo.setCategory(enqRecord.getColumn().get(9));
					custInfo.setCustomerType(enqRecord.getColumn().get(10));
					custInfo.setCompany(enqRecord.getColumn().get(11));
					custInfo.setTotalInterest(enqRecord.getColumn().get(12));
					custInfo.setMaturityDate(enqRecord.getColumn().get(13));
					custInfo.setProductCode(enqRecord.getColumn().get(16)); 
					custInfo.setProductName(enqRecord.getColumn().get(5));
					custInfo.setCompanyNameVI(enqRecord.getColumn().get(17));
					custInfo.setCompanyNameGB(enqRecord.getColumn().get(18));
					
					// Face value, opening date and contribution type sit at 20 to 22, just before
					// the error pair.
					custInfo.setFaceValue(enqRecord.getColumn().get(20));
					custInfo.setOpeningDate(enqRecord.getColumn().get(21));
					custInfo.setContributionType(enqRecord.getColumn().get(22));

					lstCustAccountInfo.add(custInfo);
				} // end for
				result.setLstT24AccountInfoBean(lstCustAccountInfo);
				return result;
			}
			apiError.setCode(errorApiCode);
			apiError.setDesc(" Not exist any AccountInfo ");
			result.setError(apiError);
			return result;

		} catch (Exception e) {
			logger.error("--->Fail to getAccountListNew: {}<---", new String[]{e.getMessage()});
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.getMessage());
			result.setError(apiError);	
			return result;
		}
	}

	/**
	 * Same AC.01 request as the other getAccountListNew, but AC_01 does the mapping, and the
	 * result it returns replaces the one built here; any error-pair check on the records happens
	 * inside it.
	 */
	public SeabApiGetCustAccInfoResult getAccountListNew(String[] params,String errorApiCode, String reqId, IENQ_SEAB_API_AC_01_INFOR AC_01) {
		SeabApiGetCustAccInfoResult result = new SeabApiGetCustAccInfoResult();
		APIError apiError = result.getError(); result.setError(apiError);
		try {
			String t24AdapterXml = EisUtils.formatMessage(
					"<T24Req>" +
							"<ofsId>OFS_ONLINE</ofsId>" +
							"<ofsSource>O.API.EXT</ofsSource>" +
							"<timeout>60</timeout>" +
							"<gzip>true</gzip>" +
							"<securityContext><userName/><password/><company/></securityContext>" +
							"<command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.AC.01.INFOR,CUSTOMER.ID:EQ={2},ACCOUNT.TYPE:EQ={3}]]></command>" +
							"<runMode>ofsml</runMode>" +
							"</T24Req>", params);
			if (!StringUtils.isEmpty(tocfName)) t24AdapterXml = t24AdapterXml.replace("<ofsSource>O.API.EXT</ofsSource>", tocfName);
			String t24AdapterResponse = t24AdapterExt.processAndDecode(t24AdapterXml,reqId);
			Document document = XMLUtils.stringToDocument(t24AdapterResponse);
			// check t24adapter connection status error
			if (!EnqConvert.checkAdapterStatus(document)) {
				apiError.setCode(errorApiCode);
				apiError.setDesc(EnqConvert.getErrorDetail(t24AdapterResponse));
				result.setError(apiError);
				return result;
			}
			String t24XmlResponse = null;
			T24AdapterResponse t24Response = null;
			NodeList nodeList = document.getElementsByTagName("field");
			if (nodeList != null && nodeList.getLength() > 0) {
				for (int i = 0; i < nodeList.getLength(); i++) {
					Node node = nodeList.item(i);
					Attr attr = (Attr) node.getAttributes().getNamedItem("name");
					if (attr != null) {
						String attribute = attr.getValue();
						if ("OFS_ONLINE".equals(attribute)) {
							t24XmlResponse = node.getTextContent();
							break;
						}
					}
				}
			}
			t24Response = (T24AdapterResponse) EnqConvert.fromXml(t24XmlResponse);
			if (t24Response == null) {
				apiError.setCode(errorApiCode);
				apiError.setDesc(" T24Response Response is null#" + t24XmlResponse);
				result.setError(apiError);
				return result;
			}
			if (t24Response.getServiceResponse()!=null
					&& t24Response.getServiceResponse().getOfsStandardEnquiry()!=null
					&& t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord()!=null
					&& t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord().size() > 0) {
				List<EnquiryRecord> lstEnquiryRecord = t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord();
				// record mapping is delegated to the given strategy
				result = AC_01.getAccountList(lstEnquiryRecord,errorApiCode);
				return result;
			}
			apiError.setCode(errorApiCode);
			apiError.setDesc(" Not exist any AccountInfo ");
			result.setError(apiError);
			return result;

		} catch (Exception e) {
			logger.error("--->Fail to getAccountListNew: {}<---", new String[]{e.getMessage()});
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.getMessage());
			result.setError(apiError);
			return result;
		}
	}

	/**
	 * Runs customer and account lookups against the T24 adapter, and exposes the
	 * ENQUIRY command templates and the adapter, logger and configuration accessors.
	 */
    public SeabApiGetCustAccInfoResult seabCustUserProfile(String[] msgParams, String errCode, String reqId) {
        // Lists accounts for a user id and account type with the AC.04 enquiry, taking the
        // template from getENQ_SEAB_API_AC_04_INFOR. The control flow is inverted compared with
        // the other lookups: the success path sits inside the status check, and most failure
        // branches fall through to the single return at the end.
        SeabApiGetCustAccInfoResult resObj = new SeabApiGetCustAccInfoResult();
        APIError error = resObj.getError();
        resObj.setError(error);
        try {
            String sMessage = EisUtils.formatMessage(getENQ_SEAB_API_AC_04_INFOR(), msgParams);
            if (!StringUtils.isEmpty(tocfName)) {
                sMessage = sMessage.replace("<ofsSource>O.API.EXT</ofsSource>", tocfName);
            }
            String adResponse = t24AdapterExt.processAndDecode(sMessage, reqId);
            Document doc = XMLUtils.stringToDocument(adResponse);
            // A rejected adapter status leads to the else at the bottom, which sets
            // getErrorDetail's text.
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
                    if ((t24Resp.getServiceResponse() != null) &&
                            (t24Resp.getServiceResponse().getOfsStandardEnquiry() != null) &&
                            (t24Resp.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord() != null) &&
                            (t24Resp.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord().size() > 0)) {
                        List<EnquiryRecord> lstEnquiryRecord = t24Resp.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord();
                        EnquiryRecord enqRc = lstEnquiryRecord.get(0);
                        // The error pair is at columns 24 and 25 of the first record, one position
                        // later than in getAccountListNew. The same one-column shift applies from
                        // column 12 on, where interest is read here; account type, for example, is
                        // 20 here and 19 there.
                        String errorID = enqRc.getColumn().get(24);
                        if (!StringUtils.isBlank(errorID)) {
                            String errorDesc = enqRc.getColumn().get(25);
                            error.setCode(errCode);
                            error.setDesc(errorID + "#" + errorDesc);
                            resObj.setError(error);
                            return resObj;
                        }
                        List<T24AccountInfoBean> lstCustAccountInfo = new ArrayList<>();
                        // All records are mapped once the first one has passed the check.
                        for (EnquiryRecord enqRecord : lstEnquiryRecord) {
                            T24AccountInfoBean custInfo = new T24AccountInfoBean();
                            custInfo.setCustomerID(enqRecord.getColumn().get(0));
                            custInfo.setAccount13(enqRecord.getColumn().get(1));
                            custInfo.setAccountID(enqRecord.getColumn().get(2));
                            custInfo.setShortName(enqRecord.getColumn().get(3));
                            custInfo.setShortTitle(enqRecord.getColumn().get(4));
                            custInfo.setAccountType(enqRecord.getColumn().get(20));
                            custInfo.setCurrency(enqRecord.getColumn().get(6));
                            custInfo.setClearedBal(enqRecord.getColumn().get(7));
                            custInfo.setAvailBal(enqRecord.getColumn().get(8));
                            custInfo.setCategory(enqRecord.getColumn().get(9));
                            custInfo.setCustomerType(enqRecord.getColumn().get(10));
                            custInfo.setCompany(enqRecord.getColumn().get(11));
                            custInfo.setInterest(enqRecord.getColumn().get(12));
                            custInfo.setTotalInterest(enqRecord.getColumn().get(13));
                            custInfo.setMaturityDate(enqRecord.getColumn().get(14));
                            custInfo.setProductCode(enqRecord.getColumn().get(17));
                            custInfo.setProductName(enqRecord.getColumn().get(5));
                            custInfo.setCompanyNameVI(enqRecord.getColumn().get(18));
                            custInfo.setCompanyNameGB(enqRecord.getColumn().get(19));
                            custInfo.setFaceValue(enqRecord.getColumn().get(21));
                            custInfo.setOpeningDate(enqRecord.getColumn().get(22));
                            custInfo.setContributionType(enqRecord.getColumn().get(23));
                            lstCustAccountInfo.add(custInfo);
                        }
                        resObj.setLstT24AccountInfoBean(lstCustAccountInfo);
                    } else {
                        error.setCode(errCode);
                        error.setDesc(" Not exist any AccountInfo ");
                        resObj.setError(error);
                    }
                }
            } else {
                error.setCode(errCode);
                error.setDesc(EnqConvert.getErrorDetail(adResponse));
                resObj.setError(error);
            }
        } catch (Exception e) {
            this.logger.error("--->Fail to seabCustUserProfile: {}<---", new String[]{e.getMessage()});
            error.setCode(errCode);
            error.setDesc(e.getMessage());
            resObj.setError(error);
        }
        return resObj;
    }

    public CustLosResult findCustLos(String[] msgParams, String errCode, String reqId) {
        // Looks up a customer by code with the E.CUS.FIND.LOS enquiry and returns one CustLos with
        // the name and segment from columns 0 and 1 of the first record. No error pair is read
        // from the record, so any returned record counts as a match.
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
                        // Records after the first are ignored.
                        EnquiryRecord enqRc = lstEnquiryRecord.get(0);
                        CustLos custLosBean = new CustLos();
                        custLosBean.setCustomerName(enqRc.getColumn().get(0));
                        custLosBean.setSegMent(enqRc.getColumn().get(1));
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

    /**
     * Exposes the logger instance the lookups write to.
     */
    public SeabLogger getLogger() {
        return this.logger;
    }

    /**
     * Builds the same text as the ENQ_SEAB_API_AC_01_INFOR field from its own literal, so editing
     * the field does not change what this getter returns, and the other way round.
     */
    public String getENQ_SEAB_API_AC_01_INFOR() {
        return "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.AC.01.INFOR,CUSTOMER.ID:EQ={2},ACCOUNT.TYPE:EQ={3}]]></command><runMode>ofsml</runMode></T24Req>";
    }

    /**
     * Same text as the ENQ_SEAB_API_AC_02_INFOR field, kept as a separate literal.
     */
    public String getENQ_SEAB_API_AC_02_INFOR() {
        return "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.AC.02.INFOR,ACCOUNT.ID:EQ={2}]]></command><runMode>ofsml</runMode></T24Req>";
    }

    public String getENQ_SEAB_API_AC_03_INFOR() {
        return "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.AC.03.INFOR,ACCOUNT.ID:EQ={2}]]></command><runMode>ofsml</runMode></T24Req>";
    }

    /**
     * Keeps the timeout of 120 of the field it matches.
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
     * Five placeholders, matching the field of the same name.
     */
    public String getENQ_SEAB_API_CALC_AVG_BAL() {
        return "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.CALC.AVG.BAL,ACCOUNT.ID:EQ={2},START.DATE:EQ={3},END.DATE:EQ={4}]]></command><runMode>ofsml</runMode></T24Req>";
    }

    /**
     * The template seabCustUserProfile formats, so a change here changes that request.
     */
    public String getENQ_SEAB_API_AC_04_INFOR() {
        return "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.AC.04.INFOR,USER.ID:EQ={2},ACCOUNT.TYPE:EQ={3}]]></command><runMode>ofsml</runMode></T24Req>";
    }

    public String getENQ_SEAB_API_LIST_CREDIT_CARD() {
        return "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.LIST.CREDIT.CARD,CUSTOMER.ID:EQ={2}]]></command><runMode>ofsml</runMode></T24Req>";
    }

    /**
     * The template findCustLos formats; the ENQ_SEAB_CUST_LOST field holds the same text.
     */
    public String getENQ_SEAB_CUST_LOST() {
        return "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},E.CUS.FIND.LOS,CUSTOMER.CODE:EQ={2}]]></command><runMode>ofsml</runMode></T24Req>";
    }

    /**
     * Returns the injected external client, the one most lookups send through.
     */
    public T24adapterClient getT24AdapterExt() {
        return this.t24AdapterExt;
    }

    public T24adapterClient getT24AdapterInt() {
        return this.t24AdapterInt;
    }

    /**
     * Current ofsSource replacement, which starts equal to O_API_EXT.
     */
    public String getTocfName() {
        return this.tocfName;
    }

    /**
     * Replaces the logger for every later call on this instance.
     */
    public void setLogger(SeabLogger logger) {
        this.logger = logger;
    }

    /**
     * Every later lookup that uses the external client sends through the new one; the Qualifier
     * only decides what Spring injects at startup.
     */
    public void setT24AdapterExt(T24adapterClient t24AdapterExt) {
        this.t24AdapterExt = t24AdapterExt;
    }

    /**
     * From the next call on, the four internal-client methods send through this client.
     */
    public void setT24AdapterInt(T24adapterClient t24AdapterInt) {
        this.t24AdapterInt = t24AdapterInt;
    }
}
