/*
 * Holds one SC entry as plain strings, with getters, setters, equals, hashCode and toString
 * generated by Lombok @Data.
 */
package vn.com.melnotro.api.eis.t24.beans;

import lombok.Data;

@Data
public class SCBeanT24 {
    private String customerID;
    private String customerName;
    private String securityID;
    private String productID;
    private String productName;
    /**
     * Dates and amounts stay strings, so their format is not checked here.
     */
    private String valueDate;
    private String custNom;
    private String closeBalNom;
    private String ccy;
    private String issueDate;
    private String maturityDate;
    private String term;
    private String classification;
    private String companyCode;
    private String companyName;
}
