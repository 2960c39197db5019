/*
 * Issues a one-time code for a logged-in session and sends it by SMS. getOTP loads the session and
 * its OFS users and stores a new OTP record through the DAO. It then works out which customer to
 * look up, turning a card into its account number through the card enquiry client. It fetches that
 * customer's details, which include the phone, and sends SMS content built from the request
 * template and the stored OTP. Every failure sets one error on the response and returns early.
 * Failures after the OTP is created also write a status back onto the stored record.
 * getOTPValidate checks the enquiry fields that getOTP reads, and both methods read the body's
 * "enquiry" map.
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
import melnotro.ms.app.entity.InfoUser;
import melnotro.ms.app.model.OfsUser;
import melnotro.ms.app.model.OtpBean;
import melnotro.ms.app.model.SessionBean;
import melnotro.ms.app.model.SmsParams;
import melnotro.ms.app.register.SeabMethod;
import melnotro.ms.app.register.SeabService;
import melnotro.ms.app.utils.SmsUtils;
import melnotro.ms.app.utils.StringUtil;
import melnotro.ms.client.common.APIError;
import melnotro.ms.client.common.Header;
import melnotro.ms.client.common.XMLUtils;
import melnotro.ms.client.email.MailApiClient;
import melnotro.ms.eis.util.TripleDES;
import melnotro.ms.utility.ApiErrorUtils;
import melnotro.ms.utility.LogUtils;
import melnotro.ms.utility.model.ApiBody;
import melnotro.ms.utility.model.ApiError;
import melnotro.ms.utility.model.ApiRequest;
import melnotro.ms.utility.model.ApiResponse;

import vn.com.melnotro.api.eis.apiClient.CardEnquiryClient;
import vn.com.melnotro.api.eis.apiClient.SMSClient;
import vn.com.melnotro.api.eis.beans.SendSMSResult;
import vn.com.melnotro.api.eis.cardenquiry.beans.CardEnquiryResult;

/**
 * Each public operation is tagged with SeabMethod under the shared name getOTP, and the VALIDATE
 * variant is the field checker for the same name.
 */
@SeabService
@Service
public class GetOtp {
	private static final Logger logger = LoggerFactory.getLogger(GetOtp.class);
	@Autowired
	private ApiErrorUtils apiErrorUtils;
	@Autowired
	private LogUtils logUtils;
	final ObjectMapper mapper = new ObjectMapper();
	@Autowired
	private AuthenManagerDAO authManagerDao;
	@Autowired
	private CardEnquiryClient cardClient;
	@Autowired
	private AuthCallDirectClient authCallDerect;
	@Autowired
	private MailApiClient mail;
	@Autowired
	private SMSClient smsClient;
	/**
	 * When true, a USER request must name the same user as its session.
	 */
	@Value("${sbapi.enableRestFull}")
	private boolean enableRestFull;
	/**
	 * Key string for the TripleDES instance that encrypts all-digit card numbers before the token
	 * lookup.
	 */
	@Value("${sbapi.cardApi.tripleDES}")
	private String tripleDES;
	/**
	 * Card API name and key are placed into the outgoing header by StringUtil.buildHeader for both
	 * card calls.
	 */
	@Value("${sbapi.cardApi.cardApiName}")
	private String cardApiName;
	@Value("${sbapi.cardApi.cardApiKey}")
	private String cardApiKey;
	/**
	 * SMS API name and key go into the header for the sendSms call only.
	 */
	@Value("${sbapi.smsApi.smsApiName}")
	private String smsApiName;
	@Value("${sbapi.smsApi.smsApiKey}")
	private String smsApiKey;

