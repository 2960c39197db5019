/*
 * Signs alice in before each test, then drives getOTP, getOTPTCXH and getVerifyOTP through the
 * HTTP entry. The code sent is read back from the SMS lines of the outbox log and checked against
 * the auth_otp table. Error codes come from the answer, with "00" where there is none.
 */
package melnotro.ms.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * getOTP and getOTPTCXH send an OTP by SMS to the phone T24 gives; getVerifyOTP checks the
 * session's newest one.
 */
class OtpTest extends AppTest {
	private String sessionId;

	@BeforeEach
	void login() throws Exception {
		// Clears earlier OTP rows so that reused transIds do not hit the repeat check, which
		// answers 401.
		sql("DELETE FROM auth_otp WHERE username IN ('alice', 'tom')", Map.of());
		sessionId = call("getLogin", Map.of("username", "alice", "password", "Alice@123", "loginTime", "20261712101010",
				"transId", "login-4")).at("/body/enquiry/sessionId").asText();
	}

	/**
	 * Extra fields come as name, value pairs; an odd count throws ArrayIndexOutOfBoundsException.
	 */
	private String otp(String authenType, String transId, String... fields) throws Exception {
		Map<String, Object> enquiry = new HashMap<>(Map.of("sessionId", sessionId, "transId", transId,
				"transInfo", "Transfer 100000 VND", "transTime", "20261217101010",
				"smsParams", Map.of("content", "OTP {OTP.CODE} of " + transId)));
		for (int i = 0; i < fields.length; i += 2) {
			enquiry.put(fields[i], fields[i + 1]);
		}
		// A missing error code reads as "00", since asText on a missing node gives the default.
		return call(authenType, enquiry).at("/error/code").asText("00");
	}

	private static String sentTo(String phone, String transId) throws Exception {
		// Takes the first SMS line to that phone whose text is OTP, six digits, then of and the
		// transId. For example, content OTP 123456 of otp-v gives 123456; if there is no such
		// line, the result is null.
		return outbox().stream().filter(line -> line.contains("<phone>" + phone + "</phone><content>OTP ")
				&& line.contains(" of " + transId + "<")).map(line -> line.replaceAll(".*OTP (\\d{6}) of.*", "$1"))
				.findFirst().orElse(null);
	}

	@Test
	void otpGoesToThePhoneOfTheAccountCardUserOrCustomer() throws Exception {
		assertEquals("00", otp("getOTP", "otp-acc", "transType", "ACCOUNT", "accountNo", "1000000002"));
		// The account's phone got the code, and it equals the stored validate_code.
		String code = sentTo("0901000002", "otp-acc");
		assertEquals(code, jdbc.queryForObject("SELECT validate_code FROM auth_otp WHERE trans_id = 'otp-acc'", Map.of(),
				String.class));
		assertEquals("00", otp("getOTP", "otp-card", "transType", "CARD", "cardNo", "9704001234567890"));
		assertTrue(sentTo("0901000001", "otp-card") != null);
		// A card number in this token form also reaches 0901000002.
		assertEquals("00", otp("getOTP", "otp-ptnr", "transType", "CARD", "cardNo", "PTOKEN02-P01"));
		assertTrue(sentTo("0901000002", "otp-ptnr") != null);
		// A USER OTP succeeds; its phone is not checked here.
		assertEquals("00", otp("getOTP", "otp-user", "transType", "USER", "username", "alice"));
		assertEquals("00", otp("getOTP", "otp-cust", "transType", "CUSTOMER", "customerID", "100003"));
		assertTrue(sentTo("0901000003", "otp-cust") != null);

		// An expired card and an unknown account both answer 402. A missing accountNo gives 804,
		// and account 1000000005 gives 404.
		assertEquals("402", otp("getOTP", "otp-exp", "transType", "CARD", "cardNo", "9704009876543210"));
		assertEquals("402", otp("getOTP", "otp-none", "transType", "ACCOUNT", "accountNo", "999"));
		assertEquals("804", otp("getOTP", "otp-x", "transType", "ACCOUNT"));
		assertEquals("404", otp("getOTP", "otp-nosms", "transType", "ACCOUNT", "accountNo", "1000000005"));
	}

	@Test
	void repeatedTransIdOrTokenUserGetsNoOtp() throws Exception {
		otp("getOTP", "otp-dup", "transType", "ACCOUNT", "accountNo", "1000000001");
		// The same transId a second time answers 401.
		assertEquals("401", otp("getOTP", "otp-dup", "transType", "ACCOUNT", "accountNo", "1000000001"));

		sessionId = call("getLogin", Map.of("username", "tom", "password", "Tom@12345", "loginTime", "20261712101010",
				"transId", "login-5")).at("/body/enquiry/sessionId").asText();
		// When signed in as tom, an OTP request answers 606.
		assertEquals("606", otp("getOTP", "otp-tok", "transType", "ACCOUNT", "accountNo", "1000000003"));
	}

	@Test
	void tcxhOtpGoesToThePhoneOfTheAccountOrCustomer() throws Exception {
		// TCXH also takes username and trustType, and sends to the account's phone.
		assertEquals("00", otp("getOTPTCXH", "tcxh-1", "transType", "ACCOUNT", "accountNo", "1000000001",
				"username", "alice", "trustType", "SMS"));
		assertTrue(sentTo("0901000001", "tcxh-1") != null);
		assertEquals("402", otp("getOTPTCXH", "tcxh-2", "transType", "CUSTOMER", "customerID", "999",
				"username", "alice", "trustType", "SMS"));
		assertEquals("404", otp("getOTPTCXH", "tcxh-3", "transType", "ACCOUNT", "accountNo", "1000000005",
				"username", "alice", "trustType", "SMS"));
	}

	@Test
	void verifyChecksTheNewestOtpUntilItExpires() throws Exception {
		otp("getOTP", "otp-v", "transType", "ACCOUNT", "accountNo", "1000000001");
		String code = sentTo("0901000001", "otp-v");
		Map<String, String> verify = Map.of("sessionId", sessionId, "validateCode", code);
		assertEquals("00", call("getVerifyOTP", verify).at("/body/enquiry/responseCode").asText());
		// A wrong code answers 607.
		assertEquals("607", call("getVerifyOTP", Map.of("sessionId", sessionId, "validateCode", "x" + code))
				.at("/error/code").asText());
		sql("UPDATE auth_otp SET end_time = now() - INTERVAL '1 minute' WHERE trans_id = 'otp-v'", Map.of());
		// Past its end time, the same right code answers 406.
		assertEquals("406", call("getVerifyOTP", verify).at("/error/code").asText());
	}
}
