/*
 * A Lombok inquiry request bean with ten string fields: action, version, partner and secure code,
 * plus province, customer, bill month, channel and transaction fields.
 */
package vn.com.melnotro.api.eis.vnpay.beans;

import lombok.Data;

@Data
public class InquiryReq {
    private String ACTION;
    private String VERSION;
    private String PARTNER_ID;
    private String PROVINCE_ID;
    private String CUSTOMER_ID;
    private String BILL_MONTH;
    private String CHANNEL_ID;
    private String TRANS_REQUEST_ID;
    private String TRANS_DATE_TIME;
    private String SECURE_CODE;
}
