/*
 * Adds error id, error detail, ebankId and userStatus strings to APIClientResult, with
 * Lombok-generated accessors.
 */
package vn.com.melnotro.api.eis.t24.beans;

import lombok.Data;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
public class GetEbankUserInfo extends APIClientResult {
    private String errId;
    private String errDetail;
    private String ebankId;
    private String userStatus;
}
