/*
 * Result bean carrying customer and account fields as plain strings alongside error id and detail,
 * extending APIClientResult; Lombok @Data generates getters, setters, equals, hashCode and
 * toString.
 */
package vn.com.melnotro.api.eis.t24.beans;

import lombok.Data;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
public class SeabEApiGetCustAccountInfoResult extends APIClientResult{
    private  String customerID;
    private  String customerType;
    private  String accountType;
    private  String shortName;
    private  String shortTitle;
    private  String altAcctId;
    private  String currency;
    private  String company;
    private  String accountID;
    private  String category;
    private  String errorId;
    private  String errorDetail;
}
