/*
 * Handles the "setPWD" request: the VALIDATE method requires a username, reset code and new
 * password, and the main method loads the reset record for that username and code, rejects it if
 * it is missing or expired, and then asks the direct auth client to change the password. The
 * record's status is set to "00" when the change succeeds or "-01" when it returns a non-OK code,
 * and on success the user is also refreshed. Each failure returns at once with a response that
 * carries only an error.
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
import melnotro.ms.app.model.CommonResult;
import melnotro.ms.app.model.ResetPassBean;
import melnotro.ms.app.register.SeabMethod;
import melnotro.ms.app.register.SeabService;
import melnotro.ms.app.utils.DateTimeUtils;
import melnotro.ms.client.common.APIError;
import melnotro.ms.client.email.MailApiClient;
import melnotro.ms.utility.ApiErrorUtils;
import melnotro.ms.utility.LogUtils;
import melnotro.ms.utility.model.ApiBody;
import melnotro.ms.utility.model.ApiError;
import melnotro.ms.utility.model.ApiRequest;
import melnotro.ms.utility.model.ApiResponse;

/**
 * Service đặt lại mật khẩu user: kiểm tra resetCode còn hiệu lực rồi gọi T24 để thay đổi
 * mật khẩu
 */
@SeabService
@Service
public class SetPassword {

  private final static Logger logger = LoggerFactory.getLogger(SetPassword.class);

  @Autowired
  private ApiErrorUtils apiErrorUtils;
  @Autowired
  private LogUtils logUtils;
  final ObjectMapper mapper = new ObjectMapper();
  @Autowired
  private AuthenManagerDAO authManagerDao;
  @Autowired
  private AuthCallDirectClient authCallDirect;
  @Autowired
  private MailApiClient mail;
  @Value("${sbapi.t24SystemOfsUser}")
  private String t24SystemOfsUser;
  @Value("${sbapi.t24SystemOfsPass}")
  private String t24SystemOfsPass;

  @SeabMethod(name = "setPWD")
  public ApiResponse setPWD(ApiRequest req) throws Exception {
    logger.info("---->Begin setPWD New: {}<----", logUtils.logRequest(req));
    ApiResponse rs = new ApiResponse();
    ApiBody body = new ApiBody();
    ApiError apiError = new ApiError();
    Enquiry enquiry = (new ObjectMapper()).convertValue(getEnquiry(req), Enquiry.class);
    Map<String, Object> enquiryRes = new HashMap<String, Object>();
    ResetPassBean resetPass;
    try {
      resetPass = authManagerDao.getResetPass(enquiry.getUsername(), enquiry.getResetCode());
      // Either case gives error 554: no record, or an end time before the current time. For
      // example, an end time of 10:05 checked at 10:06 is rejected, while a check at exactly 10:05
      // passes because before() is false.
      if (resetPass == null || (resetPass != null && resetPass.getEndTime()
        .before(DateTimeUtils.getCurrentTime()))) {
        apiError = apiErrorUtils.getError("554");
        rs.setError(apiError);
        return rs;
      }
    } catch (Exception e) {
      // A DAO failure while loading the record is reported as error 553 with the exception
      // message.
      logger.error("--->Exceptio getResetPass: {}<---", e);
      apiError = apiErrorUtils.getError("553", new String[]{e.getMessage()});
      rs.setError(apiError);
      return rs;
    }

    try {
      // Positional values: system credentials, username, new password, then subChannel (not
      // channel as in the customer lookup), context and location.
      String[] paramInput = new String[] {t24SystemOfsUser, t24SystemOfsPass, enquiry.getUsername(),
        enquiry.getNewPassword(), req.getHeader().getSubChannel(), req.getHeader().getContext(),
        req.getHeader().getLocation()};

      CommonResult changePassResult = authCallDirect.getChangePass(paramInput, "555", req.get_reqId());
      if (!APIError.OK_CODE.equals(changePassResult.getError().getCode())) {
        if (changePassResult.isSendEmail()) {
          mail.sendAlert("Loi khi thuc hien thay doi mat khau", new StringBuffer()
            .append("<br/><b> Loi khi thuc hien thay doi mat khau. Hay kiem tra loi.</b>")
            .append("<br/> ReqId: " + req.get_reqId()).append("<br/> User: " + enquiry.getUsername())
            .append("<br/> Loi chi tiet: " + changePassResult.getError().getCode() + "#" + changePassResult.getError().getDesc())
            .toString());
        }
        // A failed change marks the record "-01" by transId before returning error 500 with
        // "code#desc"; if this update throws, the catch below returns error 500 without
        // parameters.
        authManagerDao.updateStatusResetPass(resetPass.getTransId(), "-01");
        apiError =
          apiErrorUtils.getError("500", new String[]{
            changePassResult.getError().getCode() + "#" + changePassResult.getError().getDesc()});
        rs.setError(apiError);
        return rs;
      }
      // The record is marked "00" and only then is the user refreshed; if either call throws, the
      // response is error 500 even though the password change has already gone through.
      authManagerDao.updateStatusResetPass(resetPass.getTransId(), "00");
      authManagerDao.doRefreshUser(enquiry.getUsername());
    } catch (Exception e) {
      logger.error("--->Exception when call T24 setPWD: {}<---", e);
      apiError = apiErrorUtils.getError("500");
      rs.setError(apiError);
      return rs;
    }
    // On success the body holds only status "OK" and responseCode "00".
    enquiryRes.put("responseCode", "00");
    body.put("status", "OK");
    body.put("enquiry", enquiryRes);
    rs.setBody(body);
    logger.info("---->End setPWD New: {}<----", logUtils.logRequest(req));
    return rs;
  }

  /**
   * Checks run in order, username, reset code, then new password; the first blank one returns
   * error 804 with that blank value as its parameter.
   */
  @SeabMethod(name = "setPWD", type = "VALIDATE")
  public ApiError setPWDValidate(ApiRequest req) {
    this.mapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
    Enquiry enquiry = (new ObjectMapper()).convertValue(getEnquiry(req), Enquiry.class);
    if (StringUtils.isBlank(enquiry.getUsername())) {
      return apiErrorUtils.getError("804", new String[]{enquiry.getUsername()});
    } else if (StringUtils.isBlank(enquiry.getResetCode())) {
      return apiErrorUtils.getError("804", new String[]{enquiry.getResetCode()});
    } else if (StringUtils.isBlank(enquiry.getNewPassword())) {
      return apiErrorUtils.getError("804", new String[]{enquiry.getNewPassword()});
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
