/*
 * Data holder that adds string-valued message fields and a validation flag to the inherited
 * result; Lombok's @Data generates accessors, equals, hashCode and toString.
 */
package vn.com.melnotro.api.eis.napas.beans;

import lombok.Data;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
public class SeabDepositResult extends APIClientResult {
  private String mti;
  private String issueCode;
  private String processingCode;
  /**
   * Kept as text, so no numeric parsing or rounding happens here.
   */
  private String tranAmount;
  private String transmissionDateTime;
  private String traceAuditNumber;
  private String localTranTime;
  private String localTranDate;
  private String settlementDate;
  private String merchantType;
  private String acqInsCountryCode;
  private String posEntryCondCode;
  private String acceptInsIdentCode;
  private String referenceNumber;
  private String authIdentResp;
  private String responseCode;
  private String cardAcceptorId;
  private String cardAcceptorCode;
  private String tranCurrencyCode;
  private String bankBenCode;
  private String benCode;
  /**
   * For a boolean field named with "is", Lombok generates isValidateOk() and
   * setValidateOk(boolean).
   */
  private boolean isValidateOk;
}
