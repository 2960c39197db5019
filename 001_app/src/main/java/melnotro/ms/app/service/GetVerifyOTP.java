/*
 * Checks a code sent for a session against the OTP the DAO holds for it. The record is fetched by
 * session id alone. No record and a wrong code both give 607 with the same message, and an expired
 * record gives 406. The method only reads. It makes no call here that marks the OTP as used.
 * getVerifyOTPValidate requires sessionId and validateCode to be non-blank.
 */
package melnotro.ms.app.service;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.micrometer.core.instrument.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import melnotro.ms.app.DAO.AuthenManagerDAO;
import melnotro.ms.app.entity.Enquiry;
import melnotro.ms.app.model.OtpBean;
import melnotro.ms.app.register.SeabMethod;
import melnotro.ms.app.register.SeabService;
import melnotro.ms.app.utils.DateTimeUtils;
import melnotro.ms.utility.ApiErrorUtils;
import melnotro.ms.utility.LogUtils;
import melnotro.ms.utility.model.ApiBody;
import melnotro.ms.utility.model.ApiError;
import melnotro.ms.utility.model.ApiRequest;
import melnotro.ms.utility.model.ApiResponse;

@SeabService
@Service
public class GetVerifyOTP {
	private static final Logger logger = LoggerFactory.getLogger(CheckUserName.class);
	@Autowired
	private ApiErrorUtils apiErrorUtils;
	@Autowired
	private LogUtils logUtils;
	final ObjectMapper mapper = new ObjectMapper();
	@Autowired
	private AuthenManagerDAO authManagerDao;

	@SeabMethod(name = "getVerifyOTP")
	public ApiResponse getVerifyOTP(ApiRequest req) throws Exception {

		logger.info("---->Begin getVerifyOTP New: {}<----", logUtils.logRequest(req));
		ApiResponse rs = new ApiResponse();
		ApiBody body = new ApiBody();
		ApiError apiError = new ApiError();

		Enquiry enquiry = new ObjectMapper().convertValue(getEnquiry(req), Enquiry.class);
		Map<String, Object> enquiryRes = new HashMap<>();

		try {
			// The transaction id is not part of the lookup, so only the session's current OTP can
			// match.
			OtpBean currentOtp = authManagerDao.verifyOTP(enquiry.getSessionId());
			if (currentOtp == null) {
				apiError = apiErrorUtils.getError("607", new String[] { "OTP not exists" });
				rs.setError(apiError);
				return rs;
			}

			// check validateCode
			if (!enquiry.getValidateCode().equals(currentOtp.getValidateCode())) {
				apiError = apiErrorUtils.getError("607", new String[] { "OTP not exists" });
				rs.setError(apiError);
				return rs;
			}

			// An endTime strictly before now gives 406, while an endTime equal to now is still
			// accepted. A null endTime throws and gives 607.
			if (currentOtp.getEndTime().before(DateTimeUtils.getCurrentTime())) {
				apiError = apiErrorUtils.getError("406", new String[] { enquiry.getValidateCode() });
				rs.setError(apiError);
				return rs;
			}
		} catch (Exception e) {
			// Any exception maps to 607 with the exception message rather than a fixed text.
			logger.error("--->Exception getVerifyOTP: {}<---", e);
			apiError = apiErrorUtils.getError("607", new String[] { e.getMessage() });
			rs.setError(apiError);
			return rs;
		}

		// Success returns only responseCode "00" with status OK.
		enquiryRes.put("responseCode", "00");
		body.put("status", "OK");
		body.put("enquiry", enquiryRes);
		rs.setBody(body);
		logger.info("---->End getVerifyOTP New}<----", logUtils.logResponse(rs));
		return rs;
	}

	/**
	 * Checks run in order, so a blank sessionId is reported before a blank validateCode. Each
	 * failure gives 804.
	 */
	@SeabMethod(name = "getVerifyOTP", type = "VALIDATE")
	public ApiError getVerifyOTPValidate(ApiRequest req) {
		mapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
		Enquiry enquiry = new ObjectMapper().convertValue(getEnquiry(req), Enquiry.class);

		if (StringUtils.isBlank(enquiry.getSessionId())) {
			return apiErrorUtils.getError("804", new String[] { enquiry.getSessionId() });
		}
		if (StringUtils.isBlank(enquiry.getValidateCode())) {
			return apiErrorUtils.getError("804", new String[] { enquiry.getValidateCode() });
		}

		return new ApiError(ApiError.OK_CODE, ApiError.OK_DESC);
	}

	private Map<String, Object> getEnquiry(ApiRequest request) {
		return (Map<String, Object>) request.getBody().get("enquiry");
	}
}
