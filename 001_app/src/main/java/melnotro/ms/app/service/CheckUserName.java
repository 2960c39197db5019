/*
 * Checks a sign-on name against the OFS server, with a VALIDATE method and a PROCESSING method
 * both registered as checkUserName. The enquiry's authen type chooses the credentials. The value
 * checkUserName requires a session with status OK and uses the first OFS user parsed from its XML.
 * Any other value, null included, uses the configured system OFS user with no session lookup. A
 * non-OK check or any exception becomes error 609, a session failure becomes 601 or 602, and
 * success returns status OK with responseCode 00.
 */
package melnotro.ms.app.service;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.w3c.dom.Document;

import melnotro.ms.app.DAO.AuthenManagerDAO;
import melnotro.ms.app.entity.Enquiry;
import melnotro.ms.app.model.OfsUser;
import melnotro.ms.app.model.SessionBean;
import melnotro.ms.app.register.SeabMethod;
import melnotro.ms.app.register.SeabService;
import melnotro.ms.app.utils.StringUtil;
import melnotro.ms.client.common.APIError;
import melnotro.ms.client.common.XMLUtils;
import melnotro.ms.utility.ApiErrorUtils;
import melnotro.ms.utility.LogUtils;
import melnotro.ms.utility.model.ApiBody;
import melnotro.ms.utility.model.ApiError;
import melnotro.ms.utility.model.ApiRequest;
import melnotro.ms.utility.model.ApiResponse;

@SeabService
@Service
public class CheckUserName {

	private static final Logger logger = LoggerFactory.getLogger(CheckUserName.class);

	@Autowired
	private ApiErrorUtils apiErrorUtils;

	@Autowired
	private LogUtils logUtils;

	final ObjectMapper mapper = new ObjectMapper();

	@Autowired
	private AuthCallDirectClient authCallDirect;

	@Autowired
	private AuthenManagerDAO authManagerDao;

	/**
	 * System OFS credentials, used only when the authen type is not checkUserName.
	 */
	@Value("${sbapi.t24SystemOfsUser}")
	private String t24SystemOfsUser;

	@Value("${sbapi.t24SystemOfsPass}")
	private String t24SystemOfsPass;

	@SuppressWarnings("unchecked")
	@SeabMethod(name = "checkUserName")
	public ApiResponse checkUserName(ApiRequest req) throws Exception {
		logger.info("---->Begin checkUserName New: {}<----", logUtils.logRequest(req));
		ApiResponse rs = new ApiResponse();
		ApiBody body = new ApiBody();
		ApiError apiError = new ApiError();
		Enquiry enquiry = new ObjectMapper().convertValue(getEnquiry(req), Enquiry.class);
		Map<String, Object> enquiryRes = new HashMap<>();
		List<OfsUser> listOfsUser = new ArrayList<>();
		APIError error = new APIError();
		try {
			// Only the "checkUserName" authen type checks the session and uses its OFS user;
			// any other type uses the system OFS user without a session check
			if (!"checkUserName".equals(enquiry.getAuthenType())) {
				String[] paramInput = { t24SystemOfsUser, t24SystemOfsPass, enquiry.getSignOnName() };
				error = authCallDirect.checkSignOnName(paramInput, "609",
						req.get_reqId());
			} else {
				try {
					// Session errors return 601 or 602 from here, so the outer catch's 609 never
					// covers them.
					SessionBean session = authManagerDao.getSessionUserBySessionId(enquiry.getSessionId());
					if (!"OK".equals(session.getStatus())) {
						apiError = apiErrorUtils.getError("601",
								new String[] { session.getStatus() });
						rs.setError(apiError);
						return rs;
					}
					// lay danh sach ofsuser
					String ofsUserInfo = session.getOfsUserInfo();
					Document ofsInfoDocument = XMLUtils.stringToDocument(ofsUserInfo);
					listOfsUser = StringUtil.getListOfsUser(ofsInfoDocument);

				} catch (Exception e) {
					logger.error("---->Exception when getSessionUserBySessionId CheckUsername:{}<----",
							e.getMessage());
					apiError = apiErrorUtils.getError("602",
							new String[] { e.getMessage() });
					rs.setError(apiError);
					return rs;
				}

				// Call server OFS to check user username
				String[] paramInput = { listOfsUser.get(0).getUsername(), listOfsUser.get(0).getPassword(),
						enquiry.getSignOnName() };
				// An empty OFS user list throws at get(0) just above; the outer catch turns that
				// into error 609 with the exception message.
				error = authCallDirect.checkSignOnName(paramInput, "609",
						req.get_reqId());
			}

			// Any OFS result code that is not OK is replaced by 609, keeping only the server's
			// description.
			if (!APIError.OK_CODE.equals(error.getCode())) {
				apiError.setCode("609");
				apiError.setDesc(error.getDesc());
				rs.setError(apiError);
				return rs;
			}
		} catch (Exception e) {
			apiError = apiErrorUtils.getError("609", new String[] { e.getMessage() });
			rs.setError(apiError);
			return rs;
		}

		// Response
		enquiryRes.put("responseCode", "00");
		body.put("status", "OK");
		body.put("enquiry", enquiryRes);
		rs.setBody(body);
		logger.info("---->End checkUserName New: {}<----", logUtils.logResponse(rs));
		return rs;
	}

	@SeabMethod(name = "checkUserName", type = "VALIDATE")
	public ApiError checkUserNameValidate(ApiRequest req) {
		mapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
		Enquiry enquiry = new ObjectMapper().convertValue(getEnquiry(req), Enquiry.class);
		// Session id is required here even though processing ignores it for authen types other
		// than checkUserName; the first blank field found is passed as the 804 parameter.
		if (StringUtils.isBlank(enquiry.getSessionId())) {
			return apiErrorUtils.getError("804", new String[] { enquiry.getSessionId() });
		}
		
		if (StringUtils.isBlank(enquiry.getSignOnName())) {
			return apiErrorUtils.getError("804", new String[] { enquiry.getSignOnName() });
		}

		return new ApiError(ApiError.OK_CODE, ApiError.OK_DESC);
	}

	/**
	 * Unchecked cast of the body's enquiry entry; a missing entry gives null, and a value that is
	 * not a map throws ClassCastException.
	 */
	@SuppressWarnings("unchecked")
	private Map<String, Object> getEnquiry(ApiRequest request) {
		return (Map<String, Object>) request.getBody().get("enquiry");
	}
}
