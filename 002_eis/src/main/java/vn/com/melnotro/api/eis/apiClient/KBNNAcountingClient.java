/*
 * Sends three kinds of accounting requests through the inherited preCall and maps each reply into
 * a MsgKBNNACCTResult. processClosingEntryKBNN, processAuthCarryForwardFTKBNN1 and
 * processInputCarryForwardFTKBNN2 differ only in the request template they pass. Each marks the
 * header as a REQUEST, parses the XML envelope and unzips its body. When the body status is OK and
 * the envelope has no error code, it copies the transaction's response code, description and FT
 * number. Otherwise the result's APIError gets errorApiCode and a "#"-joined description, and no
 * exception reaches the caller.
 */
package vn.com.melnotro.api.eis.apiClient;

import lombok.Data;
import lombok.EqualsAndHashCode;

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

import vn.com.melnotro.api.eis.kbnn.acct.beans.MsgKBNNACCTResult;

@Component
@Data
@EqualsAndHashCode(callSuper = false)
public class KBNNAcountingClient extends APIClient {

	private static SeabLogger logger = SeabLogger.getLogger(KBNNAcountingClient.class);

	private String closingEntryKBNNBody;
	private String authCarryForwardFTKBNNBody1;
	private String inputCarryForwardFTKBNNBody2;

