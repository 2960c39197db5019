/*
 * Persists OTPs in the auth_otp table and turns fetched AuthOtp rows into OtpBean objects through
 * buildOtpBean. Both reads map columns to properties by name with BeanPropertyRowMapper and return
 * null when no row matches. createOTP takes that null as "no duplicate", and verifyOTP passes it
 * straight to its caller.
 */
package melnotro.ms.app.DAO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.stereotype.Repository;

import melnotro.ms.app.entity.AuthOtp;
import melnotro.ms.app.exception.CustomException;
import melnotro.ms.app.model.OtpBean;

@Repository
public class OtpDAOImpl implements OtpDAO {

	@Autowired
	private NamedParameterJdbcTemplate namedParameterJdbcTemplatePostgres;

	@Override
	public OtpBean getOtpByTransIdAndTransValue(String transId, String transTypeValue) throws CustomException {
		// Several rows can match. The loop below keeps the last one mapped, and without ORDER BY,
		// the database decides which row comes last.
		String sql = "Select * from auth_otp where trans_id=:TRANS_ID AND trans_type_value=:TRANS_TYPE_VALUE";
		Map<String, Object> param = new HashMap<>();
		param.put("TRANS_ID", transId);
		param.put("TRANS_TYPE_VALUE", transTypeValue);
		List<AuthOtp> lstAuthOtp = this.namedParameterJdbcTemplatePostgres.query(sql, param, new BeanPropertyRowMapper(AuthOtp.class));
		OtpBean otpBean = null;
		if (lstAuthOtp != null && lstAuthOtp.size() > 0) {
			for (AuthOtp authOtp : lstAuthOtp) {
				otpBean = buildOtpBean(authOtp);
			}
		}
		return otpBean;
	}

	@Override
	public void insert(OtpBean otpBean) throws CustomException {
		// Binds thirteen columns from the bean; confirm_time is not among them and is written by
		// updateOtpStatus.
		String sql = "INSERT INTO auth_otp(validate_code, trans_id, username, start_time, location, end_time, status, session_id, trust_type, trans_info, trans_type, trans_type_value, trans_time) VALUES(" 
				+ ":VALIDATE_CODE, " 
				+ ":TRANS_ID, " 
				+ ":USERNAME, " 
				+ ":START_TIME, " 
				+ ":LOCATION, " 
				+ ":END_TIME, " 
				+ ":STATUS, " 
				+ ":SESSION_ID, " 
				+ ":TRUST_TYPE, " 
				+ ":TRANS_INFO," 
				+ ":TRANS_TYPE," 
				+ ":TRANS_TYPE_VALUE,"
				+ ":TRANS_TIME)";
		
		Map<String, Object> param = new HashMap<>();
		param.put("VALIDATE_CODE", otpBean.getValidateCode());
		param.put("TRANS_ID", otpBean.getTransId());
		param.put("USERNAME", otpBean.getUsername());
		param.put("START_TIME", otpBean.getStartTime());
		param.put("LOCATION", otpBean.getLocation());
		param.put("END_TIME", otpBean.getEndTime());
		param.put("STATUS", otpBean.getStatus());
		param.put("SESSION_ID", otpBean.getSessionId());
		param.put("TRUST_TYPE", otpBean.getTrustType());
		param.put("TRANS_INFO", otpBean.getTransInfo());
		param.put("TRANS_TYPE", otpBean.getTransType());
		param.put("TRANS_TYPE_VALUE", otpBean.getTransTypeValue());
		param.put("TRANS_TIME", otpBean.getTransTime());

		this.namedParameterJdbcTemplatePostgres.update(sql, param);

	}

	@Override
	public void updateOtpStatus(OtpBean otpBean) throws CustomException {
		// Updates every row with this trans id, overwriting status, end time and confirm time from
		// the bean; a null field in the bean writes NULL.
		String sql = "UPDATE auth_otp SET status = :STATUS, end_time = :END_TIME, confirm_time = :CONFIRM_TIME WHERE trans_id = :TRANS_ID";
		Map<String, Object> param = new HashMap<>();
		param.put("TRANS_ID", otpBean.getTransId());
		param.put("STATUS", otpBean.getStatus());
		param.put("END_TIME", otpBean.getEndTime());
		param.put("CONFIRM_TIME", otpBean.getConfirmTime());
		this.namedParameterJdbcTemplatePostgres.update(sql, param);

	}

	@Override
	public OtpBean getVerifyOTP(String sessionId) throws CustomException {
		// ORDER BY id DESC LIMIT 1 yields at most the highest-id OTP for the session, so the loop
		// below runs zero or one time.
		String sql = "Select * from auth_otp where session_id=:SESSION_ID ORDER BY id DESC LIMIT 1 ";
		Map<String, Object> param = new HashMap<>();
		param.put("SESSION_ID", sessionId);
		List<AuthOtp> lstAuthOtp = this.namedParameterJdbcTemplatePostgres.query(sql, param, new BeanPropertyRowMapper(AuthOtp.class));
		OtpBean otpBean = null;
		if (lstAuthOtp != null && lstAuthOtp.size() > 0) {
			for (AuthOtp authOtp : lstAuthOtp) {
				otpBean = buildOtpBean(authOtp);
			}
		}
		return otpBean;
	}

	/**
	 * Copies the fields shared by the row entity and the bean into a new OtpBean; no id is set on
	 * the bean.
	 */
	private OtpBean buildOtpBean(AuthOtp otp) {
		OtpBean otpBean = new OtpBean();
		otpBean.setSessionId(otp.getSessionId());
		otpBean.setUsername(otp.getUsername());
		otpBean.setStartTime(otp.getStartTime());
		otpBean.setEndTime(otp.getEndTime());
		otpBean.setValidateCode(otp.getValidateCode());
		otpBean.setTransId(otp.getTransId());
		otpBean.setTrustType(otp.getTrustType());
		otpBean.setLocation(otp.getLocation());
		otpBean.setStatus(otp.getStatus());
		otpBean.setConfirmTime(otp.getConfirmTime());
		otpBean.setTransInfo(otp.getTransInfo());
		otpBean.setTransType(otp.getTransType());
		otpBean.setTransTypeValue(otp.getTransTypeValue());
		otpBean.setTransTime(otp.getTransTime());

		return otpBean;
	}

}
