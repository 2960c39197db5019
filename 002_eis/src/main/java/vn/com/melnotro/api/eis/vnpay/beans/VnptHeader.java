/*
 * Lombok accessors carry three strings, and client_id yields getClient_id and setClient_id.
 */
package vn.com.melnotro.api.eis.vnpay.beans;

import lombok.Data;

@Data
public class VnptHeader {
    private String authorization;
    private String client_id;
    private String secret;
}
