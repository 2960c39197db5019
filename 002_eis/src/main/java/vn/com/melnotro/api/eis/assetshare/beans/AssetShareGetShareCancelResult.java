/*
 * Adds a status and a response code, both strings, to APIClientResult; @Data equals compares only
 * these two.
 */
package vn.com.melnotro.api.eis.assetshare.beans;

import lombok.Data;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
public class AssetShareGetShareCancelResult extends APIClientResult {
	private String status;
	private String responseCode;
}
