/*
 * Handles a password change through two methods registered under the name changePWD: a VALIDATE
 * method that checks the enquiry fields, and a PROCESSING method that does the work. The
 * processing path loads the session by its id and requires status OK. It also requires the
 * decrypted stored password to equal the supplied old password. It then calls the OFS change with
 * the first OFS user parsed from the session's XML. Only after that call succeeds is the new
 * password encrypted and written back to the session, and then SMS and email notices are sent as
 * configured.
 */
package melnotro.ms.app.service;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.micrometer.core.instrument.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.w3c.dom.Document;

import melnotro.ms.app.DAO.AuthenManagerDAO;
import melnotro.ms.app.entity.Enquiry;
import melnotro.ms.app.model.CommonResult;
import melnotro.ms.app.model.OfsUser;
import melnotro.ms.app.model.SessionBean;
import melnotro.ms.app.register.SeabMethod;
import melnotro.ms.app.register.SeabService;
import melnotro.ms.app.utils.AuthenApiUtils;
import melnotro.ms.app.utils.EncryptStringUtils;
import melnotro.ms.app.utils.SendEmailServices;
import melnotro.ms.app.utils.SmsUtils;
import melnotro.ms.app.utils.StringUtil;
import melnotro.ms.client.common.APIError;
import melnotro.ms.client.common.Header;
import melnotro.ms.client.common.XMLUtils;
import melnotro.ms.client.email.MailApiClient;
import melnotro.ms.utility.ApiErrorUtils;
import melnotro.ms.utility.LogUtils;
import melnotro.ms.utility.model.ApiBody;
import melnotro.ms.utility.model.ApiError;
import melnotro.ms.utility.model.ApiRequest;
import melnotro.ms.utility.model.ApiResponse;

import vn.com.melnotro.api.eis.apiClient.SMSClient;
import vn.com.melnotro.api.eis.beans.SendSMSResult;

/**
 * Changes the user's password on the OFS server, then stores the new password in the session
 * and notifies the customer by SMS and/or email.
 */
@SeabService
@Service
public class ChangePassword {

	private static final Logger logger = LoggerFactory.getLogger(ChangePassword.class);

	/**
	 * Compared with the enquiry language; any other value, including null, selects the English SMS
	 * template.
	 */
	private static final String LANGUAGE = "VN";

	@Autowired
	private ApiErrorUtils apiErrorUtils;
	@Autowired
	private LogUtils logUtils;
	final ObjectMapper mapper = new ObjectMapper();

	@Autowired
	private AuthenManagerDAO authManagerDao;

	@Autowired
	private AuthCallDirectClient authCallDerect;

	@Autowired
	private MailApiClient mail;

	@Autowired
	private SMSClient smsClient;

	@Autowired
	private SendEmailServices sendEmailService;

	@Value("${sbapi.smsApi.smsChangePwdSuccessVN}")
	private String smsChangePwdSuccessVN;

	@Value("${sbapi.smsApi.smsChangePwdSuccessEN}")
	private String smsChangePwdSuccessEN;

	/**
	 * Read as a flag string: containing [SMS] and/or [EMAIL] picks the notice channels, and a
	 * value containing neither sends no notice at all.
	 */
	@Value("${sbapi.smsApi.notificationToUser}")
	private String notificationToUser;

	@Value("${sbapi.smsApi.smsApiName}")
	private String smsApiName;

	@Value("${sbapi.smsApi.smsApiKey}")
	private String smsApiKey;

	/**
	 * The same key decrypts the stored session password for the old-password check and encrypts
	 * the new one, so both steps must use one key.
	 */
	@Value("${sbapi.privateKey}")
	private String privateKey;

