/*
 * Adds a response code and a message ID to APIClientResult, with accessors from Lombok @Data.
 */
package vn.com.melnotro.api.eis.gateway.beans;

import lombok.Data;

import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
public class MSGIDResult extends APIClientResult {

    private String responseCode;
    private String msg_ID;
}
