/*
 * Holds the string constants this application's API layer shares: request and response field keys,
 * a date pattern, COD error codes, status values, error codes laid out in numeric blocks, an
 * authentication type, notification tags and transaction types. Because the class implements
 * ApiFwConstants, code that refers to ApiConstants can also reach the constants that interface
 * declares. The nested classes only group constants and hold no state. Callers compare incoming
 * values against these strings with equals, so each value must match exactly, case included.
 */
package melnotro.ms.app.utility;

import melnotro.ms.utility.ApiFwConstants;

public class ApiConstants implements ApiFwConstants {
  /**
   * Date pattern of eight digits, year then month then day, with no separators; formatting or
   * parsing with it needs exactly that layout.
   */
  public static final String FORMAT_DATE = "yyyyMMdd";

  /**
   * Map or JSON keys are case-sensitive, so "userName" here is a different key from USERNAME_RES,
   * whose value is "username".
   */
  public static final String USERNAME = "userName";
  public static final String PASSWORD = "password";
  public static final String LOGINTIME = "loginTime";
  /**
   * TRANSID and TRANS_ID_RES hold the same key "transId", so request and response use one field
   * name; changing one constant does not change the other.
   */
  public static final String TRANSID = "transId";
  public static final String STATUS = "status";
  public static final String TRANS_ID_RES = "transId";
  public static final String RESPONSE_CODE = "responseCode";
  public static final String SESSION_ID_RES = "sessionId";
  public static final String PACKAGE_USER_RES = "packageUser";
  public static final String PHONE_RES = "phone";
  /**
   * The key keeps its capital "ID" and must be sent and read exactly as written.
   */
  public static final String CUSTOMER_ID_RES = "customerID";
  public static final String CUSTOMER_NAME_RES = "customerName";
  public static final String COMPANY_CODE_RES = "companyCode";
  public static final String USERNAME_RES = "username";
  public static final String ALIAS_NAME_RES = "aliasName";
  public static final String RESET_CODE_RES = "resetCode";

  /**
   * Two-digit error codes running consecutively from "10" to "37". They are strings, so they are
   * compared with equals, and a new code needs a value not used here so a receiver can still tell
   * the errors apart.
   */
  public abstract static class COD_ERR {
    public static final String INVALID_POSTMAN_STATUS = "10";
    public static final String POSTOFFICE_NOTFOUND = "11";
    public static final String GET_TKTC_NOTFOUND = "12";
    public static final String POSTMAN_NOTFOUND = "13";
    public static final String GET_OTP_ERR = "14";
    public static final String INVALID_LEGAL_ID = "15";
    public static final String INVALID_POSTOFFICE_ID = "16";
    public static final String INVALID_AGENT_ID = "17";
    public static final String INVALID_POSTMAN_STATUS_WAITTING = "18";
    public static final String POSTMAN_UNLINK = "19";
    public static final String INVALID_POSTMAN_NAME = "20";
    public static final String INVALID_POSTMAN_TEL = "21";
    public static final String INVALID_POSTMAN_ACCOUNT = "22";
    public static final String INVALID_LIMIT_ACCOUNT = "23";
    public static final String CONFIRM_OTP_ERR = "24";
    public static final String NOT_ENOUGH_BAL_ERR = "25";
    public static final String INVALID_AMT_ERR = "26";
    public static final String EXPIRE_TIME_NULL_ERR = "27";
    public static final String EXPIRE_TIME_INVALID_ERR = "28";
    public static final String ACC_EXPIRED_ERR = "29";
    public static final String COD_TRANSACTION_ERR = "30";
    public static final String OVER_DATE_NULL = "31";
    public static final String OVER_DATE_INVALID = "32";
    public static final String LEGAL_DOCNAME_INVALID = "33";
    public static final String CUSNAME_INVALID = "34";
    public static final String ACC_EXP_ERR = "35";
    public static final String LEGAL_ISS_DATE_INVALID = "36";
    public static final String NO_RECORDS = "37";
  }

