/*
 * Holds APIClientResult plus a response code, a response description and a message id, with @Data
 * accessors.
 */
package vn.com.melnotro.api.eis.gateway.beans;

import lombok.Data;

import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
public class Msg055ResponseResult extends APIClientResult {
    private String responseCode;
    private String responseDesc;
    private String msg_id;
}
