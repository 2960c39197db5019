/*
 * Holds one account record as a flat set of text fields with no logic of its own; Lombok supplies
 * every accessor and value method.
 */
package vn.com.melnotro.api.eis.custinfo.beans;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over all fields, plus a
 * no-argument constructor since no field is final; equality compares every field.
 */
@Data
public class T24AccountInfoBean {
    private String customerID;
    private String accountType;
    private String shortName;
    private String shortTitle;
    private String currency;
    private String accountID;
    private String customerType;
    private String account13;
    private String category;
    private String company;
    /**
     * Amounts are kept as strings, so no numeric format or precision is enforced here; arithmetic
     * needs parsing by the caller.
     */
    private String availBal;
    private String clearedBal;
    private String addShortName;
    private String addShortTitle;
    private String addAccountType;
    private String availAmt;
    private String minBal;
    private String lockedAmt;
    private String interest;
    private String companyNameVI;
    private String companyNameGB;
    private String totalInterest;
    private String locTerm;
    /**
     * Dates are likewise unparsed text, so their format is whatever the producer set.
     */
    private String valueDate;
    private String maturityDate;
    private String interestFreq;
    private String totalRepayAmt;
    private String productCode;
    private String productName;
    private String altAccountNum;
    private String openingDate;
    private String faceValue;
    private String contributionType;
    private String interestLiquAcct;
    private String maturityInstr;
    private String overDueDate;
    private String block;
    private String approvedLimit;
    private String remainLimit;
    private String subsidiaryAccount;
}
