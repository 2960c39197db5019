/*
 * Adds a list of card limits to the inherited API client result.
 */
package vn.com.melnotro.api.eis.card.opcde.beans;

import java.util.List;

import lombok.Data;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
public class LimitsCardResult extends APIClientResult {
    private List<LimitCards> lstLimitCards;
}
