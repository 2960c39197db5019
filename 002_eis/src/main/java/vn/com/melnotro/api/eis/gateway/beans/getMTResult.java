/*
 * Holds APIClientResult plus a response code and an mt_id, with accessors generated by Lombok
 * @Data.
 */
package vn.com.melnotro.api.eis.gateway.beans;

import lombok.Data;

import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
public class getMTResult extends APIClientResult {
    private String responseCode;
    private String mt_id;

}
