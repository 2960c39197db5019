/*
 * Adds a response code and mdID to APIClientResult; Lombok generates accessors.
 */
package vn.com.melnotro.api.eis.loan.beans;

import lombok.Data;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
public class MD1Result extends APIClientResult {
  private String responseCode;
  private String mdID;
}
