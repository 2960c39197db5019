/*
 * Extends APIClientResult with a list of AccountNotro entries, with Lombok-generated accessors.
 */
package vn.com.melnotro.api.eis.resman.beans;

import java.util.List;

import lombok.Data;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
public class AccountNotroResult extends APIClientResult{
	private List<AccountNotro> listAccNotro;
}
