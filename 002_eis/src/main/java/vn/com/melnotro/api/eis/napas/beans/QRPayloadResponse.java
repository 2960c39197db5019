/*
 * Body of a QR response that nests payment, sender, participant and order blocks beside amounts
 * and accounts.
 */
package vn.com.melnotro.api.eis.napas.beans;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class QRPayloadResponse {
	private QRPayloadPaymentResponse payment;
	/**
	 * Amounts are primitive longs, so a missing JSON amount stays 0 rather than null.
	 */
	private long amount;
	private String currency;
	private long settlement_amount;
	private String settlement_date;
	private String sender_account;
	private QRPayloadSender sender;
	private QRPayloadParticipant participant;
	private String recipient_account;
	private QRPayloadOrderInfo order_info;

}
