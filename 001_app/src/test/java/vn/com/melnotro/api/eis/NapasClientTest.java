/*
 * Exercises NapasClient's enquiry, deposit and Swib deposit calls, and how each reports host
 * refusals and a gateway that cannot be reached. The enquiry and processSEABNapasApi take an
 * account and the number beside it as a two-element array. The deposit calls also take the four
 * values built by deposit. The errors test points the shared client bean at a closed port and
 * restores the saved URL in finally, so later tests in the same context still reach the gateway.
 */
package vn.com.melnotro.api.eis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import melnotro.ms.app.AppTest;
import melnotro.ms.client.common.Header;
import vn.com.melnotro.api.eis.apiClient.NapasClient;
import vn.com.melnotro.api.eis.napas.beans.SeabDepositResult;
import vn.com.melnotro.api.eis.napas.beans.SeabEnquiryResult;

/** NapasClient through the API gateway's stand-in. */
class NapasClientTest extends AppTest {
	@Autowired
	NapasClient napas;

	/**
	 * Every deposit uses the same values except the account, so the account alone chooses the
	 * answer.
	 */
	private static String[] deposit(String account) {
		return new String[] { account, "970436", "500000", "000301" };
	}

	@Test
	void enquiryAndDeposit() {
		SeabEnquiryResult account = napas.processSEABEnquiry(new Header(), new String[] { "0011000002", "970436" }, "E1");
		assertEquals("00", account.getError().getCode());
		assertEquals("TRAN THI B", account.getLstAccountInfo().get(0).getAccountName());
		assertEquals("704", account.getTranCurrencyCode());
		// The asserted reference ends with the deposit's fourth element, 000301.
		SeabDepositResult paid = napas.processSEABNapasApi(new Header(), new String[] { "0011000001", "970436" }, deposit("0011000001"), "E2");
		assertTrue(paid.isValidateOk());
		assertEquals("415210000301", paid.getReferenceNumber());
		assertEquals("00", paid.getError().getCode());
		SeabDepositResult swib = napas.processSEABNapasApiSwib(new Header(), deposit("0011000002"), "E3");
		// The asserted amount, 1200000, is not the 500000 that was sent, so it is read from the
		// answer.
		assertEquals("1200000", swib.getTranAmount());
		assertEquals("00", swib.getResponseCode());
	}

	@Test
	void errors() {
		// A refusal sets the error code to the caller's code E1 and keeps the host's code 14 in
		// responseCode.
		SeabEnquiryResult notOk = napas.processSEABEnquiry(new Header(), new String[] { "0011000009", "970436" }, "E1");
		assertEquals("E1", notOk.getError().getCode());
		assertEquals("14", notOk.getResponseCode());
		SeabEnquiryResult unknown = napas.processSEABEnquiry(new Header(), new String[] { "0011000404", "970436" }, "E1");
		assertEquals("14#Account not found#NAPAS_API", unknown.getError().getDesc());
		// A refused deposit carries the caller's code and leaves the reference number null.
		SeabDepositResult invalid = napas.processSEABNapasApi(new Header(), new String[] { "0011000404", "970436" }, deposit("0011000404"), "E2");
		assertEquals("E2", invalid.getError().getCode());
		assertNull(invalid.getReferenceNumber());

		// On the Swib call, account 0011000003 yields 998 rather than the caller's E3, while
		// 0011000404 below yields E3, so these two failure paths are reported differently.
		assertEquals("998", napas.processSEABNapasApiSwib(new Header(), deposit("0011000003"), "E3").getError().getCode());
		// The enquiry pair names a good account but the deposit names 0011000404, and the result
		// is still refused with E2. The deposit's account therefore decides the outcome.
		assertEquals("E2", napas.processSEABNapasApi(new Header(), new String[] { "0011000001", "970436" }, deposit("0011000404"), "E2")
				.getError().getCode());
		assertEquals("E3", napas.processSEABNapasApiSwib(new Header(), deposit("0011000404"), "E3").getError().getCode());
		// Here the error code is the host's own 51, not the caller's E3, and the description has
		// the code#message#service form.
		SeabDepositResult funds = napas.processSEABNapasApiSwib(new Header(), deposit("0011000004"), "E3");
		assertEquals("51", funds.getError().getCode());
		assertEquals("51#Insufficient funds#NAPAS_API", funds.getError().getDesc());

		String url = napas.getApiURL();
		try {
			// Port 1 on the loopback address is not expected to accept connections. The Swib call
			// turns the failure into 998, while the enquiry reports it with a SEND_REQUEST_ERROR#
			// description.
			napas.setApiURL("http://127.0.0.1:1/");
			assertEquals("998", napas.processSEABNapasApiSwib(new Header(), deposit("0011000001"), "E3").getError().getCode());
			assertTrue(napas.processSEABEnquiry(new Header(), new String[] { "0011000001", "970436" }, "E1").getError().getDesc().startsWith("SEND_REQUEST_ERROR#"));
		} finally {
			napas.setApiURL(url);
		}
	}
}
