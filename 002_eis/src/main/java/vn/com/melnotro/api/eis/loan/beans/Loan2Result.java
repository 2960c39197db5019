/*
 * Holds a response code and loanID on top of APIClientResult; Lombok @Data supplies accessors.
 */
package vn.com.melnotro.api.eis.loan.beans;

import lombok.Data;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
public class Loan2Result extends APIClientResult {
  private String responseCode;
  private String loanID;
}
