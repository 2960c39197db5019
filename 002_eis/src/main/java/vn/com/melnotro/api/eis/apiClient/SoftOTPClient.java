/*
 * Sends one of the soft-OTP operations through the inherited APIClient call helpers, parses the
 * XML reply and fills a result bean whose embedded APIError records any failure. verifyOTPRest
 * reads the reply as plain XML under /seabRes/body. The other three methods take the text of
 * /seabRes/body, unzip it and wrap it in a <body> root; they read the status from that inner
 * document and the error code and description from the outer envelope. Each method sets the
 * caller's header request type to "REQUEST" and returns a result instead of throwing. A null error
 * description afterwards means success; otherwise the API name is appended to it.
 */
package vn.com.melnotro.api.eis.apiClient;

import lombok.Data;

import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;
import org.w3c.dom.Document;

import melnotro.ms.client.common.APIClient;
import melnotro.ms.client.common.APIError;
import melnotro.ms.client.common.ApiClientResult;
import melnotro.ms.client.common.Header;
import melnotro.ms.client.common.SeabLogger;
import melnotro.ms.client.common.StringEncoder;
import melnotro.ms.client.common.XMLUtils;

import vn.com.melnotro.api.eis.softotp.CryptLib;
import vn.com.melnotro.api.eis.softotp.beans.ChallengeCodeResult;
import vn.com.melnotro.api.eis.softotp.beans.SecretKeyResult;
import vn.com.melnotro.api.eis.softotp.beans.VerifyOTPResult;

@Data
@Component
public class SoftOTPClient extends APIClient {

	private static SeabLogger logger = SeabLogger.getLogger(SoftOTPClient.class);
	
	/**
	 * Request body templates, one per operation, passed as-is to the call helpers; verifyOTPBody
	 * serves both verifyOTPRest and verifyOTP.
	 */
	private String verifyOTPBody;
	private String getSecretKeyBody;
	private String getChallengeCodeBody;
	
