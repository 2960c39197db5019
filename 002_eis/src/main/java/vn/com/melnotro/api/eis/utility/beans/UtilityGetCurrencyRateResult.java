/*
 * Adds a CurrencyRate list and a response code to APIClientResult; because callSuper is false, two
 * results with equal lists and codes compare equal.
 */
package vn.com.melnotro.api.eis.utility.beans;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import vn.com.melnotro.api.eis.beans.APIClientResult;
import vn.com.melnotro.api.eis.beans.CurrencyRate;

@Data
@EqualsAndHashCode(callSuper=false)
public class UtilityGetCurrencyRateResult extends APIClientResult{
	private List<CurrencyRate> lstCurrencyRate;
	private String responseCode;
}
