/*
 * Data bean describing one account, with every value held as a String; Lombok's @Data generates
 * getters, setters, equals, hashCode and toString.
 */
package vn.com.melnotro.api.eis.custinfo.beans;

import lombok.Data;

@Data
public class AccountInfo {
	private String accountType;
	private String accountID;
	private String account13;
	private String customerID;
	private String customerType;
	private String company;
	private String availBal;
	private String clearedBal;
	private String currency;
	private String shortName;
	private String shortTitle;
	private String addShortName;
	private String addShortTitle;
	private String addAccountType;
	
	/**
	 * Amount, interest, term and date fields are kept as text, so no number or date format is
	 * checked in this class.
	 */
	private String availAmt;
	private String lockedAmt;
	private String interest;
	private String totalInterest;
	private String minBal;
	private String locTerm;
	private String valueDate;
	private String maturityDate;
	private String interestFreq;
	private String totalRepayAmt;
	
	private String category;
	private String productName;

}
