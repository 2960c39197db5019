/*
 * Result bean holding a customer ID, response code and list of AccountInfo on top of
 * APIClientResult; Lombok generates its accessors.
 */
package vn.com.melnotro.api.eis.custinfo.beans;

import java.util.List;

import lombok.Data;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
public class AccListResult extends APIClientResult {
	private List<AccountInfo> lstAccountInfo;
	private String customerID;
	private String responseCode;
}
