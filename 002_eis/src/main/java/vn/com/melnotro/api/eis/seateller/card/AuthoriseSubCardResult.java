/*
 * Carries a sub-card authorisation reply, adding response code, transaction id, description and
 * ordinal to the shared client result.
 */
package vn.com.melnotro.api.eis.seateller.card;

import lombok.Data;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
public class AuthoriseSubCardResult extends APIClientResult {
    private String responseCode;
    private String transactionId;
    private String desc;
    private String subCardOrdinal;

}
