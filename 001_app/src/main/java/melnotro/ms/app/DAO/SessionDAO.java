/*
 * Declares the persistence contract for login sessions held as SessionBean: writing and updating a
 * session, extending its expiry, changing its stored password, deleting by username, a cleanup
 * job, and lookups by username with password, by session id, by username with session id, or as a
 * full list. Each method may throw CustomException.
 */
package melnotro.ms.app.DAO;

import java.util.List;

import org.springframework.stereotype.Repository;

import melnotro.ms.app.exception.CustomException;
import melnotro.ms.app.model.SessionBean;

@Repository
public interface SessionDAO {
	boolean insert(SessionBean sessionBean) throws CustomException;
	
	boolean update(SessionBean sessionBean) throws CustomException;
	
	boolean updateToExtendExpireTime(SessionBean sessionBean) throws CustomException;
	
	void updateByChangePassword(String sessionId, String newPassword) throws CustomException;
	
	boolean deleteByUser(String username) throws CustomException;
	
	boolean delete(String username) throws CustomException;
	
	void deleteJob() throws CustomException;
	
	SessionBean getSessionByUser(String userName, String password) throws CustomException;
	
	SessionBean getSessionUserBySessionId(String sessionId) throws CustomException;
	
	SessionBean getSessionUserById(String username, String sessionId) throws CustomException;
	
	List<SessionBean> getSessionAsList() throws CustomException;
}
