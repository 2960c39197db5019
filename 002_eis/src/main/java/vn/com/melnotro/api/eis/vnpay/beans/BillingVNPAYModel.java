/*
 * A Lombok bean that extends the API client result with string fields for an MTI, a bitmap,
 * numbered BM elements, a signature and raw data.
 */
package vn.com.melnotro.api.eis.vnpay.beans;

import lombok.Data;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
public class BillingVNPAYModel extends APIClientResult {
    private String MTI;
    private String BITMAP;
    private String BM3;
    private String BM7;
    private String BM11;
    private String BM12;
    private String BM13;
    private String BM32;
    private String BM38;
    private String BM39;
    private String BM41;
    private String BM48;
    private String signature;
    /**
     * Lombok derives getRaw_data and setRaw_data from this field name.
     */
    private String raw_data;
}
