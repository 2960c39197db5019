package vn.com.melnotro.api.eis.apiClient;

import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;
import org.w3c.dom.Document;

import melnotro.ms.client.common.APIClient;
import melnotro.ms.client.common.APIError;
import melnotro.ms.client.common.ApiClientResult;
import melnotro.ms.client.common.SeabLogger;
import melnotro.ms.client.common.XMLUtils;

import vn.com.melnotro.api.eis.seateller.card.AuthoriseSubCardResult;
import vn.com.melnotro.api.eis.seateller.card.SubCardInputResult;

@Component
public class SubCardSeatellerClient extends APIClient {
	private SeabLogger logger = SeabLogger.getLogger(SubCardSeatellerClient.class);
	
	private String cardInputBody;
	private String authCardBody;

	public SubCardInputResult getSubCardInputResult(String requestBody, String errorApiCode, String reqId) {
		String LOCATION = this.getApiName() + "#" + reqId + "-";
		logger.debug(LOCATION + "BEGIN");
		
		SubCardInputResult cardInputResult = new SubCardInputResult();
		APIError apiError = cardInputResult.getError();
		
		try {
			ApiClientResult result = preCallJson(requestBody, reqId);
			if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
				Document doc = XMLUtils.stringToDocument(result.getResult());
				String status = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/status/text()");
				String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
				if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
					String responseCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/transaction/responseCode/text()");
					String transactionId = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/transaction/transactionId/text()");
					String desc = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/transaction/desc/text()");
					String subCardOrdinal = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/transaction/subCardOrdinal/text()");
					if (StringUtils.isEmpty(responseCode)) {
						String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");

						apiError.setCode(errorApiCode);
						if (errorCode != null && (!errorCode.isEmpty() || (errorDesc != null && !errorDesc.isEmpty()))) {
							apiError.setDesc(errorCode + "#" + errorDesc);
						} else {
							apiError.setDesc("An error is occured! Response code is empty!");
						}
					} else if (!"00".equals(responseCode)) {
						apiError.setCode(errorApiCode);
						apiError.setDesc(responseCode + "#" 
								+ XMLUtils.getStringValueByXpath(doc, "/seabRes/body/transaction/desc/text()"));
					} else {
						//Gan gia tri tra ve
						cardInputResult.setResponseCode(responseCode);
						cardInputResult.setTransactionId(transactionId);
						cardInputResult.setDesc(desc);
						cardInputResult.setSubCardOrdinal(subCardOrdinal);
					}
				} else {
					String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");

					apiError.setCode(errorCode);
					apiError.setDesc(errorCode + "#" + errorDesc);
				}
			} else {
				apiError.setCode("998");
				apiError.setDesc(result.getStatus() + "#" + result.getException());
			}
		} catch (Exception e) {
			logger.error(LOCATION, e);
			apiError.setCode("998");
			apiError.setDesc("Timeout dang ky sub Card bi exception. Chi tiet loi:  " + e.toString());
		}
		
		cardInputResult.setError(apiError);
		
		logger.debug(LOCATION + "END");
		
		return cardInputResult;
	}

	public AuthoriseSubCardResult authoriseSubCard(String requestBody, String errorApiCode, String reqId) {
		String LOCATION = this.getApiName() + "#" + reqId + "-";
		logger.debug(LOCATION + "BEGIN");
		AuthoriseSubCardResult authCardResult = new AuthoriseSubCardResult();
		APIError apiError = authCardResult.getError();

		try {
			ApiClientResult result = preCallJson(requestBody, reqId);
			if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
				Document doc = XMLUtils.stringToDocument(result.getResult());
				String status = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/status/text()");
				String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
				if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
					String responseCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/transaction/responseCode/text()");
					String transactionId = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/transaction/transactionId/text()");
					String desc = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/transaction/desc/text()");
					String subCardOrdinal = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/transaction/subCardOrdinal/text()");
					if (StringUtils.isEmpty(responseCode)) {
						String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");

						apiError.setCode(errorApiCode);
						if (errorCode != null && (!errorCode.isEmpty() || (errorDesc != null && !errorDesc.isEmpty()))) {
							apiError.setDesc(errorCode + "#" + errorDesc);
						} else {
							apiError.setDesc("An error is occured! Response code is empty!");
						}
					} else if (!"00".equals(responseCode)) {
						apiError.setCode(errorApiCode);
						apiError.setDesc(responseCode);

					} else {
						//Gan gia tri tra ve
						authCardResult.setResponseCode(responseCode);
						authCardResult.setTransactionId(transactionId);
						authCardResult.setDesc(desc);
						authCardResult.setSubCardOrdinal(subCardOrdinal);
					}
				} else {
					String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");

					apiError.setCode(errorCode);
					apiError.setDesc(errorCode + "#" + errorDesc);
				}
			} else {
				apiError.setCode("998");
				apiError.setDesc(result.getStatus() + "#" + result.getException());
			}
		} catch (Exception e) {
			logger.error(LOCATION, e);
			apiError.setCode("998");
			apiError.setDesc("Qua trinh phe duyet sub card bi exception. Chi tiet loi:  " + e.toString());
		}
		
		authCardResult.setError(apiError);
		
		logger.debug(LOCATION + "END");
		
		return authCardResult;
	}

	@lombok.Generated
	public SubCardSeatellerClient() {
	}

	@lombok.Generated
	public SeabLogger getLogger() {
		return this.logger;
	}

	@lombok.Generated
	public String getCardInputBody() {
		return this.cardInputBody;
	}

	@lombok.Generated
	public String getAuthCardBody() {
		return this.authCardBody;
	}

	@lombok.Generated
	public void setLogger(final SeabLogger logger) {
		this.logger = logger;
	}

	@lombok.Generated
	public void setCardInputBody(final String cardInputBody) {
		this.cardInputBody = cardInputBody;
	}

	@lombok.Generated
	public void setAuthCardBody(final String authCardBody) {
		this.authCardBody = authCardBody;
	}

	@lombok.Generated
	@Override
	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof SubCardSeatellerClient)) return false;
		final SubCardSeatellerClient other = (SubCardSeatellerClient) o;
		if (!other.canEqual((Object) this)) return false;
		final Object this$logger = this.getLogger();
		final Object other$logger = other.getLogger();
		if (this$logger == null ? other$logger != null : !this$logger.equals(other$logger)) return false;
		final Object this$cardInputBody = this.getCardInputBody();
		final Object other$cardInputBody = other.getCardInputBody();
		if (this$cardInputBody == null ? other$cardInputBody != null : !this$cardInputBody.equals(other$cardInputBody))
			return false;
		final Object this$authCardBody = this.getAuthCardBody();
		final Object other$authCardBody = other.getAuthCardBody();
		if (this$authCardBody == null ? other$authCardBody != null : !this$authCardBody.equals(other$authCardBody))
			return false;
		return true;
	}

	@lombok.Generated
	protected boolean canEqual(final Object other) {
		return other instanceof SubCardSeatellerClient;
	}

	@lombok.Generated
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $logger = this.getLogger();
		result = result * PRIME + ($logger == null ? 43 : $logger.hashCode());
		final Object $cardInputBody = this.getCardInputBody();
		result = result * PRIME + ($cardInputBody == null ? 43 : $cardInputBody.hashCode());
		final Object $authCardBody = this.getAuthCardBody();
		result = result * PRIME + ($authCardBody == null ? 43 : $authCardBody.hashCode());
		return result;
	}

	@lombok.Generated
	@Override
	public String toString() {
		return "SubCardSeatellerClient(logger=" + this.getLogger() + ", cardInputBody=" + this.getCardInputBody() + ", authCardBody=" + this.getAuthCardBody() + ")";
	}
}
