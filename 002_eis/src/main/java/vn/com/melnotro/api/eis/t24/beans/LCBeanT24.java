/*
 * Holds one record as plain strings for customer, company, parties, type, amounts, currency, term,
 * classification and dates; Lombok @Data generates its accessors.
 */
package vn.com.melnotro.api.eis.t24.beans;

import lombok.Data;

@Data
public class LCBeanT24 {
    private String customerID;
    private String customerName;
    private String legacyID;
    private String lcID;
    private String lcType;
    private String lcTypeName;
    /**
     * Amounts and dates are kept as strings, so any arithmetic or date comparison must parse them
     * first.
     */
    private String lcAmt;
    private String liabilityAmt;
    private String ccy;
    private String issueDate;
    private String expireDate;
    private String term;
    private String outProvAmt;
    private String classification;
    private String companyCode;
    private String companyName;
    private String applicant;
    private String beneficiary;
    private String documentAmount;
    private String lcAmountLocal;
}
