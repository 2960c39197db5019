/*
 * Adds only a status string to APIClientResult, with @Data accessors.
 */
package vn.com.melnotro.api.eis.seapayweb.beans;

import lombok.Data;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
public class CustomerBatchResponseItemMessage extends APIClientResult {
	private String status;
}