	/**
	 * Sends closingEntryKBNNBody and returns either the transaction fields or a filled APIError.
	 * responseCode is copied as received, so a business-level rejection shows only in that field.
	 */
	public MsgKBNNACCTResult processClosingEntryKBNN (Header apiHeader_, String[] bodyParams, String errorApiCode) {
		String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
		logger.debug (LOCATION+" BEGIN");
		MsgKBNNACCTResult msgResponseResult = new MsgKBNNACCTResult();
		APIError apiError = msgResponseResult.getError();

		try {
			// This sets the request type on the caller's own Header object, so the change remains
			// after the method returns.
			apiHeader_.setReqType("REQUEST");
			ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, closingEntryKBNNBody);

			if ("SUCCESS".equals(result.getStatus()) && result.getResult()!= null) {
				Document doc = XMLUtils.stringToDocument(result.getResult());
				String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
				// the body arrives zipped; wrap it in a root element so it parses as one document
				resultBody = "<body>"+StringEncoder.unZip(resultBody)+"</body>";
				Document bodyDoc = XMLUtils.stringToDocument(resultBody);

				String errorCode 	= XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
				// Both checks must pass before the transaction fields are read: status comes from
				// the unzipped body, and the error code from the envelope.
				String status 		= XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
				if ("OK".equals(status) && StringUtils.isEmpty(errorCode)){
					msgResponseResult.setResponseCode(XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/responseCode/text()"));
					msgResponseResult.setDescription(XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/description/text()"));
					msgResponseResult.setFTNumber(XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/ftNumber/text()"));
				} else {
					String errorDesc	= XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
					apiError.setCode (errorApiCode);
					// For example, envelope code E1 with desc bad gives "E1#bad", which is later
					// suffixed with the API name.
					apiError.setDesc (errorCode + "#" + errorDesc);
				}

			} else {
				// Reached when preCall did not report SUCCESS or returned no result. Its status
				// and exception text are joined with "#".
				apiError.setCode (errorApiCode);
				apiError.setDesc (result.getStatus() + "#" + result.getException());
				logger.debug(LOCATION + errorApiCode + "#" + result.getStatus() + "#" + result.getException());
			}

		} catch (Exception e) {
			logger.error (LOCATION, e);
			apiError.setCode (errorApiCode);
			// Any thrown exception, such as a parse or unzip failure, is reported as errorApiCode
			// with the exception's toString.
			apiError.setDesc (e.toString());
		}

		msgResponseResult.setError(apiError);
		// Appends the API name to any error description. With code E1, desc bad and API name ACCT,
		// the final text is "E1#bad#ACCT". The success branch sets no description itself.
		if(apiError.getDesc() != null) {
			apiError.setDesc(apiError.getDesc() + "#" + getApiName());
		}
		logger.debug(LOCATION + "END");
		return msgResponseResult;
	}

	/**
	 * Same flow as processClosingEntryKBNN, but sends authCarryForwardFTKBNNBody1.
	 */
	public MsgKBNNACCTResult processAuthCarryForwardFTKBNN1 (Header apiHeader_, String[] bodyParams, String errorApiCode) {
		String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
		logger.debug (LOCATION+" BEGIN");
		MsgKBNNACCTResult msgResponseResult = new MsgKBNNACCTResult();
		APIError apiError = msgResponseResult.getError();

		try {
			// The caller's header is changed here, as in the other two methods.
			apiHeader_.setReqType("REQUEST");
			ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, authCarryForwardFTKBNNBody1);

			if ("SUCCESS".equals(result.getStatus()) && result.getResult()!= null) {
				Document doc = XMLUtils.stringToDocument(result.getResult());
				String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
				// The wrapping root element lets the unzipped content parse as a single document.
				resultBody = "<body>"+StringEncoder.unZip(resultBody)+"</body>";
				Document bodyDoc = XMLUtils.stringToDocument(resultBody);

				String errorCode 	= XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
				String status 		= XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
				if ("OK".equals(status) && StringUtils.isEmpty(errorCode)){
					msgResponseResult.setResponseCode(XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/responseCode/text()"));
					msgResponseResult.setDescription(XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/description/text()"));
					msgResponseResult.setFTNumber(XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/ftNumber/text()"));
				} else {
					String errorDesc	= XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
					apiError.setCode (errorApiCode);
					apiError.setDesc (errorCode + "#" + errorDesc);
				}

			} else {
				apiError.setCode (errorApiCode);
				apiError.setDesc (result.getStatus() + "#" + result.getException());
				logger.debug(LOCATION + errorApiCode + "#" + result.getStatus() + "#" + result.getException());
			}

		} catch (Exception e) {
			logger.error (LOCATION, e);
			apiError.setCode (errorApiCode);
			apiError.setDesc (e.toString());
		}

		msgResponseResult.setError(apiError);
		if(apiError.getDesc() != null) {
			apiError.setDesc(apiError.getDesc() + "#" + getApiName());
		}
		logger.debug(LOCATION + "END");
		return msgResponseResult;
	}

	/**
	 * Same flow as processClosingEntryKBNN, but sends inputCarryForwardFTKBNNBody2.
	 */
	public MsgKBNNACCTResult processInputCarryForwardFTKBNN2 (Header apiHeader_, String[] bodyParams, String errorApiCode) {
		String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
		logger.debug (LOCATION+" BEGIN");
		MsgKBNNACCTResult msgResponseResult = new MsgKBNNACCTResult();
		APIError apiError = msgResponseResult.getError();

		try {
			apiHeader_.setReqType("REQUEST");
			ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, inputCarryForwardFTKBNNBody2);

			if ("SUCCESS".equals(result.getStatus()) && result.getResult()!= null) {
				Document doc = XMLUtils.stringToDocument(result.getResult());
				String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
				resultBody = "<body>"+StringEncoder.unZip(resultBody)+"</body>";
				Document bodyDoc = XMLUtils.stringToDocument(resultBody);

				String errorCode 	= XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
				String status 		= XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
				// On success the APIError keeps whatever state MsgKBNNACCTResult gave it. Only the
				// three transaction fields are set.
				if ("OK".equals(status) && StringUtils.isEmpty(errorCode)){
					msgResponseResult.setResponseCode(XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/responseCode/text()"));
					msgResponseResult.setDescription(XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/description/text()"));
					msgResponseResult.setFTNumber(XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/ftNumber/text()"));
				} else {
					String errorDesc	= XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
					apiError.setCode (errorApiCode);
					apiError.setDesc (errorCode + "#" + errorDesc);
				}

			} else {
				apiError.setCode (errorApiCode);
				apiError.setDesc (result.getStatus() + "#" + result.getException());
				logger.debug(LOCATION + errorApiCode + "#" + result.getStatus() + "#" + result.getException());
			}

		} catch (Exception e) {
			logger.error (LOCATION, e);
			apiError.setCode (errorApiCode);
			apiError.setDesc (e.toString());
		}

		msgResponseResult.setError(apiError);
		// The suffix is added after setError, so it changes the same APIError object returned
		// inside the result.
		if(apiError.getDesc() != null) {
			apiError.setDesc(apiError.getDesc() + "#" + getApiName());
		}
		logger.debug(LOCATION + "END");
		return msgResponseResult;
	}
}
