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
import vn.com.melnotro.api.eis.beans.City;
import vn.com.melnotro.api.eis.beans.Districts;
import vn.com.melnotro.api.eis.beans.SupplierService;
import vn.com.melnotro.api.eis.beans.Type;
import vn.com.melnotro.api.eis.utility.beans.UtilityGetCityResult;
import vn.com.melnotro.api.eis.utility.beans.UtilityGetDistrictsResult;
import vn.com.melnotro.api.eis.utility.beans.UtilityGetSupplierServiceResult;
import vn.com.melnotro.api.eis.utility.beans.UtilityGetTypeResult;

/**
 * Spring component that runs four enquiries with the same flow: call preCall, unzip the body,
 * check status, map each entry element to a bean, and report failures through the result's
 * APIError. The code inside the try never throws to the caller; any exception there becomes an
 * error description.
 */
@Component
public class T24EnquiryClient extends APIClient {

	private SeabLogger logger = SeabLogger.getLogger(T24EnquiryClient.class);

	

	private String seabEApiGetDistrictsInfoBody;
	
	private String seabEApiGetCityInfoBody;
	
	private String seabEApiGetTypeInfoBody;
	
	private String seabEApiGetSupplierServiceInfoBody;

	
	public UtilityGetDistrictsResult seabEApiGetDistrictsInfo(Header apiHeader_, String[] bodyParams, String errorApiCode) {

		// This runs outside the try, so a null header throws to the caller instead of becoming an
		// APIError.
		String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
		logger.debug(LOCATION + "BEGIN");

		UtilityGetDistrictsResult districtsResult = new UtilityGetDistrictsResult();
		// apiError is the object the result already holds. Edits made after setError below still
		// reach the caller.
		APIError apiError = districtsResult.getError();

		ApiClientResult result = null;
		try {
			// The *Body field for this enquiry is the request template passed to preCall. A null
			// return from preCall fails on getStatus and is reported by the catch below.
			result = preCall("JAVA", apiHeader_, bodyParams, seabEApiGetDistrictsInfoBody);
			if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null ) {

				Document doc = XMLUtils.stringToDocument(result.getResult());

				String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
				// The decoded body is wrapped in a single <body> root so it parses as one document
				// even when it holds several sibling entries. The /body/status XPath below depends
				// on this wrapper.
				resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
				logger.debug("Result body: " + resultBody);

				Document bodyDoc = XMLUtils.stringToDocument(resultBody);
				String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
				// The error code comes from the outer envelope, not the decoded body. Success
				// needs both the exact, case-sensitive "OK" status and an empty envelope error
				// code.
				String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");

				if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {

					List<Districts> lstDistricts = new ArrayList<Districts>();
					Node node;
					Element elem;
					// getElementsByTagName searches all descendants, so a "district" tag at any
					// depth counts as an entry.
					NodeList entries = bodyDoc.getElementsByTagName("district");
					if (entries != null) {
						int num = entries.getLength();
						if (num > 0) {
							for (int i = 0; i < num; i++) {
								node = entries.item(i);
								if (node.getNodeType() == Node.ELEMENT_NODE) {

									elem = (Element) node;
									Districts district = new Districts();

									// Each field is read in its own try. A missing tag makes
									// item(0) null and getTextContent throw, so only that field
									// stays unset and the entry is still added. When a tag
									// repeats, item(0) keeps the first match among all
									// descendants.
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
							// With zero entries the error is set, yet an empty list is still
							// stored below. Callers must check the error, not only the list size.
							apiError.setCode(errorApiCode);
							apiError.setDesc("#" + "Not exist any Districts");
						}
					} else {
						logger.debug(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());
						apiError.setCode(errorApiCode);
						apiError.setDesc("#" + "Not exist any Districts");
					}

					// The list is stored even when it is empty or some fields failed to parse.
					districtsResult.setLstDistricts(lstDistricts);					
				} else {
					String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
					apiError.setCode(errorApiCode);
					// Example: envelope code "E01" and desc "Not found" give "E01#Not found", and
					// the API name is appended at the end.
					apiError.setDesc(errorCode + "#" + errorDesc);
				}

			} else {
				logger.debug(LOCATION + errorApiCode + "#" + result.getStatus() + "#" + result.getException());
				apiError.setCode(errorApiCode);
				// String concatenation prints a null status or exception as "null", e.g.
				// "SUCCESS#null" when the call succeeded with no result body.
				apiError.setDesc(result.getStatus() + "#" + result.getException());
			}
		} catch (Exception e) {
			logger.error("--->Fail to seabEApiGetDistrictsInfo: {}, {}<---", new String[]{LOCATION + "#" + e.toString()});
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString());
		}

		districtsResult.setError(apiError);
		// The suffix is added only when some branch set a description. Example: an empty district
		// list ends as "#Not exist any Districts#" followed by the API name.
		if (apiError.getDesc() != null) {
			// Append the API name to the error description
			apiError.setDesc(apiError.getDesc() + "#" + getApiName());
		}

		logger.debug(LOCATION + "END");
		return districtsResult;
	}
	
	/**
	 * Same flow as seabEApiGetDistrictsInfo, mapping "city" elements to City beans.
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
										// The tag name must match the response exactly; it is read
										// as "cityCitabCode" and stored through setCityCitadCode.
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
	 * Same flow as seabEApiGetDistrictsInfo, mapping "type" elements to Type beans.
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
										// This search is scoped to the type element, so it reads
										// the entry's own status tag and not the body-level status
										// checked earlier.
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
	 * Same flow as seabEApiGetDistrictsInfo, mapping "serviceSupplier" elements to SupplierService
	 * beans.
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
										// The response tag supplierID is stored as the provider
										// ID.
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

}
