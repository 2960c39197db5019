/*
 * Adds a status, a response code and a transId to APIClientResult, all kept as strings.
 */
package vn.com.melnotro.api.eis.ftinside.beans;

import lombok.Data;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
public class FTInsideGetIOTPResult extends APIClientResult {

    private String status;

    private String responseCode;

    private String transId;
}
