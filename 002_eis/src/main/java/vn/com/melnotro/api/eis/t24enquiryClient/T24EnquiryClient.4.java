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
import vn.com.melnotro.api.eis.beans.CustAccountInfo;
import vn.com.melnotro.api.eis.beans.Service;
import vn.com.melnotro.api.eis.t24.beans.SeabEApiGetCustUserInfoResult;
import vn.com.melnotro.api.eis.t24enq.beans.SeabApiGetCustAccInfoResult;
import vn.com.melnotro.api.eis.utility.beans.UtilityGetServiceResult;

/**
 * T24 enquiry client. Calls the remote service for customer account info,
 * customer user info and service info, parses the XML reply and maps it into
 * result beans.
 */
@Component
public class T24EnquiryClient extends APIClient {

	/**
	 * Shared by all calls; each method builds its own LOCATION prefix per call, so nothing
	 * request-specific is kept on the instance.
	 */
	private SeabLogger logger = SeabLogger.getLogger(T24EnquiryClient.class);
	private String seabApiGetCustAccInfoBody;
	private String seabEApiGetCustUserInfoBody;
	private String seabEApiGetServiceInfoBody;

	/**
	 * Calls the account enquiry and maps every accountInfo element into the result list. On any
	 * failure the error code is errorApiCode_ and the desc is joined with "#", with the API name
	 * appended at the end.
	 */
	public SeabApiGetCustAccInfoResult seabApiGetCustAccInfo(Header apiHeader_, String[] bodyParams_, String errorApiCode_) {

		// Log prefix, for example "apiName#user01:" for user user01.
		String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
		logger.debug(LOCATION + "BEGIN");

		SeabApiGetCustAccInfoResult custAccInfoResult = new SeabApiGetCustAccInfoResult();
		APIError apiError = custAccInfoResult.getError();

		try {
			ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams_, seabApiGetCustAccInfoBody);

			/*--------------------find list of nodes by tag------------------------*/
			List<CustAccountInfo> lstCustAccountInfo;
			// Both a SUCCESS status and a non-null payload are required before parsing. Otherwise
			// the status and exception become the error desc.
			if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {

				Document doc = XMLUtils.stringToDocument(result.getResult());

				// The reply body arrives as a single text node and must be unzipped before it can
				// be parsed as XML.
				String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
				// Wrapping the unzipped content in one <body> root gives the document a single
				// root element, which the /body/... paths below depend on.
				resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
				logger.debug("Result body: " + resultBody);

				Document bodyDoc = XMLUtils.stringToDocument(resultBody);

				// Success needs two signals from different documents: status OK inside the
				// unzipped body, and no error code in the outer reply.
				String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
				String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
				if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
					// A business error reported inside the first accountInfo takes precedence.
					// When errorId is set, no account list is built at all.
					String errorId = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/accountInfo/errorId/text()");
					String errorDetail = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/accountInfo/errorDetail/text()");

					if (!StringUtils.isBlank(errorId)) {
						custAccInfoResult.setErrorId(errorId);
						custAccInfoResult.setErrorDetail(errorDetail);
						apiError.setCode(errorApiCode_);
						apiError.setDesc(errorId + "#" + errorDetail);

					} else {
						lstCustAccountInfo = new ArrayList<CustAccountInfo>();
						// This matches accountInfo elements at any depth, not only under
						// /body/enquiry.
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
								// No accountInfo element at all counts as an error. The empty list
								// is still set on the result below.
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

						// Reached on every path without errorId, so callers may get a list
						// (possibly empty) together with an error.
						custAccInfoResult.setLstAccountInfo(lstCustAccountInfo);
					}

				} else {
					// The outer error code and desc are joined, for example code "E01" and desc
					// "timeout" give "E01#timeout".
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

			logger.error("--->Fail to seabApiGetCustAccInfo: {}, {}<---", new String[] {LOCATION + "#" + e.toString()});

			apiError.setCode(errorApiCode_);
			apiError.setDesc(e.toString());
		}
		custAccInfoResult.setError(apiError);
		// The API name is appended to whatever desc is set. For example, "E01#timeout" becomes
		// "E01#timeout#" followed by getApiName().
		if (apiError.getDesc() != null) {
			apiError.setDesc(apiError.getDesc() + "#" + getApiName());
		}
		logger.debug(LOCATION + "END");
		return custAccInfoResult;
	}

	/**
	 * Same reply handling as seabApiGetCustAccInfo, but it reads a single custUserInfo record
	 * through fixed paths instead of building a list.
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
					// A reported errorId takes precedence; none of the user fields are then set.
					String errorId = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/custUserInfo/errorId/text()");
					String errorDetail = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/custUserInfo/errorDetail/text()");

					if (!StringUtils.isBlank(errorId)) {
						custUserInfo.setErrorId(errorId);
						custUserInfo.setErrorDetail(errorDetail);
						apiError.setCode(errorApiCode_);
						apiError.setDesc(errorId + "#" + errorDetail);

					} else {
						// Each path reads the first custUserInfo under /body/enquiry only.
						// Elements nested elsewhere are ignored.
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
	 * Same reply handling as the other enquiries, but there is no errorId check: an OK status goes
	 * straight to mapping the service elements.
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
					lstService = new ArrayList<Service>();
					// This matches service elements at any depth in the unzipped body.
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
										// The XML tag is serviceNameGB while the setter is
										// setNameGB. The tag name is what must match the reply.
										service.setNameGB(elem.getElementsByTagName("serviceNameGB").item(0).getTextContent());
									} catch (Exception e) {}
									try {
										service.setEpayType(elem.getElementsByTagName("epayType").item(0).getTextContent());
									} catch (Exception e) {}
									try {
										// The tag is serviceNameVIE, mapped to setNameVI.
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
							// An empty service list is reported as an error, yet the empty list is
							// still attached below.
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

					// Set on every OK path, so a caller can receive both a list and an error.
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
}
