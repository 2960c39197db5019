/*
 * Fetches reference lists (cities, districts, partners, providers, services, banks, branches and
 * provider services) from a remote service and turns each XML reply into a typed result bean.
 * Every public method follows the same path. It passes the header, the caller's parameters and one
 * of the body-template fields to the inherited preCall, then parses the returned envelope and
 * decodes its body text with StringEncoder.unZip. It then checks the status, the envelope error
 * code and a 00 response code, and builds one bean per matching element. Failures are reported
 * only through the APIError held by the returned result: the caller's errorApiCode plus a
 * '#'-joined description, to which '#' and getApiName() are appended at the end. The template
 * fields are the only shared state; the methods only read them, so each must be set before the
 * method that sends it is called.
 */
package vn.com.melnotro.api.eis.apiClient;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;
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

import vn.com.melnotro.api.eis.beans.Banks;
import vn.com.melnotro.api.eis.beans.Branches;
import vn.com.melnotro.api.eis.beans.City;
import vn.com.melnotro.api.eis.beans.Districts;
import vn.com.melnotro.api.eis.beans.Partner;
import vn.com.melnotro.api.eis.beans.Service;
import vn.com.melnotro.api.eis.beans.Supplier;
import vn.com.melnotro.api.eis.beans.SupplierService;
import vn.com.melnotro.api.eis.utility.beans.UtilityGetBanksResult;
import vn.com.melnotro.api.eis.utility.beans.UtilityGetBranchResult;
import vn.com.melnotro.api.eis.utility.beans.UtilityGetCityResult;
import vn.com.melnotro.api.eis.utility.beans.UtilityGetDistrictsResult;
import vn.com.melnotro.api.eis.utility.beans.UtilityGetPartnerResult;
import vn.com.melnotro.api.eis.utility.beans.UtilityGetServiceResult;
import vn.com.melnotro.api.eis.utility.beans.UtilityGetSupplierResult;
import vn.com.melnotro.api.eis.utility.beans.UtilityGetSupplierServiceResult;

@Component
@lombok.Data
public class UtilityClient extends APIClient {
	/**
	 * Shared by all methods. Every message is prefixed with the per-call LOCATION string, so log
	 * entries carry the API name and user ID of the call that wrote them.
	 */
	private SeabLogger logger = SeabLogger.getLogger(UtilityClient.class);
	/**
	 * Request template passed as the last preCall argument by getCities. No template field is
	 * assigned anywhere in this class, so each one must be supplied from outside, for example
	 * through its Lombok setter, before the method that reads it runs.
	 */
	private String getCityBody;

	/**
	 * Template for getDistrict only; getDistrict4Nextgen sends bodyDictrict instead, so the two
	 * district calls can be pointed at different requests.
	 */
	private String getDistrictBody;

	/**
	 * Read by both getPartners and getPartners4NextGen, so changing it changes the request of
	 * both; the two differ only in how many partner fields they copy out.
	 */
	private String getPartnerBody;

	/**
	 * Template for getProviders. getProviderService parses the same provider element but sends
	 * getProviderServiceBody and builds SupplierService beans instead.
	 */
	private String getProviderBody;

	/**
	 * Template for getServices, whose reply is parsed from service elements into Service beans.
	 */
	private String getServiceBody;

	/**
	 * Template for getServiceChildren, which fills the same UtilityGetServiceResult type as
	 * getServices but copies two extra fields per service.
	 */
	private String getServiceChildrenBody;

	/**
	 * Template for getBanks.
	 */
	private String getBankBody;

	/**
	 * Template for getBranchesCity; getBranches parses replies identically and differs only by
	 * sending getBrancheBody.
	 */
	private String getBranchesCityBody;

	/**
	 * Template for getBranches.
	 */
	private String getBrancheBody;

	/**
	 * Template for getProviderService.
	 */
	private String getProviderServiceBody;

	/**
	 * Template for getDistrict4Nextgen, separate from getDistrictBody used by getDistrict.
	 */
	private String bodyDictrict;

