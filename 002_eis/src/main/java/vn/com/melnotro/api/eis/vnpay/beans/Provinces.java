/*
 * Province record of three string fields; Lombok @Data generates its accessors, equals, hashCode
 * and toString.
 */
package vn.com.melnotro.api.eis.vnpay.beans;

import lombok.Data;

@Data
public class Provinces {
    private String PROVINCE_ID;
    private String PROVINCE_NAME;
    private String POSTAL_CODE;
}
