/*
 * Builds T24 enquiry requests from fixed XML templates, sends them through one of two injected
 * adapter clients, and maps the returned enquiry rows onto result beans. Each public method
 * follows the same path. It fills a template with the caller's params and, if tocfName is set,
 * swaps out the source element. It then calls processAndDecode, parses the reply into a DOM and
 * checks the adapter status. Next it pulls the embedded response out of the field named
 * OFS_ONLINE, converts it with EnqConvert and reads positional columns from the enquiry records.
 * Exceptions raised inside these steps are caught and recorded on the result's APIError, together
 * with the caller-supplied error code. tocfName is the only mutable state the methods share, and
 * every method reads it on each call.
 */
package vn.com.melnotro.api.eis.t24enquiryClient;

import java.util.ArrayList;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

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

import vn.com.melnotro.api.eis.t24.beans.EnqSeabApiGetCustAcctResult;
import vn.com.melnotro.api.eis.t24.beans.GetEbankUserInfo;
import vn.com.melnotro.api.eis.t24.beans.GetUserEbankInfor;
import vn.com.melnotro.api.eis.t24.beans.GetUserInfoEbank;
import vn.com.melnotro.api.eis.t24.beans.InitBatchResult;
import vn.com.melnotro.api.eis.t24.beans.SeabEApiChangePassEbankResult;
import vn.com.melnotro.api.eis.t24.beans.SeabEApiGetBankCodeResult;
import vn.com.melnotro.api.eis.t24.beans.SeabEApiGetChkUserEbankResult;
import vn.com.melnotro.api.eis.t24.beans.SeabEApiGetFTDetailResult;
import vn.com.melnotro.api.eis.t24.beans.SeabEApiGetTypeAmtResult;
import vn.com.melnotro.api.eis.t24.beans.SeabEApiLockOrUnLockEbankResult;
import vn.com.melnotro.api.eis.t24.beans.T24CustAcctInfo;
import vn.com.melnotro.api.eis.t24adapter.xml.EnqConvert;
import vn.com.melnotro.api.eis.t24adapter.xml.EnquiryRecord;
import vn.com.melnotro.api.eis.t24adapter.xml.T24AdapterResponse;

/**
 * Spring bean whose Lombok annotations generate getters, setters, toString, equals and hashCode
 * over all fields, including the injected clients and the logger. tocfName has no initializer, so
 * it stays null, and the source override below is skipped, until it is set through the generated
 * setter.
 */
@Component
@Getter
@Setter 
@ToString
@EqualsAndHashCode
public class CommonDirectClient
{
	/**
	 * Shared by all methods. Its error calls pair a {} pattern with one argument built from the
	 * exception message, which some methods prefix with reqId.
	 */
	private SeabLogger logger = SeabLogger.getLogger(CommonDirectClient.class);

	/**
	 * Adapter bean selected by the t24adapterExt qualifier. Every method except
	 * seabEApiGetBanksCodeInt sends its request through this client.
	 */
	@Autowired
	@Qualifier("t24adapterExt")
	T24adapterClient t24AdapterExt;
	
	/**
	 * Adapter bean selected by the t24adapterInt qualifier. Only seabEApiGetBanksCodeInt uses it,
	 * with the same template and parsing as seabEApiGetBanksCode.
	 */
	@Autowired
	@Qualifier("t24adapterInt")
	T24adapterClient t24AdapterInt;
	
	/**
	 * Exact text searched for in each filled request, and every template contains it once. A
	 * non-empty tocfName replaces this whole element, tags included, so tocfName must carry its
	 * own ofsSource tags if the request is to keep that element.
	 */
	final static String O_API_EXT = "<ofsSource>O.API.EXT</ofsSource>";
	
	/**
	 * Optional replacement for O_API_EXT. Null and empty both leave the request unchanged, because
	 * StringUtils.isEmpty is true for both.
	 */
	private String tocfName;


	//mapping Tocf
	private final static String ENQ_SEAB_API_GET_CUST_ACCT_BY_ACC_IDS = "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/><userType>INT</userType></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.GET.CUST.ACCT,ACCOUNT.NUMBER:EQ={2}]]></command><runMode>ofsml</runMode></T24Req>";
	
	/**
	 * Same enquiry as the account-number variant, but filtered on both CUST.ID ({2}) and
	 * ACCOUNT.NUMBER ({3}). params therefore supplies four values, {0} to {3}, and the customer id
	 * must come before the account number because values are matched by position.
	 */
	private final static String ENQ_SEAB_API_GET_CUST_ACCT_BY_ACC_ID_AND_CUST_ID = "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/><userType>INT</userType></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.GET.CUST.ACCT,CUST.ID:EQ={2},ACCOUNT.NUMBER:EQ={3}]]></command><runMode>ofsml</runMode></T24Req>";

	/**
	 * Customer-only filter, with {2} as CUST.ID, so three values in all. All three account
	 * templates name the same ENQ.SEAB.API.GET.CUST.ACCT enquiry, so getCustAccountInfo reads one
	 * column layout whichever template it picks.
	 */
	private final static String ENQ_SEAB_API_GET_CUST_ACCT_BY_CUST_ID = "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/><userType>INT</userType></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.GET.CUST.ACCT,CUST.ID:EQ={2}]]></command><runMode>ofsml</runMode></T24Req>";
	
	/**
	 * Looks up one transfer by FT.ID ({2}) through ENQ.API.FT.DETAIL. seabApiGetFTDetail reads
	 * columns 0 to 26 of each returned row.
	 */
	private final static String ENQ_SEAB_API_GET_FT_DETAIL = "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/><userType>INT</userType></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.API.FT.DETAIL,FT.ID:EQ={2}]]></command><runMode>ofsml</runMode></T24Req>";
	
	/**
	 * Eleven placeholders, {0} to {10}. After the two leading slots come customer, partner,
	 * channel, debit account, transaction type, credit bank, debit amount, debit currency and
	 * credit account. params must follow this order, since each value lands in the filter at its
	 * index.
	 */
	private final static String SEAB_E_API_GET_TYPE_AMT = "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/><userType>INT</userType></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},SEAB.E.API.GET.TYPE.AMT,CUSTOMER.ID:EQ={2},PARTNER.ID:EQ={3},CHANNEL:EQ={4},DEBIT.ACCT.NO:EQ={5},TRANSACTION.TYPE:EQ={6},CREDIT.BANK:EQ={7},DEBIT.AMOUNT:EQ={8},DEBIT.CURRENCY:EQ={9},CREDIT.ACCT.NO:EQ={10}]]></command><runMode>ofsml</runMode></T24Req>";
	
	/**
	 * Same eleven slots and order as SEAB_E_API_GET_TYPE_AMT. It targets the .V2 enquiry, and
	 * slots {8} and {9} are named TXN.AMOUNT and TXN.CCY instead of DEBIT.AMOUNT and
	 * DEBIT.CURRENCY.
	 */
	private final static String SEAB_E_API_GET_TYPE_AMT_V2 = "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/><userType>INT</userType></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},SEAB.E.API.GET.TYPE.AMT.V2,CUSTOMER.ID:EQ={2},PARTNER.ID:EQ={3},CHANNEL:EQ={4},DEBIT.ACCT.NO:EQ={5},TRANSACTION.TYPE:EQ={6},CREDIT.BANK:EQ={7},TXN.AMOUNT:EQ={8},TXN.CCY:EQ={9},CREDIT.ACCT.NO:EQ={10}]]></command><runMode>ofsml</runMode></T24Req>";
	
	/**
	 * Bank lookup filtered on CITAD.ID ({2}). Both seabEApiGetBanksCode and
	 * seabEApiGetBanksCodeInt use it; they differ only in the adapter client they call.
	 */
	private final static String ENQ_SEAB_BANKS_CODE = "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/><userType>INT</userType></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.BANKS.CODE,CITAD.ID:EQ={2}]]></command><runMode>ofsml</runMode></T24Req>";

	/**
	 * Filters on CUSTOMER.ID ({2}). seabEApiGetChkUserEbank reads only the first row of the reply.
	 */
	private final static String ENQ_SEAB_CHK_USER_EBANK = "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/><userType>INT</userType></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.CHK.USER.EBANK,CUSTOMER.ID:EQ={2}]]></command><runMode>ofsml</runMode></T24Req>";

	/**
	 * Filters on EBANK.ID ({2}). seabEApiGetStatusUserEbank reads columns 0 to 3 of the first row.
	 */
	private final static String ENQ_SEAB_STATUS_EBANK_USER = "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/><userType>INT</userType></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.STATUS.EBANK.USER,EBANK.ID:EQ={2}]]></command><runMode>ofsml</runMode></T24Req>";

	/**
	 * Also keyed on EBANK.ID ({2}), but this enquiry returns the full profile that
	 * seabEApiGetUserEbankInfor maps from 35 columns.
	 */
	private final static String ENQ_SEAB_GET_USER_EBANK_INFOR = "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/><userType>INT</userType></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.GET.USER.EBANK.INFOR,EBANK.ID:EQ={2}]]></command><runMode>ofsml</runMode></T24Req>";

	/**
	 * Block request: {2} is USER.NAME and {3} is CHANNEL, four values in all.
	 */
	private final static String SEAB_API_AUTHEN_BLOCK_USER = "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/><userType>INT</userType></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},SEAB.API.AUTHEN.BLOCK.USER,USER.NAME:EQ={2},CHANNEL:EQ={3}]]></command><runMode>ofsml</runMode></T24Req>";
	
	/**
	 * Unblock takes no channel, so params needs only three values, one fewer than the block
	 * template.
	 */
	private final static String SEAB_API_AUTHEN_UNBLOCK_USER = "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/><userType>INT</userType></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},SEAB.API.AUTHEN.UNBLOCK.USER,USER.NAME:EQ={2}]]></command><runMode>ofsml</runMode></T24Req>";
	
