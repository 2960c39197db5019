/*
 * Wraps a list of LimitBeanT24 entries alongside the inherited client result fields.
 */
package vn.com.melnotro.api.eis.t24.beans;

import java.util.List;

import lombok.Data;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
public class LimitBeanResult extends APIClientResult {
    private List<LimitBeanT24> limits;
}
