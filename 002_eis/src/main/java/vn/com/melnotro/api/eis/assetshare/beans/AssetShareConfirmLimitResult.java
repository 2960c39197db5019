/*
 * Adds status, response code, identifier and limit fields as strings to APIClientResult; Lombok
 * generates the accessors.
 */
package vn.com.melnotro.api.eis.assetshare.beans;

import lombok.Data;
import vn.com.melnotro.api.eis.beans.APIClientResult;

/**
 * The generated equals and hashCode compare only the fields declared here, not those inherited
 * from APIClientResult.
 */
@Data
public class AssetShareConfirmLimitResult extends APIClientResult {
    private String status;
    private String responseCode;
    private String serviceID;
    private String assetID;
    private String partnerID;
    private String customerID;
    /**
     * Limit values stay raw strings, and nothing here parses or checks them.
     */
    private String limit;
    private String statusLimit;
}
