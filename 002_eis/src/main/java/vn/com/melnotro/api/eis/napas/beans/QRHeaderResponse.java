/*
 * Header block of a QR response, read by Jackson, with Lombok generating getters, setters, equals
 * and toString.
 */
package vn.com.melnotro.api.eis.napas.beans;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class QRHeaderResponse {
	/**
	 * Hyphenated JSON keys map onto the underscore field names through explicit property names.
	 */
	@JsonProperty("operation-id")
	private String operation_id;
	@JsonProperty("operation-name")
	private String operation_name;
	@JsonProperty("requested-by")
	private QRHeaderRequestorResponse requested_by;
	private long timestamp;
	private String signature;

}
