/*
 * A Lombok request bean with five string fields, all null until they are set.
 */
package vn.com.melnotro.api.eis.vnpay.beans;

import lombok.Data;

@Data
public class InquiryProvinceReq {
    private String ACTION;
    private String VERSION;
    private String PARTNER_ID;
    private String CREATE_DATE;
    private String SECURE_CODE;

}
