package vn.com.melnotro.api.eis.t24enquiryClient;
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
import vn.com.melnotro.api.eis.t24.beans.SeabEApiGetCustAccountInfoResult;
import vn.com.melnotro.api.eis.t24.beans.SeabEApiGetCustomerInfoResult;
import vn.com.melnotro.api.eis.t24adapter.xml.EnqConvert;
import vn.com.melnotro.api.eis.t24adapter.xml.EnquiryRecord;
import vn.com.melnotro.api.eis.t24adapter.xml.T24AdapterResponse;
import vn.com.melnotro.api.eis.t24enq.beans.SeabApiGetCustomerIDVResult;

/**
 * Builds OFS ENQUIRY.SELECT requests for customer and account lookups and sends them through a T24
 * adapter client. Enquiry record columns are mapped onto result beans by position. Every method
 * reports failure through the result's APIError, carrying the caller's errorApiCode, instead of
 * throwing.
 */
@Component
public class CusInfoDirectClient_v1 {
	private SeabLogger logger = SeabLogger.getLogger(CusInfoDirectClient_v1.class); 
	
	/**
	 * Both adapter fields have the same type, so the qualifier name decides which bean each
	 * receives.
	 */
	@Autowired
    @Qualifier("t24adapterExt") 
	T24adapterClient t24AdapterExt;
	
	@Autowired
    @Qualifier("t24adapterInt") 
	T24adapterClient t24AdapterInt;
	
	/**
	 * Replaces the ofsSource tag of every request when non-empty. The current value equals the tag
	 * already in the templates, so requests go out unchanged until this value is altered.
	 */
	private String tocfName = "<ofsSource>O.API.EXT</ofsSource>";

	public SeabEApiGetCustAccountInfoResult seabApiGetCustAccountInfo(String[] params, String errorApiCode,String reqId) {
		
		SeabEApiGetCustAccountInfoResult result = new SeabEApiGetCustAccountInfoResult();
		// The result's own error object is filled in place on every failure path and handed back
		// with the result.
		APIError apiError = result.getError();
        
        result.setError(apiError);
        
		try {	
			
			// params fills {0}, {1} and {2}, so it needs at least three entries. The first two are
			// joined by a slash after ENQUIRY.SELECT,, and the third is the ACCOUNT.ID value
			// matched by ENQ.SEAB.API.CU.06.INFOR.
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
			
			// When the adapter reports a failed status the body is not parsed further, and the
			// error detail is read from the raw response string.
			if (!EnqConvert.checkAdapterStatus(document)) {
				
				apiError.setCode(errorApiCode);
				apiError.setDesc(EnqConvert.getErrorDetail(t24AdapterResponse));
				result.setError(apiError);
				return result;
			}
			
			String t24XmlResponse = null;
			T24AdapterResponse t24Response = null;

			// Only the first field element whose name attribute is OFS_ONLINE is used, and its
			// text is itself an XML document. If none matches, null goes to fromXml; a null return
			// or an exception both end as an error result.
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
			
			// Covers a missing or unconvertible OFS_ONLINE payload. The raw payload, possibly
			// null, is appended to the description.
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
				// Every record overwrites the same result fields, so with several records the last
				// one wins. A record with fewer columns than the highest index read throws, and
				// the catch turns that into an error result.
				for (EnquiryRecord enqRecord : lstEnquiryRecord) {
					
					// Columns 10 and 11 carry an error id and its text. Any non-blank id ends the
					// call with an error result, even if earlier records already filled the data
					// fields.
					String errorID = enqRecord.getColumn().get(10);
					if (!StringUtils.isBlank(errorID)) {
						String errorDesc = enqRecord.getColumn().get(11);
						apiError.setCode(errorApiCode);
						apiError.setDesc(errorID + "#" + errorDesc);
						result.setError(apiError);
						return result;
					} else {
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
				// Reached only when every record had a blank error id; the result then carries the
				// last record's data.
				return result;
			} else {
				// An absent or empty record list is reported as an error, not as an empty success.
				apiError.setCode(errorApiCode);
				apiError.setDesc(" Not exist any CustAccountInfo ");
				result.setError(apiError);
				return result;
			}
			
		}
		catch (Exception e) {
			// Any failure, including a parse error or a short record, is logged and returned as an
			// error result with the exception message. Nothing is thrown to the caller from the
			// try block.
			logger.error("--->Fail to seabApiGetCustAccountInfo: {}<---", e.getMessage());
            apiError.setCode(errorApiCode);
            apiError.setDesc(e.getMessage());
            result.setError(apiError);
            return result;
		}
	}
	
	public SeabEApiGetCustomerInfoResult seabEApiGetCustomerInfo(String[] params, String errorApiCode,String reqId) {
		
		SeabEApiGetCustomerInfoResult result = new SeabEApiGetCustomerInfoResult();
		APIError apiError = result.getError();
        
        result.setError(apiError);
        
		try {	
			
			// The third params entry is matched against @ID of ENQ.SEAB.API.CU.05.INFOR; the first
			// two fill the slash-joined slot as in the account lookup.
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
					
					// For this enquiry the error id and text sit in columns 5 and 6, right after
					// the five data columns.
					String errorID = enqRecord.getColumn().get(5);
					if (!StringUtils.isBlank(errorID)) {
						String errorDesc = enqRecord.getColumn().get(6);
						apiError.setCode(errorApiCode);
						apiError.setDesc(errorID + "#" + errorDesc);
						result.setError(apiError);
						return result;
					} else {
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
	
	public SeabApiGetCustomerIDVResult seabEApiGetCustomerIDVInfoInt(String[] params, String errorApiCode,String reqId) {
		
		SeabApiGetCustomerIDVResult result = new SeabApiGetCustomerIDVResult();
		APIError apiError = result.getError();
        
        result.setError(apiError);
        
		try {	
			
			// Builds the same request as seabEApiGetCustomerIDVInfo; this method differs only in
			// sending it through t24AdapterInt.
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
			
			// Internal adapter; the other three methods send through t24AdapterExt.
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
					
					// Columns 25 and 26 hold the error id and text, so the data mapping below
					// skips them and resumes at 27.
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
			// Logs under the same name as seabEApiGetCustomerIDVInfo, so the two methods cannot be
			// told apart in the log.
			logger.error("--->Fail to seabEApiGetCustomerIDVInfo: {}<---", e.getMessage());
            apiError.setCode(errorApiCode);
            apiError.setDesc(e.getMessage());
            result.setError(apiError);
            return result;
		}
	}
	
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
					
					// Same column layout as seabEApiGetCustomerIDVInfoInt: error in 25 and 26,
					// data in 0 to 24 and 27 to 30.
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
}
