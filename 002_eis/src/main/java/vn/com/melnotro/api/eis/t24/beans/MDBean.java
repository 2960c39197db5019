/*
 * Holds one record tied to a customer, with every field a String, so amounts and dates stay
 * unparsed text; Lombok's @Data generates accessors, equals, hashCode and toString.
 */
package vn.com.melnotro.api.eis.t24.beans;

import lombok.Data;

@Data
public class MDBean {
    private String customerID;
    private String customerName;
    private String legacyID;
    private String mdID;
    /**
     * Separate field from alternateMDId below; both are kept.
     */
    private String alternatrID;
    private String productID;
    private String productName;
    private String prinBalance;
    private String prinAmt;
    private String ccy;
    private String valueDate;
    private String maturityDate;
    private String term;
    private String outProvAmt;
    private String classification;
    private String companyCode;
    private String companyName;
    private String benAddress;
    private String dealValue;
    private String alternateMDId;
    private String benReceiveAddress;
}
