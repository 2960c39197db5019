/*
 * @Data holder of one order number string.
 */
package vn.com.melnotro.api.eis.payoo;

import lombok.Data;

@Data
public class PayooRequest {
    private String orderNo;
}
