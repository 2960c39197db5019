/*
 * JSON result that adds a QR header and a QR payload to APIClientResult. Unknown properties are
 * skipped, and equals and hashCode compare only the header and the payload.
 */
package vn.com.melnotro.api.eis.napas.beans;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;
import lombok.EqualsAndHashCode;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@JsonIgnoreProperties(ignoreUnknown = true)
@Data
@EqualsAndHashCode(callSuper = false)
public class QRResponseResult extends APIClientResult {
	private QRHeaderResponse header;
	private QRPayloadResponse payload;
}
