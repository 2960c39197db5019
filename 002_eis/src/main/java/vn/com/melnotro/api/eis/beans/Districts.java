/*
 * A mutable record of district data whose values, including IDs, names and an update marker, are
 * all held as Strings. It is filled through setters and read through getters with no conversion.
 * The Lombok annotations add toString, equals and hashCode over all of its fields.
 */
package vn.com.melnotro.api.eis.beans;

import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * The generated equals and hashCode compare every field, so changing a field after the object is
 * placed in a hash-based collection breaks lookups for it.
 */
@ToString
@EqualsAndHashCode
public class Districts {
	private String districtID;
    /**
     * The accessors keep the underscore, as in getName_gb, so tools that follow JavaBeans naming
     * see this property as "name_gb".
     */
    private String name_gb;
    private String name_vi;
    private String country;
    private String cityID;
    private String region;
    private String countryName;
    private String cityName;
    private String districtName;
    private String cityCitadCode;
    
    /**
     * timeUpdate takes part in equality like the other fields. Two records that differ only here
     * compare unequal, even when every other field matches.
     */
    private String timeUpdate;
    
    public String getDistrictID() {
        return this.districtID;
    }
    
    public String getName_gb() {
        return this.name_gb;
    }
    
    public String getName_vi() {
        return this.name_vi;
    }
    
    public String getCountry() {
        return this.country;
    }
    
    public String getCityID() {
        return this.cityID;
    }
    
    public String getRegion() {
        return this.region;
    }
    
    public String getCountryName() {
        return this.countryName;
    }
    
    public String getCityName() {
        return this.cityName;
    }
    
    public String getDistrictName() {
        return this.districtName;
    }
    
    public String getCityCitadCode() {
        return this.cityCitadCode;
    }
    
    public String getTimeUpdate() {
        return this.timeUpdate;
    }
    
    /**
     * The setters store their argument as is, null included, and do no trimming or checking.
     */
    public void setDistrictID(final String districtID) {
        this.districtID = districtID;
    }
    
    public void setName_gb(final String name_gb) {
        this.name_gb = name_gb;
    }
    
    public void setName_vi(final String name_vi) {
        this.name_vi = name_vi;
    }
    
    public void setCountry(final String country) {
        this.country = country;
    }
    
    public void setCityID(final String cityID) {
        this.cityID = cityID;
    }
    
    public void setRegion(final String region) {
        this.region = region;
    }
    
    public void setCountryName(final String countryName) {
        this.countryName = countryName;
    }
    
    public void setCityName(final String cityName) {
        this.cityName = cityName;
    }
    
    public void setDistrictName(final String districtName) {
        this.districtName = districtName;
    }
    
    public void setCityCitadCode(final String cityCitadCode) {
        this.cityCitadCode = cityCitadCode;
    }
    
    public void setTimeUpdate(final String timeUpdate) {
        this.timeUpdate = timeUpdate;
    }
}
