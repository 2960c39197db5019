/*
 * Extends APIClientResult with a list of LoanProduct entries; the list is null until set.
 */
package vn.com.melnotro.api.eis.t24.beans;

import java.util.List;

import lombok.Data;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
public class LoanProductResult extends APIClientResult {
	private List<LoanProduct> lstLoanProduct;
}
