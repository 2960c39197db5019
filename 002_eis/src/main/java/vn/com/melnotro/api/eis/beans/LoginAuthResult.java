/*
 * Result bean with session and user string fields, plus a list of AuthUserOfs entries.
 */
package vn.com.melnotro.api.eis.beans;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class LoginAuthResult extends APIClientResult {
	/**
	 * Starts null until a setter runs, so check it before iterating.
	 */
	private List<AuthUserOfs> listOfsUser;
	private String sessionId;
	private String transId;
	private String responseCode;
	private String companyCode;
	private String username;

}
