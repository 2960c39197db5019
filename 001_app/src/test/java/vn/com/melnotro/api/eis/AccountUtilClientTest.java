/*
 * Calls the AccountUtilClient bean from the app context for external account names, batch results,
 * account info and balances, and checks the fields the gateway sends back. The second test passes
 * host refusals to assertError with E4, the code given to each call, and a description of the form
 * code#message#ACCOUNTUTIL_API. It also checks a gateway that cannot be reached.
 */
package vn.com.melnotro.api.eis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static vn.com.melnotro.api.eis.GatewayResults.assertError;
import static vn.com.melnotro.api.eis.GatewayResults.assertUnreachable;
import static vn.com.melnotro.api.eis.GatewayResults.p;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import melnotro.ms.app.AppTest;
import melnotro.ms.client.common.Header;
import vn.com.melnotro.api.eis.apiClient.AccountUtilClient;
import vn.com.melnotro.api.eis.beans.AccountBalance;
import vn.com.melnotro.api.eis.beans.ExtAccountBatch;

class AccountUtilClientTest extends AppTest {
	@Autowired
	private AccountUtilClient client;

	@Test
	void readsAccountsTheirBalancesAndOtherBanksAccounts() {
		assertEquals("PHAM THI D", client.getExtAccountInfo(new Header(), p("01202001", "0011000000002"), "E4").getAccountName());
		ExtAccountBatch batch = client.getExtAccountBatchInfo(new Header(), p("B001"), "E4");
		// The batch as a whole returns, and its second child holds the closed account together
		// with its own message.
		assertEquals("0011000000003", batch.getChild().get(1).getChildID());
		assertEquals("Account is closed", batch.getChild().get(1).getResponseMsg());
		assertEquals("USD", client.getAccountInfo(new Header(), p("1000000002"), "E4").getCurrency());

		AccountBalance balance = client.getAccountBalance(new Header(), p("1000000002"), "E4");
		assertEquals("700000", balance.getWorkingBalance());
		assertEquals("0", balance.getOnlineClearedBal());
	}

	@Test
	void reportsTheHostsRefusalsAndAnUnreachableGateway() {
		assertError(client.getExtAccountInfo(new Header(), p("01202001", "0011000000009"), "E4"), "E4", "14#ACCOUNTUTIL_API");
		assertError(client.getAccountBalance(new Header(), p("2000000009"), "E4"), "E4", "11#ACCOUNTUTIL_API");
		// B009 has no recorded reply, so the description reports that no record of ACCOUNTUTIL_API
		// exists for the request.
		assertError(client.getExtAccountBatchInfo(new Header(), p("B009"), "E4"), "E4",
				"99#No record of api ACCOUNTUTIL_API for this request#ACCOUNTUTIL_API");
		assertUnreachable(client, "E4", () -> client.getAccountInfo(new Header(), p("1000000001"), "E4"));
	}
}
