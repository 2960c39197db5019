/*
 * Plain data holder for eleven string fields, each null until set. Lombok @Data supplies
 * accessors, value-based equals and hashCode, and toString.
 */
package vn.com.melnotro.api.eis.beans;

import lombok.Data;

@Data
public class Branches {

    private String branchID;
    private String nameGB;
    private String nameVI;
    private String bankCode;
    private String branchCode;
    private String address;
    private String countryID;
    private String cityID;
    private String districtID;
    private String nostroCcy;
    private String branchName;
}
