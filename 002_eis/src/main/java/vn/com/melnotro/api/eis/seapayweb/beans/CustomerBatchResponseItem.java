/*
 * Outcome of one batch entry: its child ID, status and response message.
 */
package vn.com.melnotro.api.eis.seapayweb.beans;

import lombok.Data;

@Data
public class CustomerBatchResponseItem {
	private String childID;
	private String status;
	private CustomerBatchResponseItemMessage responseMsg;
}
