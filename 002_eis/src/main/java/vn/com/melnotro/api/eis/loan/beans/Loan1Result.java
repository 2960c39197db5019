/*
 * Adds a response code and loanID to APIClientResult, with Lombok-generated getters and setters.
 */
package vn.com.melnotro.api.eis.loan.beans;

import lombok.Data;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
public class Loan1Result extends APIClientResult {
  private String responseCode;
  private String loanID;
}
