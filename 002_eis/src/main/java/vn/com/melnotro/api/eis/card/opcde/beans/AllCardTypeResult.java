package vn.com.melnotro.api.eis.card.opcde.beans;

import java.util.List;

import lombok.Data;
import vn.com.melnotro.api.eis.beans.APIClientResult;

/**
 * OperatorCDE return AllCardType
 *
 */

@Data
public class AllCardTypeResult extends APIClientResult {

    /**
     * List physical card type Info
     */
    private List<AllCardType> cardProductInfo;

}
