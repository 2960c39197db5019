/*
 * Adds a response code and lcID to APIClientResult; Lombok generates accessors.
 */
package vn.com.melnotro.api.eis.loan.beans;

import lombok.Data;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
public class LC1Result extends APIClientResult {
  private String responseCode;
  private String lcID;
}
