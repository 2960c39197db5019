/*
 * Adds a City list and a response code to APIClientResult; Lombok equality looks only at these two
 * fields.
 */
package vn.com.melnotro.api.eis.utility.beans;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import vn.com.melnotro.api.eis.beans.APIClientResult;
import vn.com.melnotro.api.eis.beans.City;

@Data
@EqualsAndHashCode(callSuper=false)
public class UtilityGetCityResult extends APIClientResult{
	private List<City> lstCity;
	private String responseCode;
}
