/*
 * Adds a token to APIClientResult; equals and hashCode compare only the token, not the inherited
 * fields.
 */
package vn.com.melnotro.api.eis.cybergate;

import lombok.Data;
import lombok.EqualsAndHashCode;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
@EqualsAndHashCode(callSuper = false)
public class CyberGateResult extends APIClientResult {
	private String token;
}
