package vn.com.melnotro.api.eis.beans;

import lombok.Data;

/**
 * Lombok generates accessors, equals, hashCode and toString, but equals and hashCode ignore fields
 * inherited from APIClientResult.
 */
@Data
public class OnepayInquiryRes extends APIClientResult {

    private String id;                      // Onepay transaction ID
    private String reference;               // Agrs transaction ID does not change with every payment

    private String partner_id;              // Partner code provided by onepay partner
    private String provider_code;           // Need in order to send a payment for the product
    private String processing_code;         // Service code/biller code
    private String bill_code;               // Bill_code/customer ID

    private String state;                   // Inquiry transaction status. ( Create ,success, error)
    /**
     * Kept as text, so it is never parsed or validated as a number here.
     */
    private String amount;
    private String currency_code;
    /**
     * Raw JSON text that this class stores without parsing.
     */
    private String information;             // Json format. { customerName, billFrom, billTo, customerAddress, paymentTerm, idType, groupProductId, .... customInfo }
    private String create_time;
    private String error_code;
    private String error_message;
}
