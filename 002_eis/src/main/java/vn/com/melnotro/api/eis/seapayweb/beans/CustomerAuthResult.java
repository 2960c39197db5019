/*
 * Adds only a response code string to APIClientResult.
 */
package vn.com.melnotro.api.eis.seapayweb.beans;

import lombok.Data;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
public class CustomerAuthResult extends APIClientResult {
	private String responseCode;
}
