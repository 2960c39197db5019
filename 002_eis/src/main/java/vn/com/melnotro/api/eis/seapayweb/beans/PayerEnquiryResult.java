/*
 * Adds to APIClientResult a response code, username, description, the pay_by_napas text, a status,
 * and a list of PayorAccountBean entries.
 */
package vn.com.melnotro.api.eis.seapayweb.beans;

import java.util.List;

import lombok.Data;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
public class PayerEnquiryResult extends APIClientResult {
	private String responseCode;
	private String username;
	private String description;
	private String pay_by_napas;
	private String status;
	private List<PayorAccountBean> lstPayorAccountBean;
}
