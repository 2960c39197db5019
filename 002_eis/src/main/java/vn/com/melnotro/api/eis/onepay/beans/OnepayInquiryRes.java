/*
 * Onepay inquiry response bean extending APIClientResult, with every field kept as a String,
 * amount included. Lombok generates the accessors, and equals/hashCode compare only the fields
 * declared here because callSuper is false.
 */
package vn.com.melnotro.api.eis.onepay.beans;

import lombok.Data;
import lombok.EqualsAndHashCode;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
@EqualsAndHashCode(callSuper = false)
public class OnepayInquiryRes extends APIClientResult {
      private String id;
      private String reference;
      private String partner_id;
      private String provider_code;
      private String processing_code;
      private String bill_code;
      private String state;
      private String amount;
      private String currency_code;
      private String information;
      private String create_time;
      private String error_code;
      private String error_message;
}
