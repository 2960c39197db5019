/*
 * Adds an AzProduct list and a response code to APIClientResult, with Lombok accessors; equality
 * compares only these two fields.
 */
package vn.com.melnotro.api.eis.utility.beans;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import vn.com.melnotro.api.eis.beans.APIClientResult;
import vn.com.melnotro.api.eis.beans.AzProduct;

@Data
@EqualsAndHashCode(callSuper=false)
public class UtilityGetAzProductsResult extends APIClientResult{
	private List<AzProduct> lstAzProduct;
	private String responseCode;
}
