/*
 * Adds a status and a response code, both strings, to APIClientResult, with @Data accessors.
 */
package vn.com.melnotro.api.eis.ftinside.beans;

import lombok.Data;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
public class FTInsideGetAuthUnTrustedResult extends APIClientResult {

    private String status;

    private String responseCode;
}
