/*
 * Extends APIClientResult by one responseCode string, with accessors from Lombok's @Data.
 */
package vn.com.melnotro.api.eis.trusteddevice.beans;

import lombok.Data;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
public class TD3Result extends APIClientResult {
  private String responseCode;
}
