/*
 * Soft OTP challenge reply bean; Lombok builds its accessors.
 */
package vn.com.melnotro.api.eis.softotp.beans;

import lombok.Data;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
public class ChallengeCodeResult extends APIClientResult {
    private String responseCode;
    /**
     * Lombok derives getReturnCode and setReturnCode from this capitalised name.
     */
    private String ReturnCode;
    private String trantransactionId;
    private String challenge;
    private String desc;
}
