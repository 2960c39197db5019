/*
 * Carries one credit contract record as plain string fields that callers fill and read through
 * Lombok-generated accessors, with no parsing or validation of its own.
 */
package vn.com.melnotro.api.eis.t24.beans;

import lombok.Data;

@Data
public class Contract {
    private String customerID;
    private String shortName;
    private String contractID;
    private String productID;
    private String productName;
    private String productNameEN;
    private String creditType;
    /**
     * Dates stay as strings, so any format the caller supplies is kept unchanged.
     */
    private String valueDate;
    private String maturityDate;
    private String ccy;
    /**
     * Amounts are strings too, so arithmetic needs parsing first.
     */
    private String principalAmt;
    private String principalBal;
    private String term;
    private String creditStatus;
    private String partner;
    private String company;
    private String interest;
    private String contractRef;
    private String campaign;
    private String classification;
    private String paymentDate;
    private String totalPayment;
    private String charges;
    private String pricipal;
    private String osBalance;
    private String col;
    private String md;
    private String mdValue;
    private String appId;
    private String phongtoa;
    private String interestAmt;
    private String tkOnline;
    private String limitRef;
    private String channel;
    private String companyCode;
    private String prinLiqAcct;
    private String totOdRateAmt;
    private String totOdOrgAmt;
    private String totOverDueAmt;
    private String totalAmtToRepay;
}
