/*
 * Carries one policy's payment details on top of the shared APIClientResult fields, with Lombok
 * accessors; Jackson skips unknown JSON fields.
 */
package vn.com.melnotro.api.eis.pru.beans;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;
import lombok.EqualsAndHashCode;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@JsonIgnoreProperties(ignoreUnknown = true)
@Data
@EqualsAndHashCode(callSuper = false)
public class ReceiptResult extends APIClientResult {
	private String policyNum;
	private String policyStatus;
	private String paymentFrequency;
	private String poName;
	/**
	 * Amounts are primitive longs, so an unset value reads as zero.
	 */
	private long premiumAmount;
	private long apl;
	private long opl;
	private String paidToDate;
	private String feeType;
	private String refNum;
	private String laName;
	private String statusDescription;
	private String paidToDateAdvance;
	private String premiumStatusCode;

}
