/*
 * Extends APIClientResult with string fields responseCode and transactionNO, whose accessors come
 * from Lombok @Data.
 */
package vn.com.melnotro.api.eis.ftinside.beans;

import lombok.Data;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
public class FTInsideKHCNNoOTPResult extends APIClientResult {

    private String responseCode;

    private String transactionNO;
}
