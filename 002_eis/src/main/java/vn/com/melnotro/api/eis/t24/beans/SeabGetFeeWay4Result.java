/*
 * Carries a commission type, amount and code, plus an error id and detail, over the shared client
 * result.
 */
package vn.com.melnotro.api.eis.t24.beans;

import lombok.Data;
import lombok.EqualsAndHashCode;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
@EqualsAndHashCode(callSuper = false)
public class SeabGetFeeWay4Result extends APIClientResult {
	private String commissionType;
	/**
	 * The amount is kept as text and is not parsed here.
	 */
	private String commissionAmt;
	private String commissionCode;
	private String errorID;
	private String errorDetail;
}
