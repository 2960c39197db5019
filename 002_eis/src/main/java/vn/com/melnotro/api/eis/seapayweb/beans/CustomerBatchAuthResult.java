/*
 * Batch authorization result with one response item per batch transaction, plus APIClientResult
 * fields.
 */
package vn.com.melnotro.api.eis.seapayweb.beans;

import java.util.List;

import lombok.Data;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
public class CustomerBatchAuthResult extends APIClientResult{
	private List<CustomerBatchResponseItem> batchTransaction;
}
