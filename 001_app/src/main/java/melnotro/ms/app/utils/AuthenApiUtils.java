package melnotro.ms.app.utils;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.text.MessageFormat;

public class AuthenApiUtils {

  /**
   * create session
   *
   * @param username username
   * @return @{@link String} sessionId
   */
  public static String createSessionID(String username) {
    StringBuilder builder = new StringBuilder();
    builder.append(username)   // username
        .append("-")
        .append(DateTimeUtils.getCurrentTimeStamp())  // dateTime
        .append("-")
        .append(System.currentTimeMillis()) // miliseconds
        .append("-")
        .append(new BigInteger(130, sr).toString(32)); // random part
    return builder.toString();
  }

  /**
   * FormatMessage.
   *
   * @param message message.
   * @param messageArguments params.
   * @return formatted message, or the template itself when there are no params.
   */
  public static String formatMessage(String message, final Object[] messageArguments) {
    String text = message;
    if (messageArguments != null) {
      MessageFormat formater = new MessageFormat(message);
      text = formater.format(messageArguments);
    }
    return text;
  }

  /**
   * tạo sms OTP
   *
   * @return @{@link String} sms OTP
   */
  public static String createOTP() {
    StringBuilder builder = new StringBuilder();
    for (int i = 0; i < 6; i++) { // đây là độ dài của sms OTP
      builder.append(rand(10)); // số định nghĩa để tạo sms OTP
    }
    return builder.toString();
  }

  private static int rand(int base) {
    base *= sr.nextInt() >>> 16;
    return base >> 16;
  }

  private static SecureRandom sr = new SecureRandom();
}
