/*
 * Has the same shape as the KHCN result: APIClientResult plus a response code and a transaction
 * number.
 */
package vn.com.melnotro.api.eis.ftoutside.beans;

import lombok.Data;

import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
public class FTOutsideKHDNNoOTPResult extends APIClientResult {

    private String responseCode;
    private String transactionNO;
}
