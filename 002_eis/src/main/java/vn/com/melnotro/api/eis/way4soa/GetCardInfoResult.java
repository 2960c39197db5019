/*
 * Holds card details from a lookup on top of the shared client result: name, expiry and open
 * dates, status fields, CBSNumber, currency and embossed names, plus a return code.
 */
package vn.com.melnotro.api.eis.way4soa;

import lombok.Data;
import lombok.ToString;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
@ToString
public class GetCardInfoResult extends APIClientResult {
    /**
     * Field capitalisation is mixed, so generated accessor names follow it, for example getRetCode
     * beside getCcy.
     */
    private String RetCode;
    private String CardName;
    private String ExpirationDate;
    private String DateOpen;
    private String Status;
    private String StatusCode;
    private String Ready;
    private String ProductionStatus;
    private String CBSNumber;
    private String ccy;
    private String embossedFirstName;
    private String embossedLastName;
}
