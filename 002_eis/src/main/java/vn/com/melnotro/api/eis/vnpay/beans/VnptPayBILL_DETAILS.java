/*
 * One bill line with service, name, amount and month, each kept as a string.
 */
package vn.com.melnotro.api.eis.vnpay.beans;

import lombok.Data;

@Data
public class VnptPayBILL_DETAILS {
    private String SERVICE_ID;
    private String SERVICE_NAME;
    private String BILL_AMOUNT;
    private String BILL_MONTH;
}
