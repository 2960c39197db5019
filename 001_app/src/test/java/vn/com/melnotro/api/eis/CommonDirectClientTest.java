/*
 * Reads T24 enquiries through CommonDirectClient: customer accounts, FT detail, charge amounts,
 * bank codes, e-bank user state and changes, customer info and fees. Each enquiry's params begin
 * with the OFS user and password, which ofs puts in front of the values. One outbox check confirms
 * the enquiry line built from them. Errors are checked in their several forms: an error id in a
 * record, a response code other than 00, a closed account, a [FEE009] that means no charge, an
 * unknown id with no records, and an adapter that cannot be reached. The adapter's URL is restored
 * in a finally block.
 */
package vn.com.melnotro.api.eis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import melnotro.ms.app.AppTest;
import melnotro.ms.client.t24adapter.T24adapterClient;
import vn.com.melnotro.api.eis.t24.beans.EnqSeabApiGetCustAcctResult;
import vn.com.melnotro.api.eis.t24.beans.GetUserEbankInfor;
import vn.com.melnotro.api.eis.t24.beans.GetUserInfoEbank;
import vn.com.melnotro.api.eis.t24.beans.SeabEApiGetFTDetailResult;
import vn.com.melnotro.api.eis.t24.beans.SeabEApiGetTypeAmtResult;
import vn.com.melnotro.api.eis.t24enquiryClient.CommonDirectClient;

/**
 * CommonDirectClient against the T24 adapter stand-in (rows in stubs/data/t24/direct.tsv).
 */
class CommonDirectClientTest extends AppTest {
	@Autowired
	CommonDirectClient client;

	/** The enquiry's params after the OFS user and password. */
	static String[] ofs(String... values) {
		// Two more slots than values, and the values land from index 2 on. So ofs("100001") gives
		// APIUSER, ApiPass123, 100001, and ofs() gives just the two credentials.
		String[] params = new String[values.length + 2];
		params[0] = "APIUSER";
		params[1] = "ApiPass123";
		System.arraycopy(values, 0, params, 2, values.length);
		return params;
	}

	/** Calls with the adapter at a closed port, then restores its URL. */
	static void withAdapterDown(T24adapterClient adapter, Runnable calls) {
		// Read before changing, so the finally block restores it even when the calls throw an
		// assertion error.
		String url = adapter.getUrl();
		adapter.setUrl("http://127.0.0.1:1/");
		try {
			calls.run();
		} finally {
			adapter.setUrl(url);
		}
	}

	@Test
	void readsTheEnquiriesOfT24() throws Exception {
		// The first argument picks the kind of lookup; these tests use CUST_ID, CUST_ID_AND_ACC_ID
		// and ACC_IDS.
		EnqSeabApiGetCustAcctResult accounts = client.getCustAccountInfo("CUST_ID", ofs("100001"), "E1", "r1");
		assertEquals("00", accounts.getError().getCode());
		assertEquals(List.of("1000000001", "1000000011"), accounts.getCusInfoList().stream().map(a -> a.getAccountId()).toList());
		assertEquals("USD", accounts.getCusInfoList().get(1).getCcy());
		assertEquals("8200000", client.getCustAccountInfo("CUST_ID_AND_ACC_ID", ofs("100002", "1000000002"), "E1", "r1")
				.getCusInfoList().get(0).getAvaiableBalance());
		// The enquiry sent for the second lookup names both the customer and the account as EQ
		// filters.
		assertTrue(outbox().stream().anyMatch(l -> l.contains("ENQ.SEAB.API.GET.CUST.ACCT,CUST.ID:EQ=100002,ACCOUNT.NUMBER:EQ=1000000002")));

		SeabEApiGetFTDetailResult ft = client.seabApiGetFTDetail(ofs("FT24010A0002"), "E2", "r2");
		assertEquals("0123456789", ft.getCreditAccount());
		assertEquals("TK-7781", ft.getSeaTokenKey());

		// The same nine values feed both charge enquiries. V1 answers with the amount, V2 with a
		// charge code.
		String[] charge = ofs("100001", "GRAB", "IB", "1000000001", "OT", "01201001", "500000", "VND", "0123456789");
		assertEquals("11000", client.seabEApiGetChargeAmt(charge, "E3", "r3").getChargeAmt());
		assertEquals("PL52001", client.seabEApiGetChargeAmtV2(charge, "E3", "r3").getComCreditCode());

		assertEquals("NH TMCP DONG NAM A", client.seabEApiGetBanksCode(ofs("01317001"), "E4", "r4").getBankName());
		assertEquals("201", client.seabEApiGetBanksCodeInt(ofs("01201001"), "E4", "r4").getBankId());

		assertEquals("alice", client.seabEApiGetChkUserEbank(ofs("100001"), "E5", "r5").getUserEbank());
		assertEquals("INACTIVE", client.seabEApiGetStatusUserEbank(ofs("carol"), "E6", "r6").getUserStatus());
		GetUserEbankInfor user = client.seabEApiGetUserEbankInfor(ofs("alice"), "E7", "r7");
		assertEquals("alice@example.com", user.getEmailAddress());
		assertEquals("ACTIVE", user.getUserStatus());

		assertEquals("User blocked", client.seabEApiLockEbank(ofs("alice", "IB"), "E8", "r8").getResponseDesc());
		assertEquals("00", client.seabEApiUnLockEbank(ofs("alice"), "E8", "r8").getResponseCode());
		assertEquals("00", client.seabEApiChangePassEbank(ofs("alice", "N3w@Pass", "IB"), "E9", "r9").getResponseCode());

		// Unlike the others, this call takes no request id after the error code, and its reply
		// carries a send-email flag, set for bob.
		GetUserInfoEbank customer = client.getCustomerInfo(ofs("bob", "IB.USER", "IB", "CTX1", "HN"), "E10");
		assertEquals("bob@example.com", customer.getEmail());
		assertEquals("100002", customer.getCustomerId());
		assertTrue(customer.isSendEmail());

		// Fee amounts come back as strings, such as the flat ATM fee 5500.
		assertEquals("5500", client.getFeeInCore(ofs("SEAPAY.OUT"), "E11", "r11").getFlatAtm());
		assertEquals("55000", client.getTransactionFeeInCore(
				ofs("VN0010001", "100001", "IB", "1000000", "2000000", "VND", "3", "5"), "E12", "r12").getChargeAmtOut());
		assertEquals("16500", client.getPromotionSeapay(
				ofs("VN0010001", "VND", "SPIN", "SPOUT", "3300", "5500", "PROMO02", "3", "5", "20240101", "20241231"), "E13", "r13")
				.getChargeAmtIn());
	}

