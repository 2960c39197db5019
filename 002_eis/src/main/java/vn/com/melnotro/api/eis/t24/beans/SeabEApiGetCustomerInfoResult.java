/*
 * Carries customer details an API client call returns as String fields; Lombok @Data supplies
 * accessors, equals, hashCode and toString.
 */
package vn.com.melnotro.api.eis.t24.beans;

import lombok.Data;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
public class SeabEApiGetCustomerInfoResult extends APIClientResult {

    private String customerID;

    private String customerType;

    private String shortName;

    private String currentAccount;

    private String company;

    private String errorId;

    private String errorDetail;

}
