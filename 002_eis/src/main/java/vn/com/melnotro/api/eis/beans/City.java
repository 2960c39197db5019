/*
 * String-only data holder whose Lombok @Data supplies accessors and value-based equality.
 */
package vn.com.melnotro.api.eis.beans;

import lombok.Data;

@Data
public class City {

    private String cityID;
    private String name_gb;
    private String name_vi;
    private String region;
    private String country;
    private String cityCitadCode;
    private String countryName;
    private String cityName;
    /**
     * Kept as an unparsed string rather than a date type.
     */
    private String timeUpdate;
}
