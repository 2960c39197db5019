/*
 * Has the same fields as AssetShareGetLimitResult and likewise adds them to APIClientResult
 * through Lombok.
 */
package vn.com.melnotro.api.eis.assetshare.beans;

import lombok.Data;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
public class AssetShareGetShareRegResult extends APIClientResult {
    private String status;
    private String responseCode;
    /**
     * Lombok exposes this field as getOTPMode and setOTPMode.
     */
    private String OTPMode;
    private String transId;
}
