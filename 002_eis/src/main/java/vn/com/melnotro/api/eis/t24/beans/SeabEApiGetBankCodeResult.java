/*
 * Adds a bank ID, bank code and bank name, all strings, to APIClientResult.
 */
package vn.com.melnotro.api.eis.t24.beans;

import lombok.Data;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
public class SeabEApiGetBankCodeResult extends APIClientResult {
    private String bankId;
    private String bankCode;
    private String bankName;
}
