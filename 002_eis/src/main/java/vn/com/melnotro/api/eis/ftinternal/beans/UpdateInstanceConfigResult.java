/*
 * Adds only a response code string to APIClientResult, with @Data accessors.
 */
package vn.com.melnotro.api.eis.ftinternal.beans;

import lombok.Data;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
public class UpdateInstanceConfigResult extends APIClientResult {

    private String responseCode;
}
