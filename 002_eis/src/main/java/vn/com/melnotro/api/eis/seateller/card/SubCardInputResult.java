/*
 * Carries a sub-card input reply with the same four fields as the authorisation result; Lombok
 * generates the accessors.
 */
package vn.com.melnotro.api.eis.seateller.card;

import lombok.Data;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
public class SubCardInputResult extends APIClientResult {
    private String responseCode;
    private String transactionId;
    private String desc;
    private String subCardOrdinal;
}
