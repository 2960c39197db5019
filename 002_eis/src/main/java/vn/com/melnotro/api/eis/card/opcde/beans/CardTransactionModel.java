package vn.com.melnotro.api.eis.card.opcde.beans;

import lombok.Data;

/**
 * OperatorCDE return
 *
 */

@Data
public class CardTransactionModel {
    /**
     * OperatorCDE return internal code
     */
    private String responseCode;
    /**
     * OperatorCDE return detail message error
     */
    private String responseMsg;
    /**
     * OperatorCDE return transaction id
     */
    private String transactionId;
}
