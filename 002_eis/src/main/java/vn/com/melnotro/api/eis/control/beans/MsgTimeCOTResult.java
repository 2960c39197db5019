/*
 * Holds a response of String fields on top of APIClientResult, with Lombok-generated accessors.
 */
package vn.com.melnotro.api.eis.control.beans;

import lombok.Data;
import lombok.EqualsAndHashCode;
import vn.com.melnotro.api.eis.beans.APIClientResult;

/**
 * equals and hashCode skip the inherited APIClientResult fields.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class MsgTimeCOTResult extends APIClientResult {
    private String responseCode;

    private String responseDesc;

    /**
     * Dates and times stay as unparsed Strings, so no format is checked here.
     */
    private String trans_Date;

    private String trans_Cot;

    private String process055_Time;

    private String process064_Time;

    private String process066_Cot;

    private String closingentry_Time;

    private String process068_Time;

    private String process950_Time;

    private String process070_Date;

    private String process070_Time;

    private String receive_bank;
}
