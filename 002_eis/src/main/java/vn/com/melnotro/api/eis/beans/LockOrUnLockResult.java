/*
 * Adds a response code and a status to APIClientResult, with @Data accessors.
 */
package vn.com.melnotro.api.eis.beans;

import lombok.Data;

@Data
public class LockOrUnLockResult extends APIClientResult {
	private String responseCode;
	private String status;
}
