/*
 * Adds to APIClientResult a return code, description, signature, raw data text and parsed
 * PayooResponseData; equals and hashCode ignore the inherited fields.
 */
package vn.com.melnotro.api.eis.payoo;

import lombok.Data;
import lombok.EqualsAndHashCode;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
@EqualsAndHashCode(callSuper = false)
public class PayooResponse extends APIClientResult {
    private String returnCode;
    private String description;
    private String signature;
    private String rawData;
    private PayooResponseData responseData;
}
