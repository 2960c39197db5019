/*
 * Adds status and result strings to APIClientResult, with getters and setters only.
 */
package vn.com.melnotro.api.eis.beans;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class SendSMSResult extends APIClientResult {
    private String status;
    private String result;
}
