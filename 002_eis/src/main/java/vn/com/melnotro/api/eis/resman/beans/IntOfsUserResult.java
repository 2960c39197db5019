/*
 * Extends APIClientResult with a list of OfsUser entries; Lombok generates its accessors and
 * equality.
 */
package vn.com.melnotro.api.eis.resman.beans;

import java.util.List;

import lombok.Data;
import vn.com.melnotro.api.eis.beans.APIClientResult;
import vn.com.melnotro.api.eis.ofsUserPool.OfsUser;

@Data
public class IntOfsUserResult extends APIClientResult{
	private List<OfsUser> lstOfsUser;
}
