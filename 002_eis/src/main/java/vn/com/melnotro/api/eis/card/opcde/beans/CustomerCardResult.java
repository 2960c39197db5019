/*
 * Adds a list of CustomerCard entries, named card, to APIClientResult.
 */
package vn.com.melnotro.api.eis.card.opcde.beans;

import java.util.List;

import lombok.Data;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
public class CustomerCardResult extends APIClientResult {
    private List<CustomerCard> card;
}
