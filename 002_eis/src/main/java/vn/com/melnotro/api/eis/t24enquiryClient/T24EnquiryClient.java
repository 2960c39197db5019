package vn.com.melnotro.api.eis.t24enquiryClient;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Component;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import melnotro.ms.client.common.APIClient;
import melnotro.ms.client.common.APIError;
import melnotro.ms.client.common.ApiClientResult;
import melnotro.ms.client.common.Header;
import melnotro.ms.client.common.SeabLogger;
import melnotro.ms.client.common.StringEncoder;
import melnotro.ms.client.common.XMLUtils;
import vn.com.melnotro.api.eis.t24.beans.EnqSeabApiGetCustAcctResult;
import vn.com.melnotro.api.eis.t24.beans.SeabApiAuthenChangePassResult;
import vn.com.melnotro.api.eis.t24.beans.SeabApiAuthenGetLoginResult;
import vn.com.melnotro.api.eis.t24.beans.SeabApiAuthenInforCustomerResult;
import vn.com.melnotro.api.eis.t24.beans.T24CustAcctInfo;

// Client for the T24 enquiry services. It holds the request body templates
// and maps the XML replies of the services to result objects.
@Component
public class T24EnquiryClient extends APIClient {

	
	private SeabLogger logger = SeabLogger.getLogger(T24EnquiryClient.class);
	
	/**
	 * Request body templates. getLoginListBody, seabApiGetCustAccBody, seabApiAuthenChangePassBody
	 * and seabApiAuthenInforCustomerBody are passed to preCall by the methods of the same name
	 * below.
	 */
	private String getLoginListBody;
	
	private String seabApiGetCustAccBody;
	
	private String seabApiAuthenChangePassBody;
	
	private String seabApiAuthenInforCustomerBody;
	
	private String seabApiAuthenBlockUserBody;
	
	private String seabEApiGetBankIdBody;
	
	private String seabEApiGetCLRBankInfoBody;
	
	private String seabEApiGetFTInLiveBody;
	
	private String seabGetUserInfoBody;
	
	private String seabApiGetCustAccountInfoBody;
	
	private String seabEApiGetCustomerInfoBody;
	
	private String seabApiGetCustomerIDVBody;
	
	private String seabApiGetCustomerCORPBody;
	
	private String seabApiGetCustAccInfoBody;

	private String seabEApiGetCustUserInfoBody;
	
	private String seabEApiGetSupplierInfoBody;
	
	private String seabEApiGetServiceInfoBody;
	
	private String seabEApiGetBanksInfoBody;
	
	private String seabEApiGetBranchesInfoBody;
	
	private String seabEApiGetPartnerInfoBody;
	
	private String seabEApiGetDistrictsInfoBody;
	
	private String seabEApiGetCityInfoBody;
	
	private String seabEApiGetTypeInfoBody;
	
	private String seabEApiGetSupplierServiceInfoBody;
	
	private String seabApiGetTraceInfoBody;
	
	private String seabEApiGetAzProductInfoBody;
	
	private String seabEApiGetAzProductInterestInfoBody;
	
	private String seabEApiGetCurrencyRateInfoBody;
	
	private String seabEApiGetLoanProductBody;
	
	private String seabEApiGetContractsBody;
	
	private String seabEApiGetContractsBalanceBody;
	
	private String seabEApiGetCustSearchBody;
	
	private String seabEApiGetCustCheckAMLBody;
	
	private String getDistrictDucnm;
	
	private String seabGetFeeWay4Body;
	
	private String enqSeabApiQueryMDBody;
	
	private String enqSeabApiQueryLCBody;
	
	private String seabGetBankInfoByCardBody;

