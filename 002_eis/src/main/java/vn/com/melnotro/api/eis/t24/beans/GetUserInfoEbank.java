/*
 * Adds contact, type, company, trust type and customer ID strings to APIClientResult, plus a
 * boolean sendEmail that is false until set.
 */
package vn.com.melnotro.api.eis.t24.beans;

import lombok.Data;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
public class GetUserInfoEbank extends APIClientResult {
    private String email;
    private String phone;
    private String type;
    private String company;
    private String trustType;
    private String customerId;
    private boolean sendEmail;
}
