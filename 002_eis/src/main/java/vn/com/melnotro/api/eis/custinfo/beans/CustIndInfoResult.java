/*
 * Extends SeabApiGetCustomerIDVResult with a response code and an employment status, both strings,
 * through getters and setters only.
 */
package vn.com.melnotro.api.eis.custinfo.beans;

import lombok.Getter;
import lombok.Setter;
import vn.com.melnotro.api.eis.t24.beans.SeabApiGetCustomerIDVResult;

@Getter
@Setter
public class CustIndInfoResult extends SeabApiGetCustomerIDVResult {
	private String responseCode;
	private String employmentStatus;
}
