/*
 * Holds one card's details as plain strings; Lombok's @Data generates getters, setters, equals,
 * hashCode and toString for every field.
 */
package vn.com.melnotro.api.eis.card.opcde.beans;

import lombok.Data;

@Data
public class CustomerCard {

    private String cardClass;
    private String cardNumber;
    private String cardProduct;
    private String cardProductDesc;
    private String cardProductDesc_en;
    private String cardProductDesc_vi;
    private String cardStatusName;
    private String cardType;
    private String companyId;
    private String customerID;
    private String embosingName;
    /**
     * Expiry and issue dates are kept as separate month and year strings, so no date parsing or
     * validation happens here.
     */
    private String expireMonth;
    private String expireYear;
    private String isBlock;
    private String issueMonth;
    private String issueYear;
    private String mainId;
    private String productStatus;
    private String productStatusName;
    private String status;
    private String tokenCard;
    private String type;
}
