/*
 * Adds a response code and FT field to the inherited client result.
 */
package vn.com.melnotro.api.eis.card.opcde.beans;

import lombok.Data;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
public class PartnerAcqPurchaseResult extends APIClientResult {
    private String responseCode;
    private String FT;
}
