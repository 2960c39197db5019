/*
 * Plain holder of seven strings; Lombok @Data generates getters, setters, equals, hashCode and
 * toString.
 */
package vn.com.melnotro.api.eis.kbnn.beans;

import lombok.Data;

@Data
public class TkkbSbDetail {
  private String tkkb;
  private String shkb;
  private String account;
  private String description;
  private String companyCode;
  private String ccy;
  private String partnerId;
}
