/*
 * Holds APIClientResult plus a response code and a message id, with accessors generated by @Data.
 */
package vn.com.melnotro.api.eis.gateway.beans;

import lombok.Data;

import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
public class MsgResponseResult extends APIClientResult {
    private String responseCode;
    private String msg_id;

    /**
     * Writes its argument into msg_id, the same field the generated setMsg_id sets.
     */
    public void setDescription(String msg_id) {this.msg_id = msg_id;}
}
