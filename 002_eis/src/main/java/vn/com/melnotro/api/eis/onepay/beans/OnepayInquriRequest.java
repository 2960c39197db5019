/*
 * Holds the fields of a Onepay bill inquiry request, with Lombok-generated accessors.
 */
package vn.com.melnotro.api.eis.onepay.beans;

import lombok.Data;

@Data
public class OnepayInquriRequest {
    private String bill_code;
    private String inquiry_id;
    private String processing_code;
    private String provider_code;

}
