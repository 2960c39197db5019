/*
 * Calls the SOAP partner clients for VNPAY billing, CyberGate signing and verification, and Way4
 * card info, balance and purchase. It checks data fields and error codes for each. Requests are
 * either an XML string (billing) or positional string arrays. Settings changed to force a failure
 * (the VNPAY URL, the Way4 user) are restored in finally, because the client beans are shared
 * across the context.
 */
package vn.com.melnotro.api.eis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import melnotro.ms.app.AppTest;
import vn.com.melnotro.api.eis.apiClient.BillingVNPAYClient;
import vn.com.melnotro.api.eis.apiClient.CyberGateClient;
import vn.com.melnotro.api.eis.apiClient.Way4SoaClient;
import vn.com.melnotro.api.eis.cybergate.CyberGateResult;
import vn.com.melnotro.api.eis.vnpay.beans.BillingVNPAYModel;
import vn.com.melnotro.api.eis.way4soa.AcqBalanceInquiryResult;
import vn.com.melnotro.api.eis.way4soa.AcqPurchaseResult;
import vn.com.melnotro.api.eis.way4soa.GetCardInfoResult;

/** The SOAP partners' clients (Axis) against the partners' stand-in. */
class PartnersSoapTest extends AppTest {
	/**
	 * CARD1 has enough funds for the 1000000 purchase below, while CARD2 is refused with 51 for
	 * 9000000.
	 */
	private static final String CARD1 = "9704310000001111";
	private static final String CARD2 = "9704310000002222";

	@Autowired
	BillingVNPAYClient vnpay;
	@Autowired
	CyberGateClient cyberGate;
	@Autowired
	Way4SoaClient way4;

	/**
	 * Only the bill code in BM48 varies; the MTI and BM3 values are fixed.
	 */
	private static String billing(String billCode) {
		return "<REQUEST><REQUESTDATA><ISOMSG><MTI>0200</MTI><BM3>300000</BM3><BM48>" + billCode
				+ "</BM48></ISOMSG></REQUESTDATA></REQUEST>";
	}

	@Test
	void vnpay() throws Exception {
		BillingVNPAYModel bill = vnpay.getBilling(billing("PE0002"));
		assertEquals("00", bill.getBM39());
		// The answer's BM48 is the bill code and its amount joined by |. An unknown bill code
		// gives 25 in BM39 rather than an error.
		assertEquals("PE0002|120000", bill.getBM48());
		assertEquals("sig-vnpay-2", bill.getSignature());
		assertEquals("00", bill.getError().getCode());
		assertEquals("25", vnpay.getBilling(billing("PE0404")).getBM39());

		String url = vnpay.getApiURL();
		try {
			vnpay.setApiURL("http://127.0.0.1:1/");
			// With the URL on a closed port, getBilling reports error code 777.
			assertEquals("777", vnpay.getBilling(billing("PE0001")).getError().getCode());
		} finally {
			vnpay.setApiURL(url);
		}
	}

	@Test
	void cyberGate() {
		// Array order is algorithm, key, password, data, and the returned token is the data
		// prefixed with SIGNED-.
		CyberGateResult signed = cyberGate.getSignData(new String[] { "SHA256", "seab-key", "pass", "DATA-002" }, "r1", "99");
		assertEquals("SIGNED-DATA-002", signed.getToken());
		assertEquals("00", signed.getError().getCode());
		// Array order for verify is algorithm, data, certificate, signed value. Only the last
		// element is changed afterwards, which turns VALID into INVALID.
		String[] verify = { "SHA256", "DATA-001", "cert", "SIGNED-DATA-001" };
		assertEquals("VALID", cyberGate.getVerifydata(verify, "r2", "99").getToken());
		verify[3] = "FORGED";
		assertEquals("INVALID", cyberGate.getVerifydata(verify, "r3", "99").getToken());

		// An unknown key gives a fault: error code 68, the fault text in the description, and no
		// token.
		CyberGateResult fault = cyberGate.getSignData(new String[] { "SHA256", "other-key", "pass", "DATA-001" }, "r4", "99");
		assertEquals("68", fault.getError().getCode());
		assertTrue(fault.getError().getDesc().contains("Invalid api key"));
		assertNull(fault.getToken());
	}

	@Test
	void way4() {
		GetCardInfoResult card = way4.getCardInfo(new String[] { CARD2 }, "r1", "99");
		assertEquals("SEAB Debit", card.getCardName());
		assertEquals("0", card.getRetCode());
		assertEquals("VND", card.getCcy());
		assertEquals("THI B", card.getEmbossedLastName());
		// Balance info comes back as key=value pairs separated by ;, and RRNOut ends with the
		// first element, 000101.
		AcqBalanceInquiryResult balance = way4.getAcqBalanceInquiry(new String[] { "000101", "CARD_NUMBER", CARD1, "", "AVAILABLE" }, "r2", "99");
		assertEquals("AVAILABLE=15000000;CURRENCY=VND", balance.getBalanceInfo());
		assertEquals("415200000101", balance.getRRNOut());
		AcqPurchaseResult purchase = way4.acqPurchase(new String[] { "000201", "CARD_NUMBER", CARD1, "", "1000000", "VND", "" }, "r3", "99");
		assertEquals("P10201", purchase.getAuthCode());
		// After the 1000000 purchase the reported balance is 14000000, against 15000000 available
		// above.
		assertEquals("BALANCE=14000000", purchase.getCustomDataOut());

		assertEquals("51", way4.acqPurchase(new String[] { "000202", "CARD_NUMBER", CARD2, "", "9000000", "VND", "" }, "r4", "99").getRetCode());
		assertEquals("01", way4.getCardInfo(new String[] { "9704310000009999" }, "r5", "99").getError().getCode());
		// The Way4 user is saved before being replaced. Another user gives fault 68 with Unknown
		// user in the description, and the finally block puts the original back.
		String user = way4.getUserInfor();
		try {
			way4.setUserInfor("OTHER");
			AcqBalanceInquiryResult fault = way4.getAcqBalanceInquiry(new String[] { "000103", "CARD_NUMBER", CARD1, "", "AVAILABLE" }, "r6", "99");
			assertEquals("68", fault.getError().getCode());
			assertTrue(fault.getError().getDesc().contains("Unknown user"));
		} finally {
			way4.setUserInfor(user);
		}
	}
}
