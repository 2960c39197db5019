/*
 * Has no fields; @Data gives it only equals, hashCode, toString and a no-argument constructor.
 */
package vn.com.melnotro.api.eis.pru.beans;

import lombok.Data;

@Data
public class ReceiptExceptionErrorList {
}
