/*
 * Adds a response code, a secret key and a description to APIClientResult, all kept as strings.
 */
package vn.com.melnotro.api.eis.softotp.beans;

import lombok.Data;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
public class SecretKeyResult extends APIClientResult {
    private String responseCode;
    private String secretKey;
    private String description;
}
