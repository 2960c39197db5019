/*
 * Adds a response code and message to the inherited client result.
 */
package vn.com.melnotro.api.eis.card.opcde.beans;

import lombok.Data;
import vn.com.melnotro.api.eis.beans.APIClientResult;

/**
 * Generated equals and hashCode compare only these two fields, not inherited ones.
 */
@Data
public class StatusCardResult extends APIClientResult {
    private String responseCode;
    private String responseMsg;
}
