/*
 * @Data holder of a single order number.
 */
package vn.com.melnotro.api.eis.payoo;

import lombok.Data;

@Data
public class PayooNotifiRequest {
    private String orderNo;
}
