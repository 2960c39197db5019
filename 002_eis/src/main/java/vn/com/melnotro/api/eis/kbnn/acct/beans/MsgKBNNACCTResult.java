/*
 * Result bean that adds a response code, msg_id and FTNumber to APIClientResult; Lombok generates
 * accessors, and equals and hashCode ignore inherited fields.
 */
package vn.com.melnotro.api.eis.kbnn.acct.beans;

import lombok.Data;
import lombok.EqualsAndHashCode;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
@EqualsAndHashCode(callSuper = false)
public class MsgKBNNACCTResult extends APIClientResult {

    private String responseCode;
    private String msg_id;
    private String FTNumber;

    // The description is kept in msg_id.
    public void setDescription(String msg_id) {
        // A later setMsg_id call overwrites whatever setDescription stored, since both write this
        // one field.
        this.msg_id = msg_id;
    }
}
