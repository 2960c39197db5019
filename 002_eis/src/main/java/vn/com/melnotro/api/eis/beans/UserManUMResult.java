/*
 * Adds only a response code string to APIClientResult, with @Data accessors.
 */
package vn.com.melnotro.api.eis.beans;

import lombok.Data;

@Data
public class UserManUMResult extends APIClientResult {
	private String responseCode;
}
