/*
 * Product description bean with two name fields, term limits with unit labels per language suffix,
 * amount limits and a channel, all strings, without error status.
 */
package vn.com.melnotro.api.eis.beans;

import lombok.Data;

@Data
public class AzProduct {
    private String productID;
    private String category;
    private String nameVI;
    private String nameGB;
    /**
     * Limits are strings, so numeric comparison needs parsing first.
     */
    private String minTerm;
    private String maxTerm;
    private String minTermUnitEN;
    private String minTermUnitVI;
    private String maxTermUnitEN;
    private String maxTermUnitVI;
    private String interestBasic;
    private String periodicRateKey;
    private String minAmt;
    private String maxAmt;
    private String channel;
    private String timeUpdate;
}
