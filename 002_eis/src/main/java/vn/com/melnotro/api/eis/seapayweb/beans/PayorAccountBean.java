/*
 * Payer account record tying an account and company code to a function and payment method, with
 * support account fields.
 */
package vn.com.melnotro.api.eis.seapayweb.beans;

import lombok.Data;

@Data
public class PayorAccountBean {
	private String payer_id;

	private String account_id;

	private String company_code;

	private String function_id;

	private String payment_method;

	private String support_account;

	private String support_company_code;

	private String status;

	private String inputer;

	private String authoriser;

}
