/*
 * Extends APIClientResult with a response code and description; Lombok @Data generates the
 * accessors.
 */
package vn.com.melnotro.api.eis.t24.beans;

import lombok.Data;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
public class SeabApiAuthenBlockUserResult extends APIClientResult {
    private String responseCode;
    private String responseDesc;
}
