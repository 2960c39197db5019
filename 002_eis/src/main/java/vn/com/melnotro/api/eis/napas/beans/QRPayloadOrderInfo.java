/*
 * Bill number and store label of a QR payload order; unknown JSON keys are ignored.
 */
package vn.com.melnotro.api.eis.napas.beans;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class QRPayloadOrderInfo {
	private String bill_number;
	private String store_label;

}
