/*
 * Result bean with account and status string fields; Lombok generates only getters and setters
 * here, not equals or toString.
 */
package vn.com.melnotro.api.eis.beans;

import lombok.Getter;
import lombok.Setter;

/**
 * check external account infomation result
 */
@Getter
@Setter
public class ExtAccount extends APIClientResult {
    private String accountId;	
    private String accountName;	
    private String bankId;
    private String responseCode;
    private String status;
    
}
