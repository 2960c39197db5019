package vn.com.melnotro.api.eis.t24enquiryClient;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Component;
import org.w3c.dom.Document;

import melnotro.ms.client.common.APIClient;
import melnotro.ms.client.common.APIError;
import melnotro.ms.client.common.ApiClientResult;
import melnotro.ms.client.common.Header;
import melnotro.ms.client.common.SeabLogger;
import melnotro.ms.client.common.StringEncoder;
import melnotro.ms.client.common.XMLUtils;
import vn.com.melnotro.api.eis.beans.UserInfo;
import vn.com.melnotro.api.eis.t24.beans.SeabEApiGetCustAccountInfoResult;
import vn.com.melnotro.api.eis.t24.beans.SeabEApiGetCustomerInfoResult;

/**
 * Looks up user, customer account and customer information through the T24 enquiry service
 * and maps the XML reply onto result beans.
 */
@Component
public class T24EnquiryClient extends APIClient {

	private SeabLogger logger = SeabLogger.getLogger(T24EnquiryClient.class);

	private String seabGetUserInfoBody;

	private String seabApiGetCustAccountInfoBody;

	private String seabEApiGetCustomerInfoBody;

	/**
	 * Fetches the user profile and returns a UserInfo whose error is filled on any failure;
	 * exceptions inside the call are not rethrown. errorApiCode becomes the error code for
	 * transport, envelope and parsing failures alike.
	 */
	public UserInfo getUserProfile(Header apiHeader, String[] bodyParams, String errorApiCode) {
		// apiHeader is read before the try block, so a null header throws to the caller instead of
		// becoming an APIError.
		String LOCATION = this.getApiName() + "#" + apiHeader.getUserID() + ":";
		logger.debug(LOCATION + "BEGIN");

		UserInfo userInfo = new UserInfo();
		APIError apiError = userInfo.getError();

		try {
			// seabGetUserInfoBody is the request body template sent together with bodyParams.
			ApiClientResult result = this.preCall("JAVA", apiHeader, bodyParams, this.seabGetUserInfoBody);
			if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
				Document doc = XMLUtils.stringToDocument(result.getResult());

				String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");

				// The envelope carries the reply as one encoded text node. After unzipping it may
				// hold several top-level elements, such as status and enquiry, so it is wrapped in
				// a single <body> root to parse as a document. All the /body/... paths below
				// depend on this wrapper.
				resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";

				logger.debug("Result body: " + resultBody);

				Document bodyDoc = XMLUtils.stringToDocument(resultBody);

				String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
				// The status comes from the unzipped inner body, but the error code comes from the
				// outer envelope. Both are needed: success means the status is exactly "OK" and
				// the envelope has no error code.
				String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");

				if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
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
					// This accountInfo errorCode is copied as plain data only. Unlike errorId in
					// the other two enquiries, it never marks the call as failed.
					userInfo.setErrorCode(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/accountInfo/errorCode/text()"));
					userInfo.setAddr(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/accountInfo/addr/text()"));
					userInfo.setStreet(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/accountInfo/street/text()"));

					// map the package name onto the account kind
					if (StringUtils.isBlank(userInfo.getPakage())) {
						userInfo.setIndividualAcc(null);
					} else {
						String packageValue = userInfo.getPakage().trim();

						// The match is exact and case-sensitive after trimming. For example, "
						// BASIC+ " becomes "CORPORATE", "basic" passes through as "basic", and any
						// other package text is kept as it is.
						if ("BASIC".equals(packageValue) || "SUPPER".equals(packageValue)) {
							userInfo.setIndividualAcc("INDIVIDUAL");
						} else if ("BASIC+".equals(packageValue) || "PROFESSIONAL".equals(packageValue)) {
							userInfo.setIndividualAcc("CORPORATE");
						} else {
							userInfo.setIndividualAcc(packageValue);
						}
					}

					logger.debug(LOCATION + "get user info sucessfull");
				} else {
					String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");

					apiError.setCode(errorApiCode);
					apiError.setDesc(errorCode + "#" + errorDesc);
				}
			} else {
				// This branch covers a non-SUCCESS status or a null payload. The description is
				// status#exception, taken from the client result.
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
		// Only the failure paths above set a description, and they always suffix it with the API
		// name. For example, "E01#not found" becomes "E01#not found#" followed by getApiName().
		if (apiError.getDesc() != null)
			apiError.setDesc(apiError.getDesc() + "#" + this.getApiName());

		logger.debug(LOCATION + "END");
		return userInfo;
	}

	/**
	 * Fetches the customer account record. An error is reported either by the envelope or by a
	 * non-blank errorId inside custAccountInfo, and in both cases it uses errorApiCode.
	 */
	public SeabEApiGetCustAccountInfoResult seabApiGetCustAccountInfo(Header apiHeader, String[] bodyParams,
			String errorApiCode) {
		String LOCATION = this.getApiName() + "#" + apiHeader.getUserID() + ":";
		logger.debug(LOCATION + "BEGIN");

		SeabEApiGetCustAccountInfoResult getCusAccountInfo = new SeabEApiGetCustAccountInfoResult();
		APIError apiError = getCusAccountInfo.getError();

		try {
			// seabApiGetCustAccountInfoBody is the request body template sent together with
			// bodyParams.
			ApiClientResult result = this.preCall("JAVA", apiHeader, bodyParams,
					this.seabApiGetCustAccountInfoBody);
			if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
				Document doc = XMLUtils.stringToDocument(result.getResult());

				String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");

				// This uses the same single-root wrapping as the user profile reply, so the
				// /body/enquiry/custAccountInfo paths resolve.
				resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";

				logger.debug("Result body: " + resultBody);

				Document bodyDoc = XMLUtils.stringToDocument(resultBody);

				String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
				String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");

				if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
					String errorId = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/custAccountInfo/errorId/text()");
					String errorDetail = XMLUtils.getStringValueByXpath(bodyDoc,
							"/body/enquiry/custAccountInfo/errorDetail/text()");

					// A blank errorId means the enquiry itself succeeded, so only then are the
					// fields filled. Otherwise the transport-level success still yields an error,
					// and errorId and errorDetail are copied onto both the result and apiError.
					if (StringUtils.isBlank(errorId)) {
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
	 * Fetches basic customer data with the same two-level error handling as the account enquiry.
	 * The success fields come from /body/enquiry/customerInfo.
	 */
	public SeabEApiGetCustomerInfoResult seabEApiGetCustomerInfo(Header apiHeader, String[] bodyParams,
			String errorApiCode) {
		String LOCATION = this.getApiName() + "#" + apiHeader.getUserID() + ":";
		logger.debug(LOCATION + "BEGIN");

		SeabEApiGetCustomerInfoResult getCustomerInfo = new SeabEApiGetCustomerInfoResult();
		APIError apiError = getCustomerInfo.getError();

		try {
			// seabEApiGetCustomerInfoBody is the request body template sent together with
			// bodyParams.
			ApiClientResult result = this.preCall("JAVA", apiHeader, bodyParams,
					this.seabEApiGetCustomerInfoBody);
			if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
				Document doc = XMLUtils.stringToDocument(result.getResult());

				String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");

				// This uses the same single-root wrapping so the /body/... paths resolve.
				resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";

				logger.debug("Result body: " + resultBody);

				Document bodyDoc = XMLUtils.stringToDocument(resultBody);

				String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
				String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");

				if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
					String errorId = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/customerInfo/errorId/text()");
					String errorDetail = XMLUtils.getStringValueByXpath(bodyDoc,
							"/body/enquiry/customerInfo/errorDetail/text()");

					// This follows the same rule as the account enquiry. A non-blank errorId
					// leaves every customer field unset and turns the reply into an error.
					if (StringUtils.isBlank(errorId)) {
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

}
