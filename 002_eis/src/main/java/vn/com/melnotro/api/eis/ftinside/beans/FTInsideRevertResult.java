/*
 * Adds only a response code string to APIClientResult.
 */
package vn.com.melnotro.api.eis.ftinside.beans;

import lombok.Data;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
public class FTInsideRevertResult extends APIClientResult {

    private String responseCode;
}
