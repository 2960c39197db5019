/*
 * Holds one transfer record's accounts, currencies, amounts, channel and error fields as unparsed
 * strings; Lombok @Data generates accessors, toString, equals and hashCode.
 */
package vn.com.melnotro.api.eis.t24.beans;

import lombok.Data;
import lombok.EqualsAndHashCode;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
@EqualsAndHashCode(callSuper = false)
public class SeabApiGetTraceInfoResult extends APIClientResult {

    private String ftId;
    private String transactionType;
    private String debitAcctNo;
    private String debitCurrency;
    private String creditAcctNo;
    private String creditCurrency;
    private String processingDate;
    private String atmTermId;
    private String traceId;
    private String channel;
    private String seabSubChannel;
    private String locAmtDebit;
    private String locAmtCredit;
    private String totalChargeAmount;
    private String transAmount;
    private String errorId;    
    private String errorDetail;
}
