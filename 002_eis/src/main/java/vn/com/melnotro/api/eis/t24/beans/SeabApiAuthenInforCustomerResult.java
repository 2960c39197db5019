/*
 * Adds a response code, description and detail string to APIClientResult, with accessors generated
 * by Lombok @Data.
 */
package vn.com.melnotro.api.eis.t24.beans;

import lombok.Data;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
public class SeabApiAuthenInforCustomerResult extends APIClientResult {
    private String responseCode;
    private String responseDesc;
    private String responseDetail;
}
