/*
 * Runs UserManClient's access calls and ResManClient's listings through the gateway. Every call
 * takes its parameters and an error code such as "711". A failure usually reports that code, with
 * a description ending in USERMAN_API or RESMAN_API. Some outcomes break that pattern: a refusal,
 * an empty result, a T24 error whose own code replaces the caller's, and a gateway that cannot be
 * reached.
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
import vn.com.melnotro.api.eis.apiClient.ResManClient;
import vn.com.melnotro.api.eis.apiClient.UserManClient;
import vn.com.melnotro.api.eis.beans.UserManUM3Result;
import vn.com.melnotro.api.eis.beans.UserManUM4Result;
import vn.com.melnotro.api.eis.ofsUserPool.ListOfsUserResult;
import vn.com.melnotro.api.eis.resman.beans.AccountNotroResult;
import vn.com.melnotro.api.eis.resman.beans.ResmanGetListUserResult;

/**
 * UserManClient and ResManClient through the app's beans against the gateway stand-in.
 */
class UserResManClientTest extends AppTest {
	@Autowired
	private UserManClient userMan;
	@Autowired
	private ResManClient resMan;

	@Test
	void readsAndRegistersTheAccessOfUsers() {
		UserManUM3Result access = userMan.getAccess(new Header(), p("bob", "T24"), "711");
		// The Java literal holds one backslash, so the expected user is SEAB\bob.
		assertEquals("SEAB\\bob", access.getUserAD());
		assertEquals("T24Bob1", access.getPassword());
		assertEquals("20271231", access.getUserExpireTime());
		UserManUM4Result service = userMan.getUserService(new Header(), p("T24"), "712");
		// The users come back in the host's order, and each one carries its own password.
		assertEquals(List.of("T24USER1", "T24USER2"), service.getUser().stream().map(u -> u.getUsername()).toList());
		assertEquals("Pass@002", service.getUser().get(1).getPassword());
		// Registering and changing access report success only through response code "00".
		assertEquals("00", userMan.regAccess(new Header(), p("alice", "T24"), "713").getResponseCode());
		assertEquals("00", userMan.changeAccess(new Header(), p("bob", "T24"), "714").getResponseCode());
	}

	@Test
	void userManReportsARefusalNoUsersAHostErrorAndNoConnection() {
		// A refusal has just the code 14 and the API name, with no message; getAccess and
		// regAccess answer the same way.
		assertEquals("14#USERMAN_API", userMan.getAccess(new Header(), p("carol", "T24"), "711").getError().getDesc());
		assertEquals("14#USERMAN_API", userMan.regAccess(new Header(), p("carol", "T24"), "713").getError().getDesc());
		// An empty user list is reported as an error even though its description starts with "00".
		assertEquals("00#Not exist any User#USERMAN_API",
				userMan.getUserService(new Header(), p("NOSYS"), "712").getError().getDesc());
		UserManUM3Result unknown = userMan.getAccess(new Header(), p("dave", "T24"), "711");
		// A host error reads code#message#USERMAN_API and keeps the caller's code "711".
		assertError(unknown, "711", "UM-01#User or system not found#USERMAN_API");
		assertUnreachable(userMan, "711", () -> userMan.getAccess(new Header(), p("bob", "T24"), "711"));
	}

	@Test
	void listsUsersNostroAccountsOfsUsersAndInternalAccounts() {
		ResmanGetListUserResult users = resMan.getListUser(new Header(), p("T24"), "721");
		assertEquals("T24USER2", users.getListUserInfo().get(1).getUserid());
		assertEquals("Pass@001", users.getListUserInfo().get(0).getPassword());
		AccountNotroResult nostro = resMan.getAccountNotro(new Header(), p("USD"), "722");
		assertEquals(2, nostro.getListAccNotro().size());
		assertEquals("36005678", nostro.getListAccNotro().get(1).getNotroAccount());
		assertEquals("MT103", nostro.getListAccNotro().get(0).getMsgClassify());
		ListOfsUserResult ext = resMan.getExtOfsUser(new Header(), p("T24"), "723");
		assertEquals("OFSEXT2", ext.getLstOfsUser().get(1).getUsername());
		// The second OFS user has index 1, so the index counts from zero here.
		assertEquals(1, ext.getLstOfsUser().get(1).getIndex());
		assertEquals("Int@002", resMan.getIntOfsUser(new Header(), p("T24"), "724").getLstOfsUser().get(1).getPassword());
		assertEquals(List.of("VND1000100010001", "USD1000100010001"),
				resMan.getIntAccounts(new Header(), p("VN0010001"), "725").getLstAccountId());
	}

	@Test
	void resManReportsNoRecordsAT24ErrorAHostErrorAndNoConnection() {
		// The "no users" answer has no code part, only the text and the API name.
		assertEquals("No User#RESMAN_API", resMan.getListUser(new Header(), p("NOSYS"), "721").getError().getDesc());
		AccountNotroResult eur = resMan.getAccountNotro(new Header(), p("EUR"), "722");
		// Here the error code is the T24 code NOSTRO-01, not the caller's "722".
		assertError(eur, "NOSTRO-01", "NOSTRO-01#No nostro account in this currency#RESMAN_API");
		assertEquals("RM-01#System or branch not found#RESMAN_API",
				resMan.getIntAccounts(new Header(), p("VN0099999"), "725").getError().getDesc());
		assertUnreachable(resMan, "724", () -> resMan.getIntOfsUser(new Header(), p("T24"), "724"));
	}
}
