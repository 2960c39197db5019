/*
 * Runs the lock-record operations as named-parameter SQL on the auth_locking_user table through
 * one injected Postgres template. findByUserName returns rows with the latest end_time first, so a
 * caller can test element 0. countLockingUserTimes counts locks started in the last day, and
 * delete clears a user's rows.
 */
package melnotro.ms.app.DAO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.stereotype.Repository;

import melnotro.ms.app.entity.AuthLockingUserEntity;
import melnotro.ms.app.exception.CustomException;

@Repository
public class AuthLockingUserDAOImpl implements AuthLockingUserDAO {

	@Autowired
	private NamedParameterJdbcTemplate namedParameterJdbcTemplatePostgres;
	
	@Override
	public List<AuthLockingUserEntity> findByUserName(String userName) throws CustomException {
		// The same value is bound to both placeholders, so a row matches on either username or
		// sign_on_name. Sorting by end_time descending puts the latest-ending lock at index 0.
		String sql = "SELECT * FROM auth_locking_user WHERE (username = :USERNAME or sign_on_name = :SIGN_NAME) ORDER BY end_time DESC";

		Map<String, Object> params = new HashMap<>();
		params.put("USERNAME", userName);
		params.put("SIGN_NAME", userName);

		// BeanPropertyRowMapper fills AuthLockingUserEntity properties by matching column names,
		// for example end_time to endTime.
		List<AuthLockingUserEntity> response = this.namedParameterJdbcTemplatePostgres.query(sql, params, new BeanPropertyRowMapper(AuthLockingUserEntity.class));
		return response;
	}

	@Override
	public boolean insert(AuthLockingUserEntity lockingUser) throws CustomException {
		String sql = "INSERT INTO auth_locking_user(username, start_time, end_time, location, sign_on_name) VALUES(:USERNAME, :START_TIME, :END_TIME, :LOCATION, :SIGN_NAME)";

		Map<String, Object> param = new HashMap<>();
		param.put("USERNAME", lockingUser.getUsername());
		param.put("START_TIME", lockingUser.getStartTime());
		param.put("END_TIME", lockingUser.getEndTime());
		param.put("LOCATION", lockingUser.getLocation());
		param.put("SIGN_NAME", lockingUser.getSignOnName());

		int i = this.namedParameterJdbcTemplatePostgres.update(sql, param);
		// Success means exactly one row was written; any other count returns false instead of
		// throwing.
		if (i != 1) {
			return false;
		}
		return true;
	}

	@Override
	public int countLockingUserTimes(String username) throws CustomException {
		int count = 0;
		// Only locks whose start_time lies within the past 24 hours count, measured by the
		// database clock through NOW() rather than the JVM clock.
		String sql = "Select count(*) from auth_locking_user where username = :USERNAME " + 
				"AND start_time >= NOW() - '1 day'::INTERVAL";
		Map<String, Object> param = new HashMap<>();
		param.put("USERNAME", username);
		count =this.namedParameterJdbcTemplatePostgres.queryForObject(sql, param, Integer.class);
		
		return count;
	}

	@Override
	public void delete(String username) throws CustomException {
		// Rows are matched on username only, not on sign_on_name.
		String sql = "DELETE FROM auth_locking_user WHERE username = :USERNAME";
		Map<String, Object> param = new HashMap<>();
		param.put("USERNAME", username);
		param.put("SIGN_NAME", username);

		this.namedParameterJdbcTemplatePostgres.update(sql, param);
	}

}
