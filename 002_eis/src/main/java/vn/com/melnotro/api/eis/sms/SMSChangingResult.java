/*
 * Adds only a response code string to APIClientResult.
 */
package vn.com.melnotro.api.eis.sms;

import lombok.Data;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
public class SMSChangingResult extends APIClientResult {
    private String responseCode;
}
