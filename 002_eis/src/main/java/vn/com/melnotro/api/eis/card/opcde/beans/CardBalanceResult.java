package vn.com.melnotro.api.eis.card.opcde.beans;

import lombok.Data;
import vn.com.melnotro.api.eis.beans.APIClientResult;

/**
 * OperatorCDE return CardBalance.
 *
 */

@Data
public class CardBalanceResult extends APIClientResult {

    /**
     * Balance original
     */
    private String balanceOriginal;
    /**
     * Formatted balance
     **/
    private String balanceInfo;

}
