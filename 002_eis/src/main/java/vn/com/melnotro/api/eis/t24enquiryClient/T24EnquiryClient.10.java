package vn.com.melnotro.api.eis.t24enquiryClient;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Component;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import lombok.Getter;
import lombok.Setter;
import melnotro.ms.client.common.APIClient;
import melnotro.ms.client.common.APIError;
import melnotro.ms.client.common.ApiClientResult;
import melnotro.ms.client.common.Header;
import melnotro.ms.client.common.SeabLogger;
import melnotro.ms.client.common.StringEncoder;
import melnotro.ms.client.common.XMLUtils;
import vn.com.melnotro.api.eis.t24.beans.SCBeanResult;
import vn.com.melnotro.api.eis.t24.beans.SCBeanT24;
import vn.com.melnotro.api.eis.t24.beans.SeabEApiGetBankInfoByCardResult;

/**
 * Enquiry client whose Body fields each hold a request body that is sent through preCall together
 * with the caller's bodyParams.
 */
@Component
public class T24EnquiryClient extends APIClient{
	@Setter @Getter private SeabLogger logger = SeabLogger.getLogger(T24EnquiryClient.class);

	@Setter @Getter private String getLoginListBody;
	@Setter @Getter private String seabApiGetCustAccBody;
	@Setter @Getter private String seabApiAuthenChangePassBody;
	@Setter @Getter private String seabApiAuthenInforCustomerBody;
	@Setter @Getter private String seabApiAuthenBlockUserBody;
	
	@Setter @Getter private String seabEApiGetBankIdBody;
	@Setter @Getter private String seabEApiGetCLRBankInfoBody;
	@Setter @Getter private String seabEApiGetFTInLiveBody;
	@Setter @Getter private String seabGetUserInfoBody;
	
	@Setter @Getter private String seabApiGetCustAccountInfoBody;
	@Setter @Getter private String seabEApiGetCustomerInfoBody;
	@Setter @Getter private String seabApiGetCustomerIDVBody;
	@Setter @Getter private String seabApiGetCustomerCORPBody;
	@Setter @Getter private String seabApiGetCustAccInfoBody;

	@Setter @Getter private String seabEApiGetCustUserInfoBody;
	@Setter @Getter private String seabEApiGetSupplierInfoBody;
	@Setter @Getter private String seabEApiGetServiceInfoBody;
	@Setter @Getter private String seabEApiGetBanksInfoBody;
	@Setter @Getter private String seabEApiGetBranchesInfoBody;
	@Setter @Getter private String seabEApiGetPartnerInfoBody;
	@Setter @Getter private String seabEApiGetDistrictsInfoBody;
	@Getter private String seabEApiGetCityInfoBody;
	@Getter private String seabEApiGetTypeInfoBody;
	@Getter private String seabEApiGetSupplierServiceInfoBody;
	@Getter private String seabApiGetTraceInfoBody;

	@Getter private String seabEApiGetAzProductInfoBody;
	@Getter private String seabEApiGetAzProductInterestInfoBody;
	@Getter private String seabEApiGetCurrencyRateInfoBody;
	
	@Getter private String seabEApiGetLoanProductBody;
	@Getter private String seabEApiGetContractsBody;
	@Getter private String seabEApiGetContractsBalanceBody;
	@Getter private String seabEApiGetCustSearchBody;
	@Getter private String seabEApiGetCustCheckAMLBody;

	@Getter private String getDistrictDucnm;

	@Getter private String seabGetFeeWay4Body;
	@Getter private String enqSeabApiQueryMDBody;
	@Getter private String enqSeabApiQueryLCBody;
	@Getter private String seabGetBankInfoByCardBody;
	@Getter private String enqSeabApiQuerySCBody;

