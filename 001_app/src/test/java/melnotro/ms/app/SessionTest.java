/*
 * Logs bob in before each test, then checks three app calls against his live session. getSession
 * returns the same session id and moves its end_time later, but only while that time lies ahead
 * and the password matches. takeSession maps a session id back to its username. checkUserName
 * sends its check with one of two OFS credentials, depending on authenType. End times are set and
 * read directly in auth_session, keyed by the session id that login stores.
 */
package melnotro.ms.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Timestamp;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * getSession, takeSession and checkUserName on a logged-in user's session.
 */
class SessionTest extends AppTest {
	/**
	 * Set anew before each test by login. Every query and call below keys on it.
	 */
	private String sessionId;

	@BeforeEach
	void login() throws Exception {
		sessionId = call("getLogin", Map.of("username", "bob", "password", "Bob@12345", "loginTime", "20261712101010",
				"transId", "login-2")).at("/body/enquiry/sessionId").asText();
	}

	/**
	 * Reads the session's end time straight from auth_session, so it can be compared before and
	 * after a call.
	 */
	private Timestamp endTime() {
		return jdbc.queryForObject("SELECT end_time FROM auth_session WHERE session_id = :ID", Map.of("ID", sessionId),
				Timestamp.class);
	}

	@Test
	void getSessionFindsAndExtendsTheSessionUntilItExpires() throws Exception {
		// Sets a known end time one minute ahead, still in force, so the extension made by
		// getSession shows up as a later value.
		sql("UPDATE auth_session SET end_time = now() + INTERVAL '1 minute' WHERE session_id = :ID", Map.of("ID", sessionId));
		Timestamp before = endTime();
		Map<String, String> enquiry = Map.of("username", "bob", "password", "Bob@12345");
		assertEquals(sessionId, call("getSession", enquiry).at("/body/enquiry/sessionId").asText());
		assertTrue(endTime().after(before));

		// A wrong password gives error 601 even though the session is still live.
		assertEquals("601", call("getSession", Map.of("username", "bob", "password", "other")).at("/error/code").asText());
		// With the end time a minute in the past, the same correct enquiry now fails with 601, so
		// an expired session is neither found nor extended.
		sql("UPDATE auth_session SET end_time = now() - INTERVAL '1 minute' WHERE session_id = :ID", Map.of("ID", sessionId));
		assertEquals("601", call("getSession", enquiry).at("/error/code").asText());
	}

	@Test
	void takeSessionGivesTheUsername() throws Exception {
		assertEquals("bob", call("takeSession", Map.of("sessionId", sessionId)).at("/body/enquiry/username").asText());
		assertEquals("601", call("takeSession", Map.of("sessionId", "unknown")).at("/error/code").asText());
	}

	@Test
	void checkUserNameAsksT24WithTheSystemOrTheSessionOfsUser() throws Exception {
		assertEquals("00", call("checkUserName", Map.of("sessionId", sessionId, "signOnName", "newuser"))
				.at("/body/enquiry/responseCode").asText());
		assertEquals("609", call("checkUserName", Map.of("sessionId", sessionId, "signOnName", "alice"))
				.at("/error/code").asText());
		// The refused lookup of alice is the last outbox line, and it carries the system OFS user
		// rather than bob's.
		assertTrue(outbox().get(outbox().size() - 1).contains("APIUSER/ApiPass123,SEAB.API.AUTHEN.CHECK.USER"));

		// With authenType set to checkUserName, the request instead uses bob's own OFS
		// credentials.
		call("checkUserName", Map.of("sessionId", sessionId, "signOnName", "newuser", "authenType", "checkUserName"));
		assertTrue(outbox().get(outbox().size() - 1).contains("OFSBOB/OfsBob1,SEAB.API.AUTHEN.CHECK.USER"));
	}
}
