package vn.com.melnotro.api.eis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static vn.com.melnotro.api.eis.Calls.offline;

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
		UserManUM3Result access = userMan.getAccess(new Header(), new String[] { "bob", "T24" }, "711");
		assertEquals("SEAB\\bob", access.getUserAD());
		assertEquals("T24Bob1", access.getPassword());
		assertEquals("20271231", access.getUserExpireTime());
		UserManUM4Result service = userMan.getUserService(new Header(), new String[] { "T24" }, "712");
		assertEquals(List.of("T24USER1", "T24USER2"), service.getUser().stream().map(u -> u.getUsername()).toList());
		assertEquals("Pass@002", service.getUser().get(1).getPassword());
		assertEquals("00", userMan.regAccess(new Header(), new String[] { "alice", "T24" }, "713").getResponseCode());
		assertEquals("00", userMan.changeAccess(new Header(), new String[] { "bob", "T24" }, "714").getResponseCode());
	}

	@Test
	void userManReportsARefusalNoUsersAHostErrorAndNoConnection() {
		assertEquals("14#USERMAN_API", userMan.getAccess(new Header(), new String[] { "carol", "T24" }, "711").getError().getDesc());
		assertEquals("14#USERMAN_API", userMan.regAccess(new Header(), new String[] { "carol", "T24" }, "713").getError().getDesc());
		assertEquals("00#Not exist any User#USERMAN_API",
				userMan.getUserService(new Header(), new String[] { "NOSYS" }, "712").getError().getDesc());
		UserManUM3Result unknown = userMan.getAccess(new Header(), new String[] { "dave", "T24" }, "711");
		assertEquals("711", unknown.getError().getCode());
		assertEquals("UM-01#User or system not found#USERMAN_API", unknown.getError().getDesc());
		assertTrue(offline(userMan, () -> userMan.getAccess(new Header(), new String[] { "bob", "T24" }, "711")).getError()
				.getDesc().startsWith("SEND_REQUEST_ERROR#"));
	}

	@Test
	void listsUsersNostroAccountsOfsUsersAndInternalAccounts() {
		ResmanGetListUserResult users = resMan.getListUser(new Header(), new String[] { "T24" }, "721");
		assertEquals("T24USER2", users.getListUserInfo().get(1).getUserid());
		assertEquals("Pass@001", users.getListUserInfo().get(0).getPassword());
		AccountNotroResult nostro = resMan.getAccountNotro(new Header(), new String[] { "USD" }, "722");
		assertEquals(2, nostro.getListAccNotro().size());
		assertEquals("36005678", nostro.getListAccNotro().get(1).getNotroAccount());
		assertEquals("MT103", nostro.getListAccNotro().get(0).getMsgClassify());
		ListOfsUserResult ext = resMan.getExtOfsUser(new Header(), new String[] { "T24" }, "723");
		assertEquals("OFSEXT2", ext.getLstOfsUser().get(1).getUsername());
		assertEquals(1, ext.getLstOfsUser().get(1).getIndex());
		assertEquals("Int@002", resMan.getIntOfsUser(new Header(), new String[] { "T24" }, "724").getLstOfsUser().get(1).getPassword());
		assertEquals(List.of("VND1000100010001", "USD1000100010001"),
				resMan.getIntAccounts(new Header(), new String[] { "VN0010001" }, "725").getLstAccountId());
	}

	@Test
	void resManReportsNoRecordsAT24ErrorAHostErrorAndNoConnection() {
		assertEquals("No User#RESMAN_API", resMan.getListUser(new Header(), new String[] { "NOSYS" }, "721").getError().getDesc());
		AccountNotroResult eur = resMan.getAccountNotro(new Header(), new String[] { "EUR" }, "722");
		assertEquals("NOSTRO-01", eur.getError().getCode());
		assertEquals("NOSTRO-01#No nostro account in this currency#RESMAN_API", eur.getError().getDesc());
		assertEquals("RM-01#System or branch not found#RESMAN_API",
				resMan.getIntAccounts(new Header(), new String[] { "VN0099999" }, "725").getError().getDesc());
		assertTrue(offline(resMan, () -> resMan.getIntOfsUser(new Header(), new String[] { "T24" }, "724")).getError()
				.getDesc().startsWith("SEND_REQUEST_ERROR#"));
	}
}
