/*
 * @Data pair of a userid and a password.
 */
package vn.com.melnotro.api.eis.resman.beans;

import lombok.Data;

@Data
public class ListUserInfo {
	private String userid;
	private String password;
}
