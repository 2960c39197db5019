/*
 * Drives getLogin through the HTTP entry. It checks the answer, the rows in auth_session,
 * auth_login_fail and auth_locking_user, and the outbox log. SQL moves times back to step outside
 * the window or to end a lock.
 */
package melnotro.ms.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import com.fasterxml.jackson.databind.JsonNode;

import melnotro.ms.app.DAO.AuthenManagerDAO;

/**
 * getLogin: the session on the right password, and the failure count, lock and block on wrong
 * ones (5 failures in 15 minutes lock for 30 minutes; 3 locks in a day block in T24).
 */
class LoginTest extends AppTest {

	@Autowired
	private AuthenManagerDAO authManagerDao;

	/**
	 * The counts below assume this leaves both users with no failure or lock rows.
	 */
	@BeforeEach
	void freshUsers() throws Exception {
		for (String user : new String[] { "alice", "bob" }) {
			authManagerDao.doRefreshUser(user);
		}
	}

	private JsonNode login(String username, String password) throws Exception {
		return call("getLogin", Map.of("username", username, "password", password, "loginTime", "20261712101010",
				"transId", "login-1"));
	}

	private int count(String table, String username) {
		return jdbc.queryForObject("SELECT count(*) FROM " + table + " WHERE username = :USERNAME",
				Map.of("USERNAME", username), Integer.class);
	}

	@Test
	void rightPasswordCreatesTheSession() throws Exception {
		JsonNode answer = login("alice", "Alice@123");
		assertEquals("00", answer.at("/body/enquiry/responseCode").asText());
		assertEquals("100001", answer.at("/body/enquiry/customerID").asText());
		assertEquals("Nguyen Van A", answer.at("/body/enquiry/customerName").asText());
		String sessionId = answer.at("/body/enquiry/sessionId").asText();
		assertEquals("alice", jdbc.queryForObject("SELECT username FROM auth_session WHERE session_id = :ID",
				Map.of("ID", sessionId), String.class));

		assertEquals("804", login("alice", "").at("/error/code").asText());
		// A second login with its own time and transId succeeds while the first session still
		// exists.
		assertEquals("00", call("getLogin", Map.of("username", "alice", "password", "Alice@123", "loginTime",
				"20261712151010", "transId", "login-2")).at("/body/enquiry/responseCode").asText());
	}

	@Test
	void fifthFailureInTheWindowLocksTheUser() throws Exception {
		// Four failures stay under the limit of five, so each answers 503 and none locks.
		for (int i = 0; i < 4; i++) {
			assertEquals("503", login("alice", "wrong").at("/error/code").asText());
		}
		assertEquals(4, count("auth_login_fail", "alice"));
		assertEquals(0, count("auth_locking_user", "alice"));
		// failures older than the window do not count
		sql("UPDATE auth_login_fail SET login_fail_time = login_fail_time - INTERVAL '20 minutes' WHERE username = :U",
				Map.of("U", "alice"));
		// The window now holds only this failure, one of five, so no lock is made.
		login("alice", "wrong");
		assertEquals(0, count("auth_locking_user", "alice"));

		// Four more bring the window to five, the one above plus these, which locks the user.
		for (int i = 0; i < 4; i++) {
			login("alice", "wrong");
		}
		assertEquals(1, count("auth_locking_user", "alice"));
		// A locked user is refused with 104 even with the right password.
		assertEquals("104", login("alice", "Alice@123").at("/error/code").asText());
		// the lock ends after its time
		sql("UPDATE auth_locking_user SET end_time = now() - INTERVAL '1 minute' WHERE username = :U",
				Map.of("U", "alice"));
		assertEquals("00", login("alice", "Alice@123").at("/body/enquiry/responseCode").asText());
	}

	@Test
	void thirdLockInADayBlocksTheUserInT24() throws Exception {
		// Each round ends the last lock and clears the failures, so five wrong logins make a new
		// lock. The first round's update finds no row.
		for (int lock = 0; lock < 3; lock++) {
			sql("UPDATE auth_locking_user SET end_time = now() - INTERVAL '1 minute' WHERE username = :U",
					Map.of("U", "bob"));
			sql("DELETE FROM auth_login_fail WHERE username = :U", Map.of("U", "bob"));
			for (int i = 0; i < 5; i++) {
				login("bob", "wrong");
			}
		}
		assertEquals(3, count("auth_locking_user", "bob"));
		// The third lock sends a BLOCK.USER request for bob, seen in the outbox.
		assertTrue(outbox().stream().anyMatch(line -> line.contains("SEAB.API.AUTHEN.BLOCK.USER,USER.NAME:EQ=bob")));
	}

	@Test
	void otherT24FailureSendsAnAlert() throws Exception {
		// A login for carol also answers 503 but adds no failure row, and an alert naming carol
		// reaches the outbox.
		assertEquals("503", login("carol", "any").at("/error/code").asText());
		assertEquals(0, count("auth_login_fail", "carol"));
		assertTrue(outbox().stream().anyMatch(line -> line.contains("Loi khi thuc hien Login") && line.contains("carol")));
	}
}
