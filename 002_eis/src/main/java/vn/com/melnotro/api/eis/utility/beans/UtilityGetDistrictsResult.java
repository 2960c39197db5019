/*
 * Adds a Districts list and a response code to APIClientResult, with Lombok accessors; equality
 * compares only these two fields.
 */
package vn.com.melnotro.api.eis.utility.beans;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import vn.com.melnotro.api.eis.beans.APIClientResult;
import vn.com.melnotro.api.eis.beans.Districts;

@Data
@EqualsAndHashCode(callSuper=false)
public class UtilityGetDistrictsResult extends APIClientResult{
	private List<Districts> lstDistricts;
	private String responseCode;
}