	/**
	 * Steps run in a fixed order (session, OTP creation, customer lookup, SMS), so an OTP record
	 * already exists whenever the lookup or SMS fails. That is why those branches update its
	 * status instead of leaving it as "OK".
	 */
	@SeabMethod(name = "getOTP")
	public ApiResponse getOTP(ApiRequest req) throws Exception {

		logger.info("---->Begin getOTP New: {}<----", logUtils.logRequest(req));
		ApiResponse rs = new ApiResponse();
		ApiBody body = new ApiBody();
		ApiError apiError = new ApiError();

		Enquiry enquiry = new ObjectMapper().convertValue(getEnquiry(req), Enquiry.class);
		Map<String, Object> enquiryRes = new HashMap<>();

		SessionBean session;
		List<OfsUser> listOfsUser = new ArrayList<OfsUser>();
		try {
			// A session whose status is anything but "OK" yields 601 with that status. Any
			// exception here gives 602 with the exception message, including a null session or
			// ofsUserInfo that is not valid XML.
			session = authManagerDao.getSessionUserBySessionId(enquiry.getSessionId());
			if (!"OK".equals(session.getStatus())) {
				apiError = apiErrorUtils.getError("601", new String[] { session.getStatus() });
				rs.setError(apiError);
				return rs;
			}
			String ofsUserInfo = session.getOfsUserInfo();
			Document ofsInfoDocument = XMLUtils.stringToDocument(ofsUserInfo);
			// The first OFS user parsed from the session XML later supplies the credentials for
			// the customer lookup.
			listOfsUser = StringUtil.getListOfsUser(ofsInfoDocument);
		} catch (Exception e2) {
			logger.error("---->Exception when getSessionUserBySessionId:{}<----", e2.getMessage());
			apiError = apiErrorUtils.getError("602", new String[] { e2.getMessage() });
			rs.setError(apiError);
			return rs;
		}

		// tao OTP
		OtpBean newOtpBean = new OtpBean();
		// The new record takes username, sessionId and trustType from the session and the
		// transaction fields from the enquiry. It starts with status "OK".
		newOtpBean.setUsername(session.getUsername());
		newOtpBean.setTransId(enquiry.getTransId());
		newOtpBean.setSessionId(session.getSessionId());
		newOtpBean.setTrustType(session.getTrustType());
		newOtpBean.setStatus("OK");
		newOtpBean.setTransType(enquiry.getTransType());
		newOtpBean.setLocation(req.getHeader().getLocation());
		// The stored value depends on transType: ACCOUNT gives accountNo, CARD gives cardNo as
		// sent (for example the whole "tok-P1"), and USER gives username. Any other value,
		// including null, gives customerID.
		if ("ACCOUNT".equals(enquiry.getTransType())) {
			newOtpBean.setTransTypeValue(enquiry.getAccountNo());
		} else if ("CARD".equals(enquiry.getTransType())) {
			newOtpBean.setTransTypeValue(enquiry.getCardNo());
		} else if ("USER".equals(enquiry.getTransType())) {
			newOtpBean.setTransTypeValue(enquiry.getUsername());

			// The check runs before createOTP, so a mismatched username gets 601 and no OTP record
			// is stored.
			if (enableRestFull) {
				// check lai username
				if (!session.getUsername().equals(enquiry.getUsername())) {
					apiError = apiErrorUtils.getError("601", new String[] { "Username:" + enquiry.getUsername()
							+ " does not match with user session" });
					rs.setError(apiError);
					return rs;
				}
			}
		} else {
			newOtpBean.setTransTypeValue(enquiry.getCustomerID());
		}
		newOtpBean.setTransTime(enquiry.getTransTime());
		newOtpBean.setTransInfo(enquiry.getTransInfo());
		OtpBean otpBean;
		try {
			// A returned status of TOKEN gives 606 and DUP_TRANS_ID gives 401. A null result
			// passes both checks, but reading its validate code later throws into the last catch
			// and gives 501.
			otpBean = authManagerDao.createOTP(newOtpBean);
			if (otpBean != null) {
				if ("TOKEN".equals(otpBean.getStatus())) {
					apiError = apiErrorUtils.getError("606");
					rs.setError(apiError);
					return rs;
				} else if ("DUP_TRANS_ID".equals(otpBean.getStatus())) {
					apiError = apiErrorUtils.getError("401");
					rs.setError(apiError);
					return rs;
				}
			}
		} catch (Exception e1) {
			// Any exception from createOTP gives 400 with its message.
			logger.error("--->Exception when createOTP: {}<---", e1);
			apiError = apiErrorUtils.getError("400", new String[] { e1.getMessage() });
			rs.setError(apiError);
			return rs;
		}
		// get thong tin khach hang
		String userInfor = null;
		// userType begins as transType and is remapped for the customer lookup: CARD becomes
		// ACCOUNT, USER becomes IB.USER, and any other value becomes CUSTOMER.ID. ACCOUNT stays as
		// it is.
		String userType = enquiry.getTransType();

		if ("ACCOUNT".equals(enquiry.getTransType())) {
			userInfor = enquiry.getAccountNo();
		} else if ("CARD".equals(enquiry.getTransType())) {
			// Start time for the duration logged after the card lookup.
			long start = System.currentTimeMillis();
			String cardNo = enquiry.getCardNo();
			String tokenCard = null;
			String partnerID = null;
			CardEnquiryResult cardResult = null;
			try {
				// An all-digit card number is treated as a clear number: it is encrypted and
				// looked up by token, with an empty second body value.
				if (StringUtils.isNumeric(cardNo)) {
					// so the dang so: ma hoa roi lay thong tin the qua token
					TripleDES td = new TripleDES(tripleDES);
					tokenCard = td.encrypt(cardNo);
					String[] getTokenCardInfoBody = new String[] { tokenCard, "" };
					Header header = StringUtil.buildHeader(req.getHeader(), cardApiName, cardApiKey);
					cardResult = this.cardClient.getTokenCard(header, getTokenCardInfoBody, "605");
					// Any result code other than "00" gives 402, with the result error's code and
					// description joined by "#".
					if (!"00".equals(cardResult.getErrorCodeNapas())) {
						apiError = apiErrorUtils.getError("402", new String[] { cardResult.getError().getCode()
								+ "#" + cardResult.getError().getDesc() });
						rs.setError(apiError);
						return rs;
					}
				 
				} else {
					// A card value that is not all digits is read as a token with an optional
					// partner after "-". For example, "abc-P1" gives token "abc" and partner "P1",
					// and "a-b-c" gives "a" and "b" with the rest ignored. "abc-" gives only
					// "abc", because split drops the trailing empty part.
					if (cardNo.contains("-")) {
						String[] arrCardInfo = cardNo.split("-");
						if (arrCardInfo.length > 1) {
							tokenCard = arrCardInfo[0];
							partnerID = arrCardInfo[1];
						} else {
							tokenCard = arrCardInfo[0];
						}
					} else {
						tokenCard = cardNo;
					}
					// Keeps the second body value a non-null string when no partner was given.
					if (partnerID == null) {
						partnerID = "";
					}

					String[] getCardInfoBody = new String[] { tokenCard, partnerID };
					Header header = StringUtil.buildHeader(req.getHeader(), cardApiName, cardApiKey);
					cardResult = this.cardClient.getCardInfo(header, getCardInfoBody, "605");
					if (!"00".equals(cardResult.getErrorCodeNapas())) {
						apiError = apiErrorUtils.getError("402", new String[] { cardResult.getError().getCode()
								+ "#" + cardResult.getError().getDesc() });
						rs.setError(apiError);
						return rs;
					}
				}

			} catch (Exception e2) {
				logger.error("--->Exception when call Card: {}<----", e2);
				apiError = apiErrorUtils.getError("402",
						new String[] { "Get Card Info Error#" + e2.getMessage() });
				rs.setError(apiError);
				return rs;
			}

			// The card resolves to its account number, so the customer lookup is done as an
			// ACCOUNT.
			userInfor = cardResult.getAccountNo();
			userType = "ACCOUNT";

			logger.error(
					"getOTP-getTokenCard-" + userType + "-" + userInfor + ". Duration:"
							+ (System.currentTimeMillis() - start));
		} else if ("USER".equals(enquiry.getTransType())) {
			userInfor = enquiry.getUsername();
			userType = "IB.USER";
		} else {
			userInfor = enquiry.getCustomerID();
			userType = "CUSTOMER.ID";
		}

		try {
			// Parameter order is the first OFS user's name and password, then the identifier, the
			// lookup type, and the header channel, context and location. An empty OFS user list
			// makes get(0) throw, which ends in the 501 catch.
			String[] paramInput = new String[] { listOfsUser.get(0).getUsername(), listOfsUser.get(0).getPassword(),
					userInfor, userType, req.getHeader().getChannel(), req.getHeader().getContext(),
					req.getHeader().getLocation() };
			InfoUser resultInfo;
 
			resultInfo = authCallDerect.getCustomerInfo(paramInput, "402");

			// Neu loi khong gui sms
			if (!APIError.OK_CODE.equals(resultInfo.getError().getCode())) {
				// The alert mail goes out only when the lookup result asks for it. The status
				// update and the 402 response happen either way.
				if (resultInfo.isSendEmail()) {
					mail.sendAlert(
							"Loi khi thuc hien lay thong tin user",
							new StringBuffer()
									.append("<br/><b> Loi khi thuc hien lay thong tin user. Hay kiem tra loi.</b>")
									.append("<br/> ReqID: " + req.get_reqId())
									.append("<br/> User: " + session.getUsername())
									.append("<br/> Loi chi tiet: " + resultInfo.getError().getCode() + "#"
											+ resultInfo.getError().getDesc())
									.toString());
				}

				// Marks the stored OTP so it reflects the failed lookup. An exception from this
				// update lands in the outer catch as 501 instead of 402.
				otpBean.setStatus("GET_INFO_CORE_ERR");
				authManagerDao.updateOtpStatus(otpBean);

				apiError = apiErrorUtils.getError("402", new String[] { resultInfo.getError().getCode() + "#"
						+ resultInfo.getError().getDesc() });
				rs.setError(apiError);
				return rs;
			}

			// The SMS text comes from the request's template plus the stored OTP. A null smsParams
			// throws into the 501 catch, and getOTPValidate rejects that case.
			String smsParams = enquiry.getSmsParams().getContent();
			String smsContent = SmsUtils.getContentOtp(smsParams, otpBean);

			enquiry.setValidateCode(otpBean.getValidateCode());
			enquiry.setTransId(enquiry.getTransId());

			// Gui SMS
			Header header = StringUtil.buildHeader(req.getHeader(), smsApiName, smsApiKey);
			// The phone number comes from the customer lookup, not from the request.
			SendSMSResult sendSmsResult =  smsClient.sendSms(header, new String[] {resultInfo.getPhone(), smsContent}, "404");
			
			APIError smsError = sendSmsResult.getError();

			// Logs the phone, SMS status, result, error code and description joined by "#".
			logger.info("GETOTP SEND SMS RESULT: " + resultInfo.getPhone() + "#" + sendSmsResult.getStatus()
					+ "#" + sendSmsResult.getResult() + "#" + smsError.getCode() + "#" + smsError.getDesc());

			// Neu gui sms loi
			if (!APIError.OK_CODE.equals(sendSmsResult.getError().getCode())) {
				// gui mail
				mail.sendAlert("Loi khi gui SMS", new StringBuffer().append("<br/><b> Loi thuc hien gui SMS.</b>")
						.append("<br/> ReqId: " + req.get_reqId())
						.append("<br/> Loi chi tiet: " + smsError.getCode() + "#" + smsError.getDesc()).toString());

				otpBean.setStatus("GET_INFO_CORE_ERR");
				otpBean.setStatus("SEND_NOT_OK");
				// The status written is SEND_NOT_OK, the last value set. After an SMS failure the
				// alert mail is always sent, unlike the lookup branch.
				authManagerDao.updateOtpStatus(otpBean);

				apiError = apiErrorUtils.getError("404", new String[] { smsError.getCode() + "#" + smsError.getDesc() });
				rs.setError(apiError);
				return rs;
			}
		} catch (Exception e) {
			// Any other exception, from the customer lookup, the SMS call, the mail or a status
			// update, gives 501 with its message.
			logger.error("--->Exception: {}<---", e);
			apiError = apiErrorUtils.getError("501", new String[] { e.getMessage() });
			rs.setError(apiError);
			return rs;
		}

		// On success only transId and responseCode "00" are returned. The OTP itself reaches the
		// user only through the SMS.
		enquiryRes.put("transId", enquiry.getTransId());
		enquiryRes.put("responseCode", "00");
		body.put("status", "OK");
		body.put("enquiry", enquiryRes);
		rs.setBody(body);
		logger.info("---->End getOTP New: {}<----", logUtils.logRequest(req));
		return rs;
	}

