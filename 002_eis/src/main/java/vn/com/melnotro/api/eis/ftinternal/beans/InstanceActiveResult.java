/*
 * Extends APIClientResult with a list of InstanceBean entries, and Lombok @Data generates the
 * accessors.
 */
package vn.com.melnotro.api.eis.ftinternal.beans;

import java.util.List;

import lombok.Data;

import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
public class InstanceActiveResult extends APIClientResult {
    private List<InstanceBean> lstInstanceBean;
}
