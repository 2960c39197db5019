/*
 * Combines the lock, login-fail, session, OTP and reset-pass DAOs into the login and session
 * steps, with limits read from sbapi properties. A failed login either adds a fail row or, after
 * enough recent failures, writes a lock row. Creating a session first wipes the user's fails,
 * locks and sessions, then inserts the new session. Session lookups check expiry, delete expired
 * rows and push the end time forward on each valid hit. The class-level @Transactional runs each
 * public method's DAO calls in one Spring transaction.
 */
package melnotro.ms.app.DAO;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

import melnotro.ms.app.entity.AuthLockingUserEntity;
import melnotro.ms.app.exception.CustomException;
import melnotro.ms.app.model.LoginFail;
import melnotro.ms.app.model.OtpBean;
import melnotro.ms.app.model.ResetPassBean;
import melnotro.ms.app.model.SessionBean;
import melnotro.ms.app.utils.AuthenApiUtils;
import melnotro.ms.app.utils.DateTimeUtils;

@Repository
@Transactional
public class AuthenManagerDAO {

	@Autowired
	private AuthLockingUserDAO authLockingUserDao;
	@Autowired
	private LoginFailDAO loginFailDao;
	@Autowired
	private SessionDAO sessionDao;
	@Autowired
	private OtpDAO otpDao;
	@Autowired
	private ResetPassDAO resetPassDao;

	/**
	 * Length in minutes of the trailing window in which failed logins are counted; it is passed to
	 * countLoginFailedTime.
	 */
	@Value("${sbapi.durationloginFailedTime}")
	private int durationloginFailedTime;
	@Value("${sbapi.maxLoginFailedTimes}")
	private int maxLoginFailedTimes;
	/**
	 * Minutes a new lock lasts, counted from the moment it is written.
	 */
	@Value("${sbapi.lockUserLoginFailMinutes}")
	private int lockUserLoginFailMinutes;
	/**
	 * Number of locks within the past day at which doLockUser returns true.
	 */
	@Value("${sbapi.maxLockingUserTimes}")
	private int maxLockingUserTimes;
	/**
	 * Minutes from now that become a session's new end time on each valid lookup.
	 */
	@Value("${sbapi.expandSessionMinutes}")
	private int expandSessionMinutes;
	/**
	 * Minutes an OTP stays valid after it is created.
	 */
	@Value("${sbapi.otpTimeLive}")
	private int otpTimeLive;

	/**
	 * Only the first row, the lock with the latest end time, is checked. The result is true while
	 * that end time is not before now. With no rows, or once that end time has passed, the result
	 * is false.
	 */
	public boolean doCheckLockingUser(String username) throws CustomException {
		boolean isLocking = false;
		List<AuthLockingUserEntity> lstLockingUser = authLockingUserDao.findByUserName(username);
		if (lstLockingUser != null && lstLockingUser.size() > 0) {

			if (!(lstLockingUser.get(0).getEndTime().before(DateTimeUtils.getCurrentTime()))) {
				return !isLocking;
			}
			isLocking = false;
		}
		return isLocking;
	}

	public boolean doLockUser(LoginFail loginFail, String user2Login) throws CustomException {

		int countLoginFail = loginFailDao.countLoginFailedTime(loginFail.getUsername(), durationloginFailedTime);
		// The limit is one less than maxLoginFailedTimes because the current failure is not yet
		// stored. With a maximum of 5, four earlier fails in the window plus this one write a lock
		// lasting lockUserLoginFailMinutes.
		if (countLoginFail >= (maxLoginFailedTimes - 1)) {
			// lock
			AuthLockingUserEntity lockingUser = new AuthLockingUserEntity();
			lockingUser.setUsername(loginFail.getUsername());
			lockingUser.setStartTime(new Date());
			lockingUser.setLocation(loginFail.getLocation());
			lockingUser.setEndTime(DateTimeUtils.getExpandTime(Calendar.MINUTE, lockUserLoginFailMinutes));
			lockingUser.setSignOnName(user2Login);

			authLockingUserDao.insert(lockingUser);
			int countLockingUser = authLockingUserDao.countLockingUserTimes(loginFail.getUsername());
			// Returns true only when the new lock brings the user's past-day lock count to
			// maxLockingUserTimes or more; that early return skips recording this failure.
			if (countLockingUser >= maxLockingUserTimes) {
				return true;
			}
		}
		// This point is reached when no lock was written or the lock count stayed under its limit,
		// so the failure is stored for later counts.
		loginFailDao.insert(loginFail);
		return false;
	}

