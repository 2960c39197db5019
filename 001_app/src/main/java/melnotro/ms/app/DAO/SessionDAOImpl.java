/*
 * Reads and writes login sessions in the auth_session table with a Spring
 * NamedParameterJdbcTemplate, converting between table rows and SessionBean. Rows come back as
 * AuthSession entities through BeanPropertyRowMapper and are copied field by field into
 * SessionBean by buildSession, while writes go the other way from SessionBean getters into a
 * parameter map. Both lookups use SELECT ... FOR UPDATE, so a caller inside a transaction holds a
 * row lock on the matched session until commit or rollback, and other writers to that row wait
 * until then.
 */
package melnotro.ms.app.DAO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.stereotype.Repository;

import melnotro.ms.app.entity.AuthSession;
import melnotro.ms.app.exception.CustomException;
import melnotro.ms.app.model.SessionBean;

@Repository
public class SessionDAOImpl implements SessionDAO {
	
	@Autowired private NamedParameterJdbcTemplate namedParameterJdbcTemplatePostgres;

	@Override
	public List<SessionBean> getSessionAsList() throws CustomException {
		return null;
	}

	@Override
	public SessionBean getSessionUserById(String username, String sessionId) throws CustomException {
		return null;
	}

	@Override
	public SessionBean getSessionUserBySessionId(String sessionId) throws CustomException {
		String sql = "Select * from auth_session where session_id=:SESSION_ID for update";

		Map<String, Object> param = new HashMap<String, Object>();
		param.put("SESSION_ID", sessionId);

		// Columns map to AuthSession properties by name, with underscored column names matched to
		// camel case, e.g. session_id to sessionId.
		List<AuthSession> lstAuthSess = namedParameterJdbcTemplatePostgres.query(sql, param,
				new BeanPropertyRowMapper(AuthSession.class));

		// Starts from an empty bean, so no match yields a SessionBean with unset fields rather
		// than null; with several matches the loop keeps the last row returned, and the query has
		// no ORDER BY to fix which one that is.
		SessionBean session = new SessionBean();
		for (AuthSession authSess : lstAuthSess) {
			session = buildSession(authSess);
		}
		return session;
	}

	@Override
	public SessionBean getSessionByUser(String userName, String password) throws CustomException {
		// Matches on the stored user_password column as well as the username, so both must equal
		// the stored values; no-match and multiple-match handling is the same as in the session-id
		// lookup.
		String sql = "Select * from auth_session where username = :USERNAME AND "
				+ "user_password = :PASSWORD for update";

		Map<String, Object> param = new HashMap<String, Object>();
		param.put("USERNAME", userName);
		param.put("PASSWORD", password);

		List<AuthSession> lstAuthSess = namedParameterJdbcTemplatePostgres.query(sql, param,
				new BeanPropertyRowMapper(AuthSession.class));

		SessionBean session = new SessionBean();
		for (AuthSession authSess : lstAuthSess) {
			session = buildSession(authSess);
		}
		return session;
	}

	@Override
	public boolean delete(String username) throws CustomException {
		String sql = "Delete from auth_session where username = :USERNAME";

		Map<String, Object> param = new HashMap<String, Object>();
		param.put("USERNAME", username);

		// Removes every session of the user; e.g. two rows deleted gives 2 and true, none gives 0
		// and false.
		int i = namedParameterJdbcTemplatePostgres.update(sql, param);
		return i > 0;
	}

	@Override
	public boolean deleteByUser(String username) throws CustomException {
		return false;
	}

	@Override
	public boolean update(SessionBean sessionBean) throws CustomException {
		return false;
	}

	@Override
	public boolean insert(SessionBean sessionBean) throws CustomException {
		// Placeholder and column names differ in two places: user_password takes :PASSWORD and
		// subchannel takes :SUB_CHANNEL.
		String sql = "INSERT INTO auth_session(session_id, username, user_password, location, end_time, channel, "
				+ "subchannel, context, ofs_user_info, phone, email, trust_type, status) "
				+ "VALUES(:SESSION_ID, :USERNAME, :PASSWORD, :LOCATION, :END_TIME, :CHANNEL, "
				+ ":SUB_CHANNEL, :CONTEXT, :OFS_USER_INFO, :PHONE, :EMAIL, :TRUST_TYPE, :STATUS)";

		Map<String, Object> param = new HashMap<String, Object>();
		param.put("SESSION_ID", sessionBean.getSessionId());
		param.put("USERNAME", sessionBean.getUsername());
		param.put("PASSWORD", sessionBean.getPassword());
		param.put("LOCATION", sessionBean.getLocation());
		param.put("END_TIME", sessionBean.getEndTime());
		param.put("CHANNEL", sessionBean.getChannel());
		param.put("SUB_CHANNEL", sessionBean.getSubChannel());
		param.put("CONTEXT", sessionBean.getContext());
		param.put("OFS_USER_INFO", sessionBean.getOfsUserInfo());
		param.put("PHONE", sessionBean.getPhone());
		param.put("EMAIL", sessionBean.getEmail());
		param.put("TRUST_TYPE", sessionBean.getTrustType());
		param.put("STATUS", sessionBean.getStatus());

		int result = namedParameterJdbcTemplatePostgres.update(sql, param);
		// True when the insert reported at least one affected row.
		return result > 0;
	}

	@Override
	public void updateByChangePassword(String sessionId, String newPassword) throws CustomException {
		String sql = "UPDATE auth_session SET user_password = :USER_PASSWORD WHERE session_id = :SESSION_ID";

		Map<String, Object> param = new HashMap<String, Object>();
		param.put("USER_PASSWORD", newPassword);
		param.put("SESSION_ID", sessionId);

		namedParameterJdbcTemplatePostgres.update(sql, param);
	}

	@Override
	public boolean updateToExtendExpireTime(SessionBean sessionBean) throws CustomException {
		// Only end_time changes; returns false when no row has this session id.
		String sql = "UPDATE auth_session SET end_time = :END_TIME WHERE session_id = :SESSION_ID";

		Map<String, Object> param = new HashMap<String, Object>();
		param.put("SESSION_ID", sessionBean.getSessionId());
		param.put("END_TIME", sessionBean.getEndTime());

		int result = namedParameterJdbcTemplatePostgres.update(sql, param);
		return result > 0;
	}

	@Override
	public void deleteJob() throws CustomException {
	}
	
	/**
	 * Copies each mapped field; the entity's userPassword and subchannel land in the bean's
	 * password and subChannel.
	 */
	private SessionBean buildSession(AuthSession entity) {
		SessionBean sessionBean = new SessionBean();
		sessionBean.setSessionId(entity.getSessionId());
		sessionBean.setUsername(entity.getUsername());
		sessionBean.setPassword(entity.getUserPassword());
		sessionBean.setLocation(entity.getLocation());
		sessionBean.setEndTime(entity.getEndTime());
		sessionBean.setChannel(entity.getChannel());
		sessionBean.setSubChannel(entity.getSubchannel());
		sessionBean.setContext(entity.getContext());
		sessionBean.setOfsUserInfo(entity.getOfsUserInfo());
		sessionBean.setPhone(entity.getPhone());
		sessionBean.setEmail(entity.getEmail());
		sessionBean.setTrustType(entity.getTrustType());
		sessionBean.setStatus(entity.getStatus());
		return sessionBean;
	}
}
