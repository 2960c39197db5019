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
import vn.com.melnotro.api.eis.t24.beans.LimitBeanResult;
import vn.com.melnotro.api.eis.t24.beans.LimitBeanT24;
import vn.com.melnotro.api.eis.t24.beans.SeabApiGetCalcAvgBalResult;
import vn.com.melnotro.api.eis.t24adapter.xml.EnqConvert;
import vn.com.melnotro.api.eis.t24adapter.xml.EnquiryRecord;
import vn.com.melnotro.api.eis.t24adapter.xml.T24AdapterResponse;
import vn.com.melnotro.api.eis.t24enq.beans.SeabApiGetCustAccInfoResult;
import vn.com.melnotro.api.eis.t24enq.strategy.IENQ_SEAB_API_AC_01_INFOR;

@Component
public class CusInfoDirectClient_v1 {	
	private SeabLogger logger = SeabLogger.getLogger(CusInfoDirectClient_v1.class);

	@Autowired	@Qualifier("t24adapterExt") 
	T24adapterClient t24AdapterExt;
	/**
	 * This holds a whole ofsSource element, not just its value. Each method replaces the complete
	 * default tag with it, so a new value must keep the opening and closing tags or the request
	 * XML breaks.
	 */
	private String tocfName = "<ofsSource>O.API.EXT</ofsSource>";

