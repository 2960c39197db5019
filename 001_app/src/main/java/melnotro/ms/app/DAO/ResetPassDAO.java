/*
 * Declares storage for password-reset records: insert, lookup by username and reset code, and a
 * status update by transaction id. AuthenManagerDAO forwards its calls here unchanged.
 */
package melnotro.ms.app.DAO;

import org.springframework.stereotype.Repository;

import melnotro.ms.app.exception.CustomException;
import melnotro.ms.app.model.ResetPassBean;

@Repository
public interface ResetPassDAO {

	public void insert(ResetPassBean resetPass) throws CustomException;

	public ResetPassBean getResetPassByTransId(String username, String resetCode) throws CustomException;

	public void update(String transId, String status) throws CustomException;
	
}
