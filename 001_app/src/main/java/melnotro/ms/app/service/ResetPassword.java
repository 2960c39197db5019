/*
 * Handles the "resetPWD" request: the VALIDATE method requires a non-blank username and language,
 * and the main method checks that the user is not locked, fetches the customer's details through
 * the direct auth client, generates a reset code, stores it with a validity window, and sends it
 * by SMS to the customer's phone. Every failed step returns at once with a response that carries
 * only an error, and lookup or SMS failures can also send an alert email. SetPassword later looks
 * up a reset record by username and this code.
 */
package melnotro.ms.app.service;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

import melnotro.ms.app.DAO.AuthenManagerDAO;
import melnotro.ms.app.entity.Enquiry;
import melnotro.ms.app.entity.InfoUser;
import melnotro.ms.app.model.ResetPassBean;
import melnotro.ms.app.register.SeabMethod;
import melnotro.ms.app.register.SeabService;
import melnotro.ms.app.utils.AuthenApiUtils;
import melnotro.ms.app.utils.DateTimeUtils;
import melnotro.ms.app.utils.SendEmailServices;
import melnotro.ms.app.utils.StringUtil;
import melnotro.ms.client.common.APIError;
import melnotro.ms.client.common.Header;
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
 * Service khôi phục mật khẩu cho user
 */
@SeabService
@Service
public class ResetPassword {

  private final static Logger logger = LoggerFactory.getLogger(ResetPassword.class);
  /**
   * The request language is compared to this exact value to choose the VN SMS template; any other
   * value, including "vn" in lower case, gets the EN template.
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
  private MailApiClient mail;
  @Autowired
  private AuthCallDirectClient authCallDerect;
  @Autowired
  private SMSClient smsClient;
  @Autowired
  private SendEmailServices sendEmailService;
  @Value("${sbapi.smsApi.smsResetCodeChangePwdVN}")
  private String smsResetCodeChangePwdVN;
  @Value("${sbapi.smsApi.smsResetCodeChangePwdEN}")
  private String smsResetCodeChangePwdEN;

  @Value("${sbapi.t24SystemOfsUser}")
  private String t24SystemOfsUser;
  @Value("${sbapi.t24SystemOfsPass}")
  private String t24SystemOfsPass;
  /**
   * Minutes added to the current time to set the reset record's end time; for example, 5 makes the
   * code valid for five minutes after it is stored.
   */
  @Value("${sbapi.timeResetPassLive}")
  private int timeResetPassLive;
  @Value("${sbapi.smsApi.smsApiName}")
  private String smsApiName;
  @Value("${sbapi.smsApi.smsApiKey}")
  private String smsApiKey;


