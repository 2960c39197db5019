/*
 * Exercises AuthenClient_v1 against the gateway. The first test covers login with its session id,
 * transaction id and OFS user list, both session lookups, the three password calls and both OTP
 * pairs. Through the outbox, it also checks that login sent the service, username and password as
 * tags after the AUTHEN_API name. The second test covers refusals: a wrong password, an invalid
 * reset code, an OTP confirmation with no recorded reply, and a gateway out of reach, all reported
 * with error code E1.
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
import melnotro.ms.client.common.Header;
import vn.com.melnotro.api.eis.apiClient.AuthenClient_v1;
import vn.com.melnotro.api.eis.beans.LoginAuthResult;

class AuthenClientV1Test extends AppTest {
	@Autowired
	private AuthenClient_v1 client;

	@Test
	void logsInAndServesSessionsPasswordsAndOtps() throws Exception {
		LoginAuthResult login = client.login(new Header(), p("user01", "Passw0rd"), "E1");
		// A successful login still carries an error object, with code 00.
		assertEquals("00", login.getError().getCode());
		assertEquals("S0001", login.getSessionId());
		assertEquals("T0001", login.getTransId());
		// Index 1 is the second OFS user in the login reply, checked for both name and password.
		assertEquals("OFSU02", login.getListOfsUser().get(1).getOfsUsername());
		assertEquals("ofsu02pw", login.getListOfsUser().get(1).getOfsPassword());
		assertTrue(outbox().stream().anyMatch(line -> line.contains(
				"AUTHEN_API <service>login</service><username>user01</username><password>Passw0rd</password>")));

		// takeSession with S0002 returns user02's data, a different user from the login above.
		LoginAuthResult session = client.takeSession(new Header(), p("S0002"), "E1");
		assertEquals("user02", session.getUsername());
		assertEquals("VN0010002", session.getCompanyCode());
		assertEquals("OFSU03", session.getListOfsUser().get(0).getOfsUsername());
		// getSession with the same credentials returns S0001, the session from the login.
		assertEquals("S0001", client.getSession(new Header(), p("user01", "Passw0rd"), "E1").getSessionId());

		assertEquals("RC1002", client.resetPassword(new Header(), p("user02"), "E1").getResetCode());
		assertEquals("00", client.setPassword(new Header(), p("user01", "RC1001", "New1"), "E1").getResponseCode());
		assertEquals("00", client.changePassword(new Header(), p("S0001", "Passw0rd", "New1"), "E1").getResponseCode());

		// getOtp and confirmOtp take a session or a transaction id, while getOtp_1 and
		// confirmOtp_1 take a username or T1001.
		assertEquals("T0102", client.getOtp(new Header(), p("S0002"), "E1").getTransId());
		assertEquals("V0101", client.confirmOtp(new Header(), p("T0101", "222222"), "E1").getValidateCode());
		assertEquals("V1001", client.getOtp_1(new Header(), p("user01"), "E1").getValidateCode());
		assertEquals("V1001", client.confirmOtp_1(new Header(), p("T1001", "111111"), "E1").getValidateCode());
	}

	@Test
	void reportsTheHostsRefusalsAndAnUnreachableGateway() {
		LoginAuthResult login = client.login(new Header(), p("user01", "wrong"), "E1");
		assertError(login, "E1", "05#Invalid user or password#AUTHEN_API");
		// A refused login leaves the session id null.
		assertEquals(null, login.getSessionId());
		assertError(client.setPassword(new Header(), p("user01", "RC9999", "New1"), "E1"), "E1",
				"12#Reset code is not valid#AUTHEN_API");
		// T0101 is accepted by confirmOtp above but has no recorded reply for confirmOtp_1, so it
		// yields the no-record error.
		assertError(client.confirmOtp_1(new Header(), p("T0101", "222222"), "E1"), "E1",
				"99#No record of api AUTHEN_API for this request#AUTHEN_API");
		assertUnreachable(client, "E1", () -> client.takeSession(new Header(), p("S0001"), "E1"));
	}
}
