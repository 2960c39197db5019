/*
 * Wraps card operations on a remote service behind typed result objects. Each public method sends
 * one request through the inherited preCallJsonForCardOpcde call, passing the caller's header,
 * body parameters and request id along with a body template held in a field. It then parses the
 * JSON reply into CardOpcdeResponseModel and copies selected fields into its own result type.
 * Every method ends in one of four outcomes (success, transport failure, remote business failure
 * or exception), and each failure is recorded in the result's APIError rather than thrown.
 * Templates are read on every call, so changing one through its setter affects the next request.
 */
package vn.com.melnotro.api.eis.apiClient;

import com.fasterxml.jackson.databind.ObjectMapper;

import lombok.Data;

import org.springframework.stereotype.Component;

import melnotro.ms.client.common.APIClient;
import melnotro.ms.client.common.APIError;
import melnotro.ms.client.common.ApiClientResult;
import melnotro.ms.client.common.Header;
import melnotro.ms.client.common.SeabLogger;

import vn.com.melnotro.api.eis.card.opcde.beans.AllCardTypeResult;
import vn.com.melnotro.api.eis.card.opcde.beans.CardBalanceResult;
import vn.com.melnotro.api.eis.card.opcde.beans.CardOpcdeResponseModel;
import vn.com.melnotro.api.eis.card.opcde.beans.CardOperatorResult;
import vn.com.melnotro.api.eis.card.opcde.beans.CardResult;
import vn.com.melnotro.api.eis.card.opcde.beans.CustomerCardResult;
import vn.com.melnotro.api.eis.card.opcde.beans.LimitsCardResult;
import vn.com.melnotro.api.eis.card.opcde.beans.PartnerAcqPurchaseResult;
import vn.com.melnotro.api.eis.card.opcde.beans.StatusCardResult;

@Data
@Component
public class CardOPCDEClient extends APIClient {
	/**
	 * Only the success path of each method logs both the BEGIN and END debug lines. The failure
	 * branches log at error level and return before END is reached.
	 */
	private SeabLogger logger = SeabLogger.getLogger(CardOPCDEClient.class);
	/**
	 * Holds one request body template per operation, and each template is used by exactly one
	 * method. It is passed to preCallJsonForCardOpcde next to that call's bodyParams, and this
	 * class never alters it.
	 */
	private String getPartnerAcqPurchaseBody;
	private String getCardBalanceBody;
	/**
	 * Read only by getLimitCard.
	 */
	private String getLimitBody;
	/**
	 * Read only by getPurchaseRevResult.
	 */
	private String getAcqPurchaseRevBody;
	private String getCustomerCardBody;
	private String getStatusCardBody;
	private String getReplaceCardBody;
	private String getAllCardTypeBody;
	/**
	 * Read only by getActivateCard.
	 */
	private String getActiveCardBody;
	private String changeLimitCardBody;
	private String changeSetPINCardBody;
	private String changePINCardBody;
	private String getClearPinAttemptBody;
	private String getReset3DSercureBody;
	private String getActiveECOMBody;
	private String getInActiveECOMBody;
	private String getOperatorsBody;
	private String getEditCardV2Body;
	
