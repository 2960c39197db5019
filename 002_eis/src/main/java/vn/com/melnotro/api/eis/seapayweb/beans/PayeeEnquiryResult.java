/*
 * Payee enquiry result: a response code and matching payee records, plus APIClientResult fields.
 */
package vn.com.melnotro.api.eis.seapayweb.beans;

import java.util.List;

import lombok.Data;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
public class PayeeEnquiryResult extends APIClientResult{
	private String responseCode;
	private List<PayeeBean> lstPayeeBean;
}
