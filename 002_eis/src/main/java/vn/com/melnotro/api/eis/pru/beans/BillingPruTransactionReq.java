/*
 * Carries one payment transaction for a policy: dates, amounts split into premium, apl, opl and
 * others, payer and collector details, and authorization values.
 */
package vn.com.melnotro.api.eis.pru.beans;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;
import lombok.EqualsAndHashCode;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
@EqualsAndHashCode(callSuper = false)
@JsonIgnoreProperties(ignoreUnknown = true)
public class BillingPruTransactionReq extends APIClientResult {

	private String policyNum;
	private String tranDate;
	private String rcptDate;
	/**
	 * Amounts are held as long, so they carry no fractional part.
	 */
	private long amount;
	private long premiumAmount;
	private long apl;
	private long opl;
	private long others;
	private String transcode;
	private String payerName;
	private String payerPhone;
	private String agtCollector;
	private String paymentMethod;
	private String authorization;
	private String x_secret;
	private String x_client_id;

}
