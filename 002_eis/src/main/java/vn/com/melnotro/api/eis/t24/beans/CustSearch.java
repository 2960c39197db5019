/*
 * Lombok @Data gives this plain record getters, setters, equals, hashCode and toString over its
 * ten string fields.
 */
package vn.com.melnotro.api.eis.t24.beans;

import lombok.Data;

@Data
public class CustSearch {
    private String customerID;
    private String idType;
    private String idNo;
    private String custName;
    private String dob;
    private String residentAdd;
    private String contactAdd;
    private String custClass;
    private String segment;
    private String contactDate;
}
