/*
 * Adds a response code and a transaction number to APIClientResult, and @Data generates the
 * getters and setters.
 */
package vn.com.melnotro.api.eis.ftoutside.beans;

import lombok.Data;

import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
public class FTOutsideKHCNNoOTPResult extends APIClientResult {

    private String responseCode;
    private String transactionNO;
}
