/*
 * Sends card enquiry requests through the inherited preCall and turns each XML reply into a
 * CardEnquiryResult whose errorCodeNapas holds one outcome code, with "00" set only when every
 * check passes. All four public methods take the same path: a transport check, unpacking of the
 * compressed reply body, a status and envelope-error check, copying of the enquiry fields, then
 * card/product status, expiry month, product code and card name checks, in that order. Each method
 * returns at the first failed step, with an APIError that describes it, so a card failing several
 * checks reports only the first code. The methods differ in which body template they send, how
 * finely they map a bad card status, whether transport timeouts get their own code, and whether
 * the allowed products are fixed or passed in.
 */
package vn.com.melnotro.api.eis.apiClient;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;
import org.w3c.dom.Document;

import lombok.Data;
import lombok.EqualsAndHashCode;
import melnotro.ms.client.common.APIClient;
import melnotro.ms.client.common.APIError;
import melnotro.ms.client.common.ApiClientResult;
import melnotro.ms.client.common.Header;
import melnotro.ms.client.common.SeabLogger;
import melnotro.ms.client.common.StringEncoder;
import melnotro.ms.client.common.XMLUtils;

import vn.com.melnotro.api.eis.cardenquiry.beans.CardEnquiryResult;

@Component
@Data
@EqualsAndHashCode(callSuper = false)
public class CardEnquiryClient extends APIClient {
	
	/**
	 * Used for all BEGIN/END, failure and reply-body logging; entries are prefixed with the
	 * LOCATION string that each method builds.
	 */
	private SeabLogger logger = SeabLogger.getLogger(CardEnquiryClient.class);
	
	/**
	 * Request body template passed to preCall together with bodyParams; both getTokenCard and
	 * getTokenCardInfo send this same template.
	 */
	private String getTokenCardBody;
	/**
	 * Request body template used only by getCardInfo.
	 */
	private String getCardInfoBody;
	/**
	 * Request body template used only by genTokenCard.
	 */
	private String genTokenCardBody;
	
	/**
	 * Used with Matcher.matches, so the whole card name must consist of ASCII letters, digits and
	 * spaces; the * also lets an empty name pass.
	 */
	private static String CARD_NAME_PATTERN = "^[a-zA-Z0-9 ]*";
	/**
	 * Month and two-digit year, so expiry is compared at month granularity; SimpleDateFormat
	 * resolves "yy" into the century window around the time the formatter is created.
	 */
	private static String DATE_PATTERN_FORMAT = "MM/yy";
	
