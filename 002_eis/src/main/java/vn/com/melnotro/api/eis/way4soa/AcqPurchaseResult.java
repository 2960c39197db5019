/*
 * Carries a purchase reply on top of the shared client result: custom output data, reference
 * number, auth code, return code and message.
 */
package vn.com.melnotro.api.eis.way4soa;

import lombok.Data;
import lombok.ToString;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@ToString
@Data
public class AcqPurchaseResult extends APIClientResult {
    private String customDataOut;
    private String rRNOut;
    private String authCode;
    private String retCode;
    private String retMsg;

    /**
     * This keeps the field's lowercase first letter in the accessor name; Lombok then skips its
     * own getter and setter for rRNOut, since same-named methods already exist ignoring case.
     */
    public String getrRNOut() {
        return rRNOut;
    }

    public void setrRNOut(String rRNOut) {
        this.rRNOut = rRNOut;
    }
}
