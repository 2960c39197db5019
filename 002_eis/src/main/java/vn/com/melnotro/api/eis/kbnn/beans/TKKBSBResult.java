/*
 * Carries a response code with a list of TKChuyenThu entries on top of APIClientResult; generated
 * equals ignores inherited state.
 */
package vn.com.melnotro.api.eis.kbnn.beans;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
@EqualsAndHashCode(callSuper = false)
public class TKKBSBResult extends APIClientResult {

    private String responseCode;
    private List<TKChuyenThu> tkchuyenthu;
}