	@SuppressWarnings("unchecked")
	@SeabMethod(name = "changePWD")
	public ApiResponse changePWD(ApiRequest req) throws Exception {
		logger.info("---->Begin changePWD New: {}<----", logUtils.logRequest(req));
		ApiResponse rs = new ApiResponse();
		ApiBody body = new ApiBody();
		ApiError apiError = new ApiError();
		Enquiry enquiry = new ObjectMapper().convertValue(getEnquiry(req), Enquiry.class);
		Map<String, Object> enquiryRes = new HashMap<>();
		SessionBean session = null;
		try {
			// A failed lookup, a null session, or any other exception in this block returns error
			// 602 carrying the exception message.
			session = authManagerDao.getSessionUserBySessionId(enquiry.getSessionId());
			if (!"OK".equals(session.getStatus())) {
				apiError = apiErrorUtils.getError("601", new String[] { session.getStatus() });
				rs.setError(apiError);
				return rs;
			}

			// The stored password is kept encrypted; it is decrypted with privateKey and must
			// match the old password exactly, case included, or error 105 is returned.
			if (!EncryptStringUtils.decrypt(session.getPassword(), privateKey).equals(enquiry.getOldPassword())) {
				apiError = apiErrorUtils.getError("105", new String[] { session.getStatus() });
				rs.setError(apiError);
				return rs;
			}
		} catch (Exception e) {
			logger.error("---->Exception when getSessionUserBySessionId:{}<----", e.getMessage());
			apiError = apiErrorUtils.getError("602",
					new String[] { e.getMessage() });
			rs.setError(apiError);
			return rs;
		}

		// Get ofsUserInfo to prepare for the change password call
		String resOfsInfo = session.getOfsUserInfo();
		// The session's OFS user info is XML and only the first parsed user is used; an empty list
		// throws out of this method, because this step is outside any try.
		Document ofsInfoDocument = XMLUtils.stringToDocument(resOfsInfo);
		List<OfsUser> listOfsUser = StringUtil.getListOfsUser(ofsInfoDocument);

		// Call server OFS to change new password;
		String[] paramInput = { listOfsUser.get(0).getUsername(), listOfsUser.get(0).getPassword(),
				session.getUsername(), enquiry.getNewPassword(), req.getHeader().getSubChannel(),
				req.getHeader().getContext(), req.getHeader().getLocation() };
		// Argument order matters: OFS user name and password, session user name, new password,
		// then the header's sub-channel, context and location, with the request id passed
		// alongside.
		CommonResult changePassResult = authCallDerect.getChangePass(paramInput,
				"555", req.get_reqId());

		// On a non-OK result the session is left unchanged. An alert mail goes out only when the
		// result asks for it, and the caller gets error 500 whose text joins code and description
		// with '#'; for example, code 12 with desc Busy gives "12#Busy".
		if (!APIError.OK_CODE.equals(changePassResult.getError().getCode())) {
			// Gui email thong bao khi changePwd loi
			if (changePassResult.isSendEmail()) {
				mail.sendAlert("Loi khi thuc hien thay doi mat khau",
						new StringBuffer().append("<br/><b> Loi khi thuc hien thay doi mat khau. Hay kiem tra loi.</b>")
								.append("<br/> ReqId: " + req.get_reqId())
								.append("<br/> User: " + session.getUsername())
								.append("<br/> Loi chi tiet: " + changePassResult.getError().getCode() + "#"
										+ changePassResult.getError().getDesc())
								.toString());
			}

			apiError = apiErrorUtils.getError("500",
					new String[] {
							changePassResult.getError().getCode() + "#" + changePassResult.getError().getDesc() });
			rs.setError(apiError);
			return rs;
		}

		// Update new password to Session ID after success
		try {
			// This write runs only after the OFS change has succeeded. If the write fails, error
			// 153 is returned while the OFS password has already changed and the session still
			// holds the old one.
			authManagerDao.updateNewPasswordToSession(enquiry.getSessionId(),
					EncryptStringUtils.encrypt(enquiry.getNewPassword(), privateKey));
		} catch (Exception e) {
			logger.error("--->Exception update new password to session: {}<---", e);
			apiError = apiErrorUtils.getError("153",
					new String[] {
							changePassResult.getError().getCode() + "#" + changePassResult.getError().getDesc() });
			rs.setError(apiError);
			return rs;
		}

		// Gửi thông tin SMS và Email đến khách hàng
		String smsContentText = "";
		if (LANGUAGE.equals(enquiry.getLanguage())) {
			smsContentText = smsChangePwdSuccessVN;
		} else {
			smsContentText = smsChangePwdSuccessEN;
		}

		// With both channels the SMS goes first; an SMS failure only triggers an alert mail and
		// does not stop the email or change the response.
		if (notificationToUser.contains("[SMS]") && notificationToUser.contains("[EMAIL]")) {
			// Gửi cả SMS và email
			// Gửi SMS đến khách hàng
			String smsContent = AuthenApiUtils.formatMessage(smsContentText,
					new String[] { SmsUtils.getSmsUsername(session.getUsername()) });
			// The SMS header is built from the caller's header plus the configured SMS API name
			// and key; the message is the chosen template filled with the user name as formatted
			// by SmsUtils.
			Header header = StringUtil.buildHeader(req.getHeader(), smsApiName, smsApiKey);
			SendSMSResult sendSmsResult = smsClient.sendSms(header,
					new String[] { session.getPhone(), smsContent }, "404");
			if (!APIError.OK_CODE.equals(sendSmsResult.getError().getCode())) {
				mail.sendAlert("Loi khi thuc hien gui Sms thong bao thay doi mat khau",
						new StringBuffer()
								.append("<br/><b> Loi khi thuc hien gui Sms thong bao thay doi mat khau. Hay kiem tra loi.</b>")
								.append("<br/> ReqId: " + req.get_reqId())
								.append("<br/> User: " + session.getUsername())
								.append("<br/> Loi chi tiet: " + sendSmsResult.getError().getCode() + "#"
										+ sendSmsResult.getError().getDesc())
								.toString());
			}

			// Gửi Email đến khách hàng
			sendEmailService.sendEmailChangePassSuccess(session.getUsername(), session.getEmail(),
					enquiry.getLanguage());
		} else if (notificationToUser.contains("[EMAIL]")) {
			// Gửi Email đến khách hàng
			sendEmailService.sendEmailChangePassSuccess(session.getUsername(), session.getEmail(),
					enquiry.getLanguage());
		} else if (notificationToUser.contains("[SMS]")) {
			// Gửi SMS đến khách hàng
			String smsContent = AuthenApiUtils.formatMessage(smsContentText,
					new String[] { SmsUtils.getSmsUsername(session.getUsername()) });
			Header header = StringUtil.buildHeader(req.getHeader(), smsApiName, smsApiKey);
			SendSMSResult sendSmsResult = smsClient.sendSms(header,
					new String[] { session.getPhone(), smsContent }, "404");
			if (!APIError.OK_CODE.equals(sendSmsResult.getError().getCode())) {
				mail.sendAlert("Loi khi thuc hien gui Sms thong bao thay doi mat khau",
						new StringBuffer()
								.append("<br/><b> Loi khi thuc hien gui Sms thong bao thay doi mat khau. Hay kiem tra loi.</b>")
								.append("<br/> ReqId: " + req.get_reqId())
								.append("<br/> User: " + session.getUsername())
								.append("<br/> Loi chi tiet: " + sendSmsResult.getError().getCode() + "#"
										+ sendSmsResult.getError().getDesc())
								.toString());
			}
		}

		// Response
		enquiryRes.put("responseCode", "00");
		// SMS failures do not reach the caller: once the session is updated, the response carries
		// status OK and responseCode 00 unless a notice call throws.
		body.put("status", "OK");
		body.put("enquiry", enquiryRes);
		rs.setBody(body);
		logger.info("---->End changePWD New: {}<----", logUtils.logResponse(rs));
		return rs;
	}

