/*
 * Holds a card's e-commerce and lock status on top of the inherited API client result fields;
 * Lombok generates the accessors.
 */
package vn.com.melnotro.api.eis.card.opcde.beans;

import lombok.Data;
import vn.com.melnotro.api.eis.beans.APIClientResult;

/**
 * OperatorCDE return eComStatus, lockStatus.
 *
 */

@Data
public class CardOperatorResult extends APIClientResult {
    private String ecomStatus;
    private String lockStatus;

}
