/*
 * Sends a mail through EmailClient and fetches an e-statement file name through SaoKeClient. For
 * the mail it checks both the returned status and the line left in the outbox() that AppTest
 * provides. It also checks how a rejected address and an unreachable gateway are reported.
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
import vn.com.melnotro.api.eis.apiClient.EmailClient;
import vn.com.melnotro.api.eis.apiClient.SaoKeClient;
import vn.com.melnotro.api.eis.beans.EmailModel;

/** Mail by the gateway and e-statements. */
class MessagingTest extends AppTest {
	@Autowired
	private EmailClient email;
	@Autowired
	private SaoKeClient saoKe;

	@Test
	void normalMail() throws Exception {
		EmailModel sent = email.sendNormalMail(new Header(), p("an@seab.local", "Statement", "Your statement is ready"), "M1");
		assertEquals("OK", sent.getStatus());
		assertEquals("00", sent.getError().getCode());
		// The match requires the service name, recipient and subject in exactly this order with no
		// gap, so reordering the request fields would fail it. The body text is not checked.
		assertTrue(outbox().stream().anyMatch(line -> line.contains(
				"EMAIL_API <service>sendNormalMail</service><to>an@seab.local</to><subject>Statement</subject>")));
		// An address the gateway rejects returns the caller's code M1 as the error code, with the
		// host's code#message#service as the description.
		assertError(email.sendNormalMail(new Header(), p("nobody@invalid", "S", "C"), "M1"), "M1",
				"MAIL-01#Mail address is not valid#EMAIL_API");
		assertUnreachable(email, "M1", () -> email.sendNormalMail(new Header(), p("an@seab.local", "S", "C"), "M1"));
	}

	@Test
	void eStatement() {
		// The returned file name is built from the account number and the period, as the two
		// accounts that differ only in their last digit show.
		assertEquals("ESTATEMENT-1000000001-202401.pdf", saoKe.getEStatement(new Header(), p("1000000001", "202401"), "K1").getResult());
		assertEquals("ESTATEMENT-1000000002-202401.pdf", saoKe.getEStatement(new Header(), p("1000000002", "202401"), "K1").getResult());
	}
}
