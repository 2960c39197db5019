/*
 * Calls CustInfoClient for customer type, account and user-profile reads, account lists and
 * updates, then checks the errors it reports. Each call gets a new Header, params from p and the
 * caller code "E3". The refusal test relies on GatewayResults, which compares the exact "host
 * code#message#API name" description, and on assertUnreachable, which swaps the client's URL and
 * restores it afterwards.
 */
package vn.com.melnotro.api.eis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static vn.com.melnotro.api.eis.GatewayResults.assertError;
import static vn.com.melnotro.api.eis.GatewayResults.assertUnreachable;
import static vn.com.melnotro.api.eis.GatewayResults.p;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import melnotro.ms.app.AppTest;
import melnotro.ms.client.common.Header;
import vn.com.melnotro.api.eis.apiClient.CustInfoClient;
import vn.com.melnotro.api.eis.custinfo.beans.AccListResult;
import vn.com.melnotro.api.eis.custinfo.beans.CustInfoResult;

class CustInfoClientTest extends AppTest {
	@Autowired
	private CustInfoClient client;

	@Test
	void readsAndUpdatesCustomersAndAccounts() {
		CustInfoResult type = client.getCustType(new Header(), p("100001"), "E3");
		assertEquals("I", type.getCustomerType());
		// The current accounts come back as a list in host order, so the check compares the whole
		// list and not just a single entry.
		assertEquals(List.of("1000000001", "1000000002"), type.getCurrentAccount());
		assertEquals("100000000100", client.getCustInfoAcc(new Header(), p("1000000001"), "E3").getAltAccountID());
		assertEquals("EMPLOYED", client.getCustInd(new Header(), p("100001"), "E3").getEmploymentStatus());
		assertEquals("50", client.getCustCorp(new Header(), p("200001"), "E3").getNoOfEmpoyees());
		assertEquals("BASIC", client.getUserProfile(new Header(), p("user01"), "E3").getPackAge());

		AccListResult accounts = client.getAccList(new Header(), p("100001"), "E3");
		assertEquals("100001", accounts.getCustomerID());
		assertEquals("700000", accounts.getLstAccountInfo().get(1).getAvailBal());
		assertEquals("4900000", client.getAccCurr(new Header(), p("100001"), "E3").getLstAccountInfo().get(0).getAvailAmt());
		assertEquals("20250101", client.getAccDeposit(new Header(), p("100001"), "E3").getLstAccountInfo().get(0).getMaturityDate());

		// An update takes the id, a phone number and an email. The test only checks that the
		// result echoes the customer id.
		assertEquals("100001", client.getUpdateCustInd(new Header(), p("100001", "0912000009", "a2@seab.local"), "E3").getCustomerID());
		assertEquals("200001", client.getUpdateCustCorp(new Header(), p("200001", "0243000009", "b2@seab.local"), "E3").getCustomerID());
		assertEquals("1000000001", client.getUpdateAccInfo(new Header(), p("1000000001", "NEW TITLE"), "E3").getAccountID());
	}

	@Test
	void reportsTheHostsRefusalsAndAnUnreachableGateway() {
		// A host refusal keeps the caller code "E3" and puts the host code, the message and the
		// API name into the description, joined by '#'.
		assertError(client.getCustType(new Header(), p("100009"), "E3"), "E3", "03#Customer is closed#CUSTINFO_API");
		assertError(client.getUpdateAccInfo(new Header(), p("1000000002", "NEW TITLE"), "E3"), "E3",
				"07#Account is blocked#CUSTINFO_API");
		// An id the host has no record for gives code "99" in the description, still under the
		// caller's "E3".
		assertError(client.getCustInd(new Header(), p("999999"), "E3"), "E3",
				"99#No record of api CUSTINFO_API for this request#CUSTINFO_API");
		assertUnreachable(client, "E3", () -> client.getAccList(new Header(), p("100001"), "E3"));
	}
}
