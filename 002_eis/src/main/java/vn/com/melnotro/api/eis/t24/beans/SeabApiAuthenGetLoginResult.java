/*
 * Extends APIClientResult with a response code, description and detail string, with
 * Lombok-generated accessors.
 */
package vn.com.melnotro.api.eis.t24.beans;

import lombok.Data;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
public class SeabApiAuthenGetLoginResult extends APIClientResult {
    private String responseCode;
    private String responseDesc;
    private String responseDetail;
}
