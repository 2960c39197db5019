/*
 * Declares the operations on user lock records: find by name, insert, count recent locks and
 * delete. AuthenManagerDAO drives these calls, and AuthLockingUserDAOImpl runs them as SQL.
 */
package melnotro.ms.app.DAO;

import java.util.List;

import org.springframework.stereotype.Repository;

import melnotro.ms.app.entity.AuthLockingUserEntity;
import melnotro.ms.app.exception.CustomException;

@Repository
public interface AuthLockingUserDAO {

	public List<AuthLockingUserEntity> findByUserName(String userName) throws CustomException;
	
	public boolean insert(AuthLockingUserEntity lockingUser) throws CustomException;
	
	public int countLockingUserTimes(String username) throws CustomException;
	
	public void delete(String username) throws CustomException;
	
}
