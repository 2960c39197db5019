/*
 * Adds a username, the pay_by_napas text and a list of PayorAccount to APIClientResult.
 */
package vn.com.melnotro.api.eis.beans;

import java.util.List;

import lombok.Data;

@Data
public class PayerInfo extends APIClientResult {
	private String username;
	private String pay_by_napas;
	private List<PayorAccount> payorAccount;
}
