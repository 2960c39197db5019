/*
 * Carries a policy number and client id plus authorization and client credential values for a
 * receipt request. Unknown JSON keys are ignored on reading.
 */
package vn.com.melnotro.api.eis.pru.beans;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;
import lombok.EqualsAndHashCode;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
@EqualsAndHashCode(callSuper = false)
@JsonIgnoreProperties(ignoreUnknown = true)
public class BillingPruReceiptReq extends APIClientResult {

	private String policyNum;
	private String clientId;
	private String authorization;
	private String x_secret;
	private String x_client_id;
	
}
