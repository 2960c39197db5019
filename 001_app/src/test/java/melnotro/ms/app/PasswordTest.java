/*
 * Checks changePWD's rule errors and its effects, then resetPWD and setPWD with a reset code read
 * from the SMS in the outbox log.
 */
package melnotro.ms.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.junit.jupiter.api.Test;

import melnotro.ms.app.utils.EncryptStringUtils;

/**
 * changePWD, resetPWD and setPWD.
 */
class PasswordTest extends AppTest {

	private String login(String username, String password) throws Exception {
		return call("getLogin", Map.of("username", username, "password", password, "loginTime", "20261712101010",
				"transId", "login-3")).at("/body/enquiry/sessionId").asText();
	}

	private String change(String sessionId, String oldPassword, String newPassword, String renewPassword) throws Exception {
		// A missing error code reads as "00".
		return call("changePWD", Map.of("sessionId", sessionId, "oldPassword", oldPassword, "newPassword", newPassword,
				"renewPassword", renewPassword, "language", "EN")).at("/error/code").asText("00");
	}

	@Test
	void changePasswordFollowsTheRulesThenChangesItInT24() throws Exception {
		String sessionId = login("alice", "Alice@123");
		// Each rule has its own code: new and repeat differ gives 102, new equals old gives 103,
		// wrong old gives 105, and a weak new password gives 500.
		assertEquals("102", change(sessionId, "Alice@123", "New@1234", "New@9999"));
		assertEquals("103", change(sessionId, "Alice@123", "Alice@123", "Alice@123"));
		assertEquals("105", change(sessionId, "bad", "New@1234", "New@1234"));
		assertEquals("500", change(sessionId, "Alice@123", "weak", "weak"));

		assertEquals("00", change(sessionId, "Alice@123", "New@1234", "New@1234"));
		String stored = jdbc.queryForObject("SELECT user_password FROM auth_session WHERE session_id = :ID",
				Map.of("ID", sessionId), String.class);
		// The session keeps the new password encrypted; decrypting it with the test's key gives it
		// back.
		assertEquals("New@1234", EncryptStringUtils.decrypt(stored, "Seab0Api1Key2016"));
		// The change notice goes by SMS to alice's phone and by mail to her address.
		assertTrue(outbox().stream().anyMatch(line -> line.contains("<phone>0901000001</phone><content>Dear ...ce")));
		assertTrue(outbox().stream().anyMatch(line -> line.contains("\"to\":\"alice@example.com\"")));
	}

	@Test
	void resetCodeSetsTheNewPasswordUntilItExpires() throws Exception {
		sql("DELETE FROM auth_reset_pass WHERE username = :U", Map.of("U", "bob"));
		// This session must be gone after setPWD, as checked at the end.
		login("bob", "Bob@12345");
		assertEquals("00", call("resetPWD", Map.of("username", "bob", "language", "EN", "transId", "reset-1"))
				.at("/body/enquiry/responseCode").asText());
		// The newest outbox line is the reset SMS. The code lies between "reset code is ", which
		// is 14 characters, and </content>; for example, ...reset code is 123456</content> gives
		// 123456.
		String sms = outbox().get(outbox().size() - 1);
		String code = sms.substring(sms.indexOf("reset code is ") + 14, sms.indexOf("</content>"));
		// An unknown user gets 404.
		assertEquals("404", call("resetPWD", Map.of("username", "carol", "language", "EN", "transId", "reset-2"))
				.at("/error/code").asText());

		Map<String, String> set = Map.of("username", "bob", "resetCode", code, "newPassword", "Bob@99999");
		// A wrong code answers 554.
		assertEquals("554", call("setPWD", Map.of("username", "bob", "resetCode", "000000x", "newPassword", "Bob@99999"))
				.at("/error/code").asText());
		sql("UPDATE auth_reset_pass SET end_time = now() - INTERVAL '1 minute' WHERE trans_id = :T", Map.of("T", "reset-1"));
		// So does the right code once it has expired; the next update makes it valid again.
		assertEquals("554", call("setPWD", set).at("/error/code").asText());
		sql("UPDATE auth_reset_pass SET end_time = now() + INTERVAL '1 minute' WHERE trans_id = :T", Map.of("T", "reset-1"));

		assertEquals("00", call("setPWD", set).at("/body/enquiry/responseCode").asText());
		// Using the code marks the reset row's status 00 and removes bob's sessions.
		assertEquals("00", jdbc.queryForObject("SELECT status FROM auth_reset_pass WHERE trans_id = :T",
				Map.of("T", "reset-1"), String.class));
		assertEquals(0, jdbc.queryForObject("SELECT count(*) FROM auth_session WHERE username = :U", Map.of("U", "bob"),
				Integer.class));
	}
}
