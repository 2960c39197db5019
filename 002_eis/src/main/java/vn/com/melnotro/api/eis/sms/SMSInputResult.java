/*
 * Adds a response code string to APIClientResult, with @Data accessors.
 */
package vn.com.melnotro.api.eis.sms;

import lombok.Data;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
public class SMSInputResult extends APIClientResult {
    private String responseCode;
}
