/*
 * Adds a list of AzProductInterest entries and a response code to APIClientResult; the
 * Lombok-generated equals and hashCode ignore all inherited fields.
 */
package vn.com.melnotro.api.eis.utility.beans;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import vn.com.melnotro.api.eis.beans.APIClientResult;
import vn.com.melnotro.api.eis.beans.AzProductInterest;

@Data
@EqualsAndHashCode(callSuper=false)
public class UtilityGetAzProductsInterestResult extends APIClientResult{
	private List<AzProductInterest> lstAzproductInterest;
	private String responseCode;
}
