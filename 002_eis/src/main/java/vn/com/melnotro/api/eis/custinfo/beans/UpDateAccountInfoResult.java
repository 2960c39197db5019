/*
 * Adds a string response code and account ID to the fields inherited from APIClientResult.
 */
package vn.com.melnotro.api.eis.custinfo.beans;

import lombok.Data;
import vn.com.melnotro.api.eis.beans.APIClientResult;

/**
 * Lombok generates getters, setters and toString, and builds equals and hashCode from this class's
 * own fields only.
 */
@Data
public class UpDateAccountInfoResult extends APIClientResult {

    private String responseCode;

    private String accountID;
}
