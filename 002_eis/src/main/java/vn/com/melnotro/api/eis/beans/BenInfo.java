/*
 * Plain data holder for seventeen string fields. Lombok @Data generates getters, setters, equals,
 * hashCode and toString from all of them.
 */
package vn.com.melnotro.api.eis.beans;

import lombok.Data;

@Data
public class BenInfo {

    private String benID;
    private String benType;
    private String benName;
    private String benDetail;
    private String benCode14;
    private String benCode13;
    private String bankCode;
    private String branchCode;
    private String serviceID;
    private String serviceProvider;
    private String pos;
    private String customerID;
    /**
     * Start and end dates are kept as raw strings, so nothing here parses or checks their format.
     */
    private String startDate;
    private String endDate;
    private String benStatus;
    private String errorID;
    private String errorDetail;

}
