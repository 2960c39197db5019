/*
 * Adds a status and a parentReqId, both strings, to APIClientResult.
 */
package vn.com.melnotro.api.eis.ftinternal.beans;

import lombok.Data;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
public class BatchesResult extends APIClientResult {

    private String status;

    private String parentReqId;
}
