/*
 * Extends APIClientResult with its own list of OfsUser entries, with Lombok-generated accessors
 * and equality.
 */
package vn.com.melnotro.api.eis.resman.beans;

import java.util.List;

import lombok.Data;
import vn.com.melnotro.api.eis.beans.APIClientResult;
import vn.com.melnotro.api.eis.ofsUserPool.OfsUser;

@Data
public class ListOfsUserResult extends APIClientResult{
	private List<OfsUser> lstOfsUser;

}
