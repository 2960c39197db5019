/*
 * Extends the shared API client result with string fields for an id, fee and in/out charge types
 * and amounts, plus error data.
 */
package vn.com.melnotro.api.eis.t24.beans;

import lombok.Data;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
public class InitBatchResult extends APIClientResult {
    private String id;
    private String flatAtm;
    private String feeType;
    private String chargeTypeIn;
    private String chargeAmtIn;
    private String chargeTypeOut;
    private String chargeAmtOut;
    /**
     * Pairs with errorDetail to hold an error id and its text.
     */
    private String errorId;
    private String errorDetail;

}
