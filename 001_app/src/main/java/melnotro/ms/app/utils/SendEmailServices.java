/*
 * Sends the "password changed" email through MailApiClient. Subject and body templates come from
 * configuration in a Vietnamese and an English version, and the sender address is also configured.
 * The masked username is inserted into the body, and any failure is logged, not thrown.
 */
package melnotro.ms.app.utils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

import melnotro.ms.client.email.MailApiClient;

@Component
public class SendEmailServices {
  private static final Logger logger = LoggerFactory.getLogger(SendEmailServices.class);

  private static final String LANGUAGE = "VN";

  @Value("${sbapi.sendEmail.subjectMailChangePassSuccessVN}")
  private String subjectMailChangePassSuccessVN;
  @Value("${sbapi.sendEmail.contentMailChangePassSuccessVN}")
  private String contentMailChangePassSuccessVN;

  @Value("${sbapi.sendEmail.subjectMailChangePassSuccessEN}")
  private String subjectMailChangePassSuccessEN;
  @Value("${sbapi.sendEmail.contentMailChangePassSuccessEN}")
  private String contentMailChangePassSuccessEN;

  @Value("${sbapi.callApi.apiEmail.emailAlertFrom}")
  private String emailAlertFrom;

  @Autowired
  private MailApiClient mailProcess;

  /**
   * send Email change password succesfully.
   *
   * @param username username
   * @param emailTo  emailTo
   * @param language language
   */
  public void sendEmailChangePassSuccess(String username, String emailTo, String language) {
    final String LOCATION = "sendEmailChangePassSuccess(" + username + ")";
    try {

      String contentMail = "";
      String subjectMail = "";

      // The constant goes first, so a null language is safe and, like any value other than "VN",
      // selects the English templates.
      if (LANGUAGE.equals(language)) {
        contentMail = contentMailChangePassSuccessVN;
        subjectMail = subjectMailChangePassSuccessVN;
      } else {
        contentMail = contentMailChangePassSuccessEN;
        subjectMail = subjectMailChangePassSuccessEN;
      }
      // The template is passed through MessageFormat with one argument, so {0} becomes the masked
      // username, for example "john" becomes "...hn". A username shorter than two characters gives
      // "".
      String contentSendEmail
          = AuthenApiUtils.formatMessage(contentMail, new String[]{SmsUtils.getSmsUsername(username)});
      mailProcess.send(emailAlertFrom, emailTo, subjectMail, contentSendEmail);
    } catch (Exception e) {
      // Because the error is only logged, the caller cannot tell whether the email was sent.
      logger.error(LOCATION + ": SEND EMAIL ERROR: " + username + " FAILED START: " + e.getMessage());
    }
  }

}
