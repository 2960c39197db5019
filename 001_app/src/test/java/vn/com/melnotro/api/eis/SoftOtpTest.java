/*
 * Checks the soft OTP clients from the Spring context against the gateway's recorded answers.
 * SoftOTPClient verifies an OTP in two forms, fetches a secret key and asks for a challenge code.
 * SoftOptClient verifies through the JSON API. A success carries error code "00". A failure
 * carries the error code the test passed in, such as "S1", and a description whose parts are
 * joined by '#'. The key from getSecretKey feeds the encrypted challenge request, so that call has
 * to come first.
 */
package vn.com.melnotro.api.eis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static vn.com.melnotro.api.eis.GatewayResults.assertError;
import static vn.com.melnotro.api.eis.GatewayResults.assertUnreachable;
import static vn.com.melnotro.api.eis.GatewayResults.p;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import melnotro.ms.app.AppTest;
import melnotro.ms.client.common.APIError;
import melnotro.ms.client.common.Header;
import vn.com.melnotro.api.eis.apiClient.SoftOTPClient;
import vn.com.melnotro.api.eis.apiClient.SoftOptClient;
import vn.com.melnotro.api.eis.softotp.SoftOtpResult;
import vn.com.melnotro.api.eis.softotp.beans.ChallengeCodeResult;
import vn.com.melnotro.api.eis.softotp.beans.VerifyOTPResult;

/** Soft OTP: verify (gateway and REST), secret key, challenge code (encrypted payload), JSON verify. */
class SoftOtpTest extends AppTest {
	@Autowired
	private SoftOTPClient softOtp;
	@Autowired
	private SoftOptClient softOpt;

	@Test
	void softOtp() {
		// The third argument is the error code the client reports on failure, as softOtpFailures
		// shows with "S1".
		VerifyOTPResult verified = softOtp.verifyOTP(new Header(), p("user01", "123456"), "S1", "r1");
		assertEquals("00", verified.getResponseCode());
		assertEquals("0", verified.getReturnCode());
		assertEquals("OTP of user01 is valid", verified.getDescription());
		assertEquals("OTP of user02 is valid",
				softOtp.verifyOTPRest(new Header(), p("user02", "123456"), "S1", "r2").getDescription());

		String key = softOtp.getSecretKey(new Header(), p("user01"), "S2", "r3").getSecretKey();
		// With the flag set to true, the client applies the fetched key to the encrypted payload.
		// A wrong key in softOtpFailures ends in a BadPaddingException.
		ChallengeCodeResult encrypted = softOtp.getChallengeCode(new Header(), p("user01"), "S3", true, key, "r4");
		assertEquals("00", encrypted.getError().getCode(), encrypted.getError().getDesc());
		assertEquals("0", encrypted.getReturnCode());
		assertEquals("CH0001", encrypted.getTrantransactionId());
		assertEquals("Success", encrypted.getDesc());
		assertEquals("48213067", encrypted.getChallenge());
		// With the flag set to false, no key is passed and the plain challenge comes back.
		assertEquals("90517342", softOtp.getChallengeCode(new Header(), p("user02"), "S3", false, null, "r5").getChallenge());
	}

	@Test
	void softOtpFailures() {
		assertEquals("S1", softOtp.verifyOTP(new Header(), p("user01", "000000"), "S1", "r1").getError().getCode());
		// The expected description has the text "null" where the host code would go, followed by
		// the message and the API name.
		assertError(softOtp.verifyOTPRest(new Header(), p("user01", "000000"), "S1", "r2"), "S1",
				"null#OTP is not valid#SOFT_OTP_API");
		assertError(softOtp.getSecretKey(new Header(), p("user09"), "S2", "r3"), "S2",
				"SOTP-01#User is not registered for soft OTP#SOFT_OTP_API");
		// An unregistered user on the REST form still reports the caller's code "S1".
		assertEquals("S1", softOtp.verifyOTPRest(new Header(), p("user09", "123456"), "S1", "r4").getError().getCode());
		APIError wrongKey = softOtp.getChallengeCode(new Header(), p("user01"), "S3", true, "NotTheKey", "r5").getError();
		assertEquals("S3", wrongKey.getCode());
		// The decryption failure surfaces only as text in the description under the code "S3", not
		// as a thrown exception.
		assertTrue(wrongKey.getDesc().contains("BadPaddingException"), wrongKey.getDesc());
	}

	@Test
	void softOtpJson() {
		SoftOtpResult ok = softOpt.verifyOTP(new Header(), p("user01", "123456"), "J1");
		assertEquals("00", ok.getError().getCode());
		assertEquals("00", ok.getResponseCode());
		assertEquals("OTP of user01 is valid", ok.getResponse());
		assertEquals("OTP of user02 is valid", softOpt.verifyOTP(new Header(), p("user02", "123456"), "J1").getResponse());
		// JSON failures use the same code#message#API layout, with SOFT_OTP_JSON_API as the last
		// part.
		assertError(softOpt.verifyOTP(new Header(), p("user09", "123456"), "J1"), "J1",
				"SOTP-01#User is not registered for soft OTP#SOFT_OTP_JSON_API");
		assertUnreachable(softOpt, "J1", () -> softOpt.verifyOTP(new Header(), p("user01", "123456"), "J1"));
	}
}
