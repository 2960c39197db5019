/*
 * Carries a charge lookup result as string fields on top of APIClientResult, with Lombok-generated
 * accessors.
 */
package vn.com.melnotro.api.eis.t24.beans;

import lombok.Data;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
public class SeabEApiGetTypeAmtResult extends APIClientResult {
    private String chargeType;
    /**
     * Held as text, so callers must parse the amount themselves.
     */
    private String chargeAmt;
    private String chargeCode;
    private String chargeMethod;
    private String comDebitCode;
    private String comCreditCode;
    private String errorId;
    private String errorDetail;
}
