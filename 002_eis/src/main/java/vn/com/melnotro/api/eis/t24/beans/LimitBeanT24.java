/*
 * Holds one card limit record as strings, with accessors, equals and toString generated by
 * Lombok's @Data.
 */
package vn.com.melnotro.api.eis.t24.beans;

import lombok.Data;

@Data
public class LimitBeanT24 {
    private String customerID;
    private String customerName;
    private String cardNumber;
    private String limitID;
    private String approvalDate;
    private String expiryDate;
    /**
     * Kept as text; not parsed here.
     */
    private String internalAmount;
    private String currency;
    private String coCode;
    private String companyName;
    private String  cardType;
}
