/*
 * Holds the fields of a Onepay bill transaction request, all as Strings, amount included; Lombok
 * @Data generates accessors, equals, hashCode and toString.
 */
package vn.com.melnotro.api.eis.onepay.beans;

import lombok.Data;

@Data
public class OnepayTransactionRequest {
    private String provider_code;
    private String processing_code;
    private String bill_code;
    private String amount;
    private String pay_channel;
    private String terminal_id;
    private String location;
    private String description;
    private String partner_id;
    private String settlement_id;
}
