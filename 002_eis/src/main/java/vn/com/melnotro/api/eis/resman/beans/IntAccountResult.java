/*
 * Extends APIClientResult with a list of account identifiers held as strings.
 */
package vn.com.melnotro.api.eis.resman.beans;

import java.util.List;

import lombok.Data;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
public class IntAccountResult extends APIClientResult{
	private List<String> lstAccountId;
}