  /**
   * Mixes word statuses with numeric strings. SUCCESS, CARD_OK and RESET_PASS_OK all equal "00",
   * so a check against any of them accepts the same response.
   */
  public abstract static class Status {
    public static final String ACTIVE = "ACTIVE";
    public static final String CLOSE = "CLOSE";
    public static final String OK = "OK";
    public static final String SUCCESS = "00";
    public static final String SS_NULL_INVALID = "SS_NULL_INVALID";
    public static final String SS_EXPIRE = "SESSION_EXPIRE";
    public static final String TOKEN = "TOKEN";
    public static final String DUP_TRANS_ID = "DUP_TRANS_ID";
    public static final String CARD_OK = "00";
    public static final String GET_INFO_CORE_ERR = "GET_INFO_CORE_ERR";
    public static final String SEND_NOT_OK = "SEND_NOT_OK";
    /**
     * The leading minus and zero are part of the value, so it must be compared as a string;
     * parsing it to a number would not round-trip.
     */
    public static final String RESET_PASS_FAILED = "-01";
    public static final String RESET_PASS_OK = "00";
  }

  /**
   * A single authentication type, compared as the exact camel-case string.
   */
  public static class AuthenType {
    public static final String CHECK_USR_NAME = "checkUserName";
  }

  /**
   * Codes sit in numeric blocks (100s, 150s, 400s, 500s, 550s, 600s, 750s) with related names in
   * each block. A new code belongs in the block its neighbours share, and its value must not
   * repeat one already in this class.
   */
  public abstract static class ErrorCode {
    public static final String BODY_ERR_100 = "100";
    public static final String AUTHEN_TYPE_ERR_101 = "101";

    public static final String NEW_PASS_NOT_EQUALS = "102";
    public static final String OLD_PASS_EQUALS_NEW_PW_ERR = "103";
    public static final String USER_IS_LOCKING_TEMPORARY = "104";
    public static final String OLD_PASS_INVALID = "105";
    public static final String CONTENT_SMS_PARAMS = "106";

    public static final String CHECK_LOCKING_USER_ERR = "150";
    public static final String CREATE_NEW_SESSION_ERR = "151";
    public static final String DO_LOCK_USER_ERR = "152";
    public static final String UPDATE_PW_SESSION_ERR = "153";

    public static final String CREATE_OTP_ERR = "400";
    public static final String CREATE_SMS_OTP_ERR = "401";
    public static final String GET_INFO_USER_SYSTEM_ERR = "402";
    public static final String OTP_EXPIRE_ERR = "406";
    public static final String PROCESS_LOCK_USER_ERR = "411";
    public static final String BLOCKED_USER_IN_T24_ERR = "412";
    /**
     * This entry follows 411 and 412, so the block is not in numeric order; search by value before
     * picking a new code.
     */
    public static final String SEND_SMS_ERR = "404";

    public static final String CHANGE_PW_FROM_T24_ERR = "500";
    public static final String GET_ACCOUNT_INFO_FROM_T24_ERR = "501";
    public static final String LOGIN_FAILED = "503";

    public static final String INSERT_RESET_PASS_ERR = "550";
    public static final String TAKE_SESSION_ERR ="551";
    public static final String GET_RESET_PASS_ERR ="553";
    public static final String RESET_PASS_INVALID ="554";
    public static final String CHANGE_PW_ERR ="555";

    public static final String SESSION_INVALID = "601";
    public static final String GET_SESSION_ERR = "602";
    public static final String LOCATION_CONTEXT_INVALID = "603";
    public static final String TRANS_TYPE_IS_INVALID = "604";
    public static final String GET_CARD_INFO_FROM_AUTHEN_ERROR = "605";
    public static final String USE_TOKEN_TO_CREATE_OTP = "606";
    public static final String VERIFY_OTP_ERR = "607";
    public static final String CHECK_SIGN_ON_NAME_ERR = "609";
    public static final String CHECK_SIGN_ON_NAME_NOT_OK = "610";

    public static final String AUTH_LOGIN_FAIL_NOT_FOUND_USERNAME = "750";
    public static final String AUTH_LOCKING_USER_NOT_FOUND_USERNAME = "751";
    /**
     * Shares its simple name with Status.SEND_NOT_OK, whose value is the word "SEND_NOT_OK", so
     * always qualify it by its class.
     */
    public static final String SEND_NOT_OK = "752";

  }

  public static class NotificationBy{
    /**
     * The square brackets are part of each tag value and must be included when a tag is compared
     * or prepended.
     */
    public static final String SMS= "[SMS]";
    public static final String EMAIL= "[EMAIL]";
  }

  public static class TransType {
    public static final String CARD = "CARD";
    public static final String ACCOUNT = "ACCOUNT";
    /**
     * The value is "USER", not the field name, so an incoming "USER" is what matches this
     * constant.
     */
    public static final String IB_USER = "USER";
  }
}
