/*
 * Carries one detail result as a flat set of string fields on top of whatever APIClientResult
 * holds; it has no logic of its own, so any parsing or checking is left to the code that fills or
 * reads it.
 */
package vn.com.melnotro.api.eis.t24.beans;

import lombok.Data;
import vn.com.melnotro.api.eis.beans.APIClientResult;

/**
 * Lombok generates accessors, toString, and an equals/hashCode that by default compare only the
 * fields declared here, not inherited ones.
 */
@Data
public class SeabEApiGetFTDetailResult extends APIClientResult {
    private String ftID;
    private String transactionType;
    private String debitAccount;
    private String debitAmount;
    private String debitCcy;
    private String creditAccount;
    private String creditCcy;
    private String commissionCode;
    private String commissionType;
    private String commissionAmt;
    private String orderingCust;
    private String benAccNo;
    private String ftBenAccNo;
    private String seaBenCus;
    private String bcBankSortCode;
    private String bankCodeId;
    private String receivedAddr;
    private String receivingAddr;
    private String province;
    private String branchId;
    private String usernameSeanet;
    private String creditCompany;
    private String debitCompany;
    private String seaPayDetail;
    private String seaTokenKey;
    private String errorId;
    private String errorDetail;
}