  @SeabMethod(name = "resetPWD")
  public ApiResponse resetPWD(ApiRequest req) throws Exception {
    logger.info("---->Begin resetPWD New: {}<----", logUtils.logRequest(req));
    ApiResponse rs = new ApiResponse();
    ApiBody body = new ApiBody();
    ApiError apiError = new ApiError();
    Enquiry enquiry = (new ObjectMapper()).convertValue(getEnquiry(req), Enquiry.class);
    Map<String, Object> enquiryRes = new HashMap<String, Object>();
    try {
      // A locked user gets error 104 with the username as its parameter; if the lock check itself
      // throws, the request ends with error 150 and the lookup below never runs.
      boolean isLockingUser = authManagerDao.doCheckLockingUser(enquiry.getUsername());
      if (isLockingUser) {
        apiError = apiErrorUtils.getError("104", new String[]{enquiry.getUsername()});
        rs.setError(apiError);
        return rs;
      }
    } catch (Exception e) {
      apiError = apiErrorUtils.getError("150");
      rs.setError(apiError);
      return rs;
    }
    String resetCode = null;

    //Lay thong tin customer
    InfoUser userInfoResult = null;
    try {
      // The values are passed by position: system credentials, username, the literal "IB.USER",
      // then channel, context and location from the request header, so keep this order.
      String[] paramInput = new String[] {t24SystemOfsUser, t24SystemOfsPass, enquiry.getUsername(),
        "IB.USER", req.getHeader().getChannel(), req.getHeader().getContext(), req.getHeader().getLocation()};
      userInfoResult = authCallDerect.getCustomerInfo(paramInput, "402");
      // A non-OK lookup code becomes error 402 with "code#desc" as its parameter (code "E1" with
      // desc "x" gives "E1#x"); an alert email goes out only when the result asks for it.
      if (!APIError.OK_CODE.equals(userInfoResult.getError().getCode())) {
        apiError =
          apiErrorUtils.getError("402", new String[]{
            userInfoResult.getError().getCode() + "#" + userInfoResult.getError().getDesc()});
        if (userInfoResult.isSendEmail()) {
          mail.sendAlert("Loi khi thuc hien lay thong tin user", new StringBuffer()
            .append("<br/><b> Loi khi thuc hien lay thong tin user. Hay kiem tra loi.</b>")
            .append("<br/> ReqId: " + req.get_reqId()).append("<br/> User: " + enquiry.getUsername())
            .append("<br/> Loi chi tiet: " + userInfoResult.getError().getCode() + "#" + userInfoResult.getError().getDesc())
            .toString());
        }
        apiError =
          apiErrorUtils.getError("402", new String[]{
            userInfoResult.getError().getCode() + "#" + userInfoResult.getError().getDesc()});

        rs.setError(apiError);
        return rs;
      }
    } catch (Exception e) {
      // Any exception thrown by the lookup or while reading its result ends the request as error
      // 402, with the exception message as its parameter.
      logger.error("--->Exceptio when call T24 ResetPassword: {}<---", e);
      apiError = apiErrorUtils.getError("402", new String[]{e.getMessage()});
      rs.setError(apiError);
      return rs;
    }
    // The code is generated only once the user is found, and it is stored before the SMS is sent,
    // so a failed SMS still leaves a stored record with status "OK".
    resetCode = AuthenApiUtils.createOTP();

    ResetPassBean resetPass = new ResetPassBean();
    resetPass.setUsername(enquiry.getUsername());
    resetPass.setResetCode(resetCode);
    resetPass.setStartTime(new Date());
    // End time is now plus timeResetPassLive minutes; SetPassword rejects the code once this time
    // is in the past.
    resetPass.setEndTime(DateTimeUtils.getExpandTime(Calendar.MINUTE, timeResetPassLive));
    resetPass.setTransId(enquiry.getTransId());
    resetPass.setStatus("OK");
    try {
      // If the insert fails, the response is error 550 and no SMS is sent.
      authManagerDao.insertResetPass(resetPass);
    } catch (Exception e) {
      logger.error("--->Exceptio when insertResetPass: {}<---", e);
      apiError = apiErrorUtils.getError("550", new String[]{e.getMessage()});
      rs.setError(apiError);
      return rs;
    }
    // cau hinh ngon ngu hien thi cho customer
    String smsContentText = "";
    if (LANGUAGE.equals(enquiry.getLanguage())) {
      smsContentText = smsResetCodeChangePwdVN;
    } else {
      smsContentText = smsResetCodeChangePwdEN;
    }

    // The reset code is the single argument put into the chosen template.
    String smsContent = AuthenApiUtils.formatMessage(smsContentText, new String[]{resetCode});
    // The SMS call uses a header built from the incoming request header plus the configured SMS
    // API name and key.
    Header header = StringUtil.buildHeader(req.getHeader(), smsApiName, smsApiKey);
    // Call to SMS
    SendSMSResult sendSmsResult =
      smsClient.sendSms(header, new String[]{userInfoResult.getPhone(), smsContent}, "404");

    // Unlike the customer lookup, an SMS failure always sends an alert email before returning
    // error 404 with "code#desc".
    if (!APIError.OK_CODE.equals(sendSmsResult.getError().getCode())) {
      mail.sendAlert("Loi khi thuc hien gui SMS", new StringBuffer()
        .append("<br/><b> Loi khi thuc hien gui SMS. Hay kiem tra loi.</b>")
        .append("<br/> ReqID: " + req.get_reqId()).append("<br/> User: " + enquiry.getUsername())
        .append("<br/> Loi chi tiet: " + sendSmsResult.getError().getCode() + "#" + sendSmsResult.getError().getDesc())
        .toString());
      apiError = apiErrorUtils.getError("404", new String[]{
        sendSmsResult.getError().getCode() + "#" + sendSmsResult.getError().getDesc()});
      rs.setError(apiError);
      return rs;
    }
    // On success the body holds only status "OK" and responseCode "00"; the reset code goes out
    // only by SMS.
    enquiryRes.put("responseCode", "00");
    body.put("status", "OK");
    body.put("enquiry", enquiryRes);
    rs.setBody(body);
    logger.info("---->End resetPWD New: {}<----", logUtils.logResponse(rs));
    return rs;
  }

  /**
   * Checks run in order, username then language; the first blank one returns error 804 with that
   * blank value as its parameter, and if both are filled the result is the OK code.
   */
  @SeabMethod(name = "resetPWD", type = "VALIDATE")
  public ApiError resetPWDValidate(ApiRequest req) {
    this.mapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
    Enquiry enquiry = (new ObjectMapper()).convertValue(getEnquiry(req), Enquiry.class);
    if (StringUtils.isBlank(enquiry.getUsername())) {
      return apiErrorUtils.getError("804", new String[]{enquiry.getUsername()});
    } else if (StringUtils.isBlank(enquiry.getLanguage())) {
      return apiErrorUtils.getError("804", new String[]{enquiry.getLanguage()});
    } else {
      return new ApiError(ApiError.OK_CODE, ApiError.OK_DESC);
    }

  }

  /**
   * The cast is unchecked at compile time; an "enquiry" value that is not a Map throws
   * ClassCastException here.
   */
  private Map<String, Object> getEnquiry(ApiRequest request) {
    return (Map<String, Object>) request.getBody().get("enquiry");
  }

}
