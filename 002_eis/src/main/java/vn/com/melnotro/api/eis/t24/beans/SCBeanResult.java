/*
 * Extends APIClientResult with a list of SCBeanT24 records; Lombok @Data generates the accessors.
 */
package vn.com.melnotro.api.eis.t24.beans;

import java.util.List;

import lombok.Data;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
public class SCBeanResult extends APIClientResult {
    private List<SCBeanT24> lstSC;
}
