/*
 * Wraps the CyberGate signing service. Each public method builds a new CyberGateApiClient from the
 * inherited API URL and timeout and sends the request array. It then strips the namespace prefix
 * from the reply and reads the text of its return element into the token of a CyberGateResult.
 * Failures are reported through the result's APIError rather than thrown: code 68 for any
 * exception and 997 for an empty reply.
 */
package vn.com.melnotro.api.eis.apiClient;

import org.springframework.stereotype.Component;
import org.w3c.dom.Document;

import melnotro.ms.client.common.APIClient;
import melnotro.ms.client.common.APIError;
import melnotro.ms.client.common.SeabLogger;
import melnotro.ms.client.common.XMLUtils;

import vn.com.melnotro.api.eis.cybergate.CyberGateResult;

@Component
public class CyberGateClient extends APIClient {

	private static SeabLogger logger = SeabLogger.getLogger(CyberGateClient.class);

	/**
	 * Calls the signing service and stores the text of the response's return element as the token.
	 * An empty reply or token yields 997 and any exception yields 68 with the exception text; in
	 * both cases the token is never set.
	 */
	public CyberGateResult getSignData(String[] lstRequest, String reqId, String errorApiCode) {
		String LOCATION = reqId + ":";
		logger.debug(LOCATION + "BEGIN");
		CyberGateResult sign = new CyberGateResult();
		APIError apiError = sign.getError();
		String result = "";
		try {
			// A new service client is built on every call, so no client instance or connection
			// state is shared between requests.
			CyberGateApiClient signData = new CyberGateApiClient(this.getApiURL(), this.getApiTimeout());
			result = signData.getSignData(lstRequest, reqId);
		} catch (Exception e) {
			logger.error(LOCATION, e);
			apiError.setCode("68");
			apiError.setDesc(e.toString());
			sign.setError(apiError);
			return sign;
		}
		if ("".equals(result)) {
			apiError.setCode("997");
			apiError.setDesc("Token is empty");
			sign.setError(apiError);
			return sign;
		} else {
			try {
				// Removing the xmlns:ns declaration and every "ns:" prefix lets the unqualified
				// XPath below match; for example <ns:return>abc</ns:return> becomes
				// <return>abc</return> and yields "abc".
				String content = result.replace("xmlns:ns=\"http://api.com\"", "").replace("ns:", "");
				Document doc = XMLUtils.stringToDocument(content);
				result = XMLUtils.getStringValueByXpath(doc, "/CyberGate_ws_SignDataResponse/return/text()");
				if (result == null || "".equals(result)) {
					apiError.setCode("997");
					apiError.setDesc("Token is empty");
					sign.setError(apiError);
					return sign;
				}
				sign.setToken(result);
			} catch (Exception e) {
				logger.error(LOCATION, e);
				apiError.setCode("68");
				apiError.setDesc(e.toString());
				sign.setError(apiError);
				return sign;
			}
		}
		// On success the error object is attached with no code set by this method, which separates
		// this path from the 68 and 997 returns.
		sign.setError(apiError);
		logger.debug(LOCATION + "END");
		return sign;
	}

	/**
	 * Follows the same flow as getSignData but calls the verify operation and reads
	 * /CyberGate_ws_verifydataResponse/return, with the same meaning for codes 68 and 997.
	 */
	public CyberGateResult getVerifydata(String[] lstRequest, String reqId, String errorApiCode) {
		String LOCATION = reqId + ":";
		logger.debug(LOCATION + "BEGIN");
		CyberGateResult sign = new CyberGateResult();
		APIError apiError = sign.getError();
		String result = "";
		try {
			CyberGateApiClient signData = new CyberGateApiClient(this.getApiURL(), this.getApiTimeout());
			result = signData.getVerifyData(lstRequest, reqId);
		} catch (Exception e) {
			logger.error(LOCATION, e);
			apiError.setCode("68");
			apiError.setDesc(e.toString());
			sign.setError(apiError);
			return sign;
		}
		if ("".equals(result)) {
			apiError.setCode("997");
			apiError.setDesc("Token is empty");
			sign.setError(apiError);
			return sign;
		} else {
			try {
				String content = result.replace("xmlns:ns=\"http://api.com\"", "").replace("ns:", "");
				Document doc = XMLUtils.stringToDocument(content);
				// No empty check follows here, so a missing return element is stored as the token
				// exactly as the XPath helper returns it, with no error code set.
				result = XMLUtils.getStringValueByXpath(doc, "/CyberGate_ws_verifydataResponse/return/text()");
				sign.setToken(result);
			} catch (Exception e) {
				logger.error(LOCATION, e);
				apiError.setCode("68");
				apiError.setDesc(e.toString());
				sign.setError(apiError);
				return sign;
			}
		}
		sign.setError(apiError);
		logger.debug(LOCATION + "END");
		return sign;
	}
}
