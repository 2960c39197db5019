/*
 * @Data holder of an account ID, account name and bank ID.
 */
package vn.com.melnotro.api.eis.napas.beans;

import lombok.Data;

@Data
public class NapasAccountInfo {
    private String accountID;
    private String accountName;
    private String bankID;
}
