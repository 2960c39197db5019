/*
 * Mutable holder for one bank record; Lombok generates accessors plus equals, hashCode and
 * toString over every field, so two records are equal only when all fifteen fields match.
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
public class Banks {
    private String bankCode;
    private String nameGB;
    private String nameVI;
    private String mnemonic;
    private String customerID;
    private String address;
    private String countryID;
    private String cityID;
    private String districtID;
    private String headOffice;
    private String organizationType;
    private String nostroAccount;
    private String nostroCcy;
    private String bankName;
    /**
     * Stored as a plain string, so no time format is validated.
     */
    private String timeUpdate;
}
