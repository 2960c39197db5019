/*
 * Holds the result of an enquiry call as a Lombok bean, adding these message fields, all kept as
 * unparsed Strings, plus a list of account records to what APIClientResult carries.
 */
package vn.com.melnotro.api.eis.napas.beans;

import java.util.List;

import lombok.Data;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
public class SeabEnquiryResult extends APIClientResult {
    private String mti;
    private String issueCode;
    private String processingCode;
    /**
     * Kept as text, so callers must parse any numeric amount themselves.
     */
    private String tranAmount;
    private String transmissionDateTime;
    private String traceAuditNumber;
    private String localTranTime;
    private String localTranDate;
    private String settlementDate;
    private String merchantType;
    private String acqInsCountryCode;
    private String posEntryCondCode;
    private String acceptInsIdentCode;
    private String referenceNumber;
    private String authIdentResp;
    private String responseCode;
    private String cardAcceptorId;
    private String cardAcceptorCode;
    private String tranCurrencyCode;
    private String bankBenCode;
    private String benCode;
    /**
     * Starts null; no empty list is created by default.
     */
    private List<NapasAccountInfo> lstAccountInfo;
}
