/*
 * Adds a status, a response code, and a charge amount and type to APIClientResult, all kept as
 * strings.
 */
package vn.com.melnotro.api.eis.ftowner.beans;

import lombok.Data;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
public class FTOwnerGetOValidateResult extends APIClientResult {

    private String status;

    private String responseCode;

    private String chargeAmount;

    private String chargeType;
}
