/*
 * @Data holder of user name, credential, request time and signature strings.
 */
package vn.com.melnotro.api.eis.payoo;

import lombok.Data;

@Data
public class PayooHeader {
    private String userName;
    private String credential;
    private String requestTime;
    private String signature;
}
