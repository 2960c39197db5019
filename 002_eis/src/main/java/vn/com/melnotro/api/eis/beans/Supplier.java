/*
 * @Data holder of a provider's ID, names, addresses, contacts, account, status and update time,
 * all kept as strings.
 */
package vn.com.melnotro.api.eis.beans;

import lombok.Data;

@Data
public class Supplier {
	private String providerID;
	private String name_gb;
	private String name_vi;
	private String providerName;
	private String address;
	private String providerAddress;
	private String email;
	private String telephone;
	private String account;
	private String status;
	private String timeUpdate;
}
