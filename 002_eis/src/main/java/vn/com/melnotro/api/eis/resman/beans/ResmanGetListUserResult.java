/*
 * Result holding a list of user info entries plus inherited APIClientResult fields.
 */
package vn.com.melnotro.api.eis.resman.beans;

import java.util.List;

import lombok.Data;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
public class ResmanGetListUserResult extends APIClientResult {
	private List<ListUserInfo> listUserInfo;
}
