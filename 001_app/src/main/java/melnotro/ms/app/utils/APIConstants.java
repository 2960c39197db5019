/*
 * Holds the constants the utils package uses: a Spring bean name, message delivery types, status
 * words, error codes, transaction types, postman statuses, persistence unit and OTP method names,
 * a pickup token prefix, database constraint names and the keys of transaction payload fields. The
 * outer class is abstract and has no instance members, so everything is reached statically, as in
 * APIConstants.Status.OK. Status, ErrorCode and TransType share their names with nested classes in
 * ApiConstants but hold different values, so the import decides which set a reference reaches.
 */
package melnotro.ms.app.utils;

public abstract class APIConstants {

  public static class SpringBeans {
    /**
     * A Spring bean is looked up by its exact name, so this value must match the name under which
     * the authentication client bean is registered.
     */
    public static final String AUTHEN = "authenClient";	
  }
  
  public static class MsgType {
    public static final String KAFKA = "KAFKA";
    public static final String CALLBACK = "CALLBACK";
  }

  /**
   * Word statuses plus two numeric strings. SUCCESS "00" and TIMEOUT_998 "998" are codes kept as
   * strings, while TIMEOUT is the word form, so a caller has to compare against the form the other
   * side actually sends.
   */
  public static class Status {
    public static final String OK = "OK";
    public static final String FAILE = "FAILE";
    public static final String SUCCESS = "00";
    public static final String PENDING = "PENDING";
    public static final String CANCEL = "CANCEL";
    public static final String ERROR = "ERROR";
    public static final String EXPIRED = "EXPIRED";
    public static final String PROCESSING = "PROCESSING";
    public static final String INIT = "INIT";
    public static final String NO = "NO";
    public static final String TIMEOUT = "TIMEOUT";
    public static final String ROLLBACK = "ROLLBACK";
    public static final String TIMEOUT_998 = "998";
    public static final String PICKUP = "PICKUP";
    public static final String YES = "YES";
    public static final String ALL= "ALL";
    public static final String DONE= "DONE";
    
  }

  /**
   * Values do not follow the order of the name prefixes. For example, the CP1 codes are 140 to
   * 142, the CP2 codes 750 to 754 and the CP5 codes 500 to 502, so a code cannot be worked out
   * from its name and has to be looked up here.
   */
  public static class ErrorCode {
    public static final String INCORRECT_FORMAT_ERR = "807";
    public static final String CP2_NOT_FOUND_PICKUP_TOKEN_ERR  = "750";
    public static final String CP2_STATUS_NOT_WITHDRAW_ERR  = "751";
    public static final String CP2_TRANSACTION_TIMEOUT_ERR  = "752";
    public static final String CP3_NOT_FOUND_PICKUP_TOKEN_ERR  = "753";
    public static final String CP2_GET_CUSTOMER_ERR  = "754";  
    public static final String CP1_NOT_FOUND_AGENT_ERR  = "140";
    public static final String CP1_INSERT_TRANSACTION_ERR  = "141";
    public static final String CP1_DUP_TRANSACTION_ERR  = "142";
    public static final String CP4_TRANSACTION_NOTFOUND_ERR  = "143";
    public static final String CP5_TRANSACTION_EXPIRED_ERR  = "500";
    public static final String CP5_LEGAL_DOCNAME_ERR  = "501";
    public static final String CP5_AMOUNT_NOT_MATCH_ERR  = "502";
    public static final String CP9_NOT_FOUND_REQID_ERR  = "754";
    public static final String CP10_EXPRIRETIME_FORMAT_ERR  = "755";
    public static final String CP8_INFO_DONT_MATCH_ERR  = "756";
    public static final String CP9_NOT_FOUND_TRANSID_ERR  = "757";
    
    
    /**
     * Runs from 551 to 561 and mostly pairs a not-found code with a duplicate code for each id,
     * for example 551 and 552 for the post office id and 553 and 554 for the postman id.
     */
    public static final String POST_OFFICE_NOT_FOUND_POSTOFFICE_ID = "551";
    public static final String POST_OFFICE_DUPLICATE_POSTOFFICE_ID = "552";
    public static final String POSTMAN_NOT_FOUND_POSTMAN_ID = "553";
    public static final String POSTMAN_DUPLICATE_POSTMAN_ID = "554";
    public static final String POSTMAN_REG_NOT_FOUND_POSTMAN_ID = "555";
    public static final String POSTMAN_REG_DUPLICATE_POSTMAN_ID = "556";
    public static final String POSTMAN_COD_TRANSACTION_NOT_FOUND_REQ_ID = "557";
    public static final String POSTMAN_COD_TRANSACTION_DUPLICATE_REQ_ID = "558";
    public static final String AGENTS_NOT_FOUND_AGENT_ID = "559";
    public static final String AGENTS_DUPLICATE_AGENT_ID = "560";
    public static final String POSTMAN_DUPLICATE_LEGAL_ID = "561";
    
    
    
  }

