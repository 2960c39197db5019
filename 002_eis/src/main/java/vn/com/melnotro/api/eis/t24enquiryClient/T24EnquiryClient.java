/*
 * Calls remote enquiry services through the inherited preCall and turns each XML reply into a
 * result bean that holds either data or an APIError. Every public method follows one path: send a
 * body template field with the caller's ordered bodyParams, check the transport status, parse the
 * outer seabRes document, unzip its body text and parse it under a body root, then branch on the
 * inner status, the outer error code and a service-specific response code or errorId before
 * mapping fields. The templates and the logger are the only state the methods read. Exceptions
 * raised inside a call are caught and written into the result's error with the caller's
 * errorApiCode.
 */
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
import vn.com.melnotro.api.eis.beans.AzProduct;
import vn.com.melnotro.api.eis.beans.AzProductInterest;
import vn.com.melnotro.api.eis.beans.Banks;
import vn.com.melnotro.api.eis.beans.Branches;
import vn.com.melnotro.api.eis.beans.City;
import vn.com.melnotro.api.eis.beans.CurrencyRate;
import vn.com.melnotro.api.eis.beans.CustAccountInfo;
import vn.com.melnotro.api.eis.beans.Districts;
import vn.com.melnotro.api.eis.beans.Partner;
import vn.com.melnotro.api.eis.beans.Service;
import vn.com.melnotro.api.eis.beans.Supplier;
import vn.com.melnotro.api.eis.beans.SupplierService;
import vn.com.melnotro.api.eis.beans.Type;
import vn.com.melnotro.api.eis.beans.UserInfo;
import vn.com.melnotro.api.eis.t24.beans.BankInfo;
import vn.com.melnotro.api.eis.t24.beans.Contract;
import vn.com.melnotro.api.eis.t24.beans.ContractResult;
import vn.com.melnotro.api.eis.t24.beans.CustCheckAML;
import vn.com.melnotro.api.eis.t24.beans.CustCheckAMLResult;
import vn.com.melnotro.api.eis.t24.beans.EnqSeabApiGetCustAcctResult;
import vn.com.melnotro.api.eis.t24.beans.LCBeanResult;
import vn.com.melnotro.api.eis.t24.beans.LCBeanT24;
import vn.com.melnotro.api.eis.t24.beans.LoanProduct;
import vn.com.melnotro.api.eis.t24.beans.LoanProductResult;
import vn.com.melnotro.api.eis.t24.beans.MDBean;
import vn.com.melnotro.api.eis.t24.beans.MDBeanResult;
import vn.com.melnotro.api.eis.t24.beans.SCBeanResult;
import vn.com.melnotro.api.eis.t24.beans.SCBeanT24;
import vn.com.melnotro.api.eis.t24.beans.SeabApiAuthenBlockUserResult;
import vn.com.melnotro.api.eis.t24.beans.SeabApiAuthenChangePassResult;
import vn.com.melnotro.api.eis.t24.beans.SeabApiAuthenGetLoginResult;
import vn.com.melnotro.api.eis.t24.beans.SeabApiAuthenInforCustomerResult;
import vn.com.melnotro.api.eis.t24.beans.SeabApiCheckFTInliveResult;
import vn.com.melnotro.api.eis.t24.beans.SeabApiGetTraceInfoResult;
import vn.com.melnotro.api.eis.t24.beans.SeabEApiGetBankInfoByCardResult;
import vn.com.melnotro.api.eis.t24.beans.SeabEApiGetCLRBankChanelResult;
import vn.com.melnotro.api.eis.t24.beans.SeabEApiGetCustAccountInfoResult;
import vn.com.melnotro.api.eis.t24.beans.SeabEApiGetCustUserInfoResult;
import vn.com.melnotro.api.eis.t24.beans.SeabEApiGetCustomerInfoResult;
import vn.com.melnotro.api.eis.t24.beans.T24CustAcctInfo;
import vn.com.melnotro.api.eis.t24enq.beans.SeabApiGetCustAccInfoResult;
import vn.com.melnotro.api.eis.utility.beans.UtilityGetAzProductsInterestResult;
import vn.com.melnotro.api.eis.utility.beans.UtilityGetAzProductsResult;
import vn.com.melnotro.api.eis.utility.beans.UtilityGetBanksResult;
import vn.com.melnotro.api.eis.utility.beans.UtilityGetBranchResult;
import vn.com.melnotro.api.eis.utility.beans.UtilityGetCityResult;
import vn.com.melnotro.api.eis.utility.beans.UtilityGetCurrencyRateResult;
import vn.com.melnotro.api.eis.utility.beans.UtilityGetDistrictsResult;
import vn.com.melnotro.api.eis.utility.beans.UtilityGetPartnerResult;
import vn.com.melnotro.api.eis.utility.beans.UtilityGetServiceResult;
import vn.com.melnotro.api.eis.utility.beans.UtilityGetSupplierResult;
import vn.com.melnotro.api.eis.utility.beans.UtilityGetSupplierServiceResult;
import vn.com.melnotro.api.eis.utility.beans.UtilityGetTypeResult;

// Client for the T24 enquiry services. It holds the request body templates
// and maps the XML replies of the services to result objects.
@Component
public class T24EnquiryClient extends APIClient {
	/**
	 * Logger used by every method for BEGIN/END tracing with the LOCATION prefix and for the
	 * unzipped reply payloads. It is also one of the fields equals compares, so two clients
	 * holding different loggers are never equal.
	 */
	@Setter @Getter private SeabLogger logger = SeabLogger.getLogger(T24EnquiryClient.class);

	/**
	 * Request body templates, one per remote service, each passed unchanged to preCall together
	 * with the caller's bodyParams. A template that was never set is null, so preCall receives
	 * null. Whatever that call then does, any exception it raises is caught and reported through
	 * the method's error.
	 */
	@Setter @Getter private String getLoginListBody;
	@Setter @Getter private String seabApiGetCustAccBody;
	@Setter @Getter private String seabApiAuthenChangePassBody;
	@Setter @Getter private String seabApiAuthenInforCustomerBody;
	@Setter @Getter private String seabApiAuthenBlockUserBody;
	
	/**
	 * seabEApiGetCLRBankInfoBody feeds seabApiGetCLRBankChanel, seabEApiGetFTInLiveBody feeds
	 * seabApiCheckFTInLive and seabGetUserInfoBody feeds getUserProfile. The field names do not
	 * follow the method names, so trace the preCall argument before renaming or swapping one of
	 * them.
	 */
	@Setter @Getter private String seabEApiGetBankIdBody;
	@Setter @Getter private String seabEApiGetCLRBankInfoBody;
	@Setter @Getter private String seabEApiGetFTInLiveBody;
	@Setter @Getter private String seabGetUserInfoBody;
	
	/**
	 * seabApiGetCustAccountInfoBody, seabEApiGetCustomerInfoBody and seabApiGetCustAccInfoBody
	 * feed three different customer and account lookups further down. Their names differ by only a
	 * few letters, so check which preCall reads which before editing them.
	 */
	@Setter @Getter private String seabApiGetCustAccountInfoBody;
	@Setter @Getter private String seabEApiGetCustomerInfoBody;
	@Setter @Getter private String seabApiGetCustomerIDVBody;
	@Setter @Getter private String seabApiGetCustomerCORPBody;
	@Setter @Getter private String seabApiGetCustAccInfoBody;

	/**
	 * Templates for the customer user lookup and for the supplier, service, bank, branch, partner
	 * and district list queries. Each one carries both Lombok accessors, so no hand-written setter
	 * exists for these.
	 */
	@Setter @Getter private String seabEApiGetCustUserInfoBody;
	@Setter @Getter private String seabEApiGetSupplierInfoBody; //Body Pattern
	@Setter @Getter private String seabEApiGetServiceInfoBody;
	@Setter @Getter private String seabEApiGetBanksInfoBody;
	@Setter @Getter private String seabEApiGetBranchesInfoBody;
	@Setter @Getter private String seabEApiGetPartnerInfoBody;
	@Setter @Getter private String seabEApiGetDistrictsInfoBody;
	@Getter private String seabEApiGetCityInfoBody;
	@Getter private String seabEApiGetTypeInfoBody;
	@Getter private String seabEApiGetSupplierServiceInfoBody;
	@Getter private String seabApiGetTraceInfoBody;

	/**
	 * Templates for the product, product-interest and currency-rate list queries. The replies to
	 * the first two are both read from azProduct elements, even though they map to different bean
	 * types.
	 */
	@Getter private String seabEApiGetAzProductInfoBody;
	@Getter private String seabEApiGetAzProductInterestInfoBody;
	@Getter private String seabEApiGetCurrencyRateInfoBody;
	
	/**
	 * Templates for the loan product, contract, contract balance and customer check queries.
	 * seabEApiGetCustCheckAMLBody is the template that eSeabWcDataFileSearch sends, despite the
	 * difference in names.
	 */
	@Getter private String seabEApiGetLoanProductBody;
	@Getter private String seabEApiGetContractsBody;
	@Getter private String seabEApiGetContractsBalanceBody;
	@Getter private String seabEApiGetCustSearchBody;
	@Getter private String seabEApiGetCustCheckAMLBody;

	@Getter private String getDistrictDucnm;

