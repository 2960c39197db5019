/*
 * Holds card number, BIN, bank identity, status and error fields as strings, with Lombok-generated
 * accessors, toString, equals and hashCode.
 */
package vn.com.melnotro.api.eis.t24.beans;

import lombok.Data;
import lombok.EqualsAndHashCode;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
@EqualsAndHashCode(callSuper = false)
public class SeabEApiGetBankInfoByCardResult extends APIClientResult {

    private String errorId;
    private String errorDetail;
    private String status;
    private String cardNo;
    private String binNo;
    private String benBankId;
    private String bankCode;
    private String bankName;
}
