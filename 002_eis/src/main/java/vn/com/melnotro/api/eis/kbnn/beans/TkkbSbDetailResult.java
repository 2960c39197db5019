/*
 * Adds a response code and a list of TkkbSbDetail entries to APIClientResult, with Lombok
 * accessors.
 */
package vn.com.melnotro.api.eis.kbnn.beans;

import java.util.List;

import lombok.Data;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
public class TkkbSbDetailResult extends APIClientResult {
  private String responseCode;
  private List<TkkbSbDetail> tkkb;
}
