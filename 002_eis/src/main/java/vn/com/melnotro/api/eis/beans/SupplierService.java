/*
 * A Supplier plus a service ID; equals and hashCode also compare the Supplier fields.
 */
package vn.com.melnotro.api.eis.beans;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class SupplierService extends Supplier {
	private String serviceID;
}
