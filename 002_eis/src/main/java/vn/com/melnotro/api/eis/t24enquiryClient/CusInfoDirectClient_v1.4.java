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
import vn.com.melnotro.api.eis.t24.beans.SeabApiGetCustomerCORPResult;
import vn.com.melnotro.api.eis.t24.beans.SeabEApiGetCustUserInfoResult;
import vn.com.melnotro.api.eis.t24adapter.xml.EnqConvert;
import vn.com.melnotro.api.eis.t24adapter.xml.EnquiryRecord;
import vn.com.melnotro.api.eis.t24adapter.xml.T24AdapterResponse;
import vn.com.melnotro.api.eis.t24enq.beans.SeabApiGetCustomerIDVResult;
import vn.com.melnotro.api.eis.t24enq.strategy.IENQ_SEAB_API_CU_01_INFOR;

/**
 * Runs T24 enquiries through the T24 adapter and turns each response into a result bean. Failures
 * are never thrown to the caller: each one becomes an error code and description on the returned
 * result.
 */
@Component
public class CusInfoDirectClient_v1 {
	private SeabLogger logger = SeabLogger.getLogger(CusInfoDirectClient_v1.class);
	@Autowired 	
	@Qualifier("t24adapterExt")
	T24adapterClient t24AdapterExt;

	/**
	 * Must hold a complete ofsSource element, tags included, because it replaces the template's
	 * whole ofsSource element. If it is empty, the template's own source is kept.
	 */
	private String tocfName = "<ofsSource>O.API.EXT</ofsSource>";
	
		
	public SeabApiGetCustomerIDVResult seabEApiGetCustomerIDVInfo ( String [] params, String errorApiCode, String reqId, IENQ_SEAB_API_CU_01_INFOR ienq_seab_api_cu_01_infor ){
	 	SeabApiGetCustomerIDVResult result = new SeabApiGetCustomerIDVResult();	
		// Relies on a new result already holding an APIError. Every error path below writes into
		// this same instance.
		APIError apiError = result.getError();
		result.setError(apiError);

		try{
			
			//Call T24 via T24 adapter Ext
			String t24AdapterXml = EisUtils.formatMessage ( "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.CU.01.INFOR,@ID:EQ={2}]]></command><runMode>ofsml</runMode></T24Req>", params);
			// The replace matches the exact template text, so any edit to the ofsSource element in
			// the template must be made here too.
			if(!StringUtils.isEmpty(tocfName)) {
				t24AdapterXml = t24AdapterXml.replace("<ofsSource>O.API.EXT</ofsSource>", tocfName);
			}
			String t24AdapterResponse=""; 
			t24AdapterResponse = t24AdapterExt.processAndDecode( t24AdapterXml , reqId);
			
			Document document = XMLUtils.stringToDocument(t24AdapterResponse);
			// An adapter-level failure stops before any field parsing. The description comes from
			// the raw response string, not the parsed document.
			if(!EnqConvert.checkAdapterStatus(document)) {
				apiError.setCode(errorApiCode);
				apiError.setDesc(EnqConvert.getErrorDetail(t24AdapterResponse));
				result.setError(apiError);
				return result;
			}
		
			String t24XmlResponse = null;
			T24AdapterResponse t24Response = null;

			// The enquiry output sits as text inside the field element named OFS_ONLINE. Only the
			// first such field is used.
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

			// If no OFS_ONLINE field was found, t24XmlResponse is still null at this point and is
			// passed to fromXml unchanged.
			t24Response = (T24AdapterResponse)EnqConvert.fromXml(t24XmlResponse);		
			if (t24Response == null) {
				apiError.setCode (errorApiCode);
				// The raw inner XML is appended after "#" so the unparsed payload shows up in the
				// error.
				apiError.setDesc (" T24Response Response is null" + "#" + t24XmlResponse);				
				result.setError(apiError);
				return result;
			} 
			
			//Extract data into result class
			if(t24Response.getServiceResponse() != null && t24Response.getServiceResponse().getOfsStandardEnquiry() != null
					&& t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord() != null && t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord().size() > 0){
			} else {
				// Reached when any level of the response is missing or the record list is empty.
				// After this point the list holds at least one record.
				apiError.setCode(errorApiCode);
				apiError.setDesc(" Not exist any CustomerIDVInfo ");	
				result.setError(apiError);
				return result;
			}
			 
		
			List<EnquiryRecord> lstEnquiryRecord  = t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord();
			// From here on the strategy's result is returned. The apiError above is not attached
			// to it, so the strategy must set its own error.
			result = ienq_seab_api_cu_01_infor.seabEApiGetCustomerIDVInfo(lstEnquiryRecord, errorApiCode);
							

		} catch ( Exception e ){
			// Only the exception message is logged and returned, not the stack trace. Parse
			// failures, adapter failures and index errors all end here with errorApiCode.
			logger.error("--->Fail to seabEApiGetCustomerIDVInfo: {}<---", new String[]{e.getMessage()});	
			apiError.setCode ( errorApiCode );
			apiError.setDesc ( e.getMessage() );			
			result.setError( apiError);
		}  
		
		return result;
	}

