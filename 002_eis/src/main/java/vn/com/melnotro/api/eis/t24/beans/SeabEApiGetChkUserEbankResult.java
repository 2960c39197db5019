/*
 * Result bean carrying error id and detail plus customerId, customerType and userEbank strings;
 * Lombok @Data generates accessors, equals, hashCode and toString.
 */
package vn.com.melnotro.api.eis.t24.beans;

import lombok.Data;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
public class SeabEApiGetChkUserEbankResult extends APIClientResult {
    private String errId;
    private String errDetail;
    private String customerId;
    private String customerType;
    private String userEbank;

}
