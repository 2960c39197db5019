/*
 * @Data holder of token request fields; snake_case names such as grant_type are kept as they
 * stand.
 */
package vn.com.melnotro.api.eis.pru.beans;

import lombok.Data;

@Data
public class BillingPruGetTokenReq {
	private String grant_type;
	private String client_id;
	private String username;
	private String password;
	private String x_secret;
	private String x_client_id;
}
