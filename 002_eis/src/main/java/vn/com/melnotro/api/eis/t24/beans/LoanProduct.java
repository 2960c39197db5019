/*
 * Holds a loan product's ID and two name strings, with Lombok-generated accessors.
 */
package vn.com.melnotro.api.eis.t24.beans;

import lombok.Data;

@Data
public class LoanProduct {

	private String productID;
	private String productNameVI;
	private String productNameEN;
}
