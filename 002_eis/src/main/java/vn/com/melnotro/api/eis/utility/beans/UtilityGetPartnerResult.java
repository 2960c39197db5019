/*
 * Adds a Partner list and a response code to APIClientResult; the Lombok-generated equals and
 * hashCode ignore all inherited fields.
 */
package vn.com.melnotro.api.eis.utility.beans;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import vn.com.melnotro.api.eis.beans.APIClientResult;
import vn.com.melnotro.api.eis.beans.Partner;

@Data
@EqualsAndHashCode(callSuper=false)
public class UtilityGetPartnerResult extends APIClientResult{
	private List<Partner> lstPartner;
	private String responseCode;
}
