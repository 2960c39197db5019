/*
 * Mutable holder for one product interest-rate entry, with all ten fields kept as strings; Lombok
 * generates accessors, equals, hashCode and toString.
 */
package vn.com.melnotro.api.eis.beans;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Setter
@Getter
@EqualsAndHashCode
@ToString
public class AzProductInterest {
    private String productID;
    private String perRateKey;
    private String ccy;
    /**
     * Held as plain text, so no date format is checked or enforced here.
     */
    private String date;
    private String restPeriod;
    private String periodUnitEN;
    private String periodUnitVI;
    private String amount;
    private String bidRate;
    private String timeUpdate;
}
