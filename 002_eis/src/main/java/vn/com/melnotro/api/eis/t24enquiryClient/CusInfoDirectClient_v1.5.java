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
import vn.com.melnotro.api.eis.t24.beans.Contract;
import vn.com.melnotro.api.eis.t24.beans.ContractResult;
import vn.com.melnotro.api.eis.t24.beans.CustCheckAML;
import vn.com.melnotro.api.eis.t24.beans.CustCheckAMLResult;
import vn.com.melnotro.api.eis.t24.beans.CustSearch;
import vn.com.melnotro.api.eis.t24.beans.CustSearchResult;
import vn.com.melnotro.api.eis.t24.beans.LoanProduct;
import vn.com.melnotro.api.eis.t24.beans.LoanProductResult;
import vn.com.melnotro.api.eis.t24adapter.xml.EnqConvert;
import vn.com.melnotro.api.eis.t24adapter.xml.EnquiryRecord;
import vn.com.melnotro.api.eis.t24adapter.xml.T24AdapterResponse;

@Component
public class CusInfoDirectClient_v1 {
	
	private SeabLogger logger = SeabLogger.getLogger(CusInfoDirectClient_v1.class);
	
	@Autowired
	@Qualifier("t24adapterExt")
	T24adapterClient t24AdapterExt;
	
	@Autowired
	@Qualifier("t24adapterInt")
	T24adapterClient t24AdapterInt;

	private String tocfName = "<ofsSource>O.API.EXT</ofsSource>";
	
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
							
							String errorID = (String)enqRecord.getColumn().get(3);
							if(!StringUtils.isBlank(errorID)) {
								String errorDesc = (String)enqRecord.getColumn().get(4);
								apiError.setCode(errorApiCode);
								apiError.setDesc(errorID + "#" + errorDesc );
					            result.setError(apiError);
					            return result;
							}
							
							LoanProduct loanProduct = new LoanProduct();
							loanProduct.setProductID((String)enqRecord.getColumn().get(0));
							loanProduct.setProductNameVI((String)enqRecord.getColumn().get(1));
							loanProduct.setProductNameEN((String)enqRecord.getColumn().get(2));
							lstLoanProduct.add(loanProduct);
						}
						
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
		return result;
	}
	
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
							
							String errorID = (String)enqRecord.getColumn().get(20);
							if(!StringUtils.isBlank(errorID)) {
								String errorDesc = (String)enqRecord.getColumn().get(21);
								apiError.setCode(errorApiCode);
								apiError.setDesc(errorID + "#" + errorDesc );
					            result.setError(apiError);
					            return result;
							}
							
							Contract contract = new Contract();
							
							contract.setCustomerID((String)enqRecord.getColumn().get(0));
							contract.setShortName((String)enqRecord.getColumn().get(1));
							contract.setContractID((String)enqRecord.getColumn().get(2));
							contract.setProductID((String)enqRecord.getColumn().get(3));
							contract.setProductName((String)enqRecord.getColumn().get(4));
							contract.setProductNameEN((String)enqRecord.getColumn().get(5));
							contract.setCreditType((String)enqRecord.getColumn().get(6));
							contract.setValueDate((String)enqRecord.getColumn().get(7));
							contract.setMaturityDate((String)enqRecord.getColumn().get(8));
							contract.setCcy((String)enqRecord.getColumn().get(9));
							contract.setPrincipalAmt((String)enqRecord.getColumn().get(10));
							contract.setPrincipalBal((String)enqRecord.getColumn().get(11));
							contract.setTerm((String)enqRecord.getColumn().get(12));
							contract.setCreditStatus((String)enqRecord.getColumn().get(13));
							contract.setPartner((String)enqRecord.getColumn().get(14));
							contract.setCompany((String)enqRecord.getColumn().get(15));
							contract.setInterest((String)enqRecord.getColumn().get(16));
							contract.setContractRef((String)enqRecord.getColumn().get(17));
							contract.setCampaign((String)enqRecord.getColumn().get(18));
							contract.setClassification((String)enqRecord.getColumn().get(19));
							contract.setCol((String)enqRecord.getColumn().get(22));
							contract.setMd((String)enqRecord.getColumn().get(23));
							contract.setMdValue((String)enqRecord.getColumn().get(24));
							contract.setAppId((String)enqRecord.getColumn().get(25));
							contract.setPhongtoa((String)enqRecord.getColumn().get(26));
							contract.setInterestAmt((String)enqRecord.getColumn().get(27));
							contract.setTkOnline((String)enqRecord.getColumn().get(28));
							contract.setLimitRef((String)enqRecord.getColumn().get(29));
							contract.setChannel((String)enqRecord.getColumn().get(30));
							contract.setCompanyCode((String)enqRecord.getColumn().get(31));
							contract.setPrinLiqAcct((String)enqRecord.getColumn().get(32));
		                    
		                    lstContract.add(contract);
						}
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
		
		return result;
	}
	
	public CustSearchResult eCustomerSearchByAdapter(String templateMsg,String[] params, String errorApiCode, String reqId)
	{
		CustSearchResult result = new CustSearchResult();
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
			List<CustSearch> lstCustomerID = new ArrayList<>();
			if (nodeList != null && nodeList.getLength()>0) {
				for (int i=0; i<nodeList.getLength();i++) {
					Node node = nodeList.item(i);
					Element eElement = (Element) node;
					
					NodeList carNameList = eElement.getElementsByTagName("field"); 
					
	            	CustSearch ob = new CustSearch();
	            	
					for (int count = 0; count < carNameList.getLength(); count++) {
						Node node1 = carNameList.item(count); 
						Attr attr = (Attr) node1.getAttributes().getNamedItem("name");
						
						if (attr != null) {
							String attribute = attr.getValue();	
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
	
}
