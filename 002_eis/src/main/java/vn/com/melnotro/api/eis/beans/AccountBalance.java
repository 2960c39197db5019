/*
 * Balance figures for one account, all held as strings, plus the inherited error status that
 * defaults to OK.
 */
package vn.com.melnotro.api.eis.beans;

import lombok.Data;

@Data
public class AccountBalance extends APIClientResult {
    private String accountId;
    private String responseCode;
    private String onlineClearedBal;
    private String workingBalance;
    private String onlineActualBal;
    private String openActualBal;
    private String openClearedBal;
}
