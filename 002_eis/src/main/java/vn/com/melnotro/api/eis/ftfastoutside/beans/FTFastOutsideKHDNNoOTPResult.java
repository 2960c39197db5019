/*
 * Extends APIClientResult with string fields responseCode, transactionNO and napasSystemTraceId,
 * reached through Lombok-generated getters and setters.
 */
package vn.com.melnotro.api.eis.ftfastoutside.beans;

import lombok.Data;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
public class FTFastOutsideKHDNNoOTPResult extends APIClientResult {

    private String responseCode;

    private String transactionNO;

    private String napasSystemTraceId;
}
