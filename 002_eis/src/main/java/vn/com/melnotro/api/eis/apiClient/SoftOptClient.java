/*
 * Verifies an OTP by sending the verifyOTP template through preCallJson with an empty request id.
 * Jackson maps the JSON reply into SoftResponseModel, and the enquiry's response code and response
 * are copied into a SoftOtpResult. Each failure path returns early with the error code set and the
 * API name appended to the description. This method does not set the header request type.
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

import vn.com.melnotro.api.eis.softotp.SoftOtpResult;
import vn.com.melnotro.api.eis.softotp.SoftResponseModel;

@Data
@Component
public class SoftOptClient extends APIClient {
	private  SeabLogger logger = SeabLogger.getLogger(SoftOptClient.class);
	private String verifyOTP;

	public SoftOtpResult verifyOTP(Header apiHeader_, String[] bodyParams, String errorApiCode) {
		final String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
		logger.debug(LOCATION + "BEGIN");
		SoftOtpResult softOtp = new SoftOtpResult();
		APIError apiError = softOtp.getError();
		try {
			ApiClientResult result = preCallJson("JAVA", apiHeader_, bodyParams, verifyOTP,"");

			if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
				ObjectMapper m = new ObjectMapper();
				SoftResponseModel rs = m.readValue(result.getResult(), SoftResponseModel.class);
				String status = rs.getBody() != null ? rs.getBody().getStatus() :"";
				// Failure covers three cases: no body (status becomes ""), a status other than
				// "OK", or any error object, even alongside "OK". Error code "E1" with desc "X"
				// gives "E1#X#" plus the name; with no error object and no body it gives "#" plus
				// the name.
				if(!"OK".equals(status) || rs.getError() != null ) {
					apiError.setCode(errorApiCode);
					apiError.setDesc((rs.getError() != null ? rs.getError().getCode() + "#" + rs.getError().getDesc() : status) + "#" + getApiName());
					softOtp.setError(apiError);
					return softOtp;
				}
				// Reached only with a body whose status is "OK" and no error object.
				softOtp.setResponseCode(rs.getBody().getEnquiry().getResponseCode());
				softOtp.setResponse(rs.getBody().getEnquiry().getResponse());
			}else {
				logger.error(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());
				apiError.setCode(errorApiCode);
				apiError.setDesc(result.getStatus() + "#" + result.getException() + "#" +getApiName());
				softOtp.setError(apiError);
				return softOtp;
			}
		}catch (Exception e) {
			logger.error(LOCATION, e);
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString() + "#" +getApiName());
			softOtp.setError(apiError);
			return softOtp;
		}
		// On success the error object is unchanged, and it is set back on the result.
		softOtp.setError(apiError);

		logger.debug(LOCATION + "END");
		return softOtp;

	}
}
