/*
 * Adds a payment's transaction number to APIClientResult; @Data supplies accessors, equals,
 * hashCode and toString.
 */
package vn.com.melnotro.api.eis.beans;

import lombok.Data;

@Data
public class PaymentResult extends APIClientResult {

    private String transactionNO;

}
