/*
 * Holds every payment value as a string, bound from JSON keys named like the fields.
 */
package vn.com.melnotro.api.eis.napas.beans;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

/**
 * Payment details of a QR payload response
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class QRPayloadPaymentResponse {
	private String reference;
	private String authorization_code;
	private String type;
	private String channel;
	/**
	 * The date-time stays an unparsed string, so its format is never checked here.
	 */
	private String transaction_local_date_time;
	private String trace;
	private String payment_reference;
}
