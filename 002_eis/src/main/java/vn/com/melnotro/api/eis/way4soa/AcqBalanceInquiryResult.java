/*
 * Carries a balance inquiry reply on top of the shared client result: reference number, auth code,
 * balance text, and a return code with its message.
 */
package vn.com.melnotro.api.eis.way4soa;

import lombok.Data;
import lombok.ToString;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@ToString
@Data
public class AcqBalanceInquiryResult extends APIClientResult {
    /**
     * Lombok capitalises only the first letter, so the accessors are getRRNOut and setRRNOut.
     */
    private String RRNOut;
    private String AuthCode;
    private String BalanceInfo;
    private String RetCode;
    private String RetMsg;
}
