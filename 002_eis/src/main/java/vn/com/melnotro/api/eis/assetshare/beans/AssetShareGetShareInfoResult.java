/*
 * Adds share details and a list of AssetInfo entries to APIClientResult; Lombok generates the
 * accessors.
 */
package vn.com.melnotro.api.eis.assetshare.beans;

import java.util.List;

import lombok.Data;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
public class AssetShareGetShareInfoResult extends APIClientResult {
    private String responseCode;
    private String serviceID;
    private String partnerID;
    /**
     * Start and end dates are kept as strings, with no format enforced by this class.
     */
    private String startDate;
    private String endDate;
    private String limit;
    private String status;
    private String feeAccount;
    List<AssetInfo> assetSharing;
}
