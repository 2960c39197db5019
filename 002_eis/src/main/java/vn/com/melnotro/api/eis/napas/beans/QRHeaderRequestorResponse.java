/*
 * Has no fields, so JSON maps onto it only because unknown properties are ignored.
 */
package vn.com.melnotro.api.eis.napas.beans;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class QRHeaderRequestorResponse {
}
