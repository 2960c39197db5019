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
import vn.com.melnotro.api.eis.t24.beans.Contract;
import vn.com.melnotro.api.eis.t24.beans.ContractResult;
import vn.com.melnotro.api.eis.t24adapter.xml.EnqConvert;
import vn.com.melnotro.api.eis.t24adapter.xml.EnquiryRecord;
import vn.com.melnotro.api.eis.t24adapter.xml.T24AdapterResponse;
import vn.com.melnotro.api.eis.t24enq.beans.SeabApiGetCustAccInfoResult;
import vn.com.melnotro.api.eis.t24enq.strategy.IENQ_SEAB_API_AC_02_INFOR;

/**
 * Runs T24 enquiries for customer account information, deposit account
 * information and contract balances, and maps the results into beans.
 */
@Component
public class CusInfoDirectClient_v1 {
	private SeabLogger logger = SeabLogger.getLogger(CusInfoDirectClient_v1.class);
	@Autowired
	@Qualifier("t24adapterExt")
	T24adapterClient t24AdapterExt;
	@Autowired
	@Qualifier("t24adapterInt")
	T24adapterClient t24AdapterInt;
	/**
	 * Holds a whole ofsSource element, not just its value, because it replaces that full element
	 * in every request template. With the current value the replace leaves each request unchanged.
	 * The isEmpty guard keeps an empty value from deleting the element outright.
	 */
	private String tocfName = "<ofsSource>O.API.EXT</ofsSource>";

	/**
	 * Looks up one account through ENQ.SEAB.API.AC.02.INFOR over the internal adapter and maps
	 * only the first enquiry record. params fill {0}/{1} before the enquiry name and {2} as the
	 * ACCOUNT.ID value, so at least three entries are expected in that order. Every outcome,
	 * exceptions included, comes back as a result carrying errorApiCode rather than being thrown.
	 */
	public SeabApiGetCustAccInfoResult getCurrentAccountInfoInt(String[] params, String errorApiCode, String reqId) {
		SeabApiGetCustAccInfoResult result = new SeabApiGetCustAccInfoResult();
		APIError apiError = result.getError();
		result.setError(apiError);

		try {
			String t24AdapterXml = EisUtils.formatMessage(
					"<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.AC.02.INFOR,ACCOUNT.ID:EQ={2}]]></command><runMode>ofsml</runMode></T24Req>",
					params);
			if (!StringUtils.isEmpty(tocfName)) {
				t24AdapterXml = t24AdapterXml.replace("<ofsSource>O.API.EXT</ofsSource>", tocfName);
			}
			
			// Logged before the adapter call so the exact request is recorded even if that call
			// throws.
			logger.debug(reqId + "#T24Req# " + t24AdapterXml,true);
			
			// ket qua tra ve tu T24ADapter
			String t24AdapterResponse = t24AdapterInt.processAndDecode(t24AdapterXml, reqId);
			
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
			// The adapter wraps the T24 reply inside a field element named OFS_ONLINE. Only the
			// first such field is read; any later one is ignored.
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
			// If no OFS_ONLINE field was found, t24XmlResponse is still null here. A null parse
			// result is reported with the raw text appended to the description.
			t24Response = (T24AdapterResponse) EnqConvert.fromXml(t24XmlResponse);
			if (t24Response == null) {
				apiError.setCode(errorApiCode);
				apiError.setDesc(" T24Response Response is null#" + t24XmlResponse);
				result.setError(apiError);
				return result;
			}
			
			// A missing or empty record list is reported as "not found" with errorApiCode, not as
			// an exception.
			if (t24Response.getServiceResponse() != null 
					&& t24Response.getServiceResponse().getOfsStandardEnquiry() != null 
					&& t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord() != null 
					&& t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord().size() > 0) {
				List<EnquiryRecord> lstEnquiryRecord = t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord();
				EnquiryRecord enqRecord = lstEnquiryRecord.get(0); 
				
				// Columns are read by fixed position in the enquiry output, and columns 20 and 21
				// carry the T24 error id and text. A record with fewer columns than an index read
				// here makes get throw. The catch then turns that into errorApiCode with the
				// exception message.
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
				
				custInfo.setCustomerID(enqRecord.getColumn().get(0));
				custInfo.setAccount13(enqRecord.getColumn().get(1));
				custInfo.setAccountID(enqRecord.getColumn().get(2));
				custInfo.setShortName(enqRecord.getColumn().get(3));
				custInfo.setShortTitle(enqRecord.getColumn().get(4));
				// Indices do not follow setter order: account type is column 19 and product name
				// is column 5. Keep each index with its setter when reordering these lines.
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
				apiError.setCode(errorApiCode);
				apiError.setDesc(" Not exist any CurrentAccountInfo ");
				result.setError(apiError);
				return result;
			}
		} catch (Exception e) {
			e.printStackTrace();
			logger.error(reqId, e);
			apiError.setCode(errorApiCode);
			// getMessage may be null, which leaves the description null.
			apiError.setDesc(e.getMessage());
			result.setError(apiError);
			return result;
		}
	}
	
