/*
 * Holds Onepay request header values, with getters, setters, equals and toString generated by
 * Lombok.
 */
package vn.com.melnotro.api.eis.onepay.beans;

import lombok.Data;

@Data
public class OnepayHeader {
    private String date;
    private String authorization;
    private String x_secret;
    private String x_client_id;
}
