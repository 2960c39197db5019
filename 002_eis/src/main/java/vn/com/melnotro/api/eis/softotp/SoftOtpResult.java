/*
 * Adds a response code and a response text, both strings, to APIClientResult.
 */
package vn.com.melnotro.api.eis.softotp;

import lombok.Data;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
public class SoftOtpResult extends APIClientResult {
    private String responseCode;
    private String response;
}