	/**
	 * Runs the same AC.02 enquiry over the external adapter, but hands every record to the AC_02
	 * strategy instead of mapping only the first one here.
	 */
	public SeabApiGetCustAccInfoResult getCurrentAccountInfo(String[] params, String errorApiCode, String reqId, IENQ_SEAB_API_AC_02_INFOR AC_02) {
		SeabApiGetCustAccInfoResult result = new SeabApiGetCustAccInfoResult();
		APIError apiError = result.getError();
		result.setError(apiError);

		try {
			String t24AdapterXml = EisUtils.formatMessage(
					"<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.AC.02.INFOR,ACCOUNT.ID:EQ={2}]]></command><runMode>ofsml</runMode></T24Req>",
					params);
			if (!StringUtils.isEmpty(tocfName)) {
				t24AdapterXml = t24AdapterXml.replace("<ofsSource>O.API.EXT</ofsSource>", tocfName);
			}
			logger.debug(reqId + "#T24Req# " + t24AdapterXml, new String[]{"password"});
			
			// ket qua tra ve tu T24ADapter
			String t24AdapterResponse = t24AdapterExt.processAndDecode(t24AdapterXml, reqId);
			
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
				
				// The strategy's return replaces result entirely, so the apiError prepared above
				// is not carried over. From this point the strategy decides what error, if any, is
				// reported.
				result = AC_02.getCurrentAccountInfo(lstEnquiryRecord, errorApiCode);
			
				return result ;
				
			} else {
				apiError.setCode(errorApiCode);
				apiError.setDesc(" Not exist any CurrentAccountInfo ");
				result.setError(apiError);
				return result;
			}
		} catch (Exception e) {	
			logger.error("--->Fail to getCurrentAccountInfo: {}, {}<---", new String[]{reqId + "#" + e.getMessage()});
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.getMessage());
			result.setError(apiError);
			return result;
		}
	}

	/**
	 * Deposit variant using ENQ.SEAB.API.AC.03.INFOR over the external adapter. It maps only the
	 * first record, like the internal current-account lookup, but with a different column layout.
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
				EnquiryRecord enqRecord = lstEnquiryRecord.get(0); 
				
				// Error columns differ per enquiry: 25 and 26 here, against 20 and 21 for AC.02.
				// The first record therefore needs at least 26 columns before anything is mapped.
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
				
				custInfo.setAccount13(enqRecord.getColumn().get(0));
				custInfo.setAccountID(enqRecord.getColumn().get(1));
				custInfo.setShortName(enqRecord.getColumn().get(2));
				custInfo.setShortTitle(enqRecord.getColumn().get(3));
				// Account type at 21 and product name at 4 are out of sequence with the other
				// columns. Keep each index with its setter.
				custInfo.setAccountType(enqRecord.getColumn().get(21));
				custInfo.setCurrency(enqRecord.getColumn().get(5));
				custInfo.setClearedBal(enqRecord.getColumn().get(6));
				custInfo.setCategory(enqRecord.getColumn().get(7));
				custInfo.setInterest(enqRecord.getColumn().get(8));
				custInfo.setTotalInterest(enqRecord.getColumn().get(9));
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
			logger.error("--->Fail to getDepositAccountInfo: {}<---", new String[]{e.getMessage()});
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.getMessage());
			result.setError(apiError);
			return result;
		}
	}

	/**
	 * Contract balance through ENQ.SEAB.API.CON.04.INFOR, keyed by CONTRACT.ID, with a 120-second
	 * adapter timeout instead of 60. Unlike the account lookups, it maps every record to its own
	 * Contract.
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
				
				// Only the first record is checked for an error in columns 7 and 8. Later records
				// are mapped without that check.
				String errorID = enqRecord.getColumn().get(7);
				if(!StringUtils.isBlank(errorID)){
					String errorDesc = enqRecord.getColumn().get(8);
					apiError.setCode(errorApiCode);
					apiError.setDesc(errorID + "#" + errorDesc);
					result.setError(apiError);
					return result;
				}
				
				List<Contract> lstContractInfo = new ArrayList<>();
				
				// The loop starts again from the first record, so that record is mapped as well.
				// Each record must have at least seven columns (indices 0 to 6).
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
				
				result.setLstContract(lstContractInfo);
			
				return result ;
				
			} else {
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
	
}