	@Test
	void reportsTheErrorsOfT24() {
		// an error id in a record
		assertEquals("FT-002#Transaction was reversed", client.seabApiGetFTDetail(ofs("FT24010A0009"), "E2", "r").getError().getDesc());
		assertEquals("FEE-002#Customer is not a Seapay payer", client.getTransactionFeeInCore(
				ofs("VN0010001", "100008", "IB", "1", "1", "VND", "1", "1"), "E12", "r").getError().getDesc());
		// For dave the error code is E7, the code passed in.
		assertEquals("E7", client.seabEApiGetUserEbankInfor(ofs("dave"), "E7", "r").getError().getCode());
		assertEquals("Account 1000000009 was closed!!!",
				client.getCustAccountInfo("ACC_IDS", ofs("1000000009"), "E1", "r").getError().getDesc());
		// [FEE009]: no charge, not an error
		SeabEApiGetTypeAmtResult free = client.seabEApiGetChargeAmt(
				ofs("100002", "GRAB", "IB", "1000000002", "OT", "01201001", "500000", "VND", "0123456789"), "E3", "r");
		// Error code 00 and charge 0 even though an error id is set.
		assertEquals("00", free.getError().getCode());
		assertEquals("0", free.getChargeAmt());
		assertEquals("[FEE009]", free.getErrorId());
		// a response code other than 00
		assertEquals("E-105", client.seabEApiChangePassEbank(ofs("bob", "weak", "IB"), "E9", "r").getResponseCode());
		// The account id goes where a username went above, with ACCOUNT as the second value, and
		// the send-email flag stays false.
		GetUserInfoEbank closed = client.getCustomerInfo(ofs("1000000009", "ACCOUNT", "IB", "CTX1", "HN"), "E10");
		assertEquals("05#Account is closed", closed.getError().getDesc());
		assertFalse(closed.isSendEmail());
		// an unknown id: no records
		assertEquals(" Not exist any BankInfo ", client.seabEApiGetBanksCodeInt(ofs("0000"), "E4", "r").getError().getDesc());
		assertEquals("E8", client.seabEApiUnLockEbank(ofs("nobody"), "E8", "r").getError().getCode());
	}

	@Test
	void reportsAnAdapterThatCannotBeReached() {
		withAdapterDown(client.getT24AdapterExt(), () -> {
			EnqSeabApiGetCustAcctResult result = client.getCustAccountInfo("ACC_IDS", ofs("1000000001"), "E1", "r");
			assertEquals("E1", result.getError().getCode());
			// The description of an unreachable adapter begins with "T24 adapter".
			assertTrue(result.getError().getDesc().startsWith("T24 adapter"));
		});
	}
}
