/*
 * Runs five card-transaction calls: getReg, getVerify, getTrans, getVoid and getRefund. Each sends
 * a request through the inherited preCall, built from the caller's parameters and one stored body
 * template. It then parses the XML envelope, unzips and parses the inner body, and copies the
 * transaction fields into a typed result. Every failure path fills the result's APIError with the
 * caller's errorApiCode and a '#'-joined description. The methods share only the logger and their
 * read-only templates, so they can be called in any order.
 */
package vn.com.melnotro.api.eis.apiClient;

import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;
import org.w3c.dom.Document;

import lombok.Data;
import melnotro.ms.client.common.APIClient;
import melnotro.ms.client.common.APIError;
import melnotro.ms.client.common.ApiClientResult;
import melnotro.ms.client.common.Header;
import melnotro.ms.client.common.SeabLogger;
import melnotro.ms.client.common.StringEncoder;
import melnotro.ms.client.common.XMLUtils;

import vn.com.melnotro.api.eis.card.trans.beans.CardTransGetRefundResult;
import vn.com.melnotro.api.eis.card.trans.beans.CardTransGetRegResult;
import vn.com.melnotro.api.eis.card.trans.beans.CardTransGetTransResult;
import vn.com.melnotro.api.eis.card.trans.beans.CardTransGetVerifyResult;
import vn.com.melnotro.api.eis.card.trans.beans.CardTransGetVoidResult;

/**
 * Lombok generates a getter and setter for every field, including the five body templates and the
 * logger.
 */
@Data
@Component
public class CardTransClient extends APIClient{

	/**
	 * Shared by all five methods; each log line is prefixed with the API name and user id, so
	 * interleaved calls can be told apart.
	 */
	private SeabLogger logger = SeabLogger.getLogger(CardTransClient.class);

	/**
	 * Request template for getReg, passed unchanged to preCall together with that call's
	 * bodyParams; the four fields below play the same role for getVerify, getTrans, getVoid and
	 * getRefund in turn.
	 */
	private String getRegBody;

	private String getVerifyBody;

	private String getTransBody;

	private String getVoidBody;

	private String getRefundBody;