	/**
	 * Sends the request built from getEditCardV2Body and bodyParams, and on an OK reply copies the
	 * transaction's responseCode and responseMsg into a CardResult. Failures are not thrown: the
	 * method writes errorApiCode into the result's error and returns early. Every other method
	 * repeats this skeleton and differs only in its template, its result type and the reply fields
	 * it copies.
	 */
	public CardResult getEditCardV2(Header apiHeader_, String[] bodyParams, String errorApiCode, String reqId) {
		// Builds the log prefix from the API name, user and request id; for example apiName A,
		// user U1 and reqId R9 give A#U1#R9:. The header is dereferenced before the try block, so
		// apiHeader_ must be non-null.
		String LOCATION = this.getApiName() + "#" + apiHeader_.getUserID() + "#"  + reqId + ":";
		logger.debug(LOCATION + "BEGIN");
		CardResult cardResult = new CardResult ();
		// Takes the error holder from the new result and fills it in place. Whichever branch runs,
		// the caller reads the outcome through cardResult.getError().
		APIError apiError = cardResult.getError();
		try{
			// Passes the literal NET and this operation's template to the inherited call together
			// with the caller's parameters. The returned ApiClientResult carries a status string,
			// the raw reply text and any exception.
			ApiClientResult result =  preCallJsonForCardOpcde("NET", apiHeader_, bodyParams, getEditCardV2Body, reqId);
			// Checks the transport result first: any status other than exactly SUCCESS counts as
			// failure. A SUCCESS status with a null reply is also rejected, so readValue is never
			// handed null.
			if (!"SUCCESS".equals(result.getStatus()) || result.getResult() == null) {
				logger.error(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());

				apiError.setCode(errorApiCode);
				// Builds the description as status#exception#apiName. String concatenation renders
				// a null exception as null, so status FAIL with no exception yields FAIL#null#
				// followed by the API name.
				apiError.setDesc(result.getStatus() + "#" + result.getException() + "#" + this.getApiName());
				cardResult.setError(apiError);
				return cardResult;
			}else{
				// Creates a new mapper on each call. Any parse failure from readValue is handled
				// by the catch block below.
				ObjectMapper m = new ObjectMapper();
				CardOpcdeResponseModel rs = m.readValue(result.getResult(), CardOpcdeResponseModel.class);
				// A reply without a body yields an empty status. That fails the OK test below and
				// sends control to the business-error branch.
				String status = rs.getBody() != null? rs.getBody().getStatus() : "";
				// Success needs both the exact status OK and no error part. A reply whose status
				// is OK but which also carries an error object is treated as a failure.
				if("OK".equals(status) && rs.getError() == null){
					// Transaction-type operations read the transaction part of the body. If the
					// body is OK but has no transaction, the exception thrown here is reported
					// through the catch block with its toString as the description.
					cardResult.setResponseCode(rs.getBody().getTransaction().getResponseCode());
					cardResult.setResponseMsg(rs.getBody().getTransaction().getResponseMsg());
				}else{
					apiError.setCode(errorApiCode);
					// Business failures keep the caller's errorApiCode as the error code. The
					// remote code and description move into desc, joined as
					// remoteCode#remoteDesc#apiName.
					apiError.setDesc(rs.getError().getCode() + "#" + rs.getError().getDesc() + "#" + this.getApiName());
					cardResult.setError(apiError);
					return cardResult;
				}
			}
		} catch (Exception e) {
			// Exceptions from the call, the parsing or the field copying all end here. The
			// description is the exception's toString plus the API name, and the END line is not
			// logged.
			logger.error("--->Fail to getEditCardV2: {}<---", LOCATION + "#" + e.toString());
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString() + "#" + this.getApiName());
			cardResult.setError(apiError);
			return cardResult;
		}
		// On success the error holder is reattached, but this method has not set its code or desc.
		// It therefore keeps whatever state the result object gave it when it was created.
		cardResult.setError(apiError);
		logger.debug(LOCATION + "END");
		return cardResult;
	}
	/**
	 * Follows the same flow as getEditCardV2 but reads the enquiry part instead of the transaction
	 * part. It copies ecomStatus and lockStatus into a CardOperatorResult; the reply's response
	 * code and message are not copied.
	 */
	public CardOperatorResult getOperators(Header apiHeader_, String[] bodyParams, String errorApiCode, String reqId) {
		String LOCATION = this.getApiName() + "#" + apiHeader_.getUserID() + "#"  + reqId + ":";
		logger.debug(LOCATION + "BEGIN");
		CardOperatorResult cardResult = new CardOperatorResult ();
		APIError apiError = cardResult.getError();
		try{
			ApiClientResult result =  preCallJsonForCardOpcde("NET", apiHeader_, bodyParams, getOperatorsBody, reqId);
			// Uses the same transport check as every method: status exactly SUCCESS and a non-null
			// reply text.
			if (!"SUCCESS".equals(result.getStatus()) || result.getResult() == null) {
				logger.error(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());

				apiError.setCode(errorApiCode);
				apiError.setDesc(result.getStatus() + "#" + result.getException() + "#" + this.getApiName());
				cardResult.setError(apiError);
				return cardResult;
			}else{
				ObjectMapper m = new ObjectMapper();
				CardOpcdeResponseModel rs = m.readValue(result.getResult(), CardOpcdeResponseModel.class);
				String status = rs.getBody() != null? rs.getBody().getStatus() : "";
				if("OK".equals(status) && rs.getError() == null){
					// If the reply is OK but has no enquiry part, an exception is thrown here and
					// the catch block turns it into an error result carrying errorApiCode.
					cardResult.setEcomStatus(rs.getBody().getEnquiry().getEcomStatus());
					cardResult.setLockStatus(rs.getBody().getEnquiry().getLockStatus());
				}else{
					apiError.setCode(errorApiCode);
					apiError.setDesc(rs.getError().getCode() + "#" + rs.getError().getDesc() + "#" + this.getApiName());
					cardResult.setError(apiError);
					return cardResult;
				}
			}
		} catch (Exception e) {
			logger.error("--->Fail to getOperators: {}<---", LOCATION + "#" + e.toString());
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString() + "#" + this.getApiName());
			cardResult.setError(apiError);
			return cardResult;
		}
		cardResult.setError(apiError);
		logger.debug(LOCATION + "END");
		return cardResult;
	}
	
	/**
	 * Sends the getInActiveECOMBody template. Reply handling matches getActiveECOM exactly, so the
	 * two methods differ only in the template they pass, and an OK reply fills responseCode and
	 * responseMsg.
	 */
	public CardResult getInActiveECOM(Header apiHeader_, String[] bodyParams, String errorApiCode, String reqId) {
		String LOCATION = this.getApiName() + "#" + apiHeader_.getUserID() + "#"  + reqId + ":";
		logger.debug(LOCATION + "BEGIN");
		CardResult cardResult = new CardResult ();
		APIError apiError = cardResult.getError();
		try{
			ApiClientResult result =  preCallJsonForCardOpcde("NET", apiHeader_, bodyParams, getInActiveECOMBody, reqId);
			if (!"SUCCESS".equals(result.getStatus()) || result.getResult() == null) {
				logger.error(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());

				apiError.setCode(errorApiCode);
				apiError.setDesc(result.getStatus() + "#" + result.getException() + "#" + this.getApiName());
				cardResult.setError(apiError);
				return cardResult;
			}else{
				ObjectMapper m = new ObjectMapper();
				CardOpcdeResponseModel rs = m.readValue(result.getResult(), CardOpcdeResponseModel.class);
				// A missing body maps to an empty status, so the request is reported as a failure
				// rather than as an OK with empty fields.
				String status = rs.getBody() != null? rs.getBody().getStatus() : "";
				if("OK".equals(status) && rs.getError() == null){
					cardResult.setResponseCode(rs.getBody().getTransaction().getResponseCode());
					cardResult.setResponseMsg(rs.getBody().getTransaction().getResponseMsg());
				}else{
					apiError.setCode(errorApiCode);
					apiError.setDesc(rs.getError().getCode() + "#" + rs.getError().getDesc() + "#" + this.getApiName());
					cardResult.setError(apiError);
					return cardResult;
				}
			}
		} catch (Exception e) {
			logger.error("--->Fail to getInActiveECOM: {}<---", LOCATION + "#" + e.toString());
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString() + "#" + this.getApiName());
			cardResult.setError(apiError);
			return cardResult;
		}
		cardResult.setError(apiError);
		logger.debug(LOCATION + "END");
		return cardResult;
	}
	
	/**
	 * Counterpart of getInActiveECOM that uses getActiveECOMBody. The caller learns the remote
	 * outcome from the copied responseCode and responseMsg, because an OK status only means the
	 * reply was well formed and carried no error part.
	 */
	public CardResult getActiveECOM(Header apiHeader_, String[] bodyParams, String errorApiCode, String reqId) {
		String LOCATION = this.getApiName() + "#" + apiHeader_.getUserID() + "#"  + reqId + ":";
		logger.debug(LOCATION + "BEGIN");
		CardResult cardResult = new CardResult ();
		APIError apiError = cardResult.getError();
		try{
			ApiClientResult result =  preCallJsonForCardOpcde("NET", apiHeader_, bodyParams, getActiveECOMBody, reqId);
			if (!"SUCCESS".equals(result.getStatus()) || result.getResult() == null) {
				logger.error(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());

				apiError.setCode(errorApiCode);
				apiError.setDesc(result.getStatus() + "#" + result.getException() + "#" + this.getApiName());
				cardResult.setError(apiError);
				return cardResult;
			}else{
				ObjectMapper m = new ObjectMapper();
				CardOpcdeResponseModel rs = m.readValue(result.getResult(), CardOpcdeResponseModel.class);
				// The OK check looks only at the body status and the absence of an error part. The
				// transaction's responseCode is copied without being examined.
				String status = rs.getBody() != null? rs.getBody().getStatus() : "";
				if("OK".equals(status) && rs.getError() == null){
					cardResult.setResponseCode(rs.getBody().getTransaction().getResponseCode());
					cardResult.setResponseMsg(rs.getBody().getTransaction().getResponseMsg());
				}else{
					apiError.setCode(errorApiCode);
					apiError.setDesc(rs.getError().getCode() + "#" + rs.getError().getDesc() + "#" + this.getApiName());
					cardResult.setError(apiError);
					return cardResult;
				}
			}
		} catch (Exception e) {
			logger.error("--->Fail to getActiveECOM: {}<---", LOCATION + "#" + e.toString());
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString() + "#" + this.getApiName());
			cardResult.setError(apiError);
			return cardResult;
		}
		cardResult.setError(apiError);
		logger.debug(LOCATION + "END");
		return cardResult;
	}
	/**
	 * Sends getReset3DSercureBody and returns a CardResult filled from the transaction part on
	 * success. It takes the same failure paths as the other CardResult methods.
	 */
	public CardResult getReset3DSercure(Header apiHeader_, String[] bodyParams, String errorApiCode, String reqId) {
		String LOCATION = this.getApiName() + "#" + apiHeader_.getUserID() + "#"  + reqId + ":";
		logger.debug(LOCATION + "BEGIN");
		CardResult cardResult = new CardResult ();
		APIError apiError = cardResult.getError();
		try{
			ApiClientResult result =  preCallJsonForCardOpcde("NET", apiHeader_, bodyParams, getReset3DSercureBody, reqId);
			if (!"SUCCESS".equals(result.getStatus()) || result.getResult() == null) {
				logger.error(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());

				apiError.setCode(errorApiCode);
				apiError.setDesc(result.getStatus() + "#" + result.getException() + "#" + this.getApiName());
				cardResult.setError(apiError);
				return cardResult;
			}else{
				ObjectMapper m = new ObjectMapper();
				CardOpcdeResponseModel rs = m.readValue(result.getResult(), CardOpcdeResponseModel.class);
				String status = rs.getBody() != null? rs.getBody().getStatus() : "";
				if("OK".equals(status) && rs.getError() == null){
					cardResult.setResponseCode(rs.getBody().getTransaction().getResponseCode());
					cardResult.setResponseMsg(rs.getBody().getTransaction().getResponseMsg());
				}else{
					apiError.setCode(errorApiCode);
					apiError.setDesc(rs.getError().getCode() + "#" + rs.getError().getDesc() + "#" + this.getApiName());
					cardResult.setError(apiError);
					return cardResult;
				}
			}
		} catch (Exception e) {
			logger.error("--->Fail to getReset3DSercure: {}<---", LOCATION + "#" + e.toString());
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString() + "#" + this.getApiName());
			cardResult.setError(apiError);
			return cardResult;
		}
		cardResult.setError(apiError);
		logger.debug(LOCATION + "END");
		return cardResult;
	}
	
	/**
	 * Sends getClearPinAttemptBody and copies the transaction's responseCode and responseMsg on an
	 * OK reply. Any other outcome leaves those fields unset and fills the error instead.
	 */
	public CardResult getClearPinAttempt(Header apiHeader_, String[] bodyParams, String errorApiCode, String reqId) {
		String LOCATION = this.getApiName() + "#" + apiHeader_.getUserID() + "#"  + reqId + ":";
		logger.debug(LOCATION + "BEGIN");
		CardResult cardResult = new CardResult ();
		APIError apiError = cardResult.getError();
		try{
			ApiClientResult result =  preCallJsonForCardOpcde("NET", apiHeader_, bodyParams, getClearPinAttemptBody, reqId);
			if (!"SUCCESS".equals(result.getStatus()) || result.getResult() == null) {
				logger.error(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());

				apiError.setCode(errorApiCode);
				apiError.setDesc(result.getStatus() + "#" + result.getException() + "#" + this.getApiName());
				cardResult.setError(apiError);
				return cardResult;
			}else{
				ObjectMapper m = new ObjectMapper();
				CardOpcdeResponseModel rs = m.readValue(result.getResult(), CardOpcdeResponseModel.class);
				String status = rs.getBody() != null? rs.getBody().getStatus() : "";
				if("OK".equals(status) && rs.getError() == null){
					cardResult.setResponseCode(rs.getBody().getTransaction().getResponseCode());
					cardResult.setResponseMsg(rs.getBody().getTransaction().getResponseMsg());
				}else{
					apiError.setCode(errorApiCode);
					apiError.setDesc(rs.getError().getCode() + "#" + rs.getError().getDesc() + "#" + this.getApiName());
					cardResult.setError(apiError);
					return cardResult;
				}
			}
		} catch (Exception e) {
			logger.error("--->Fail to getClearPinAttempt: {}<---", LOCATION + "#" + e.toString());
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString() + "#" + this.getApiName());
			cardResult.setError(apiError);
			return cardResult;
		}
		cardResult.setError(apiError);
		logger.debug(LOCATION + "END");
		return cardResult;
	}

	/**
	 * Sends changePINCardBody with the caller's bodyParams. The result shape and error handling
	 * are the same as in changeSetPINCard; only the template differs.
	 */
	public CardResult changePINCard(Header apiHeader_, String[] bodyParams, String errorApiCode, String reqId) {
		String LOCATION = this.getApiName() + "#" + apiHeader_.getUserID() + "#"  + reqId + ":";
		logger.debug(LOCATION + "BEGIN");
		CardResult cardResult = new CardResult ();
		APIError apiError = cardResult.getError();
		try{
			ApiClientResult result =  preCallJsonForCardOpcde("NET", apiHeader_, bodyParams, changePINCardBody, reqId);
			if (!"SUCCESS".equals(result.getStatus()) || result.getResult() == null) {
				logger.error(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());

				apiError.setCode(errorApiCode);
				apiError.setDesc(result.getStatus() + "#" + result.getException() + "#" + this.getApiName());
				cardResult.setError(apiError);
				return cardResult;
			}else{
				ObjectMapper m = new ObjectMapper();
				CardOpcdeResponseModel rs = m.readValue(result.getResult(), CardOpcdeResponseModel.class);
				String status = rs.getBody() != null? rs.getBody().getStatus() : "";
				if("OK".equals(status) && rs.getError() == null){
					cardResult.setResponseCode(rs.getBody().getTransaction().getResponseCode());
					cardResult.setResponseMsg(rs.getBody().getTransaction().getResponseMsg());
				}else{
					apiError.setCode(errorApiCode);
					apiError.setDesc(rs.getError().getCode() + "#" + rs.getError().getDesc() + "#" + this.getApiName());
					cardResult.setError(apiError);
					return cardResult;
				}
			}
		} catch (Exception e) {
			logger.error("--->Fail to changePINCard: {}<---", LOCATION + "#" + e.toString());
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString() + "#" + this.getApiName());
			cardResult.setError(apiError);
			return cardResult;
		}
		cardResult.setError(apiError);
		logger.debug(LOCATION + "END");
		return cardResult;
	}

	/**
	 * Uses changeSetPINCardBody. On a remote failure the code is errorApiCode and the remote code
	 * sits first in desc, so callers parse desc to see what the service reported.
	 */
	public CardResult changeSetPINCard(Header apiHeader_, String[] bodyParams, String errorApiCode, String reqId) {
		String LOCATION = this.getApiName() + "#" + apiHeader_.getUserID() + "#"  + reqId + ":";
		logger.debug(LOCATION + "BEGIN");
		CardResult cardResult = new CardResult ();
		APIError apiError = cardResult.getError();
		try{
			ApiClientResult result =  preCallJsonForCardOpcde("NET", apiHeader_, bodyParams, changeSetPINCardBody, reqId);
			if (!"SUCCESS".equals(result.getStatus()) || result.getResult() == null) {
				logger.error(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());

				apiError.setCode(errorApiCode);
				apiError.setDesc(result.getStatus() + "#" + result.getException() + "#" + this.getApiName());
				cardResult.setError(apiError);
				return cardResult;
			}else{
				ObjectMapper m = new ObjectMapper();
				CardOpcdeResponseModel rs = m.readValue(result.getResult(), CardOpcdeResponseModel.class);
				String status = rs.getBody() != null? rs.getBody().getStatus() : "";
				if("OK".equals(status) && rs.getError() == null){
					cardResult.setResponseCode(rs.getBody().getTransaction().getResponseCode());
					cardResult.setResponseMsg(rs.getBody().getTransaction().getResponseMsg());
				}else{
					apiError.setCode(errorApiCode);
					apiError.setDesc(rs.getError().getCode() + "#" + rs.getError().getDesc() + "#" + this.getApiName());
					cardResult.setError(apiError);
					return cardResult;
				}
			}
		} catch (Exception e) {
			logger.error("--->Fail to changeSetPINCard: {}<---", LOCATION + "#" + e.toString());
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString() + "#" + this.getApiName());
			cardResult.setError(apiError);
			return cardResult;
		}
		cardResult.setError(apiError);
		logger.debug(LOCATION + "END");
		return cardResult;
	}
	
	/**
	 * Sends changeLimitCardBody. Success yields a CardResult holding the transaction's
	 * responseCode and responseMsg, and every failure branch returns early with errorApiCode set.
	 */
	public CardResult changeLimitCard(Header apiHeader_, String[] bodyParams, String errorApiCode, String reqId) {
		String LOCATION = this.getApiName() + "#" + apiHeader_.getUserID() + "#"  + reqId + ":";
		logger.debug(LOCATION + "BEGIN");
		CardResult cardResult = new CardResult ();
		APIError apiError = cardResult.getError();
		try{
			ApiClientResult result =  preCallJsonForCardOpcde("NET", apiHeader_, bodyParams, changeLimitCardBody, reqId);
			if (!"SUCCESS".equals(result.getStatus()) || result.getResult() == null) {
				logger.error(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());

				apiError.setCode(errorApiCode);
				apiError.setDesc(result.getStatus() + "#" + result.getException() + "#" + this.getApiName());
				cardResult.setError(apiError);
				return cardResult;
			}else{
				ObjectMapper m = new ObjectMapper();
				CardOpcdeResponseModel rs = m.readValue(result.getResult(), CardOpcdeResponseModel.class);
				String status = rs.getBody() != null? rs.getBody().getStatus() : "";
				if("OK".equals(status) && rs.getError() == null){
					cardResult.setResponseCode(rs.getBody().getTransaction().getResponseCode());
					cardResult.setResponseMsg(rs.getBody().getTransaction().getResponseMsg());
				}else{
					apiError.setCode(errorApiCode);
					apiError.setDesc(rs.getError().getCode() + "#" + rs.getError().getDesc() + "#" + this.getApiName());
					cardResult.setError(apiError);
					return cardResult;
				}
			}
		} catch (Exception e) {
			logger.error("--->Fail to changeLimitCard: {}<---", LOCATION + "#" + e.toString());
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString() + "#" + this.getApiName());
			cardResult.setError(apiError);
			return cardResult;
		}
		cardResult.setError(apiError);
		logger.debug(LOCATION + "END");
		return cardResult;
	}

	/**
	 * Sends getPartnerAcqPurchaseBody and fills a PartnerAcqPurchaseResult. Unlike most methods,
	 * its catch block ignores errorApiCode and always uses a fixed code.
	 */
	public PartnerAcqPurchaseResult getPartnerAcqPurchaseResult(Header apiHeader_, String[] bodyParams, String errorApiCode, String reqId) {
		String LOCATION = this.getApiName() + "#" + apiHeader_.getUserID() + "#"  + reqId + ":";
		logger.debug(LOCATION + "BEGIN");
		PartnerAcqPurchaseResult acqPurchaseResult = new PartnerAcqPurchaseResult ();
		APIError apiError = acqPurchaseResult.getError();
		try{
			ApiClientResult result =  preCallJsonForCardOpcde("NET", apiHeader_, bodyParams, getPartnerAcqPurchaseBody, reqId);
			if (!"SUCCESS".equals(result.getStatus()) || result.getResult() == null) {
				logger.error(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());

				apiError.setCode(errorApiCode);
				apiError.setDesc(result.getStatus() + "#" + result.getException() + "#" + this.getApiName());
				acqPurchaseResult.setError(apiError);
				return acqPurchaseResult;
			}else{
				ObjectMapper m = new ObjectMapper();
				CardOpcdeResponseModel rs = m.readValue(result.getResult(), CardOpcdeResponseModel.class);
				String status = rs.getBody() != null? rs.getBody().getStatus() : "";
				if("OK".equals(status) && rs.getError() == null){
					// Exposes the remote transactionId as FT on the result. responseMsg is not
					// copied here, unlike in the CardResult methods.
					acqPurchaseResult.setFT(rs.getBody().getTransaction().getTransactionId());
					acqPurchaseResult.setResponseCode(rs.getBody().getTransaction().getResponseCode());
				}else{
					apiError.setCode(errorApiCode);
					apiError.setDesc(rs.getError().getCode() + "#" + rs.getError().getDesc() + "#" + this.getApiName());
					acqPurchaseResult.setError(apiError);
					return acqPurchaseResult;
				}
			}
		} catch (Exception e) {
			logger.error("--->Fail to getPartnerAcqPurchaseResult: {}<---", LOCATION + "#" + e.toString());
			// Exceptions get the fixed code 998 instead of errorApiCode. A caller can therefore
			// tell an exception from a transport or remote failure, unless errorApiCode is itself
			// 998.
			apiError.setCode("998");
			apiError.setDesc(e.toString() + "#" + this.getApiName());
			acqPurchaseResult.setError(apiError);
			return acqPurchaseResult;
		}
		acqPurchaseResult.setError(apiError);
		logger.debug(LOCATION + "END");
		return acqPurchaseResult;
	}
	
	/**
	 * Uses getAcqPurchaseRevBody, with the same reply handling and result type as
	 * getPartnerAcqPurchaseResult. This includes the fixed 998 code on exceptions and the FT and
	 * responseCode copy on success.
	 */
	public PartnerAcqPurchaseResult getPurchaseRevResult(Header apiHeader_, String[] bodyParams, String errorApiCode, String reqId) {
		String LOCATION = this.getApiName() + "#" + apiHeader_.getUserID() + "#"  + reqId + ":";
		logger.debug(LOCATION + "BEGIN");
		PartnerAcqPurchaseResult acqPurchaseResult = new PartnerAcqPurchaseResult ();
		APIError apiError = acqPurchaseResult.getError();
		try{
			ApiClientResult result =  preCallJsonForCardOpcde("NET", apiHeader_, bodyParams, getAcqPurchaseRevBody, reqId);
			if (!"SUCCESS".equals(result.getStatus()) || result.getResult() == null) {
				logger.error(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());

				apiError.setCode(errorApiCode);
				apiError.setDesc(result.getStatus() + "#" + result.getException() + "#" + this.getApiName());
				acqPurchaseResult.setError(apiError);
				return acqPurchaseResult;
			}else{
				ObjectMapper m = new ObjectMapper();
				CardOpcdeResponseModel rs = m.readValue(result.getResult(), CardOpcdeResponseModel.class);
				String status = rs.getBody() != null? rs.getBody().getStatus() : "";
				if("OK".equals(status) && rs.getError() == null){
					// The reply's transactionId again becomes FT, so forward and reverse calls
					// share one result layout.
					acqPurchaseResult.setFT(rs.getBody().getTransaction().getTransactionId());
					acqPurchaseResult.setResponseCode(rs.getBody().getTransaction().getResponseCode());
				}else{
					apiError.setCode(errorApiCode);
					apiError.setDesc(rs.getError().getCode() + "#" + rs.getError().getDesc() + "#" + this.getApiName());
					acqPurchaseResult.setError(apiError);
					return acqPurchaseResult;
				}
			}
		} catch (Exception e) {
			logger.error("--->Fail to getPartnerAcqPurchaseResult: {}<---", LOCATION + "#" + e.toString());
			apiError.setCode("998");
			apiError.setDesc(e.toString() + "#" + this.getApiName());
			acqPurchaseResult.setError(apiError);
			return acqPurchaseResult;
		}
		acqPurchaseResult.setError(apiError);
		logger.debug(LOCATION + "END");
		return acqPurchaseResult;
	}
	
	/**
	 * Sends getCardBalanceBody and, on an OK reply, copies balanceOriginal and balanceInfo from
	 * the enquiry part into a CardBalanceResult.
	 */
	public CardBalanceResult getCardBalance(Header apiHeader_, String[] bodyParams, String errorApiCode, String reqId) {
		String LOCATION = this.getApiName() + "#" + apiHeader_.getUserID() + "#"  + reqId + ":";
		logger.debug(LOCATION + "BEGIN");
		CardBalanceResult cardBalanceResult = new CardBalanceResult ();
		APIError apiError = cardBalanceResult.getError();
		try{
			ApiClientResult result =  preCallJsonForCardOpcde("NET", apiHeader_, bodyParams, getCardBalanceBody, reqId);
			if (!"SUCCESS".equals(result.getStatus()) || result.getResult() == null) {
				logger.error(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());

				apiError.setCode(errorApiCode);
				apiError.setDesc(result.getStatus() + "#" + result.getException() + "#" + this.getApiName());
				cardBalanceResult.setError(apiError);
				return cardBalanceResult;
			}else{
				ObjectMapper m = new ObjectMapper();
				CardOpcdeResponseModel rs = m.readValue(result.getResult(), CardOpcdeResponseModel.class);
				String status = rs.getBody() != null? rs.getBody().getStatus() : "";
				if("OK".equals(status) && rs.getError() == null){
					// Both balance values come from the same enquiry object. If the enquiry part
					// is absent, the exception path is taken before either value is set.
					cardBalanceResult.setBalanceOriginal(rs.getBody().getEnquiry().getBalanceOriginal());
					cardBalanceResult.setBalanceInfo(rs.getBody().getEnquiry().getBalanceInfo());
				}else{
					apiError.setCode(errorApiCode);
					apiError.setDesc(rs.getError().getCode() + "#" + rs.getError().getDesc() + "#" + this.getApiName());
					cardBalanceResult.setError(apiError);
					return cardBalanceResult;
				}
			}
		} catch (Exception e) {
			logger.error("--->Fail to getCardBalance: {}<---", LOCATION + "#" + e.toString());
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString() + "#" + this.getApiName());
			cardBalanceResult.setError(apiError);
			return cardBalanceResult;
		}
		cardBalanceResult.setError(apiError);
		logger.debug(LOCATION + "END");
		return cardBalanceResult;
	}
	
	/**
	 * Sends getLimitBody and stores the enquiry's limit list in a LimitsCardResult. Only the body
	 * status and error part decide success, so an empty limit list still counts as success.
	 */
	public LimitsCardResult getLimitCard(Header apiHeader_, String[] bodyParams, String errorApiCode, String reqId) {
		String LOCATION = this.getApiName() + "#" + apiHeader_.getUserID() + "#"  + reqId + ":";
		logger.debug(LOCATION + "BEGIN");
		LimitsCardResult limitsCardResult = new LimitsCardResult ();
		APIError apiError = limitsCardResult.getError();
		try{
			ApiClientResult result =  preCallJsonForCardOpcde("NET", apiHeader_, bodyParams, getLimitBody, reqId);
			if (!"SUCCESS".equals(result.getStatus()) || result.getResult() == null) {
				logger.error(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());

				apiError.setCode(errorApiCode);
				apiError.setDesc(result.getStatus() + "#" + result.getException() + "#" + this.getApiName());
				limitsCardResult.setError(apiError);
				return limitsCardResult;
			}else{
				ObjectMapper m = new ObjectMapper();
				CardOpcdeResponseModel rs = m.readValue(result.getResult(), CardOpcdeResponseModel.class);
				String status = rs.getBody() != null? rs.getBody().getStatus() : "";
				if("OK".equals(status) && rs.getError() == null){
					limitsCardResult.setLstLimitCards(rs.getBody().getEnquiry().getLimit());
				}else{	
					apiError.setCode(errorApiCode);
					apiError.setDesc(rs.getError().getCode() + "#" + rs.getError().getDesc() + "#" + this.getApiName());
					limitsCardResult.setError(apiError);
					return limitsCardResult;
				}
			}
		} catch (Exception e) {
			logger.error("--->Fail to getLimitCard: {}<---", LOCATION + "#" + e.toString());
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString() + "#" + this.getApiName());
			limitsCardResult.setError(apiError);
			return limitsCardResult;
		}
		limitsCardResult.setError(apiError);
		logger.debug(LOCATION + "END");
		return limitsCardResult;
	}
	
	/**
	 * Sends getCustomerCardBody and copies the enquiry's card value into a CustomerCardResult on
	 * an OK reply.
	 */
	public CustomerCardResult getCustomerCard(Header apiHeader_, String[] bodyParams, String errorApiCode, String reqId) {
		String LOCATION = this.getApiName() + "#" + apiHeader_.getUserID() + "#"  + reqId + ":";
		logger.debug(LOCATION + "BEGIN");
		CustomerCardResult cardResult = new CustomerCardResult ();
		APIError apiError = cardResult.getError();
		try{
			ApiClientResult result =  preCallJsonForCardOpcde("NET", apiHeader_, bodyParams, getCustomerCardBody, reqId);
			if (!"SUCCESS".equals(result.getStatus()) || result.getResult() == null) {
				logger.error(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());

				apiError.setCode(errorApiCode);
				apiError.setDesc(result.getStatus() + "#" + result.getException() + "#" + this.getApiName());
				cardResult.setError(apiError);
				return cardResult;
			}else{
				ObjectMapper m = new ObjectMapper();
				CardOpcdeResponseModel rs = m.readValue(result.getResult(), CardOpcdeResponseModel.class);
				String status = rs.getBody() != null? rs.getBody().getStatus() : "";
				if("OK".equals(status) && rs.getError() == null){
					// Only this value is copied. The transaction's response code and message are
					// not read for this operation.
					cardResult.setCard(rs.getBody().getEnquiry().getCard());
				}else{
					apiError.setCode(errorApiCode);
					apiError.setDesc(rs.getError().getCode() + "#" + rs.getError().getDesc() + "#" + this.getApiName());
					cardResult.setError(apiError);
					return cardResult;
				}
			}
		} catch (Exception e) {
			logger.error("--->Fail to getCustomerCard: {}<---", LOCATION + "#" + e.toString());
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString() + "#" + this.getApiName());
			cardResult.setError(apiError);
			return cardResult;
		}
		cardResult.setError(apiError);
		logger.debug(LOCATION + "END");
		return cardResult;
	}
	
	/**
	 * Sends getStatusCardBody and fills a StatusCardResult from the transaction's responseCode and
	 * responseMsg. getReplaceCard and getActivateCard share this result type and these steps.
	 */
	public StatusCardResult getStatusCard(Header apiHeader_, String[] bodyParams, String errorApiCode, String reqId) {
		String LOCATION = this.getApiName() + "#" + apiHeader_.getUserID() + "#"  + reqId + ":";
		logger.debug(LOCATION + "BEGIN");
		StatusCardResult cardResult = new StatusCardResult ();
		APIError apiError = cardResult.getError();
		try{
			ApiClientResult result =  preCallJsonForCardOpcde("NET", apiHeader_, bodyParams, getStatusCardBody, reqId);
			if (!"SUCCESS".equals(result.getStatus()) || result.getResult() == null) {
				logger.error(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());

				apiError.setCode(errorApiCode);
				apiError.setDesc(result.getStatus() + "#" + result.getException() + "#" + this.getApiName());
				cardResult.setError(apiError);
				return cardResult;
			}else{
				ObjectMapper m = new ObjectMapper();
				CardOpcdeResponseModel rs = m.readValue(result.getResult(), CardOpcdeResponseModel.class);
				String status = rs.getBody() != null? rs.getBody().getStatus() : "";
				if("OK".equals(status) && rs.getError() == null){
					cardResult.setResponseCode(rs.getBody().getTransaction().getResponseCode());
					cardResult.setResponseMsg(rs.getBody().getTransaction().getResponseMsg());
				}else{
					apiError.setCode(errorApiCode);
					apiError.setDesc(rs.getError().getCode() + "#" + rs.getError().getDesc() + "#" + this.getApiName());
					cardResult.setError(apiError);
					return cardResult;
				}
			}
		} catch (Exception e) {
			logger.error("--->Fail to getStatusCard: {}<---", LOCATION + "#" + e.toString());
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString() + "#" + this.getApiName());
			cardResult.setError(apiError);
			return cardResult;
		}
		cardResult.setError(apiError);
		logger.debug(LOCATION + "END");
		return cardResult;
	}
	
	/**
	 * Sends getReplaceCardBody. The reply handling is the same as in getStatusCard, and the same
	 * StatusCardResult type is returned.
	 */
	public StatusCardResult getReplaceCard(Header apiHeader_, String[] bodyParams, String errorApiCode, String reqId) {
		String LOCATION = this.getApiName() + "#" + apiHeader_.getUserID() + "#"  + reqId + ":";
		logger.debug(LOCATION + "BEGIN");
		StatusCardResult cardResult = new StatusCardResult ();
		APIError apiError = cardResult.getError();
		try{
			ApiClientResult result =  preCallJsonForCardOpcde("NET", apiHeader_, bodyParams, getReplaceCardBody, reqId);
			if (!"SUCCESS".equals(result.getStatus()) || result.getResult() == null) {
				logger.error(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());

				apiError.setCode(errorApiCode);
				apiError.setDesc(result.getStatus() + "#" + result.getException() + "#" + this.getApiName());
				cardResult.setError(apiError);
				return cardResult;
			}else{
				ObjectMapper m = new ObjectMapper();
				CardOpcdeResponseModel rs = m.readValue(result.getResult(), CardOpcdeResponseModel.class);
				String status = rs.getBody() != null? rs.getBody().getStatus() : "";
				if("OK".equals(status) && rs.getError() == null){
					cardResult.setResponseCode(rs.getBody().getTransaction().getResponseCode());
					cardResult.setResponseMsg(rs.getBody().getTransaction().getResponseMsg());
				}else{
					apiError.setCode(errorApiCode);
					apiError.setDesc(rs.getError().getCode() + "#" + rs.getError().getDesc() + "#" + this.getApiName());
					cardResult.setError(apiError);
					return cardResult;
				}
			}
		} catch (Exception e) {
			logger.error("--->Fail to getReplaceCard: {}<---", LOCATION + "#" + e.toString());
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString() + "#" + this.getApiName());
			cardResult.setError(apiError);
			return cardResult;
		}
		cardResult.setError(apiError);
		logger.debug(LOCATION + "END");
		return cardResult;
	}
	
	/**
	 * Sends getAllCardTypeBody and copies the enquiry's cardProductInfo into an AllCardTypeResult
	 * on success.
	 */
	public AllCardTypeResult getAllCardType(Header apiHeader_, String[] bodyParams, String errorApiCode, String reqId) {
		String LOCATION = this.getApiName() + "#" + apiHeader_.getUserID() + "#"  + reqId + ":";
		logger.debug(LOCATION + "BEGIN");
		AllCardTypeResult cardResult = new AllCardTypeResult();
		APIError apiError = cardResult.getError();
		try{
			ApiClientResult result =  preCallJsonForCardOpcde("NET", apiHeader_, bodyParams, getAllCardTypeBody, reqId);
			if (!"SUCCESS".equals(result.getStatus()) || result.getResult() == null) {
				logger.error(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());

				apiError.setCode(errorApiCode);
				apiError.setDesc(result.getStatus() + "#" + result.getException() + "#" + this.getApiName());
				cardResult.setError(apiError);
				return cardResult;
			}else{
				ObjectMapper m = new ObjectMapper();
				CardOpcdeResponseModel rs = m.readValue(result.getResult(), CardOpcdeResponseModel.class);
				String status = rs.getBody() != null? rs.getBody().getStatus() : "";
				if("OK".equals(status) && rs.getError() == null){
					// If the body is OK but the enquiry part is missing, an exception is thrown
					// here and handled by the catch block, leaving cardProductInfo unset.
					cardResult.setCardProductInfo(rs.getBody().getEnquiry().getCardProductInfo());
				}else{
					apiError.setCode(errorApiCode);
					apiError.setDesc(rs.getError().getCode() + "#" + rs.getError().getDesc() + "#" +  this.getApiName());
					cardResult.setError(apiError);
					return cardResult;
				}
			}
		} catch (Exception e) {
			logger.error("--->Fail to getAllCardType: {}<---", LOCATION + "#" + e.toString());
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString() + "#" + this.getApiName());
			cardResult.setError(apiError);
			return cardResult;
		}
		cardResult.setError(apiError);
		logger.debug(LOCATION + "END");
		return cardResult;
	}
	
	/**
	 * Sends getActiveCardBody and returns a StatusCardResult with the transaction's responseCode
	 * and responseMsg when the reply is OK.
	 */
	public StatusCardResult getActivateCard(Header apiHeader_, String[] bodyParams, String errorApiCode, String reqId) {
		String LOCATION = this.getApiName() + "#" + apiHeader_.getUserID() + "#"  + reqId + ":";
		logger.debug(LOCATION + "BEGIN");
		StatusCardResult cardResult = new StatusCardResult();
		APIError apiError = cardResult.getError();
		try{
			ApiClientResult result =  preCallJsonForCardOpcde("NET", apiHeader_, bodyParams, getActiveCardBody, reqId);
			if (!"SUCCESS".equals(result.getStatus()) || result.getResult() == null) {
				logger.error(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());

				apiError.setCode(errorApiCode);
				apiError.setDesc(result.getStatus() + "#" + result.getException() + "#" + this.getApiName());
				cardResult.setError(apiError);
				return cardResult;
			}else{
				ObjectMapper m = new ObjectMapper();
				CardOpcdeResponseModel rs = m.readValue(result.getResult(), CardOpcdeResponseModel.class);
				String status = rs.getBody() != null? rs.getBody().getStatus() : "";
				if("OK".equals(status) && rs.getError() == null){
					// Copying responseCode before responseMsg means that, if the transaction part
					// is absent, neither field is set before control moves to the catch block.
					cardResult.setResponseCode(rs.getBody().getTransaction().getResponseCode());
					cardResult.setResponseMsg(rs.getBody().getTransaction().getResponseMsg());
				}else{
					apiError.setCode(errorApiCode);
					apiError.setDesc(rs.getError().getCode() + "#" + rs.getError().getDesc() + "#" + this.getApiName());
					cardResult.setError(apiError);
					return cardResult;
				}
			}
		} catch (Exception e) {
			logger.error("--->Fail to getActivateCard: {}<----", LOCATION + "#" + e.toString());
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString() + "#" + this.getApiName());
			cardResult.setError(apiError);
			return cardResult;
		}
		// Reached only on the success path, after both transaction fields have been copied. This
		// is also the only path that logs the END line.
		cardResult.setError(apiError);
		logger.debug(LOCATION + "END");
		return cardResult;
	}
}