	/**
	 * Enquires a card with the getTokenCardBody template and validates it, mapping each failure to
	 * a distinct code; card status gets the finest mapping of the four methods. Work inside the
	 * try is caught and turned into a result, but apiHeader is read before the try, so it must be
	 * non-null.
	 */
	public CardEnquiryResult getTokenCard(final Header apiHeader,
											   final String[] bodyParams, final String errorApiCode) {
		// Prefix of API name and user ID that tags this call's log lines.
		String LOCATION = this.getApiName() + "#" + apiHeader.getUserID() + ":";
		logger.debug(LOCATION + "BEGIN");

		// The result's own APIError is filled in place; every exit sets it back on the result, so
		// callers always read the error through the returned object.
		CardEnquiryResult enqGetTokenCard = new CardEnquiryResult();
		APIError apiError = enqGetTokenCard.getError(); 
		
		try {
			// The returned ApiClientResult carries a status string, the raw XML reply and any
			// exception raised while sending.
			ApiClientResult result = this.preCall("NET", apiHeader, bodyParams, this.getTokenCardBody);
			
			//ket qua B24 Net + Error tu Driver Net
			if (!"SUCCESS".equals(result.getStatus()) || result.getResult()==null) {
				// Entered when the status is not exactly "SUCCESS" or no reply text came back. A
				// null status also enters this branch, but then throws at the equals call below,
				// and the outer catch turns that into "06".
				logger.error(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());
				System.out.println("KQ:"+errorApiCode + "::" + result.getStatus() + "#" + result.getException());
							
				apiError.setCode(errorApiCode);
				apiError.setDesc(result.getStatus() + "#" + result.getException() + "#" + this.getApiName());
				// Only OVER_TIME and SEND_REQUEST_ERROR map to "68"; every other transport status
				// maps to "06".
				if(result.getStatus().equals(ApiClientResult.OVER_TIME) || result.getStatus().equals(ApiClientResult.SEND_REQUEST_ERROR)) {
					enqGetTokenCard.setErrorCodeNapas("68");
					enqGetTokenCard.setError(apiError);
					return enqGetTokenCard;
				}
				enqGetTokenCard.setErrorCodeNapas("06");
				enqGetTokenCard.setError(apiError);
				
				return enqGetTokenCard;
			}
			
			//ket qua B24 Net: Check Status Sunny
			Document doc = XMLUtils.stringToDocument(result.getResult());
			// The envelope's body text is compressed, so it is unpacked first. Wrapping the
			// payload in <body> gives it a single root element, so sibling elements such as status
			// and enquiry parse as one document. That wrapper is why the XPaths below start at
			// /body.
			String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
			resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
			logger.debug("Result Body:" + resultBody, "tokenCard");
			
			Document bodyDoc = XMLUtils.stringToDocument(resultBody);
			
			// Status comes from the unpacked inner document, while the error code and description
			// below come from the outer seabRes envelope.
			String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
			
			String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
			
			// Passing needs both conditions: a status of exactly "OK" and an empty or absent
			// envelope error code. Failing either gives "14", with the envelope code and
			// description in the error text.
			if (!"OK".equals(status) || !StringUtils.isEmpty(errorCode)) {
				String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
				
				apiError.setCode(errorApiCode);
				apiError.setDesc(errorCode + "#" + errorDesc + "#" + this.getApiName());
				enqGetTokenCard.setErrorCodeNapas("14");
				enqGetTokenCard.setError(apiError);
				
				return enqGetTokenCard;
			}
			
			// Enquiry fields are copied before any validation, so a rejected result still carries
			// the card data that was returned.
			enqGetTokenCard.setStatus(status);
			enqGetTokenCard.setTokenCard(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/tokenCard/text()"));
			enqGetTokenCard.setCustomerID(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/customerID/text()"));
			enqGetTokenCard.setAccountNo(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/accountNo/text()"));
			enqGetTokenCard.setProduct(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/product/text()"));
			enqGetTokenCard.setCardName(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/cardName/text()"));
			enqGetTokenCard.setIssueMonth(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/issueMonth/text()"));
			enqGetTokenCard.setIssueYear(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/issueYear/text()"));
			enqGetTokenCard.setExpireMonth(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/expireMonth/text()"));
			enqGetTokenCard.setExpireYear(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/expireYear/text()"));
			enqGetTokenCard.setCardStatus(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/cardStatus/text()"));
			enqGetTokenCard.setCardStatusName(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/cardStatusName/text()"));
			enqGetTokenCard.setProductStatus(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/productStatus/text()"));
			enqGetTokenCard.setProductStatusName(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/productStatusName/text()"));
			enqGetTokenCard.setAltAcctId(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/altAcctId/text()"));
			
			
			// Only productStatus "R" with cardStatus "14" goes on. Otherwise the branches below
			// pick the code in order: R/98 gives "05", 74 with any product status gives "41", 109
			// gives "01", and anything else gives "14". For example, X/98 is not caught by the
			// first branch and ends with "14".
			if (!"R".equals(enqGetTokenCard.getProductStatus()) || !"14".equals(enqGetTokenCard.getCardStatus())) {
				if("R".equals(enqGetTokenCard.getProductStatus()) && "98".equals(enqGetTokenCard.getCardStatus())){
					apiError.setCode(errorApiCode);
					apiError.setDesc("ProductStatus:"+enqGetTokenCard.getProductStatus()+"#CardStatus:"+enqGetTokenCard.getCardStatus() + "#" + this.getApiName());
					
					enqGetTokenCard.setErrorCodeNapas("05");
					enqGetTokenCard.setError(apiError);
					
					return enqGetTokenCard;
				}
				else if("74".equals(enqGetTokenCard.getCardStatus())) {
					apiError.setCode(errorApiCode);
					apiError.setDesc("ProductStatus:"+enqGetTokenCard.getProductStatus()+"#CardStatus:"+enqGetTokenCard.getCardStatus() + "#" + this.getApiName());
					
					enqGetTokenCard.setErrorCodeNapas("41");
					enqGetTokenCard.setError(apiError);
					
					return enqGetTokenCard;
				}
				else if("109".equals(enqGetTokenCard.getCardStatus())) {
					apiError.setCode(errorApiCode);
					apiError.setDesc("ProductStatus:"+enqGetTokenCard.getProductStatus()+"#CardStatus:"+enqGetTokenCard.getCardStatus() + "#" + this.getApiName());
					
					enqGetTokenCard.setErrorCodeNapas("01");
					enqGetTokenCard.setError(apiError);
					
					return enqGetTokenCard;
				}
				else {
					apiError.setCode(errorApiCode);
					apiError.setDesc("ProductStatus:"+enqGetTokenCard.getProductStatus()+"#CardStatus:"+enqGetTokenCard.getCardStatus() + "#" + this.getApiName());
					
					enqGetTokenCard.setErrorCodeNapas("14");
					enqGetTokenCard.setError(apiError);
					
					return enqGetTokenCard;
				}

			}
			
			// Expiry check. The parse and the comparison share this inner try, so only a date
			// problem maps to "80" and not to the outer "06".
			try {
				// For example, expireMonth "03" and expireYear "25" give "03/25". A missing month
				// or year gives text such as "null/25", which fails to parse and lands in the
				// catch below.
				String expireCard = enqGetTokenCard.getExpireMonth() + "/" + enqGetTokenCard.getExpireYear();
				
				//Check date Card_no
				SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_PATTERN_FORMAT);
				// Formatting now as MM/yy and parsing it back truncates it to the first day of the
				// current month, so the day and time of day cannot affect the comparison.
				Calendar cal = Calendar.getInstance();
				String dateNow = dateFormat.format(cal.getTime());
				
				// SimpleDateFormat is lenient by default, so an out-of-range month like "13/25"
				// rolls into the next year rather than throwing.
				Date expireTime = dateFormat.parse(expireCard);
			    Date currentDate = dateFormat.parse(dateNow);
			    
			    // Expired only when the current month is strictly after the expiry month. With
			    // expiry "03/25", a current month of "03/25" passes and "04/25" fails with "54",
			    // so a card stays valid through its expiry month.
			    if (currentDate.compareTo(expireTime) > 0) {
			    	apiError.setCode(errorApiCode);
					apiError.setDesc("CARD_NO EXPIRED TIME. EXPIRED TIME:"+expireCard + "#" + this.getApiName());
					
					enqGetTokenCard.setError(apiError);
					enqGetTokenCard.setErrorCodeNapas("54");
					
					return enqGetTokenCard;
				} 
			    
			}catch(Exception e) {
				// Any parse or formatting exception is reported as "80", and the error text holds
				// the raw month/year pair and the exception message.
				apiError.setCode(errorApiCode);
				apiError.setDesc("Invalid date::"+enqGetTokenCard.getExpireMonth() + "/" + enqGetTokenCard.getExpireYear() 
										+ ".Unparseable: " + e.getMessage() + "#" + this.getApiName());
				
				enqGetTokenCard.setError(apiError);
				enqGetTokenCard.setErrorCodeNapas("80");
				
				return enqGetTokenCard;
			}
			
			//Kiem tra pham vi product
			String product = enqGetTokenCard.getProduct();
			// Only the four listed product codes are honoured; any other value, including a null
			// product, gives "05".
			if(!("SEM".equals(product) || "SES".equals(product) || "SSEBM".equals(product) || "SSEBS".equals(product))) {
				apiError.setCode(errorApiCode);
				apiError.setDesc("CARD_NO DO NOT HONOR. PRODUCT:"+ product + "#" + this.getApiName());
				
				enqGetTokenCard.setErrorCodeNapas("05");
				enqGetTokenCard.setError(apiError);
				
				return enqGetTokenCard;
			}
			
			try {
				// Kiem tra ky tu dac biet trong cardName
				Pattern p = Pattern.compile(CARD_NAME_PATTERN);
				
				// The name must match the pattern in full. "CARD HOLDER 1" passes, while "A-B"
				// fails with "14". A null card name makes the matcher throw, and that is also
				// reported as "14" by the catch below.
				Matcher m = p.matcher(enqGetTokenCard.getCardName());
				
				if (!m.matches()) {
					apiError.setCode(errorApiCode);
					apiError.setDesc("CARD_NAME IS NOT ALLOW SPECIAL CHARACTER#"+enqGetTokenCard.getCardName() + "#" + this.getApiName());
					
					enqGetTokenCard.setErrorCodeNapas("14");
					enqGetTokenCard.setError(apiError);
					
					return enqGetTokenCard;
				}
			} catch (Exception e) {
				// Any exception during name matching gives the same "14" as a mismatch, with the
				// exception message added to the description.
				apiError.setCode(errorApiCode);
				apiError.setDesc("CARD NAME IS NOT ALLOW SPECIAL CHARACTER#"+enqGetTokenCard.getCardName()+
								 ". Detail:" + e.getMessage() + "#" + this.getApiName());
				
				enqGetTokenCard.setErrorCodeNapas("14");
				enqGetTokenCard.setError(apiError);
				
				return enqGetTokenCard;
			}
			
			// Reached only after the transport, status, card-status, expiry, product and name
			// checks have all passed.
			enqGetTokenCard.setErrorCodeNapas("00");
			
		} catch (Exception e) {
			// Catches anything unexpected inside the try, such as malformed XML, an unpacking
			// failure or a null status, and reports it as "06".
			logger.error("--->Fail to getTokenCard: {}<---", LOCATION + "#" + e.toString());
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString() + "#" + this.getApiName());
			
			enqGetTokenCard.setErrorCodeNapas("06");
			enqGetTokenCard.setError(apiError);
			
			return enqGetTokenCard;
		}
		
		// On success the APIError is set back untouched by any branch, so its code and description
		// keep whatever CardEnquiryResult initialised them to.
		enqGetTokenCard.setError(apiError);
		logger.debug(LOCATION + "END");
		return enqGetTokenCard;
	}
	
	/**
	 * Same flow and codes as getTokenCard, except that the allowed products are the keys of
	 * mapCardProducts and not a fixed list. A null map throws at the product check, and the outer
	 * catch reports that as "06".
	 */
	public CardEnquiryResult getTokenCardInfo(final Header apiHeader,
											   final String[] bodyParams, Map<String, String> mapCardProducts, final String errorApiCode) {
		String LOCATION = this.getApiName() + "#" + apiHeader.getUserID() + ":";
		logger.debug(LOCATION + "BEGIN");

		CardEnquiryResult enqGetTokenCard = new CardEnquiryResult();
		APIError apiError = enqGetTokenCard.getError(); 
		
		try {
			// Sends the same getTokenCardBody template as getTokenCard; only the product check
			// later differs.
			ApiClientResult result = this.preCall("NET", apiHeader, bodyParams, this.getTokenCardBody);
			
			//ket qua B24 Net + Error tu Driver Net
			if (!"SUCCESS".equals(result.getStatus()) || result.getResult()==null) {
				logger.error(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());
				System.out.println("KQ:"+errorApiCode + "::" + result.getStatus() + "#" + result.getException());
							
				apiError.setCode(errorApiCode);
				apiError.setDesc(result.getStatus() + "#" + result.getException() + "#" + this.getApiName());
				// Same split as getTokenCard: OVER_TIME and SEND_REQUEST_ERROR give "68", and
				// other transport failures give "06".
				if(result.getStatus().equals(ApiClientResult.OVER_TIME) || result.getStatus().equals(ApiClientResult.SEND_REQUEST_ERROR)) {
					enqGetTokenCard.setErrorCodeNapas("68");
					enqGetTokenCard.setError(apiError);
					return enqGetTokenCard;
				}
				enqGetTokenCard.setErrorCodeNapas("06");
				enqGetTokenCard.setError(apiError);
				
				return enqGetTokenCard;
			}
			
			//ket qua B24 Net: Check Status Sunny
			Document doc = XMLUtils.stringToDocument(result.getResult());
			String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
			// Unpacks the envelope body and gives it a single <body> root, as in getTokenCard, so
			// the /body XPaths resolve.
			resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
			logger.debug("Result Body:" + resultBody, "tokenCard");
			
			Document bodyDoc = XMLUtils.stringToDocument(resultBody);
			
			String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
			
			String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
			
			// Requires a status of "OK" and an empty envelope error code; otherwise the result is
			// "14".
			if (!"OK".equals(status) || !StringUtils.isEmpty(errorCode)) {
				String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
				
				apiError.setCode(errorApiCode);
				apiError.setDesc(errorCode + "#" + errorDesc + "#" + this.getApiName());
				enqGetTokenCard.setErrorCodeNapas("14");
				enqGetTokenCard.setError(apiError);
				
				return enqGetTokenCard;
			}
			
			// Fields are copied before validation so they reach the caller even when the card is
			// rejected.
			enqGetTokenCard.setStatus(status);
			enqGetTokenCard.setTokenCard(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/tokenCard/text()"));
			enqGetTokenCard.setCustomerID(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/customerID/text()"));
			enqGetTokenCard.setAccountNo(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/accountNo/text()"));
			enqGetTokenCard.setProduct(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/product/text()"));
			enqGetTokenCard.setCardName(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/cardName/text()"));
			enqGetTokenCard.setIssueMonth(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/issueMonth/text()"));
			enqGetTokenCard.setIssueYear(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/issueYear/text()"));
			enqGetTokenCard.setExpireMonth(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/expireMonth/text()"));
			enqGetTokenCard.setExpireYear(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/expireYear/text()"));
			enqGetTokenCard.setCardStatus(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/cardStatus/text()"));
			enqGetTokenCard.setCardStatusName(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/cardStatusName/text()"));
			enqGetTokenCard.setProductStatus(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/productStatus/text()"));
			enqGetTokenCard.setProductStatusName(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/productStatusName/text()"));
			enqGetTokenCard.setAltAcctId(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/altAcctId/text()"));
			
			
			// Same fine-grained mapping as getTokenCard: R/98 gives "05", 74 gives "41", 109 gives
			// "01", and any other non-R/14 pair gives "14".
			if (!"R".equals(enqGetTokenCard.getProductStatus()) || !"14".equals(enqGetTokenCard.getCardStatus())) {
				if("R".equals(enqGetTokenCard.getProductStatus()) && "98".equals(enqGetTokenCard.getCardStatus())){
					apiError.setCode(errorApiCode);
					apiError.setDesc("ProductStatus:"+enqGetTokenCard.getProductStatus()+"#CardStatus:"+enqGetTokenCard.getCardStatus() + "#" + this.getApiName());
					
					enqGetTokenCard.setErrorCodeNapas("05");
					enqGetTokenCard.setError(apiError);
					
					return enqGetTokenCard;
				}
				else if("74".equals(enqGetTokenCard.getCardStatus())) {
					apiError.setCode(errorApiCode);
					apiError.setDesc("ProductStatus:"+enqGetTokenCard.getProductStatus()+"#CardStatus:"+enqGetTokenCard.getCardStatus() + "#" + this.getApiName());
					
					enqGetTokenCard.setErrorCodeNapas("41");
					enqGetTokenCard.setError(apiError);
					
					return enqGetTokenCard;
				}
				else if("109".equals(enqGetTokenCard.getCardStatus())) {
					apiError.setCode(errorApiCode);
					apiError.setDesc("ProductStatus:"+enqGetTokenCard.getProductStatus()+"#CardStatus:"+enqGetTokenCard.getCardStatus() + "#" + this.getApiName());
					
					enqGetTokenCard.setErrorCodeNapas("01");
					enqGetTokenCard.setError(apiError);
					
					return enqGetTokenCard;
				}
				else {
					apiError.setCode(errorApiCode);
					apiError.setDesc("ProductStatus:"+enqGetTokenCard.getProductStatus()+"#CardStatus:"+enqGetTokenCard.getCardStatus() + "#" + this.getApiName());
					
					enqGetTokenCard.setErrorCodeNapas("14");
					enqGetTokenCard.setError(apiError);
					
					return enqGetTokenCard;
				}

			}
			
			try {
				// Same month-granularity expiry check: "54" when the current month is after the
				// expiry month, "80" when the month/year text cannot be parsed.
				String expireCard = enqGetTokenCard.getExpireMonth() + "/" + enqGetTokenCard.getExpireYear();
				
				//Check date Card_no
				SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_PATTERN_FORMAT);
				Calendar cal = Calendar.getInstance();
				String dateNow = dateFormat.format(cal.getTime());
				
				Date expireTime = dateFormat.parse(expireCard);
			    Date currentDate = dateFormat.parse(dateNow);
			    
			    if (currentDate.compareTo(expireTime) > 0) {
			    	apiError.setCode(errorApiCode);
					apiError.setDesc("CARD_NO EXPIRED TIME. EXPIRED TIME:"+expireCard + "#" + this.getApiName());
					
					enqGetTokenCard.setError(apiError);
					enqGetTokenCard.setErrorCodeNapas("54");
					
					return enqGetTokenCard;
				} 
			    
			}catch(Exception e) {
				apiError.setCode(errorApiCode);
				apiError.setDesc("Invalid date::"+enqGetTokenCard.getExpireMonth() + "/" + enqGetTokenCard.getExpireYear() 
										+ ".Unparseable: " + e.getMessage() + "#" + this.getApiName());
				
				enqGetTokenCard.setError(apiError);
				enqGetTokenCard.setErrorCodeNapas("80");
				
				return enqGetTokenCard;
			}
			
			//Kiem tra pham vi product
			String product = enqGetTokenCard.getProduct();
			// Prints the product code to standard output in addition to the logger output.
			System.out.println("##Card Product:"+product);
			// Only the map's keys are consulted and its values are never read here; a product code
			// that is not a key gives "05".
			if(!mapCardProducts.containsKey(product)) {
				apiError.setCode(errorApiCode);
				apiError.setDesc("CARD_NO DO NOT HONOR. PRODUCT:"+ product + "#" + this.getApiName());
				
				enqGetTokenCard.setErrorCodeNapas("05");
				enqGetTokenCard.setError(apiError);
				
				return enqGetTokenCard;
			}
			
			try {
				// Kiem tra ky tu dac biet trong cardName
				Pattern p = Pattern.compile(CARD_NAME_PATTERN);
				
				// The whole name must match CARD_NAME_PATTERN; a mismatch or a null name gives
				// "14".
				Matcher m = p.matcher(enqGetTokenCard.getCardName());
				
				if (!m.matches()) {
					apiError.setCode(errorApiCode);
					apiError.setDesc("CARD_NAME IS NOT ALLOW SPECIAL CHARACTER#"+enqGetTokenCard.getCardName() + "#" + this.getApiName());
					
					enqGetTokenCard.setErrorCodeNapas("14");
					enqGetTokenCard.setError(apiError);
					
					return enqGetTokenCard;
				}
			} catch (Exception e) {
				apiError.setCode(errorApiCode);
				apiError.setDesc("CARD NAME IS NOT ALLOW SPECIAL CHARACTER#"+enqGetTokenCard.getCardName()+
								 ". Detail:" + e.getMessage() + "#" + this.getApiName());
				
				enqGetTokenCard.setErrorCodeNapas("14");
				enqGetTokenCard.setError(apiError);
				
				return enqGetTokenCard;
			}
			
			// Success code, set only after every earlier check has passed.
			enqGetTokenCard.setErrorCodeNapas("00");
			
		} catch (Exception e) {
			// Unexpected exceptions inside the try, including a null mapCardProducts, become "06".
			logger.error("--->Fail to getTokenCardInfo: {}<---", LOCATION + "#" + e.toString());
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString() + "#" + this.getApiName());
			
			enqGetTokenCard.setErrorCodeNapas("06");
			enqGetTokenCard.setError(apiError);
			
			return enqGetTokenCard;
		}
		
		// Success path: the APIError is set back as CardEnquiryResult initialised it.
		enqGetTokenCard.setError(apiError);
		logger.debug(LOCATION + "END");
		return enqGetTokenCard;
	}
	
	/**
	 * Enquires a card with the getCardInfoBody template. Unlike the token methods, it reports
	 * every transport failure as "06" with no timeout code, reports any card/product status other
	 * than R/14 as "06", and also copies cardType.
	 */
	public CardEnquiryResult getCardInfo(final Header apiHeader,
											   final String[] bodyParams, final String errorApiCode) {
		String LOCATION = this.getApiName() + "#" + apiHeader.getUserID() + ":";
		logger.debug(LOCATION + "BEGIN");

		CardEnquiryResult enqGetCardInfo = new CardEnquiryResult();
		APIError apiError = enqGetCardInfo.getError();
		
		try {
			// Uses the getCardInfoBody template, so the request differs from the token enquiries
			// only through the template and bodyParams.
			ApiClientResult result = this.preCall("NET", apiHeader, bodyParams, this.getCardInfoBody);
			
			//ket qua B24 Net + Error tu Driver Net
			if (!"SUCCESS".equals(result.getStatus()) || result.getResult()==null) {
				// Every transport failure here maps to "06"; OVER_TIME is not told apart.
				logger.error(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());
				
				apiError.setCode(errorApiCode);
				apiError.setDesc(result.getStatus() + "#" + result.getException() + "#" + this.getApiName());
				enqGetCardInfo.setErrorCodeNapas("06");
				enqGetCardInfo.setError(apiError);
				
				return enqGetCardInfo;
			}
			
			//ket qua B24 Net: Check Status Sunny
			Document doc = XMLUtils.stringToDocument(result.getResult());
			String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
			// Unpacks the compressed envelope body and wraps it in one <body> root before parsing.
			resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
			logger.debug("Result Body:" + resultBody, "tokenCard");
			
			Document bodyDoc = XMLUtils.stringToDocument(resultBody);
			
			String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
			
			String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
			
			// A status other than "OK", or any envelope error code, gives "14".
			if (!"OK".equals(status) || !StringUtils.isEmpty(errorCode)) {
				String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
				
				apiError.setCode(errorApiCode);
				apiError.setDesc(errorCode + "#" + errorDesc + "#" + this.getApiName());
				enqGetCardInfo.setErrorCodeNapas("14");
				enqGetCardInfo.setError(apiError);
				
				return enqGetCardInfo;
			}
			
			enqGetCardInfo.setStatus(status);
			enqGetCardInfo.setTokenCard(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/tokenCard/text()"));
			enqGetCardInfo.setCustomerID(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/customerID/text()"));
			enqGetCardInfo.setAccountNo(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/accountNo/text()"));
			enqGetCardInfo.setProduct(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/product/text()"));
			enqGetCardInfo.setCardName(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/cardName/text()"));
			enqGetCardInfo.setIssueMonth(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/issueMonth/text()"));
			enqGetCardInfo.setIssueYear(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/issueYear/text()"));
			enqGetCardInfo.setExpireMonth(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/expireMonth/text()"));
			enqGetCardInfo.setExpireYear(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/expireYear/text()"));
			// cardType is copied only by this method; the other three leave it unset.
			enqGetCardInfo.setCardType(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/cardType/text()"));
			enqGetCardInfo.setCardStatus(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/cardStatus/text()"));
			enqGetCardInfo.setCardStatusName(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/cardStatusName/text()"));
			enqGetCardInfo.setProductStatus(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/productStatus/text()"));
			enqGetCardInfo.setProductStatusName(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/productStatusName/text()"));
			enqGetCardInfo.setAltAcctId(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/altAcctId/text()"));
			
			
			// A coarse check: any pair other than productStatus "R" with cardStatus "14" gives
			// "06", without the 98/74/109 distinctions made by the token methods.
			if (!"R".equals(enqGetCardInfo.getProductStatus()) || !"14".equals(enqGetCardInfo.getCardStatus())) {
				apiError.setCode(errorApiCode);
				apiError.setDesc("ProductStatus:"+enqGetCardInfo.getProductStatus()+"#CardStatus:"+enqGetCardInfo.getCardStatus() + "#" + this.getApiName());
				enqGetCardInfo.setErrorCodeNapas("06");
				enqGetCardInfo.setError(apiError);
				
				return enqGetCardInfo;
			}
			
			try {
				// Builds the MM/yy expiry text; missing parts make the parse below fail with "80".
				String expireCard = enqGetCardInfo.getExpireMonth() + "/" + enqGetCardInfo.getExpireYear();
				
				//Check date Card_no
				SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_PATTERN_FORMAT);
				Calendar cal = Calendar.getInstance();
				String dateNow = dateFormat.format(cal.getTime());
				
				Date expireTime = dateFormat.parse(expireCard);
			    Date currentDate = dateFormat.parse(dateNow);
			    
			    // Rejects with "54" only when the current month is strictly after the expiry
			    // month.
			    if (currentDate.compareTo(expireTime) > 0) {
			    	apiError.setCode(errorApiCode);
			    	apiError.setDesc("CARD_NO EXPIRED TIME. EXPIRED TIME:"+expireCard + "#" + this.getApiName());
					
					enqGetCardInfo.setError(apiError);
					enqGetCardInfo.setErrorCodeNapas("54");
					
					return enqGetCardInfo;
				} 
			    
			}catch(Exception e) {
				apiError.setCode(errorApiCode);
				apiError.setDesc("Invalid date::"+enqGetCardInfo.getExpireMonth() + "/" + enqGetCardInfo.getExpireYear() 
										+ ".Unparseable: " + e.getMessage() + "#" + this.getApiName());
				
				enqGetCardInfo.setError(apiError);
				enqGetCardInfo.setErrorCodeNapas("80");
				
				return enqGetCardInfo;
			}
			
			//Kiem tra pham vi product
			String product = enqGetCardInfo.getProduct();
			// Same fixed list of four product codes as getTokenCard; anything else gives "05".
			if(!("SEM".equals(product) || "SES".equals(product) || "SSEBM".equals(product) || "SSEBS".equals(product))) {
				apiError.setCode(errorApiCode);
				apiError.setDesc("CARD_NO DO NOT HONOR. PRODUCT:"+ product + "#" + this.getApiName());
				
				enqGetCardInfo.setErrorCodeNapas("05");
				enqGetCardInfo.setError(apiError);
				
				return enqGetCardInfo;
			}
			
			try {
				Pattern p = Pattern.compile(CARD_NAME_PATTERN);
				
				// A name outside letters, digits and spaces, or a null name, gives "14".
				Matcher m = p.matcher(enqGetCardInfo.getCardName());
				
				if (!m.matches()) {
					apiError.setCode(errorApiCode);
					apiError.setDesc("CARD_NAME IS NOT ALLOW SPECIAL CHARACTER#"+enqGetCardInfo.getCardName() + "#" + this.getApiName());
					
					enqGetCardInfo.setErrorCodeNapas("14");
					enqGetCardInfo.setError(apiError);
					
					return enqGetCardInfo;
				}
			} catch (Exception e) {
				apiError.setCode(errorApiCode);
				apiError.setDesc("CARD NAME IS NOT ALLOW SPECIAL CHARACTER#"+enqGetCardInfo.getCardName()+
								 ". Detail:" + e.getMessage() + "#" + this.getApiName());
				
				enqGetCardInfo.setErrorCodeNapas("14");
				enqGetCardInfo.setError(apiError);
				
				return enqGetCardInfo;
			}
			
			// All checks passed.
			enqGetCardInfo.setErrorCodeNapas("00");
			
		} catch (Exception e) {
			// Any unexpected exception inside the try becomes "06".
			logger.error("--->Fail to getCardInfo: {}<---", LOCATION + "#" + e.toString());
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString() + "#" + this.getApiName());
			
			enqGetCardInfo.setErrorCodeNapas("06");
			enqGetCardInfo.setError(apiError);
			
			return enqGetCardInfo;
		}
		
		// Success path; the APIError is set back as initialised.
		enqGetCardInfo.setError(apiError);
		logger.debug(LOCATION + "END");
		return enqGetCardInfo;
	}
	
	/**
	 * Follows the same path and codes as getCardInfo but sends the genTokenCardBody template and
	 * does not read cardType. Transport failures and any card/product status other than R/14 both
	 * give "06".
	 */
	public CardEnquiryResult genTokenCard(final Header apiHeader,
											   final String[] bodyParams, final String errorApiCode) {
		String LOCATION = this.getApiName() + "#" + apiHeader.getUserID() + ":";
		logger.debug(LOCATION + "BEGIN");

		CardEnquiryResult enqGenTokenCard = new CardEnquiryResult();
		APIError apiError = enqGenTokenCard.getError(); 
		
		try {
			// Uses the genTokenCardBody template, unlike the enquiry methods.
			ApiClientResult result = this.preCall("NET", apiHeader, bodyParams, this.genTokenCardBody);
			
			//ket qua B24 Net + Error tu Driver Net
			if (!"SUCCESS".equals(result.getStatus()) || result.getResult()==null) {
				// No timeout split: every transport failure gives "06".
				logger.error(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());
				
				apiError.setCode(errorApiCode);
				apiError.setDesc(result.getStatus() + "#" + result.getException() + "#" + this.getApiName());
				enqGenTokenCard.setErrorCodeNapas("06");
				enqGenTokenCard.setError(apiError);
				
				return enqGenTokenCard;
			}
			
			//ket qua B24 Net: Check Status Sunny
			Document doc = XMLUtils.stringToDocument(result.getResult());
			String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
			// Unpacks the compressed envelope body and gives it a single <body> root so the XPaths
			// below resolve.
			resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
			logger.debug("Result Body:" + resultBody, "tokenCard");
			
			Document bodyDoc = XMLUtils.stringToDocument(resultBody);
			
			String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
			
			String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
			
			// Failing the "OK" status or an envelope error code gives "14".
			if (!"OK".equals(status) || !StringUtils.isEmpty(errorCode)) {
				String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
				
				apiError.setCode(errorApiCode);
				apiError.setDesc(errorCode + "#" + errorDesc + "#" + this.getApiName());
				enqGenTokenCard.setErrorCodeNapas("14");
				enqGenTokenCard.setError(apiError);
				// This early return is the only failure branch in the file that also logs END.
				logger.debug(LOCATION + "END");
				
				return enqGenTokenCard;
			}
			
			// Fields, including the returned tokenCard, are copied before validation, so they are
			// present even when later checks reject the card.
			enqGenTokenCard.setStatus(status);
			enqGenTokenCard.setTokenCard(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/tokenCard/text()"));
			enqGenTokenCard.setCustomerID(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/customerID/text()"));
			enqGenTokenCard.setAccountNo(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/accountNo/text()"));
			enqGenTokenCard.setProduct(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/product/text()"));
			enqGenTokenCard.setCardName(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/cardName/text()"));
			enqGenTokenCard.setIssueMonth(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/issueMonth/text()"));
			enqGenTokenCard.setIssueYear(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/issueYear/text()"));
			enqGenTokenCard.setExpireMonth(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/expireMonth/text()"));
			enqGenTokenCard.setExpireYear(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/expireYear/text()"));
			enqGenTokenCard.setCardStatus(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/cardStatus/text()"));
			enqGenTokenCard.setCardStatusName(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/cardStatusName/text()"));
			enqGenTokenCard.setProductStatus(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/productStatus/text()"));
			enqGenTokenCard.setProductStatusName(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/productStatusName/text()"));
			enqGenTokenCard.setAltAcctId(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/altAcctId/text()"));
			
			
			// Any pair other than R/14 gives "06", as in getCardInfo.
			if (!"R".equals(enqGenTokenCard.getProductStatus()) || !"14".equals(enqGenTokenCard.getCardStatus())) {
				apiError.setCode(errorApiCode);
				apiError.setDesc("ProductStatus:"+enqGenTokenCard.getProductStatus()+"#CardStatus:"+enqGenTokenCard.getCardStatus() + "#" + this.getApiName());
				enqGenTokenCard.setErrorCodeNapas("06");
				enqGenTokenCard.setError(apiError);
				
				return enqGenTokenCard;
			}
			
			try {
				// MM/yy text from the returned expiry fields; a null part gives an unparseable
				// string and the code "80".
				String expireCard = enqGenTokenCard.getExpireMonth()+"/"+enqGenTokenCard.getExpireYear();
				
				//Check date Card_no
				SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_PATTERN_FORMAT);
				Calendar cal = Calendar.getInstance();
				String dateNow = dateFormat.format(cal.getTime());
				
				Date expireTime = dateFormat.parse(expireCard);
			    Date currentDate = dateFormat.parse(dateNow);
			    
			    // The card stays valid through its expiry month and is rejected with "54" only
			    // once the current month is later.
			    if (currentDate.compareTo(expireTime) > 0) {
			    	apiError.setCode(errorApiCode);
			    	apiError.setDesc("CARD_NO EXPIRED TIME. EXPIRED TIME:"+expireCard + "#" + this.getApiName());
					
					enqGenTokenCard.setError(apiError);
					enqGenTokenCard.setErrorCodeNapas("54");
					
					return enqGenTokenCard;
				} 
			    
			}catch(Exception e) {
				apiError.setCode(errorApiCode);
				apiError.setDesc("Invalid date::"+enqGenTokenCard.getExpireMonth() + "/" + enqGenTokenCard.getExpireYear() 
										+ ".Unparseable: " + e.getMessage() + "#" + this.getApiName());
				
				enqGenTokenCard.setError(apiError);
				enqGenTokenCard.setErrorCodeNapas("80");
				
				return enqGenTokenCard;
			}
			
			//Kiem tra pham vi product
			String product = enqGenTokenCard.getProduct();
			// Only SEM, SES, SSEBM and SSEBS pass; any other product gives "05".
			if(!("SEM".equals(product) || "SES".equals(product) || "SSEBM".equals(product) || "SSEBS".equals(product))) {
				apiError.setCode(errorApiCode);
				apiError.setDesc("CARD_NO DO NOT HONOR. PRODUCT:"+ product + "#" + this.getApiName());
				
				enqGenTokenCard.setErrorCodeNapas("05");
				enqGenTokenCard.setError(apiError);
				
				return enqGenTokenCard;
			}
			
			try {
				Pattern p = Pattern.compile(CARD_NAME_PATTERN);
				
				// The name must be letters, digits and spaces only; a mismatch or an exception
				// gives "14".
				Matcher m = p.matcher(enqGenTokenCard.getCardName());
				
				if (!m.matches()) {
					apiError.setCode(errorApiCode);
					apiError.setDesc("CARD_NAME IS NOT ALLOW SPECIAL CHARACTER#"+enqGenTokenCard.getCardName() + "#" + this.getApiName());
					
					enqGenTokenCard.setErrorCodeNapas("14");
					enqGenTokenCard.setError(apiError);
					
					return enqGenTokenCard;
				}
			} catch (Exception e) {
				apiError.setCode(errorApiCode);
				apiError.setDesc("CARD NAME IS NOT ALLOW SPECIAL CHARACTER#"+enqGenTokenCard.getCardName()+
								 ". Detail:" + e.getMessage() + "#" + this.getApiName());
				
				enqGenTokenCard.setErrorCodeNapas("14");
				enqGenTokenCard.setError(apiError);
				
				return enqGenTokenCard;
			}
			
			// Success code, reached only after every check above has passed.
			enqGenTokenCard.setErrorCodeNapas("00");
			logger.debug("Gen Token Card sucessful");
			
		} catch (Exception e) {
			// Unexpected exceptions inside the try are logged and returned as "06".
			logger.error("--->Fail to genTokenCard: {}<---", LOCATION + "#" + e.toString());
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString() + "#" + this.getApiName());
			
			enqGenTokenCard.setErrorCodeNapas("06");
			enqGenTokenCard.setError(apiError);
			
			return enqGenTokenCard;
		}
		
		// Success path: the APIError is set back on the result before END is logged.
		enqGenTokenCard.setError(apiError);
		logger.debug(LOCATION + "END");
		return enqGenTokenCard;
	}
	
}
