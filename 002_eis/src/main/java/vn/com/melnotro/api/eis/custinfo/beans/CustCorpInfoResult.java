/*
 * Extends SeabApiGetCustomerCORPResult with a response code and the noOfEmpoyees text, through
 * getters and setters only.
 */
package vn.com.melnotro.api.eis.custinfo.beans;

import lombok.Getter;
import lombok.Setter;
import vn.com.melnotro.api.eis.t24.beans.SeabApiGetCustomerCORPResult;

@Getter
@Setter
public class CustCorpInfoResult extends SeabApiGetCustomerCORPResult {
	private String responseCode;
	private String noOfEmpoyees;
}
