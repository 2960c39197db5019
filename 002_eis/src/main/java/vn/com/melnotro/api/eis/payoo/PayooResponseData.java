/*
 * Order data in which IDs and dates are strings, the status is an int and the money total is a
 * long.
 */
package vn.com.melnotro.api.eis.payoo;

import lombok.Data;

@Data
public class PayooResponseData {
    private String orderNo;
    private String merchantId;
    private String expiredDate;
    private int status;
    private long moneyTotal;
    private String transactionDate;
}
