/*
 * Payment-service response that extends APIClientResult with flat string fields and nested lists
 * of bill lines and provinces.
 */
package vn.com.melnotro.api.eis.vnpay.beans;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

import lombok.Data;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class VnptPayResponseResult extends APIClientResult {
    private String RESPONSE_CODE;
    private String DESCRIPTION;
    private String TRANS_REQUEST_ID;
    private String TRANS_RESPONSE_ID;
    private String OPTIONS;
    private String REGION_ID;
    private String CUSTOMER_ID;
    private String CUSTOMER_NAME;
    private String CUSTOMER_ADDRESS;
    private String BILL_AMOUNT;
    private String SECURE_CODE;
    /**
     * Has no initializer, so it stays null unless a value is set.
     */
    private List<VnptPayBILL_DETAILS> BILL_DETAILS;
    private List<Provinces> PROVINCES;
}
