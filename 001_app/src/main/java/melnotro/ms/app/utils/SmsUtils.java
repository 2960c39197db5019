package melnotro.ms.app.utils;

import java.util.HashMap;
import java.util.Map;

import javax.xml.xpath.XPathExpressionException;

import org.apache.commons.lang.StringUtils;

import melnotro.ms.app.model.OtpBean;

public class SmsUtils {
  public static final String OTP_CODE = "{OTP.CODE}";
  public static final String OTP_TIME = "{OTP.TIME}";
  public static final String OTP_DATE = "{OTP.DATE}";

  /**
   * getSmsUsername.
   *
   * @param username username
   * @return String.
   */
  public static String getSmsUsername(String username) {
    if (!StringUtils.isEmpty(username) && username.length() >= 2) {
      StringBuilder builder = new StringBuilder();
      builder.append("...")
          .append(username.substring(username.length() - 2));
      return builder.toString();
    }

    return "";
  }

  /**
   * getContentOtp.
   *
   * @param input input
   * @param otpBean otbean
   * @return the input with {OTP.CODE}, {OTP.TIME} and {OTP.DATE} filled in.
   * @throws XPathExpressionException execeptionxs.
   */
  public static String getContentOtp(String input, OtpBean otpBean) throws XPathExpressionException {
    HashMap<String, String> buildInPamram = new HashMap<>();
    buildInPamram.put(OTP_CODE, otpBean.getValidateCode()); // OTP CODE
    buildInPamram.put(OTP_TIME, DateTimeUtils.getHHMMSS(otpBean.getStartTime())); // time of day
    buildInPamram.put(OTP_DATE, DateTimeUtils.getDDMMyyyy(otpBean.getStartTime())); // date
    for (Map.Entry<String, String> param : buildInPamram.entrySet()) {
      input = input.replace(param.getKey(), param.getValue());
    }
    return input;
  }
}