	/**
	 * Requests the city list and returns a UtilityGetCityResult whose responseCode and lstCity are
	 * assigned only on full success. On any failure those stay as the new result holds them, and
	 * the result's APIError carries errorApiCode plus a description. Failures inside the try block
	 * are reported, not thrown. apiHeader_ is dereferenced before that block, though, so a null
	 * header throws a NullPointerException straight to the caller.
	 */
	public UtilityGetCityResult getCities(Header apiHeader_, String[] bodyParams, String errorApiCode) {
		// Log prefix built as apiName#userID:, so an API named X called by user u1 logs under
		// "X#u1:". It is computed outside the try, which is why a null header is not caught below.
		String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
		logger.debug(LOCATION + "BEGIN");
		UtilityGetCityResult getCityResult = new UtilityGetCityResult();
		// The result's own APIError is filled in place on every failure path and set back on the
		// result at the end; a successful call never touches its code or description.
		APIError apiError = getCityResult.getError();
		try {
			// preCall receives the caller's bodyParams together with the getCityBody template; the
			// leading JAVA argument is passed the same way by every method in this class.
			ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, getCityBody);
			// Only a SUCCESS status with a non-null payload goes on to parsing; any other
			// combination drops to the transport-failure branch paired with this if.
			if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
				logger.debug(LOCATION + result.getResult());
				// The payload is an envelope: its body element holds the reply as encoded text
				// that StringEncoder.unZip turns back into XML, while error/code and error/desc
				// sit beside it at envelope level.
				Document doc = XMLUtils.stringToDocument(result.getResult());
				String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
				// Wrapping in a body element gives the decoded fragment a single root, because it
				// carries status and enquiry as siblings; every later XPath on bodyDoc therefore
				// starts with /body. An exception from unZip or from the parse lands in the catch
				// at the end.
				resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
				Document bodyDoc = XMLUtils.stringToDocument(resultBody);
				// status is read from the decoded body, while errorCode is read from the outer
				// envelope, so both layers must agree before the list is used.
				String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
				String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
				// Spring's StringUtils.isEmpty treats both null and an empty string as empty, so a
				// missing error/code element counts as no error. A status other than OK, including
				// a missing one, goes to the envelope-error branch even when errorCode is empty.
				if ("OK".equals(status) && (StringUtils.isEmpty(errorCode))) {
					String responseCode = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/responseCode/text()");
					// Any responseCode other than the exact string 00 is a business failure, a
					// missing one included, in which case the description starts with "null#".
					// Example: code 05 with responseDesc Invalid gives "05#Invalid", later
					// extended with # and the API name.
					if (!"00".equals(responseCode)) {
						apiError.setCode(errorApiCode);
						apiError.setDesc(responseCode + "#"
								+ XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/responseDesc/text()"));
					} else {
						// Filled only on the 00 path; it reaches the result only if at least one
						// city element exists.
						List<City> listCity = new ArrayList<City>();
						// getElementsByTagName matches city elements at any depth of the decoded
						// body, in document order, so a reply with three city elements yields
						// three City beans in that same order.
						NodeList entries = bodyDoc.getElementsByTagName("city");
						if (entries != null) {
							int num = entries.getLength();
							// An OK reply with code 00 but no city element is still a failure,
							// reported as #Not exist City.
							if (num > 0) {
								for (int i = 0; i < num; i++) {
									Node node = entries.item(i);
									if (node.getNodeType() == Node.ELEMENT_NODE) {
										Element elem = (Element) node;
										City city = new City();
										// Each field is copied in its own try so that a missing
										// child only leaves that one property unset. item(0)
										// returns null when the tag is absent and getTextContent
										// then throws, which the empty catch swallows. The search
										// covers all descendants of elem, so item(0) is the first
										// match in document order, and getTextContent joins all
										// text nested inside it.
										try {
											city.setCityCitadCode(
													elem.getElementsByTagName("cityCitadCode").item(0).getTextContent());
										} catch (Exception ignore) {
										}
										try {
											// cityID and cityCitadCode are separate children and
											// fill separate properties; neither stands in for the
											// other when one is missing.
											city.setCityID(elem.getElementsByTagName("cityID").item(0).getTextContent());
										} catch (Exception ignore) {
										}
										try {
											city.setName_gb(
													elem.getElementsByTagName("name_gb").item(0).getTextContent());
										} catch (Exception ignore) {
										}
										try {
											city.setName_vi(
													elem.getElementsByTagName("name_vi").item(0).getTextContent());
										} catch (Exception ignore) {
										}
										try {
											city.setCityName(
													elem.getElementsByTagName("cityName").item(0).getTextContent());
										} catch (Exception ignore) {
										}
										try {
											city.setCountry(
													elem.getElementsByTagName("country").item(0).getTextContent());
										} catch (Exception ignore) {
										}
										try {
											city.setCountryName(elem.getElementsByTagName("countryName").item(0)
													.getTextContent());
										} catch (Exception ignore) {
										}
										try {
											city.setRegion(elem.getElementsByTagName("region").item(0).getTextContent());
										} catch (Exception ignore) {
										}
										// Added whether or not any field copy succeeded, so the
										// list holds one City per city element, possibly with
										// empty beans among them.
										listCity.add(city);
									}
								}
								// responseCode, which is 00 on this path, and the list are
								// assigned together only here; every failure path leaves both as
								// the new result holds them.
								getCityResult.setResponseCode(responseCode);
								getCityResult.setLstCity(listCity);
							} else {
								apiError.setCode(errorApiCode);
								// Once the API name is appended at the end, an API named X reports
								// "#Not exist City#X".
								apiError.setDesc("#Not exist City");
							}
						} else {
							apiError.setCode(errorApiCode);
							apiError.setDesc("#Not exist City");
						}
					}
				} else {
					// Envelope-level failure, reached when status is not OK or errorCode is
					// present. The description is errorCode#errorDesc from the outer document, so
					// code E1 with description Denied gives "E1#Denied".
					String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
					apiError.setCode(errorApiCode);
					apiError.setDesc(errorCode + "#" + errorDesc);
				}
			} else {
				// Transport failure. Status and exception are logged at error level and copied
				// into the description as status#exception. A SUCCESS status with a null payload
				// also lands here, giving SUCCESS# followed by the string form of getException().
				logger.error(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());
				apiError.setCode(errorApiCode);
				apiError.setDesc(result.getStatus() + "#" + result.getException());
			}
		} catch (Exception e) {
			// Catches anything thrown during the call or the parsing, including XML parse errors
			// and exceptions from unZip, and reports it through e.toString() rather than
			// rethrowing.
			logger.error(LOCATION, e);
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString());
		}
		// Every path through the method, success included, reaches this point, so the returned
		// result always has its APIError set back.
		getCityResult.setError(apiError);
		// Only a non-null description is extended with # and the API name, so #Not exist City from
		// an API named X becomes #Not exist City#X. When no branch wrote a description, this step
		// changes nothing.
		if (apiError.getDesc() != null) {
			apiError.setDesc(apiError.getDesc() + "#" + getApiName());
		}
		logger.debug(LOCATION + "END");
		return getCityResult;
	}

	/**
	 * Call API get list district of city
	 */
	public UtilityGetDistrictsResult getDistrict(Header apiHeader_, String[] bodyParams, String errorApiCode) {
		// Same request and parse flow as getCities, but it sends getDistrictBody and turns each
		// district element into a Districts bean with ten fields, among them the parent city's
		// identifiers and names. Failures use the same description formats, with #Not exist
		// District when no district element is present.
		String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
		logger.debug(LOCATION + "BEGIN");
		UtilityGetDistrictsResult getDisTrictResult = new UtilityGetDistrictsResult();
		APIError apiError = getDisTrictResult.getError();
		try {
			ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, getDistrictBody);
			if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
				logger.debug(LOCATION + result.getResult());
				Document doc = XMLUtils.stringToDocument(result.getResult());
				String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
				// As in getCities, the decoded reply needs the body root so that /body/status and
				// /body/enquiry resolve.
				resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
				Document bodyDoc = XMLUtils.stringToDocument(resultBody);
				String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
				String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
				// Both the body status OK and an empty envelope error code are required; either
				// one failing reports errorCode#errorDesc from the envelope.
				if ("OK".equals(status) && (StringUtils.isEmpty(errorCode))) {
					String responseCode = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/responseCode/text()");
					if (!"00".equals(responseCode)) {
						apiError.setCode(errorApiCode);
						apiError.setDesc(responseCode + "#"
								+ XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/responseDesc/text()"));
					} else {
						List<Districts> listDistrict = new ArrayList<Districts>();
						// Matches district elements anywhere in the decoded body. Their cityID,
						// cityName and country values are read from inside each district element,
						// not from a separate city list.
						NodeList entries = bodyDoc.getElementsByTagName("district");
						if (entries != null) {
							int num = entries.getLength();
							if (num > 0) {
								for (int i = 0; i < num; i++) {
									Node node = entries.item(i);
									if (node.getNodeType() == Node.ELEMENT_NODE) {
										Element elem = (Element) node;
										Districts district = new Districts();
										// Per-field try blocks let a district that lacks any of
										// these children still be returned with its remaining
										// fields filled.
										try {
											district.setDistrictID(
													elem.getElementsByTagName("districtID").item(0).getTextContent());
										} catch (Exception ignore) {
										}
										try {
											district.setName_gb(
													elem.getElementsByTagName("name_gb").item(0).getTextContent());
										} catch (Exception ignore) {
										}
										try {
											district.setName_vi(
													elem.getElementsByTagName("name_vi").item(0).getTextContent());
										} catch (Exception ignore) {
										}
										try {
											district.setDistrictName(elem.getElementsByTagName("districtName").item(0)
													.getTextContent());
										} catch (Exception ignore) {
										}
										try {
											// cityCitadCode is taken from the district element's
											// own child, so districts of one reply can carry
											// different city codes.
											district.setCityCitadCode(elem.getElementsByTagName("cityCitadCode").item(0)
													.getTextContent());
										} catch (Exception ignore) {
										}
										try {
											district.setRegion(
													elem.getElementsByTagName("region").item(0).getTextContent());
										} catch (Exception ignore) {
										}
										try {
											district.setCityID(
													elem.getElementsByTagName("cityID").item(0).getTextContent());
										} catch (Exception ignore) {
										}
										try {
											district.setCityName(
													elem.getElementsByTagName("cityName").item(0).getTextContent());
										} catch (Exception ignore) {
										}
										try {
											district.setCountry(
													elem.getElementsByTagName("country").item(0).getTextContent());
										} catch (Exception ignore) {
										}
										try {
											district.setCountryName(elem.getElementsByTagName("countryName").item(0)
													.getTextContent());
										} catch (Exception ignore) {
										}
										listDistrict.add(district);
									}
								}
								// Stored only on the 00 path with at least one district element.
								getDisTrictResult.setResponseCode(responseCode);
								getDisTrictResult.setLstDistricts(listDistrict);
							} else {
								apiError.setCode(errorApiCode);
								// With the API name appended, this reads "#Not exist District#X"
								// for an API named X.
								apiError.setDesc("#Not exist District");
							}
						} else {
							apiError.setCode(errorApiCode);
							apiError.setDesc("#Not exist District");
						}
					}
				} else {
					String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
					apiError.setCode(errorApiCode);
					apiError.setDesc(errorCode + "#" + errorDesc);
				}
			} else {
				logger.error(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());
				apiError.setCode(errorApiCode);
				// A non-SUCCESS status S with exception E yields the description "S#E" before the
				// API-name suffix.
				apiError.setDesc(result.getStatus() + "#" + result.getException());
			}
		} catch (Exception e) {
			// Logged with the full exception and reported through e.toString(), so the caller gets
			// the exception class and message but no stack trace.
			logger.error(LOCATION, e);
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString());
		}
		getDisTrictResult.setError(apiError);
		// Same suffix rule as getCities: only failure paths write a description, so only they get
		// the API name.
		if (apiError.getDesc() != null) {
			apiError.setDesc(apiError.getDesc() + "#" + getApiName());
		}
		logger.debug(LOCATION + "END");
		return getDisTrictResult;
	}

	/**
	 * Call API get list partner
	 */
	public UtilityGetPartnerResult getPartners(Header apiHeader_, String[] bodyParams, String errorApiCode) {
		// Fetches partners with the getPartnerBody template and copies twelve child values per
		// partner element, including accounts, limit, priority and registration date, each as raw
		// element text. Response checks and error formats match getCities, with #Not exist Partner
		// for an empty list.
		String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
		logger.debug(LOCATION + "BEGIN");
		UtilityGetPartnerResult getPartnerResult = new UtilityGetPartnerResult();
		APIError apiError = getPartnerResult.getError();
		try {
			ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, getPartnerBody);
			if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
				logger.debug(LOCATION + result.getResult());
				Document doc = XMLUtils.stringToDocument(result.getResult());
				String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
				// The decoded reply is wrapped in a body root before parsing, exactly as in the
				// other lookups.
				resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
				Document bodyDoc = XMLUtils.stringToDocument(resultBody);
				String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
				String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
				if ("OK".equals(status) && (StringUtils.isEmpty(errorCode))) {
					String responseCode = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/responseCode/text()");
					if (!"00".equals(responseCode)) {
						apiError.setCode(errorApiCode);
						apiError.setDesc(responseCode + "#"
								+ XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/responseDesc/text()"));
					} else {
						List<Partner> listPartner = new ArrayList<Partner>();
						// partner elements are collected at any depth of the decoded body, in
						// document order.
						NodeList entries = bodyDoc.getElementsByTagName("partner");
						if (entries != null) {
							int num = entries.getLength();
							if (num > 0) {
								for (int i = 0; i < num; i++) {
									Node node = entries.item(i);
									if (node.getNodeType() == Node.ELEMENT_NODE) {
										Element elem = (Element) node;
										Partner partner = new Partner();
										try {
											partner.setPartnerID(
													elem.getElementsByTagName("partnerID").item(0).getTextContent());
										} catch (Exception ignore) {
										}
										try {
											partner.setName_gb(
													elem.getElementsByTagName("name_gb").item(0).getTextContent());
										} catch (Exception ignore) {
										}
										try {
											partner.setName_vi(
													elem.getElementsByTagName("name_vi").item(0).getTextContent());
										} catch (Exception ignore) {
										}
										try {
											// customerID is also the only identifier that
											// getPartners4NextGen copies, so both partner calls
											// expose it.
											partner.setCustomerID(
													elem.getElementsByTagName("customerID").item(0).getTextContent());
										} catch (Exception ignore) {
										}
										try {
											partner.setCurrentAccount(elem.getElementsByTagName("currentAccount")
													.item(0).getTextContent());
										} catch (Exception ignore) {
										}
										try {
											// The tag name subspendAccount must match the reply
											// exactly; any other spelling leaves this property
											// unset without raising an error.
											partner.setSubspendAccount(elem.getElementsByTagName("subspendAccount")
													.item(0).getTextContent());
										} catch (Exception ignore) {
										}
										try {
											// limit is passed as raw text, and no numeric parsing
											// happens here, so any format check belongs to code
											// that reads the bean.
											partner.setLimit(elem.getElementsByTagName("limit").item(0).getTextContent());
										} catch (Exception ignore) {
										}
										try {
											partner.setPriority(
													elem.getElementsByTagName("priority").item(0).getTextContent());
										} catch (Exception ignore) {
										}
										try {
											partner.setRegisterDate(
													elem.getElementsByTagName("registerDate").item(0).getTextContent());
										} catch (Exception ignore) {
										}
										try {
											// This status is searched only under elem, so it is
											// the partner element's own child and separate from
											// the /body/status value checked above.
											partner.setStatus(elem.getElementsByTagName("status").item(0).getTextContent());
										} catch (Exception ignore) {
										}
										try {
											partner.setPartnerName(
													elem.getElementsByTagName("partnerName").item(0).getTextContent());
										} catch (Exception ignore) {
										}
										try {
											partner.setPartnerAddress(elem.getElementsByTagName("partnerAddress")
													.item(0).getTextContent());
										} catch (Exception ignore) {
										}
										// One Partner is added per partner element, even if every
										// field copy failed.
										listPartner.add(partner);
									}
								}
								// Both values are assigned only when the reply had code 00 and at
								// least one partner element.
								getPartnerResult.setResponseCode(responseCode);
								getPartnerResult.setLstPartner(listPartner);
							} else {
								apiError.setCode(errorApiCode);
								apiError.setDesc("#Not exist Partner");
							}
						} else {
							apiError.setCode(errorApiCode);
							apiError.setDesc("#Not exist Partner");
						}
					}
				} else {
					String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
					apiError.setCode(errorApiCode);
					// Same envelope failure format as the other lookups: errorCode#errorDesc.
					apiError.setDesc(errorCode + "#" + errorDesc);
				}
			} else {
				logger.error(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());
				apiError.setCode(errorApiCode);
				apiError.setDesc(result.getStatus() + "#" + result.getException());
			}
		} catch (Exception e) {
			// Any exception from preCall, the parse or unZip is reported here rather than thrown.
			logger.error(LOCATION, e);
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString());
		}
		getPartnerResult.setError(apiError);
		if (apiError.getDesc() != null) {
			apiError.setDesc(apiError.getDesc() + "#" + getApiName());
		}
		logger.debug(LOCATION + "END");
		return getPartnerResult;
	}

	/**
	 * Call API get list partner, reading only name and customer ID
	 */
	public UtilityGetPartnerResult getPartners4NextGen(Header apiHeader_, String[] bodyParams, String errorApiCode) {
		// Sends the same getPartnerBody request as getPartners and applies the same checks. It
		// copies only name_gb and customerID from each partner element, so every other Partner
		// property stays as new Partner() leaves it.
		String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
		logger.debug(LOCATION + "BEGIN");
		UtilityGetPartnerResult getPartnerResult = new UtilityGetPartnerResult();
		APIError apiError = getPartnerResult.getError();
		try {
			ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, getPartnerBody);
			if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
				logger.debug(LOCATION + result.getResult());
				Document doc = XMLUtils.stringToDocument(result.getResult());
				String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
				// Same decoding and body-root wrapping as getPartners; the reply is parsed in full
				// even though only two fields are read.
				resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
				Document bodyDoc = XMLUtils.stringToDocument(resultBody);
				String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
				String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
				// Status OK and an empty envelope error code are both needed before responseCode
				// is examined.
				if ("OK".equals(status) && (StringUtils.isEmpty(errorCode))) {
					String responseCode = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/responseCode/text()");
					if (!"00".equals(responseCode)) {
						apiError.setCode(errorApiCode);
						apiError.setDesc(responseCode + "#"
								+ XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/responseDesc/text()"));
					} else {
						List<Partner> listPartner = new ArrayList<Partner>();
						// Same partner tag as getPartners, so both methods return the same number
						// of beans for the same reply.
						NodeList entries = bodyDoc.getElementsByTagName("partner");
						if (entries != null) {
							int num = entries.getLength();
							if (num > 0) {
								for (int i = 0; i < num; i++) {
									Node node = entries.item(i);
									if (node.getNodeType() == Node.ELEMENT_NODE) {
										Element elem = (Element) node;
										// A partner element lacking both children still produces a
										// Partner in the list, so callers can receive beans with
										// neither a name nor a customer ID.
										Partner partner = new Partner();
										try {
											partner.setName_gb(
													elem.getElementsByTagName("name_gb").item(0).getTextContent());
										} catch (Exception ignore) {
										}
										try {
											partner.setCustomerID(
													elem.getElementsByTagName("customerID").item(0).getTextContent());
										} catch (Exception ignore) {
										}
										listPartner.add(partner);
									}
								}
								// The list and the 00 code are stored only on this path; failures
								// leave them as the new result holds them.
								getPartnerResult.setResponseCode(responseCode);
								getPartnerResult.setLstPartner(listPartner);
							} else {
								apiError.setCode(errorApiCode);
								// Same empty-list message as getPartners, so the two methods
								// cannot be told apart by this description alone.
								apiError.setDesc("#Not exist Partner");
							}
						} else {
							apiError.setCode(errorApiCode);
							apiError.setDesc("#Not exist Partner");
						}
					}
				} else {
					String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
					apiError.setCode(errorApiCode);
					apiError.setDesc(errorCode + "#" + errorDesc);
				}
			} else {
				logger.error(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());
				apiError.setCode(errorApiCode);
				apiError.setDesc(result.getStatus() + "#" + result.getException());
			}
		} catch (Exception e) {
			// Reported through e.toString() with the caller's errorApiCode.
			logger.error(LOCATION, e);
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString());
		}
		getPartnerResult.setError(apiError);
		if (apiError.getDesc() != null) {
			apiError.setDesc(apiError.getDesc() + "#" + getApiName());
		}
		logger.debug(LOCATION + "END");
		return getPartnerResult;
	}

	/*
	 * Call Api get list Supplier
	 */
	public UtilityGetSupplierResult getProviders(Header apiHeader_, String[] bodyParams, String errorApiCode) {
		// Fetches providers with getProviderBody and builds one Supplier per provider element from
		// ten child values. Unlike getCities, it does not write the raw response to the debug log
		// before parsing.
		String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
		logger.debug(LOCATION + "BEGIN");
		UtilityGetSupplierResult providerResult = new UtilityGetSupplierResult();
		APIError apiError = providerResult.getError();
		try {
			ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, getProviderBody);
			if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
				Document doc = XMLUtils.stringToDocument(result.getResult());
				String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
				// Decoding and body-root wrapping as in the other lookups; an exception here goes
				// to the catch block.
				resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
				Document bodyDoc = XMLUtils.stringToDocument(resultBody);
				String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
				String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
				// A non-OK status or a present envelope error code sends control to the
				// errorCode#errorDesc branch.
				if ("OK".equals(status) && (StringUtils.isEmpty(errorCode))) {
					String responseCode = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/responseCode/text()");
					if (!"00".equals(responseCode)) {
						apiError.setCode(errorApiCode);
						apiError.setDesc(responseCode + "#"
								+ XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/responseDesc/text()"));
					} else {
						List<Supplier> listProvider = new ArrayList<Supplier>();
						// The tag searched is provider, the element name in the reply, not the
						// Supplier type name.
						NodeList entries = bodyDoc.getElementsByTagName("provider");
						if (entries != null) {
							int num = entries.getLength();
							if (num > 0) {
								for (int i = 0; i < num; i++) {
									Node node = entries.item(i);
									if (node.getNodeType() == Node.ELEMENT_NODE) {
										Element elem = (Element) node;
										Supplier provider = new Supplier();
										try {
											provider.setProviderID(
													elem.getElementsByTagName("providerID").item(0).getTextContent());
										} catch (Exception ignore) {
										}
										try {
											provider.setName_gb(
													elem.getElementsByTagName("name_gb").item(0).getTextContent());
										} catch (Exception ignore) {
										}
										try {
											provider.setName_vi(
													elem.getElementsByTagName("name_vi").item(0).getTextContent());
										} catch (Exception ignore) {
										}
										try {
											// address and providerAddress are separate children
											// that fill separate properties; neither falls back to
											// the other.
											provider.setAddress(
													elem.getElementsByTagName("address").item(0).getTextContent());
										} catch (Exception ignore) {
										}
										try {
											provider.setStatus(
													elem.getElementsByTagName("status").item(0).getTextContent());
										} catch (Exception ignore) {
										}
										try {
											provider.setEmail(
													elem.getElementsByTagName("email").item(0).getTextContent());
										} catch (Exception ignore) {
										}
										try {
											provider.setTelephone(
													elem.getElementsByTagName("telephone").item(0).getTextContent());
										} catch (Exception ignore) {
										}
										try {
											// account is copied as raw text with no format check.
											provider.setAccount(
													elem.getElementsByTagName("account").item(0).getTextContent());
										} catch (Exception ignore) {
										}
										try {
											provider.setProviderName(elem.getElementsByTagName("providerName").item(0)
													.getTextContent());
										} catch (Exception ignore) {
										}
										try {
											provider.setProviderAddress(elem.getElementsByTagName("providerAddress")
													.item(0).getTextContent());
										} catch (Exception ignore) {
										}
										// One Supplier is added per provider element, in document
										// order.
										listProvider.add(provider);
									}
								}
								// Set only for a 00 reply with at least one provider element.
								providerResult.setResponseCode(responseCode);
								providerResult.setLstSupplier(listProvider);
							} else {
								apiError.setCode(errorApiCode);
								// This message keeps the leading #, unlike the matching message in
								// getProviderService.
								apiError.setDesc("#Not exist Provider");
							}
						} else {
							apiError.setCode(errorApiCode);
							apiError.setDesc("#Not exist Provider");
						}
					}
				} else {
					String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
					apiError.setCode(errorApiCode);
					apiError.setDesc(errorCode + "#" + errorDesc);
				}
			} else {
				logger.error(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());
				apiError.setCode(errorApiCode);
				apiError.setDesc(result.getStatus() + "#" + result.getException());
			}
		} catch (Exception e) {
			// Any exception in the call or parse is logged and reported through e.toString().
			logger.error(LOCATION, e);
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString());
		}
		providerResult.setError(apiError);
		if (apiError.getDesc() != null) {
			apiError.setDesc(apiError.getDesc() + "#" + getApiName());
		}
		logger.debug(LOCATION + "END");
		return providerResult;
	}

	/**
	 * Call Api get list Service
	 */
	public UtilityGetServiceResult getServices(Header apiHeader_, String[] bodyParams, String errorApiCode) {
		// Fetches services with getServiceBody and builds one Service per service element from
		// five children. Its child tags are nameGB and nameVI, not the name_gb and name_vi used
		// for cities, districts, partners and providers. A reply with the other spelling leaves
		// those properties unset without any error.
		String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
		logger.debug(LOCATION + "BEGIN");
		UtilityGetServiceResult serviceResult = new UtilityGetServiceResult();
		APIError apiError = serviceResult.getError();
		try {
			ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, getServiceBody);
			if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
				Document doc = XMLUtils.stringToDocument(result.getResult());
				String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
				// The reply is decoded and wrapped in a body root, as in every lookup here.
				resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
				Document bodyDoc = XMLUtils.stringToDocument(resultBody);
				String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
				String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
				// Envelope error code and body status are both checked before the enquiry response
				// code.
				if ("OK".equals(status) && (StringUtils.isEmpty(errorCode))) {
					String responseCode = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/responseCode/text()");
					if (!"00".equals(responseCode)) {
						apiError.setCode(errorApiCode);
						apiError.setDesc(responseCode + "#"
								+ XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/responseDesc/text()"));
					} else {
						List<Service> listService = new ArrayList<Service>();
						// service elements are matched at any depth, so nested service elements
						// would also become beans.
						NodeList entries = bodyDoc.getElementsByTagName("service");
						if (entries != null) {
							int num = entries.getLength();
							if (num > 0) {
								for (int i = 0; i < num; i++) {
									Node node = entries.item(i);
									if (node.getNodeType() == Node.ELEMENT_NODE) {
										Element elem = (Element) node;
										Service service = new Service();
										try {
											service.setServiceID(
													elem.getElementsByTagName("serviceID").item(0).getTextContent());
										} catch (Exception ignore) {
										}
										try {
											service.setNameGB(
													elem.getElementsByTagName("nameGB").item(0).getTextContent());
										} catch (Exception ignore) {
										}
										try {
											service.setNameVI(
													elem.getElementsByTagName("nameVI").item(0).getTextContent());
										} catch (Exception ignore) {
										}
										try {
											service.setServiceName(elem.getElementsByTagName("serviceName").item(0)
													.getTextContent());
										} catch (Exception ignore) {
										}
										try {
											// Searched under elem only, so this is the service's
											// own status rather than the reply-level status.
											service.setStatus(
													elem.getElementsByTagName("status").item(0).getTextContent());
										} catch (Exception ignore) {
										}
										listService.add(service);
									}
								}
								// Assigned only when the code is 00 and at least one service
								// element was found.
								serviceResult.setResponseCode(responseCode);
								serviceResult.setLstService(listService);
							} else {
								apiError.setCode(errorApiCode);
								// An empty OK reply reports #Not exist Service plus the API-name
								// suffix.
								apiError.setDesc("#Not exist Service");
							}
						} else {
							apiError.setCode(errorApiCode);
							apiError.setDesc("#Not exist Service");
						}
					}
				} else {
					String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
					apiError.setCode(errorApiCode);
					apiError.setDesc(errorCode + "#" + errorDesc);
				}
			} else {
				logger.error(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());
				apiError.setCode(errorApiCode);
				apiError.setDesc(result.getStatus() + "#" + result.getException());
			}
		} catch (Exception e) {
			// Exceptions are reported, not rethrown, so callers must check the result's error.
			logger.error(LOCATION, e);
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString());
		}
		serviceResult.setError(apiError);
		if (apiError.getDesc() != null) {
			apiError.setDesc(apiError.getDesc() + "#" + getApiName());
		}
		logger.debug(LOCATION + "END");
		return serviceResult;
	}

	/**
	 * Call Api get list Service children
	 */
	public UtilityGetServiceResult getServiceChildren(Header apiHeader_, String[] bodyParams, String errorApiCode) {
		// Same flow as getServices, sending getServiceChildrenBody and filling the same result
		// type. It copies seven children per service, adding addNameVI and parentService, and
		// reports an empty list as #Not exist ServiceChildren.
		String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
		logger.debug(LOCATION + "BEGIN");
		UtilityGetServiceResult serviceChildrenResult = new UtilityGetServiceResult();
		APIError apiError = serviceChildrenResult.getError();
		try {
			ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, getServiceChildrenBody);
			if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
				Document doc = XMLUtils.stringToDocument(result.getResult());
				String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
				// Decoded and wrapped the same way as the other replies.
				resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
				Document bodyDoc = XMLUtils.stringToDocument(resultBody);
				String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
				String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
				// Status OK plus an empty envelope error code let the enquiry response code be
				// checked next.
				if ("OK".equals(status) && (StringUtils.isEmpty(errorCode))) {
					String responseCode = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/responseCode/text()");
					if (!"00".equals(responseCode)) {
						apiError.setCode(errorApiCode);
						apiError.setDesc(responseCode + "#"
								+ XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/responseDesc/text()"));
					} else {
						List<Service> listService = new ArrayList<Service>();
						// Children are still looked up by the service tag, so the reply must list
						// them as service elements.
						NodeList entries = bodyDoc.getElementsByTagName("service");
						if (entries != null) {
							int num = entries.getLength();
							if (num > 0) {
								for (int i = 0; i < num; i++) {
									Node node = entries.item(i);
									if (node.getNodeType() == Node.ELEMENT_NODE) {
										Element elem = (Element) node;
										Service serviceresult = new Service();
										try {
											serviceresult.setServiceID(
													elem.getElementsByTagName("serviceID").item(0).getTextContent());
										} catch (Exception ignore) {
										}
										try {
											serviceresult.setNameGB(
													elem.getElementsByTagName("nameGB").item(0).getTextContent());
										} catch (Exception ignore) {
										}
										try {
											serviceresult.setNameVI(
													elem.getElementsByTagName("nameVI").item(0).getTextContent());
										} catch (Exception ignore) {
										}
										try {
											serviceresult.setServiceName(elem.getElementsByTagName("serviceName").item(0)
													.getTextContent());
										} catch (Exception ignore) {
										}
										try {
											// addNameVI is a separate child from nameVI; a reply
											// carrying only one of them fills only that property.
											serviceresult.setAddNameVI(
													elem.getElementsByTagName("addNameVI").item(0).getTextContent());
										} catch (Exception ignore) {
										}
										try {
											// parentService is copied as plain text; nothing here
											// checks it against the entries returned by
											// getServices.
											serviceresult.setParentService(elem.getElementsByTagName("parentService")
													.item(0).getTextContent());
										} catch (Exception ignore) {
										}
										try {
											serviceresult.setStatus(
													elem.getElementsByTagName("status").item(0).getTextContent());
										} catch (Exception ignore) {
										}
										listService.add(serviceresult);
									}
								}
								// The shared result type means callers receive these entries
								// through lstService, the same field getServices fills.
								serviceChildrenResult.setResponseCode(responseCode);
								serviceChildrenResult.setLstService(listService);
							} else {
								apiError.setCode(errorApiCode);
								// With the API name appended, this becomes "#Not exist
								// ServiceChildren#X" for an API named X.
								apiError.setDesc("#Not exist ServiceChildren");
							}
						} else {
							apiError.setCode(errorApiCode);
							apiError.setDesc("#Not exist ServiceChildren");
						}
					}
				} else {
					String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
					apiError.setCode(errorApiCode);
					apiError.setDesc(errorCode + "#" + errorDesc);
				}
			} else {
				logger.error(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());
				apiError.setCode(errorApiCode);
				apiError.setDesc(result.getStatus() + "#" + result.getException());
			}
		} catch (Exception e) {
			// Logged with its stack trace and then reported through e.toString().
			logger.error(LOCATION, e);
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString());
		}
		serviceChildrenResult.setError(apiError);
		if (apiError.getDesc() != null) {
			apiError.setDesc(apiError.getDesc() + "#" + getApiName());
		}
		logger.debug(LOCATION + "END");
		return serviceChildrenResult;
	}

	/**
	 * Call Api get list Bank
	 */
	public UtilityGetBanksResult getBanks(Header apiHeader_, String[] bodyParams, String errorApiCode) {
		// Fetches banks with getBankBody, logs the raw response at debug level, and builds one
		// Banks bean per bank element. Each bean takes thirteen children, covering codes, names,
		// location IDs, nostro account data and organization type.
		String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
		logger.debug(LOCATION + "BEGIN");
		UtilityGetBanksResult bankResult = new UtilityGetBanksResult();
		APIError apiError = bankResult.getError();
		try {
			ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, getBankBody);
			if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
				logger.debug(LOCATION + result.getResult());
				Document doc = XMLUtils.stringToDocument(result.getResult());
				String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
				// Decoded and wrapped in a body root like every reply here.
				resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
				Document bodyDoc = XMLUtils.stringToDocument(resultBody);
				String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
				String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
				// Both layers must report success, the body status OK and no envelope error code,
				// before the enquiry code is read.
				if ("OK".equals(status) && (StringUtils.isEmpty(errorCode))) {
					String responseCode = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/responseCode/text()");
					if (!"00".equals(responseCode)) {
						apiError.setCode(errorApiCode);
						apiError.setDesc(responseCode + "#"
								+ XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/responseDesc/text()"));
					} else {
						List<Banks> listBanks = new ArrayList<Banks>();
						// bank elements are matched anywhere in the decoded body, in document
						// order.
						NodeList entries = bodyDoc.getElementsByTagName("bank");
						if (entries != null) {
							int num = entries.getLength();
							if (num > 0) {
								for (int i = 0; i < num; i++) {
									Node node = entries.item(i);
									if (node.getNodeType() == Node.ELEMENT_NODE) {
										Element elem = (Element) node;
										Banks bank = new Banks();
										try {
											bank.setBankCode(
													elem.getElementsByTagName("bankCode").item(0).getTextContent());
										} catch (Exception ignore) {
										}
										try {
											bank.setNameGB(elem.getElementsByTagName("nameGB").item(0).getTextContent());
										} catch (Exception ignore) {
										}
										try {
											bank.setNameVI(elem.getElementsByTagName("nameVI").item(0).getTextContent());
										} catch (Exception ignore) {
										}
										try {
											bank.setAddress(
													elem.getElementsByTagName("address").item(0).getTextContent());
										} catch (Exception ignore) {
										}
										try {
											// cityID, countryID and districtID are copied as bare
											// identifiers; they are not resolved against getCities
											// or getDistrict here.
											bank.setCityID(elem.getElementsByTagName("cityID").item(0).getTextContent());
										} catch (Exception ignore) {
										}
										try {
											bank.setCountryID(
													elem.getElementsByTagName("countryID").item(0).getTextContent());
										} catch (Exception ignore) {
										}
										try {
											bank.setCustomerID(
													elem.getElementsByTagName("customerID").item(0).getTextContent());
										} catch (Exception ignore) {
										}
										try {
											bank.setDistrictID(
													elem.getElementsByTagName("districtID").item(0).getTextContent());
										} catch (Exception ignore) {
										}
										try {
											bank.setMnemonic(
													elem.getElementsByTagName("mnemonic").item(0).getTextContent());
										} catch (Exception ignore) {
										}
										try {
											// nostroAccount and nostroCcy are copied
											// independently, so a bank can come back with one and
											// not the other.
											bank.setNostroAccount(elem.getElementsByTagName("nostroAccount").item(0)
													.getTextContent());
										} catch (Exception ignore) {
										}
										try {
											bank.setNostroCcy(
													elem.getElementsByTagName("nostroCcy").item(0).getTextContent());
										} catch (Exception ignore) {
										}
										try {
											bank.setOrganizationType(elem.getElementsByTagName("organizationType")
													.item(0).getTextContent());
										} catch (Exception ignore) {
										}
										try {
											bank.setBankName(
													elem.getElementsByTagName("bankName").item(0).getTextContent());
										} catch (Exception ignore) {
										}
										// One Banks bean per bank element, even when all field
										// copies failed.
										listBanks.add(bank);
									}
								}
								// Assigned only for a 00 reply with at least one bank element.
								bankResult.setResponseCode(responseCode);
								bankResult.setLstBanks(listBanks);
							} else {
								apiError.setCode(errorApiCode);
								// An empty OK reply reports #Not exist Bank plus the API-name
								// suffix.
								apiError.setDesc("#Not exist Bank");
							}
						} else {
							apiError.setCode(errorApiCode);
							apiError.setDesc("#Not exist Bank");
						}
					}
				} else {
					String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
					apiError.setCode(errorApiCode);
					apiError.setDesc(errorCode + "#" + errorDesc);
				}
			} else {
				logger.error(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());
				apiError.setCode(errorApiCode);
				apiError.setDesc(result.getStatus() + "#" + result.getException());
			}
		} catch (Exception e) {
			// Any exception in the call or parse ends up here and is reported through
			// e.toString().
			logger.error(LOCATION, e);
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString());
		}
		bankResult.setError(apiError);
		if (apiError.getDesc() != null) {
			apiError.setDesc(apiError.getDesc() + "#" + getApiName());
		}
		logger.debug(LOCATION + "END");
		return bankResult;
	}

	/**
	 * Call Api Branch
	 */
	public UtilityGetBranchResult getBranchesCity(Header apiHeader_, String[] bodyParams, String errorApiCode) {
		// Sends getBranchesCityBody and parses branch elements into Branches beans with eleven
		// fields, exactly as getBranches does. The two methods differ only in the template sent,
		// so any difference in which branches come back comes from that template and bodyParams.
		String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
		logger.debug(LOCATION + "BEGIN");
		UtilityGetBranchResult branchCityResult = new UtilityGetBranchResult();
		APIError apiError = branchCityResult.getError();
		try {
			ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, getBranchesCityBody);
			if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
				Document doc = XMLUtils.stringToDocument(result.getResult());
				String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
				// Decoded and wrapped in a body root as in the other lookups.
				resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
				Document bodyDoc = XMLUtils.stringToDocument(resultBody);
				String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
				String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
				// A non-OK status or a present envelope error code reports errorCode#errorDesc
				// instead of the list.
				if ("OK".equals(status) && (StringUtils.isEmpty(errorCode))) {
					String responseCode = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/responseCode/text()");
					if (!"00".equals(responseCode)) {
						apiError.setCode(errorApiCode);
						apiError.setDesc(responseCode + "#"
								+ XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/responseDesc/text()"));
					} else {
						List<Branches> list = new ArrayList<Branches>();
						// branch elements are matched at any depth of the decoded body.
						NodeList entries = bodyDoc.getElementsByTagName("branch");
						if (entries != null) {
							int num = entries.getLength();
							if (num > 0) {
								for (int i = 0; i < num; i++) {
									Node node = entries.item(i);
									if (node.getNodeType() == Node.ELEMENT_NODE) {
										Element elem = (Element) node;
										Branches branch = new Branches();
										try {
											branch.setBranchID(
													elem.getElementsByTagName("branchID").item(0).getTextContent());
										} catch (Exception ignore) {
										}
										try {
											branch.setNameGB(
													elem.getElementsByTagName("nameGB").item(0).getTextContent());
										} catch (Exception ignore) {
										}
										try {
											branch.setNameVI(
													elem.getElementsByTagName("nameVI").item(0).getTextContent());
										} catch (Exception ignore) {
										}
										try {
											// bankCode is copied as text; no lookup against
											// getBanks happens here.
											branch.setBankCode(
													elem.getElementsByTagName("bankCode").item(0).getTextContent());
										} catch (Exception ignore) {
										}
										try {
											branch.setBranchCode(
													elem.getElementsByTagName("branchCode").item(0).getTextContent());
										} catch (Exception ignore) {
										}
										try {
											branch.setAddress(
													elem.getElementsByTagName("address").item(0).getTextContent());
										} catch (Exception ignore) {
										}
										try {
											branch.setCityID(
													elem.getElementsByTagName("cityID").item(0).getTextContent());
										} catch (Exception ignore) {
										}
										try {
											branch.setCountryID(
													elem.getElementsByTagName("countryID").item(0).getTextContent());
										} catch (Exception ignore) {
										}
										try {
											branch.setDistrictID(
													elem.getElementsByTagName("districtID").item(0).getTextContent());
										} catch (Exception ignore) {
										}
										try {
											branch.setNostroCcy(
													elem.getElementsByTagName("nostroCcy").item(0).getTextContent());
										} catch (Exception ignore) {
										}
										try {
											branch.setBranchName(elem.getElementsByTagName("branchName").item(0)
													.getTextContent());
										} catch (Exception ignore) {
										}
										// One Branches bean per branch element, in document order.
										list.add(branch);
									}
								}
								// Set only for a 00 reply with at least one branch element.
								branchCityResult.setResponseCode(responseCode);
								branchCityResult.setLstBranches(list);
							} else {
								apiError.setCode(errorApiCode);
								// These branch messages lack the leading # used by most other
								// lists, so an API named X ends with "Not exist Branch#X" rather
								// than a description starting with #.
								apiError.setDesc("Not exist Branch");
							}
						} else {
							apiError.setCode(errorApiCode);
							apiError.setDesc("Not exist Branch");
						}
					}
				} else {
					String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
					apiError.setCode(errorApiCode);
					// Envelope failure description, errorCode#errorDesc, identical in format to
					// the other lookups.
					apiError.setDesc(errorCode + "#" + errorDesc);
				}
			} else {
				logger.error(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());
				apiError.setCode(errorApiCode);
				apiError.setDesc(result.getStatus() + "#" + result.getException());
			}
		} catch (Exception e) {
			// Exceptions are logged and reported through e.toString() with the caller's
			// errorApiCode.
			logger.error(LOCATION, e);
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString());
		}
		branchCityResult.setError(apiError);
		if (apiError.getDesc() != null) {
			apiError.setDesc(apiError.getDesc() + "#" + getApiName());
		}
		logger.debug(LOCATION + "END");
		return branchCityResult;
	}

	/**
	 * Call Api get list branch
	 */
	public UtilityGetBranchResult getBranches(Header apiHeader_, String[] bodyParams, String errorApiCode) {
		// Parses the reply exactly like getBranchesCity but sends getBrancheBody. Any change to
		// one parsing block needs the same change in the other to keep the two methods' beans
		// alike.
		String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
		logger.debug(LOCATION + "BEGIN");
		UtilityGetBranchResult branchResult = new UtilityGetBranchResult();
		APIError apiError = branchResult.getError();
		try {
			ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, getBrancheBody);
			if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
				Document doc = XMLUtils.stringToDocument(result.getResult());
				String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
				// Same decoding and wrapping as getBranchesCity.
				resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
				Document bodyDoc = XMLUtils.stringToDocument(resultBody);
				String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
				String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
				// Requires body status OK and an empty envelope error code, as in every lookup
				// here.
				if ("OK".equals(status) && (StringUtils.isEmpty(errorCode))) {
					String responseCode = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/responseCode/text()");
					if (!"00".equals(responseCode)) {
						apiError.setCode(errorApiCode);
						apiError.setDesc(responseCode + "#"
								+ XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/responseDesc/text()"));
					} else {
						List<Branches> list = new ArrayList<Branches>();
						// Same branch tag and the same eleven child tags as getBranchesCity.
						NodeList entries = bodyDoc.getElementsByTagName("branch");
						if (entries != null) {
							int num = entries.getLength();
							if (num > 0) {
								for (int i = 0; i < num; i++) {
									Node node = entries.item(i);
									if (node.getNodeType() == Node.ELEMENT_NODE) {
										Element elem = (Element) node;
										Branches branch = new Branches();
										try {
											branch.setBranchID(
													elem.getElementsByTagName("branchID").item(0).getTextContent());
										} catch (Exception ignore) {
										}
										try {
											branch.setNameGB(
													elem.getElementsByTagName("nameGB").item(0).getTextContent());
										} catch (Exception ignore) {
										}
										try {
											branch.setNameVI(
													elem.getElementsByTagName("nameVI").item(0).getTextContent());
										} catch (Exception ignore) {
										}
										try {
											branch.setBankCode(
													elem.getElementsByTagName("bankCode").item(0).getTextContent());
										} catch (Exception ignore) {
										}
										try {
											branch.setBranchCode(
													elem.getElementsByTagName("branchCode").item(0).getTextContent());
										} catch (Exception ignore) {
										}
										try {
											branch.setAddress(
													elem.getElementsByTagName("address").item(0).getTextContent());
										} catch (Exception ignore) {
										}
										try {
											branch.setCityID(
													elem.getElementsByTagName("cityID").item(0).getTextContent());
										} catch (Exception ignore) {
										}
										try {
											branch.setCountryID(
													elem.getElementsByTagName("countryID").item(0).getTextContent());
										} catch (Exception ignore) {
										}
										try {
											branch.setDistrictID(
													elem.getElementsByTagName("districtID").item(0).getTextContent());
										} catch (Exception ignore) {
										}
										try {
											branch.setNostroCcy(
													elem.getElementsByTagName("nostroCcy").item(0).getTextContent());
										} catch (Exception ignore) {
										}
										try {
											branch.setBranchName(elem.getElementsByTagName("branchName").item(0)
													.getTextContent());
										} catch (Exception ignore) {
										}

										// The bean is added regardless of which field copies
										// succeeded.
										list.add(branch);
									}
								}
								// Assigned only on the 00 path with at least one branch element.
								branchResult.setResponseCode(responseCode);
								branchResult.setLstBranches(list);
							} else {
								apiError.setCode(errorApiCode);
								// Same message without a leading # as getBranchesCity.
								apiError.setDesc("Not exist Branch");
							}
						} else {
							apiError.setCode(errorApiCode);
							apiError.setDesc("Not exist Branch");
						}
					}
				} else {
					String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
					apiError.setCode(errorApiCode);
					apiError.setDesc(errorCode + "#" + errorDesc);
				}
			} else {
				logger.error(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());
				apiError.setCode(errorApiCode);
				apiError.setDesc(result.getStatus() + "#" + result.getException());
			}
		} catch (Exception e) {
			// Reported through e.toString(); nothing is rethrown to the caller.
			logger.error(LOCATION, e);
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString());
		}
		branchResult.setError(apiError);
		if (apiError.getDesc() != null) {
			apiError.setDesc(apiError.getDesc() + "#" + getApiName());
		}
		logger.debug(LOCATION + "END");
		return branchResult;
	}

	/**
	 * Sends getProviderServiceBody and reads provider elements with the same ten tags as
	 * getProviders, but stores them as SupplierService beans in lstSupplierService. Its empty-list
	 * message is Not exist Provider without the leading # that getProviders uses.
	 */
	public UtilityGetSupplierServiceResult getProviderService(Header apiHeader_, String[] bodyParams,
			String errorApiCode) {
		// The log prefix is built before the try, so a null header throws to the caller instead of
		// being reported.
		String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
		logger.debug(LOCATION + "BEGIN");
		UtilityGetSupplierServiceResult providerService = new UtilityGetSupplierServiceResult();
		APIError apiError = providerService.getError();
		try {
			ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, getProviderServiceBody);
			if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
				Document doc = XMLUtils.stringToDocument(result.getResult());
				String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
				// Decoded and wrapped in a body root like the other replies.
				resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
				Document bodyDoc = XMLUtils.stringToDocument(resultBody);
				String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
				String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
				// Both the body status and the envelope error code are checked before the enquiry
				// code.
				if ("OK".equals(status) && (StringUtils.isEmpty(errorCode))) {
					String responseCode = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/responseCode/text()");
					if (!"00".equals(responseCode)) {
						apiError.setCode(errorApiCode);
						apiError.setDesc(responseCode + "#"
								+ XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/responseDesc/text()"));
					} else {
						List<SupplierService> list = new ArrayList<SupplierService>();
						// Matches the same provider tag as getProviders, so an element shape
						// change in the reply affects both methods.
						NodeList entries = bodyDoc.getElementsByTagName("provider");
						if (entries != null) {
							int num = entries.getLength();
							if (num > 0) {
								for (int i = 0; i < num; i++) {
									Node node = entries.item(i);
									if (node.getNodeType() == Node.ELEMENT_NODE) {
										Element elem = (Element) node;
										SupplierService provider = new SupplierService();
										try {
											provider.setProviderID(
													elem.getElementsByTagName("providerID").item(0).getTextContent());
										} catch (Exception ignore) {
										}
										try {
											provider.setName_gb(
													elem.getElementsByTagName("name_gb").item(0).getTextContent());
										} catch (Exception ignore) {
										}
										try {
											provider.setName_vi(
													elem.getElementsByTagName("name_vi").item(0).getTextContent());
										} catch (Exception ignore) {
										}
										try {
											provider.setProviderName(elem.getElementsByTagName("providerName").item(0)
													.getTextContent());
										} catch (Exception ignore) {
										}
										try {
											provider.setStatus(
													elem.getElementsByTagName("status").item(0).getTextContent());
										} catch (Exception ignore) {
										}
										try {
											provider.setAddress(
													elem.getElementsByTagName("address").item(0).getTextContent());
										} catch (Exception ignore) {
										}
										try {
											provider.setEmail(
													elem.getElementsByTagName("email").item(0).getTextContent());
										} catch (Exception ignore) {
										}
										try {
											provider.setTelephone(
													elem.getElementsByTagName("telephone").item(0).getTextContent());
										} catch (Exception ignore) {
										}
										try {
											provider.setAccount(
													elem.getElementsByTagName("account").item(0).getTextContent());
										} catch (Exception ignore) {
										}
										try {
											// providerAddress is kept apart from address,
											// mirroring getProviders.
											provider.setProviderAddress(elem.getElementsByTagName("providerAddress")
													.item(0).getTextContent());
										} catch (Exception ignore) {
										}
										// One SupplierService per provider element, in document
										// order.
										list.add(provider);
									}
								}
								// Stored only for a 00 reply that contained at least one provider
								// element.
								providerService.setResponseCode(responseCode);
								providerService.setLstSupplierService(list);
							} else {
								apiError.setCode(errorApiCode);
								apiError.setDesc("Not exist Provider");
							}
						} else {
							apiError.setCode(errorApiCode);
							apiError.setDesc("Not exist Provider");
						}
					}
				} else {
					String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
					apiError.setCode(errorApiCode);
					// Envelope failure reported as errorCode#errorDesc.
					apiError.setDesc(errorCode + "#" + errorDesc);
				}
			} else {
				logger.error(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());
				apiError.setCode(errorApiCode);
				apiError.setDesc(result.getStatus() + "#" + result.getException());
			}
		} catch (Exception e) {
			// Any exception is logged and reported through e.toString().
			logger.error(LOCATION, e);
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString());
		}
		providerService.setError(apiError);
		if (apiError.getDesc() != null) {
			apiError.setDesc(apiError.getDesc() + "#" + getApiName());
		}
		logger.debug(LOCATION + "END");
		return providerService;
	}

	/**
	 * Sends bodyDictrict rather than getDistrictBody and applies the same reply checks as
	 * getDistrict. It copies only districtID and name_gb, so the other Districts properties stay
	 * as new Districts() leaves them.
	 */
	public UtilityGetDistrictsResult getDistrict4Nextgen(Header apiHeader_, String[] bodyParams, String errorApiCode) {
		String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
		logger.debug(LOCATION + "BEGIN");
		UtilityGetDistrictsResult getDistrictsResult4Nextgen = new UtilityGetDistrictsResult();
		APIError apiError = getDistrictsResult4Nextgen.getError();
		try {
			ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, bodyDictrict);
			if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
				// Like getDistrict, this logs the raw response at debug level before parsing.
				logger.debug(LOCATION + result.getResult());
				Document doc = XMLUtils.stringToDocument(result.getResult());
				// Detect error
				String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
				// The decoded fragment is wrapped in a body root so that /body/status and
				// /body/enquiry resolve.
				resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
				Document bodyDoc = XMLUtils.stringToDocument(resultBody);
				String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
				String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
				// Status OK and an empty envelope error code are both required; otherwise the
				// envelope error is reported.
				if ("OK".equals(status) && (StringUtils.isEmpty(errorCode))) {
					String responseCode = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/responseCode/text()");
					// Any code other than 00, a missing one included, is reported as
					// responseCode#responseDesc.
					if (!"00".equals(responseCode)) {
						apiError.setCode(errorApiCode);
						apiError.setDesc(responseCode + "#"
								+ XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/responseDesc/text()"));
					} else {
						List<Districts> listDistricts = new ArrayList<Districts>();
						// Same district tag as getDistrict, so both methods return one bean per
						// district element.
						NodeList entries = bodyDoc.getElementsByTagName("district");
						if (entries != null) {
							int num = entries.getLength();
							if (num > 0) {
								for (int i = 0; i < num; i++) {
									Node node = entries.item(i);
									if (node.getNodeType() == Node.ELEMENT_NODE) {
										Element elem = (Element) node;
										Districts district = new Districts();
										// Only two fields are copied; a district missing both
										// children still adds an empty bean.
										try {
											district.setDistrictID(
													elem.getElementsByTagName("districtID").item(0).getTextContent());
										} catch (Exception ignore) {
										}
										try {
											district.setName_gb(
													elem.getElementsByTagName("name_gb").item(0).getTextContent());
										} catch (Exception ignore) {
										}
										listDistricts.add(district);
									}
								}
								// lstDistricts is assigned only here, so callers must check the
								// error rather than expect a list on failure.
								getDistrictsResult4Nextgen.setResponseCode(responseCode);
								getDistrictsResult4Nextgen.setLstDistricts(listDistricts);
							} else {
								apiError.setCode(errorApiCode);
								// With the API name appended, this reads "#Not exist District#X"
								// for an API named X.
								apiError.setDesc("#Not exist District");
							}
						} else {
							apiError.setCode(errorApiCode);
							apiError.setDesc("#Not exist District");
						}
					}
				} else {
					String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
					apiError.setCode(errorApiCode);
					apiError.setDesc(errorCode + "#" + errorDesc);
				}
			} else {
				// A non-SUCCESS status, or SUCCESS with a null payload, is logged and reported as
				// status#exception.
				logger.error(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());
				apiError.setCode(errorApiCode);
				apiError.setDesc(result.getStatus() + "#" + result.getException());
			}
		} catch (Exception e) {
			// Exceptions from preCall, the parse or unZip are logged and reported, not thrown.
			logger.error(LOCATION, e);
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString());
		}
		getDistrictsResult4Nextgen.setError(apiError);
		// Only failure paths write a description, so only they get # and the API name appended.
		if (apiError.getDesc() != null) {
			apiError.setDesc(apiError.getDesc() + "#" + getApiName());
		}
		logger.debug(LOCATION + "END");
		return getDistrictsResult4Nextgen;
	}
}
