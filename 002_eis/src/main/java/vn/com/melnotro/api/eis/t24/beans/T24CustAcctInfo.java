/*
 * Plain text holder for one customer account record, with its balance, currency, status and error
 * fields.
 */
package vn.com.melnotro.api.eis.t24.beans;

import lombok.Data;

/**
 * Lombok generates the accessors, equals, hashCode and toString.
 */
@Data
public class T24CustAcctInfo{
	private String custId;
	private String accountId;
	private String accountTitle;
	private String category;
	private String ccy;
	private String avaiableBalance;
	private String altAcct;
	private String coCode;
	private String openDay;
	private String recordStatus;
	private String customerType;
	private String errorId;
	private String errorDetail;
}
