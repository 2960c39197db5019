/*
 * Adds status, response code, OTP mode and transaction id strings to APIClientResult, with Lombok
 * accessors.
 */
package vn.com.melnotro.api.eis.assetshare.beans;

import lombok.Data;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
public class AssetShareGetLimitResult extends APIClientResult {
    private String status;
    private String responseCode;
    /**
     * Lombok derives getOTPMode and setOTPMode from this capitalised field name.
     */
    private String OTPMode;
    private String transId;
}
