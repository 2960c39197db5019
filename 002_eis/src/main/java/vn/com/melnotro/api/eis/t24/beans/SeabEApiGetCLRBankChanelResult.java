/*
 * Result bean holding a list of BankInfo entries plus error id and detail strings, with
 * Lombok-generated accessors.
 */
package vn.com.melnotro.api.eis.t24.beans;

import java.util.List;

import lombok.Data;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
public class SeabEApiGetCLRBankChanelResult extends APIClientResult {
    private List<BankInfo> lstBankInfo;
    private String errorId;
    private String errorDetail;
}