  public static class TransType {
    public static final String ACCOUNT = "ACCOUNT";
    public static final String CARD = "CARD";
    public static final String IB_USER = "USER";
  }
  
  /**
   * Postman record states. ACTIVE, ERROR, TIMEOUT and DONE hold the same strings as the matching
   * constants in Status, so equals checks agree across both classes.
   */
  public static class Status_Postman {
    public static final String UNLINK = "UNLINK";
    public static final String WAITING = "WAITING";
    public static final String ACTIVE = "ACTIVE";
    public static final String INACTIVE = "INACTIVE";
    public static final String LINKED = "LINKED";
    public static final String ERROR = "ERROR";
    public static final String TIMEOUT = "TIMEOUT";
    public static final String DONE = "DONE";
  }
  
  /**
   * Persistence units are selected by these string values, so the value, not the field name, must
   * match the configured unit name.
   */
  public static final String UNIT_POSTGRE = "UNIT_POSTGRET";
  public static final String UNIT_ORACLE = "UNIT_ORACLE";
  public static final String RES_TOPIC = "resTopic";
  public static final String CALL_BACK = "callbackUrl";
  
  /**
   * Tell a soft-token OTP apart from an SMS OTP; both are compared as exact strings.
   */
  public static final String SOFTOTP_METHOD = "SOFTOTP";
  public static final String SMS_METHOD = "SMSOTP";
  
  /**
   * Leading text of a pickup token, seven characters long; any code that strips or measures this
   * prefix depends on that length.
   */
  public static final String PICKUPTOKEN_INDEX_START = "RTSBVNP";
  
  /**
   * Constraint names that ErrorUtils.getErrorConstraintfromDatabase can compare with equals
   * against PostgreSQL's reported constraint, so each must match the schema's name exactly, lower
   * case included.
   */
  public static class Constraint {
    public static String FK_POSMANT_AGENT_ID = "fk_posmant_agent_id";
    public static String FK_AGENT_ID = "fk_agent_id";
  }
  
  /**
   * Each field's value equals the field's own name, for example reqID is "reqID", so the name
   * shows the exact key. Keys are case-sensitive, as with customerID, reqID and azID.
   */
  public static class TRANSACTION_FIELD {
    public static String sessionId = "sessionId";
    public static String customerID = "customerID";
    public static String agentId = "agentId";
    public static String tranferBy = "tranferBy";
    public static String transType = "transType";
    public static String username = "username";
    public static String transactionId = "transactionId";
    public static String reqID = "reqID";
    public static String expireTime = "expireTime";
    public static String debitAccount = "debitAccount";
    public static String tokenCard = "tokenCard";
    public static String amount = "amount";    
    public static String pAmount = "pAmount";
    public static String ccy = "ccy";
    public static String chargeType = "chargeType";
    public static String chargeAmount = "chargeAmount";
    public static String otp = "otp";
    public static String approvalMethod = "approvalMethod";    
    public static String azID = "azID";
    public static String withdrawAmt = "withdrawAmt";
    public static String transId = "transId";
    public static String pickupToken = "pickupToken";
    
    /**
     * Keys for OFS user credentials and the company code carried in a transaction payload.
     */
    public static String ofsUser = "ofsUser";
    public static String ofsPd = "ofsPd";
    public static String coCode = "coCode";
    
    public static String legalID = "legalID";
    public static String legalDocName = "legalDocName";
    public static String legalIssAuth = "legalIssAuth";
    public static String consolID = "consolID";
    public static String noOfTransaction = "noOfTransaction";    
    public static String totalAmount = "totalAmount";    
    public static String approver = "approver";
    
    /**
     * Keys for postman, post office and agent records: ids, account, telephone, status, legal
     * document dates and the account limit.
     */
    public static String accountNo = "accountNo";
    public static String postofficeId = "postofficeId";
    public static String name = "name";
    public static String postmanId = "postmanId";
    public static String account = "account";
    public static String postmanTel = "postmanTel";
    public static String status = "status";
    public static String legalIssDate = "legalIssDate";
    public static String expireDate = "expireDate";
    public static String agentAccount = "agentAccount";
    public static String postmanIf = "postmanIf";
    public static String accountLimit = "accountLimit";
    
    public static String orderCode = "orderCode";
    public static String serviceID = "serviceID";
    public static String traceID = "traceID";
    
    /**
     * Keys bounding a date-range query.
     */
    public static String fromDate = "fromDate";
    public static String toDate = "toDate";
  }
}