	public void doCreateSession(SessionBean session) throws CustomException {

		// Clearing first means earlier fail rows, locks and sessions for the username are gone
		// before the new session row is stored.
		doRefreshUser(session.getUsername());

		sessionDao.insert(session);
	}

	public void doRefreshUser(String username) throws CustomException {
		loginFailDao.delete(username);
		authLockingUserDao.delete(username);
		sessionDao.delete(username);
	}

	/**
	 * Returns a new bean with status SS_NULL_INVALID when nothing is found. When the end time has
	 * passed, the row is deleted and the status is SESSION_EXPIRE. Otherwise the stored session is
	 * returned with status OK and its end time saved as now plus expandSessionMinutes.
	 */
	public SessionBean getSessionUserByUser(String username, String password) throws CustomException {
		SessionBean session = sessionDao.getSessionByUser(username, password);

		SessionBean sessionInvalid = new SessionBean();
		if (session == null || session.getSessionId() == null) {
			sessionInvalid.setStatus("SS_NULL_INVALID");
			return sessionInvalid;
		}

		if (session.getEndTime().before(DateTimeUtils.getCurrentTime())) {
			sessionInvalid.setStatus("SESSION_EXPIRE");
			sessionDao.delete(session.getSessionId());
			return sessionInvalid;
		}

		session.setStatus("OK");
		session.setEndTime((DateTimeUtils.getExpandTime(Calendar.MINUTE, expandSessionMinutes)));

		sessionDao.updateToExtendExpireTime(session);

		return session;
	}

	/**
	 * Runs the same not-found, expiry and extension steps as getSessionUserByUser, but looks the
	 * session up by its id.
	 */
	public SessionBean getSessionUserBySessionId(String sessionId) throws CustomException {
		SessionBean session = sessionDao.getSessionUserBySessionId(sessionId);
		SessionBean sessionInvalid = new SessionBean();

		if (session == null || session.getSessionId() == null) {
			sessionInvalid.setStatus("SS_NULL_INVALID");
			return sessionInvalid;
		}

		if (session.getEndTime().before(DateTimeUtils.getCurrentTime())) {
			sessionInvalid.setStatus("SESSION_EXPIRE");
			sessionDao.delete(session.getSessionId());
			return sessionInvalid;
		}

		session.setStatus("OK");
		session.setEndTime((DateTimeUtils.getExpandTime(Calendar.MINUTE, expandSessionMinutes)));

		sessionDao.updateToExtendExpireTime(session);

		return session;
	}

	public void updateNewPasswordToSession(String sessionId, String password) throws CustomException {
		sessionDao.updateByChangePassword(sessionId, password);
	}

	/**
	 * For the TOKEN trust type, only the status is set and nothing is stored. Otherwise, an
	 * existing row with the same trans id and type value returns DUP_TRANS_ID with no new code. A
	 * new code is stored with status OK and an end time otpTimeLive minutes after creation.
	 */
	public OtpBean createOTP(OtpBean otpBean) throws CustomException {
		if ("TOKEN".equals(otpBean.getTrustType())) {
			otpBean.setStatus("TOKEN");
		} else {
			// kiem tra xem da create OTP hay chua
			OtpBean otpExist = otpDao.getOtpByTransIdAndTransValue(otpBean.getTransId(), otpBean.getTransTypeValue());
			if (otpExist != null) {
				otpBean.setStatus("DUP_TRANS_ID");
				return otpBean;
			}
			String otp = AuthenApiUtils.createOTP();

			otpBean.setValidateCode(otp);
			otpBean.setStartTime(new Date());
			otpBean.setEndTime((DateTimeUtils.getExpandTime(Calendar.MINUTE, otpTimeLive)));
			otpBean.setStatus("OK");

			otpDao.insert(otpBean);
		}
		return otpBean;
	}

	public void updateOtpStatus(OtpBean otpBean) throws CustomException {
		otpDao.updateOtpStatus(otpBean);
	}

	public void insertResetPass(ResetPassBean resetPass) throws CustomException {
		resetPassDao.insert(resetPass);
	}

	public ResetPassBean getResetPass(String username, String resetCode) throws CustomException {
		return resetPassDao.getResetPassByTransId(username, resetCode);
	}

	public void updateStatusResetPass(String transId, String status) throws CustomException {
		resetPassDao.update(transId, status);
	}

	/**
	 * Returns the session's most recent OTP, or null when it has none.
	 */
	public OtpBean verifyOTP(String sessionId) throws CustomException {
		return otpDao.getVerifyOTP(sessionId);
	}

}
