/*
 * Adds a Supplier list and a response code to APIClientResult; Lombok builds accessors, and its
 * equality ignores the inherited fields.
 */
package vn.com.melnotro.api.eis.utility.beans;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import vn.com.melnotro.api.eis.beans.APIClientResult;
import vn.com.melnotro.api.eis.beans.Supplier;

@Data
@EqualsAndHashCode(callSuper=false)
public class UtilityGetSupplierResult extends APIClientResult{
	private List<Supplier> lstSupplier;
	private String responseCode;
}
