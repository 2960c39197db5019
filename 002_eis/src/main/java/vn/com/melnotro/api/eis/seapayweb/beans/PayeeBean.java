/*
 * Payee record linking a payer to a bank account, with status, inputer and authoriser.
 */
package vn.com.melnotro.api.eis.seapayweb.beans;

import lombok.Data;

@Data
public class PayeeBean {
	/**
	 * Lombok accessors keep the snake_case, for example getPayee_id.
	 */
	private String payee_id;

	private String custome_name;

	private String payer_id;

	private String account_id;

	private String account_name;

	private String bank_id;

	private String bank_name;

	private String currency;

	private String company_code;

	private String status;

	private String inputer;

	private String authoriser;
}
