/*
 * Parties of a QR payload (institutions, merchant and card acceptor) as plain Lombok data fields.
 */
package vn.com.melnotro.api.eis.napas.beans;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class QRPayloadParticipant {
	/**
	 * No JsonProperty is set, so JSON keys must match these underscore names exactly.
	 */
	private String originating_institution_id;
	private String receiving_institution_id;
	private String merchant_id;
	private String card_acceptor_id;
	private String card_acceptor_name;
	private String card_acceptor_city;
	private String card_acceptor_country;
	private String merchant_category_code;

}
