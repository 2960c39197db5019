/*
 * Persists password-reset records in the auth_reset_pass table through a Spring
 * NamedParameterJdbcTemplate, converting between table rows and ResetPassBean. insert writes one
 * row from a bean, the lookup locks and reads rows matching a username and reset code and turns
 * the newest into a ResetPassBean through buildResetPass, and update sets the status of rows
 * sharing a trans_id. In each statement every :NAME placeholder is filled from the map key of the
 * same name, so renaming a key means renaming the placeholder too.
 */
package melnotro.ms.app.DAO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.stereotype.Repository;

import melnotro.ms.app.exception.CustomException;
import melnotro.ms.app.model.AuthResetPass;
import melnotro.ms.app.model.ResetPassBean;

@Repository
public class ResetPassDAOImpl implements ResetPassDAO {

	/**
	 * Injected by type; when several NamedParameterJdbcTemplate beans exist, Spring falls back to
	 * this field name to pick one.
	 */
	@Autowired private NamedParameterJdbcTemplate namedParameterJdbcTemplatePostgres;
	
	@Override
	public void insert(ResetPassBean resetPass) throws CustomException {
		String sql = "INSERT INTO auth_reset_pass(username, reset_code, start_time, status, trans_id, end_time) "
				+ "VALUES(:USERNAME, :RESET_CODE, :START_TIME, :STATUS, :TRANS_ID, :END_TIME)";

		Map<String, Object> param = new HashMap<String, Object>();
		param.put("USERNAME", resetPass.getUsername());
		param.put("RESET_CODE", resetPass.getResetCode());
		param.put("START_TIME", resetPass.getStartTime());
		param.put("END_TIME", resetPass.getEndTime());
		param.put("STATUS", resetPass.getStatus());
		param.put("TRANS_ID", resetPass.getTransId());

		namedParameterJdbcTemplatePostgres.update(sql, param);
	}

	@Override
	public ResetPassBean getResetPassByTransId(String username, String resetCode) throws CustomException {
		// FOR UPDATE locks the matched rows until the surrounding transaction ends. With ORDER BY
		// id DESC, the loop below keeps the first row listed, which is the one with the highest id.
		String sql = "Select * from auth_reset_pass where username=:USERNAME AND "
				+ "reset_code=:RESET_CODE ORDER BY id DESC for update ";

		Map<String, Object> param = new HashMap<String, Object>();
		param.put("USERNAME", username);
		param.put("RESET_CODE", resetCode);

		ResetPassBean resetPass = null;
		List<AuthResetPass> lstResetPass = namedParameterJdbcTemplatePostgres.query(sql, param,
				new BeanPropertyRowMapper(AuthResetPass.class));

		if (lstResetPass != null && lstResetPass.size() > 0) {
			for (AuthResetPass arp : lstResetPass) {
				resetPass = buildResetPass(arp);
				break;
			}
		}
		return resetPass;
	}

	@Override
	public void update(String transId, String status) throws CustomException {
		// Changes every row with this trans_id; a trans_id with no row goes unreported, since the
		// update count is discarded.
		String sql = "UPDATE auth_reset_pass SET status = :STATUS WHERE trans_id = :TRANS_ID";

		Map<String, Object> param = new HashMap<String, Object>();
		param.put("TRANS_ID", transId);
		param.put("STATUS", status);

		namedParameterJdbcTemplatePostgres.update(sql, param);
	}

	private ResetPassBean buildResetPass(AuthResetPass arp) {
		ResetPassBean resetPass = new ResetPassBean();
		resetPass.setUsername(arp.getUsername());
		resetPass.setStatus(arp.getStatus());
		resetPass.setStartTime(arp.getStartTime());
		resetPass.setEndTime(arp.getEndTime());
		resetPass.setResetCode(arp.getResetCode());
		resetPass.setTransId(arp.getTransId());
		return resetPass;
	}
}
