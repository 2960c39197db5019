/*
 * Holds the result code, message and transaction date returned for a transaction, and equality
 * ignores fields of APIClientResult.
 */
package vn.com.melnotro.api.eis.pru.beans;

import lombok.Data;
import lombok.EqualsAndHashCode;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
@EqualsAndHashCode(callSuper = false)
public class BillingPruTransactionRes extends APIClientResult {

	private String resultCode;
	private String resultMessage;
	private String tranDate;

}
