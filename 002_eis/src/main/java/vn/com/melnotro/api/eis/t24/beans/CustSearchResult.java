/*
 * Adds a list of CustSearch entries, named customer, to APIClientResult.
 */
package vn.com.melnotro.api.eis.t24.beans;

import java.util.List;

import lombok.Data;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
public class CustSearchResult extends APIClientResult {
	private List<CustSearch> customer;
}
