/*
 * @Data pair of a username and a password.
 */
package vn.com.melnotro.api.eis.beans;

import lombok.Data;

@Data
public class UserMan {
	private String username;
	private String password;
}
