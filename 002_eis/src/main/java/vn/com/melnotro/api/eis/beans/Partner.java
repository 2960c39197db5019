/*
 * A standalone partner record that does not extend APIClientResult. @Data generates getters,
 * setters, equals, hashCode and toString, and every field, including the dates, limit and
 * priority, is kept as a String.
 */
package vn.com.melnotro.api.eis.beans;

import lombok.Data;

@Data
public class Partner {
    private String partnerID;
    private String name_gb;
    private String name_vi;
    private String registerDate;
    private String status;
    private String currentAccount;
    private String subspendAccount;
    private String limit;
    private String priority;
    private String customerID;
    private String partnerName;
    private String partnerAddress;
    private String epayType;
    private String timeUpdate;
}