	/**
	 * Returns a result whose error stays untouched only when the inner status is OK, the envelope
	 * has no error code and responseCode is "00" or "01". Only then are requestId, responseDesc,
	 * tokenCard and responseCode copied in.
	 */
	public CardTransGetRegResult getReg(Header apiHeader, String[] bodyParams, String errorApiCode) {

		// apiHeader is read before the try block, so a null header throws to the caller instead of
		// being turned into an APIError.
		String LOCATION = getApiName() + "#" + apiHeader.getUserID()+":";
		logger.debug(LOCATION + "BEGIN");

		CardTransGetRegResult getReg = new CardTransGetRegResult();
		// The error object comes from the new result, is filled in place by whichever branch
		// fails, and is written back just before returning.
		APIError apiError=getReg.getError();

		try {

			// The result status must be "SUCCESS" and the payload non-null before any XML parsing
			// starts; anything else takes the transport-failure branch below.
			ApiClientResult result = preCall("JAVA", apiHeader, bodyParams, getRegBody);
			if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
				Document doc = XMLUtils.stringToDocument(result.getResult());
				// The envelope carries the real payload as compressed text under /seabRes/body,
				// while errors sit beside it under /seabRes/error.
				String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");

				// the response body arrives compressed
				resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";

				// The wrapper added above gives the unzipped fragment a single root. That lets
				// status and transaction be read as /body/status and /body/transaction.
				Document bodyDoc = XMLUtils.stringToDocument(resultBody);
				String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
				// The error code comes from the outer envelope, not the unzipped body. A call
				// counts as answered only when the inner status is "OK" and this code is empty.
				String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
				if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
					String responseCode = XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/responseCode/text()");
					// A missing responseCode is reported with the envelope's error code and
					// description, although in this branch that code was already found empty.
					if(StringUtils.isEmpty(responseCode)) {
						String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
						apiError.setCode(errorApiCode);
						apiError.setDesc(errorCode + "#" + errorDesc);
					}else if(!("00".equals(responseCode)) && !("01".equals(responseCode))) {
						apiError.setCode(errorApiCode);
						apiError.setDesc(responseCode + "#" + XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/responseDesc/text()"));
					}else {
						// The success path never touches apiError, so its description stays as the
						// result first held it and the API-name suffix below is skipped.
						getReg.setRequestId(XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/requestID/text()"));
						getReg.setResponseDesc(XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/responseDesc/text()"));
						getReg.setTokenCard(XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/tokenCard/text()"));
						getReg.setResponseCode(responseCode);
					}
				} else {
					// Reached when the status is not "OK" or the envelope carries an error code;
					// the description becomes errorCode + "#" + errorDesc.
					String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
					apiError.setCode(errorApiCode);
					apiError.setDesc(errorCode + "#" + errorDesc);
				}
			} else {
				// Transport-level failure: the description records preCall's status and exception
				// text instead of any service codes.
				logger.error(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());
				apiError.setCode(errorApiCode);
				apiError.setDesc(result.getStatus() + "#" + result.getException());
			}

		} catch (Exception e) {
			// Catches any exception thrown while parsing, unzipping or reading XPaths, and records
			// its toString as the description.
			logger.error("--->Fail to getReg: {}<---", new String[]{LOCATION + "#" + e.toString()});
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString());
		}

		// Every failure branch above sets a description, so every failure ends with "#" and the
		// API name. "05#Declined" becomes "05#Declined#" followed by getApiName().
		if(apiError.getDesc() != null) {
			apiError.setDesc(apiError.getDesc() + "#" + getApiName());
		}
		getReg.setError(apiError);

		logger.debug(LOCATION + "END");
		return getReg;
	}

	/**
	 * Same flow as getReg, except only responseCode "00" is accepted. A "01" that getReg would
	 * accept becomes an error here.
	 */
	public CardTransGetVerifyResult getVerify(Header apiHeader, String[] bodyParams, String errorApiCode) {

		String LOCATION = getApiName() + "#" + apiHeader.getUserID()+":";
		logger.debug(LOCATION + "BEGIN");

		CardTransGetVerifyResult getVerify = new CardTransGetVerifyResult();
		APIError apiError=getVerify.getError();

		try {

			ApiClientResult result = preCall("JAVA", apiHeader, bodyParams, getVerifyBody);
			if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
				Document doc = XMLUtils.stringToDocument(result.getResult());
				String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");

				resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";

				Document bodyDoc = XMLUtils.stringToDocument(resultBody);
				String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
				String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
				if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
					String responseCode = XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/responseCode/text()");
					if(StringUtils.isEmpty(responseCode)) {
						String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
						apiError.setCode(errorApiCode);
						apiError.setDesc(errorCode + "#" + errorDesc);
					}else if(!("00".equals(responseCode))) {
						apiError.setCode(errorApiCode);
						apiError.setDesc(responseCode + "#" + XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/responseDesc/text()"));
					}else {
						getVerify.setRequestId(XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/requestID/text()"));
						getVerify.setResponseDesc(XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/responseDesc/text()"));
						getVerify.setTokenCard(XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/tokenCard/text()"));
						getVerify.setResponseCode(responseCode);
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
			logger.error("--->Fail to getVerify: {}<---", new String[]{LOCATION + "#" + e.toString()});
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString());
		}

		if(apiError.getDesc() != null) {
			apiError.setDesc(apiError.getDesc() + "#" + getApiName());
		}
		getVerify.setError(apiError);

		logger.debug(LOCATION + "END");
		return getVerify;
	}

	/**
	 * Same flow as getReg and accepts "00" or "01", but copies bankTxnID instead of tokenCard, and
	 * only for "00".
	 */
	public CardTransGetTransResult getTrans(Header apiHeader, String[] bodyParams, String errorApiCode) {

		String LOCATION = getApiName() + "#" + apiHeader.getUserID()+":";
		logger.debug(LOCATION + "BEGIN");

		CardTransGetTransResult getTrans = new CardTransGetTransResult();
		APIError apiError=getTrans.getError();

		try {

			ApiClientResult result = preCall("JAVA", apiHeader, bodyParams, getTransBody);
			if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
				Document doc = XMLUtils.stringToDocument(result.getResult());
				String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");

				resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";

				Document bodyDoc = XMLUtils.stringToDocument(resultBody);
				String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
				String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
				if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
					String responseCode = XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/responseCode/text()");
					if(StringUtils.isEmpty(responseCode)) {
						String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
						apiError.setCode(errorApiCode);
						apiError.setDesc(errorCode + "#" + errorDesc);
					}else if(!("00".equals(responseCode)) && !("01".equals(responseCode))) {
						apiError.setCode(errorApiCode);
						apiError.setDesc(responseCode + "#" + XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/responseDesc/text()"));
					}else {
						getTrans.setRequestId(XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/requestID/text()"));
						getTrans.setResponseDesc(XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/responseDesc/text()"));
						// On "01" the call succeeds without an error but bankTxnID stays unset;
						// callers must look at responseCode before relying on it.
						if("00".equals(responseCode)) getTrans.setBankTxnID(XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/bankTxnID/text()"));
						getTrans.setResponseCode(responseCode);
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
			logger.error("--->Fail to getTrans: {}<---", new String[]{LOCATION + "#" + e.toString()});
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString());
		}

		if(apiError.getDesc() != null) {
			apiError.setDesc(apiError.getDesc() + "#" + getApiName());
		}
		getTrans.setError(apiError);

		logger.debug(LOCATION + "END");
		return getTrans;
	}

	/**
	 * Same flow as getVerify, accepting only "00". On success it copies bankTxnID along with
	 * requestId and responseDesc.
	 */
	public CardTransGetVoidResult getVoid(Header apiHeader, String[] bodyParams, String errorApiCode) {

		String LOCATION = getApiName() + "#" + apiHeader.getUserID()+":";
		logger.debug(LOCATION + "BEGIN");

		CardTransGetVoidResult getVoid = new CardTransGetVoidResult();
		APIError apiError=getVoid.getError();

		try {

			ApiClientResult result = preCall("JAVA", apiHeader, bodyParams, getVoidBody);
			if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
				Document doc = XMLUtils.stringToDocument(result.getResult());
				String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");

				resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";

				Document bodyDoc = XMLUtils.stringToDocument(resultBody);
				String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
				String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
				if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
					String responseCode = XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/responseCode/text()");
					if(StringUtils.isEmpty(responseCode)) {
						String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
						apiError.setCode(errorApiCode);
						apiError.setDesc(errorCode + "#" + errorDesc);
					}else if(!("00".equals(responseCode))) {
						apiError.setCode(errorApiCode);
						apiError.setDesc(responseCode + "#" + XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/responseDesc/text()"));
					}else {
						getVoid.setRequestId(XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/requestID/text()"));
						getVoid.setResponseDesc(XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/responseDesc/text()"));
						// Unlike getTrans, bankTxnID is copied whenever the call succeeds, because
						// "00" is the only code that reaches this branch.
						getVoid.setBankTxnID(XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/bankTxnID/text()"));
						getVoid.setResponseCode(responseCode);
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
			logger.error("--->Fail to getVoid: {}<---", new String[]{LOCATION + "#" + e.toString()});
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString());
		}

		if(apiError.getDesc() != null) {
			apiError.setDesc(apiError.getDesc() + "#" + getApiName());
		}
		getVoid.setError(apiError);

		logger.debug(LOCATION + "END");
		return getVoid;
	}

	/**
	 * Mirrors getVoid: only "00" counts as success, and bankTxnID is copied on that path.
	 */
	public CardTransGetRefundResult getRefund(Header apiHeader, String[] bodyParams, String errorApiCode) {

		String LOCATION = getApiName() + "#" + apiHeader.getUserID()+":";
		logger.debug(LOCATION + "BEGIN");

		CardTransGetRefundResult getRefund = new CardTransGetRefundResult();
		APIError apiError=getRefund.getError();

		try {

			ApiClientResult result = preCall("JAVA", apiHeader, bodyParams, getRefundBody);
			if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
				Document doc = XMLUtils.stringToDocument(result.getResult());
				String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");

				resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";

				Document bodyDoc = XMLUtils.stringToDocument(resultBody);
				String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
				String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
				if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
					String responseCode = XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/responseCode/text()");
					if(StringUtils.isEmpty(responseCode)) {
						String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
						apiError.setCode(errorApiCode);
						apiError.setDesc(errorCode + "#" + errorDesc);
					}else if(!("00".equals(responseCode))) {
						apiError.setCode(errorApiCode);
						apiError.setDesc(responseCode + "#" + XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/responseDesc/text()"));
					}else {
						getRefund.setRequestId(XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/requestID/text()"));
						getRefund.setResponseDesc(XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/responseDesc/text()"));
						getRefund.setBankTxnID(XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/bankTxnID/text()"));
						getRefund.setResponseCode(responseCode);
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
			// Unlike the other four methods, this passes the exception object itself to the logger
			// rather than a formatted string array.
			logger.error(LOCATION, e);
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString());
		}

		// Appends the API name exactly as the other methods do, so refund errors keep the same
		// description layout.
		if(apiError.getDesc() != null) {
			apiError.setDesc(apiError.getDesc() + "#" + getApiName());
		}
		getRefund.setError(apiError);

		logger.debug(LOCATION + "END");
		return getRefund;
	}

}
