/*
 * Extends APIClientResult with a response code and loanID, accessors generated by Lombok @Data.
 */
package vn.com.melnotro.api.eis.loan.beans;

import lombok.Data;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
public class Loan3Result extends APIClientResult {
  private String responseCode;
  private String loanID;
}
