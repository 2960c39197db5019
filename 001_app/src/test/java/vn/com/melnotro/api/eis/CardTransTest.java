/*
 * Takes cards through the payment flow of CardTransClient. It registers two cards, verifies with
 * an OTP, pays with each token, then voids and refunds the first payment by its bank transaction
 * id. The second card answers registration and payment with response code 01, and its payment has
 * no bank transaction id, so callers must check the response code as well as the error. The second
 * test covers a wrong OTP, an unknown transaction and an unreachable host, each reported with
 * error code E6, the code passed in.
 */
package vn.com.melnotro.api.eis;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import melnotro.ms.app.AppTest;
import melnotro.ms.client.common.APIError;
import melnotro.ms.client.common.Header;
import vn.com.melnotro.api.eis.apiClient.CardTransClient;
import vn.com.melnotro.api.eis.card.trans.beans.CardTransGetRegResult;
import vn.com.melnotro.api.eis.card.trans.beans.CardTransGetTransResult;

/** Card payments through the gateway: register, verify, pay, void, refund. */
class CardTransTest extends AppTest {
	@Autowired
	private CardTransClient trans;

	private static String[] p(String... params) {
		return params;
	}

	@Test
	void registerVerifyPayVoidAndRefund() {
		// Params are request id, card number, name and a four-digit expiry. Each call uses a new
		// request id.
		CardTransGetRegResult reg = trans.getReg(new Header(), p("REQ1", "9704001234567890", "NGUYEN VAN A", "1230"), "E6");
		assertEquals("00 00 CTKN0001 REQ1", reg.getError().getCode() + " " + reg.getResponseCode() + " "
				+ reg.getTokenCard() + " " + reg.getRequestId());
		CardTransGetRegResult again = trans.getReg(new Header(), p("REQ2", "9704005555666677", "LE VAN C", "0629"), "E6");
		assertEquals("01 CTKN0002", again.getResponseCode() + " " + again.getTokenCard());
		assertEquals("Verified", trans.getVerify(new Header(), p("REQ3", "CTKN0001", "123456"), "E6").getResponseDesc());
		CardTransGetTransResult paid = trans.getTrans(new Header(), p("REQ4", "CTKN0001", "150000"), "E6");
		assertEquals("00 BTX0000001", paid.getResponseCode() + " " + paid.getBankTxnID());
		CardTransGetTransResult pending = trans.getTrans(new Header(), p("REQ5", "CTKN0002", "150000"), "E6");
		// The pending payment leaves bankTxnID null, which string concatenation prints as "null".
		assertEquals("01 null", pending.getResponseCode() + " " + pending.getBankTxnID());
		assertEquals("BTX0000001", trans.getVoid(new Header(), p("REQ6", "BTX0000001"), "E6").getBankTxnID());
		// The refund gets its own bank transaction id, BTX0000003, not the id it refunds.
		assertEquals("BTX0000003", trans.getRefund(new Header(), p("REQ7", "BTX0000001", "150000"), "E6").getBankTxnID());
	}

	@Test
	void refusalHostErrorOrNoHost() {
		assertEquals("E6 05#Wrong OTP#CARD_TRANS_API", desc(trans.getVerify(new Header(), p("REQ8", "CTKN0001", "000000"),
				"E6").getError()));
		assertEquals("E6 CARD-14#Card or transaction not found#CARD_TRANS_API",
				desc(trans.getVoid(new Header(), p("REQ9", "BTX0000009"), "E6").getError()));
		String url = trans.getApiURL();
		try {
			trans.setApiURL("http://127.0.0.1:1/");
			assertEquals("E6", trans.getRefund(new Header(), p("REQ10", "BTX0000001", "1"), "E6").getError().getCode());
		} finally {
			trans.setApiURL(url);
		}
	}

	/**
	 * Joins error code and description, as in "E6 05#Wrong OTP#CARD_TRANS_API".
	 */
	private static String desc(APIError error) {
		return error.getCode() + " " + error.getDesc();
	}
}
