package vn.com.melnotro.api.eis.beans;

import lombok.Data;

@Data
public class CurrencyRate {

    /**
     * Mã tiền tệ
     */
    private String ccy;
    /**
     * Mã số tiền tệ quốc tế
     */
    private String numCcyCode;
    /**
     * Tên ngoại tệ tiếng anh
     */
    private String nameEN;
    /**
     * Tên tiếng việt
     */
    private String nameVI;
    /**
     * Tỷ giá chuyển khoản mua
     */
    private String buyRateTrans;
    /**
     * Tỷ giá tiền mặt mua
     */
    private String buyRateCash;
    /**
     * Tỷ giá chuyển khoản bán
     */
    private String sellRateTrans;
    /**
     * Tỷ giá tiền mặt bán
     */
    private String sellRateCash;
    /**
     * Ngày điều chỉnh
     */
    private String fixDate;
    /**
     * Thời gian điều chỉnh
     */
    private String timeUpdate;
}
