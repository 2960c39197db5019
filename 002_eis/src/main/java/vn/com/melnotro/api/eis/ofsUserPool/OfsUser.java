/*
 * @Data record of an OFS user: credentials, an active flag, an index and a last-use time.
 */
package vn.com.melnotro.api.eis.ofsUserPool;

import lombok.Data;

@Data
public class OfsUser {
	private String username;
	private String password;
	private boolean active;
	private int index;
	private long lastUseTime;
}
