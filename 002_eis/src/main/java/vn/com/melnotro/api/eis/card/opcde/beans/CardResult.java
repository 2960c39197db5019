package vn.com.melnotro.api.eis.card.opcde.beans;

import lombok.Data;
import vn.com.melnotro.api.eis.beans.APIClientResult;

/***
 * OperatorCDE return
 *
 */
@Data
public class CardResult extends APIClientResult {
    /**
     * OperatorCDE return internal code
     */
    private String responseCode;
    /**
     * OperatorCDE return detail message error
     */
    private String responseMsg;

}
