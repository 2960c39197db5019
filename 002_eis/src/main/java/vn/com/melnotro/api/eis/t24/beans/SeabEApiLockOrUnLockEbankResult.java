/*
 * Carries a response code and its description on top of the shared API client result.
 */
package vn.com.melnotro.api.eis.t24.beans;

import lombok.Data;
import lombok.EqualsAndHashCode;
import vn.com.melnotro.api.eis.beans.APIClientResult;

/**
 * Generated equals and hashCode compare only the two fields here, not the inherited ones.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class SeabEApiLockOrUnLockEbankResult extends APIClientResult {
	private String responseCode;
	private String responseDesc;
}
