/*
 * Holds an OTP authentication reply's status, validation code, transaction ID and response code,
 * with Lombok getters and setters.
 */
package vn.com.melnotro.api.eis.beans;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class OtpInfoAuthResult extends APIClientResult {
   private String status;
   private String validateCode;

   private String transId;
   private String responseCode; 

}
