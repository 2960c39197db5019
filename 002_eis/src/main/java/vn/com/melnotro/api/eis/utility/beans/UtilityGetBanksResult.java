/*
 * Adds a Banks list and a response code to APIClientResult, with Lombok accessors; equals and
 * hashCode skip the superclass state.
 */
package vn.com.melnotro.api.eis.utility.beans;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import vn.com.melnotro.api.eis.beans.APIClientResult;
import vn.com.melnotro.api.eis.beans.Banks;

@Data
@EqualsAndHashCode(callSuper=false)
public class UtilityGetBanksResult extends APIClientResult{
	private List<Banks> lstBanks;
	private String responseCode;
}
