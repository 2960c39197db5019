/*
 * Extends APIClientResult with a list of MDBean records, null until a setter fills it.
 */
package vn.com.melnotro.api.eis.t24.beans;

import java.util.List;

import lombok.Data;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
public class MDBeanResult extends APIClientResult {
    private List<MDBean> lstMD;
}
