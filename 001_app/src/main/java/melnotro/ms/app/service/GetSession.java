/*
 * Opens a session for a username and password and returns its session id. getSession encrypts the
 * password with the configured private key and asks the DAO for the matching session. It accepts
 * the session only if its status is "OK" and the request header's location and context equal the
 * ones stored on it. getSessionValidate rejects a blank username or password before that lookup is
 * needed.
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
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

import melnotro.ms.app.DAO.AuthenManagerDAO;
import melnotro.ms.app.entity.Enquiry;
import melnotro.ms.app.model.SessionBean;
import melnotro.ms.app.register.SeabMethod;
import melnotro.ms.app.register.SeabService;
import melnotro.ms.app.utils.EncryptStringUtils;
import melnotro.ms.utility.ApiErrorUtils;
import melnotro.ms.utility.LogUtils;
import melnotro.ms.utility.model.ApiBody;
import melnotro.ms.utility.model.ApiError;
import melnotro.ms.utility.model.ApiRequest;
import melnotro.ms.utility.model.ApiResponse;

@SeabService
@Service
public class GetSession {
	private static final Logger logger = LoggerFactory.getLogger(GetSession.class);
	@Autowired
	private ApiErrorUtils apiErrorUtils;
	@Autowired
	private LogUtils logUtils;
	final ObjectMapper mapper = new ObjectMapper();
	@Autowired	private AuthenManagerDAO authManagerDao;
	/**
	 * Key for EncryptStringUtils. Only the encrypted password is passed to the DAO.
	 */
	@Value("${sbapi.privateKey}")
	private String privateKey;

	@SeabMethod(name = "getSession")
	public ApiResponse getSession(ApiRequest req) throws Exception {
		logger.info("---->Begin getSession New: {}<----", logUtils.logRequest(req));
		ApiResponse rs = new ApiResponse();
		ApiBody body = new ApiBody();
		ApiError apiError = new ApiError();

		Enquiry enquiry = new ObjectMapper().convertValue(getEnquiry(req), Enquiry.class);
		Map<String, Object> enquiryRes = new HashMap<>();

		SessionBean session = null;
		try {
			// Any exception in this block gives 602 with the username, including an encryption
			// failure, a null session or a null header location.
			session = authManagerDao.getSessionUserByUser(enquiry.getUsername(), EncryptStringUtils.encrypt(enquiry.getPassword(), privateKey));
			if (!"OK".equals(session.getStatus())) {
				apiError = apiErrorUtils.getError("601", new String[] { session.getStatus() });
				rs.setError(apiError);
				return rs;
			}

			// equals is called on the header values, so both location and context must match
			// exactly. A mismatch gives 603, whose parameter is the session status and is always
			// "OK" at this point.
			if (!req.getHeader().getLocation().equals(session.getLocation())
					|| !req.getHeader().getContext().equals(session.getContext())) {
				apiError = apiErrorUtils.getError("603", new String[] { session.getStatus() });
				rs.setError(apiError);
				return rs;
			}
			// The response carries the session id that the OTP calls later send as sessionId.
			enquiryRes.put("sessionId", session.getSessionId());
			enquiryRes.put("username", enquiry.getUsername());
			enquiryRes.put("responseCode", "00");
			body.put("status", "OK");
			body.put("enquiry", enquiryRes);
			rs.setBody(body);
			logger.info("---->End getSession New: {}<----", logUtils.logResponse(rs));
			return rs;
		} catch (Exception e) {
			// The stack trace goes to standard error, while the request itself is answered with
			// 602.
			e.printStackTrace();
			apiError = apiErrorUtils.getError("602", new String[] { enquiry.getUsername() });
			rs.setError(apiError);
			return rs;

		}
	}

	
	/**
	 * Uses micrometer's StringUtils.isBlank, so whitespace-only values are also rejected with 804.
	 */
	@SeabMethod(name = "getSession", type = "VALIDATE")
	public ApiError getSessionValidate(ApiRequest req) {
		mapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
		Enquiry enquiry = new ObjectMapper().convertValue(getEnquiry(req), Enquiry.class);

		if (StringUtils.isBlank(enquiry.getUsername())) {
			return apiErrorUtils.getError("804", new String[] { enquiry.getUsername() });
		}
		if (StringUtils.isBlank(enquiry.getPassword())) {
			return apiErrorUtils.getError("804", new String[] { enquiry.getPassword() });
		}

		return new ApiError(ApiError.OK_CODE, ApiError.OK_DESC);
	}

	private Map<String, Object> getEnquiry(ApiRequest request) {
		return (Map<String, Object>) request.getBody().get("enquiry");
	}
	
}