	private String enqSeabApiQuerySCBody;

	
	/**
	 * Calls the login enquiry and copies responseCode, responseDesc and responseDetail into the
	 * result only when the reply is OK with responseCode "00". Every failure, including
	 * exceptions, sets the error code to errorApiCode and puts the cause in the description.
	 */
	public SeabApiAuthenGetLoginResult seabApiAuthenGetLogin(Header apiHeader_, String[] bodyParams,
			String errorApiCode) {
		// This runs before the try block, so a null header throws to the caller instead of being
		// turned into an APIError.
		String LOCATION = this.getApiName() + "#" + apiHeader_.getUserID() + ":";
		logger.debug(LOCATION + "BEGIN");
		SeabApiAuthenGetLoginResult getLoginResult = new SeabApiAuthenGetLoginResult();

		APIError apiError = getLoginResult.getError();
		try {
			// The template passed here selects which enquiry is sent. Only a "SUCCESS" status with
			// a non-null result goes on to parsing.
			ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, getLoginListBody);
			if (!"SUCCESS".equals(result.getStatus())
					|| result.getResult() == null) {
				logger.debug(LOCATION + errorApiCode + "#" + result.getStatus() + "#" + result.getException());
				apiError.setCode(errorApiCode);
				apiError.setDesc(result.getStatus() + "#" + result.getException());
			} else {
				Document doc = XMLUtils.stringToDocument(result.getResult());
				String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
				// The reply body arrives compressed. The unzipped content is wrapped in a single
				// <body> root so it parses as one document and the XPaths below can start at
				// /body.
				resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
				logger.debug("Result body: " + resultBody);

				Document bodyDoc = XMLUtils.stringToDocument(resultBody);

				String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
				// The error code is read from the outer seabRes document, not from the unzipped
				// body. Both must agree before the reply counts as OK.
				String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");

				if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
					String responseCode = XMLUtils.getStringValueByXpath(bodyDoc,
							"/body/enquiry/response/responseCode/text()");
					// An OK reply without a responseCode is still a failure. The outer error code
					// and description are reported.
					if (StringUtils.isEmpty(responseCode)) {
						errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
						String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
						apiError.setCode(errorApiCode);
						apiError.setDesc(errorCode + "#" + errorDesc);
					} else {
						// "00" is the only responseCode accepted as success. Any other code is
						// reported together with its responseDesc.
						if (!"00".equals(responseCode)) {
							apiError.setCode(errorApiCode);
							apiError.setDesc(responseCode + "#" + XMLUtils.getStringValueByXpath(bodyDoc,
									"/body/enquiry/response/responseDesc/text()"));
						} else {

							getLoginResult.setResponseCode(XMLUtils.getStringValueByXpath(bodyDoc,
									"/body/enquiry/response/responseCode/text()"));
							getLoginResult.setResponseDesc(XMLUtils.getStringValueByXpath(bodyDoc,
									"/body/enquiry/response/responseDesc/text()"));
							getLoginResult.setResponseDetail(XMLUtils.getStringValueByXpath(bodyDoc,
									"/body/enquiry/response/responseDetail/text()"));
							logger.debug("Get Login sucessfull");
						}
					}
				} else {
					String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
					apiError.setCode(errorApiCode);
					apiError.setDesc(errorCode + "#" + errorDesc);
				}
			}

		} catch (Exception e) {
			logger.error("--->Fail to seabApiAuthenGetLogin: {}", new String[]{LOCATION
							+ "#" + e.toString()});
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString());
		}
		getLoginResult.setError(apiError);
		// Every path that reaches here with a description gets the API name appended. For example,
		// status "TIMEOUT" with exception "x" becomes "TIMEOUT#x#" followed by the API name.
		if (apiError.getDesc() != null)
			apiError.setDesc(apiError.getDesc() + "#" + this.getApiName());

		logger.debug(LOCATION + "END");

		return getLoginResult;
	}
	
	/**
	 * Builds the customer account list from the accountInfo entries. An entry with an errorId, or
	 * one whose recordStatus is "CLOSED", stops parsing and returns an error.
	 */
	public EnqSeabApiGetCustAcctResult seabApiGetCustAcc(Header apiHeader_, String[] bodyParams, String errorApiCode){
		String LOCATION = this.getApiName() + "#" + apiHeader_.getUserID() + ":";
		logger.debug(LOCATION + "BEGIN");
		EnqSeabApiGetCustAcctResult getCusAcctListResult = new EnqSeabApiGetCustAcctResult();
		APIError apiError = getCusAcctListResult.getError();
		try {
			ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, seabApiGetCustAccBody);
			if("SUCCESS".equals(result.getStatus()) && result.getResult() != null){
				Document doc = XMLUtils.stringToDocument(result.getResult());
				String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
				resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
				
				logger.debug("Result body: " + resultBody);
				Document bodyDoc = XMLUtils.stringToDocument(resultBody);
				String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
				String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
				if("OK".equals(status) && StringUtils.isEmpty(errorCode)){
					List<T24CustAcctInfo> list = new ArrayList<T24CustAcctInfo>();
					// This matches accountInfo elements at any depth in the unzipped body, in
					// document order.
					NodeList entries = bodyDoc.getElementsByTagName("accountInfo");
					if (entries != null) {
						int num = entries.getLength();
						// Zero accountInfo elements means "No Accounts". The empty-list branch
						// below sets the same code and description again.
						if (num > 0) {
							for (int i = 0; i < num; i++) {
								Node node = entries.item(i);
								if (node.getNodeType() == Node.ELEMENT_NODE) {
									Element elem = (Element) node;
									T24CustAcctInfo t24CustAcctInfo = new T24CustAcctInfo();
									String errorID = "";
									// A missing tag makes item(0) return null, and the resulting
									// exception is swallowed. Each field is therefore optional and
									// keeps its default, "" for the locals here.
									try{
										errorID = elem.getElementsByTagName("errorId").item(0).getTextContent();
									}catch (Exception e) {
									}
									// A single entry carrying an errorId fails the whole call,
									// even if earlier entries were valid. This return skips the
									// API name suffix added at the end of the method.
									if(!StringUtils.isBlank(errorID)){
										String errorDesc = "";
										try{
											errorDesc = elem.getElementsByTagName("errorDetail").item(0).getTextContent();
										}catch (Exception e) {
										}
										apiError.setCode(errorApiCode);
										apiError.setDesc(errorID+"#"+errorDesc);
										getCusAcctListResult.setError(apiError);
										
										return getCusAcctListResult;
									}
									String recordStatus = "";
									try{
										recordStatus= elem.getElementsByTagName("recordStatus").item(0).getTextContent();
									}catch (Exception e) {
									}
									// The account id is read before the closed check so the error
									// message can name the account.
									try{
										t24CustAcctInfo.setAccountId(elem.getElementsByTagName("accountID").item(0).getTextContent());
									}catch (Exception e) {
									}
									if(!StringUtils.isBlank(recordStatus)){
										// A closed account aborts the call. Accounts collected
										// before it are not placed on the result, and the API name
										// suffix is not appended.
										if("CLOSED".equals(recordStatus)){
											apiError.setCode(errorApiCode);
											apiError.setDesc("Account "+t24CustAcctInfo.getAccountId()+" was closed!!!");
											
											return getCusAcctListResult;
										}
									}
									
									try{
										t24CustAcctInfo.setCustId(elem.getElementsByTagName("customerAcc").item(0).getTextContent());
									}catch (Exception e) {
									}
									try{
										t24CustAcctInfo.setAccountTitle(elem.getElementsByTagName("accountTitle").item(0).getTextContent());
									}catch (Exception e) {
									}
									try{
										t24CustAcctInfo.setCategory(elem.getElementsByTagName("category").item(0).getTextContent());
									}catch (Exception e) {
									}
									try{
										t24CustAcctInfo.setCcy(elem.getElementsByTagName("currency").item(0).getTextContent());
									}catch (Exception e) {
									}
									try{
										t24CustAcctInfo.setAvaiableBalance(elem.getElementsByTagName("availBalance").item(0).getTextContent());
									}catch (Exception e) {
									}
									try{
										t24CustAcctInfo.setAltAcct(elem.getElementsByTagName("altAcct").item(0).getTextContent());
									}catch (Exception e) {
									}
									try{
										t24CustAcctInfo.setCoCode(elem.getElementsByTagName("company").item(0).getTextContent());
									}catch (Exception e) {
									}
									try{
										t24CustAcctInfo.setOpenDay(elem.getElementsByTagName("openingDate").item(0).getTextContent());
									}catch (Exception e) {
									}

									try{
										t24CustAcctInfo.setRecordStatus(recordStatus);
									}catch (Exception e) {
									}



									list.add(t24CustAcctInfo);
								}
							}
						}else{
							apiError.setCode(errorApiCode);
							apiError.setDesc("No Accounts");
						}
					}else{
						apiError.setCode(errorApiCode);
						apiError.setDesc("No Accounts");
					}
					// Success returns here with the collected accounts. The error object is set as
					// it stands, and the API name suffix is not appended on this path.
					if (list != null && list.size() > 0) {
						getCusAcctListResult.setCusInfoList(list);
						getCusAcctListResult.setError(apiError);
						
						return getCusAcctListResult;
					}else{
						// This return also skips the API name suffix added after the try block.
						apiError.setCode(errorApiCode);
						apiError.setDesc("No Accounts");
						
						return getCusAcctListResult;
					}
				}else{
					// A reply that is not OK, or that carries an outer error code, is reported as
					// that code and description.
					String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
					apiError.setCode(errorApiCode);
					apiError.setDesc(errorCode + "#" + errorDesc);
				}
			}else {
				// This covers a non-"SUCCESS" status or a null result from preCall.
				logger.debug(LOCATION + "Exception tr catch::: " + result.getStatus() + "#" + result.getException());
				apiError.setCode(errorApiCode);
				apiError.setDesc(result.getStatus() + "#" + result.getException());
			}
		}catch (Exception e) {
			logger.error("--->Fail to seabApiGetCustAcc: {}<---", new String[]{LOCATION
							+ "#" + e.toString()});
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString());
		}
		
		getCusAcctListResult.setError(apiError);
		if (apiError.getDesc() != null)
			apiError.setDesc(apiError.getDesc() + "#" + this.getApiName());
		logger.debug(LOCATION + "END");
		return getCusAcctListResult;
	}
	
	/**
	 * Calls the change-password enquiry. On responseCode "00" only responseCode and responseDesc
	 * are copied, because this result takes no responseDetail.
	 */
	public SeabApiAuthenChangePassResult seabApiAuthenChangePass(Header apiHeader_, String[] bodyParams, String errorApiCode) {
		String LOCATION = this.getApiName() + "#" + apiHeader_.getUserID() + ":";
		logger.debug(LOCATION + "BEGIN");
		SeabApiAuthenChangePassResult getSeabApiAuthenChangePassResult = new SeabApiAuthenChangePassResult();
		APIError apiError = getSeabApiAuthenChangePassResult.getError();
		try {
			ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, seabApiAuthenChangePassBody);
			if (!"SUCCESS".equals(result.getStatus())
					|| result.getResult() == null) {
				logger.debug(LOCATION + errorApiCode + "#" + result.getStatus() + "#" + result.getException());
				apiError.setCode(errorApiCode);
				apiError.setDesc(result.getStatus() + "#" + result.getException());
			} else {
				Document doc = XMLUtils.stringToDocument(result.getResult());
				String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
				resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
				logger.debug("Result body: " + resultBody);
				Document bodyDoc = XMLUtils.stringToDocument(resultBody);
				String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
				String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
				if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
					String responseCode = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/response/responseCode/text()");
					// An OK reply without a responseCode is a failure. The outer error code is
					// empty here by the check above, so mainly the outer description is reported.
					if (StringUtils.isEmpty(responseCode)) {
						String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
						apiError.setCode(errorApiCode);
						apiError.setDesc(errorCode + "#" + errorDesc);
					} else {
						// Any code other than "00" is reported with its responseDesc, and the
						// result fields stay unset.
						if (!"00".equals(responseCode)) {
							apiError.setCode(errorApiCode);
							apiError.setDesc(responseCode + "#" + XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/response/responseDesc/text()"));
						} else {
							getSeabApiAuthenChangePassResult.setResponseCode(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/response/responseCode/text()"));
							getSeabApiAuthenChangePassResult.setResponseDesc(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/response/responseDesc/text()"));
							logger.debug("Change Password Sucessfull");
						}
					}
				} else {
					String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
					apiError.setCode(errorApiCode);
					apiError.setDesc(errorCode + "#" + errorDesc);
				}
			}
		} catch (Exception e) {
			logger.error("--->Fail to seabApiAuthenChangePass: {}, {}<---", new String[]{LOCATION + "#" + e.toString()});
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString());
		}
		
		getSeabApiAuthenChangePassResult.setError(apiError);
		// The API name is appended whenever a description exists, so callers see every failure
		// tagged with this client's name.
		if (apiError.getDesc() != null)
			apiError.setDesc(apiError.getDesc() + "#" + this.getApiName());
		logger.debug(LOCATION + "END");
		return getSeabApiAuthenChangePassResult;
		
	}

	
	/**
	 * Calls the customer-info enquiry. On responseCode "00" it copies responseCode, responseDesc
	 * and responseDetail, and it follows the same error rules as seabApiAuthenGetLogin.
	 */
	public SeabApiAuthenInforCustomerResult seabApiAuthenInforCustomer(Header apiHeader_, String[] bodyParams, String errorApiCode) {
		String LOCATION = this.getApiName() + "#" + apiHeader_.getUserID() + ":";
		logger.debug(LOCATION + "BEGIN");
		SeabApiAuthenInforCustomerResult getSeabApiAuthenInforCustomerResult = new SeabApiAuthenInforCustomerResult();
		APIError apiError = getSeabApiAuthenInforCustomerResult.getError();
		try {
			ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, seabApiAuthenInforCustomerBody);
			if (!"SUCCESS".equals(result.getStatus())
					|| result.getResult() == null) {
				logger.debug(LOCATION + errorApiCode + "#" + result.getStatus() + "#" + result.getException());
				apiError.setCode(errorApiCode);
				apiError.setDesc(result.getStatus() + "#" + result.getException());
			} else {
				Document doc = XMLUtils.stringToDocument(result.getResult());
				String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
				// The compressed body is unzipped and wrapped in <body> so it parses as one
				// document for the /body XPaths.
				resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
				logger.debug("Result body: " + resultBody);
				Document bodyDoc = XMLUtils.stringToDocument(resultBody);
				String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
				// The error code comes from the outer seabRes document. A non-empty code fails the
				// call even when the body status is OK.
				String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
				if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
					String responseCode = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/response/responseCode/text()");
					if (StringUtils.isEmpty(responseCode)) {
						String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
						apiError.setCode(errorApiCode);
						apiError.setDesc(errorCode + "#" + errorDesc);
					} else {
						// Only "00" fills the result fields. Other codes are carried in the error
						// description as code#responseDesc.
						if (!"00".equals(responseCode)) {
							apiError.setCode(errorApiCode);
							apiError.setDesc(responseCode + "#" + XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/response/responseDesc/text()"));
						} else {
							getSeabApiAuthenInforCustomerResult.setResponseCode(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/response/responseCode/text()"));
							getSeabApiAuthenInforCustomerResult.setResponseDesc(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/response/responseDesc/text()"));
							getSeabApiAuthenInforCustomerResult.setResponseDetail(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/response/responseDetail/text()"));
							logger.debug("Get Info Customer sucessfull");
						}
					}
				} else {
					String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
					apiError.setCode(errorApiCode);
					apiError.setDesc(errorCode + "#" + errorDesc);
				}
			}

		} catch (Exception e) {
			logger.error("--->Fail to seabApiAuthenInforCustomer: {}, {}<---", new String[]{LOCATION + "#" + e.toString()});
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString());
		}
		getSeabApiAuthenInforCustomerResult.setError(apiError);
		if (apiError.getDesc() != null)
			apiError.setDesc(apiError.getDesc() + "#" + this.getApiName());
		logger.debug(LOCATION + "END");
		return getSeabApiAuthenInforCustomerResult;
	}
	
	
}