	/**
	 * enqSeabApiQueryMDBody, enqSeabApiQueryLCBody and enqSeabApiQuerySCBody feed the three
	 * enqSeabApiQuery methods, and seabGetBankInfoByCardBody feeds seabEApiGetBankInfoByCardNum.
	 */
	@Getter private String seabGetFeeWay4Body;
	@Getter private String enqSeabApiQueryMDBody;
	@Getter private String enqSeabApiQueryLCBody;
	@Getter private String seabGetBankInfoByCardBody;
	@Getter private String enqSeabApiQuerySCBody;

	
	/**
	 * Runs the login enquiry. responseCode, responseDesc and responseDetail are filled only when
	 * the inner status is OK, the outer error code is empty and the response code is exactly "00".
	 * Every other outcome leaves them unset and writes errorApiCode plus a description. For
	 * example, response code "E1", description "bad user" and api name "login" end as the
	 * description "E1#bad user#login".
	 */
	public SeabApiAuthenGetLoginResult seabApiAuthenGetLogin(Header apiHeader_, String[] bodyParams,
			String errorApiCode) {
		// Log prefix built from the api name and the header's user id, for example "login#u1:".
		// The header is read before the try block, so a null header throws out of the method
		// instead of becoming an error in the result.
		String LOCATION = this.getApiName() + "#" + apiHeader_.getUserID() + ":";
		logger.debug(LOCATION + "BEGIN");
		SeabApiAuthenGetLoginResult getLoginResult = new SeabApiAuthenGetLoginResult();

		// Error object taken from the new result. Each failure branch below writes the code and
		// description into it, and it is handed back to the result with setError before the method
		// returns.
		APIError apiError = getLoginResult.getError();
		try {
			// The reply is parsed only when preCall reports the status "SUCCESS" with a non-null
			// result. Otherwise the description joins the status and the exception, so a FAIL
			// status with no exception gives "FAIL#null", because Java concatenation prints null
			// as text.
			ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, getLoginListBody);
			if (!"SUCCESS".equals(result.getStatus())
					|| result.getResult() == null) {
				logger.debug(LOCATION + errorApiCode + "#" + result.getStatus() + "#" + result.getException());
				apiError.setCode(errorApiCode);
				apiError.setDesc(result.getStatus() + "#" + result.getException());
			} else {
				// The outer seabRes document carries the payload as zipped text under body, and
				// any service error under error/code and error/desc. No enquiry field can be read
				// until the payload is unzipped.
				Document doc = XMLUtils.stringToDocument(result.getResult());
				String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
				// Wrapping the unzipped text gives it the single root element named body. That is
				// why every inner XPath below begins with /body/ while the outer lookups begin
				// with /seabRes/.
				resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
				logger.debug("Result body: " + resultBody);

				Document bodyDoc = XMLUtils.stringToDocument(resultBody);

				// Success needs both checks. status comes from the inner payload while errorCode
				// comes from the outer envelope. StringUtils.isEmpty treats null and "" alike, so
				// an error code that is absent counts as no error.
				String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
				String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");

				if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
					String responseCode = XMLUtils.getStringValueByXpath(bodyDoc,
							"/body/enquiry/response/responseCode/text()");
					// An OK reply without any response code is still a failure. The description is
					// then built from the outer error code and error description, and on this
					// branch the code was already found to be empty.
					if (StringUtils.isEmpty(responseCode)) {
						errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
						String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
						apiError.setCode(errorApiCode);
						apiError.setDesc(errorCode + "#" + errorDesc);
					} else {
						// Any value other than the exact string "00" is a business failure
						// reported as code#description. The comparison is literal, so "0" or " 00"
						// also fail.
						if (!"00".equals(responseCode)) {
							apiError.setCode(errorApiCode);
							apiError.setDesc(responseCode + "#" + XMLUtils.getStringValueByXpath(bodyDoc,
									"/body/enquiry/response/responseDesc/text()"));
						} else {

							// On success the same three nodes are read again for the result. The
							// error object is left as created, so its description stays unset and
							// the suffix step below adds nothing.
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
			// Parsing, unzip and XPath failures all arrive here. The description becomes the
			// exception's toString, for example "java.lang.NullPointerException", and no service
			// code is included.
			logger.error("--->Fail to seabApiAuthenGetLogin: {}", new String[]{LOCATION
							+ "#" + e.toString()});
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString());
		}
		getLoginResult.setError(apiError);
		// The api name is appended only when some branch has written a description, giving forms
		// such as "E1#bad user#login". A successful call keeps its description as the result bean
		// created it.
		if (apiError.getDesc() != null)
			apiError.setDesc(apiError.getDesc() + "#" + this.getApiName());

		logger.debug(LOCATION + "END");

		return getLoginResult;
	}
	
	/**
	 * Lists the accounts found in every accountInfo element of the reply. On the OK-status path
	 * this method returns from inside the try, so those results skip the api-name suffix and the
	 * END log at the bottom. Only transport, envelope and exception failures get the suffix.
	 */
	public EnqSeabApiGetCustAcctResult seabApiGetCustAcc(Header apiHeader_, String[] bodyParams, String errorApiCode){
		String LOCATION = this.getApiName() + "#" + apiHeader_.getUserID() + ":";
		logger.debug(LOCATION + "BEGIN");
		EnqSeabApiGetCustAcctResult getCusAcctListResult = new EnqSeabApiGetCustAcctResult();
		APIError apiError = getCusAcctListResult.getError();
		try {
			ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, seabApiGetCustAccBody);
			// In this method the success test comes first and the transport failure is handled in
			// the final else, the reverse of the login enquiry. The condition is the same: a
			// "SUCCESS" status with a non-null result.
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
					// getElementsByTagName matches accountInfo elements at any depth, in document
					// order. Every match becomes a candidate entry, including nested or repeated
					// elements.
					NodeList entries = bodyDoc.getElementsByTagName("accountInfo");
					if (entries != null) {
						int num = entries.getLength();
						if (num > 0) {
							for (int i = 0; i < num; i++) {
								Node node = entries.item(i);
								if (node.getNodeType() == Node.ELEMENT_NODE) {
									Element elem = (Element) node;
									T24CustAcctInfo t24CustAcctInfo = new T24CustAcctInfo();
									// Each lookup is guarded separately. item(0) returns null when
									// the tag is absent, and the NullPointerException from
									// getTextContent is swallowed, so that value stays at its
									// default.
									String errorID = "";
									try{
										errorID = elem.getElementsByTagName("errorId").item(0).getTextContent();
									}catch (Exception e) {
									}
									// A non-blank errorId on any entry aborts the whole list.
									// Accounts gathered from earlier entries are dropped, and only
									// errorId#errorDetail is returned, without the api-name
									// suffix.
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
									// recordStatus is captured before accountID is stored. The two
									// are then used together so the closed-account message can
									// name the account.
									String recordStatus = "";
									try{
										recordStatus= elem.getElementsByTagName("recordStatus").item(0).getTextContent();
									}catch (Exception e) {
									}
									// accountID must be set before the closed check below, because
									// the message reads it back. For example, account 1001 gives
									// "Account 1001 was closed!!!".
									try{
										t24CustAcctInfo.setAccountId(elem.getElementsByTagName("accountID").item(0).getTextContent());
									}catch (Exception e) {
									}
									// A CLOSED record stops processing and returns with no list
									// attached, without calling setError. What the caller sees
									// therefore depends on apiError being the bean's own error
									// object. Only the exact upper-case "CLOSED" triggers this;
									// any other status is stored on the entry and kept.
									if(!StringUtils.isBlank(recordStatus)){
										if("CLOSED".equals(recordStatus)){
											apiError.setCode(errorApiCode);
											apiError.setDesc("Account "+t24CustAcctInfo.getAccountId()+" was closed!!!");
											
											return getCusAcctListResult;
										}
									}
									
									// From here on every field is optional. A missing customerAcc,
									// accountTitle, category, currency, availBalance, altAcct,
									// company or openingDate tag leaves that field empty but still
									// adds the entry.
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
					// A non-empty list is attached and returned. No failure branch wrote into the
					// error on this path, so it reaches the caller as it was created.
					if (list != null && list.size() > 0) {
						getCusAcctListResult.setCusInfoList(list);
						getCusAcctListResult.setError(apiError);
						
						return getCusAcctListResult;
					}else{
						apiError.setCode(errorApiCode);
						apiError.setDesc("No Accounts");
						
						return getCusAcctListResult;
					}
				}else{
					// Reached when the inner status is not OK or the envelope holds an error code.
					// The description is the outer code#desc pair, for example "E9#busy", before
					// the suffix is added.
					String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
					apiError.setCode(errorApiCode);
					apiError.setDesc(errorCode + "#" + errorDesc);
				}
			}else {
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
	 * Change-password enquiry that uses the same response-code flow as the login enquiry. On a
	 * "00" response only responseCode and responseDesc are copied; no responseDetail is read for
	 * this service.
	 */
	public SeabApiAuthenChangePassResult seabApiAuthenChangePass(Header apiHeader_, String[] bodyParams, String errorApiCode) {
		String LOCATION = this.getApiName() + "#" + apiHeader_.getUserID() + ":";
		logger.debug(LOCATION + "BEGIN");
		SeabApiAuthenChangePassResult getSeabApiAuthenChangePassResult = new SeabApiAuthenChangePassResult();
		APIError apiError = getSeabApiAuthenChangePassResult.getError();
		try {
			// Uses seabApiAuthenChangePassBody. The caller's bodyParams are passed through without
			// any check here, so their order must match what that template expects.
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
				// Both conditions must hold: the inner status is exactly "OK" and the outer error
				// code is null or empty. A lower-case "ok" sends the call to the envelope error
				// branch.
				if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
					String responseCode = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/response/responseCode/text()");
					// A missing response code counts as failure. Its description is taken from the
					// outer error nodes, which this branch already found to carry no code.
					if (StringUtils.isEmpty(responseCode)) {
						String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
						apiError.setCode(errorApiCode);
						apiError.setDesc(errorCode + "#" + errorDesc);
					} else {
						// Only the literal "00" counts as success. For example, code "E2" with
						// description "weak" and api name "chg" ends as "E2#weak#chg".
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
			// Any exception from the call, the unzip or the parsing becomes the description
			// through toString. The code is still errorApiCode, so callers can test the code
			// without reading the text.
			logger.error("--->Fail to seabApiAuthenChangePass: {}, {}<---", new String[]{LOCATION + "#" + e.toString()});
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString());
		}
		
		getSeabApiAuthenChangePassResult.setError(apiError);
		// The suffix is appended only when a description exists, so a successful change leaves the
		// description exactly as the bean created it.
		if (apiError.getDesc() != null)
			apiError.setDesc(apiError.getDesc() + "#" + this.getApiName());
		logger.debug(LOCATION + "END");
		return getSeabApiAuthenChangePassResult;
		
	}

	
	/**
	 * Customer-information enquiry with the same checks as the login enquiry. On a "00" response
	 * it copies responseCode, responseDesc and responseDetail into the result.
	 */
	public SeabApiAuthenInforCustomerResult seabApiAuthenInforCustomer(Header apiHeader_, String[] bodyParams, String errorApiCode) {
		String LOCATION = this.getApiName() + "#" + apiHeader_.getUserID() + ":";
		logger.debug(LOCATION + "BEGIN");
		SeabApiAuthenInforCustomerResult getSeabApiAuthenInforCustomerResult = new SeabApiAuthenInforCustomerResult();
		APIError apiError = getSeabApiAuthenInforCustomerResult.getError();
		try {
			// Sends seabApiAuthenInforCustomerBody. The transport check below runs before any
			// parsing, so a failed call never reaches the unzip step.
			ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, seabApiAuthenInforCustomerBody);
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
				// The inner status and the outer error code must agree that the call succeeded. An
				// envelope error code alone is enough to send the call to the failure branch.
				if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
					String responseCode = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/response/responseCode/text()");
					if (StringUtils.isEmpty(responseCode)) {
						String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
						apiError.setCode(errorApiCode);
						apiError.setDesc(errorCode + "#" + errorDesc);
					} else {
						// Any response code other than the exact "00" is reported together with
						// its responseDesc, for example "E3#no customer". The api name is appended
						// at the end of the method.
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
					// Envelope failure: both halves of the description come from the outer seabRes
					// error nodes, not from the unzipped payload.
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
		// The error is handed back, and a written description gains the api name, for example
		// "E3#no customer#info". A success keeps its original description.
		getSeabApiAuthenInforCustomerResult.setError(apiError);
		if (apiError.getDesc() != null)
			apiError.setDesc(apiError.getDesc() + "#" + this.getApiName());
		logger.debug(LOCATION + "END");
		return getSeabApiAuthenInforCustomerResult;
	}

/**
 * Enquiry operations that call T24 for user blocking, CLR bank channel lookup,
 * fund transfer in-live checks and transaction trace information.
 */

    public SeabApiAuthenBlockUserResult seabApiAuthenBlockUser(Header apiHeader_, String[] bodyParams, String errorApiCode) {
        // final only because the prefix never changes within a call. The value has the same form
        // as in the other methods, for example "block#u1:".
        final String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
        logger.debug(LOCATION + "BEGIN");
        SeabApiAuthenBlockUserResult getSeabApiAuthenBlockUserResult = new SeabApiAuthenBlockUserResult();
        APIError apiError = getSeabApiAuthenBlockUserResult.getError();

        try {
            // Block-user request using seabApiAuthenBlockUserBody. Success follows the same "00"
            // response-code rule as the other authentication enquiries and copies only
            // responseCode and responseDesc.
            ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, this.seabApiAuthenBlockUserBody);
            if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
                Document doc = XMLUtils.stringToDocument(result.getResult());
                String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
                resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
                logger.debug("Result body: " + resultBody);
                Document bodyDoc = XMLUtils.stringToDocument(resultBody);

                String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
                String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
                // Inner status OK and no outer error code are both required before the response
                // code is examined.
                if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
                    String responseCode = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/response/responseCode/text()");
                    // An OK status with no response code is treated as failure and described from
                    // the outer error nodes.
                    if (StringUtils.isEmpty(responseCode)) {
                        String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                        apiError.setCode(errorApiCode);
                        apiError.setDesc(errorCode + "#" + errorDesc);
                    } else {
                        // Literal comparison against "00". Any other code, including one with
                        // surrounding spaces, produces code#responseDesc in the error.
                        if (!"00".equals(responseCode)) {
                            apiError.setCode(errorApiCode);
                            apiError.setDesc(responseCode + "#" + XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/response/responseDesc/text()"));
                        } else {
                            getSeabApiAuthenBlockUserResult.setResponseCode(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/response/responseCode/text()"));
                            getSeabApiAuthenBlockUserResult.setResponseDesc(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/response/responseDesc/text()"));
                            logger.debug("Block User sucessfull");
                        }
                    }
                } else {
                    String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                    apiError.setCode(errorApiCode);
                    apiError.setDesc(errorCode + "#" + errorDesc);
                }
            } else {
                // Transport failure branch, placed last here but with the same effect as in the
                // login enquiry. For example, status FAIL with no exception yields "FAIL#null".
                logger.debug(LOCATION + errorApiCode + "#" + result.getStatus() + "#" + result.getException());
                apiError.setCode(errorApiCode);
                apiError.setDesc(result.getStatus() + "#" + result.getException());
            }
        } catch (Exception e) {
            // Parsing and unzip exceptions end here with their toString as the description, and
            // the code is still errorApiCode.
            logger.error("--->Fail to seabApiAuthenBlockUser: {}, {}<---", new String[]{LOCATION + "#" + e.toString()});
            apiError.setCode(errorApiCode);
            apiError.setDesc(e.toString());
        }

        getSeabApiAuthenBlockUserResult.setError(apiError);
        // The api name is appended only after some branch has set a description, so successful
        // calls are left unchanged.
        if (apiError.getDesc() != null) {
            apiError.setDesc(apiError.getDesc() + "#" + this.getApiName());
        }
        logger.debug(LOCATION + "END");
        return getSeabApiAuthenBlockUserResult;
    }

    /**
     * Looks up beneficiary bank entries through seabEApiGetCLRBankInfoBody. It returns a list of
     * BankInfo, or an error id and detail copied both onto the result and into the error.
     */
    public SeabEApiGetCLRBankChanelResult seabApiGetCLRBankChanel(Header apiHeader_, String[] bodyParams, String errorApiCode) {
        final String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
        logger.debug(LOCATION + "BEGIN");
        SeabEApiGetCLRBankChanelResult bankInfoResult = new SeabEApiGetCLRBankChanelResult();
        APIError apiError = bankInfoResult.getError();

        try {
            // The template sent here is seabEApiGetCLRBankInfoBody, even though the method name
            // speaks of a bank channel.
            ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, this.seabEApiGetCLRBankInfoBody);
            if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
                Document doc = XMLUtils.stringToDocument(result.getResult());
                String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
                resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
                logger.debug("Result body: " + resultBody);
                Document bodyDoc = XMLUtils.stringToDocument(resultBody);

                String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
                String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
                if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
                    // This service reports errors inside the benBankInfo path itself. The errorId
                    // and errorDetail read there decide between mapping the list and reporting an
                    // error.
                    String errorId = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/benBankInfo/errorId/text()");
                    String errorDetail = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/benBankInfo/errorDetail/text()");

                    // The null test is already covered by isEmpty. This method uses isEmpty rather
                    // than isBlank, so an errorId made only of spaces counts as an error here,
                    // unlike in most of the later methods.
                    if (errorId == null || StringUtils.isEmpty(errorId)) {
                        List<BankInfo> lstBankInfo = new ArrayList<>();
                        // Each benBankInfo element, at any depth, yields one BankInfo with up to
                        // seven optional fields. A missing tag leaves that field unset without
                        // dropping the entry.
                        NodeList entries = bodyDoc.getElementsByTagName("benBankInfo");
                        if (entries != null) {
                            int num = entries.getLength();
                            if (num > 0) {
                                for (int i = 0; i < num; i++) {
                                    Node node = entries.item(i);
                                    if (node.getNodeType() == Node.ELEMENT_NODE) {
                                        Element elem = (Element) node;
                                        BankInfo bankInfo = new BankInfo();
                                        try { bankInfo.setBenAccType(elem.getElementsByTagName("benAccType").item(0).getTextContent()); } catch (Exception ex) {}
                                        try { bankInfo.setBenBankCode(elem.getElementsByTagName("benBankCode").item(0).getTextContent()); } catch (Exception ex) {}
                                        try { bankInfo.setBenBankCity(elem.getElementsByTagName("benBankCity").item(0).getTextContent()); } catch (Exception ex) {}
                                        try { bankInfo.setBenBankID(elem.getElementsByTagName("benBankID").item(0).getTextContent()); } catch (Exception ex) {}
                                        try { bankInfo.setBenBankRoutingID(elem.getElementsByTagName("benBankRoutingID").item(0).getTextContent()); } catch (Exception ex) {}
                                        try { bankInfo.setBenBankName(elem.getElementsByTagName("benBankName").item(0).getTextContent()); } catch (Exception ex) {}
                                        try { bankInfo.setBenBankShortName(elem.getElementsByTagName("benBankShortName").item(0).getTextContent()); } catch (Exception ex) {}
                                        lstBankInfo.add(bankInfo);
                                    }
                                }
                                logger.debug(LOCATION + "getBankInfo Sucessfull");
                            } else {
                                // No entries: the error reads "#Not exist any BankInfo" plus the
                                // api-name suffix, yet an empty list is still set on the result
                                // below.
                                apiError.setCode(errorApiCode);
                                apiError.setDesc("#Not exist any BankInfo");
                            }
                        } else {
                            logger.debug(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());
                            apiError.setCode(errorApiCode);
                            apiError.setDesc("#Not exist any BankInfo");
                        }
                        // The list is set even when it is empty. Callers must check the error code
                        // rather than test for a null list.
                        bankInfoResult.setLstBankInfo(lstBankInfo);
                    } else {
                        // The error id and detail are stored on the result as separate fields as
                        // well as being joined into the error description. Callers can therefore
                        // read either form.
                        bankInfoResult.setErrorId(errorId);
                        bankInfoResult.setErrorDetail(errorDetail);
                        apiError.setCode(errorApiCode);
                        apiError.setDesc(errorId + "#" + errorDetail);
                    }
                } else {
                    String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                    apiError.setCode(errorApiCode);
                    apiError.setDesc(errorCode + "#" + errorDesc);
                }
            } else {
                logger.debug(LOCATION + errorApiCode + "#" + result.getStatus() + "#" + result.getException());
                apiError.setCode(errorApiCode);
                apiError.setDesc(result.getStatus() + "#" + result.getException());
            }
        } catch (Exception e) {
            logger.error("--->Fail to seabApiGetCLRBankChanel: {}, {}<---", new String[]{LOCATION + "#" + e.toString()});
            apiError.setCode(errorApiCode);
            apiError.setDesc(e.toString());
        }

        bankInfoResult.setError(apiError);
        if (apiError.getDesc() != null) {
            apiError.setDesc(apiError.getDesc() + "#" + this.getApiName());
        }
        logger.debug(LOCATION + "END");
        return bankInfoResult;
    }

    /**
     * Checks a fund transfer through seabEApiGetFTInLiveBody. The result holds the ftId and the
     * raw status, with inLive switched on only for the exact status "YES".
     */
    public SeabApiCheckFTInliveResult seabApiCheckFTInLive(Header apiHeader_, String[] bodyParams, String errorApiCode) {
        final String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
        logger.debug(LOCATION + "BEGIN");
        SeabApiCheckFTInliveResult ftInfoResult = new SeabApiCheckFTInliveResult();
        APIError apiError = ftInfoResult.getError();

        try {
            ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, this.seabEApiGetFTInLiveBody);
            if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
                Document doc = XMLUtils.stringToDocument(result.getResult());
                String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
                resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
                logger.debug("Result body: " + resultBody);
                Document bodyDoc = XMLUtils.stringToDocument(resultBody);

                String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
                String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
                if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
                    // Error markers sit under transactionInfo. A non-blank id, where null fails
                    // the first test, is copied onto the result and into the error.
                    String errorId = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/transactionInfo/errorId/text()");
                    String errorDetail = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/transactionInfo/errorDetail/text()");

                    if (errorId != null && !StringUtils.isEmpty(errorId)) {
                        ftInfoResult.setErrorId(errorId);
                        ftInfoResult.setErrorDetail(errorDetail);
                        apiError.setCode(errorApiCode);
                        apiError.setDesc(errorId + "#" + errorDetail);
                    } else {
                        // On success the ftId is stored first, then the status. The inLive flag is
                        // derived from the status only after it has been stored.
                        ftInfoResult.setFtID(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/transactionInfo/ftId/text()"));
                        String statusFT = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/transactionInfo/status/text()");
                        ftInfoResult.setStatus(statusFT);
                        // inLive is set only for the exact string "YES". Values such as "yes",
                        // "NO" or a missing status leave the flag as the bean was created, while
                        // the raw status is still stored.
                        if ("YES".equals(statusFT)) {
                            ftInfoResult.setInLive(true);
                        }
                        logger.debug(LOCATION + "checkFTInLive Sucessfull");
                    }
                } else {
                    String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                    apiError.setCode(errorApiCode);
                    apiError.setDesc(errorCode + "#" + errorDesc);
                }
            } else {
                logger.debug(LOCATION + errorApiCode + "#" + result.getStatus() + "#" + result.getException());
                apiError.setCode(errorApiCode);
                apiError.setDesc(result.getStatus() + "#" + result.getException());
            }
        } catch (Exception e) {
            logger.error("--->Fail to seabApiCheckFTInLive: {}, {}<---", new String[]{LOCATION + "#" + e.toString()});
            apiError.setCode(errorApiCode);
            apiError.setDesc(e.toString());
        }

        ftInfoResult.setError(apiError);
        if (apiError.getDesc() != null) {
            apiError.setDesc(apiError.getDesc() + "#" + this.getApiName());
        }
        logger.debug(LOCATION + "END");
        return ftInfoResult;
    }

    /**
     * Fetches transaction trace details through seabApiGetTraceInfoBody and copies them onto one
     * result object; this service returns no list.
     */
    public SeabApiGetTraceInfoResult seabApiGetTraceInfo(Header apiHeader_, String[] bodyParams, String errorApiCode) {
        final String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
        logger.debug(LOCATION + "BEGIN");
        SeabApiGetTraceInfoResult traceInfoResult = new SeabApiGetTraceInfoResult();
        APIError apiError = traceInfoResult.getError();

        try {
            ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, this.seabApiGetTraceInfoBody);
            if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
                Document doc = XMLUtils.stringToDocument(result.getResult());
                String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
                resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
                logger.debug("Result body: " + resultBody);
                Document bodyDoc = XMLUtils.stringToDocument(resultBody);

                String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
                String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
                if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
                    // As in the fund transfer check, error markers come from transactionInfo, and
                    // a non-empty errorId is copied onto the result and into the error.
                    String errorId = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/transactionInfo/errorId/text()");
                    String errorDetail = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/transactionInfo/errorDetail/text()");

                    if (errorId != null && !StringUtils.isEmpty(errorId)) {
                        traceInfoResult.setErrorId(errorId);
                        traceInfoResult.setErrorDetail(errorDetail);
                        apiError.setCode(errorApiCode);
                        apiError.setDesc(errorId + "#" + errorDetail);
                    } else {
                        // Fourteen fields are copied by XPath with no guard on each field.
                        // Whatever XMLUtils returns for a missing node is stored, and any
                        // exception from one lookup abandons the rest and turns the whole call
                        // into an error.
                        traceInfoResult.setFtId(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/transactionInfo/ftId/text()"));
                        traceInfoResult.setAtmTermId(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/transactionInfo/atmTermId/text()"));
                        traceInfoResult.setChannel(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/transactionInfo/channel/text()"));
                        traceInfoResult.setCreditAcctNo(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/transactionInfo/creditAcctNo/text()"));
                        traceInfoResult.setCreditCurrency(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/transactionInfo/creditCurrency/text()"));
                        traceInfoResult.setDebitAcctNo(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/transactionInfo/debitAcctNo/text()"));
                        traceInfoResult.setTransactionType(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/transactionInfo/transactionType/text()"));
                        traceInfoResult.setTraceId(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/transactionInfo/traceId/text()"));
                        traceInfoResult.setTotalChargeAmount(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/transactionInfo/totalChargeAmount/text()"));
                        traceInfoResult.setSeabSubChannel(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/transactionInfo/seabSubChannel/text()"));
                        traceInfoResult.setProcessingDate(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/transactionInfo/processingDate/text()"));
                        traceInfoResult.setLocAmtDebit(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/transactionInfo/locAmtDebit/text()"));
                        traceInfoResult.setLocAmtCredit(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/transactionInfo/locAmtCredit/text()"));
                        traceInfoResult.setTransAmount(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/transactionInfo/transAmount/text()"));
                        logger.debug(LOCATION + "getTraceInfo Sucessfull");
                    }
                } else {
                    String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
                    apiError.setCode(errorApiCode);
                    apiError.setDesc(errorCode + "#" + errorDesc);
                }
            } else {
                logger.debug(LOCATION + errorApiCode + "#" + result.getStatus() + "#" + result.getException());
                apiError.setCode(errorApiCode);
                apiError.setDesc(result.getStatus() + "#" + result.getException());
            }
        } catch (Exception e) {
            logger.error("--->Fail to seabApiGetTraceInfo: {}, {}<---", new String[]{LOCATION + "#" + e.toString()});
            apiError.setCode(errorApiCode);
            apiError.setDesc(e.toString());
        }

        traceInfoResult.setError(apiError);
        if (apiError.getDesc() != null) {
            apiError.setDesc(apiError.getDesc() + "#" + this.getApiName());
        }
        logger.debug(LOCATION + "END");
        return traceInfoResult;
    }

/**
 * Looks up user, customer account and customer information through the T24 enquiry service
 * and maps the XML reply onto result beans.
 */

	public UserInfo getUserProfile(Header apiHeader, String[] bodyParams, String errorApiCode) {
		// Prefix built from apiHeader, the header parameter of this method; as elsewhere, a null
		// header throws before the try block.
		String LOCATION = this.getApiName() + "#" + apiHeader.getUserID() + ":";
		logger.debug(LOCATION + "BEGIN");

		UserInfo userInfo = new UserInfo();
		APIError apiError = userInfo.getError();

		try {
			// Fetches the user profile through seabGetUserInfoBody. No errorId check exists here,
			// so every OK reply maps the accountInfo fields even when the payload carries its own
			// error code.
			ApiClientResult result = this.preCall("JAVA", apiHeader, bodyParams, this.seabGetUserInfoBody);
			if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
				Document doc = XMLUtils.stringToDocument(result.getResult());

				String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");

				resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";

				logger.debug("Result body: " + resultBody);

				Document bodyDoc = XMLUtils.stringToDocument(resultBody);

				String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
				String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");

				// Only the inner status and the outer error code decide success for this service.
				// A payload-level errorCode does not change the branch.
				if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
					// Each field is copied by XPath from the accountInfo path without its own
					// guard. An exception from any lookup abandons the remaining fields, and the
					// catch below turns the call into an error.
					userInfo.setOfsUsername(
							XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/accountInfo/ofsUsername/text()"));
					userInfo.setCompanyId(
							XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/accountInfo/companyId/text()"));
					userInfo.setCustomerId(
							XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/accountInfo/customerId/text()"));
					userInfo.setDefAcc(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/accountInfo/defAcc/text()"));
					userInfo.setHandy(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/accountInfo/handy/text()"));
					userInfo.setEmail(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/accountInfo/email/text()"));
					userInfo.setLang(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/accountInfo/lang/text()"));
					userInfo.setGroup(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/accountInfo/group/text()"));
					userInfo.setBirthday(
							XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/accountInfo/birthday/text()"));
					userInfo.setToday(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/accountInfo/today/text()"));
					userInfo.setCustomerName(
							XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/accountInfo/customerName/text()"));
					userInfo.setPakage(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/accountInfo/pakage/text()"));
					userInfo.setPwdState(
							XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/accountInfo/pwdState/text()"));
					userInfo.setDate(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/accountInfo/date/text()"));
					userInfo.setStartDate(
							XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/accountInfo/startDate/text()"));
					userInfo.setEndDate(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/accountInfo/endDate/text()"));
					userInfo.setTag(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/accountInfo/tag/text()"));
					userInfo.setTokenId(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/accountInfo/tokenId/text()"));
					userInfo.setUserLock(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/accountInfo/userLock/text()"));
					userInfo.setUsername(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/accountInfo/username/text()"));
					userInfo.setUserFunction(
							XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/accountInfo/userFunction/text()"));
					userInfo.setLegalId(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/accountInfo/legalId/text()"));
					userInfo.setLegalDocName(
							XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/accountInfo/legalDocName/text()"));
					userInfo.setLegalIssAuth(
							XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/accountInfo/legalIssAuth/text()"));
					userInfo.setLegalIssDate(
							XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/accountInfo/legalIssDate/text()"));
					userInfo.setSms(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/accountInfo/sms/text()"));
					userInfo.setTown(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/accountInfo/town/text()"));
					userInfo.setCountry(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/accountInfo/country/text()"));
					userInfo.setNationality(
							XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/accountInfo/nationality/text()"));
					userInfo.setLegalExpDate(
							XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/accountInfo/legalExpDate/text()"));
					userInfo.setTaxId(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/accountInfo/taxId/text()"));
					userInfo.setCompanyName(
							XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/accountInfo/companyName/text()"));
					userInfo.setCurrency(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/accountInfo/currency/text()"));
					userInfo.setMainCurrAcc(
							XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/accountInfo/mainCurrAcc/text()"));
					userInfo.setWkbl(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/accountInfo/wkbl/text()"));
					userInfo.setOnclearbl(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/accountInfo/onclearbl/text()"));
					// The payload's own errorCode is stored as plain profile data and never fills
					// the API error, so callers who care about it must read it from the UserInfo.
					userInfo.setErrorCode(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/accountInfo/errorCode/text()"));
					userInfo.setAddr(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/accountInfo/addr/text()"));
					userInfo.setStreet(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/accountInfo/street/text()"));

					// map the package name onto the account kind
					if (StringUtils.isBlank(userInfo.getPakage())) {
						// A null, empty or whitespace-only package gives the account kind null.
						userInfo.setIndividualAcc(null);
					} else {
						// The package value is trimmed before matching, so " BASIC+ " maps to
						// CORPORATE, while the stored pakage field keeps the untrimmed text.
						String packageValue = userInfo.getPakage().trim();

						// BASIC and SUPPER map to INDIVIDUAL, and BASIC+ and PROFESSIONAL map to
						// CORPORATE. Matching is case-sensitive, so "basic" falls through to the
						// last branch.
						if ("BASIC".equals(packageValue) || "SUPPER".equals(packageValue)) {
							userInfo.setIndividualAcc("INDIVIDUAL");
						} else if ("BASIC+".equals(packageValue) || "PROFESSIONAL".equals(packageValue)) {
							userInfo.setIndividualAcc("CORPORATE");
						} else {
							// Any other package name becomes the account kind as it stands after
							// trimming; for example "GOLD" stays "GOLD".
							userInfo.setIndividualAcc(packageValue);
						}
					}

					logger.debug(LOCATION + "get user info sucessfull");
				} else {
					// Envelope or inner-status failure. The description joins the outer error code
					// and description, and the profile fields stay unset.
					String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");

					apiError.setCode(errorApiCode);
					apiError.setDesc(errorCode + "#" + errorDesc);
				}
			} else {
				logger.debug(LOCATION + errorApiCode + "#" + result.getStatus() + "#" + result.getException());

				apiError.setCode(errorApiCode);
				apiError.setDesc(result.getStatus() + "#" + result.getException());
			}
		} catch (Exception e) {
			logger.error("--->Fail to getUserProfile: {}, {}<---", new String[] { LOCATION + "#" + e.toString() });
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString());
		}

		userInfo.setError(apiError);
		if (apiError.getDesc() != null)
			apiError.setDesc(apiError.getDesc() + "#" + this.getApiName());

		logger.debug(LOCATION + "END");
		return userInfo;
	}

	/**
	 * Fetches one customer account record through seabApiGetCustAccountInfoBody. The result holds
	 * either ten mapped fields or the reply's errorId and errorDetail.
	 */
	public SeabEApiGetCustAccountInfoResult seabApiGetCustAccountInfo(Header apiHeader, String[] bodyParams,
			String errorApiCode) {
		String LOCATION = this.getApiName() + "#" + apiHeader.getUserID() + ":";
		logger.debug(LOCATION + "BEGIN");

		SeabEApiGetCustAccountInfoResult getCusAccountInfo = new SeabEApiGetCustAccountInfoResult();
		APIError apiError = getCusAccountInfo.getError();

		try {
			ApiClientResult result = this.preCall("JAVA", apiHeader, bodyParams,
					this.seabApiGetCustAccountInfoBody);
			if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
				Document doc = XMLUtils.stringToDocument(result.getResult());

				String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");

				resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";

				logger.debug("Result body: " + resultBody);

				Document bodyDoc = XMLUtils.stringToDocument(resultBody);

				String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
				String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");

				if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
					// Errors are reported inside custAccountInfo. Because this check uses isBlank,
					// an errorId made only of whitespace counts as success and the fields are
					// mapped.
					String errorId = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/custAccountInfo/errorId/text()");
					String errorDetail = XMLUtils.getStringValueByXpath(bodyDoc,
							"/body/enquiry/custAccountInfo/errorDetail/text()");

					if (StringUtils.isBlank(errorId)) {
						// Ten fields are copied from the custAccountInfo path: customer, type,
						// names, account id and type, currency, company, alternate id and
						// category. None is guarded on its own.
						getCusAccountInfo.setCustomerID(
								XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/custAccountInfo/customerID/text()"));
						getCusAccountInfo.setCustomerType(XMLUtils.getStringValueByXpath(bodyDoc,
								"/body/enquiry/custAccountInfo/customerType/text()"));
						getCusAccountInfo
								.setShortName(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/custAccountInfo/shortName/text()"));
						getCusAccountInfo.setShortTitle(
								XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/custAccountInfo/shortTitle/text()"));
						getCusAccountInfo
								.setAccountID(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/custAccountInfo/accountID/text()"));
						getCusAccountInfo.setAccountType(
								XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/custAccountInfo/accountType/text()"));
						getCusAccountInfo
								.setCurrency(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/custAccountInfo/currency/text()"));
						getCusAccountInfo
								.setCompany(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/custAccountInfo/company/text()"));
						getCusAccountInfo
								.setAltAcctId(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/custAccountInfo/altAcctId/text()"));
						getCusAccountInfo
								.setCategory(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/custAccountInfo/category/text()"));

						logger.debug(LOCATION + "getCusAccountInfo-CU6 Sucessfull");
					} else {
						// On an error id the result carries errorId and errorDetail as fields as
						// well as the joined API error, so callers can read either form.
						getCusAccountInfo.setErrorId(errorId);
						getCusAccountInfo.setErrorDetail(errorDetail);

						apiError.setCode(errorApiCode);
						apiError.setDesc(errorId + "#" + errorDetail);
					}

				} else {
					String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");

					apiError.setCode(errorApiCode);
					apiError.setDesc(errorCode + "#" + errorDesc);
				}
			} else {
				logger.debug(LOCATION + errorApiCode + "#" + result.getStatus() + "#" + result.getException());

				apiError.setCode(errorApiCode);
				apiError.setDesc(result.getStatus() + "#" + result.getException());
			}
		} catch (Exception e) {
			logger.error("--->Fail to seabApiGetCustAccountInfo: {}, {}<---",
					new String[] { LOCATION + "#" + e.toString() });
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString());
		}

		getCusAccountInfo.setError(apiError);
		if (apiError.getDesc() != null)
			apiError.setDesc(apiError.getDesc() + "#" + this.getApiName());

		logger.debug(LOCATION + "END");
		return getCusAccountInfo;
	}

	/**
	 * Fetches basic customer data through seabEApiGetCustomerInfoBody, following the same
	 * errorId-or-fields pattern as the account lookup above but under customerInfo.
	 */
	public SeabEApiGetCustomerInfoResult seabEApiGetCustomerInfo(Header apiHeader, String[] bodyParams,
			String errorApiCode) {
		String LOCATION = this.getApiName() + "#" + apiHeader.getUserID() + ":";
		logger.debug(LOCATION + "BEGIN");

		SeabEApiGetCustomerInfoResult getCustomerInfo = new SeabEApiGetCustomerInfoResult();
		APIError apiError = getCustomerInfo.getError();

		try {
			ApiClientResult result = this.preCall("JAVA", apiHeader, bodyParams,
					this.seabEApiGetCustomerInfoBody);
			if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
				Document doc = XMLUtils.stringToDocument(result.getResult());

				String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");

				resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";

				logger.debug("Result body: " + resultBody);

				Document bodyDoc = XMLUtils.stringToDocument(resultBody);

				String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
				String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");

				if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
					// Error markers sit under customerInfo. A blank or missing errorId lets the
					// five customer fields be mapped.
					String errorId = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/customerInfo/errorId/text()");
					String errorDetail = XMLUtils.getStringValueByXpath(bodyDoc,
							"/body/enquiry/customerInfo/errorDetail/text()");

					if (StringUtils.isBlank(errorId)) {
						// Five fields are copied: customer id, type, short name, current account
						// and company. An exception in any lookup drops the rest and becomes the
						// error.
						getCustomerInfo.setCustomerID(
								XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/customerInfo/customerID/text()"));
						getCustomerInfo.setCustomerType(
								XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/customerInfo/customerType/text()"));
						getCustomerInfo
								.setShortName(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/customerInfo/shortName/text()"));
						getCustomerInfo.setCurrentAccount(
								XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/customerInfo/currentAccount/text()"));
						getCustomerInfo.setCompany(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/customerInfo/company/text()"));

						logger.debug(LOCATION + "seabEApiGetCustomerInfo-CU5 Sucessfull");
					} else {
						// The error id and detail go onto the result and into the API error
						// together. The customer fields stay unset on this path.
						getCustomerInfo.setErrorId(errorId);
						getCustomerInfo.setErrorDetail(errorDetail);

						apiError.setCode(errorApiCode);
						apiError.setDesc(errorId + "#" + errorDetail);
					}
				} else {
					String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");

					apiError.setCode(errorApiCode);
					apiError.setDesc(errorCode + "#" + errorDesc);
				}
			} else {
				logger.debug(LOCATION + errorApiCode + "#" + result.getStatus() + "#" + result.getException());

				apiError.setCode(errorApiCode);
				apiError.setDesc(result.getStatus() + "#" + result.getException());
			}
		} catch (Exception e) {
			logger.error("--->Fail to seabEApiGetCustomerInfo: {}, {}<---",
					new String[] { LOCATION + "#" + e.toString() });
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString());
		}

		getCustomerInfo.setError(apiError);
		if (apiError.getDesc() != null)
			apiError.setDesc(apiError.getDesc() + "#" + this.getApiName());

		logger.debug(LOCATION + "END");
		return getCustomerInfo;
	}

/**
 * T24 enquiry client. Calls the remote service for customer account info,
 * customer user info and service info, parses the XML reply and maps it into
 * result beans.
 */

	public SeabApiGetCustAccInfoResult seabApiGetCustAccInfo(Header apiHeader_, String[] bodyParams_, String errorApiCode_) {

		// Prefix built from apiHeader_; the trailing underscore on the parameters is only naming,
		// and they play the same roles as in the other methods.
		String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
		logger.debug(LOCATION + "BEGIN");

		SeabApiGetCustAccInfoResult custAccInfoResult = new SeabApiGetCustAccInfoResult();
		APIError apiError = custAccInfoResult.getError();

		try {
			// Sends seabApiGetCustAccInfoBody. Unlike seabApiGetCustAcc, this lookup tests the
			// error marker once for the whole reply instead of once per entry.
			ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams_, seabApiGetCustAccInfoBody);

			/*--------------------find list of nodes by tag------------------------*/
			List<CustAccountInfo> lstCustAccountInfo;
			// The list variable is declared outside this branch but assigned only on the no-error
			// path, which is why setLstAccountInfo is called inside that path.
			if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {

				Document doc = XMLUtils.stringToDocument(result.getResult());

				String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
				resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
				logger.debug("Result body: " + resultBody);

				Document bodyDoc = XMLUtils.stringToDocument(resultBody);

				String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
				String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
				if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
					// errorId is read through the accountInfo path before any list is built. A
					// non-blank value makes the whole reply an error, and no list is set.
					String errorId = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/accountInfo/errorId/text()");
					String errorDetail = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/accountInfo/errorDetail/text()");

					if (!StringUtils.isBlank(errorId)) {
						custAccInfoResult.setErrorId(errorId);
						custAccInfoResult.setErrorDetail(errorDetail);
						apiError.setCode(errorApiCode_);
						apiError.setDesc(errorId + "#" + errorDetail);

					} else {
						lstCustAccountInfo = new ArrayList<CustAccountInfo>();
						// Every accountInfo element at any depth becomes one CustAccountInfo with
						// up to twenty-two optional fields. A missing tag leaves only that field
						// unset.
						NodeList entries = bodyDoc.getElementsByTagName("accountInfo");
						if (entries != null) {

							int num = entries.getLength();
							if (num > 0) {

								for (int i = 0; i < num; i++) {
									Node node = entries.item(i);
									if (node.getNodeType() == Node.ELEMENT_NODE) {
										Element elem = (Element) node;
										CustAccountInfo custAccInfo = new CustAccountInfo();
										
										/*------------------apply try catch to avoid mapping error elemet and NULL pointer ------*/
										try {
											custAccInfo.setAccountID(elem.getElementsByTagName("accountID").item(0).getTextContent());
										} catch (Exception e) {}
										try {
											custAccInfo.setAltAccount(elem.getElementsByTagName("altAccount").item(0).getTextContent());
										} catch (Exception e) {}
										try {
											custAccInfo.setAccountType(elem.getElementsByTagName("accountType").item(0).getTextContent());
										} catch (Exception e) {}
										try {
											custAccInfo.setCustomerID(elem.getElementsByTagName("customerID").item(0).getTextContent());
										} catch (Exception e) {}
										try {
											custAccInfo.setCustomerType(elem.getElementsByTagName("customerType").item(0).getTextContent());
										} catch (Exception e) {}
										try {
											custAccInfo.setShortName(elem.getElementsByTagName("shortName").item(0).getTextContent());
										} catch (Exception e) {}
										try {
											custAccInfo.setShortTitle(elem.getElementsByTagName("shortTitle").item(0).getTextContent());
										} catch (Exception e) {}
										try {
											custAccInfo.setOpeningDate(elem.getElementsByTagName("openingDate").item(0).getTextContent());
										} catch (Exception e) {}
										try {
											custAccInfo.setValueDate(elem.getElementsByTagName("valueDate").item(0).getTextContent());
										} catch (Exception e) {}
										try {
											custAccInfo.setCurrency(elem.getElementsByTagName("currency").item(0).getTextContent());
										} catch (Exception e) {}
										try {
											custAccInfo.setClearedBal(elem.getElementsByTagName("clearedBal").item(0).getTextContent());
										} catch (Exception e) {}
										try {
											custAccInfo.setInterest(elem.getElementsByTagName("interest").item(0).getTextContent());
										} catch (Exception e) {}
										try {
											custAccInfo.setTotalInterest(elem.getElementsByTagName("totalInterest").item(0).getTextContent());
										} catch (Exception e) {}
										try {
											custAccInfo.setLocTerm(elem.getElementsByTagName("locTerm").item(0).getTextContent());
										} catch (Exception e) {}
										try {
											custAccInfo.setMaturityDate(elem.getElementsByTagName("maturityDate").item(0).getTextContent());
										} catch (Exception e) {}
										try {
											custAccInfo.setInterestFreq(elem.getElementsByTagName("interestFreq").item(0).getTextContent());
										} catch (Exception e) {}
										try {
											custAccInfo.setTotalRepayAmt(elem.getElementsByTagName("totalRepayAmt").item(0).getTextContent());
										} catch (Exception e) {}
										try {
											custAccInfo.setAvailAmt(elem.getElementsByTagName("availAmt").item(0).getTextContent());								
										} catch (Exception e) {}
										try {
											custAccInfo.setAvailBal(elem.getElementsByTagName("availBal").item(0).getTextContent());
										} catch (Exception e) {}
										try {
											custAccInfo.setCompany(elem.getElementsByTagName("company").item(0).getTextContent());
										} catch (Exception e) {}
										try {
											custAccInfo.setMinBal(elem.getElementsByTagName("minBal").item(0).getTextContent());
										} catch (Exception e) {}
										try {
											custAccInfo.setLockedAmt(elem.getElementsByTagName("lockedAmt").item(0).getTextContent());
										} catch (Exception e) {}										
										
										lstCustAccountInfo.add(custAccInfo);
									}
								}
								logger.debug(LOCATION + "getBankInfo Sucessfull");
							} 
							else 
							{
								// Zero matching elements sets "#Not exist any CustAccountInfo",
								// and the suffix later makes it, for example, "#Not exist any
								// CustAccountInfo#accInfo". The empty list is still attached.
								apiError.setCode(errorApiCode_);
								apiError.setDesc("#"+ "Not exist any CustAccountInfo");
							}
						} 
						else 
						{
							logger.debug(LOCATION + errorApiCode_ +"::"+ result.getStatus() + "#" + result.getException());
							apiError.setCode(errorApiCode_);
							apiError.setDesc("#"+ "Not exist any CustAccountInfo");
						}

						// The list is attached whether or not it is empty. Callers tell the cases
						// apart through the error code, not by the list.
						custAccInfoResult.setLstAccountInfo(lstCustAccountInfo);
					}

				} else {
					String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");

					apiError.setCode(errorApiCode_);
					// Envelope failure: the outer code and description are joined with "#", and no
					// list is attached.
					apiError.setDesc(errorCode + "#" + errorDesc);
				}

			} else {
				logger.debug(LOCATION + errorApiCode_ + "#" + result.getStatus() + "#" + result.getException());

				apiError.setCode(errorApiCode_);
				apiError.setDesc(result.getStatus() + "#" + result.getException());
			}
		} catch (Exception e) {

			logger.error("--->Fail to seabApiGetCustAccInfo: {}, {}<---", new String[] {LOCATION + "#" + e.toString()});

			apiError.setCode(errorApiCode_);
			apiError.setDesc(e.toString());
		}
		custAccInfoResult.setError(apiError);
		if (apiError.getDesc() != null) {
			apiError.setDesc(apiError.getDesc() + "#" + getApiName());
		}
		logger.debug(LOCATION + "END");
		return custAccInfoResult;
	}

	/**
	 * Fetches one customer user record through seabEApiGetCustUserInfoBody, mapping eighteen
	 * fields or reporting the reply's errorId and errorDetail.
	 */
	public SeabEApiGetCustUserInfoResult seabEApiGetCustUserInfo(Header apiHeader_, String[] bodyParams_, String errorApiCode_) {
		String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
		logger.debug(LOCATION + "BEGIN");

		SeabEApiGetCustUserInfoResult custUserInfo = new SeabEApiGetCustUserInfoResult();
		APIError apiError = custUserInfo.getError();

		try {
			ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams_, seabEApiGetCustUserInfoBody);

			if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {

				Document doc = XMLUtils.stringToDocument(result.getResult());

				String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
				resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
				// the body carries the mailbox password, so only its size is logged
				logger.debug("Result body length: " + resultBody.length());

				Document bodyDoc = XMLUtils.stringToDocument(resultBody);

				String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
				String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
				if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
					// Error markers sit under custUserInfo. isBlank means a whitespace-only
					// errorId is treated as no error.
					String errorId = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/custUserInfo/errorId/text()");
					String errorDetail = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/custUserInfo/errorDetail/text()");

					if (!StringUtils.isBlank(errorId)) {
						custUserInfo.setErrorId(errorId);
						custUserInfo.setErrorDetail(errorDetail);
						apiError.setCode(errorApiCode_);
						apiError.setDesc(errorId + "#" + errorDetail);

					} else {
						// Eighteen fields are copied by XPath without their own guards, including
						// the mailbox fields. An exception in any lookup ends the mapping and
						// becomes the error.
						custUserInfo.setCustomerID(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/custUserInfo/customerID/text()"));
						custUserInfo.setName(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/custUserInfo/name/text()"));
						custUserInfo.setEmail(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/custUserInfo/email/text()"));
						custUserInfo.setPhone(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/custUserInfo/phone/text()"));
						custUserInfo.setCustType(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/custUserInfo/custType/text()"));
						custUserInfo.setCustFunc(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/custUserInfo/custFunc/text()"));
						custUserInfo.setCompany(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/custUserInfo/company/text()"));
						custUserInfo.setTrustType(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/custUserInfo/trustType/text()"));
						custUserInfo.setLang(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/custUserInfo/lang/text()"));
						custUserInfo.setPack(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/custUserInfo/pack/text()"));
						custUserInfo.setStartDate(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/custUserInfo/startDate/text()"));
						custUserInfo.setEndDate(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/custUserInfo/endDate/text()"));
						custUserInfo.setTokenID(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/custUserInfo/tokenID/text()"));
						custUserInfo.setUserLock(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/custUserInfo/userLock/text()"));
						custUserInfo.setMainAccount(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/custUserInfo/mainAccount/text()"));
						custUserInfo.setPwDate(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/custUserInfo/pwDate/text()"));
						custUserInfo.setMailBoxID(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/custUserInfo/mailBoxID/text()"));
						custUserInfo.setMailBoxPw(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/custUserInfo/mailBoxPw/text()"));

						logger.debug(LOCATION + "get seabEApiGetCustUserInfo Sucessfull");
					}

				} else {
					// Envelope failure: outer code#desc, with none of the user fields set.
					String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");

					apiError.setCode(errorApiCode_);
					apiError.setDesc(errorCode + "#" + errorDesc);
				}

			} else {
				logger.debug(LOCATION + errorApiCode_ + "#" + result.getStatus() + "#" + result.getException());

				apiError.setCode(errorApiCode_);
				apiError.setDesc(result.getStatus() + "#" + result.getException());
			}
		} catch (Exception e) {

			logger.error("--->Fail to seabEApiGetCustUserInfo: {}, {}<---", new String[] {LOCATION + "#" + e.toString()});

			apiError.setCode(errorApiCode_);
			apiError.setDesc(e.toString());
		}
		custUserInfo.setError(apiError);
		if (apiError.getDesc() != null) {
			apiError.setDesc(apiError.getDesc() + "#" + getApiName());
		}
		logger.debug(LOCATION + "END");
		return custUserInfo;
	}

	/**
	 * Lists services through seabEApiGetServiceInfoBody. There is no error-id check, so every
	 * service element in an OK reply becomes an entry.
	 */
	public UtilityGetServiceResult seabEApiGetServiceInfo(Header apiHeader_, String[] bodyParams_, String errorApiCode_) {

		String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
		logger.debug(LOCATION + "BEGIN");

		UtilityGetServiceResult serviceInfo = new UtilityGetServiceResult();
		APIError apiError = serviceInfo.getError();

		try {
			ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams_, seabEApiGetServiceInfoBody);

			/*--------------------find list of nodes by tag------------------------*/
			List<Service> lstService;
			if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {

				Document doc = XMLUtils.stringToDocument(result.getResult());

				String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
				resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
				logger.debug("Result body: " + resultBody);

				Document bodyDoc = XMLUtils.stringToDocument(resultBody);

				String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
				String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
				if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
					// The list is created only on an OK reply. The declaration above stays
					// unassigned on the other paths, which is why setLstService sits inside this
					// branch.
					lstService = new ArrayList<Service>();
					// Entries come from service elements at any depth. serviceNameGB and
					// serviceNameVIE land in nameGB and nameVI, and the other four tags map by the
					// same name.
					NodeList entries = bodyDoc.getElementsByTagName("service");
					if (entries != null) {

						int num = entries.getLength();
						if (num > 0) {

							for (int i = 0; i < num; i++) {
								Node node = entries.item(i);
								if (node.getNodeType() == Node.ELEMENT_NODE) {
									Element elem = (Element) node;
									Service service = new Service();
									
									/*------------------apply try catch to avoid mapping error elemet and NULL pointer ------*/
									try {
										service.setServiceID(elem.getElementsByTagName("serviceID").item(0).getTextContent());
									} catch (Exception e) {}
									try {
										service.setNameGB(elem.getElementsByTagName("serviceNameGB").item(0).getTextContent());
									} catch (Exception e) {}
									try {
										service.setEpayType(elem.getElementsByTagName("epayType").item(0).getTextContent());
									} catch (Exception e) {}
									try {
										service.setNameVI(elem.getElementsByTagName("serviceNameVIE").item(0).getTextContent());
									} catch (Exception e) {}
									try {
										service.setStatus(elem.getElementsByTagName("status").item(0).getTextContent());
									} catch (Exception e) {}
									try {
										service.setTimeUpdate(elem.getElementsByTagName("timeUpdate").item(0).getTextContent());
									} catch (Exception e) {}									
									
									lstService.add(service);
								}
							}
							logger.debug(LOCATION + "getServiceInfo Sucessfull");
						} 
						else 
						{
							// No service elements: the error text is "#Not exist any Service", and
							// the empty list is still attached below.
							apiError.setCode(errorApiCode_);
							apiError.setDesc("#"+ "Not exist any Service");
						}
					} 
					else 
					{
						logger.debug(LOCATION + errorApiCode_ +"::"+ result.getStatus() + "#" + result.getException());
						apiError.setCode(errorApiCode_);
						apiError.setDesc("#"+ "Not exist any Service");
					}

					serviceInfo.setLstService(lstService);	
					
				} else {
					String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");

					apiError.setCode(errorApiCode_);
					apiError.setDesc(errorCode + "#" + errorDesc);
				}

			} else {
				logger.debug(LOCATION + errorApiCode_ + "#" + result.getStatus() + "#" + result.getException());

				apiError.setCode(errorApiCode_);
				apiError.setDesc(result.getStatus() + "#" + result.getException());
			}
		} catch (Exception e) {

			logger.error("--->Fail to seabEApiGetServiceInfo: {}, {}<---", new String[] {LOCATION + "#" + e.toString()});

			apiError.setCode(errorApiCode_);
			apiError.setDesc(e.toString());
		}
		serviceInfo.setError(apiError);
		if (apiError.getDesc() != null) {
			apiError.setDesc(apiError.getDesc() + "#" + getApiName());
		}
		logger.debug(LOCATION + "END");
		return serviceInfo;
	}

    /**
     * Lists suppliers through seabEApiGetSupplierInfoBody. As with services, no error-id check
     * exists, and an empty reply is reported with an error while an empty list is still returned.
     */
    public UtilityGetSupplierResult seabEApiGetSupplierInfo(Header apiHeader_, String[] bodyParams, String errorApiCode){
        String LOCATION = getApiName()+"#"+apiHeader_.getUserID()+":" ;
        logger.debug(LOCATION + "BEGIN");
        UtilityGetSupplierResult supplierInfo = new UtilityGetSupplierResult();
        APIError apiError = supplierInfo.getError();
        try {
            ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, seabEApiGetSupplierInfoBody);
            if("SUCCESS".equals(result.getStatus()) && result.getResult() != null ) {
                Document doc = XMLUtils.stringToDocument(result.getResult());
                String resultBody =  XMLUtils.getStringValueByXpath(doc,"/seabRes/body/text()") ;
                resultBody = "<body>"+StringEncoder.unZip(resultBody)+"</body>" ;
                logger.debug("Result body: "+resultBody);
                Document bodyDoc = XMLUtils.stringToDocument(resultBody);

                String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
                String errorCode = XMLUtils.getStringValueByXpath(doc,"/seabRes/error/code/text()");
                if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
                    List<Supplier> lstSupplier = new ArrayList<Supplier>();
                    // One variable is reused across the loop. Each pass assigns a fresh Supplier
                    // before adding it, so the entries never share state.
                    Supplier supplier = null;

                    NodeList entries = bodyDoc.getElementsByTagName("supplier");
                    if(entries != null){
                        int num = entries.getLength();
                        if(num > 0){

                            for(int i=0; i < num; i++){
                                Node node = entries.item(i);
                                if (node.getNodeType() == Node.ELEMENT_NODE) {
                                    Element elem = (Element) node;
                                    supplier = new Supplier();
                                    // supplierID is stored as providerID, and the GB and VIE names
                                    // as name_gb and name_vi. Every field is optional.
                                    try {supplier.setProviderID(elem.getElementsByTagName("supplierID").item(0).getTextContent());}catch (Exception e){};
                                    try {supplier.setName_gb(elem.getElementsByTagName("supplierNameGB").item(0).getTextContent());}catch (Exception e){};
                                    try {supplier.setAddress(elem.getElementsByTagName("supplierAddress").item(0).getTextContent());}catch (Exception e){};
                                    try {supplier.setName_vi(elem.getElementsByTagName("supplierNameVIE").item(0).getTextContent());}catch (Exception e){};
                                    try {supplier.setStatus(elem.getElementsByTagName("supplierStatus").item(0).getTextContent());}catch (Exception e){};
                                    try {supplier.setTimeUpdate(elem.getElementsByTagName("timeUpdate").item(0).getTextContent());}catch (Exception e){};
                                    lstSupplier.add(supplier);
                                }
                            }
                            logger.debug(LOCATION+"getSupplierInfo Sucessfull");

                        }else {
                            apiError.setCode(errorApiCode);
                            apiError.setDesc("#Not exist any Supplier");
                        }
                    }else {
                        logger.debug(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());
                        apiError.setCode(errorApiCode);
                        apiError.setDesc("#Not exist any Supplier");
                    }
                    // Attached whether empty or not; only the error code tells the caller that no
                    // supplier was found.
                    supplierInfo.setLstSupplier(lstSupplier);
                } else {
                    String errorDesc = XMLUtils.getStringValueByXpath(doc,"/seabRes/error/desc/text()");
                    apiError.setCode(errorApiCode);
                    apiError.setDesc(errorCode + "#" + errorDesc);
                }
            } else {
                logger.debug(LOCATION+errorApiCode+"#"+result.getStatus()+"#"+result.getException());
                apiError.setCode(errorApiCode);
                apiError.setDesc(result.getStatus()+"#"+result.getException());
            }
        } catch (Exception e){
            logger.error("--->Fail to seabEApiGetSupplierInfo: {}, {}<---",new String[]{LOCATION+"#"+e.toString()});
            apiError.setCode(errorApiCode);
            apiError.setDesc(e.toString());
        }
        supplierInfo.setError(apiError);
        if(apiError.getDesc() != null ) {
            apiError.setDesc(apiError.getDesc() + "#" + getApiName() );
        }
        logger.debug(LOCATION + "END");
        return supplierInfo;
    }

    /**
     * Lists banks through seabEApiGetBanksInfoBody, with one Banks entry for each banks element
     * and up to fourteen optional fields.
     */
    public UtilityGetBanksResult seabEApiGetBanksInfo(Header apiHeader_, String[] bodyParams, String errorApiCode){
        String LOCATION = getApiName()+"#"+apiHeader_.getUserID()+":" ;
        logger.debug(LOCATION + "BEGIN");
        UtilityGetBanksResult banksInfo = new UtilityGetBanksResult();
        APIError apiError = banksInfo.getError();
        try {
            ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, seabEApiGetBanksInfoBody);
            if("SUCCESS".equals(result.getStatus()) && result.getResult() != null ) {
                Document doc = XMLUtils.stringToDocument(result.getResult());
                String resultBody =  XMLUtils.getStringValueByXpath(doc,"/seabRes/body/text()") ;
                resultBody = "<body>"+StringEncoder.unZip(resultBody)+"</body>" ;
                logger.debug("Result body: "+resultBody);
                Document bodyDoc = XMLUtils.stringToDocument(resultBody);

                String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
                String errorCode = XMLUtils.getStringValueByXpath(doc,"/seabRes/error/code/text()");
                if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
                    List<Banks> lstBanks = new ArrayList<Banks>();
                    Banks banks = null;

                    // The tag read is the plural banks, with each element describing one bank.
                    // bankID goes into bankCode, bankCustID into customerID and nostroAcc into
                    // nostroAccount.
                    NodeList entries = bodyDoc.getElementsByTagName("banks");
                    if(entries != null){
                        int num = entries.getLength();
                        if(num > 0){

                            for(int i=0; i < num; i++){
                                Node node = entries.item(i);
                                if (node.getNodeType() == Node.ELEMENT_NODE) {
                                    Element elem = (Element) node;
                                    banks = new Banks();
                                    try {banks.setBankCode(elem.getElementsByTagName("bankID").item(0).getTextContent());}catch (Exception e){};
                                    try {banks.setNameGB(elem.getElementsByTagName("bankNameGB").item(0).getTextContent());}catch (Exception e){};
                                    try {banks.setNameVI(elem.getElementsByTagName("bankNameVIE").item(0).getTextContent());}catch (Exception e){};
                                    try {banks.setMnemonic(elem.getElementsByTagName("bankMnemonic").item(0).getTextContent());}catch (Exception e){};
                                    try {banks.setCustomerID(elem.getElementsByTagName("bankCustID").item(0).getTextContent());}catch (Exception e){};
                                    try {banks.setAddress(elem.getElementsByTagName("bankAddress").item(0).getTextContent());}catch (Exception e){};
                                    try {banks.setCountryID(elem.getElementsByTagName("countryID").item(0).getTextContent());}catch (Exception e){};
                                    try {banks.setCityID(elem.getElementsByTagName("cityID").item(0).getTextContent());}catch (Exception e){};
                                    try {banks.setDistrictID(elem.getElementsByTagName("districtID").item(0).getTextContent());}catch (Exception e){};
                                    try {banks.setHeadOffice(elem.getElementsByTagName("headOffice").item(0).getTextContent());}catch (Exception e){};
                                    try {banks.setOrganizationType(elem.getElementsByTagName("organizationType").item(0).getTextContent());}catch (Exception e){};
                                    try {banks.setNostroAccount(elem.getElementsByTagName("nostroAcc").item(0).getTextContent());}catch (Exception e){};
                                    try {banks.setNostroCcy(elem.getElementsByTagName("nostroCcy").item(0).getTextContent());}catch (Exception e){};
                                    try {banks.setTimeUpdate(elem.getElementsByTagName("timeUpdate").item(0).getTextContent());}catch (Exception e){};
                                    lstBanks.add(banks);
                                }
                            }
                            logger.debug(LOCATION+"getBanksInfo Sucessfull");

                        }else {
                            // No banks elements: the description becomes "#Not exist any Bank"
                            // before the api name is appended.
                            apiError.setCode(errorApiCode);
                            apiError.setDesc("#Not exist any Bank");
                        }
                    }else {
                        logger.debug(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());
                        apiError.setCode(errorApiCode);
                        apiError.setDesc("#Not exist any Bank");
                    }
                    banksInfo.setLstBanks(lstBanks);
                } else {
                    String errorDesc = XMLUtils.getStringValueByXpath(doc,"/seabRes/error/desc/text()");
                    apiError.setCode(errorApiCode);
                    apiError.setDesc(errorCode + "#" + errorDesc);
                }
            } else {
                logger.debug(LOCATION+errorApiCode+"#"+result.getStatus()+"#"+result.getException());
                apiError.setCode(errorApiCode);
                apiError.setDesc(result.getStatus()+"#"+result.getException());
            }
        } catch (Exception e){
            logger.error("--->Fail to seabEApiGetBanksInfo: {}, {}<---",new String[]{LOCATION+"#"+e.toString()});
            apiError.setCode(errorApiCode);
            apiError.setDesc(e.toString());
        }
        banksInfo.setError(apiError);
        if(apiError.getDesc() != null ) {
            apiError.setDesc(apiError.getDesc() + "#" + getApiName() );
        }
        logger.debug(LOCATION + "END");
        return banksInfo;
    }

    /**
     * Lists branches through seabEApiGetBranchesInfoBody, with nine optional fields per branch
     * element.
     */
    public UtilityGetBranchResult seabEApiGetBranchesInfo(Header apiHeader_, String[] bodyParams, String errorApiCode){
        String LOCATION = getApiName()+"#"+apiHeader_.getUserID()+":" ;
        logger.debug(LOCATION + "BEGIN");
        UtilityGetBranchResult branchInfo = new UtilityGetBranchResult();
        APIError apiError = branchInfo.getError();
        try {
            ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, seabEApiGetBranchesInfoBody);
            if("SUCCESS".equals(result.getStatus()) && result.getResult() != null ) {
                Document doc = XMLUtils.stringToDocument(result.getResult());
                String resultBody =  XMLUtils.getStringValueByXpath(doc,"/seabRes/body/text()") ;
                resultBody = "<body>"+StringEncoder.unZip(resultBody)+"</body>" ;
                logger.debug("Result body: "+resultBody);
                Document bodyDoc = XMLUtils.stringToDocument(resultBody);

                String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
                String errorCode = XMLUtils.getStringValueByXpath(doc,"/seabRes/error/code/text()");
                if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
                    List<Branches> lstBranches = new ArrayList<Branches>();
                    Branches branches = null;

                    // bankCodeID fills bankCode and bcSortCodeID fills branchCode, while branchID
                    // fills branchID. The mapping goes by tag name, not by position.
                    NodeList entries = bodyDoc.getElementsByTagName("branch");
                    if(entries != null){
                        int num = entries.getLength();
                        if(num > 0){

                            for(int i=0; i < num; i++){
                                Node node = entries.item(i);
                                if (node.getNodeType() == Node.ELEMENT_NODE) {
                                    Element elem = (Element) node;
                                    branches = new Branches();
                                    try {branches.setBankCode(elem.getElementsByTagName("bankCodeID").item(0).getTextContent());}catch (Exception e){};
                                    try {branches.setNameGB(elem.getElementsByTagName("branchNameGB").item(0).getTextContent());}catch (Exception e){};
                                    try {branches.setNameVI(elem.getElementsByTagName("branchNameVIE").item(0).getTextContent());}catch (Exception e){};
                                    try {branches.setBranchID(elem.getElementsByTagName("branchID").item(0).getTextContent());}catch (Exception e){};
                                    try {branches.setBranchCode(elem.getElementsByTagName("bcSortCodeID").item(0).getTextContent());}catch (Exception e){};
                                    try {branches.setAddress(elem.getElementsByTagName("branchAddress").item(0).getTextContent());}catch (Exception e){};
                                    try {branches.setCountryID(elem.getElementsByTagName("countryID").item(0).getTextContent());}catch (Exception e){};
                                    try {branches.setCityID(elem.getElementsByTagName("cityID").item(0).getTextContent());}catch (Exception e){};
                                    try {branches.setDistrictID(elem.getElementsByTagName("districtID").item(0).getTextContent());}catch (Exception e){};
                                    lstBranches.add(branches);
                                }
                            }
                            logger.debug(LOCATION+"getBranchesInfo Sucessfull");

                        }else {
                            // An empty reply is reported as "#Not exist any Branches", and the
                            // empty list is still set below.
                            apiError.setCode(errorApiCode);
                            apiError.setDesc("#Not exist any Branches");
                        }
                    }else {
                        logger.debug(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());
                        apiError.setCode(errorApiCode);
                        apiError.setDesc("#Not exist any Branches");
                    }
                    branchInfo.setLstBranches(lstBranches);
                } else {
                    String errorDesc = XMLUtils.getStringValueByXpath(doc,"/seabRes/error/desc/text()");
                    apiError.setCode(errorApiCode);
                    apiError.setDesc(errorCode + "#" + errorDesc);
                }
            } else {
                logger.debug(LOCATION+errorApiCode+"#"+result.getStatus()+"#"+result.getException());
                apiError.setCode(errorApiCode);
                apiError.setDesc(result.getStatus()+"#"+result.getException());
            }
        } catch (Exception e){
            logger.error("--->Fail to seabEApiGetBranchesInfo: {}, {}<---",new String[]{LOCATION+"#"+e.toString()});
            apiError.setCode(errorApiCode);
            apiError.setDesc(e.toString());
        }
        branchInfo.setError(apiError);
        if(apiError.getDesc() != null ) {
            apiError.setDesc(apiError.getDesc() + "#" + getApiName() );
        }
        logger.debug(LOCATION + "END");
        return branchInfo;
    }

    /**
     * Lists partners through seabEApiGetPartnerInfoBody, with eleven optional fields per partner
     * element.
     */
    public UtilityGetPartnerResult seabEApiGetPartnerInfo(Header apiHeader_, String[] bodyParams, String errorApiCode){
        String LOCATION = getApiName()+"#"+apiHeader_.getUserID()+":" ;
        logger.debug(LOCATION + "BEGIN");
        UtilityGetPartnerResult partnerResult = new UtilityGetPartnerResult();
        APIError apiError = partnerResult.getError();
        try {
            ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, seabEApiGetPartnerInfoBody);
            if("SUCCESS".equals(result.getStatus()) && result.getResult() != null ) {
                Document doc = XMLUtils.stringToDocument(result.getResult());
                String resultBody =  XMLUtils.getStringValueByXpath(doc,"/seabRes/body/text()") ;
                resultBody = "<body>"+StringEncoder.unZip(resultBody)+"</body>" ;
                logger.debug("Result body: "+resultBody);
                Document bodyDoc = XMLUtils.stringToDocument(resultBody);

                String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
                String errorCode = XMLUtils.getStringValueByXpath(doc,"/seabRes/error/code/text()");
                if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
                    List<Partner> lstPartner = new ArrayList<Partner>();
                    Partner partner = null;

                    NodeList entries = bodyDoc.getElementsByTagName("partner");
                    if(entries != null){
                        int num = entries.getLength();
                        if(num > 0){

                            for(int i=0; i < num; i++){
                                Node node = entries.item(i);
                                if (node.getNodeType() == Node.ELEMENT_NODE) {
                                    Element elem = (Element) node;
                                    partner = new Partner();
                                    // currentAcc is stored through setCurrentAccount,
                                    // currentSubAcc through setSubspendAccount, transLimit through
                                    // setLimit and epayStatus through setStatus. Rename a tag only
                                    // together with its setter call.
                                    try {partner.setPartnerID(elem.getElementsByTagName("partnerID").item(0).getTextContent());}catch (Exception e){};
                                    try {partner.setName_gb(elem.getElementsByTagName("partnerNameGB").item(0).getTextContent());}catch (Exception e){};
                                    try {partner.setName_vi(elem.getElementsByTagName("partnerNameVIE").item(0).getTextContent());}catch (Exception e){};
                                    try {partner.setRegisterDate(elem.getElementsByTagName("registerDate").item(0).getTextContent());}catch (Exception e){};
                                    try {partner.setEpayType(elem.getElementsByTagName("epayType").item(0).getTextContent());}catch (Exception e){};
                                    try {partner.setCurrentAccount(elem.getElementsByTagName("currentAcc").item(0).getTextContent());}catch (Exception e){};
                                    try {partner.setSubspendAccount(elem.getElementsByTagName("currentSubAcc").item(0).getTextContent());}catch (Exception e){};
                                    try {partner.setLimit(elem.getElementsByTagName("transLimit").item(0).getTextContent());}catch (Exception e){};
                                    try {partner.setStatus(elem.getElementsByTagName("epayStatus").item(0).getTextContent());}catch (Exception e){};
                                    try {partner.setCustomerID(elem.getElementsByTagName("customerID").item(0).getTextContent());}catch (Exception e){};
                                    try {partner.setTimeUpdate(elem.getElementsByTagName("timeUpdate").item(0).getTextContent());}catch (Exception e){};
                                    lstPartner.add(partner);
                                }
                            }
                            logger.debug(LOCATION+"getPartnerInfo Sucessfull");

                        }else {
                            // Zero partner elements sets "#Not exist any Partner", and the empty
                            // list is still attached.
                            apiError.setCode(errorApiCode);
                            apiError.setDesc("#Not exist any Partner");
                        }
                    }else {
                        logger.debug(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());
                        apiError.setCode(errorApiCode);
                        apiError.setDesc("#Not exist any Partner");
                    }
                    partnerResult.setLstPartner(lstPartner);
                } else {
                    String errorDesc = XMLUtils.getStringValueByXpath(doc,"/seabRes/error/desc/text()");
                    apiError.setCode(errorApiCode);
                    apiError.setDesc(errorCode + "#" + errorDesc);
                }
            } else {
                logger.debug(LOCATION+errorApiCode+"#"+result.getStatus()+"#"+result.getException());
                apiError.setCode(errorApiCode);
                apiError.setDesc(result.getStatus()+"#"+result.getException());
            }
        } catch (Exception e){
            logger.error("--->Fail to seabEApiGetPartnerInfo: {}, {}<---",new String[]{LOCATION+"#"+e.toString()});
            apiError.setCode(errorApiCode);
            apiError.setDesc(e.toString());
        }
        partnerResult.setError(apiError);
        if(apiError.getDesc() != null ) {
            apiError.setDesc(apiError.getDesc() + "#" + getApiName() );
        }
        logger.debug(LOCATION + "END");
        return partnerResult;
    }


	
	/**
	 * Lists districts through seabEApiGetDistrictsInfoBody, with seven optional fields per
	 * district element.
	 */
	public UtilityGetDistrictsResult seabEApiGetDistrictsInfo(Header apiHeader_, String[] bodyParams, String errorApiCode) {

		String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
		logger.debug(LOCATION + "BEGIN");

		UtilityGetDistrictsResult districtsResult = new UtilityGetDistrictsResult();
		APIError apiError = districtsResult.getError();

		// Declared before the try, but only the try body reads it. The catch builds its message
		// from the exception alone.
		ApiClientResult result = null;
		try {
			result = preCall("JAVA", apiHeader_, bodyParams, seabEApiGetDistrictsInfoBody);
			if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null ) {

				Document doc = XMLUtils.stringToDocument(result.getResult());

				String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
				resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
				logger.debug("Result body: " + resultBody);

				Document bodyDoc = XMLUtils.stringToDocument(resultBody);
				String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
				String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");

				if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {

					List<Districts> lstDistricts = new ArrayList<Districts>();
					Node node;
					Element elem;
					// District entries come from district elements at any depth. countryID is
					// stored as country and regionID as region.
					NodeList entries = bodyDoc.getElementsByTagName("district");
					if (entries != null) {
						int num = entries.getLength();
						if (num > 0) {
							for (int i = 0; i < num; i++) {
								node = entries.item(i);
								if (node.getNodeType() == Node.ELEMENT_NODE) {

									elem = (Element) node;
									Districts district = new Districts();

									try {
										district.setDistrictID(elem.getElementsByTagName("districtID").item(0).getTextContent());
									} catch (Exception ex) {
									}
									try {
										district.setName_gb(elem.getElementsByTagName("districtNameGB").item(0).getTextContent());
									} catch (Exception ex) {
									}
									try {
										district.setName_vi(elem.getElementsByTagName("districtNameVIE").item(0).getTextContent());
									} catch (Exception ex) {
									}
									try {
										district.setCountry(elem.getElementsByTagName("countryID").item(0).getTextContent());
									} catch (Exception ex) {
									}
									try {
										district.setCityID(elem.getElementsByTagName("cityID").item(0).getTextContent());;
									} catch (Exception ex) {
									}
									try {
										district.setRegion(elem.getElementsByTagName("regionID").item(0).getTextContent());
									} catch (Exception ex) {
									}
									try {
										district.setTimeUpdate(elem.getElementsByTagName("timeUpdate").item(0).getTextContent());
									} catch (Exception ex) {
									}
									lstDistricts.add(district);
								}
							}
							logger.debug(LOCATION + "getDistrictsInfo Sucessfull");
						} else {
							// No district elements: "#Not exist any Districts", later followed by
							// the api name.
							apiError.setCode(errorApiCode);
							apiError.setDesc("#" + "Not exist any Districts");
						}
					} else {
						logger.debug(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());
						apiError.setCode(errorApiCode);
						apiError.setDesc("#" + "Not exist any Districts");
					}

					districtsResult.setLstDistricts(lstDistricts);					
				} else {
					String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
					apiError.setCode(errorApiCode);
					apiError.setDesc(errorCode + "#" + errorDesc);
				}

			} else {
				logger.debug(LOCATION + errorApiCode + "#" + result.getStatus() + "#" + result.getException());
				apiError.setCode(errorApiCode);
				apiError.setDesc(result.getStatus() + "#" + result.getException());
			}
		} catch (Exception e) {
			logger.error("--->Fail to seabEApiGetDistrictsInfo: {}, {}<---", new String[]{LOCATION + "#" + e.toString()});
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString());
		}

		districtsResult.setError(apiError);
		if (apiError.getDesc() != null) {
			// Append the API name to the error description
			apiError.setDesc(apiError.getDesc() + "#" + getApiName());
		}

		logger.debug(LOCATION + "END");
		return districtsResult;
	}
	
	/**
	 * Lists cities through seabEApiGetCityInfoBody, with seven optional fields per city element.
	 */
	public UtilityGetCityResult seabEApiGetCityInfo(Header apiHeader_, String[] bodyParams, String errorApiCode) {

		String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
		logger.debug(LOCATION + "BEGIN");

		UtilityGetCityResult cityResult = new UtilityGetCityResult();
		APIError apiError = cityResult.getError();

		ApiClientResult result = null;
		try {
			result = preCall("JAVA", apiHeader_, bodyParams, seabEApiGetCityInfoBody);
			if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null ) {

				Document doc = XMLUtils.stringToDocument(result.getResult());

				String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
				resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
				logger.debug("Result body: " + resultBody);

				Document bodyDoc = XMLUtils.stringToDocument(resultBody);
				String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
				String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");

				if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {

					List<City> lstCity = new ArrayList<City>();
					Node node;
					Element elem;
					// city elements at any depth are matched, including any nested inside other
					// elements of the reply.
					NodeList entries = bodyDoc.getElementsByTagName("city");
					if (entries != null) {
						int num = entries.getLength();
						if (num > 0) {
							for (int i = 0; i < num; i++) {
								node = entries.item(i);
								if (node.getNodeType() == Node.ELEMENT_NODE) {

									elem = (Element) node;
									City city = new City();

									try {
										city.setCityID(elem.getElementsByTagName("cityID").item(0).getTextContent());
									} catch (Exception ex) {
									}
									try {
										city.setName_gb(elem.getElementsByTagName("cityNameGB").item(0).getTextContent());
									} catch (Exception ex) {
									}
									try {
										city.setName_vi(elem.getElementsByTagName("cityNameVIE").item(0).getTextContent());
									} catch (Exception ex) {
									}
									try {
										city.setCountry(elem.getElementsByTagName("countryID").item(0).getTextContent());
									} catch (Exception ex) {
									}
									try {
										city.setRegion(elem.getElementsByTagName("regionID").item(0).getTextContent());
									} catch (Exception ex) {
									}
									try {
										// The tag read is spelled cityCitabCode. A reply using any
										// other spelling leaves that field unset, because the
										// lookup is exact and case-sensitive.
										city.setCityCitadCode(elem.getElementsByTagName("cityCitabCode").item(0).getTextContent());;
									} catch (Exception ex) {
									}
									try {
										city.setTimeUpdate(elem.getElementsByTagName("timeUpdate").item(0).getTextContent());
									} catch (Exception ex) {
									}
									lstCity.add(city);
								}
							}
							logger.debug(LOCATION + "getCityInfo Sucessfull");
						} else {
							// Zero city elements gives "#Not exist any City", and an empty list is
							// still set.
							apiError.setCode(errorApiCode);
							apiError.setDesc("#" + "Not exist any City");
						}
					} else {
						logger.debug(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());
						apiError.setCode(errorApiCode);
						apiError.setDesc("#" + "Not exist any City");
					}

					cityResult.setLstCity(lstCity);					
				} else {
					String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
					apiError.setCode(errorApiCode);
					apiError.setDesc(errorCode + "#" + errorDesc);
				}

			} else {
				logger.debug(LOCATION + errorApiCode + "#" + result.getStatus() + "#" + result.getException());
				apiError.setCode(errorApiCode);
				apiError.setDesc(result.getStatus() + "#" + result.getException());
			}
		} catch (Exception e) {
			logger.error("--->Fail to seabEApiGetCityInfo: {}, {}<---", new String[]{LOCATION + "#" + e.toString()});
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString());
		}

		cityResult.setError(apiError);
		if (apiError.getDesc() != null) {
			// Append the API name to the error description
			apiError.setDesc(apiError.getDesc() + "#" + getApiName());
		}

		logger.debug(LOCATION + "END");
		return cityResult;
	}

	/**
	 * Lists types through seabEApiGetTypeInfoBody, with four optional fields per type element: id,
	 * description, status and update time.
	 */
	public UtilityGetTypeResult seabEApiGetTypeInfo(Header apiHeader_, String[] bodyParams, String errorApiCode) {

		String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
		logger.debug(LOCATION + "BEGIN");

		UtilityGetTypeResult typeResult = new UtilityGetTypeResult();
		APIError apiError = typeResult.getError();

		ApiClientResult result = null;
		try {
			result = preCall("JAVA", apiHeader_, bodyParams, seabEApiGetTypeInfoBody);
			if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null ) {

				Document doc = XMLUtils.stringToDocument(result.getResult());

				String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
				resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
				logger.debug("Result body: " + resultBody);

				Document bodyDoc = XMLUtils.stringToDocument(resultBody);
				String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
				String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");

				if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {

					List<Type> lstType = new ArrayList<Type>();
					Node node;
					Element elem;
					// getElementsByTagName also matches any element named type nested deeper in
					// the reply, and each match becomes one Type.
					NodeList entries = bodyDoc.getElementsByTagName("type");
					if (entries != null) {
						int num = entries.getLength();
						if (num > 0) {
							for (int i = 0; i < num; i++) {
								node = entries.item(i);
								if (node.getNodeType() == Node.ELEMENT_NODE) {

									elem = (Element) node;
									Type type = new Type();

									try {
										type.setTypeID(elem.getElementsByTagName("typeID").item(0).getTextContent());
									} catch (Exception ex) {
									}
									try {
										type.setTypeDesc(elem.getElementsByTagName("typeDesc").item(0).getTextContent());
									} catch (Exception ex) {
									}
									try {
										type.setStatus(elem.getElementsByTagName("status").item(0).getTextContent());
									} catch (Exception ex) {
									}
									try {
										type.setTimeUpdate(elem.getElementsByTagName("timeUpdate").item(0).getTextContent());
									} catch (Exception ex) {
									}
									lstType.add(type);
								}
							}
							logger.debug(LOCATION + "getTypeInfo Sucessfull");
						} else {
							// An empty match list is reported as "#Not exist any Type", with the
							// empty list still attached below.
							apiError.setCode(errorApiCode);
							apiError.setDesc("#" + "Not exist any Type");
						}
					} else {
						logger.debug(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());
						apiError.setCode(errorApiCode);
						apiError.setDesc("#" + "Not exist any Type");
					}

					typeResult.setLstType(lstType);					
				} else {
					String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
					apiError.setCode(errorApiCode);
					apiError.setDesc(errorCode + "#" + errorDesc);
				}

			} else {
				logger.debug(LOCATION + errorApiCode + "#" + result.getStatus() + "#" + result.getException());
				apiError.setCode(errorApiCode);
				apiError.setDesc(result.getStatus() + "#" + result.getException());
			}
		} catch (Exception e) {
			logger.error("--->Fail to seabEApiGetTypeInfo: {}, {}<---", new String[]{LOCATION + "#" + e.toString()});
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString());
		}

		typeResult.setError(apiError);
		if (apiError.getDesc() != null) {
			// Append the API name to the error description
			apiError.setDesc(apiError.getDesc() + "#" + getApiName());
		}

		logger.debug(LOCATION + "END");
		return typeResult;
	}
	
	/**
	 * Lists supplier-to-service links through seabEApiGetSupplierServiceInfoBody, with seven
	 * optional fields per serviceSupplier element.
	 */
	public UtilityGetSupplierServiceResult seabEApiGetSupplierServiceInfo(Header apiHeader_, String[] bodyParams, String errorApiCode) {

		String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
		logger.debug(LOCATION + "BEGIN");

		UtilityGetSupplierServiceResult supplierServiceResult = new UtilityGetSupplierServiceResult();
		APIError apiError = supplierServiceResult.getError();

		ApiClientResult result = null;
		try {
			result = preCall("JAVA", apiHeader_, bodyParams, seabEApiGetSupplierServiceInfoBody);
			if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null ) {

				Document doc = XMLUtils.stringToDocument(result.getResult());

				String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
				resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
				logger.debug("Result body: " + resultBody);

				Document bodyDoc = XMLUtils.stringToDocument(resultBody);
				String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
				String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");

				if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {

					List<SupplierService> lstSupplierService = new ArrayList<SupplierService>();
					Node node;
					Element elem;
					// The name tags here are supplierNmGB and supplierNmVI, shorter than the
					// supplierNameGB and supplierNameVIE read by the supplier list. supplierID
					// again lands in providerID.
					NodeList entries = bodyDoc.getElementsByTagName("serviceSupplier");
					if (entries != null) {
						int num = entries.getLength();
						if (num > 0) {
							for (int i = 0; i < num; i++) {
								node = entries.item(i);
								if (node.getNodeType() == Node.ELEMENT_NODE) {

									elem = (Element) node;
									SupplierService suppService = new SupplierService();

									try {
										suppService.setServiceID(elem.getElementsByTagName("serviceID").item(0).getTextContent());
									} catch (Exception ex) {
									}
									try {
										suppService.setProviderID(elem.getElementsByTagName("supplierID").item(0).getTextContent());
									} catch (Exception ex) {
									}
									try {
										suppService.setName_gb(elem.getElementsByTagName("supplierNmGB").item(0).getTextContent());
									} catch (Exception ex) {
									}
									try {
										suppService.setName_vi(elem.getElementsByTagName("supplierNmVI").item(0).getTextContent());
									} catch (Exception ex) {
									}
									try {
										suppService.setStatus(elem.getElementsByTagName("supplierStatus").item(0).getTextContent());
									} catch (Exception ex) {
									}
									try {
										suppService.setAddress(elem.getElementsByTagName("supplierAddress").item(0).getTextContent());
									} catch (Exception ex) {
									}
									try {
										suppService.setTimeUpdate(elem.getElementsByTagName("timeUpdate").item(0).getTextContent());
									} catch (Exception ex) {
									}
									lstSupplierService.add(suppService);
								}
							}
							logger.debug(LOCATION + "getSupplierService Sucessfull");
						} else {
							// No serviceSupplier elements: "#Not exist any SupplierService", and
							// the empty list is still attached.
							apiError.setCode(errorApiCode);
							apiError.setDesc("#" + "Not exist any SupplierService");
						}
					} else {
						logger.debug(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());
						apiError.setCode(errorApiCode);
						apiError.setDesc("#" + "Not exist any SupplierService");
					}

					supplierServiceResult.setLstSupplierService(lstSupplierService);					
				} else {
					String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
					apiError.setCode(errorApiCode);
					apiError.setDesc(errorCode + "#" + errorDesc);
				}

			} else {
				logger.debug(LOCATION + errorApiCode + "#" + result.getStatus() + "#" + result.getException());
				apiError.setCode(errorApiCode);
				apiError.setDesc(result.getStatus() + "#" + result.getException());
			}
		} catch (Exception e) {
			logger.error("--->Fail to seabEApiGetSupplierServiceInfo: {}, {}<---", new String[]{LOCATION + "#" + e.toString()});
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString());
		}

		supplierServiceResult.setError(apiError);
		if (apiError.getDesc() != null) {
			// Append the API name to the error description
			apiError.setDesc(apiError.getDesc() + "#" + getApiName());
		}

		logger.debug(LOCATION + "END");
		return supplierServiceResult;
	}

	
	/**
	 * Lists products through seabEApiGetAzProductInfoBody. A reply-level error id is checked
	 * before the sixteen-field mapping of each azProduct element.
	 */
	public UtilityGetAzProductsResult seabApiGetAzproductInfo(Header apiHeader_, String[] bodyParams, String errorApiCode) {
		String LOCATION = getApiName() + "#" + apiHeader_.getUserID() +":";
		logger.debug(LOCATION+"BEGIN");
		UtilityGetAzProductsResult azProductResult = new UtilityGetAzProductsResult();
		APIError apiError = azProductResult.getError();
		try {
			ApiClientResult result = this.preCall("JAVA", apiHeader_ ,
					bodyParams, this.seabEApiGetAzProductInfoBody);
			if(("SUCCESS").equals(result.getStatus()) && result.getResult() != null) {
				Document doc = XMLUtils.stringToDocument(result.getResult());
				String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
				resultBody = "<body>"+StringEncoder.unZip(resultBody)+"</body>";
				logger.debug("Result body: "+ resultBody);
				Document bodyDoc = XMLUtils.stringToDocument(resultBody);
				String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
				String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
				if(("OK").equals(status) && StringUtils.isEmpty(errorCode)) {
					// The error marker lives inside azProduct itself. A non-blank id ends the call
					// with that error and no list, even if other azProduct elements hold data.
					String errorId = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/azProduct/errorId/text()");
					String errorDetail = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/azProduct/errorDetail/text()");
					if(!StringUtils.isBlank(errorId)) {
						apiError.setCode(errorApiCode);
						apiError.setDesc(errorId + "#" + errorDetail);
					} else {
						List<AzProduct> lstAzProduct = new ArrayList<AzProduct>();
						NodeList entries = bodyDoc.getElementsByTagName("azProduct");
						if (entries != null) {
							int num = entries.getLength();
							if (num > 0) {
								for (int i = 0; i < num; i++) {
									Node node = entries.item(i);
									if (node.getNodeType() == Node.ELEMENT_NODE) {
										// The node was already checked to be an element, so
										// reading item(i) again returns that same node.
										Element elem = (Element) entries.item(i);
										AzProduct azProduct = new AzProduct();
										// Sixteen optional fields. The GB unit tags land in the EN
										// setters, and perRateKey fills periodicRateKey.
										try {azProduct.setProductID(elem.getElementsByTagName("productID").item(0).getTextContent());} catch(Exception ex) {} 
										try {azProduct.setCategory(elem.getElementsByTagName("category").item(0).getTextContent());} catch(Exception ex) {}
										try {azProduct.setNameGB(elem.getElementsByTagName("nameGB").item(0).getTextContent());} catch(Exception ex) {}
										try {azProduct.setNameVI(elem.getElementsByTagName("nameVI").item(0).getTextContent());} catch(Exception ex) {}
										try {azProduct.setMinTerm(elem.getElementsByTagName("minTerm").item(0).getTextContent());} catch(Exception ex) {} 
										try {azProduct.setMaxTerm(elem.getElementsByTagName("maxTerm").item(0).getTextContent());} catch(Exception ex) {}
										try {azProduct.setMinTermUnitEN(elem.getElementsByTagName("minTermUnitGB").item(0).getTextContent());} catch(Exception ex) {} 
										try {azProduct.setMinTermUnitVI(elem.getElementsByTagName("minTermUnitVI").item(0).getTextContent());} catch(Exception ex) {}
										try {azProduct.setMaxTermUnitEN(elem.getElementsByTagName("maxTermUnitGB").item(0).getTextContent());} catch(Exception ex) {} 
										try {azProduct.setMaxTermUnitVI(elem.getElementsByTagName("maxTermUnitVI").item(0).getTextContent());} catch(Exception ex) {}
										try {azProduct.setMinAmt(elem.getElementsByTagName("minAmt").item(0).getTextContent());} catch(Exception ex) {} 
										try {azProduct.setMaxAmt(elem.getElementsByTagName("maxAmt").item(0).getTextContent());} catch(Exception ex) {}
										try {azProduct.setInterestBasic(elem.getElementsByTagName("interestBasic").item(0).getTextContent());} catch(Exception ex) {} 
										try {azProduct.setPeriodicRateKey(elem.getElementsByTagName("perRateKey").item(0).getTextContent());} catch(Exception ex) {}
										try {azProduct.setChannel(elem.getElementsByTagName("channel").item(0).getTextContent());} catch(Exception ex) {} 
										try {azProduct.setTimeUpdate(elem.getElementsByTagName("timeUpdate").item(0).getTextContent());} catch(Exception ex) {}
										lstAzProduct.add(azProduct);
									}
								}
								logger.debug(LOCATION + "getAzProductInfo Sucessfull");
							} else {
								// No azProduct elements gives "#Not exist any AzProduct", with an
								// empty list still set.
								apiError.setCode(errorApiCode);
								apiError.setDesc("#Not exist any AzProduct");
							}
						} else {
							logger.debug(LOCATION+ errorApiCode + "::" + result.getStatus() + "#"+result.getException());
							apiError.setCode(errorApiCode);
							apiError.setDesc("#Not exist any AzProduct");
						}
						azProductResult.setLstAzProduct(lstAzProduct);
					}
				} else {
					String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
					apiError.setCode(errorApiCode);
					apiError.setDesc(errorCode + "#" + errorDesc);
				}
			} else {
				logger.debug(LOCATION+ errorApiCode + "#" + result.getStatus()  + "#"+result.getException());
				apiError.setCode(errorApiCode);
				apiError.setDesc(result.getStatus()  + "#" + result.getException());
			}
		} catch (Exception e) {
			logger.error("--->Fail to seabApiGetAzproductInfo: {}, {}<---",new String[]{LOCATION+"#"+e.toString()});
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString());
		}
		azProductResult.setError(apiError);
		if(apiError.getDesc() != null)
			apiError.setDesc(apiError.getDesc() + "#" + getApiName());

		logger.debug(LOCATION+"END");
		return azProductResult;
	}
	
	/**
	 * Lists product interest rows through seabEApiGetAzProductInterestInfoBody. It checks the
	 * error id the same way as the product list, then maps ten fields per row.
	 */
	public UtilityGetAzProductsInterestResult seabApiGetAzproductInterestInfo(Header apiHeader_, String[] bodyParams, String errorApiCode) {
		String LOCATION = getApiName() + "#" + apiHeader_.getUserID() +":";
		logger.debug(LOCATION+"BEGIN");
		UtilityGetAzProductsInterestResult azInterestResult = new UtilityGetAzProductsInterestResult();
		APIError apiError = azInterestResult.getError();
		try {
			ApiClientResult result = this.preCall("JAVA", apiHeader_ , 
					bodyParams, this.seabEApiGetAzProductInterestInfoBody);
			if(("SUCCESS").equals(result.getStatus()) && result.getResult() != null) {
				Document doc = XMLUtils.stringToDocument(result.getResult());
				String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
				resultBody = "<body>"+StringEncoder.unZip(resultBody)+"</body>";
				logger.debug("Result body: "+ resultBody);
				Document bodyDoc = XMLUtils.stringToDocument(resultBody);
				String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
				String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
				if(("OK").equals(status) && StringUtils.isEmpty(errorCode)) {
					String errorId = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/azProduct/errorId/text()");
					String errorDetail = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/azProduct/errorDetail/text()");
					if(!StringUtils.isBlank(errorId)) {
						apiError.setCode(errorApiCode);
						apiError.setDesc(errorId + "#" + errorDetail);
					} else {
						List<AzProductInterest> lstAzInterest = new ArrayList<AzProductInterest>();
						// Interest rows are also read from azProduct elements, so this reply
						// shares its element name with the product list but maps to
						// AzProductInterest.
						NodeList entries = bodyDoc.getElementsByTagName("azProduct");
						if (entries != null) {
							int num = entries.getLength();
							if (num > 0) {
								for (int i = 0; i < num; i++) {
									Node node = entries.item(i);
									if (node.getNodeType() == Node.ELEMENT_NODE) {
										Element elem = (Element) entries.item(i);
										AzProductInterest azInterest = new AzProductInterest();
										// periodUnitGB lands in periodUnitEN. Rates and amounts
										// are stored as the reply's text, with no parsing or
										// rounding.
										try{azInterest.setProductID(elem.getElementsByTagName("productID").item(0).getTextContent());} catch(Exception ex) {}; 
										try{azInterest.setPerRateKey(elem.getElementsByTagName("perRateKey").item(0).getTextContent());} catch(Exception ex) {};
										try{azInterest.setCcy(elem.getElementsByTagName("ccy").item(0).getTextContent());} catch(Exception ex) {}; 
										try{azInterest.setDate(elem.getElementsByTagName("date").item(0).getTextContent());} catch(Exception ex) {};
										try{azInterest.setRestPeriod(elem.getElementsByTagName("restPeriod").item(0).getTextContent());} catch(Exception ex) {}; 
										try{azInterest.setPeriodUnitEN(elem.getElementsByTagName("periodUnitGB").item(0).getTextContent());} catch(Exception ex) {}; 
										try{azInterest.setPeriodUnitVI(elem.getElementsByTagName("periodUnitVI").item(0).getTextContent());} catch(Exception ex) {};
										try{azInterest.setAmount(elem.getElementsByTagName("amount").item(0).getTextContent());} catch(Exception ex) {}; 
										try{azInterest.setBidRate(elem.getElementsByTagName("bidRate").item(0).getTextContent());} catch(Exception ex) {};
										try{azInterest.setTimeUpdate(elem.getElementsByTagName("timeUpdate").item(0).getTextContent());} catch(Exception ex) {};
										lstAzInterest.add(azInterest);
									}
								}
								logger.debug(LOCATION + "getAzProductInfo Sucessfull");
							} else {
								// The empty-reply text names AzProduct, the same wording the
								// product list uses.
								apiError.setCode(errorApiCode);
								apiError.setDesc("#Not exist any AzProduct");
							}
						} else {
							logger.debug(LOCATION+ errorApiCode + "::" + result.getStatus() + "#"+result.getException());
							apiError.setCode(errorApiCode);
							apiError.setDesc("#Not exist any AzProduct");
						}
						azInterestResult.setLstAzproductInterest(lstAzInterest);
					}
				} else {
					String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
					apiError.setCode(errorApiCode);
					apiError.setDesc(errorCode + "#" + errorDesc);
				}
			} else {
				logger.debug(LOCATION+ errorApiCode + "#" + result.getStatus()  + "#"+result.getException());
				apiError.setCode(errorApiCode);
				apiError.setDesc(result.getStatus()  + "#" + result.getException());
			}
		} catch (Exception e) {
			logger.error("--->Fail to seabApiGetAzproductInterestInfo: {}, {}<---",new String[]{LOCATION+"#"+e.toString()});
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString());
		}
		azInterestResult.setError(apiError);
		if(apiError.getDesc() != null)
			apiError.setDesc(apiError.getDesc() + "#" + getApiName());
		logger.debug(LOCATION+"END");
		return azInterestResult;
	}
	
	/**
	 * Lists currency rates through seabEApiGetCurrencyRateInfoBody. A reply-level error id is
	 * checked first, then ten fields per currencyRate element.
	 */
	public UtilityGetCurrencyRateResult seabApiGetCurrencyRateInfo(Header apiHeader_, String[] bodyParams, String errorApiCode) {
		String LOCATION = getApiName() + "#" + apiHeader_.getUserID() +":";
		logger.debug(LOCATION+"BEGIN");
		UtilityGetCurrencyRateResult currencyRateResult = new UtilityGetCurrencyRateResult();
		APIError apiError = currencyRateResult.getError();
		try {
			ApiClientResult result = this.preCall("JAVA", apiHeader_ , 
					bodyParams, this.seabEApiGetCurrencyRateInfoBody);
			if(("SUCCESS").equals(result.getStatus()) && result.getResult() != null) {
				Document doc = XMLUtils.stringToDocument(result.getResult());
				String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
				resultBody = "<body>"+StringEncoder.unZip(resultBody)+"</body>";
				logger.debug("Result body: "+ resultBody);
				Document bodyDoc = XMLUtils.stringToDocument(resultBody);
				String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
				String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
				if(("OK").equals(status) && StringUtils.isEmpty(errorCode)) {
					// The error id and detail are read under currencyRate. A non-blank id means no
					// list is built at all.
					String errorId = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/currencyRate/errorId/text()");
					String errorDetail = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/currencyRate/errorDetail/text()");
					if(!StringUtils.isBlank(errorId)) {
						apiError.setCode(errorApiCode);
						apiError.setDesc(errorId + "#" + errorDetail);
					} else {
						List<CurrencyRate> lstCurrencyRate = new ArrayList<CurrencyRate>();
						NodeList entries = bodyDoc.getElementsByTagName("currencyRate");
						if (entries != null) {
							int num = entries.getLength();
							if (num > 0) {
								for (int i = 0; i < num; i++) {
									Node node = entries.item(i);
									if (node.getNodeType() == Node.ELEMENT_NODE) {
										Element elem = (Element) entries.item(i);
										CurrencyRate currencyRate = new CurrencyRate();
										// ccyNameGB lands in nameEN. The four buy and sell rates
										// are kept as strings, so no rounding or number parsing
										// happens here.
										try{currencyRate.setCcy(elem.getElementsByTagName("ccy").item(0).getTextContent());} catch(Exception ex) {}; 
										try{currencyRate.setNumCcyCode(elem.getElementsByTagName("numCcyCode").item(0).getTextContent());} catch(Exception ex) {}; 
										try{currencyRate.setNameEN(elem.getElementsByTagName("ccyNameGB").item(0).getTextContent());} catch(Exception ex) {};
										try{currencyRate.setNameVI(elem.getElementsByTagName("ccyNameVI").item(0).getTextContent());} catch(Exception ex) {}; 
										try{currencyRate.setBuyRateTrans(elem.getElementsByTagName("buyRateTrans").item(0).getTextContent());} catch(Exception ex) {};
										try{currencyRate.setBuyRateCash(elem.getElementsByTagName("buyRateCash").item(0).getTextContent());} catch(Exception ex) {}; 
										try{currencyRate.setSellRateTrans(elem.getElementsByTagName("sellRateTrans").item(0).getTextContent());} catch(Exception ex) {}; 
										try{currencyRate.setSellRateCash(elem.getElementsByTagName("sellRateCash").item(0).getTextContent());} catch(Exception ex) {}; 
										try{currencyRate.setFixDate(elem.getElementsByTagName("fixDate").item(0).getTextContent());} catch(Exception ex) {}; 
										try{currencyRate.setTimeUpdate(elem.getElementsByTagName("timeUpdate").item(0).getTextContent());} catch(Exception ex) {}; 
										lstCurrencyRate.add(currencyRate);
									}
								}
								logger.debug(LOCATION + "getAzProductInfo Sucessfull");
							} else {
								// An empty reply uses the "#Not exist any AzProduct" text, the
								// same as the product queries, so callers cannot tell these cases
								// apart by description alone.
								apiError.setCode(errorApiCode);
								apiError.setDesc("#Not exist any AzProduct");
							}
						} else {
							logger.debug(LOCATION+ errorApiCode + "::" + result.getStatus() + "#"+result.getException());
							apiError.setCode(errorApiCode);
							apiError.setDesc("#Not exist any AzProduct");
						}
						currencyRateResult.setLstCurrencyRate(lstCurrencyRate);
					}
				} else {
					String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
					apiError.setCode(errorApiCode);
					apiError.setDesc(errorCode + "#" + errorDesc);
				}
			} else {
				logger.debug(LOCATION+ errorApiCode + "#" + result.getStatus()  + "#"+result.getException());
				apiError.setCode(errorApiCode);
				apiError.setDesc(result.getStatus()  + "#" + result.getException());
			}
		} catch (Exception e) {
			logger.error("--->Fail to seabApiGetCurrencyRateInfo: {}, {}<---",new String[]{LOCATION+"#"+e.toString()});
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString());
		}
		currencyRateResult.setError(apiError);
		if(apiError.getDesc() != null)
			apiError.setDesc(apiError.getDesc() + "#" + getApiName());
		logger.debug(LOCATION+"END");
		return currencyRateResult;
	}


  /**
   * Fetches the list of loan products.
   * 
   * @param apiHeader_ auth, request id, ....
   * @param bodyParams by order
   * @param errorApiCode code set on the error when the call fails
   * @return the loan products, or the error
   */
  public LoanProductResult seabEApiGetLoanProduct(Header apiHeader_, String[] bodyParams,
      String errorApiCode) {
    String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
    logger.debug(LOCATION + "BEGIN");
    LoanProductResult loanProductResult = new LoanProductResult();
    APIError apiError = loanProductResult.getError();
    try {
      // Sends seabEApiGetLoanProductBody. Success attaches the list only when at least one entry
      // was mapped.
      ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, seabEApiGetLoanProductBody);
      if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
        Document doc = XMLUtils.stringToDocument(result.getResult());
        String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
        resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";

        logger.debug("Result body: " + resultBody);
        Document bodyDoc = XMLUtils.stringToDocument(resultBody);

        String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
        String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");

        if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
          List<LoanProduct> lstLoanProduct = new ArrayList<LoanProduct>();
          NodeList entries = bodyDoc.getElementsByTagName("loanProduct");
          if (entries != null) {
            int num = entries.getLength();
            if (num > 0) {
              for (int i = 0; i < num; i++) {
                Node node = entries.item(i);
                if (node.getNodeType() == Node.ELEMENT_NODE) {
                  Element elem = (Element) node;

                  // Only the first loanProduct is checked for errorId and errorDetail. A non-blank
                  // id returns at once with that error, and this early return skips the api-name
                  // suffix and the END log.
                  if (i == 0) {
                    String errorId = "";
                    String errorDesc = "";
                    try {
                      errorId = elem.getElementsByTagName("errorId").item(0).getTextContent();
                    } catch (Exception e) {
                    }
                    try {
                      errorDesc = elem.getElementsByTagName("errorDetail").item(0).getTextContent();
                    } catch (Exception e) {
                    }
                    if (!StringUtils.isBlank(errorId)) {
                      apiError.setCode(errorApiCode);
                      apiError.setDesc(errorId + "#" + errorDesc);
                      loanProductResult.setError(apiError);
                      return loanProductResult;
                    }
                  }

                  // Each element contributes three optional fields: productID, productNameVI and
                  // productNameEN.
                  LoanProduct loanProduct = new LoanProduct();
                  try {
                    loanProduct
                        .setProductID(elem.getElementsByTagName("productID").item(0).getTextContent());
                  } catch (Exception e) {
                  }
                  try {
                    loanProduct.setProductNameVI(
                        elem.getElementsByTagName("productNameVI").item(0).getTextContent());
                  } catch (Exception e) {
                  }
                  try {
                    loanProduct.setProductNameEN(
                        elem.getElementsByTagName("productNameEN").item(0).getTextContent());
                  } catch (Exception e) {
                  }
                  lstLoanProduct.add(loanProduct);
                }
              }
              // The list is attached only when it is non-empty, unlike most of the list methods
              // above, so a caller sees either entries or an error, never an empty list.
              if (lstLoanProduct != null && lstLoanProduct.size() > 0) {
                loanProductResult.setLstLoanProduct(lstLoanProduct);
                logger.debug(LOCATION + "getLoanProductInfo Sucessfull");
              } else {
                apiError.setCode(errorApiCode);
                apiError.setDesc("#Not exist any LoanProduct");
              }
            } else {
              // Zero loanProduct elements: "#Not exist any LoanProduct", and no list is attached.
              apiError.setCode(errorApiCode);
              apiError.setDesc("#Not exist any LoanProduct");
            }
          } else {
            logger
                .debug(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());
            apiError.setCode(errorApiCode);
            apiError.setDesc("#Not exist any LoanProduct");
          }
        } else {
          String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
          apiError.setCode(errorApiCode);
          apiError.setDesc(errorCode + "#" + errorDesc);
        }
      } else {
        logger.debug(LOCATION + errorApiCode + "#" + result.getStatus() + "#" + result.getException());
        apiError.setCode(errorApiCode);
        apiError.setDesc(result.getStatus() + "#" + result.getException());
      }
    } catch (Exception e) {
      logger.error("--->Fail to seabEApiGetLoanProduct: {}, {}<---",
          new String[] {LOCATION + "#" + e.toString()});
      apiError.setCode(errorApiCode);
      apiError.setDesc(e.toString());
    }
    // The api name is appended before setError here, the reverse of the older methods. The text it
    // produces has the same form, for example "#Not exist any LoanProduct#loan".
    if (apiError.getDesc() != null) {
      apiError.setDesc(apiError.getDesc() + "#" + getApiName());
    }
    loanProductResult.setError(apiError);
    logger.debug(LOCATION + "END");
    return loanProductResult;
  }

  /**
   * Fetches the list of contracts.
   * 
   * @param apiHeader_ auth, request id, ....
   * @param bodyParams by order
   * @param errorApiCode code set on the error when the call fails
   * @return the contracts, or the error
   */

  public ContractResult seabEApiGetContracts(Header apiHeader_, String[] bodyParams,
      String errorApiCode) {
    String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
    logger.debug(LOCATION + "BEGIN");
    ContractResult contractResult = new ContractResult();
    APIError apiError = contractResult.getError();
    try {
      // Sends seabEApiGetContractsBody. As with loan products, only the first contract element is
      // examined for an error.
      ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, seabEApiGetContractsBody);
      if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
        Document doc = XMLUtils.stringToDocument(result.getResult());
        String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
        resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";

        logger.debug("Result body: " + resultBody);
        Document bodyDoc = XMLUtils.stringToDocument(resultBody);

        String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
        String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
        if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
          List<Contract> lstContracts = new ArrayList<Contract>();
          NodeList entries = bodyDoc.getElementsByTagName("contract");
          if (entries != null) {
            int num = entries.getLength();
            if (num > 0) {
              for (int i = 0; i < num; i++) {
                Node node = entries.item(i);
                if (node.getNodeType() == Node.ELEMENT_NODE) {
                  Element elem = (Element) node;

                  // The first contract is checked for errorID with a capital D, while loan
                  // products use errorId. Tag lookups are case-sensitive, so the spelling must
                  // match the reply.
                  if (i == 0) {
                    String errorId = "";
                    String errorDesc = "";
                    try {
                      errorId = elem.getElementsByTagName("errorID").item(0).getTextContent();
                    } catch (Exception e) {
                    }
                    try {
                      errorDesc = elem.getElementsByTagName("errorDetail").item(0).getTextContent();
                    } catch (Exception e) {
                    }
                    if (!StringUtils.isBlank(errorId)) {
                      apiError.setCode(errorApiCode);
                      apiError.setDesc(errorId + "#" + errorDesc);
                      contractResult.setError(apiError);
                      return contractResult;
                    }
                  }

                  // Twenty optional fields per contract element, covering customer, product,
                  // dates, currency, principal amount and balance, status, company, interest,
                  // reference, campaign and classification.
                  Contract contract = new Contract();
                  try {
                    contract.setCustomerID(
                        elem.getElementsByTagName("customerID").item(0).getTextContent());
                  } catch (Exception e) {
                  }
                  try {
                    contract
                        .setShortName(elem.getElementsByTagName("shortName").item(0).getTextContent());
                  } catch (Exception e) {
                  }
                  try {
                    contract
                        .setContractID(elem.getElementsByTagName("contractID").item(0).getTextContent());
                  } catch (Exception e) {
                  }
                  try {
                    contract.setProductID(elem.getElementsByTagName("productID").item(0).getTextContent());
                  } catch (Exception e) {
                  }
                  try {
                    contract
                        .setProductName(elem.getElementsByTagName("productName").item(0).getTextContent());
                  } catch (Exception e) {
                  }
                  try {
                    contract.setProductNameEN(
                        elem.getElementsByTagName("productNameEN").item(0).getTextContent());
                  } catch (Exception e) {
                  }
                  try {
                    contract
                        .setCreditType(elem.getElementsByTagName("creditType").item(0).getTextContent());
                  } catch (Exception e) {
                  }
                  try {
                    contract
                        .setValueDate(elem.getElementsByTagName("valueDate").item(0).getTextContent());
                  } catch (Exception e) {
                  }
                  try {
                    contract.setMaturityDate(
                        elem.getElementsByTagName("maturityDate").item(0).getTextContent());
                  } catch (Exception e) {
                  }
                  try {
                    contract.setCcy(elem.getElementsByTagName("ccy").item(0).getTextContent());
                  } catch (Exception e) {
                  }
                  try {
                    contract
                        .setPrincipalAmt(elem.getElementsByTagName("principalAmt").item(0).getTextContent());
                  } catch (Exception e) {
                  }
                  try {
                    contract
                        .setPrincipalBal(elem.getElementsByTagName("principalBal").item(0).getTextContent());
                  } catch (Exception e) {
                  }
                  try {
                    contract.setTerm(elem.getElementsByTagName("term").item(0).getTextContent());
                  } catch (Exception e) {
                  }
                  try {
                    contract.setCreditStatus(
                        elem.getElementsByTagName("creditStatus").item(0).getTextContent());
                  } catch (Exception e) {
                  }
                  try {
                    // The partner lookup is scoped to this contract element, so it cannot pick up
                    // partner elements from elsewhere in the reply.
                    contract.setPartner(elem.getElementsByTagName("partner").item(0).getTextContent());
                  } catch (Exception e) {
                  }
                  try {
                    contract.setCompany(elem.getElementsByTagName("company").item(0).getTextContent());
                  } catch (Exception e) {
                  }
                  try {
                    contract.setInterest(elem.getElementsByTagName("interest").item(0).getTextContent());
                  } catch (Exception e) {
                  }
                  try {
                    contract
                        .setContractRef(elem.getElementsByTagName("contractRef").item(0).getTextContent());
                  } catch (Exception e) {
                  }
                  try {
                    contract.setCampaign(elem.getElementsByTagName("campaign").item(0).getTextContent());
                  } catch (Exception e) {
                  }
                  try {
                    contract.setClassification(
                        elem.getElementsByTagName("classification").item(0).getTextContent());
                  } catch (Exception e) {
                  }
                  lstContracts.add(contract);
                }
              }
              // Entries are attached only when at least one was mapped. Otherwise the error text
              // is "#Not exist any Contract".
              if (lstContracts != null && lstContracts.size() > 0) {
                contractResult.setLstContract(lstContracts);
                logger.debug(LOCATION + "getContractInfo Sucessfull");
              } else {
                apiError.setCode(errorApiCode);
                apiError.setDesc("#Not exist any Contract");
              }
            } else {
              apiError.setCode(errorApiCode);
              apiError.setDesc("#Not exist any Contract");
            }
          } else {
            logger
                .debug(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());
            apiError.setCode(errorApiCode);
            apiError.setDesc("#Not exist any Contract");
          }
        } else {
          String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
          apiError.setCode(errorApiCode);
          apiError.setDesc(errorCode + "#" + errorDesc);
        }
      } else {
        logger.debug(LOCATION + errorApiCode + "#" + result.getStatus() + "#" + result.getException());
        apiError.setCode(errorApiCode);
        apiError.setDesc(result.getStatus() + "#" + result.getException());
      }
    } catch (Exception e) {
      logger.error("--->Fail to seabEApiGetContracts: {}, {}<---",
          new String[] {LOCATION + "#" + e.toString()});
      apiError.setCode(errorApiCode);
      apiError.setDesc(e.toString());
    }
    if (apiError.getDesc() != null) {
      apiError.setDesc(apiError.getDesc() + "#" + getApiName());
    }
    contractResult.setError(apiError);
    logger.debug(LOCATION + "END");
    return contractResult;
  }

  /**
   * This function Call to check Customer has bad record
   * 
   * @param apiHeader_ auth, request id, ....
   * @param bodyParams by order
   * @param errorApiCode code set on the error when the call fails
   * @return the AML check entries, or the error
   */
  public CustCheckAMLResult eSeabWcDataFileSearch(Header apiHeader_, String[] bodyParams,
      String errorApiCode) {
    String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
    logger.debug(LOCATION + "BEGIN");
    CustCheckAMLResult custCheckAMLResult = new CustCheckAMLResult();
    APIError apiError = custCheckAMLResult.getError();
    try {
      // Sends seabEApiGetCustCheckAMLBody. The reply has no error-id marker, so every custCheckAML
      // element is taken as a match.
      ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, seabEApiGetCustCheckAMLBody);
      if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
        Document doc = XMLUtils.stringToDocument(result.getResult());
        String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
        resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";

        logger.debug("Result body: " + resultBody);
        Document bodyDoc = XMLUtils.stringToDocument(resultBody);

        String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
        String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
        if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
          // An empty match list is reported as "#Not exist CustCheckAML", while the empty list is
          // still set on the result.
          List<CustCheckAML> lstCustCheckAML = new ArrayList<CustCheckAML>();
          NodeList entries = bodyDoc.getElementsByTagName("custCheckAML");
          if (entries != null) {
            int num = entries.getLength();
            if (num > 0) {
              for (int i = 0; i < num; i++) {
                Node node = entries.item(i);
                if (node.getNodeType() == Node.ELEMENT_NODE) {
                  Element elem = (Element) node;

                  // Fourteen optional fields per entry, including names, identity numbers,
                  // countries, keyword, source, inputter and timestamp, all kept as text.
                  CustCheckAML custCheckAML = new CustCheckAML();
                  try {
                    custCheckAML.setuID(elem.getElementsByTagName("uID").item(0).getTextContent());
                  } catch (Exception e) {
                  }
                  try {
                    custCheckAML
                        .setLastName(elem.getElementsByTagName("lastName").item(0).getTextContent());
                  } catch (Exception e) {
                  }
                  try {
                    custCheckAML
                        .setFirstName(elem.getElementsByTagName("firstName").item(0).getTextContent());
                  } catch (Exception e) {
                  }
                  try {
                    custCheckAML.setEi(elem.getElementsByTagName("ei").item(0).getTextContent());
                  } catch (Exception e) {
                  }
                  try {
                    custCheckAML
                        .setCategory(elem.getElementsByTagName("category").item(0).getTextContent());
                  } catch (Exception e) {
                  }
                  try {
                    custCheckAML.setSubCategory(
                        elem.getElementsByTagName("subCategory").item(0).getTextContent());
                  } catch (Exception e) {
                  }
                  try {
                    custCheckAML.setDob(elem.getElementsByTagName("dob").item(0).getTextContent());
                  } catch (Exception e) {
                  }
                  try {
                    custCheckAML
                        .setPassPorts(elem.getElementsByTagName("passPorts").item(0).getTextContent());
                  } catch (Exception e) {
                  }
                  try {
                    custCheckAML.setIdNo(elem.getElementsByTagName("idNo").item(0).getTextContent());
                  } catch (Exception e) {
                  }
                  try {
                    custCheckAML
                        .setCountries(elem.getElementsByTagName("countries").item(0).getTextContent());
                  } catch (Exception e) {
                  }
                  try {
                    custCheckAML.setKeyWord(elem.getElementsByTagName("keyWord").item(0).getTextContent());
                  } catch (Exception e) {
                  }
                  try {
                    custCheckAML
                        .setExtSource(elem.getElementsByTagName("extSource").item(0).getTextContent());
                  } catch (Exception e) {
                  }
                  try {
                    custCheckAML
                        .setInputter(elem.getElementsByTagName("inputter").item(0).getTextContent());
                  } catch (Exception e) {
                  }
                  try {
                    custCheckAML
                        .setDateTime(elem.getElementsByTagName("dateTime").item(0).getTextContent());
                  } catch (Exception e) {
                  }
                  lstCustCheckAML.add(custCheckAML);
                }
              }
              logger.debug(LOCATION + "getCustCheckAML Sucessfull");
            } else {
              apiError.setCode(errorApiCode);
              apiError.setDesc("#Not exist CustCheckAML");
            }
          } else {
            logger
                .debug(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());
            apiError.setCode(errorApiCode);
            apiError.setDesc("#Not exist CustCheckAML");
          }
          // Attached even when empty, so callers must use the error code to tell "no match" from
          // "matches found".
          custCheckAMLResult.setCustCheckAML(lstCustCheckAML);
        } else {
          String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
          apiError.setCode(errorApiCode);
          apiError.setDesc(errorCode + "#" + errorDesc);
        }
      } else {
        logger.debug(LOCATION + errorApiCode + "#" + result.getStatus() + "#" + result.getException());
        apiError.setCode(errorApiCode);
        apiError.setDesc(result.getStatus() + "#" + result.getException());
      }
    } catch (Exception e) {
      logger.error("--->Fail to eSeabWcDataFileSearch: {}, {}<---",
          new String[] {LOCATION + "#" + e.toString()});
      apiError.setCode(errorApiCode);
      apiError.setDesc(e.toString());
    }
    custCheckAMLResult.setError(apiError);
    if (apiError.getDesc() != null) {
      apiError.setDesc(apiError.getDesc() + "#" + getApiName());
    }
    logger.debug(LOCATION + "END");
    return custCheckAMLResult;
  }


	public ContractResult seabEApiGetContractBalance(Header apiHeader_, String[] bodyParams, String errorApiCode) {
		String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
		logger.debug(LOCATION + "BEGIN");
		ContractResult contractBalanceResult = new ContractResult();
		APIError apiError = contractBalanceResult.getError();
		try {

			// Uses the same ContractResult and Contract types as seabEApiGetContracts, but fills
			// payment fields: paymentDate, totalPayment, pricipal, interest, charges and
			// osBalance, plus customerID.
			ApiClientResult result_ = preCall("JAVA", apiHeader_, bodyParams, seabEApiGetContractsBalanceBody);
			if ("SUCCESS".equals(result_.getStatus())
					&& result_.getResult() != null) {

				Document doc_ = XMLUtils.stringToDocument(result_.getResult());
				String resultBody = XMLUtils.getStringValueByXpath(doc_, "/seabRes/body/text()");
				// the body arrives zipped; wrap it so it parses as one document
				resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
				logger.debug("Result body: " + resultBody);

				Document bodyDoc = XMLUtils.stringToDocument(resultBody);
				String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
				String errorCode = XMLUtils.getStringValueByXpath(doc_, "/seabRes/error/code/text()");
				if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
					// The errorID is taken from the contract path before any entry is mapped. A
					// non-blank value means no list at all.
					String errorId = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/contract/errorID/text()");
					String errorDetail = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/contract/errorDetail/text()");
					if (!StringUtils.isBlank(errorId)) {
						apiError.setCode(errorApiCode);
						apiError.setDesc(errorId + "#" + errorDetail);
					} else {
						List<Contract> lstContracts = new ArrayList<Contract>();
						NodeList entries = bodyDoc.getElementsByTagName("contract");
						if (entries != null) {
							int num = entries.getLength();
							if (num > 0) {
								for (int i = 0; i < num; i++) {
									Node node = entries.item(i);
									if (node.getNodeType() == Node.ELEMENT_NODE) {

										Element elem = (Element) node;
										Contract contract = new Contract();
										try {
											contract.setCustomerID(elem.getElementsByTagName("customerID").item(0).getTextContent());
										} catch (Exception e) {
										}
										try {
											contract.setPaymentDate(elem.getElementsByTagName("paymentDate").item(0).getTextContent());
										} catch (Exception e) {
										}
										try {
											contract.setTotalPayment(elem.getElementsByTagName("totalPayment").item(0).getTextContent());
										} catch (Exception e) {
										}
										try {
											// The tag and the setter are both spelled pricipal. A
											// reply that sends principal leaves this field unset.
											contract.setPricipal(elem.getElementsByTagName("pricipal").item(0).getTextContent());
										} catch (Exception e) {
										}
										try {
											contract.setInterest(elem.getElementsByTagName("interest").item(0).getTextContent());
										} catch (Exception e) {
										}
										try {
											contract.setCharges(elem.getElementsByTagName("charges").item(0).getTextContent());
										} catch (Exception e) {
										}
										try {
											contract.setOsBalance(elem.getElementsByTagName("osBalance").item(0).getTextContent());
										} catch (Exception e) {
										}
										lstContracts.add(contract);
									}
								}

								// The list is attached only when non-empty. Otherwise the error
								// reads "#Not exist any Contract Balance".
								if (lstContracts != null && lstContracts.size() > 0) {
									contractBalanceResult.setLstContract(lstContracts);
									logger.debug(LOCATION + "getContract_Balance Sucessfull");

								} else {
									apiError.setCode(errorApiCode);
									apiError.setDesc("#Not exist any Contract Balance");
								}

							} else {
								apiError.setCode(errorApiCode);
								apiError.setDesc("#Not exist any Contract Balance");
							}
						} else {
							logger.debug(LOCATION + errorApiCode + "::" + result_.getStatus() + "#" + result_.getException());
							apiError.setCode(errorApiCode);
							apiError.setDesc("#Not exist any Contract Balance");
						}

					}
				} else {
					String errorDesc = XMLUtils.getStringValueByXpath(doc_, "/seabRes/error/desc/text()");
					apiError.setCode(errorApiCode);
					apiError.setDesc(errorCode + "#" + errorDesc);
				}
			} else {
				logger.debug(LOCATION + errorApiCode + "#" + result_.getStatus() + "#" + result_.getException());
				apiError.setCode(errorApiCode);
				apiError.setDesc(result_.getStatus() + "#" + result_.getException());
			}
		} catch (Exception e) {
			logger.error("--->Fail to seabEApiGetContractBalance: {}, {}<---",
					new String[] { LOCATION + "#" + e.toString() });
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString());
		}
		if (apiError.getDesc() != null) {
			apiError.setDesc(apiError.getDesc() + "#" + getApiName());

		}
		contractBalanceResult.setError(apiError);
		logger.debug(LOCATION + "END");

		return contractBalanceResult;
	}

	public MDBeanResult enqSeabApiQueryMD(Header apiHeader_, String[] bodyParams, String errorApiCode) {
		String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
		logger.debug(LOCATION + "BEGIN");
		MDBeanResult mdBeanResult = new MDBeanResult();
		APIError apiError = mdBeanResult.getError();
		try {
			// Sends enqSeabApiQueryMDBody and returns MDBean entries, or an error when the md path
			// carries an error id.
			ApiClientResult result_ = preCall("JAVA", apiHeader_, bodyParams, enqSeabApiQueryMDBody);
			if ("SUCCESS".equals(result_.getStatus()) && result_.getResult() != null) {

				Document doc_ = XMLUtils.stringToDocument(result_.getResult());
				String resultBody = XMLUtils.getStringValueByXpath(doc_, "/seabRes/body/text()");
				resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
				logger.debug("Result body: " + resultBody);

				Document bodyDoc = XMLUtils.stringToDocument(resultBody);
				String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
				String errorCode = XMLUtils.getStringValueByXpath(doc_, "/seabRes/error/code/text()");
				if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
					// md error markers use errorId and errorDetail, whereas the lc and sc queries
					// below read errCode and errDetail.
					String errorId = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/md/errorId/text()");
					String errorDetail = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/md/errorDetail/text()");
					if (!StringUtils.isBlank(errorId)) {
						apiError.setCode(errorApiCode);
						apiError.setDesc(errorId + "#" + errorDetail);
					} else {
						List<MDBean> lstMDBean = new ArrayList<MDBean>();
						NodeList entries = bodyDoc.getElementsByTagName("md");
						if (entries != null) {
							int num = entries.getLength();
							if (num > 0) {
								for (int i = 0; i < num; i++) {
									Node node = entries.item(i);
									if (node.getNodeType() == Node.ELEMENT_NODE) {

										Element elem = (Element) node;
										MDBean mdBean = new MDBean();
										// Seventeen optional fields per md element. alternatrID is
										// read and stored under that exact spelling.
										try {
											mdBean.setCustomerID(elem.getElementsByTagName("customerID").item(0).getTextContent());
										} catch (Exception e) {
										}
										try {
											mdBean.setCustomerName(elem.getElementsByTagName("customerName").item(0).getTextContent());
										} catch (Exception e) {
										}
										try {
											mdBean.setLegacyID(elem.getElementsByTagName("legacyID").item(0).getTextContent());
										} catch (Exception e) {
										}
										try {
											mdBean.setMdID(elem.getElementsByTagName("mdID").item(0).getTextContent());
										} catch (Exception e) {
										}
										try {
											mdBean.setAlternatrID(elem.getElementsByTagName("alternatrID").item(0).getTextContent());
										} catch (Exception e) {
										}
										try {
											mdBean.setProductID(elem.getElementsByTagName("productID").item(0).getTextContent());
										} catch (Exception e) {
										}
										try {
											mdBean.setProductName(elem.getElementsByTagName("productName").item(0).getTextContent());
										} catch (Exception e) {
										}
										try {
											mdBean.setPrinBalance(elem.getElementsByTagName("prinBalance").item(0).getTextContent());
										} catch (Exception e) {
										}
										try {
											mdBean.setPrinAmt(elem.getElementsByTagName("prinAmt").item(0).getTextContent());
										} catch (Exception e) {
										}
										try {
											mdBean.setCcy(elem.getElementsByTagName("ccy").item(0).getTextContent());
										} catch (Exception e) {
										}
										try {
											mdBean.setValueDate(elem.getElementsByTagName("valueDate").item(0).getTextContent());
										} catch (Exception e) {
										}
										try {
											mdBean.setMaturityDate(elem.getElementsByTagName("maturityDate").item(0).getTextContent());
										} catch (Exception e) {
										}
										try {
											mdBean.setTerm(elem.getElementsByTagName("term").item(0).getTextContent());
										} catch (Exception e) {
										}
										try {
											mdBean.setOutProvAmt(elem.getElementsByTagName("outProvAmt").item(0).getTextContent());
										} catch (Exception e) {
										}
										try {
											mdBean.setClassification(elem.getElementsByTagName("classification").item(0).getTextContent());
										} catch (Exception e) {
										}
										try {
											mdBean.setCompanyCode(elem.getElementsByTagName("companyCode").item(0).getTextContent());
										} catch (Exception e) {
										}
										try {
											mdBean.setCompanyName(elem.getElementsByTagName("companyName").item(0).getTextContent());
										} catch (Exception e) {
										}
										lstMDBean.add(mdBean);
									}
								}

								// Entries are attached only when at least one was mapped.
								// Otherwise the error is "#Not exist info MD".
								if (lstMDBean != null && lstMDBean.size() > 0) {
									mdBeanResult.setLstMD(lstMDBean);
									logger.debug(LOCATION + "getGuarantee Sucessfull");

								} else {
									apiError.setCode(errorApiCode);
									apiError.setDesc("#Not exist info MD");
								}

							} else {
								apiError.setCode(errorApiCode);
								apiError.setDesc("#Not exist info MD");
							}
						} else {
							logger.debug(LOCATION + errorApiCode + "::" + result_.getStatus() + "#" + result_.getException());
							apiError.setCode(errorApiCode);
							apiError.setDesc("#Not exist info MD");
						}

					}
				} else {
					String errorDesc = XMLUtils.getStringValueByXpath(doc_, "/seabRes/error/desc/text()");
					apiError.setCode(errorApiCode);
					apiError.setDesc(errorCode + "#" + errorDesc);
				}
			} else {
				logger.debug(LOCATION + errorApiCode + "#" + result_.getStatus() + "#" + result_.getException());
				apiError.setCode(errorApiCode);
				apiError.setDesc(result_.getStatus() + "#" + result_.getException());
			}
		} catch (Exception e) {
			logger.error("--->Fail to enqSeabApiQueryMD: {}, {}<---", new String[] { LOCATION + "#" + e.toString() });
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString());
		}
		if (apiError.getDesc() != null) {
			apiError.setDesc(apiError.getDesc() + "#" + getApiName());

		}
		mdBeanResult.setError(apiError);
		logger.debug(LOCATION + "END");

		return mdBeanResult;
	}

	public LCBeanResult enqSeabApiQueryLC(Header apiHeader_, String[] bodyParams, String errorApiCode) {
		String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
		logger.debug(LOCATION + "BEGIN");
		LCBeanResult lcBeanResult = new LCBeanResult();
		APIError apiError = lcBeanResult.getError();
		try {
			// Sends enqSeabApiQueryLCBody and returns LCBeanT24 entries, or an error when the lc
			// path carries errCode.
			ApiClientResult result_ = preCall("JAVA", apiHeader_, bodyParams, enqSeabApiQueryLCBody);
			if ("SUCCESS".equals(result_.getStatus()) && result_.getResult() != null) {

				Document doc_ = XMLUtils.stringToDocument(result_.getResult());
				String resultBody = XMLUtils.getStringValueByXpath(doc_, "/seabRes/body/text()");
				resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
				logger.debug("Result body: " + resultBody);

				Document bodyDoc = XMLUtils.stringToDocument(resultBody);
				String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
				String errorCode = XMLUtils.getStringValueByXpath(doc_, "/seabRes/error/code/text()");
				if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
					// For this service the error id is read from errCode and the detail from
					// errDetail, both under lc.
					String errorId = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/lc/errCode/text()");
					String errorDetail = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/lc/errDetail/text()");
					if (!StringUtils.isBlank(errorId)) {
						apiError.setCode(errorApiCode);
						apiError.setDesc(errorId + "#" + errorDetail);
					} else {
						List<LCBeanT24> lstLCBean = new ArrayList<LCBeanT24>();
						NodeList entries = bodyDoc.getElementsByTagName("lc");
						if (entries != null) {
							int num = entries.getLength();
							if (num > 0) {
								for (int i = 0; i < num; i++) {
									Node node = entries.item(i);
									if (node.getNodeType() == Node.ELEMENT_NODE) {

										Element elem = (Element) node;
										LCBeanT24 lcBean = new LCBeanT24();
										try {
											lcBean.setCustomerID(elem.getElementsByTagName("customerID").item(0).getTextContent());
										} catch (Exception e) {
										}
										try {
											lcBean.setCustomerName(elem.getElementsByTagName("customerName").item(0).getTextContent());
										} catch (Exception e) {
										}
										try {
											lcBean.setLegacyID(elem.getElementsByTagName("legacyID").item(0).getTextContent());
										} catch (Exception e) {
										}
										try {
											lcBean.setLcID(elem.getElementsByTagName("lcID").item(0).getTextContent());
										} catch (Exception e) {
										}
										try {
											lcBean.setLcType(elem.getElementsByTagName("lcType").item(0).getTextContent());
										} catch (Exception e) {
										}
										try {
											// lcName fills lcTypeName, lcCurrency fills ccy and
											// expiryDate fills expireDate. The other tags map by
											// the same name.
											lcBean.setLcTypeName(elem.getElementsByTagName("lcName").item(0).getTextContent());
										} catch (Exception e) {
										}
										try {
											lcBean.setLcAmt(elem.getElementsByTagName("lcAmt").item(0).getTextContent());
										} catch (Exception e) {
										}
										try {
											lcBean.setLiabilityAmt(elem.getElementsByTagName("liabilityAmt").item(0).getTextContent());
										} catch (Exception e) {
										}
										try {
											lcBean.setCcy(elem.getElementsByTagName("lcCurrency").item(0).getTextContent());
										} catch (Exception e) {
										}
										try {
											lcBean.setIssueDate(elem.getElementsByTagName("issueDate").item(0).getTextContent());
										} catch (Exception e) {
										}
										try {
											lcBean.setExpireDate(elem.getElementsByTagName("expiryDate").item(0).getTextContent());
										} catch (Exception e) {
										}
										try {
											lcBean.setTerm(elem.getElementsByTagName("term").item(0).getTextContent());
										} catch (Exception e) {
										}
										try {
											lcBean.setOutProvAmt(elem.getElementsByTagName("outProvAmt").item(0).getTextContent());
										} catch (Exception e) {
										}
										try {
											lcBean.setClassification(elem.getElementsByTagName("classification").item(0).getTextContent());
										} catch (Exception e) {
										}
										try {
											lcBean.setCompanyCode(elem.getElementsByTagName("companyCode").item(0).getTextContent());
										} catch (Exception e) {
										}
										try {
											lcBean.setCompanyName(elem.getElementsByTagName("companyName").item(0).getTextContent());
										} catch (Exception e) {
										}
										lstLCBean.add(lcBean);
									}
								}

								// A non-empty list is attached. Otherwise the error reads "#Not
								// exist info LC".
								if (lstLCBean != null && lstLCBean.size() > 0) {
									lcBeanResult.setLstLC(lstLCBean);
									logger.debug(LOCATION + "getLC Sucessfull");

								} else {
									apiError.setCode(errorApiCode);
									apiError.setDesc("#Not exist info LC");
								}

							} else {
								apiError.setCode(errorApiCode);
								apiError.setDesc("#Not exist info LC");
							}
						} else {
							logger.debug(LOCATION + errorApiCode + "::" + result_.getStatus() + "#" + result_.getException());
							apiError.setCode(errorApiCode);
							apiError.setDesc("#Not exist info LC");
						}

					}
				} else {
					String errorDesc = XMLUtils.getStringValueByXpath(doc_, "/seabRes/error/desc/text()");
					apiError.setCode(errorApiCode);
					apiError.setDesc(errorCode + "#" + errorDesc);
				}
			} else {
				logger.debug(LOCATION + errorApiCode + "#" + result_.getStatus() + "#" + result_.getException());
				apiError.setCode(errorApiCode);
				apiError.setDesc(result_.getStatus() + "#" + result_.getException());
			}
		} catch (Exception e) {
			logger.error("--->Fai to enqSeabApiQueryLC: {}, {}<---", new String[] { LOCATION + "#" + e.toString() });
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString());
		}
		if (apiError.getDesc() != null) {
			apiError.setDesc(apiError.getDesc() + "#" + getApiName());

		}
		lcBeanResult.setError(apiError);
		logger.debug(LOCATION + "END");

		return lcBeanResult;
	}


	public SCBeanResult enqSeabApiQuerySC(Header apiHeader_, final String[] bodyParams, final String errorApiCode) {
		final String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
		logger.debug(LOCATION + "BEGIN");
		SCBeanResult scBeanResult = new SCBeanResult();
		APIError apiError =  scBeanResult.getError();
		try{
			// Sends enqSeabApiQuerySCBody and returns SCBeanT24 entries, or an error when the sc
			// path carries errCode.
			ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, enqSeabApiQuerySCBody);
			if("SUCCESS".equals(result.getStatus()) && result.getResult() != null){
				Document doc = XMLUtils.stringToDocument(result.getResult());
				String resultBody = XMLUtils.getStringValueByXpath(doc,"/seabRes/body/text()");
				resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
				logger.debug("Result body: " + resultBody);
				Document bodyDoc = XMLUtils.stringToDocument(resultBody);

				String status = XMLUtils.getStringValueByXpath(bodyDoc,"/body/status/text()");
				String errorCode = XMLUtils.getStringValueByXpath(doc,"/seabRes/error/code/text()");

				if ( "OK".equals(status) && StringUtils.isEmpty(errorCode)){

					// The same errCode and errDetail marker names as the lc query, here read under
					// sc.
					String errorId = XMLUtils.getStringValueByXpath(bodyDoc,"/body/enquiry/sc/errCode/text()");
					String errorDetail = XMLUtils.getStringValueByXpath(bodyDoc,"/body/enquiry/sc/errDetail/text()");

					if(!StringUtils.isBlank(errorId)){
						apiError.setCode(errorApiCode);
						apiError.setDesc(errorId + "#" + errorDetail);
					} else {
						List<SCBeanT24> lstSCBean = new ArrayList<SCBeanT24>();
						
						NodeList entries = bodyDoc.getElementsByTagName("sc");
		
						if(entries != null){
							int num = entries.getLength();
							if(num > 0) {
								for (int i = 0; i < num; i++) {
									Node node = entries.item(i);
									if (node.getNodeType() == Node.ELEMENT_NODE) {
											Element elem = (Element) node;
											SCBeanT24 scBean = new SCBeanT24();
											
											// Fifteen optional fields per sc element. The currency
											// tag fills ccy, and the nominal amounts custNom and
											// closeBalNom stay as text.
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
								// Entries are attached only when present. Otherwise the error is
								// "#Not exist info SC".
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
			logger.error("--->Fail to enqSeabApiQuerySC: {}, {}<---", new String[]{LOCATION +"#"+ e.toString()});
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString());
		}
		if(apiError.getDesc() != null){
			apiError.setDesc(apiError.getDesc() + "#" + getApiName());
		}
		scBeanResult.setError(apiError);
		logger.debug(LOCATION + "END");
		return scBeanResult;	
	}
	
	
	
	public SeabEApiGetBankInfoByCardResult seabEApiGetBankInfoByCardNum(Header apiHeader_, final String[] bodyParams, final String errorApiCode){
		final String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
		logger.debug(LOCATION + "BEGIN");
		SeabEApiGetBankInfoByCardResult bankInfoResult = new SeabEApiGetBankInfoByCardResult();
		APIError apiError =  bankInfoResult.getError();
		try{
			// Sends seabGetBankInfoByCardBody and fills the single result object directly; this
			// method returns no list.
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
					// Fields go straight onto the one result, so when several bankInfo elements
					// are present the last one carrying a given field decides its value.
					NodeList entries = bodyDoc.getElementsByTagName("bankInfo");
					if(entries != null){
						int num = entries.getLength();
						if(num > 0) {
							for (int i = 0; i < num; i++) {
								Node node = entries.item(i);
								if (node.getNodeType() == Node.ELEMENT_NODE) {
									Element elem = (Element) node;
									String errorID = "";
									try{
										errorID = elem.getElementsByTagName("errorID").item(0).getTextContent();
									}catch(Exception e){}
									// An error on one element does not stop the loop. A later
									// element can still fill the result fields, and a later error
									// overwrites the description.
									if(!StringUtils.isBlank(errorID)){
										apiError.setCode(errorApiCode);
										// errorDetail is read here without its own guard. If that
										// tag is absent, the exception reaches the outer catch,
										// and the description becomes the exception text instead
										// of the error id.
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
							// Logged after the loop even when an element reported an error, so
							// this debug line alone does not mean the lookup succeeded.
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


public void setSeabEApiGetCityInfoBody(final String seabEApiGetCityInfoBody) {
	this.seabEApiGetCityInfoBody = seabEApiGetCityInfoBody;
}

	public void setSeabEApiGetTypeInfoBody(final String seabEApiGetTypeInfoBody) {
	this.seabEApiGetTypeInfoBody = seabEApiGetTypeInfoBody;
}

	public void setSeabEApiGetSupplierServiceInfoBody(final String seabEApiGetSupplierServiceInfoBody) {
	this.seabEApiGetSupplierServiceInfoBody = seabEApiGetSupplierServiceInfoBody;
}

	public void setSeabApiGetTraceInfoBody(final String seabApiGetTraceInfoBody) {
	this.seabApiGetTraceInfoBody = seabApiGetTraceInfoBody;
}

	public void setSeabEApiGetAzProductInfoBody(final String seabEApiGetAzProductInfoBody) {
	this.seabEApiGetAzProductInfoBody = seabEApiGetAzProductInfoBody;
}

	public void setSeabEApiGetAzProductInterestInfoBody(final String seabEApiGetAzProductInterestInfoBody) {
	this.seabEApiGetAzProductInterestInfoBody = seabEApiGetAzProductInterestInfoBody;
}

	public void setSeabEApiGetCurrencyRateInfoBody(final String seabEApiGetCurrencyRateInfoBody) {
	this.seabEApiGetCurrencyRateInfoBody = seabEApiGetCurrencyRateInfoBody;
}

	public void setSeabEApiGetLoanProductBody(final String seabEApiGetLoanProductBody) {
	this.seabEApiGetLoanProductBody = seabEApiGetLoanProductBody;
}

	public void setSeabEApiGetContractsBody(final String seabEApiGetContractsBody) {
	this.seabEApiGetContractsBody = seabEApiGetContractsBody;
}

	public void setSeabEApiGetContractsBalanceBody(final String seabEApiGetContractsBalanceBody) {
	this.seabEApiGetContractsBalanceBody = seabEApiGetContractsBalanceBody;
}

	public void setSeabEApiGetCustSearchBody(final String seabEApiGetCustSearchBody) {
	this.seabEApiGetCustSearchBody = seabEApiGetCustSearchBody;
}

	public void setSeabEApiGetCustCheckAMLBody(final String seabEApiGetCustCheckAMLBody) {
	this.seabEApiGetCustCheckAMLBody = seabEApiGetCustCheckAMLBody;
}

	public void setGetDistrictDucnm(final String getDistrictDucnm) {
	this.getDistrictDucnm = getDistrictDucnm;
}

	public void setSeabGetFeeWay4Body(final String seabGetFeeWay4Body) {
	this.seabGetFeeWay4Body = seabGetFeeWay4Body;
}

	public void setEnqSeabApiQueryMDBody(final String enqSeabApiQueryMDBody) {
	this.enqSeabApiQueryMDBody = enqSeabApiQueryMDBody;
}

	public void setEnqSeabApiQueryLCBody(final String enqSeabApiQueryLCBody) {
	this.enqSeabApiQueryLCBody = enqSeabApiQueryLCBody;
}

	public void setSeabGetBankInfoByCardBody(final String seabGetBankInfoByCardBody) {
	this.seabGetBankInfoByCardBody = seabGetBankInfoByCardBody;
}

	public void setEnqSeabApiQuerySCBody(final String enqSeabApiQuerySCBody) {
	this.enqSeabApiQuerySCBody = enqSeabApiQuerySCBody;
}

	/**
	 * Two clients are equal when the logger and all thirty-nine string fields declared in this
	 * class match. State held by the superclass, such as the api name, takes no part in the
	 * comparison.
	 */
	@Override
	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof T24EnquiryClient)) return false;
		final T24EnquiryClient other = (T24EnquiryClient) o;
		// Asking the other object through canEqual lets a subclass that overrides canEqual refuse
		// equality, which keeps equals symmetric between a parent and a child instance.
		if (!other.canEqual((Object) this)) return false;
		final Object this$logger = this.getLogger();
		final Object other$logger = other.getLogger();
		// Null-aware comparison: two null fields match, a null field against a set field does not,
		// and set fields are compared with equals.
		if (this$logger == null ? other$logger != null : !this$logger.equals(other$logger)) return false;
		final Object this$getLoginListBody = this.getGetLoginListBody();
		final Object other$getLoginListBody = other.getGetLoginListBody();
		if (this$getLoginListBody == null ? other$getLoginListBody != null : !this$getLoginListBody.equals(other$getLoginListBody)) return false;
		final Object this$seabApiGetCustAccBody = this.getSeabApiGetCustAccBody();
		final Object other$seabApiGetCustAccBody = other.getSeabApiGetCustAccBody();
		if (this$seabApiGetCustAccBody == null ? other$seabApiGetCustAccBody != null : !this$seabApiGetCustAccBody.equals(other$seabApiGetCustAccBody)) return false;
		final Object this$seabApiAuthenChangePassBody = this.getSeabApiAuthenChangePassBody();
		final Object other$seabApiAuthenChangePassBody = other.getSeabApiAuthenChangePassBody();
		if (this$seabApiAuthenChangePassBody == null ? other$seabApiAuthenChangePassBody != null : !this$seabApiAuthenChangePassBody.equals(other$seabApiAuthenChangePassBody)) return false;
		final Object this$seabApiAuthenInforCustomerBody = this.getSeabApiAuthenInforCustomerBody();
		final Object other$seabApiAuthenInforCustomerBody = other.getSeabApiAuthenInforCustomerBody();
		if (this$seabApiAuthenInforCustomerBody == null ? other$seabApiAuthenInforCustomerBody != null : !this$seabApiAuthenInforCustomerBody.equals(other$seabApiAuthenInforCustomerBody)) return false;
		final Object this$seabApiAuthenBlockUserBody = this.getSeabApiAuthenBlockUserBody();
		final Object other$seabApiAuthenBlockUserBody = other.getSeabApiAuthenBlockUserBody();
		if (this$seabApiAuthenBlockUserBody == null ? other$seabApiAuthenBlockUserBody != null : !this$seabApiAuthenBlockUserBody.equals(other$seabApiAuthenBlockUserBody)) return false;
		final Object this$seabEApiGetBankIdBody = this.getSeabEApiGetBankIdBody();
		final Object other$seabEApiGetBankIdBody = other.getSeabEApiGetBankIdBody();
		if (this$seabEApiGetBankIdBody == null ? other$seabEApiGetBankIdBody != null : !this$seabEApiGetBankIdBody.equals(other$seabEApiGetBankIdBody)) return false;
		final Object this$seabEApiGetCLRBankInfoBody = this.getSeabEApiGetCLRBankInfoBody();
		final Object other$seabEApiGetCLRBankInfoBody = other.getSeabEApiGetCLRBankInfoBody();
		if (this$seabEApiGetCLRBankInfoBody == null ? other$seabEApiGetCLRBankInfoBody != null : !this$seabEApiGetCLRBankInfoBody.equals(other$seabEApiGetCLRBankInfoBody)) return false;
		final Object this$seabEApiGetFTInLiveBody = this.getSeabEApiGetFTInLiveBody();
		final Object other$seabEApiGetFTInLiveBody = other.getSeabEApiGetFTInLiveBody();
		if (this$seabEApiGetFTInLiveBody == null ? other$seabEApiGetFTInLiveBody != null : !this$seabEApiGetFTInLiveBody.equals(other$seabEApiGetFTInLiveBody)) return false;
		final Object this$seabGetUserInfoBody = this.getSeabGetUserInfoBody();
		final Object other$seabGetUserInfoBody = other.getSeabGetUserInfoBody();
		if (this$seabGetUserInfoBody == null ? other$seabGetUserInfoBody != null : !this$seabGetUserInfoBody.equals(other$seabGetUserInfoBody)) return false;
		final Object this$seabApiGetCustAccountInfoBody = this.getSeabApiGetCustAccountInfoBody();
		final Object other$seabApiGetCustAccountInfoBody = other.getSeabApiGetCustAccountInfoBody();
		if (this$seabApiGetCustAccountInfoBody == null ? other$seabApiGetCustAccountInfoBody != null : !this$seabApiGetCustAccountInfoBody.equals(other$seabApiGetCustAccountInfoBody)) return false;
		final Object this$seabEApiGetCustomerInfoBody = this.getSeabEApiGetCustomerInfoBody();
		final Object other$seabEApiGetCustomerInfoBody = other.getSeabEApiGetCustomerInfoBody();
		if (this$seabEApiGetCustomerInfoBody == null ? other$seabEApiGetCustomerInfoBody != null : !this$seabEApiGetCustomerInfoBody.equals(other$seabEApiGetCustomerInfoBody)) return false;
		final Object this$seabApiGetCustomerIDVBody = this.getSeabApiGetCustomerIDVBody();
		final Object other$seabApiGetCustomerIDVBody = other.getSeabApiGetCustomerIDVBody();
		if (this$seabApiGetCustomerIDVBody == null ? other$seabApiGetCustomerIDVBody != null : !this$seabApiGetCustomerIDVBody.equals(other$seabApiGetCustomerIDVBody)) return false;
		final Object this$seabApiGetCustomerCORPBody = this.getSeabApiGetCustomerCORPBody();
		final Object other$seabApiGetCustomerCORPBody = other.getSeabApiGetCustomerCORPBody();
		if (this$seabApiGetCustomerCORPBody == null ? other$seabApiGetCustomerCORPBody != null : !this$seabApiGetCustomerCORPBody.equals(other$seabApiGetCustomerCORPBody)) return false;
		final Object this$seabApiGetCustAccInfoBody = this.getSeabApiGetCustAccInfoBody();
		final Object other$seabApiGetCustAccInfoBody = other.getSeabApiGetCustAccInfoBody();
		if (this$seabApiGetCustAccInfoBody == null ? other$seabApiGetCustAccInfoBody != null : !this$seabApiGetCustAccInfoBody.equals(other$seabApiGetCustAccInfoBody)) return false;
		final Object this$seabEApiGetCustUserInfoBody = this.getSeabEApiGetCustUserInfoBody();
		final Object other$seabEApiGetCustUserInfoBody = other.getSeabEApiGetCustUserInfoBody();
		if (this$seabEApiGetCustUserInfoBody == null ? other$seabEApiGetCustUserInfoBody != null : !this$seabEApiGetCustUserInfoBody.equals(other$seabEApiGetCustUserInfoBody)) return false;
		final Object this$seabEApiGetSupplierInfoBody = this.getSeabEApiGetSupplierInfoBody();
		final Object other$seabEApiGetSupplierInfoBody = other.getSeabEApiGetSupplierInfoBody();
		if (this$seabEApiGetSupplierInfoBody == null ? other$seabEApiGetSupplierInfoBody != null : !this$seabEApiGetSupplierInfoBody.equals(other$seabEApiGetSupplierInfoBody)) return false;
		final Object this$seabEApiGetServiceInfoBody = this.getSeabEApiGetServiceInfoBody();
		final Object other$seabEApiGetServiceInfoBody = other.getSeabEApiGetServiceInfoBody();
		if (this$seabEApiGetServiceInfoBody == null ? other$seabEApiGetServiceInfoBody != null : !this$seabEApiGetServiceInfoBody.equals(other$seabEApiGetServiceInfoBody)) return false;
		final Object this$seabEApiGetBanksInfoBody = this.getSeabEApiGetBanksInfoBody();
		final Object other$seabEApiGetBanksInfoBody = other.getSeabEApiGetBanksInfoBody();
		if (this$seabEApiGetBanksInfoBody == null ? other$seabEApiGetBanksInfoBody != null : !this$seabEApiGetBanksInfoBody.equals(other$seabEApiGetBanksInfoBody)) return false;
		final Object this$seabEApiGetBranchesInfoBody = this.getSeabEApiGetBranchesInfoBody();
		final Object other$seabEApiGetBranchesInfoBody = other.getSeabEApiGetBranchesInfoBody();
		if (this$seabEApiGetBranchesInfoBody == null ? other$seabEApiGetBranchesInfoBody != null : !this$seabEApiGetBranchesInfoBody.equals(other$seabEApiGetBranchesInfoBody)) return false;
		final Object this$seabEApiGetPartnerInfoBody = this.getSeabEApiGetPartnerInfoBody();
		final Object other$seabEApiGetPartnerInfoBody = other.getSeabEApiGetPartnerInfoBody();
		if (this$seabEApiGetPartnerInfoBody == null ? other$seabEApiGetPartnerInfoBody != null : !this$seabEApiGetPartnerInfoBody.equals(other$seabEApiGetPartnerInfoBody)) return false;
		final Object this$seabEApiGetDistrictsInfoBody = this.getSeabEApiGetDistrictsInfoBody();
		final Object other$seabEApiGetDistrictsInfoBody = other.getSeabEApiGetDistrictsInfoBody();
		if (this$seabEApiGetDistrictsInfoBody == null ? other$seabEApiGetDistrictsInfoBody != null : !this$seabEApiGetDistrictsInfoBody.equals(other$seabEApiGetDistrictsInfoBody)) return false;
		final Object this$seabEApiGetCityInfoBody = this.getSeabEApiGetCityInfoBody();
		final Object other$seabEApiGetCityInfoBody = other.getSeabEApiGetCityInfoBody();
		if (this$seabEApiGetCityInfoBody == null ? other$seabEApiGetCityInfoBody != null : !this$seabEApiGetCityInfoBody.equals(other$seabEApiGetCityInfoBody)) return false;
		final Object this$seabEApiGetTypeInfoBody = this.getSeabEApiGetTypeInfoBody();
		final Object other$seabEApiGetTypeInfoBody = other.getSeabEApiGetTypeInfoBody();
		if (this$seabEApiGetTypeInfoBody == null ? other$seabEApiGetTypeInfoBody != null : !this$seabEApiGetTypeInfoBody.equals(other$seabEApiGetTypeInfoBody)) return false;
		final Object this$seabEApiGetSupplierServiceInfoBody = this.getSeabEApiGetSupplierServiceInfoBody();
		final Object other$seabEApiGetSupplierServiceInfoBody = other.getSeabEApiGetSupplierServiceInfoBody();
		if (this$seabEApiGetSupplierServiceInfoBody == null ? other$seabEApiGetSupplierServiceInfoBody != null : !this$seabEApiGetSupplierServiceInfoBody.equals(other$seabEApiGetSupplierServiceInfoBody)) return false;
		final Object this$seabApiGetTraceInfoBody = this.getSeabApiGetTraceInfoBody();
		final Object other$seabApiGetTraceInfoBody = other.getSeabApiGetTraceInfoBody();
		if (this$seabApiGetTraceInfoBody == null ? other$seabApiGetTraceInfoBody != null : !this$seabApiGetTraceInfoBody.equals(other$seabApiGetTraceInfoBody)) return false;
		final Object this$seabEApiGetAzProductInfoBody = this.getSeabEApiGetAzProductInfoBody();
		final Object other$seabEApiGetAzProductInfoBody = other.getSeabEApiGetAzProductInfoBody();
		if (this$seabEApiGetAzProductInfoBody == null ? other$seabEApiGetAzProductInfoBody != null : !this$seabEApiGetAzProductInfoBody.equals(other$seabEApiGetAzProductInfoBody)) return false;
		final Object this$seabEApiGetAzProductInterestInfoBody = this.getSeabEApiGetAzProductInterestInfoBody();
		final Object other$seabEApiGetAzProductInterestInfoBody = other.getSeabEApiGetAzProductInterestInfoBody();
		if (this$seabEApiGetAzProductInterestInfoBody == null ? other$seabEApiGetAzProductInterestInfoBody != null : !this$seabEApiGetAzProductInterestInfoBody.equals(other$seabEApiGetAzProductInterestInfoBody)) return false;
		final Object this$seabEApiGetCurrencyRateInfoBody = this.getSeabEApiGetCurrencyRateInfoBody();
		final Object other$seabEApiGetCurrencyRateInfoBody = other.getSeabEApiGetCurrencyRateInfoBody();
		if (this$seabEApiGetCurrencyRateInfoBody == null ? other$seabEApiGetCurrencyRateInfoBody != null : !this$seabEApiGetCurrencyRateInfoBody.equals(other$seabEApiGetCurrencyRateInfoBody)) return false;
		final Object this$seabEApiGetLoanProductBody = this.getSeabEApiGetLoanProductBody();
		final Object other$seabEApiGetLoanProductBody = other.getSeabEApiGetLoanProductBody();
		if (this$seabEApiGetLoanProductBody == null ? other$seabEApiGetLoanProductBody != null : !this$seabEApiGetLoanProductBody.equals(other$seabEApiGetLoanProductBody)) return false;
		final Object this$seabEApiGetContractsBody = this.getSeabEApiGetContractsBody();
		final Object other$seabEApiGetContractsBody = other.getSeabEApiGetContractsBody();
		if (this$seabEApiGetContractsBody == null ? other$seabEApiGetContractsBody != null : !this$seabEApiGetContractsBody.equals(other$seabEApiGetContractsBody)) return false;
		final Object this$seabEApiGetContractsBalanceBody = this.getSeabEApiGetContractsBalanceBody();
		final Object other$seabEApiGetContractsBalanceBody = other.getSeabEApiGetContractsBalanceBody();
		if (this$seabEApiGetContractsBalanceBody == null ? other$seabEApiGetContractsBalanceBody != null : !this$seabEApiGetContractsBalanceBody.equals(other$seabEApiGetContractsBalanceBody)) return false;
		final Object this$seabEApiGetCustSearchBody = this.getSeabEApiGetCustSearchBody();
		final Object other$seabEApiGetCustSearchBody = other.getSeabEApiGetCustSearchBody();
		if (this$seabEApiGetCustSearchBody == null ? other$seabEApiGetCustSearchBody != null : !this$seabEApiGetCustSearchBody.equals(other$seabEApiGetCustSearchBody)) return false;
		final Object this$seabEApiGetCustCheckAMLBody = this.getSeabEApiGetCustCheckAMLBody();
		final Object other$seabEApiGetCustCheckAMLBody = other.getSeabEApiGetCustCheckAMLBody();
		if (this$seabEApiGetCustCheckAMLBody == null ? other$seabEApiGetCustCheckAMLBody != null : !this$seabEApiGetCustCheckAMLBody.equals(other$seabEApiGetCustCheckAMLBody)) return false;
		final Object this$getDistrictDucnm = this.getGetDistrictDucnm();
		final Object other$getDistrictDucnm = other.getGetDistrictDucnm();
		if (this$getDistrictDucnm == null ? other$getDistrictDucnm != null : !this$getDistrictDucnm.equals(other$getDistrictDucnm)) return false;
		final Object this$seabGetFeeWay4Body = this.getSeabGetFeeWay4Body();
		final Object other$seabGetFeeWay4Body = other.getSeabGetFeeWay4Body();
		if (this$seabGetFeeWay4Body == null ? other$seabGetFeeWay4Body != null : !this$seabGetFeeWay4Body.equals(other$seabGetFeeWay4Body)) return false;
		final Object this$enqSeabApiQueryMDBody = this.getEnqSeabApiQueryMDBody();
		final Object other$enqSeabApiQueryMDBody = other.getEnqSeabApiQueryMDBody();
		if (this$enqSeabApiQueryMDBody == null ? other$enqSeabApiQueryMDBody != null : !this$enqSeabApiQueryMDBody.equals(other$enqSeabApiQueryMDBody)) return false;
		final Object this$enqSeabApiQueryLCBody = this.getEnqSeabApiQueryLCBody();
		final Object other$enqSeabApiQueryLCBody = other.getEnqSeabApiQueryLCBody();
		if (this$enqSeabApiQueryLCBody == null ? other$enqSeabApiQueryLCBody != null : !this$enqSeabApiQueryLCBody.equals(other$enqSeabApiQueryLCBody)) return false;
		final Object this$seabGetBankInfoByCardBody = this.getSeabGetBankInfoByCardBody();
		final Object other$seabGetBankInfoByCardBody = other.getSeabGetBankInfoByCardBody();
		if (this$seabGetBankInfoByCardBody == null ? other$seabGetBankInfoByCardBody != null : !this$seabGetBankInfoByCardBody.equals(other$seabGetBankInfoByCardBody)) return false;
		final Object this$enqSeabApiQuerySCBody = this.getEnqSeabApiQuerySCBody();
		final Object other$enqSeabApiQuerySCBody = other.getEnqSeabApiQuerySCBody();
		if (this$enqSeabApiQuerySCBody == null ? other$enqSeabApiQuerySCBody != null : !this$enqSeabApiQuerySCBody.equals(other$enqSeabApiQuerySCBody)) return false;
		return true;
	}

	/**
	 * Accepts any T24EnquiryClient, subclasses included. A subclass adding its own fields would
	 * override this so that equals stays symmetric.
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof T24EnquiryClient;
	}
	
	
}