	/**
	 * {2} is USER.NAME, {3} is NEW.PASSWORD and {4} is CHANNEL, five values in all. The new
	 * password is placed inside the CDATA command text of the request.
	 */
	private final static String SEAB_API_AUTHEN_CHANGE_PASS = "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/><userType>INT</userType></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},SEAB.API.AUTHEN.CHANGE.PASS,USER.NAME:EQ={2},NEW.PASSWORD:EQ={3},CHANNEL:EQ={4}]]></command><runMode>ofsml</runMode></T24Req>";
	
	/**
	 * Seven values: the two leading slots, then USER.INFOR, USER.TYPE, CHANNEL, CONTEXT and
	 * LOCATION. getCustomerInfo uses it, and the reply carries an XML fragment in its third
	 * column.
	 */
	private final static String O_API_AUTHEN_INFOR_CUSTOMER = "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/><userType>INT</userType></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},SEAB.API.AUTHEN.INFOR.CUSTOMER,USER.INFOR:EQ={2},USER.TYPE:EQ={3},CHANNEL:EQ={4},CONTEXT:EQ={5},LOCATION:EQ={6}]]></command><runMode>ofsml</runMode></T24Req>";
	
	private final static String SEAB_GET_FEE_SEAPAY = "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/><userType>INT</userType></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.GET.FEE.SEAPAY,@ID:EQ={2}]]></command><runMode>ofsml</runMode></T24Req>";
	
	/**
	 * Three leading slots, {0}/{1}/{2}, instead of two, so the filters start at {3}. They are
	 * CUSTOMER.ID, CHANNEL, TXN.AMOUNT.IN, TXN.AMOUNT.OUT, TXN.CCY, NUMBER.TXN.IN and
	 * NUMBER.TXN.OUT, ten values in all.
	 */
	private final static String SEAB_E_API_SERIES_GETFEE = "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/><userType>INT</userType></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1}/{2},SEAB.E.API.SERIES.GETFEE,CUSTOMER.ID:EQ={3},CHANNEL:EQ={4},TXN.AMOUNT.IN:EQ={5},TXN.AMOUNT.OUT:EQ={6},TXN.CCY:EQ={7},NUMBER.TXN.IN:EQ={8},NUMBER.TXN.OUT:EQ={9}]]></command><runMode>ofsml</runMode></T24Req>";
	
	/**
	 * Also three leading slots. The filters run from {3} CCY to {12} PAYER.END.DATE, thirteen
	 * values in all, matched to the promotion enquiry by position.
	 */
	private final static String GET_PROMOTION_SEAPAY = "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/><userType>INT</userType></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1}/{2},ENQ.SEAB.GET.PROMOTION.SEAPAY,CCY:EQ={3},COMM.TYPE.IN:EQ={4},COMM.TYPE.OUT:EQ={5},COMM.AMT.IN:EQ={6},COMM.AMT.OUT:EQ={7},PROMOTION.ID:EQ={8},NUMBER.TRANS.INT:EQ={9},NUMBER.TRANS.OUT:EQ={10},PAYER.START.DATE:EQ={11},PAYER.END.DATE:EQ={12}]]></command><runMode>ofsml</runMode></T24Req>";
	
	/**
	 * getAccBy picks the template by case-sensitive match: ACC_IDS needs three params,
	 * CUST_ID_AND_ACC_ID four, and CUST_ID three. The method returns one T24CustAcctInfo per row.
	 * If any row carries an error id or a CLOSED status, it returns that error instead and sets no
	 * list.
	 */
	public EnqSeabApiGetCustAcctResult getCustAccountInfo(String getAccBy,String[] params, String errorApiCode, String reqId) {
		EnqSeabApiGetCustAcctResult result = new EnqSeabApiGetCustAcctResult();
		// Failure paths write the code and description onto this same APIError object and set it
		// back on the result. Success paths leave it as the result created it.
		APIError apiError = result.getError();
		result.setError(apiError);
		
		try {
			//format input to t24AdapterXml
			String t24AdapterXml = "";
			if ("ACC_IDS".equals(getAccBy))
			{
				t24AdapterXml = EisUtils.formatMessage(ENQ_SEAB_API_GET_CUST_ACCT_BY_ACC_IDS, params);
			}
			else if ("CUST_ID_AND_ACC_ID".equals(getAccBy))
			{
				t24AdapterXml = EisUtils.formatMessage(ENQ_SEAB_API_GET_CUST_ACCT_BY_ACC_ID_AND_CUST_ID, params);							
			}
			else if ("CUST_ID".equals(getAccBy))
			{
				t24AdapterXml = EisUtils.formatMessage(ENQ_SEAB_API_GET_CUST_ACCT_BY_CUST_ID, params);
			}
			
			// Applied to the finished request after the placeholders are filled. The search
			// therefore runs on the text that will actually be sent.
			if (!StringUtils.isEmpty(tocfName)) {
				t24AdapterXml = t24AdapterXml.replace(O_API_EXT, tocfName);
			}
			
			// The reply string is parsed as XML next. Any exception from the call, the parse or
			// the later steps ends in the catch block at the bottom of the method.
			String t24AdapterResponse = t24AdapterExt.processAndDecode(t24AdapterXml,reqId);
			Document document = XMLUtils.stringToDocument(t24AdapterResponse);
			// kiem tra ket qua tra ve cua T24Ext
			if (!EnqConvert.checkAdapterStatus(document)) {
				// Adapter-level failure. The description comes from EnqConvert.getErrorDetail
				// applied to the raw reply string, not to the parsed document.
				apiError.setCode(errorApiCode);
				apiError.setDesc(EnqConvert.getErrorDetail(t24AdapterResponse));
				result.setError(apiError);
				return result;
			}

			//khoi tao du lieu
			String t24XmlResponse = null;
			T24AdapterResponse t24Response = null;
			
			// The adapter wraps the core reply: the enquiry XML sits as text inside a field
			// element whose name attribute is OFS_ONLINE. Elements are scanned in document order
			// and the first match wins. If none matches, t24XmlResponse stays null and is still
			// handed to fromXml.
			NodeList nodeList = document.getElementsByTagName("field");
			if (nodeList != null && nodeList.getLength() > 0) {
				for (int i = 0; i < nodeList.getLength(); i++) {
					Node node = nodeList.item(i);
					// field elements are DOM elements, so getAttributes is non-null. An element
					// without a name attribute yields null and is skipped.
					Attr attr = (Attr) node.getAttributes().getNamedItem("name");
					if (attr != null) {
						String attribute = attr.getValue();
						if ("OFS_ONLINE".equals(attribute)) {
							
							// getTextContent returns the unescaped text, including any CDATA
							// content, so the embedded enquiry reply comes back as plain XML text
							// for fromXml.
							t24XmlResponse = node.getTextContent();
							
							break;
						}
					}
				}
			}
			t24Response = (T24AdapterResponse)EnqConvert.fromXml(t24XmlResponse);
			
			// The raw extracted text is appended to the description, so the caller can see what
			// failed to convert. If no OFS_ONLINE field was found, that text reads null.
			if(t24Response == null)
			{
				apiError.setCode(errorApiCode);
				apiError.setDesc(" T24Response Response is null#" + t24XmlResponse);
				result.setError(apiError);
				return result;
			}
											
			//kiem tra so du lieu tra ve tu T24
			if (t24Response.getServiceResponse() != null
					&& t24Response.getServiceResponse().getOfsStandardEnquiry() != null
					&& t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord() != null
					&& t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord().size() > 0) {
				
				//convert du lieu tra ve tu T24
				List<EnquiryRecord> lstEnquiryRecord = t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord();
				
				// Built locally and attached only after every row passes both checks. A failure on
				// the third row, for example, returns with no partial list.
				List<T24CustAcctInfo> lstT24CustAcctInfo = new ArrayList<T24CustAcctInfo>();
				
				for (EnquiryRecord enqRecord : lstEnquiryRecord) {
					
					// Column layout: 0 customer id, 1 account id, 2 title, 3 category, 4 currency,
					// 5 available balance, 6 alternate account, 7 company code, 8 open day, 9
					// record status, 10 error id, 11 error text. A row too short for the column
					// read here makes get throw, and the catch block reports it.
					String errorID = enqRecord.getColumn().get(10);
					// kiem tra xem co tra ve ma loi khong???
					if (!StringUtils.isBlank(errorID)) {
						String errorDesc = enqRecord.getColumn().get(11) ;
						apiError.setCode(errorApiCode);
						apiError.setDesc(errorID +"#" + errorDesc);
						result.setError(apiError);
						return result;
					}
					// Lay mo ta loi trong truong hop thong tin tai khoan bi 'close'
					String recordStatus = enqRecord.getColumn().get(9) ;
					// Only the exact text CLOSED stops processing. If column 6 holds 0123, the
					// description becomes "Account 0123 was closed!!!".
					if(!StringUtils.isBlank(recordStatus) && "CLOSED".equals(recordStatus))
					{
						apiError.setCode(errorApiCode);
						String accountAlt = enqRecord.getColumn().get(6) ;
						apiError.setDesc("Account "+accountAlt+" was closed!!!");
						result.setError(apiError);
						return result;
					}
		
					// A fresh bean for each row. All fields are copied as strings exactly as the
					// enquiry returned them, with no parsing of the balance or date.
					T24CustAcctInfo t24CustAccount = new T24CustAcctInfo();
					t24CustAccount.setCustId(enqRecord.getColumn().get(0));
					t24CustAccount.setAccountId(enqRecord.getColumn().get(1));
					t24CustAccount.setAccountTitle(enqRecord.getColumn().get(2));
					t24CustAccount.setCategory(enqRecord.getColumn().get(3));
					t24CustAccount.setCcy(enqRecord.getColumn().get(4));
					t24CustAccount.setAvaiableBalance(enqRecord.getColumn().get(5));
					t24CustAccount.setAltAcct(enqRecord.getColumn().get(6));
					t24CustAccount.setCoCode(enqRecord.getColumn().get(7));
					t24CustAccount.setOpenDay(enqRecord.getColumn().get(8));
					t24CustAccount.setRecordStatus(recordStatus);
					
					lstT24CustAcctInfo.add(t24CustAccount);
				}

				// The list keeps the row order of the enquiry reply.
				result.setCusInfoList(lstT24CustAcctInfo);
				
				return result;
			} else {
				// Reached when the service response, its enquiry or its record list is missing, or
				// when the list is empty. Zero rows are reported as an error rather than an empty
				// list.
				apiError.setCode(errorApiCode);
				apiError.setDesc(" Not exist any Account ");
				result.setError(apiError);
				return result;
			}
			
		}catch(Exception e)
		{
			// Only the exception message reaches the caller, so an exception with a null message
			// leaves the description null.
			logger.error("--->Fail to getCustAccountInfo: {}<---", e.getMessage());
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.getMessage());
			result.setError(apiError);
		}
		
