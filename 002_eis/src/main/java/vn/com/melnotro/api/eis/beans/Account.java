/*
 * Account detail fields with Lombok-generated accessors, inheriting the error status that starts
 * as the OK code.
 */
package vn.com.melnotro.api.eis.beans;

import lombok.Data;

@Data
public class Account extends  APIClientResult {
    private String accountId;
    private String responseCode;
    private String category;
    private String shortTitle;
    private String accountTitle;
    private String currency;
    private String companyCode;
}