	/**
	 * Queries SC records and returns them in the result's list. Failures are reported through the
	 * result's error, not thrown, but apiHeader_ is read before the try, so a null header throws.
	 */
	public SCBeanResult enqSeabApiQuerySC(Header apiHeader_, final String[] bodyParams, final String errorApiCode) {
		// Prefix for every log line of this call, made of the API name and the user ID.
		final String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
		logger.debug(LOCATION + "BEGIN");
		SCBeanResult scBeanResult = new SCBeanResult();
		APIError apiError =  scBeanResult.getError();
		try{
			ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, enqSeabApiQuerySCBody);
			if("SUCCESS".equals(result.getStatus()) && result.getResult() != null){
				Document doc = XMLUtils.stringToDocument(result.getResult());
				String resultBody = XMLUtils.getStringValueByXpath(doc,"/seabRes/body/text()");
				// The body arrives compressed; wrapping the unzipped text in a single body root
				// lets it parse even when it holds several top-level elements, and every later
				// XPath starts at that root.
				resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
				logger.debug("Result body: " + resultBody);
				Document bodyDoc = XMLUtils.stringToDocument(resultBody);

				String status = XMLUtils.getStringValueByXpath(bodyDoc,"/body/status/text()");
				// The status comes from the unzipped body but the error code comes from the outer
				// envelope, so both documents must stay in scope.
				String errorCode = XMLUtils.getStringValueByXpath(doc,"/seabRes/error/code/text()");

				// Success needs both an OK status and an empty envelope error code; anything else
				// takes the envelope error code and description.
				if ( "OK".equals(status) && StringUtils.isEmpty(errorCode)){

					String errorId = XMLUtils.getStringValueByXpath(bodyDoc,"/body/enquiry/sc/errCode/text()");
					String errorDetail = XMLUtils.getStringValueByXpath(bodyDoc,"/body/enquiry/sc/errDetail/text()");

					if(!StringUtils.isBlank(errorId)){
						apiError.setCode(errorApiCode);
						apiError.setDesc(errorId + "#" + errorDetail);
					} else {
						List<SCBeanT24> lstSCBean = new ArrayList<SCBeanT24>();
						
						// The tag lookup matches sc elements at any depth, so the entry checked
						// for errCode above is also turned into a bean here.
						NodeList entries = bodyDoc.getElementsByTagName("sc");
		
						if(entries != null){
							int num = entries.getLength();
							if(num > 0) {
								for (int i = 0; i < num; i++) {
									Node node = entries.item(i);
									if (node.getNodeType() == Node.ELEMENT_NODE) {
											Element elem = (Element) node;
											SCBeanT24 scBean = new SCBeanT24();
											
											// Each field has its own try because a missing tag
											// makes item(0) return null and the call throw; the
											// field stays unset and the record is still kept.
											try{
												scBean.setCustomerID(elem.getElementsByTagName("customerID").item(0).getTextContent());
											}catch(Exception e){}
											
											try{
												scBean.setCustomerName(elem.getElementsByTagName("customerName").item(0).getTextContent());
											}catch(Exception e){}
											
											try{
												scBean.setSecurityID(elem.getElementsByTagName("securityID").item(0).getTextContent());
											}catch(Exception e){}
											
											try{
												scBean.setProductID(elem.getElementsByTagName("productID").item(0).getTextContent());
											}catch(Exception e){}
		
											try{
												scBean.setProductName(elem.getElementsByTagName("productName").item(0).getTextContent());
											}catch(Exception e){}
		
											try{
												scBean.setValueDate(elem.getElementsByTagName("valueDate").item(0).getTextContent());
											}catch(Exception e){}
											
											try{
												scBean.setCustNom(elem.getElementsByTagName("custNom").item(0).getTextContent());
											}catch(Exception e){}
											
											try{
												scBean.setCloseBalNom(elem.getElementsByTagName("closeBalNom").item(0).getTextContent());
											}catch(Exception e){}
											
											try{
												scBean.setCcy(elem.getElementsByTagName("currency").item(0).getTextContent());
											}catch(Exception e){}
											
											try{
												scBean.setIssueDate(elem.getElementsByTagName("issueDate").item(0).getTextContent());
											}catch(Exception e){}
											
											try{
												scBean.setMaturityDate(elem.getElementsByTagName("maturityDate").item(0).getTextContent());
											}catch(Exception e){}
											
											try{
												scBean.setTerm(elem.getElementsByTagName("term").item(0).getTextContent());
											}catch(Exception e){}
											
											try{
												scBean.setClassification(elem.getElementsByTagName("classification").item(0).getTextContent());
											}catch(Exception e){}
											
											try{
												scBean.setCompanyCode(elem.getElementsByTagName("companyCode").item(0).getTextContent());
											}catch(Exception e){}
											
											try{
												scBean.setCompanyName(elem.getElementsByTagName("companyName").item(0).getTextContent());
											}catch(Exception e){}
											
											lstSCBean.add(scBean);
									}
								}
								// The list is created above and never null, so only its size
								// matters; it is empty when no matched node was an element.
								if(lstSCBean != null && lstSCBean.size() > 0){
									scBeanResult.setLstSC(lstSCBean);
									logger.debug(LOCATION + "getSC Sucessfull");
								} else {
									apiError.setCode(errorApiCode);
									apiError.setDesc("#Not exist info SC");
								}
							} else {
								apiError.setCode(errorApiCode);
								apiError.setDesc("#Not exist info SC");
							}
						} else {
							logger.debug(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());
							apiError.setCode(errorApiCode);
							apiError.setDesc("#Not exist info SC");
						}
					}
				} else{
					String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
					apiError.setCode(errorApiCode);
					apiError.setDesc(errorCode + "#" + errorDesc);
				}
			} else {
				logger.debug(LOCATION + errorApiCode + "#" + result.getStatus() + "#" + result.getException());
				apiError.setCode(errorApiCode);
				apiError.setDesc(result.getStatus() + "#" + result.getException());
			}
		}catch(Exception e){
			// Any parse or call failure lands here; the exception text becomes the description.
			logger.error("--->Fail to enqSeabApiQuerySC: {}, {}<---", new String[]{LOCATION +"#"+ e.toString()});
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString());
		}
		// Every error path sets a description, so errors end up as "code#detail#apiName", for
		// example "E01#Not found#" followed by the API name.
		if(apiError.getDesc() != null){
			apiError.setDesc(apiError.getDesc() + "#" + getApiName());
		}
		scBeanResult.setError(apiError);
		logger.debug(LOCATION + "END");
		return scBeanResult;	
	}
	
	
	
	/**
	 * Looks up bank details for a card and copies them onto the result itself. Errors are reported
	 * through the result's error, and apiHeader_ must not be null.
	 */
	public SeabEApiGetBankInfoByCardResult seabEApiGetBankInfoByCardNum(Header apiHeader_, final String[] bodyParams, final String errorApiCode){
		final String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
		logger.debug(LOCATION + "BEGIN");
		SeabEApiGetBankInfoByCardResult bankInfoResult = new SeabEApiGetBankInfoByCardResult();
		APIError apiError =  bankInfoResult.getError();
		try{
			ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, seabGetBankInfoByCardBody);
			if("SUCCESS".equals(result.getStatus()) && result.getResult() != null){
				Document doc = XMLUtils.stringToDocument(result.getResult());
				String resultBody = XMLUtils.getStringValueByXpath(doc,"/seabRes/body/text()");
				resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
				logger.debug("Result body: " + resultBody);
				Document bodyDoc = XMLUtils.stringToDocument(resultBody);
				String status = XMLUtils.getStringValueByXpath(bodyDoc,"/body/status/text()");
				String errorCode = XMLUtils.getStringValueByXpath(doc,"/seabRes/error/code/text()");
				if ( "OK".equals(status) && StringUtils.isEmpty(errorCode)){
					NodeList entries = bodyDoc.getElementsByTagName("bankInfo");
					if(entries != null){
						int num = entries.getLength();
						if(num > 0) {
							// Every bankInfo element writes into the same result, so with several
							// entries the last error-free one decides each field.
							for (int i = 0; i < num; i++) {
								Node node = entries.item(i);
								if (node.getNodeType() == Node.ELEMENT_NODE) {
									Element elem = (Element) node;
									// Starting at empty means a missing errorID tag counts as no
									// error.
									String errorID = "";
									try{
										errorID = elem.getElementsByTagName("errorID").item(0).getTextContent();
									}catch(Exception e){}
									// The error detail is read outside a per-field try, so a
									// missing errorDetail tag falls to the outer catch and its
									// exception text becomes the description.
									if(!StringUtils.isBlank(errorID)){
										apiError.setCode(errorApiCode);
										apiError.setDesc(errorID + "#" + elem.getElementsByTagName("errorDetail").item(0).getTextContent());
									} else {
										try{
											bankInfoResult.setStatus(elem.getElementsByTagName("status").item(0).getTextContent());
										}catch(Exception e){}
										try{
											bankInfoResult.setCardNo(elem.getElementsByTagName("cardNo").item(0).getTextContent());
										}catch(Exception e){}
										try{
											bankInfoResult.setBinNo(elem.getElementsByTagName("binNo").item(0).getTextContent());
										}catch(Exception e){}
										try{
											bankInfoResult.setBenBankId(elem.getElementsByTagName("benBankId").item(0).getTextContent());
										}catch(Exception e){}
										try{
											bankInfoResult.setBankCode(elem.getElementsByTagName("bankCode").item(0).getTextContent());
										}catch(Exception e){}
										try{
											bankInfoResult.setBankName(elem.getElementsByTagName("bankName").item(0).getTextContent());
										}catch(Exception e){}
									}
								}
							}
							// This is logged even when an entry reported an error, because the
							// loop doesn't stop on one.
							logger.debug(LOCATION + "Get BankInfo Sucessfull");
						} else {
							apiError.setCode(errorApiCode);
							apiError.setDesc("#Not exist Bank");
						}
					} else {
						logger.debug(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());
						apiError.setCode(errorApiCode);
						apiError.setDesc("#Not exist Bank");
					}
				} else{
					String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
					apiError.setCode(errorApiCode);
					apiError.setDesc(errorCode + "#" + errorDesc);
				}
			} else {
				logger.debug(LOCATION + errorApiCode + "#" + result.getStatus() + "#" + result.getException());
				apiError.setCode(errorApiCode);
				apiError.setDesc(result.getStatus() + "#" + result.getException());
			}
		}catch(Exception e){
			logger.error("--->Fail to seabEApiGetBankInfoByCardNum: {}, {}<---", new String[]{LOCATION +"#"+ e.toString()});
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString());
		}
		if(apiError.getDesc() != null){
			apiError.setDesc(apiError.getDesc() + "#" + getApiName());
		}
		bankInfoResult.setError(apiError);
		logger.debug(LOCATION + "END");
		return bankInfoResult;	
	}

}