		// Only reached after the catch block, because every path inside try returns on its own.
		return result;
	}
	
	/**
	 * Fetches one FT record through the external adapter and copies columns 0 to 24 onto the
	 * result itself rather than into a list. Columns 25 and 26 carry the error id and text.
	 */
	public SeabEApiGetFTDetailResult seabApiGetFTDetail(String[] params, String errorApiCode,String reqId) {
		SeabEApiGetFTDetailResult result = new SeabEApiGetFTDetailResult();
		APIError apiError = result.getError();
		result.setError(apiError);
		
		try {
			//format input to t24AdapterXml
			String t24AdapterXml = EisUtils.formatMessage(ENQ_SEAB_API_GET_FT_DETAIL, params);
		
			if (!StringUtils.isEmpty(tocfName)) {
				t24AdapterXml = t24AdapterXml.replace(O_API_EXT, tocfName);
			}
			
			String t24AdapterResponse = t24AdapterExt.processAndDecode(t24AdapterXml,reqId);
			Document document = XMLUtils.stringToDocument(t24AdapterResponse);
			// kiem tra ket qua tra ve cua T24Ext
			if (!EnqConvert.checkAdapterStatus(document)) {
				apiError.setCode(errorApiCode);
				apiError.setDesc(EnqConvert.getErrorDetail(t24AdapterResponse));
				result.setError(apiError);
				return result;
			}

			//khoi tao du lieu
			String t24XmlResponse = null;
			T24AdapterResponse t24Response = null;
			
			// Same OFS_ONLINE extraction as getCustAccountInfo. The first matching field supplies
			// the embedded reply, and a missing field leaves null for fromXml.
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
			t24Response = (T24AdapterResponse)EnqConvert.fromXml(t24XmlResponse);
			
			if(t24Response == null)
			{
				apiError.setCode(errorApiCode);
				apiError.setDesc(" T24Response Response is null#" + t24XmlResponse);
				result.setError(apiError);
				return result;
			}
											
			//kiem tra so du lieu tra ve tu T24
			if (t24Response.getServiceResponse() != null
					&& t24Response.getServiceResponse().getOfsStandardEnquiry() != null
					&& t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord() != null
					&& t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord().size() > 0) {
				
				//convert du lieu tra ve tu T24
				List<EnquiryRecord> lstEnquiryRecord = t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord();

				// Each row overwrites the same result fields, so with several rows the last one
				// wins. An error id on any row returns at once, with fields from earlier rows
				// already set on the result.
				for (EnquiryRecord enqRecord : lstEnquiryRecord) {
					
					// Reading column 25 needs at least 26 entries on every row, and 27 when an
					// error text must also be read.
					String errorID = enqRecord.getColumn().get(25);
					// kiem tra xem co tra ve ma loi khong???
					if (!StringUtils.isBlank(errorID)) {
						String errorDesc = enqRecord.getColumn().get(26) ;
						apiError.setCode(errorApiCode);
						apiError.setDesc(errorID +"#" + errorDesc);
						result.setError(apiError);
						return result;
					}
					
					// Data columns map one-to-one, in order, onto the setters below, from FT id at
					// 0 to token key at 24.
					result.setFtID(enqRecord.getColumn().get(0));
					result.setTransactionType(enqRecord.getColumn().get(1));
					result.setDebitAccount(enqRecord.getColumn().get(2));
					result.setDebitAmount(enqRecord.getColumn().get(3));
					result.setDebitCcy(enqRecord.getColumn().get(4));
					result.setCreditAccount(enqRecord.getColumn().get(5));
					result.setCreditCcy(enqRecord.getColumn().get(6));
					result.setCommissionCode(enqRecord.getColumn().get(7));
					result.setCommissionType(enqRecord.getColumn().get(8));
					result.setCommissionAmt(enqRecord.getColumn().get(9));
					result.setOrderingCust(enqRecord.getColumn().get(10));
					result.setBenAccNo(enqRecord.getColumn().get(11));
					result.setFtBenAccNo(enqRecord.getColumn().get(12));
					result.setSeaBenCus(enqRecord.getColumn().get(13));
					result.setBcBankSortCode(enqRecord.getColumn().get(14));
					result.setBankCodeId(enqRecord.getColumn().get(15));
					result.setReceivedAddr(enqRecord.getColumn().get(16));
					result.setReceivingAddr(enqRecord.getColumn().get(17));
					result.setProvince(enqRecord.getColumn().get(18));
					result.setBranchId(enqRecord.getColumn().get(19));
					result.setUsernameSeanet(enqRecord.getColumn().get(20));
					result.setCreditCompany(enqRecord.getColumn().get(21));
					result.setDebitCompany(enqRecord.getColumn().get(22));
					result.setSeaPayDetail(enqRecord.getColumn().get(23));
					result.setSeaTokenKey(enqRecord.getColumn().get(24));
				}
				return result;
			} else {
				apiError.setCode(errorApiCode);
				// Zero rows for the requested FT id end here with a fixed description.
				apiError.setDesc(" Not exist any FT ");
				result.setError(apiError);
				return result;
			}
			
		}catch(Exception e)
		{
			// The logged label names this method, so log entries can be traced back to the FT
			// lookup.
			logger.error("--->Fail to seabApiGetFTDetail: {}<---", e.getMessage());
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.getMessage());
			result.setError(apiError);
		}
		
		return result;
	}
	
	/**
	 * Asks the TYPE.AMT enquiry for the charge on a transfer. Columns 0 to 5 are charge type,
	 * amount, code, method, and the debit and credit commission codes; columns 6 and 7 hold the
	 * error id and text. The result holds one set of these fields, filled from the last row
	 * processed.
	 */
	public SeabEApiGetTypeAmtResult seabEApiGetChargeAmt(String[] params, String errorApiCode,String reqId) {
		SeabEApiGetTypeAmtResult result = new SeabEApiGetTypeAmtResult();
		APIError apiError = result.getError();
		result.setError(apiError);
		
		try {
			//format input to t24AdapterXml
			String t24AdapterXml = EisUtils.formatMessage(SEAB_E_API_GET_TYPE_AMT, params);
		
			if (!StringUtils.isEmpty(tocfName)) {
				t24AdapterXml = t24AdapterXml.replace(O_API_EXT, tocfName);
			}
			
			String t24AdapterResponse = t24AdapterExt.processAndDecode(t24AdapterXml,reqId);
			Document document = XMLUtils.stringToDocument(t24AdapterResponse);
			// kiem tra ket qua tra ve cua T24Ext
			if (!EnqConvert.checkAdapterStatus(document)) {
				apiError.setCode(errorApiCode);
				apiError.setDesc(EnqConvert.getErrorDetail(t24AdapterResponse));
				result.setError(apiError);
				return result;
			}

			//khoi tao du lieu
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
			t24Response = (T24AdapterResponse)EnqConvert.fromXml(t24XmlResponse);
			
			if(t24Response == null)
			{
				apiError.setCode(errorApiCode);
				apiError.setDesc(" T24Response Response is null#" + t24XmlResponse);
				result.setError(apiError);
				return result;
			}
											
			//kiem tra so du lieu tra ve tu T24
			if (t24Response.getServiceResponse() != null
					&& t24Response.getServiceResponse().getOfsStandardEnquiry() != null
					&& t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord() != null
					&& t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord().size() > 0) {
				
				//convert du lieu tra ve tu T24
				List<EnquiryRecord> lstEnquiryRecord = t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord();

				for (EnquiryRecord enqRecord : lstEnquiryRecord) {
					
					// Column 6 decides the branch: blank means a normal charge row, [FEE009] means
					// a zero charge, and anything else is an error.
					String errorID = enqRecord.getColumn().get(6);
					// kiem tra xem co tra ve ma loi khong???
					if (!StringUtils.isBlank(errorID)) {
						//TODO neu la [FEE009] tra ve CHARGE.AMT = 0
						if (errorID.equals("[FEE009]")) {
							// [FEE009] is the one error id treated as a valid outcome. The charge
							// fields are kept, the amount is forced to "0" whatever column 1
							// holds, the error id and text are copied onto the result, and
							// apiError stays untouched.
							result.setChargeType(enqRecord.getColumn().get(0));
							result.setChargeAmt("0");
							result.setChargeCode(enqRecord.getColumn().get(2));
							result.setChargeMethod(enqRecord.getColumn().get(3));
							result.setComDebitCode(enqRecord.getColumn().get(4));
							result.setComCreditCode(enqRecord.getColumn().get(5));
							result.setErrorId(enqRecord.getColumn().get(6));		
							result.setErrorDetail(enqRecord.getColumn().get(7));
							// continue skips the normal mapping below, so setErrorId(null) does
							// not erase the [FEE009] id just stored.
							continue;
						}
						
						// Any other non-blank id stops at this row. For example, id [X1] with text
						// abc gives the description "[X1]#abc".
						String errorDesc = enqRecord.getColumn().get(7) ;
						apiError.setCode(errorApiCode);
						apiError.setDesc(errorID +"#" + errorDesc);
						result.setError(apiError);
						return result;
					}
					
					result.setChargeType(enqRecord.getColumn().get(0));
					result.setChargeAmt(enqRecord.getColumn().get(1));
					result.setChargeCode(enqRecord.getColumn().get(2));
					result.setChargeMethod(enqRecord.getColumn().get(3));
					result.setComDebitCode(enqRecord.getColumn().get(4));
					result.setComCreditCode(enqRecord.getColumn().get(5));
					// Clears an error id stored by an earlier [FEE009] row, so a later normal row
					// replaces it.
					result.setErrorId(null);
				}
				return result;
			} else {
				apiError.setCode(errorApiCode);
				// Zero rows are reported as an error, not as a zero charge.
				apiError.setDesc(" Not exist any ChargeInfo ");
				result.setError(apiError);
				return result;
			}
			
		}catch(Exception e)
		{
			// Failures are logged under this method's name with the exception message only,
			// without reqId.
			logger.error("--->Fail to seabEApiGetChargeAmt: {}<---", e.getMessage());
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.getMessage());
			result.setError(apiError);
		}
		
		return result;
	}
	
	/**
	 * Same flow and column layout as seabEApiGetChargeAmt, including the [FEE009] handling. It
	 * sends the .V2 template, whose amount and currency slots are TXN.AMOUNT and TXN.CCY.
	 */
	public SeabEApiGetTypeAmtResult seabEApiGetChargeAmtV2(String[] params, String errorApiCode,String reqId) {
		SeabEApiGetTypeAmtResult result = new SeabEApiGetTypeAmtResult();
		APIError apiError = result.getError();
		result.setError(apiError);
		
		try {
			//format input to t24AdapterXml
			String t24AdapterXml = EisUtils.formatMessage(SEAB_E_API_GET_TYPE_AMT_V2, params);
		
			if (!StringUtils.isEmpty(tocfName)) {
				t24AdapterXml = t24AdapterXml.replace(O_API_EXT, tocfName);
			}
			
			// Goes through the external adapter, like the first charge variant.
			String t24AdapterResponse = t24AdapterExt.processAndDecode(t24AdapterXml,reqId);
			Document document = XMLUtils.stringToDocument(t24AdapterResponse);
			// kiem tra ket qua tra ve cua T24Ext
			if (!EnqConvert.checkAdapterStatus(document)) {
				apiError.setCode(errorApiCode);
				apiError.setDesc(EnqConvert.getErrorDetail(t24AdapterResponse));
				result.setError(apiError);
				return result;
			}

			//khoi tao du lieu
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
			t24Response = (T24AdapterResponse)EnqConvert.fromXml(t24XmlResponse);
			
			if(t24Response == null)
			{
				apiError.setCode(errorApiCode);
				apiError.setDesc(" T24Response Response is null#" + t24XmlResponse);
				result.setError(apiError);
				return result;
			}
											
			//kiem tra so du lieu tra ve tu T24
			if (t24Response.getServiceResponse() != null
					&& t24Response.getServiceResponse().getOfsStandardEnquiry() != null
					&& t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord() != null
					&& t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord().size() > 0) {
				
				//convert du lieu tra ve tu T24
				List<EnquiryRecord> lstEnquiryRecord = t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord();

				// Rows are processed in order, and each normal or [FEE009] row replaces the fields
				// of the one before it.
				for (EnquiryRecord enqRecord : lstEnquiryRecord) {
					
					String errorID = enqRecord.getColumn().get(6);
					// kiem tra xem co tra ve ma loi khong???
					if (!StringUtils.isBlank(errorID)) {
						//TODO neu la [FEE009] tra ve CHARGE.AMT = 0
						if (errorID.equals("[FEE009]")) {
							result.setChargeType(enqRecord.getColumn().get(0));
							// Zero is written as the string "0", matching the text form of every
							// other field copied from the row.
							result.setChargeAmt("0");
							result.setChargeCode(enqRecord.getColumn().get(2));
							result.setChargeMethod(enqRecord.getColumn().get(3));
							result.setComDebitCode(enqRecord.getColumn().get(4));
							result.setComCreditCode(enqRecord.getColumn().get(5));
							result.setErrorId(enqRecord.getColumn().get(6));		
							result.setErrorDetail(enqRecord.getColumn().get(7));
							continue;
						}
						
						String errorDesc = enqRecord.getColumn().get(7) ;
						apiError.setCode(errorApiCode);
						apiError.setDesc(errorID +"#" + errorDesc);
						result.setError(apiError);
						// An error row other than [FEE009] returns at once, and any rows after it
						// are not read.
						return result;
					}
					
					result.setChargeType(enqRecord.getColumn().get(0));
					result.setChargeAmt(enqRecord.getColumn().get(1));
					result.setChargeCode(enqRecord.getColumn().get(2));
					result.setChargeMethod(enqRecord.getColumn().get(3));
					result.setComDebitCode(enqRecord.getColumn().get(4));
					result.setComCreditCode(enqRecord.getColumn().get(5));
					result.setErrorId(null);
				}
				return result;
			} else {
				apiError.setCode(errorApiCode);
				apiError.setDesc(" Not exist any ChargeInfo ");
				result.setError(apiError);
				return result;
			}
			
		}catch(Exception e)
		{
			// Logged under the V2 name so failures of the two charge variants can be told apart.
			logger.error("--->Fail to seabEApiGetChargeAmtV2: {}<---", e.getMessage());
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.getMessage());
			result.setError(apiError);
		}
		
		return result;
	}
	
	/**
	 * Resolves a CITAD.ID to the bank id, code and name in columns 0 to 2; columns 3 and 4 hold
	 * the error id and text. With several rows, the last row's values remain.
	 */
	public SeabEApiGetBankCodeResult seabEApiGetBanksCode(String[] params, String errorApiCode,String reqId) {
		SeabEApiGetBankCodeResult result = new SeabEApiGetBankCodeResult();
		APIError apiError = result.getError();
		result.setError(apiError);
		
		try {
			//format input to t24AdapterXml
			String t24AdapterXml = EisUtils.formatMessage(ENQ_SEAB_BANKS_CODE, params);
			
			if (!StringUtils.isEmpty(tocfName)) {
				t24AdapterXml = t24AdapterXml.replace(O_API_EXT, tocfName);
			}
			
			// External adapter. The only difference in seabEApiGetBanksCodeInt is the client used
			// at this step.
			String t24AdapterResponse = t24AdapterExt.processAndDecode(t24AdapterXml,reqId);
			Document document = XMLUtils.stringToDocument(t24AdapterResponse);
			// kiem tra ket qua tra ve cua T24Ext
			if (!EnqConvert.checkAdapterStatus(document)) {
				apiError.setCode(errorApiCode);
				apiError.setDesc(EnqConvert.getErrorDetail(t24AdapterResponse));
				result.setError(apiError);
				return result;
			}

			//khoi tao du lieu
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
			t24Response = (T24AdapterResponse)EnqConvert.fromXml(t24XmlResponse);
			
			if(t24Response == null)
			{
				apiError.setCode(errorApiCode);
				apiError.setDesc(" T24Response Response is null#" + t24XmlResponse);
				result.setError(apiError);
				return result;
			}
											
			//kiem tra so du lieu tra ve tu T24
			if (t24Response.getServiceResponse() != null
					&& t24Response.getServiceResponse().getOfsStandardEnquiry() != null
					&& t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord() != null
					&& t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord().size() > 0) {
				
				//convert du lieu tra ve tu T24
				List<EnquiryRecord> lstEnquiryRecord = t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord();

				for (EnquiryRecord enqRecord : lstEnquiryRecord) {
					
					// Checked before the data columns are read. A row with an error id returns
					// before any of its bank fields are copied.
					String errorID = enqRecord.getColumn().get(3);
					// kiem tra xem co tra ve ma loi khong???
					if (!StringUtils.isBlank(errorID)) {
						String errorDesc = enqRecord.getColumn().get(4) ;
						apiError.setCode(errorApiCode);
						apiError.setDesc(errorID +"#" + errorDesc);
						result.setError(apiError);
						return result;
					}
					
					result.setBankId(enqRecord.getColumn().get(0));
					result.setBankCode(enqRecord.getColumn().get(1));
					result.setBankName(enqRecord.getColumn().get(2));
				}
				
				return result;
			} else {
				apiError.setCode(errorApiCode);
				// Zero rows are reported with the fixed BankInfo description.
				apiError.setDesc(" Not exist any BankInfo ");
				result.setError(apiError);
				return result;
			}
			
		}catch(Exception e)
		{
			logger.error("--->Fail to seabEApiGetBanksCode: {}<---", e.getMessage());
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.getMessage());
			result.setError(apiError);
		}
		
		return result;
	}
	
	/**
	 * Identical to seabEApiGetBanksCode except that the request goes through t24AdapterInt. The
	 * tocfName override is applied the same way.
	 */
	public SeabEApiGetBankCodeResult seabEApiGetBanksCodeInt(String[] params, String errorApiCode,String reqId) {
		SeabEApiGetBankCodeResult result = new SeabEApiGetBankCodeResult();
		APIError apiError = result.getError();
		result.setError(apiError);
		
		try {
			//format input to t24AdapterXml
			String t24AdapterXml = EisUtils.formatMessage(ENQ_SEAB_BANKS_CODE, params);
			
			if (!StringUtils.isEmpty(tocfName)) {
				t24AdapterXml = t24AdapterXml.replace(O_API_EXT, tocfName);
			}
			
			// The only call in this class made on the internal adapter client.
			String t24AdapterResponse = t24AdapterInt.processAndDecode(t24AdapterXml,reqId);
			Document document = XMLUtils.stringToDocument(t24AdapterResponse);
			// kiem tra ket qua tra ve cua T24Int
			if (!EnqConvert.checkAdapterStatus(document)) {
				apiError.setCode(errorApiCode);
				apiError.setDesc(EnqConvert.getErrorDetail(t24AdapterResponse));
				result.setError(apiError);
				return result;
			}

			//khoi tao du lieu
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
			t24Response = (T24AdapterResponse)EnqConvert.fromXml(t24XmlResponse);
			
			if(t24Response == null)
			{
				apiError.setCode(errorApiCode);
				apiError.setDesc(" T24Response Response is null#" + t24XmlResponse);
				result.setError(apiError);
				return result;
			}
											
			//kiem tra so du lieu tra ve tu T24
			if (t24Response.getServiceResponse() != null
					&& t24Response.getServiceResponse().getOfsStandardEnquiry() != null
					&& t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord() != null
					&& t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord().size() > 0) {
				
				//convert du lieu tra ve tu T24
				List<EnquiryRecord> lstEnquiryRecord = t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord();

				// Same column layout as the external variant: data in 0 to 2, error id and text in
				// 3 and 4.
				for (EnquiryRecord enqRecord : lstEnquiryRecord) {
					
					String errorID = enqRecord.getColumn().get(3);
					// kiem tra xem co tra ve ma loi khong???
					if (!StringUtils.isBlank(errorID)) {
						String errorDesc = enqRecord.getColumn().get(4) ;
						apiError.setCode(errorApiCode);
						apiError.setDesc(errorID +"#" + errorDesc);
						result.setError(apiError);
						return result;
					}
					
					result.setBankId(enqRecord.getColumn().get(0));
					result.setBankCode(enqRecord.getColumn().get(1));
					result.setBankName(enqRecord.getColumn().get(2));
				}
				
				return result;
			} else {
				apiError.setCode(errorApiCode);
				apiError.setDesc(" Not exist any BankInfo ");
				result.setError(apiError);
				return result;
			}
			
		}catch(Exception e)
		{
			logger.error("--->Fail to seabEApiGetBanksCode: {}<---", e.getMessage());
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.getMessage());
			result.setError(apiError);
		}
		
		return result;
	}
	
	/**
	 * Checks a customer's e-banking user by CUSTOMER.ID and copies only the first row. Unlike the
	 * fee and bank methods, a non-blank error id is not treated as a failure. Columns 0 and 1 are
	 * passed through as errId and errDetail for the caller to judge.
	 */
	public SeabEApiGetChkUserEbankResult seabEApiGetChkUserEbank(String[] params, String errorApiCode,String reqId) {
		SeabEApiGetChkUserEbankResult result = new SeabEApiGetChkUserEbankResult();
		APIError apiError = result.getError();
		result.setError(apiError);
		
		try {
			//format input to t24AdapterXml
			String t24AdapterXml = EisUtils.formatMessage(ENQ_SEAB_CHK_USER_EBANK, params);
			
			if (!StringUtils.isEmpty(tocfName)) {
				t24AdapterXml = t24AdapterXml.replace(O_API_EXT, tocfName);
			}
			
			String t24AdapterResponse = t24AdapterExt.processAndDecode(t24AdapterXml,reqId);
			// The full adapter reply is logged at info level with reqId before parsing, so a reply
			// that fails to parse is still recorded.
			logger.info(reqId + "#" + t24AdapterResponse);
			Document document = XMLUtils.stringToDocument(t24AdapterResponse);
			// kiem tra ket qua tra ve cua T24Ext
			if (!EnqConvert.checkAdapterStatus(document)) {
				apiError.setCode(errorApiCode);
				apiError.setDesc(EnqConvert.getErrorDetail(t24AdapterResponse));
				result.setError(apiError);
				return result;
			}

			//khoi tao du lieu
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
			t24Response = (T24AdapterResponse)EnqConvert.fromXml(t24XmlResponse);
			
			if(t24Response == null)
			{
				apiError.setCode(errorApiCode);
				apiError.setDesc(" T24Response Response is null#" + t24XmlResponse);
				result.setError(apiError);
				return result;
			}
											
			//kiem tra so du lieu tra ve tu T24
			if (t24Response.getServiceResponse() != null
					&& t24Response.getServiceResponse().getOfsStandardEnquiry() != null
					&& t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord() != null
					&& t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord().size() > 0) {
				
				//convert du lieu tra ve tu T24
				List<EnquiryRecord> lstEnquiryRecord = t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord();

				// Rows after the first are ignored.
				EnquiryRecord enqRecord = lstEnquiryRecord.get(0);
		
				// Column layout: 0 error id, 1 error text, 2 customer id, 3 customer type, 4
				// e-banking user.
				String errorID = enqRecord.getColumn().get(0);
				
				//TODO set gia tri
				result.setErrId(errorID);
				result.setErrDetail(enqRecord.getColumn().get(1));
				result.setCustomerId(enqRecord.getColumn().get(2));
				result.setCustomerType(enqRecord.getColumn().get(3));
				result.setUserEbank(enqRecord.getColumn().get(4));

				return result;
			} else {
				apiError.setCode(errorApiCode);
				// Only an empty or missing record list sets apiError on this path; error ids from
				// the enquiry do not.
				apiError.setDesc(" Not exist any CustomerInfo ");
				result.setError(apiError);
				return result;
			}
			
		}catch(Exception e)
		{
			logger.error("--->Fail to seabEApiGetChkUserEbank: {}<---", e.getMessage());
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.getMessage());
			result.setError(apiError);
		}
		
		return result;
	}
	
	/**
	 * Reads the status of an e-banking id from the first row: 0 error id, 1 error text, 2 ebank
	 * id, 3 user status. All are copied as they are, with no error check. When no rows come back,
	 * the error uses the CustomerInfo description.
	 */
	public GetEbankUserInfo seabEApiGetStatusUserEbank(String[] params, String errorApiCode,String reqId) {
		GetEbankUserInfo result = new GetEbankUserInfo();
		APIError apiError = result.getError();
		result.setError(apiError);
		
		try {
			//format input to t24AdapterXml
			String t24AdapterXml = EisUtils.formatMessage(ENQ_SEAB_STATUS_EBANK_USER, params);
			
			if (!StringUtils.isEmpty(tocfName)) {
				t24AdapterXml = t24AdapterXml.replace(O_API_EXT, tocfName);
			}
			
			String t24AdapterResponse = t24AdapterExt.processAndDecode(t24AdapterXml,reqId);
			// Same info-level reply logging as seabEApiGetChkUserEbank, tagged with reqId.
			logger.info(reqId + "#" + t24AdapterResponse);
			Document document = XMLUtils.stringToDocument(t24AdapterResponse);
			// kiem tra ket qua tra ve cua T24Ext
			if (!EnqConvert.checkAdapterStatus(document)) {
				apiError.setCode(errorApiCode);
				apiError.setDesc(EnqConvert.getErrorDetail(t24AdapterResponse));
				result.setError(apiError);
				return result;
			}

			//khoi tao du lieu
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
			t24Response = (T24AdapterResponse)EnqConvert.fromXml(t24XmlResponse);
			
			if(t24Response == null)
			{
				apiError.setCode(errorApiCode);
				apiError.setDesc(" T24Response Response is null#" + t24XmlResponse);
				result.setError(apiError);
				return result;
			}
											
			//kiem tra so du lieu tra ve tu T24
			if (t24Response.getServiceResponse() != null
					&& t24Response.getServiceResponse().getOfsStandardEnquiry() != null
					&& t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord() != null
					&& t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord().size() > 0) {
				
				//convert du lieu tra ve tu T24
				List<EnquiryRecord> lstEnquiryRecord = t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord();

				// Only the first row is read; further rows are ignored.
				EnquiryRecord enqRecord = lstEnquiryRecord.get(0);
		
				String errorID = enqRecord.getColumn().get(0);
				
				//TODO set gia tri
				result.setErrId(errorID);
				result.setErrDetail(enqRecord.getColumn().get(1));
				result.setEbankId(enqRecord.getColumn().get(2));
				result.setUserStatus(enqRecord.getColumn().get(3));

				return result;
			} else {
				apiError.setCode(errorApiCode);
				apiError.setDesc(" Not exist any CustomerInfo ");
				result.setError(apiError);
				return result;
			}
			
		}catch(Exception e)
		{
			logger.error("--->Fail to seabEApiGetStatusUserEbank: {}<---", e.getMessage());
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.getMessage());
			result.setError(apiError);
		}
		
		return result;
	}
	
	/**
	 * Fetches the full profile of an e-banking id from the first row. Unlike the two methods
	 * above, a non-blank error id in column 0 becomes an APIError. An empty record list returns
	 * the result with no error code set at all.
	 */
	public GetUserEbankInfor seabEApiGetUserEbankInfor(String[] params, String errorApiCode,String reqId) {
		GetUserEbankInfor result = new GetUserEbankInfor();
		APIError apiError = result.getError();
		result.setError(apiError);
		
		try {
			//format input to t24AdapterXml
			String t24AdapterXml = EisUtils.formatMessage(ENQ_SEAB_GET_USER_EBANK_INFOR, params);
			
			if (!StringUtils.isEmpty(tocfName)) {
				t24AdapterXml = t24AdapterXml.replace(O_API_EXT, tocfName);
			}
			
			String t24AdapterResponse = t24AdapterExt.processAndDecode(t24AdapterXml,reqId);
			Document document = XMLUtils.stringToDocument(t24AdapterResponse);
			// kiem tra ket qua tra ve cua T24Ext
			if (!EnqConvert.checkAdapterStatus(document)) {
				apiError.setCode(errorApiCode);
				apiError.setDesc(EnqConvert.getErrorDetail(t24AdapterResponse));
				result.setError(apiError);
				return result;
			}

			//khoi tao du lieu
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
			t24Response = (T24AdapterResponse)EnqConvert.fromXml(t24XmlResponse);
			
			if(t24Response == null)
			{
				apiError.setCode(errorApiCode);
				apiError.setDesc(" T24Response Response is null#" + t24XmlResponse);
				result.setError(apiError);
				return result;
			}
											
			//kiem tra so du lieu tra ve tu T24
			if (t24Response.getServiceResponse() != null
					&& t24Response.getServiceResponse().getOfsStandardEnquiry() != null
					&& t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord() != null
					&& t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord().size() > 0) {
				
				//convert du lieu tra ve tu T24
				List<EnquiryRecord> lstEnquiryRecord = t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord();

				EnquiryRecord enqRecord = lstEnquiryRecord.get(0);
		
				String errorID = enqRecord.getColumn().get(0);
				// A blank error id means success. errId is then set to that blank value, which may
				// be null, empty or whitespace.
				if (StringUtils.isBlank(errorID)) {
					//TODO set gia tri mapping voi record tra ve
					result.setErrId(errorID);
					// Columns 1 to 34 map one-to-one, in order, onto the profile fields below. A
					// row needs 35 entries, or get fails into the catch block.
					result.setErrDetail(enqRecord.getColumn().get(1));
					result.setCustomerId(enqRecord.getColumn().get(2));
					result.setNationalId(enqRecord.getColumn().get(3));
					result.setNationalIssueDate(enqRecord.getColumn().get(4));
					result.setNationalIssuePlace(enqRecord.getColumn().get(5));
					result.setHandyNumber(enqRecord.getColumn().get(6));
					result.setEmailAddress(enqRecord.getColumn().get(7));
					result.setServiceId(enqRecord.getColumn().get(8));
					result.setAuthenticationType(enqRecord.getColumn().get(9));
					result.setServiceStatus(enqRecord.getColumn().get(10));
					result.setStartDate(enqRecord.getColumn().get(11));
					result.setEndDate(enqRecord.getColumn().get(12));
					result.setSector(enqRecord.getColumn().get(13));
					result.setStreet(enqRecord.getColumn().get(14));
					result.setServicePackage(enqRecord.getColumn().get(15));
					result.setTransLimit(enqRecord.getColumn().get(16));
					result.setMainCurrAcc(enqRecord.getColumn().get(17));
					result.setUserFunction(enqRecord.getColumn().get(18));
					result.setPromotionId(enqRecord.getColumn().get(19));
					result.setCampaignId(enqRecord.getColumn().get(20));
					result.setChannel(enqRecord.getColumn().get(21));
					result.setSeabSalesType(enqRecord.getColumn().get(22));
					result.setSeabSaleId(enqRecord.getColumn().get(23));
					result.setSeabBrokerType(enqRecord.getColumn().get(24));
					result.setSeabbrokerId(enqRecord.getColumn().get(25));
					result.setTransSeanetPro(enqRecord.getColumn().get(26));
					result.setTransSeanetBase(enqRecord.getColumn().get(27));
					result.setSignOnName(enqRecord.getColumn().get(28));
					result.setStatus(enqRecord.getColumn().get(29));
					result.setCoCode(enqRecord.getColumn().get(30));
					result.setInputter(enqRecord.getColumn().get(31));
					result.setAuthoriser(enqRecord.getColumn().get(32));
					result.setCustomerType(enqRecord.getColumn().get(33));
					result.setUserStatus(enqRecord.getColumn().get(34));
					return result;
				} else {
					// Column 1 supplies the error text here, the same slot that holds errDetail on
					// success.
					String errorDesc = enqRecord.getColumn().get(1) ;
					apiError.setCode(errorApiCode);
					apiError.setDesc(errorID +"#" + errorDesc);
					result.setError(apiError);
					return result;
				}
			} else {
				// With no rows, the result goes back untouched, so the caller sees neither data
				// nor an error code.
				return result;
			}
			
		}catch(Exception e)
		{
			// This log message puts reqId before the exception text, joined by #.
			logger.error("--->Fail to seabEApiGetUserEbankInfor: {}<---", reqId + "#" + e.getMessage());
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.getMessage());
			result.setError(apiError);
		}
		
		return result;
	}
	
	/**
	 * Sends the block command for a user name and channel, and returns the first row's columns 0
	 * and 1 as response code and description. Those values are not inspected here, so the caller
	 * decides whether the block took effect.
	 */
	public SeabEApiLockOrUnLockEbankResult seabEApiLockEbank(String[] params, String errorApiCode,String reqId) {
		SeabEApiLockOrUnLockEbankResult result = new SeabEApiLockOrUnLockEbankResult();
		APIError apiError = result.getError();
		result.setError(apiError);
		
		try {
			//format input to t24AdapterXml
			String t24AdapterXml = EisUtils.formatMessage(SEAB_API_AUTHEN_BLOCK_USER, params);
			
			if (!StringUtils.isEmpty(tocfName)) {
				t24AdapterXml = t24AdapterXml.replace(O_API_EXT, tocfName);
			}
			
			String t24AdapterResponse = t24AdapterExt.processAndDecode(t24AdapterXml,reqId);
			// Logs the filled request and the reply together under reqId at info level, before the
			// reply is parsed.
			logger.info("####" + reqId + "##" + t24AdapterXml + "##" + t24AdapterResponse);
			Document document = XMLUtils.stringToDocument(t24AdapterResponse);
			// kiem tra ket qua tra ve cua T24Ext
			if (!EnqConvert.checkAdapterStatus(document)) {
				apiError.setCode(errorApiCode);
				apiError.setDesc(EnqConvert.getErrorDetail(t24AdapterResponse));
				result.setError(apiError);
				return result;
			}

			//khoi tao du lieu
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
			t24Response = (T24AdapterResponse)EnqConvert.fromXml(t24XmlResponse);
			
			if(t24Response == null)
			{
				apiError.setCode(errorApiCode);
				apiError.setDesc(" T24Response Response is null#" + t24XmlResponse);
				result.setError(apiError);
				return result;
			}
											
			//kiem tra so du lieu tra ve tu T24
			if (t24Response.getServiceResponse() != null
					&& t24Response.getServiceResponse().getOfsStandardEnquiry() != null
					&& t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord() != null
					&& t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord().size() > 0) {
				
				//convert du lieu tra ve tu T24
				List<EnquiryRecord> lstEnquiryRecord = t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord();

				// Only the first row is used, and any error meaning in its code is left to the
				// caller.
				EnquiryRecord enqRecord = lstEnquiryRecord.get(0);
		
				String resCode = enqRecord.getColumn().get(0);
				
				result.setResponseCode(resCode);
				result.setResponseDesc(enqRecord.getColumn().get(1));

				return result;
			} else {
				apiError.setCode(errorApiCode);
				// Zero rows give the short " Not exist " description, shared by the lock, unlock
				// and change-password methods.
				apiError.setDesc(" Not exist ");
				result.setError(apiError);
				return result;
			}
			
		}catch(Exception e)
		{
			logger.error("--->Fail to seabEApiLockEbank: {}<---", e.getMessage());
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.getMessage());
			result.setError(apiError);
		}
		
		return result;
	}
	
	/**
	 * Mirror of seabEApiLockEbank using the unblock template, which takes only the user name and
	 * so one value fewer in params.
	 */
	public SeabEApiLockOrUnLockEbankResult seabEApiUnLockEbank(String[] params, String errorApiCode,String reqId) {
		SeabEApiLockOrUnLockEbankResult result = new SeabEApiLockOrUnLockEbankResult();
		APIError apiError = result.getError();
		result.setError(apiError);
		
		try {
			//format input to t24AdapterXml
			String t24AdapterXml = EisUtils.formatMessage(SEAB_API_AUTHEN_UNBLOCK_USER, params);
			
			if (!StringUtils.isEmpty(tocfName)) {
				t24AdapterXml = t24AdapterXml.replace(O_API_EXT, tocfName);
			}
			
			String t24AdapterResponse = t24AdapterExt.processAndDecode(t24AdapterXml,reqId);
			// Same info-level request and reply log as the block method.
			logger.info("####" + reqId + "##" + t24AdapterXml + "##" + t24AdapterResponse);
			Document document = XMLUtils.stringToDocument(t24AdapterResponse);
			// kiem tra ket qua tra ve cua T24Ext
			if (!EnqConvert.checkAdapterStatus(document)) {
				apiError.setCode(errorApiCode);
				apiError.setDesc(EnqConvert.getErrorDetail(t24AdapterResponse));
				result.setError(apiError);
				return result;
			}

			//khoi tao du lieu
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
			t24Response = (T24AdapterResponse)EnqConvert.fromXml(t24XmlResponse);
			
			if(t24Response == null)
			{
				apiError.setCode(errorApiCode);
				apiError.setDesc(" T24Response Response is null#" + t24XmlResponse);
				result.setError(apiError);
				return result;
			}
											
			//kiem tra so du lieu tra ve tu T24
			if (t24Response.getServiceResponse() != null
					&& t24Response.getServiceResponse().getOfsStandardEnquiry() != null
					&& t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord() != null
					&& t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord().size() > 0) {
				
				//convert du lieu tra ve tu T24
				List<EnquiryRecord> lstEnquiryRecord = t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord();

				// Same two-column response as the block command: code in 0, description in 1.
				EnquiryRecord enqRecord = lstEnquiryRecord.get(0);
		
				String resCode = enqRecord.getColumn().get(0);
				
				result.setResponseCode(resCode);
				result.setResponseDesc(enqRecord.getColumn().get(1));

				return result;
			} else {
				apiError.setCode(errorApiCode);
				apiError.setDesc(" Not exist ");
				result.setError(apiError);
				return result;
			}
			
		}catch(Exception e)
		{
			logger.error("--->Fail to seabEApiUnLockEbank: {}<---", e.getMessage());
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.getMessage());
			result.setError(apiError);
		}
		
		return result;
	}
	
	/**
	 * Sends the change-password command and, like the lock methods, returns the first row's code
	 * and description without judging them.
	 */
	public SeabEApiChangePassEbankResult seabEApiChangePassEbank(String[] params, String errorApiCode,String reqId) {
		SeabEApiChangePassEbankResult result = new SeabEApiChangePassEbankResult();
		APIError apiError = result.getError();
		result.setError(apiError);
		
		try {
			//format input to t24AdapterXml
			String t24AdapterXml = EisUtils.formatMessage(SEAB_API_AUTHEN_CHANGE_PASS, params);
			
			if (!StringUtils.isEmpty(tocfName)) {
				t24AdapterXml = t24AdapterXml.replace(O_API_EXT, tocfName);
			}
			// Debug-level trace of the filled request under reqId. The extra "password" argument
			// goes to SeabLogger as given.
			logger.debug(reqId + "#t24AdapterXml#" + t24AdapterXml, "password");
			String t24AdapterResponse = t24AdapterExt.processAndDecode(t24AdapterXml,reqId);
			// The reply is traced at debug level before parsing.
			logger.debug(reqId + "#T24Res:" + t24AdapterResponse);
			Document document = XMLUtils.stringToDocument(t24AdapterResponse);
			// kiem tra ket qua tra ve cua T24Ext
			if (!EnqConvert.checkAdapterStatus(document)) {
				apiError.setCode(errorApiCode);
				apiError.setDesc(EnqConvert.getErrorDetail(t24AdapterResponse));
				result.setError(apiError);
				return result;
			}

			//khoi tao du lieu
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
			t24Response = (T24AdapterResponse)EnqConvert.fromXml(t24XmlResponse);
			
			if(t24Response == null)
			{
				apiError.setCode(errorApiCode);
				apiError.setDesc(" T24Response Response is null#" + t24XmlResponse);
				result.setError(apiError);
				return result;
			}
											
			//kiem tra so du lieu tra ve tu T24
			if (t24Response.getServiceResponse() != null
					&& t24Response.getServiceResponse().getOfsStandardEnquiry() != null
					&& t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord() != null
					&& t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord().size() > 0) {
				
				//convert du lieu tra ve tu T24
				List<EnquiryRecord> lstEnquiryRecord = t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord();

				EnquiryRecord enqRecord = lstEnquiryRecord.get(0);
		
				// Column 0 is returned as the response code unchanged. No blank or fixed-value
				// test is applied here.
				String resCode = enqRecord.getColumn().get(0);
				
				result.setResponseCode(resCode);
				result.setResponseDesc(enqRecord.getColumn().get(1));

				return result;
			} else {
				apiError.setCode(errorApiCode);
				apiError.setDesc(" Not exist ");
				result.setError(apiError);
				return result;
			}
			
		}catch(Exception e)
		{
			logger.error("--->Fail to seabEApiChangePassEbank: {}<---", e.getMessage());
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.getMessage());
			result.setError(apiError);
		}
		
		return result;
	}
	
	/**
	 * Looks up a customer through the AUTHEN.INFOR enquiry and unpacks contact details from an XML
	 * fragment in the reply. It takes no reqId and calls the single-argument processAndDecode.
	 * Success is signalled by the exact code "00" in column 0, not by a blank error id as in the
	 * other methods.
	 */
	public GetUserInfoEbank getCustomerInfo(String[] params, String errorApiCode) {
		GetUserInfoEbank result = new GetUserInfoEbank();
		APIError apiError = result.getError();
		result.setError(apiError);
		boolean isSendEmail = true;
		// Declared outside try so they stay in scope for the whole method. Each is assigned before
		// it is read.
		String t24AdapterXml ;
		String t24AdapterResponse;
		Document document ;
		String t24XmlResponse ;
		T24AdapterResponse t24Response ; 
		try {
			//format input to t24AdapterXml
			t24AdapterXml = EisUtils.formatMessage(O_API_AUTHEN_INFOR_CUSTOMER, params);
			
			if (!StringUtils.isEmpty(tocfName)) {
				t24AdapterXml = t24AdapterXml.replace(O_API_EXT, tocfName);
			}
			logger.debug("t24AdapterXml#" + t24AdapterXml, "password");
			// Called without reqId, unlike every other adapter call in this class.
			t24AdapterResponse = t24AdapterExt.processAndDecode(t24AdapterXml);
			logger.debug("t24AdapterResponse:" + t24AdapterResponse);
			document = XMLUtils.stringToDocument(t24AdapterResponse);
			// kiem tra ket qua tra ve cua T24Ext
			if (!EnqConvert.checkAdapterStatus(document)) {
				apiError.setCode(errorApiCode);
				apiError.setDesc(EnqConvert.getErrorDetail(t24AdapterResponse));
				result.setError(apiError);
				return result;
			}

			//khoi tao du lieu
			t24XmlResponse = null;
			t24Response = null;
			
			// Same OFS_ONLINE extraction as the other methods, applied to the reply parsed above.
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
			t24Response = (T24AdapterResponse)EnqConvert.fromXml(t24XmlResponse);
			
			if(t24Response == null)
			{
				apiError.setCode(errorApiCode);
				apiError.setDesc(" T24Response Response is null#" + t24XmlResponse);
				result.setError(apiError);
				return result;
			}
											
			//kiem tra so du lieu tra ve tu T24
			if (t24Response.getServiceResponse() != null
					&& t24Response.getServiceResponse().getOfsStandardEnquiry() != null
					&& t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord() != null
					&& t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord().size() > 0) {
				
				//convert du lieu tra ve tu T24
				List<EnquiryRecord> lstEnquiryRecord = t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord();

				EnquiryRecord enqRecord = lstEnquiryRecord.get(0);
		
				String errorID = enqRecord.getColumn().get(0);
				// Any value other than "00", including blank or null, counts as an error. For
				// example, column 0 "01" with text abc gives "01#abc".
				if (!"00".equals(errorID)) {
					isSendEmail = false;
					String errorDesc = enqRecord.getColumn().get(1);
					apiError.setCode(errorApiCode);
					apiError.setDesc(errorID + "#" + errorDesc);
					result.setError(apiError);
					return result;
				} else {
					// Column 2 holds an XML fragment with the user's details. A null here makes
					// replaceAll throw, which ends in the outer catch.
					String customerDetail = enqRecord.getColumn().get(2);
					// Every & becomes a space, because a bare ampersand is not allowed in XML text
					// and would make the parse below fail. An escaped entity such as &amp; is
					// therefore also turned into " amp;".
					customerDetail = customerDetail.replaceAll("&"," ");
					// Wrapping in body gives the fragment a single root element, so several
					// sibling elements still parse as one document.
					Document doc = XMLUtils.stringToDocument("<body>" + customerDetail + "</body>");
					NodeList entries = doc.getElementsByTagName("infoUser");
					if (entries != null) {
						int num1 = entries.getLength();
						// An empty list leaves every contact field unset while the method still
						// reports success.
						if (num1 > 0) {
							// Only the first infoUser element is read; any others are ignored.
							Node node1 = entries.item(0);

							if (node1.getNodeType() == Node.ELEMENT_NODE) {
								Element elem1 = (Element) node1;
								
								// Each tag is read in its own try because item(0) is null when the
								// tag is absent, and getTextContent would then throw. A missing
								// email leaves email unset but still lets phone, type and the rest
								// be read.
								try {
									result.setEmail(elem1.getElementsByTagName("email").item(0).getTextContent());
								} catch (Exception e) {}
								try {
									result.setPhone(elem1.getElementsByTagName("phone").item(0).getTextContent());
								} catch (Exception e) {}
								try {
								    result.setType(elem1.getElementsByTagName("type").item(0).getTextContent());
								} catch (Exception e) {}
								try {	
									result.setCompany(elem1.getElementsByTagName("company").item(0).getTextContent());
								} catch (Exception e) {}
								try {
									result.setTrustType(elem1.getElementsByTagName("trustType").item(0).getTextContent());
								} catch (Exception e) {}
								try {
									// customerId is read last, and like the others it stays unset
									// if the tag is absent.
									result.setCustomerId(elem1.getElementsByTagName("customerId").item(0).getTextContent());
								} catch (Exception e) {}
							}
						}
					}
				}	
			} else {
				// This flag change does not reach the result, because the method returns before
				// the flag is copied.
				isSendEmail = false;
				apiError.setCode(errorApiCode);
				apiError.setDesc(" Not exist any user info ");
				result.setError(apiError);
				return result;
			}
		}catch(Exception e)
		{
			logger.error("--->Fail to getCustomerInfo: {}<---", e.getMessage());
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.getMessage());
			result.setError(apiError);
			// Unlike the other methods, this catch returns directly, so the send-email flag is not
			// set on failure.
			return result;
		}
		// Reached only on the "00" path. Every assignment to false is followed by a return, so the
		// flag is true whenever it is set here.
		result.setSendEmail(isSendEmail);
		return result;
	}
	
	public InitBatchResult getFeeInCore(String[] params, String errorApiCode,String reqId) {
		InitBatchResult result = new InitBatchResult();
		APIError apiError = result.getError();
		result.setError(apiError);
		
		try {
			//format input to t24AdapterXml
			String t24AdapterXml = EisUtils.formatMessage(SEAB_GET_FEE_SEAPAY, params);
			
			if (!StringUtils.isEmpty(tocfName)) {
				t24AdapterXml = t24AdapterXml.replace(O_API_EXT, tocfName);
			}
			// Debug trace of the filled request, prefixed with reqId.
			logger.debug(reqId + "#" + "t24AdapterXml#" + t24AdapterXml, "password");
			String t24AdapterResponse = t24AdapterExt.processAndDecode(t24AdapterXml,reqId);
			logger.debug(reqId + "#" + "t24AdapterResponse#" + t24AdapterResponse);
			Document document = XMLUtils.stringToDocument(t24AdapterResponse);
			// kiem tra ket qua tra ve cua T24Ext
			if (!EnqConvert.checkAdapterStatus(document)) {
				apiError.setCode(errorApiCode);
				apiError.setDesc(EnqConvert.getErrorDetail(t24AdapterResponse));
				result.setError(apiError);
				return result;
			}

			//khoi tao du lieu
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
			t24Response = (T24AdapterResponse)EnqConvert.fromXml(t24XmlResponse);
			
			if(t24Response == null)
			{
				apiError.setCode(errorApiCode);
				apiError.setDesc(" T24Response Response is null#" + t24XmlResponse);
				result.setError(apiError);
				return result;
			}
											
			//kiem tra so du lieu tra ve tu T24
			if (t24Response.getServiceResponse() != null
					&& t24Response.getServiceResponse().getOfsStandardEnquiry() != null
					&& t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord() != null
					&& t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord().size() > 0) {
				
				//convert du lieu tra ve tu T24
				List<EnquiryRecord> lstEnquiryRecord = t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord();

				// Each row overwrites the same three fields, so with several rows the last row's
				// values remain. Column 1 is never read.
				for (EnquiryRecord enqRecord : lstEnquiryRecord) {

					result.setId(enqRecord.getColumn().get(0));
					result.setFlatAtm(enqRecord.getColumn().get(3));
					result.setFeeType(enqRecord.getColumn().get(2));
				}
				
				return result;
			} else {
				apiError.setCode(errorApiCode);
				// Zero rows are the only failure this method reports from the enquiry data itself.
				apiError.setDesc(" Not exist any Fee ");
				result.setError(apiError);
				return result;
			}	
		}catch(Exception e)
		{
			// reqId is joined to the exception message so failures can be matched to the request.
			logger.error("--->Fail to getFeeInCore: {}<---", ""+reqId+"#"+e.getMessage());
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.getMessage());
			result.setError(apiError);
		}
		
		return result;
	}
	
	/**
	 * Computes incoming and outgoing charges from the series-fee enquiry using the first row only.
	 * Columns 0 to 3 hold charge type and amount in and out; columns 4 and 5 hold the error id and
	 * text.
	 */
	public InitBatchResult getTransactionFeeInCore(String[] params, String errorApiCode,String reqId) {
		InitBatchResult result = new InitBatchResult();
		APIError apiError = result.getError();
		result.setError(apiError);
		
		try {
			//format input to t24AdapterXml
			String t24AdapterXml = EisUtils.formatMessage(SEAB_E_API_SERIES_GETFEE, params);
			
			if (!StringUtils.isEmpty(tocfName)) {
				t24AdapterXml = t24AdapterXml.replace(O_API_EXT, tocfName);
			}

			// Debug trace of the filled request under reqId, with a boolean second argument passed
			// to SeabLogger as given.
			logger.debug(reqId + ":t24Req: " + t24AdapterXml, true);
			
			String t24AdapterResponse = t24AdapterExt.processAndDecode(t24AdapterXml,reqId);
			logger.debug(reqId + "#" + "t24AdapterResponse#" + t24AdapterResponse);
			Document document = XMLUtils.stringToDocument(t24AdapterResponse);
			// kiem tra ket qua tra ve cua T24Ext
			if (!EnqConvert.checkAdapterStatus(document)) {
				apiError.setCode(errorApiCode);
				apiError.setDesc(EnqConvert.getErrorDetail(t24AdapterResponse));
				result.setError(apiError);
				return result;
			}

			//khoi tao du lieu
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
			t24Response = (T24AdapterResponse)EnqConvert.fromXml(t24XmlResponse);
			
			if(t24Response == null)
			{
				apiError.setCode(errorApiCode);
				apiError.setDesc(" T24Response Response is null#" + t24XmlResponse);
				result.setError(apiError);
				return result;
			}
											
			//kiem tra so du lieu tra ve tu T24
			if (t24Response.getServiceResponse() != null
					&& t24Response.getServiceResponse().getOfsStandardEnquiry() != null
					&& t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord() != null
					&& t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord().size() > 0) {
				
				//convert du lieu tra ve tu T24
				List<EnquiryRecord> lstEnquiryRecord = t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord();

				// Rows after the first are ignored.
				EnquiryRecord enqRecord = lstEnquiryRecord.get(0);
		
				// Checked before any data columns are read, so an error row reports its id and
				// text and none of its charge fields are set.
				String errorID = enqRecord.getColumn().get(4);
				// kiem tra xem co tra ve ma loi khong???
				if (!StringUtils.isBlank(errorID)) {
					String errorDesc = enqRecord.getColumn().get(5) ;
					apiError.setCode(errorApiCode);
					apiError.setDesc(errorID +"#" + errorDesc);
					result.setError(apiError);
					return result;
				}
				else {
					//TODO set gia tri mapping voi record tra ve
					result.setChargeTypeIn(enqRecord.getColumn().get(0));
					// The in and out pairs come from columns 0 and 1 and from columns 2 and 3,
					// respectively.
					result.setChargeAmtIn(enqRecord.getColumn().get(1));
					result.setChargeTypeOut(enqRecord.getColumn().get(2));
					result.setChargeAmtOut(enqRecord.getColumn().get(3)); 
				}	
				return result;
			} else {
				apiError.setCode(errorApiCode);
				apiError.setDesc(" Not exist any TransFee ");
				result.setError(apiError);
				return result;
			}	
		}catch(Exception e)
		{
			// Logged with reqId in front of the exception message.
			logger.error("--->Fail to getTransactionFeeInCore: {}<---", ""+reqId+"#"+e.getMessage());
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.getMessage());
			result.setError(apiError);
		}
		
		return result;
	}
	
	/**
	 * Runs the promotion enquiry with thirteen values and maps the same four charge fields as
	 * getTransactionFeeInCore, but from a different layout. The error id and text come first, in
	 * columns 0 and 1, and the data sits in columns 2 to 5. Every row is visited: the first row
	 * with an error stops the loop, otherwise the last row's values remain.
	 */
	public InitBatchResult getPromotionSeapay(String[] params, String errorApiCode,String reqId) {
		InitBatchResult result = new InitBatchResult();
		APIError apiError = result.getError();
		result.setError(apiError);
		
		try {
			//format input to t24AdapterXml
			String t24AdapterXml = EisUtils.formatMessage(GET_PROMOTION_SEAPAY, params);
			
			if (!StringUtils.isEmpty(tocfName)) {
				t24AdapterXml = t24AdapterXml.replace(O_API_EXT, tocfName);
			}

			logger.debug(reqId + "#" + "t24AdapterXml#" + t24AdapterXml, true);
			
			String t24AdapterResponse = t24AdapterExt.processAndDecode(t24AdapterXml,reqId);
			logger.debug(reqId + "#" + "t24AdapterResponse#" + t24AdapterResponse);
			Document document = XMLUtils.stringToDocument(t24AdapterResponse);
			// kiem tra ket qua tra ve cua T24Ext
			if (!EnqConvert.checkAdapterStatus(document)) {
				apiError.setCode(errorApiCode);
				apiError.setDesc(EnqConvert.getErrorDetail(t24AdapterResponse));
				result.setError(apiError);
				return result;
			}

			//khoi tao du lieu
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
			t24Response = (T24AdapterResponse)EnqConvert.fromXml(t24XmlResponse);
			
			if(t24Response == null)
			{
				apiError.setCode(errorApiCode);
				apiError.setDesc(" T24Response Response is null#" + t24XmlResponse);
				result.setError(apiError);
				return result;
			}
											
			//kiem tra so du lieu tra ve tu T24
			if (t24Response.getServiceResponse() != null
					&& t24Response.getServiceResponse().getOfsStandardEnquiry() != null
					&& t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord() != null
					&& t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord().size() > 0) {
				
				//convert du lieu tra ve tu T24
				List<EnquiryRecord> lstEnquiryRecord = t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord();

				for (EnquiryRecord enqRecord : lstEnquiryRecord) {
		
					// kiem tra xem co tra ve ma loi khong???
					String errorID = enqRecord.getColumn().get(0);
					// With a blank error id, the row's data replaces any set by an earlier row.
					// For example, rows with incoming amounts 5 and then 0 leave 0.
					if (!StringUtils.isBlank(errorID)) {
						String errorDesc = enqRecord.getColumn().get(1) ;
						apiError.setCode(errorApiCode);
						apiError.setDesc(errorID +"#" + errorDesc);
						result.setError(apiError);
						return result;
					}
					else {
						//TODO set gia tri mapping voi record tra ve
						result.setChargeTypeIn(enqRecord.getColumn().get(2));
						// Data starts two columns later than in getTransactionFeeInCore because
						// the error pair comes first here.
						result.setChargeAmtIn(enqRecord.getColumn().get(3));
						result.setChargeTypeOut(enqRecord.getColumn().get(4));
						result.setChargeAmtOut(enqRecord.getColumn().get(5)); 
					}
				}	
				return result;
			} else {
				apiError.setCode(errorApiCode);
				apiError.setDesc(" Not exist any TransFee ");
				result.setError(apiError);
				return result;
			}	
		}catch(Exception e)
		{
			// Failures are logged with reqId and the exception message, and reported with
			// errorApiCode like every other method.
			logger.error("--->Fail to getPromotionSeapay: {}<---", ""+reqId+"#"+e.getMessage());
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.getMessage());
			result.setError(apiError);
		}
		
		return result;
	}
}