	public SeabApiGetCalcAvgBalResult seabApiGetCalcAvgBalInfo(String[] params,String errorApiCode, String reqId) {
		SeabApiGetCalcAvgBalResult result = new SeabApiGetCalcAvgBalResult();
		// apiError is the result's own error object, filled in place on each failure path.
		// Failures go back to the caller inside the result, never as a thrown exception.
		APIError apiError = result.getError(); result.setError(apiError);
		try {
			// params fills the placeholders in order: {0}/{1} go before the enquiry name, then {2}
			// is the account ID, {3} the start date and {4} the end date. The caller must supply
			// all five.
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
			// If no "field" element is named OFS_ONLINE, this stays null and is passed to fromXml
			// as null. The null check or the catch below then reports the failure.
			String t24XmlResponse = null;
			T24AdapterResponse t24Response = null;
			// the T24 response is the text of the "field" element named OFS_ONLINE
			NodeList nodeList = document.getElementsByTagName("field");
			if (nodeList != null && nodeList.getLength() > 0) {
				for (int i = 0; i < nodeList.getLength(); i++) {
					Node node = nodeList.item(i);
					// getElementsByTagName returns only elements, so getAttributes is not null
					// here. A field without a name attribute is skipped.
					Attr attr = (Attr) node.getAttributes().getNamedItem("name");
					if (attr != null) {
						String attribute = attr.getValue();
						if ("OFS_ONLINE".equals(attribute)) {
							t24XmlResponse = node.getTextContent();
							// The first matching field wins, and any later field with the same
							// name is ignored.
							break;
						}
					}
				}
			}
			t24Response = (T24AdapterResponse) EnqConvert.fromXml(t24XmlResponse);
			// A response that cannot be converted is reported with the raw text appended after
			// "#", so the caller sees what came back.
			if (t24Response == null) {
				apiError.setCode(errorApiCode);
				apiError.setDesc(" T24Response Response is null#" + t24XmlResponse);
				result.setError(apiError);
				return result;
			}
			// A missing or empty record list falls through to the "Not exist" error below, not to
			// an empty success.
			if (t24Response.getServiceResponse()!=null
					&& t24Response.getServiceResponse().getOfsStandardEnquiry()!=null
					&& t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord()!=null
					&& t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord().size() > 0) {
				List<EnquiryRecord> lstEnquiryRecord = t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord();
				for (EnquiryRecord enqRecord : lstEnquiryRecord) {
					// Columns 4 and 5 carry an error code and description. The first record with a
					// non-blank code stops the loop, and any values copied from earlier records
					// stay on the result. Every record needs at least six columns.
					String errorCode = (String) enqRecord.getColumn().get(4);
					if (!StringUtils.isBlank(errorCode)) {
						String errorDesc = (String) enqRecord.getColumn().get(5);
						apiError.setCode(errorApiCode);
						apiError.setDesc(errorCode + "#" + errorDesc);
						result.setError(apiError);
						return result;
					}
					// Each record overwrites these four fields, so with several records only the
					// last one's values survive.
					result.setAccountID((String) enqRecord.getColumn().get(0));
					result.setStartDate((String) enqRecord.getColumn().get(1));
					result.setEndDate((String) enqRecord.getColumn().get(2));
					result.setAvgAmount((String) enqRecord.getColumn().get(3));
				} // end for
				// On success the error object is left as the result created it, with none of the
				// error setters called.
				return result;
			}
			apiError.setCode(errorApiCode);
			apiError.setDesc(" Not exist any CalcAvgBalInfo ");
			result.setError(apiError);
			return result;

		} catch (Exception e) {
			// Only the exception message is logged, without the stack trace. The same message
			// becomes the error description, and it may be null for some exceptions.
			logger.error("--->Fail to seabApiGetCalcAvgBalInfo: {}<---", new String[]{e.getMessage()});
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.getMessage());
			result.setError(apiError);	
			return result;
		}
	}//end seabApiGetCalcAvgBalInfo
	   
	public LimitBeanResult enqSeabApiQueryLimit(String[] params, String errorApiCode, String reqId) {
		LimitBeanResult result = new LimitBeanResult();
		APIError apiError = result.getError(); result.setError(apiError);
		try {
			// This enquiry uses only {0}, {1} and {2}, where {2} is the customer ID.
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
					// Columns 11 and 12 carry the error. On the first non-blank error ID the
					// limits gathered so far are dropped, because setLimits is never reached. Data
					// columns are 0 to 10, so a record needs at least 13 columns.
					String errorID = (String) enqRecord.getColumn().get(11);
					if (!StringUtils.isBlank(errorID)) {
						String errorDesc = (String) enqRecord.getColumn().get(12);
						apiError.setCode(errorApiCode);
						apiError.setDesc(errorID + "#" + errorDesc);
						result.setError(apiError);
						return result;
					}      
					LimitBeanT24 limit = new LimitBeanT24();
					limit.setCustomerID((String) enqRecord.getColumn().get(0));
					limit.setCustomerName((String) enqRecord.getColumn().get(1));
					limit.setCardNumber((String) enqRecord.getColumn().get(2));
					limit.setLimitID((String) enqRecord.getColumn().get(3));
					limit.setApprovalDate((String) enqRecord.getColumn().get(4));
					limit.setExpiryDate((String) enqRecord.getColumn().get(5));
					limit.setInternalAmount((String) enqRecord.getColumn().get(6));
					limit.setCurrency((String) enqRecord.getColumn().get(7));
					limit.setCoCode((String) enqRecord.getColumn().get(8));
					limit.setCompanyName((String) enqRecord.getColumn().get(9));
					limit.setCardType((String) enqRecord.getColumn().get(10));
					limits.add(limit);
				} // end for
				// An empty list is never set here, because zero records take the "Not exist" path
				// instead.
				result.setLimits(limits);
				return result;
			}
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
		SeabApiGetCustAccInfoResult result = new SeabApiGetCustAccInfoResult();
		APIError apiError = result.getError(); result.setError(apiError);
		try {
			// This enquiry uses {0} to {3}, where {2} is the customer ID and {3} is the account
			// type.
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
				String errorID = (String) enqRc.getColumn().get(23);
				if (!StringUtils.isBlank(errorID)){
					String errorDesc = (String) enqRc.getColumn().get(24);
					apiError.setCode(errorApiCode);
					apiError.setDesc(errorID + "#" + errorDesc);
					result.setError(apiError);
					return result;
				}
				
				for (EnquiryRecord enqRecord : lstEnquiryRecord) {
					T24AccountInfoBean custInfo = new T24AccountInfoBean();
					custInfo.setCustomerID((String) enqRecord.getColumn().get(0));
					custInfo.setAccount13((String) enqRecord.getColumn().get(1));
					custInfo.setAccountID((String) enqRecord.getColumn().get(2));
					custInfo.setShortName((String) enqRecord.getColumn().get(3));
					custInfo.setShortTitle((String) enqRecord.getColumn().get(4));
					// Columns are not read in order here: account type comes from column 19 and
					// product name from column 5. Keep these indexes tied to the enquiry's column
					// layout, not to the setter order.
					custInfo.setAccountType((String) enqRecord.getColumn().get(19));
					custInfo.setCurrency((String) enqRecord.getColumn().get(6));
					custInfo.setClearedBal((String) enqRecord.getColumn().get(7));
					custInfo.setAvailBal((String) enqRecord.getColumn().get(8));
					custInfo.setCategory((String) enqRecord.getColumn().get(9));
					custInfo.setCustomerType((String) enqRecord.getColumn().get(10));
					custInfo.setCompany((String) enqRecord.getColumn().get(11));
					custInfo.setTotalInterest((String) enqRecord.getColumn().get(12));
					custInfo.setMaturityDate((String) enqRecord.getColumn().get(13));
					custInfo.setProductCode((String) enqRecord.getColumn().get(16)); 
					custInfo.setProductName((String) enqRecord.getColumn().get(5));
					custInfo.setCompanyNameVI((String) enqRecord.getColumn().get(17));
					custInfo.setCompanyNameGB((String) enqRecord.getColumn().get(18));
					
					custInfo.setFaceValue((String)enqRecord.getColumn().get(20));
					custInfo.setOpeningDate((String)enqRecord.getColumn().get(21));
					custInfo.setContributionType((String)enqRecord.getColumn().get(22));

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

	public SeabApiGetCustAccInfoResult getAccountListNew(String[] params,String errorApiCode, String reqId, IENQ_SEAB_API_AC_01_INFOR AC_01) {
		SeabApiGetCustAccInfoResult result = new SeabApiGetCustAccInfoResult();
		APIError apiError = result.getError(); result.setError(apiError);
		try {
			// This is the same request as the four-argument overload. Only the mapping of records
			// differs.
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
}
