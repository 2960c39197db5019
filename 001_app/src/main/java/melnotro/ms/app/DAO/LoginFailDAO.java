/*
 * Declares counting, recording and clearing of failed-login rows. AuthenManagerDAO uses the count
 * to decide on locking and clears the rows when a session is created.
 */
package melnotro.ms.app.DAO;

import org.springframework.stereotype.Repository;

import melnotro.ms.app.exception.CustomException;
import melnotro.ms.app.model.LoginFail;

@Repository
public interface LoginFailDAO {

	public int countLoginFailedTime(String username, int duration) throws CustomException;
	
	public boolean insert(LoginFail loginFail) throws CustomException;
	
	public void delete(String username) throws CustomException;
	
}
