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

import vn.com.melnotro.api.eis.beans.AzProduct;
import vn.com.melnotro.api.eis.beans.AzProductInterest;
import vn.com.melnotro.api.eis.beans.CurrencyRate;
import vn.com.melnotro.api.eis.utility.beans.UtilityGetAzProductsInterestResult;
import vn.com.melnotro.api.eis.utility.beans.UtilityGetAzProductsResult;
import vn.com.melnotro.api.eis.utility.beans.UtilityGetCurrencyRateResult;

/**
 * Client for three enquiries that share one flow: call through preCall, unzip the returned body,
 * check both status fields, then map the repeated elements into beans. Failures come back in the
 * result's error, not as exceptions.
 */
@Component
public class T24EnquiryClient extends APIClient{
	private SeabLogger logger = SeabLogger.getLogger(T24EnquiryClient.class);
	private String seabEApiGetAzProductInfoBody;
	private String seabEApiGetAzProductInterestInfoBody;
	private String seabEApiGetCurrencyRateInfoBody;
	
	/**
	 * Returns a result holding either the product list or an error whose code is errorApiCode. The
	 * header is used before the try block, so only failures from the call onward are caught.
	 */
	public UtilityGetAzProductsResult seabApiGetAzproductInfo(Header apiHeader_, String[] bodyParams, String errorApiCode) {
		String LOCATION = getApiName() + "#" + apiHeader_.getUserID() +":";
		logger.debug(LOCATION+"BEGIN");
		UtilityGetAzProductsResult azProductResult = new UtilityGetAzProductsResult();
		APIError apiError = azProductResult.getError();
		try {
			ApiClientResult result = this.preCall("JAVA", apiHeader_ ,
					bodyParams, this.seabEApiGetAzProductInfoBody);
			// A null payload counts as a failed call even when the status is SUCCESS.
			if(("SUCCESS").equals(result.getStatus()) && result.getResult() != null) {
				Document doc = XMLUtils.stringToDocument(result.getResult());
				String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
				// The unzipped body is wrapped in a single body root so it parses as one document
				// and the /body/... paths below resolve.
				resultBody = "<body>"+StringEncoder.unZip(resultBody)+"</body>";
				logger.debug("Result body: "+ resultBody);
				Document bodyDoc = XMLUtils.stringToDocument(resultBody);
				String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
				// The error code is read from the outer envelope, not the unzipped body. Success
				// needs both status OK inside and an empty code outside.
				String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
				if(("OK").equals(status) && StringUtils.isEmpty(errorCode)) {
					// A business error is reported under the first azProduct element. When it is
					// present, no product list is set on the result.
					String errorId = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/azProduct/errorId/text()");
					String errorDetail = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/azProduct/errorDetail/text()");
					if(!StringUtils.isBlank(errorId)) {
						apiError.setCode(errorApiCode);
						// Example: errorId "E1" and detail "Not found" give "E1#Not found", and
						// the api name is appended at the end.
						apiError.setDesc(errorId + "#" + errorDetail);
					} else {
						List<AzProduct> lstAzProduct = new ArrayList<AzProduct>();
						// Matches azProduct elements at any depth under the body root.
						NodeList entries = bodyDoc.getElementsByTagName("azProduct");
						if (entries != null) {
							int num = entries.getLength();
							if (num > 0) {
								for (int i = 0; i < num; i++) {
									Node node = entries.item(i);
									if (node.getNodeType() == Node.ELEMENT_NODE) {
										Element elem = (Element) entries.item(i);
										AzProduct azProduct = new AzProduct();
										// Each field is read on its own. A missing tag makes
										// item(0) null, and the exception is swallowed, so that
										// field stays unset while the product is still added.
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
								// An empty result is treated as an error, but the empty list is
								// still set on the result below.
								apiError.setCode(errorApiCode);
								apiError.setDesc("#Not exist any AzProduct");
							}
						} else {
							logger.debug(LOCATION+ errorApiCode + "::" + result.getStatus() + "#"+result.getException());
							apiError.setCode(errorApiCode);
							apiError.setDesc("#Not exist any AzProduct");
						}
						// The list is set even when the empty-result error was recorded, so
						// callers must check the error first.
						azProductResult.setLstAzProduct(lstAzProduct);
					}
				} else {
					// Reached when either status is not OK or the envelope carries a code. The
					// envelope's code and desc are joined with '#'.
					String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
					apiError.setCode(errorApiCode);
					apiError.setDesc(errorCode + "#" + errorDesc);
				}
			} else {
				logger.debug(LOCATION+ errorApiCode + "#" + result.getStatus()  + "#"+result.getException());
				apiError.setCode(errorApiCode);
				// Transport-level failure: the description is the call status and exception joined
				// with '#'.
				apiError.setDesc(result.getStatus()  + "#" + result.getException());
			}
		} catch (Exception e) {
			logger.error("--->Fail to seabApiGetAzproductInfo: {}, {}<---",new String[]{LOCATION+"#"+e.toString()});
			apiError.setCode(errorApiCode);
			// Any parse, unzip or call exception ends up here, and whatever was parsed so far is
			// not set.
			apiError.setDesc(e.toString());
		}
		azProductResult.setError(apiError);
		// The api name is appended only when an error description was set, so a successful result
		// keeps its description unchanged.
		if(apiError.getDesc() != null)
			apiError.setDesc(apiError.getDesc() + "#" + getApiName());

		logger.debug(LOCATION+"END");
		return azProductResult;
	}
	
	/**
	 * Same flow as the product enquiry, but it maps interest rows. The rows are still found under
	 * azProduct elements.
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
				// Wrapped in a body root so the unzipped fragment parses as one document.
				resultBody = "<body>"+StringEncoder.unZip(resultBody)+"</body>";
				logger.debug("Result body: "+ resultBody);
				Document bodyDoc = XMLUtils.stringToDocument(resultBody);
				String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
				// Taken from the outer envelope. It must be empty for the response to count as
				// success.
				String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
				if(("OK").equals(status) && StringUtils.isEmpty(errorCode)) {
					// The business error is also read under azProduct. When it is set, no interest
					// list is attached.
					String errorId = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/azProduct/errorId/text()");
					String errorDetail = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/azProduct/errorDetail/text()");
					if(!StringUtils.isBlank(errorId)) {
						apiError.setCode(errorApiCode);
						apiError.setDesc(errorId + "#" + errorDetail);
					} else {
						List<AzProductInterest> lstAzInterest = new ArrayList<AzProductInterest>();
						NodeList entries = bodyDoc.getElementsByTagName("azProduct");
						if (entries != null) {
							int num = entries.getLength();
							if (num > 0) {
								for (int i = 0; i < num; i++) {
									Node node = entries.item(i);
									if (node.getNodeType() == Node.ELEMENT_NODE) {
										Element elem = (Element) entries.item(i);
										AzProductInterest azInterest = new AzProductInterest();
										// A missing tag leaves only that field unset. The row is
										// still added.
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
								apiError.setCode(errorApiCode);
								apiError.setDesc("#Not exist any AzProduct");
							}
						} else {
							logger.debug(LOCATION+ errorApiCode + "::" + result.getStatus() + "#"+result.getException());
							apiError.setCode(errorApiCode);
							apiError.setDesc("#Not exist any AzProduct");
						}
						// Set even after the empty-result error, so the error must be checked
						// before the list.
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
		// The api name is appended only to an existing error description.
		if(apiError.getDesc() != null)
			apiError.setDesc(apiError.getDesc() + "#" + getApiName());
		logger.debug(LOCATION+"END");
		return azInterestResult;
	}
	
	/**
	 * Same flow for currency rates, keyed on currencyRate elements instead of azProduct.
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
				// Wrapped in a body root so the unzipped fragment parses as one document.
				resultBody = "<body>"+StringEncoder.unZip(resultBody)+"</body>";
				logger.debug("Result body: "+ resultBody);
				Document bodyDoc = XMLUtils.stringToDocument(resultBody);
				String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
				String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
				if(("OK").equals(status) && StringUtils.isEmpty(errorCode)) {
					// The business error for this enquiry sits under currencyRate. When it is set,
					// no rate list is attached.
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
										// Rates and dates are kept as the raw text of each tag. A
										// missing tag leaves only that field unset.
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
								apiError.setCode(errorApiCode);
								apiError.setDesc("#Not exist any AzProduct");
							}
						} else {
							logger.debug(LOCATION+ errorApiCode + "::" + result.getStatus() + "#"+result.getException());
							apiError.setCode(errorApiCode);
							apiError.setDesc("#Not exist any AzProduct");
						}
						// Attached even when the empty-result error was set.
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
		// The api name is appended only when an error description exists.
		if(apiError.getDesc() != null)
			apiError.setDesc(apiError.getDesc() + "#" + getApiName());
		logger.debug(LOCATION+"END");
		return currencyRateResult;
	}
}
