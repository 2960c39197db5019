/*
 * Adds a string response code and customer ID to the fields inherited from APIClientResult.
 */
package vn.com.melnotro.api.eis.custinfo.beans;

import lombok.Data;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
public class UpDateCustInfoResult extends APIClientResult {

    private String responseCode;

    private String customerID;
}
