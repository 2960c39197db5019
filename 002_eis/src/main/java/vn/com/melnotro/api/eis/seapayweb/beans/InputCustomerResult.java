/*
 * Adds a customer ID and a response code, both strings, to APIClientResult.
 */
package vn.com.melnotro.api.eis.seapayweb.beans;

import lombok.Data;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
public class InputCustomerResult extends APIClientResult {
	private String customerId;
	private String responseCode;
}
