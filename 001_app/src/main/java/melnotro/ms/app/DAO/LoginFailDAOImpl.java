/*
 * Stores failed logins in auth_login_fail through a named-parameter template. It counts the
 * failures inside a trailing window of minutes, and doLockUser compares that count with its limit.
 */
package melnotro.ms.app.DAO;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.stereotype.Repository;

import melnotro.ms.app.exception.CustomException;
import melnotro.ms.app.model.LoginFail;

@Repository
public class LoginFailDAOImpl implements LoginFailDAO {

	@Autowired
	private NamedParameterJdbcTemplate namedParameterJdbcTemplatePostgres;
	
	@Override
	public int countLoginFailedTime(String username, int duration) throws CustomException {
		int count = 0;
		// The duration is concatenated into the interval literal, not bound as a parameter. For
		// example, 30 gives INTERVAL '30 minutes', which counts rows whose login_fail_time lies
		// within the last 30 minutes by the database clock.
		String sql = "Select count(*) from auth_login_fail where username = :USERNAME AND now() - login_fail_time <= INTERVAL '"+duration+" minutes'";
		Map<String, Object> param = new HashMap<>();
		param.put("USERNAME", username);
		count =this.namedParameterJdbcTemplatePostgres.queryForObject(sql, param, Integer.class);
		return count;
	}

	@Override
	public boolean insert(LoginFail loginFail) throws CustomException {
		String sql = "INSERT INTO auth_login_fail(username, login_fail_time, location,error_detail) VALUES(:USERNAME, :LOGIN_FAIL_TIME, :LOCATION, :ERROR_DETAIL)";
		HashMap<String, Object> param = new HashMap<>();
		param.put("USERNAME", loginFail.getUsername());
		param.put("LOGIN_FAIL_TIME", loginFail.getLoginFailTime());
		param.put("LOCATION", loginFail.getLocation());
		param.put("ERROR_DETAIL", loginFail.getErrorDetail());
		
		int i = this.namedParameterJdbcTemplatePostgres.update(sql, param);
		// Returns true only when exactly one row was inserted.
		if (i != 1) {
			return false;
		}
		return true;
	}

	@Override
	public void delete(String username) throws CustomException {
		// Deletes every fail row for the username, so the next countLoginFailedTime starts from
		// zero.
		String sql = "DELETE FROM auth_login_fail WHERE username = :USERNAME";
		Map<String, Object> param = new HashMap<>();
		param.put("USERNAME", username);

		this.namedParameterJdbcTemplatePostgres.update(sql, param);
	}

}