	/**
	 * Uses preCallJson with the request id, and the reply body is not compressed. Success needs
	 * four things: transport status "SUCCESS", a non-null result, body status "OK" with an empty
	 * error code, and enquiry responseCode "00".
	 */
	public VerifyOTPResult verifyOTPRest(Header apiHeader_, String[] bodyParams, String errorApiCode, String reqId) {
		final String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + "#" + reqId;
		logger.debug(LOCATION + "BEGIN");
		VerifyOTPResult verifyOTPResult = new VerifyOTPResult();
		// The error object comes from the new result bean and is filled in place, so a description
		// left null marks success.
		APIError apiError = verifyOTPResult.getError();
		try {
			// This changes the caller's header object, not a copy.
			apiHeader_.setReqType("REQUEST");
			ApiClientResult result = preCallJson("JAVA", apiHeader_, bodyParams, verifyOTPBody, reqId);
			if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
				logger.debug(LOCATION + result.getResult()); 
				Document bodyDoc = XMLUtils.stringToDocument(result.getResult());
				String status = XMLUtils.getStringValueByXpath(bodyDoc, "/seabRes/body/status/text()");
				String errorCode = XMLUtils.getStringValueByXpath(bodyDoc, "/seabRes/body/error/code/text()");
				// Reached only when the transport call succeeded; this is the service-level check,
				// before the business-level response code is read.
				if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
					// OK
					String responseCode = XMLUtils.getStringValueByXpath(bodyDoc, "/seabRes/body/enquiry/responseCode/text()");
					// A missing response code counts as failure, as does any code other than "00".
					// errorCode is empty on this branch, so a response text of "Invalid" gives the
					// description "#Invalid".
					if (StringUtils.isEmpty(responseCode) || (!responseCode.equals("00"))) {
						String errorDesc = XMLUtils.getStringValueByXpath(bodyDoc, "/seabRes/body/enquiry/response/text()");
						apiError.setCode(errorApiCode);
						apiError.setDesc(errorCode + "#" + errorDesc);
					} else {
						// get verifyOTP info
						verifyOTPResult.setResponseCode(XMLUtils.getStringValueByXpath(bodyDoc, "/seabRes/body/enquiry/responseCode/text()"));
						// Only the exact code "00" reaches here, so responseCode is always stored
						// as "00".
						verifyOTPResult.setReturnCode(XMLUtils.getStringValueByXpath(bodyDoc, "/seabRes/body/enquiry/response/data/returnCode/text()"));
						verifyOTPResult.setDescription(XMLUtils.getStringValueByXpath(bodyDoc, "/seabRes/body/enquiry/response/data/description/text()"));
					}
				} else {
					// Request fault
					String errorDesc = XMLUtils.getStringValueByXpath(bodyDoc, "/seabRes/body/error/desc/text()");
					apiError.setCode(errorApiCode);
					apiError.setDesc(errorCode + "#" + errorDesc);
				}
			} else { // Call API error
				// Transport-level failure. A status of "FAIL" with no exception gives the
				// description "FAIL#null", because string concatenation turns null into "null".
				logger.debug(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());
				apiError.setCode(errorApiCode);
				apiError.setDesc(result.getStatus() + "#" + result.getException());
			}
		} catch (Exception e) {
			// Catches parsing and call failures alike; the description becomes the exception's
			// toString.
			logger.error(LOCATION, e);
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString());
		}

		verifyOTPResult.setError(apiError);
		// Only failed calls get the API name suffix, for example "E01#Bad OTP" becomes "E01#Bad
		// OTP#" plus the name.
		if (apiError.getDesc() != null) {
			apiError.setDesc(apiError.getDesc() + "#" + getApiName());
		}
		
		logger.debug(LOCATION + "END");
		return verifyOTPResult;
	}
	
	/**
	 * Same template as verifyOTPRest, but it calls preCall without the request id, and the reply
	 * body arrives compressed.
	 */
	public VerifyOTPResult verifyOTP(Header apiHeader_, String[] bodyParams, String errorApiCode, String reqId) {
		final String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + "#" + reqId;
		logger.debug(LOCATION + "BEGIN");
		VerifyOTPResult verifyOTPResult = new VerifyOTPResult();
		APIError apiError = verifyOTPResult.getError();
		try {
			apiHeader_.setReqType("REQUEST");
			ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, verifyOTPBody);
			if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
				Document doc = XMLUtils.stringToDocument(result.getResult());
				String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
				// decompress body value
				resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
				Document bodyDoc = XMLUtils.stringToDocument(resultBody);
				String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
				// The error code is read from the outer envelope, not from the unzipped body.
				String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
				if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
					// OK
					String responseCode = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/responseCode/text()");
					if (StringUtils.isEmpty(responseCode) || (!responseCode.equals("00"))) {
						// The description comes from the outer envelope's error desc, not from the
						// enquiry response text that verifyOTPRest uses.
						String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
						apiError.setCode(errorApiCode);
						apiError.setDesc(errorCode + "#" + errorDesc);
					} else {
						// get verifyOTP info
						verifyOTPResult.setResponseCode(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/responseCode/text()"));
						verifyOTPResult.setReturnCode(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/response/data/returnCode/text()"));
						verifyOTPResult.setDescription(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/response/data/description/text()"));
					}
				} else {
					// Request fault
					String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
					apiError.setCode(errorApiCode);
					apiError.setDesc(errorCode + "#" + errorDesc);
				}
			} else { // Call API error
				logger.debug(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());
				apiError.setCode(errorApiCode);
				apiError.setDesc(result.getStatus() + "#" + result.getException());
			}
		} catch (Exception e) {
			logger.error(LOCATION, e);
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString());
		}
		verifyOTPResult.setError(apiError);

		if (apiError.getDesc() != null) {
			apiError.setDesc(apiError.getDesc() + "#" + getApiName());
		}

		logger.debug(LOCATION + "END");
		return verifyOTPResult;
	}
	
	
	/**
	 * Same compressed-reply flow as verifyOTP, using getSecretKeyBody. On code "00" it fills the
	 * secret key and description from /body/enquiry.
	 */
	public SecretKeyResult getSecretKey(Header apiHeader_, String[] bodyParams, String errorApiCode, String reqId) {
		final String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + "#" + reqId;
		logger.debug(LOCATION + "BEGIN");
		SecretKeyResult secretKeyResult = new SecretKeyResult();
		APIError apiError = secretKeyResult.getError();
		try {
			apiHeader_.setReqType("REQUEST");
			ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, getSecretKeyBody);
			if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
				Document doc = XMLUtils.stringToDocument(result.getResult());
				String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
				// decompress body value
				resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
				Document bodyDoc = XMLUtils.stringToDocument(resultBody);
				String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
				String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
				if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
					// OK
					String responseCode = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/responseCode/text()");
					if (StringUtils.isEmpty(responseCode) || (!responseCode.equals("00"))) {
						String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
						apiError.setCode(errorApiCode);
						apiError.setDesc(errorCode + "#" + errorDesc);
					} else {
						// get secret key info
						secretKeyResult.setResponseCode(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/responseCode/text()"));
						secretKeyResult.setSecretKey(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/secretKey/text()"));
						secretKeyResult.setDescription(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/description/text()"));
					}
				} else {
					// Request fault
					String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
					apiError.setCode(errorApiCode);
					apiError.setDesc(errorCode + "#" + errorDesc);
				}
			} else { // Call API error
				logger.debug(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());
				apiError.setCode(errorApiCode);
				apiError.setDesc(result.getStatus() + "#" + result.getException());
			}
		} catch (Exception e) {
			logger.error(LOCATION, e);
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString());
		}
		secretKeyResult.setError(apiError);

		if (apiError.getDesc() != null) {
			apiError.setDesc(apiError.getDesc() + "#" + getApiName());
		}

		logger.debug(LOCATION + "END");
		return secretKeyResult;
	}

	
	/**
	 * Same compressed-reply flow, using getChallengeCodeBody. The enquiry response here is itself
	 * an XML document rooted at <data>, and it is decrypted first when encryption is true. The
	 * scretKey value is passed as both key arguments to CryptLib.decrypt.
	 */
	public ChallengeCodeResult getChallengeCode(Header apiHeader_, String[] bodyParams, String errorApiCode, boolean encryption, String scretKey, String reqId) {
		final String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + "#" + reqId;
		logger.debug(LOCATION + "BEGIN");
		ChallengeCodeResult challengeCodeResult = new ChallengeCodeResult();
		APIError apiError = challengeCodeResult.getError();
		try {
			apiHeader_.setReqType("REQUEST");
			ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams,
					getChallengeCodeBody);
			if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
				Document doc = XMLUtils.stringToDocument(result.getResult());
				String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
				// decompress body value
				resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
				Document bodyDoc = XMLUtils.stringToDocument(resultBody);
				String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
				String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
				if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
					// OK
					String responseCode = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/responseCode/text()");
					if (StringUtils.isEmpty(responseCode) || (!responseCode.equals("00"))) {
						String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
						apiError.setCode(errorApiCode);
						apiError.setDesc(errorCode + "#" + errorDesc);
					} else {
						// get challenge code info, decrypting the response data if needed
						challengeCodeResult.setResponseCode(responseCode);
						// This relative path is evaluated from the document node, so it selects
						// the same node as /body/enquiry/response.
						String data = XMLUtils.getStringValueByXpath(bodyDoc, "body/enquiry/response/text()");
						if (encryption) {
							CryptLib cryptLib = new CryptLib();
							data = cryptLib.decrypt(data, scretKey, scretKey);
							// The decrypted text may wrap its XML in CDATA markers; every opening
							// and closing marker is removed so the rest parses as plain XML.
							if (!StringUtils.isEmpty(data) && data.contains("<![CDATA[")) {
								data = data.replace("<![CDATA[", "").replace("]]>", "");
							}
						}
						// When encryption is false, the response text is parsed as-is. If the text
						// is not XML, the failure goes to the catch block and the result carries
						// an exception description.
						Document dataDoc = XMLUtils.stringToDocument(data);
						challengeCodeResult.setReturnCode(XMLUtils.getStringValueByXpath(dataDoc, "/data/returnCode/text()"));
						challengeCodeResult.setTrantransactionId(XMLUtils.getStringValueByXpath(dataDoc, "/data/transactionId/text()"));
						challengeCodeResult.setDesc(XMLUtils.getStringValueByXpath(dataDoc, "data/description/text()"));
						challengeCodeResult.setChallenge(XMLUtils.getStringValueByXpath(dataDoc, "data/challenge/text()"));
					}
				} else {
					// Request fault
					String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
					apiError.setCode(errorApiCode);
					apiError.setDesc(errorCode + "#" + errorDesc);
				}
			} else { // Call API error
				logger.debug(LOCATION + errorApiCode + "::" + result.getStatus() + "#"
						+ result.getException());
				apiError.setCode(errorApiCode);
				apiError.setDesc(result.getStatus() + "#" + result.getException());
			}
		} catch (Exception e) {
			logger.error(LOCATION, e);
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString());
		}

		// The object written back is the same one taken from the bean at the start.
		challengeCodeResult.setError(apiError);
		if (apiError.getDesc() != null) {
			apiError.setDesc(apiError.getDesc() + "#" + getApiName());
		}
		logger.debug(LOCATION + "END");

		return challengeCodeResult;

	}
}
