/*
 * Carries the user and customer details an API client call returns, every value kept as an
 * unparsed String, on top of whatever APIClientResult holds.
 */
package vn.com.melnotro.api.eis.t24.beans;

import lombok.Data;
import vn.com.melnotro.api.eis.beans.APIClientResult;

/**
 * Lombok's generated equals and hashCode compare only the fields declared here, not the inherited
 * ones.
 */
@Data
public class SeabEApiGetCustUserInfoResult extends APIClientResult {

    private String customerID;

    private String name;

    private String email;

    private String phone;

    private String custType;
    
    private String custFunc;

    private String company;

    private String trustType;

    private String lang;

    private String pack;

    private String startDate;
    
    private String endDate;

    private String tokenID;

    private String userLock;

    private String mainAccount;
    
    private String errorId;

    private String errorDetail;

    private String pwDate;
    
    private String mailBoxID;

    private String mailBoxPw;

    private String userStatus;
    
    private String nationality;

    private String regStatus;

}