	/**
	 * Checks run in a fixed order and return the first failure, so if both language and session id
	 * are blank only the language error 804 comes back; each 804 passes the blank value itself as
	 * its parameter.
	 */
	@SeabMethod(name = "changePWD", type = "VALIDATE")
	public ApiError changePWDValidate(ApiRequest req) {
		mapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
		Enquiry enquiry = new ObjectMapper().convertValue(getEnquiry(req), Enquiry.class);
		if (StringUtils.isBlank(enquiry.getLanguage())) {
			return apiErrorUtils.getError("804", new String[] { enquiry.getLanguage() });
		}
		if (StringUtils.isBlank(enquiry.getOldPassword())) {
			return apiErrorUtils.getError("804", new String[] { enquiry.getOldPassword() });
		}
		if (StringUtils.isBlank(enquiry.getSessionId())) {
			return apiErrorUtils.getError("804", new String[] { enquiry.getSessionId() });
		}
		if (StringUtils.isBlank(enquiry.getNewPassword())) {
			return apiErrorUtils.getError("804", new String[] { enquiry.getNewPassword() });
		}
		if (StringUtils.isBlank(enquiry.getRenewPassword())) {
			return apiErrorUtils.getError("804", new String[] { enquiry.getRenewPassword() });
		}
		// Equality is exact, so a new password and its repeat that differ only by case or a
		// trailing space give error 102; a new password equal to the old one gives 103.
		if (!enquiry.getNewPassword().equals(enquiry.getRenewPassword())) {
			return apiErrorUtils.getError("102");
		}

		if (enquiry.getNewPassword().equals(enquiry.getOldPassword())) {
			return apiErrorUtils.getError("103");
		}
		return new ApiError(ApiError.OK_CODE, ApiError.OK_DESC);
	}

	/**
	 * Returns the body's enquiry entry cast to a map; a missing entry yields null, and a value
	 * that is not a Map fails the cast with ClassCastException.
	 */
	@SuppressWarnings("unchecked")
	private Map<String, Object> getEnquiry(ApiRequest request) {
		return (Map<String, Object>) request.getBody().get("enquiry");
	}
}