	/**
	 * Returns the first failing check's error. Missing fields give 804 with the blank value as the
	 * parameter, and a null smsParams or empty template gives 106. The template uses isEmpty
	 * rather than isBlank, so content "  " passes.
	 */
	@SeabMethod(name = "getOTP", type = "VALIDATE")
	public ApiError getOTPValidate(ApiRequest req) {
		mapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
		Enquiry enquiry = new ObjectMapper().convertValue(getEnquiry(req), Enquiry.class);

		// A blank transType fails first (with username as the parameter). The remaining branches
		// require the same field that getOTP picks for each type.
		if (StringUtils.isBlank(enquiry.getTransType())) {
			return apiErrorUtils.getError("804", new String[] { enquiry.getUsername() });
		} else if ("ACCOUNT".equals(enquiry.getTransType())) {
			if (StringUtils.isBlank(enquiry.getAccountNo())) {
				return apiErrorUtils.getError("804", new String[] { enquiry.getAccountNo() });
			}
		} else if ("CARD".equals(enquiry.getTransType())) {
			if (StringUtils.isBlank(enquiry.getCardNo())) {
				return apiErrorUtils.getError("804", new String[] { enquiry.getCardNo() });
			}
		} else if ("USER".equals(enquiry.getTransType())) {
			if (StringUtils.isBlank(enquiry.getUsername())) {
				return apiErrorUtils.getError("804", new String[] { enquiry.getUsername() });
			}
		} else {
			if (StringUtils.isBlank(enquiry.getCustomerID())) {
				return apiErrorUtils.getError("804", new String[] { enquiry.getCustomerID() });
			}
		}
		if (StringUtils.isBlank(enquiry.getSessionId())) {
			return apiErrorUtils.getError("804", new String[] { enquiry.getSessionId() });
		}
		if (StringUtils.isBlank(enquiry.getTransId())) {
			return apiErrorUtils.getError("804", new String[] { enquiry.getTransId() });
		}
		if (StringUtils.isBlank(enquiry.getTransInfo())) {
			return apiErrorUtils.getError("804", new String[] { enquiry.getTransInfo() });
		}
		if (StringUtils.isBlank(enquiry.getTransTime())) {
			return apiErrorUtils.getError("804", new String[] { enquiry.getTransTime() });
		}
		SmsParams smsParam = enquiry.getSmsParams();
		if (smsParam == null || StringUtils.isEmpty(smsParam.getContent())) {
			return apiErrorUtils.getError("106");
		}

		return new ApiError(ApiError.OK_CODE, ApiError.OK_DESC);
	}

	/**
	 * Unchecked cast: a body "enquiry" value that is not a Map throws ClassCastException here.
	 */
	private Map<String, Object> getEnquiry(ApiRequest request) {
		return (Map<String, Object>) request.getBody().get("enquiry");
	}

}
