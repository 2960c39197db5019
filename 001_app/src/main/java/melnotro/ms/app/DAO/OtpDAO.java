/*
 * Declares OTP storage: finding a code by transaction id and type value, inserting one, updating
 * its status by transaction id, and fetching the latest code for a session.
 */
package melnotro.ms.app.DAO;

import org.springframework.stereotype.Repository;

import melnotro.ms.app.exception.CustomException;
import melnotro.ms.app.model.OtpBean;

@Repository
public interface OtpDAO  {

	public OtpBean getOtpByTransIdAndTransValue(String transId, String transTypeValue) throws CustomException;

	public void insert(OtpBean otpBean) throws CustomException;

	public void updateOtpStatus(OtpBean otpBean) throws CustomException;

	public OtpBean getVerifyOTP(String sessionId) throws CustomException;

}
