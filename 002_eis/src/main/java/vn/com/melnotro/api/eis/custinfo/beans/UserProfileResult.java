/*
 * Extends SeabEApiGetCustUserInfoResult with a response code, a customer type, a trusted type and
 * the packAge value, all strings.
 */
package vn.com.melnotro.api.eis.custinfo.beans;

import lombok.Getter;
import lombok.Setter;
import vn.com.melnotro.api.eis.t24.beans.SeabEApiGetCustUserInfoResult;

@Getter
@Setter
public class UserProfileResult extends SeabEApiGetCustUserInfoResult {
	private String responseCode;
	private String customerType;
	private String trustedType;
	private String packAge;
}