	/**
	 * Same flow as seabEApiGetCustomerIDVInfo, but it queries the V2 enquiry. The records still go
	 * through the same strategy method, so that method must accept the V2 column layout.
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
				apiError.setCode(errorApiCode);
				apiError.setDesc(" Not exist any CustomerIDVInfo ");	
				result.setError(apiError);
				return result;
			}
			 
		
			List<EnquiryRecord> lstEnquiryRecord  = t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord();
			result = ienq_SEAB_API_CU_01_INFOR.seabEApiGetCustomerIDVInfo(lstEnquiryRecord, errorApiCode);
							

		} catch ( Exception e ){
			logger.error("--->Fail to seabEApiGetCustomerIDVInfo: {}<---", new String[]{e.getMessage()});	
			apiError.setCode ( errorApiCode );
			apiError.setDesc ( e.getMessage() );			
			result.setError( apiError);
		}  
		
		return result;
	}	
	
	/**
	 * Maps the enquiry columns by position. Each record needs at least 52 columns (0 to 51). A
	 * shorter record throws, and the exception message becomes the error description.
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
			 
		
			List<EnquiryRecord> lstEnquiryRecord  = t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord();
			// Every record writes the same fields, so with several records the last one wins.
			for (EnquiryRecord enqRecord : lstEnquiryRecord ) {
				
				// Columns 22 and 23 hold an error id and description rather than customer data,
				// which is why the mapping below skips from 21 to 24. A non-blank id in any record
				// stops processing. Fields set from earlier records stay on the returned result
				// alongside the error.
				String ErrorID= enqRecord.getColumn().get(22);
				if ( !StringUtils.isBlank(ErrorID)) {
					String ErrorDesc = enqRecord.getColumn().get(23);
					apiError.setCode(errorApiCode);
					apiError.setDesc(ErrorID + "#" + ErrorDesc );	
					result.setError(apiError);	
					return result;	
				}
			  
				
				// Column order must match the enquiry's output exactly. Inserting a column in the
				// enquiry shifts every later index here.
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
				// The mapping resumes at 24 because 22 and 23 are the error pair checked above.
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
	 * Same flow as the corporate lookup against the user enquiry. Column 21 is always read, so
	 * each record needs at least 22 columns. Column 22 is read only when an error id is present.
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
			// The last record overwrites fields set by earlier ones. An error in a later record
			// returns with the earlier records' fields still set.
			for (EnquiryRecord enqRecord : lstEnquiryRecord ) {
				
				// Here the error pair is columns 21 and 22, directly after the twenty-one data
				// columns 0 to 20.
				String ErrorID= enqRecord.getColumn().get(21);
				if ( !StringUtils.isBlank(ErrorID)) {
					String ErrorDesc = enqRecord.getColumn().get(22);
					apiError.setCode(errorApiCode);
					apiError.setDesc(ErrorID + "#" + ErrorDesc );	
					result.setError(apiError);	
					return result;	
				}
			  
				
				// Positional mapping. Indexes must follow the enquiry's column order, and shifting
				// the error pair would require changing the check above too.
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

}
