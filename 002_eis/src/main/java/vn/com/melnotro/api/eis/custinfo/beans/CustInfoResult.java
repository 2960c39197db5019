/*
 * Adds to APIClientResult a response code, customer type and ID, company, short name, a list of
 * current account strings, and an account ID with its alternate.
 */
package vn.com.melnotro.api.eis.custinfo.beans;

import java.util.List;

import lombok.Data;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
public class CustInfoResult extends APIClientResult {
	private String responseCode;
	private String customerType;
	private String customerID;
	private String company;
	private String shortName;
	private List<String> currentAccount;
	private String accountID;
	private String altAccountID;
}
