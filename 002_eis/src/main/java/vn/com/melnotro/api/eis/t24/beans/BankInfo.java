/*
 * Plain Lombok bean describing a beneficiary bank, with no superclass; @Data supplies accessors,
 * equals and hashCode.
 */
package vn.com.melnotro.api.eis.t24.beans;

import lombok.Data;

@Data
public class BankInfo {
    private String benAccType;
    private String benBankCode;
    private String benBankRoutingID;
    private String benBankName;
    private String benBankCity;
    private String benBankShortName;
    private String benBankID;
}
