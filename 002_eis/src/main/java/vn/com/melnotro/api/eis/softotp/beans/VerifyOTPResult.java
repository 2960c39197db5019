/*
 * Adds a response code, a return code and a description to APIClientResult, all as strings.
 */
package vn.com.melnotro.api.eis.softotp.beans;

import lombok.Data;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
public class VerifyOTPResult extends APIClientResult {
    private String responseCode;
    private String returnCode;
    private String description;
}
