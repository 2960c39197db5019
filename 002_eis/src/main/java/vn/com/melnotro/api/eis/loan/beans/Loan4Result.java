/*
 * Adds loanID and a response code to APIClientResult; Lombok @Data writes the accessors.
 */
package vn.com.melnotro.api.eis.loan.beans;

import lombok.Data;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
public class Loan4Result extends APIClientResult {
  private String responseCode;
  private String loanID;
}
