/*
 * Runs the card operations of CardOPCDEClient through the gateway on two tokens, OTKN0001 and
 * OTKN0002. Most operations only acknowledge, so ack joins error code, response code and message
 * into one string. The rest read their own fields: ECOM and lock status, the FT of a purchase and
 * of its reversal, balances, limits, a customer's cards and all card types. The second test covers
 * a token the host does not know and a client pointed at a closed local port. It restores the URL
 * in finally, so the bean reaches the gateway again afterwards.
 */
package vn.com.melnotro.api.eis;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import melnotro.ms.app.AppTest;
import melnotro.ms.client.common.Header;
import vn.com.melnotro.api.eis.apiClient.CardOPCDEClient;
import vn.com.melnotro.api.eis.card.opcde.beans.AllCardType;
import vn.com.melnotro.api.eis.card.opcde.beans.CardBalanceResult;
import vn.com.melnotro.api.eis.card.opcde.beans.CardOperatorResult;
import vn.com.melnotro.api.eis.card.opcde.beans.CardResult;
import vn.com.melnotro.api.eis.card.opcde.beans.CustomerCardResult;
import vn.com.melnotro.api.eis.card.opcde.beans.LimitCards;
import vn.com.melnotro.api.eis.card.opcde.beans.PartnerAcqPurchaseResult;

/** The card operations of CardOPCDEClient, JSON through the gateway. */
class CardOpcdeTest extends AppTest {
	@Autowired
	private CardOPCDEClient opcde;

	private static String[] p(String... params) {
		return params;
	}

	/**
	 * Joins the three fields with spaces, so a plain success reads "00 00 Success".
	 */
	private static String ack(CardResult result) {
		return result.getError().getCode() + " " + result.getResponseCode() + " " + result.getResponseMsg();
	}

	@Test
	void cardOperationsAnswerTheirFields() {
		String t1 = "OTKN0001";
		String t2 = "OTKN0002";
		assertEquals("00 00 Success", ack(opcde.getEditCardV2(new Header(), p(t1, "0901000001", "a@seab.local"), "E5", "r1")));
		assertEquals("00 00 Success", ack(opcde.getActiveECOM(new Header(), p(t1), "E5", "r2")));
		assertEquals("00 00 Success", ack(opcde.getInActiveECOM(new Header(), p(t2), "E5", "r3")));
		assertEquals("00 00 Success", ack(opcde.getReset3DSercure(new Header(), p(t1), "E5", "r4")));
		assertEquals("00 00 Success", ack(opcde.getClearPinAttempt(new Header(), p(t1), "E5", "r5")));
		assertEquals("00 00 Success", ack(opcde.changePINCard(new Header(), p(t1, "OLDBLOCK", "NEWBLOCK"), "E5", "r6")));
		assertEquals("00 00 Success", ack(opcde.changeSetPINCard(new Header(), p(t2, "PINBLOCK"), "E5", "r7")));
		assertEquals("00 00 Success", ack(opcde.changeLimitCard(new Header(), p(t1, "ATM", "20000000"), "E5", "r8")));
		assertEquals("00", opcde.getStatusCard(new Header(), p(t1, "LOCK"), "E5", "r9").getResponseCode());
		assertEquals("Success", opcde.getReplaceCard(new Header(), p(t2, "LOST"), "E5", "r10").getResponseMsg());
		assertEquals("00", opcde.getActivateCard(new Header(), p(t1), "E5", "r11").getResponseCode());

		CardOperatorResult operators = opcde.getOperators(new Header(), p(t2), "E5", "r12");
		assertEquals("OFF LOCK", operators.getEcomStatus() + " " + operators.getLockStatus());
		// Params are token, amount, P01 and a reference. The reversal below sends the purchase's
		// FT with the same REF1 and gets an FT of its own.
		PartnerAcqPurchaseResult purchase = opcde.getPartnerAcqPurchaseResult(new Header(), p(t1, "150000", "P01", "REF1"),
				"E5", "r13");
		assertEquals("00 FT26351000001", purchase.getResponseCode() + " " + purchase.getFT());
		assertEquals("FT26351000002", opcde.getPurchaseRevResult(new Header(), p(purchase.getFT(), "REF1"), "E5", "r14")
				.getFT());
		CardBalanceResult balance = opcde.getCardBalance(new Header(), p(t1), "E5", "r15");
		// Original balance first, then the balance info.
		assertEquals("50000000 45000000", balance.getBalanceOriginal() + " " + balance.getBalanceInfo());
		List<LimitCards> limits = opcde.getLimitCard(new Header(), p(t1), "E5", "r16").getLstLimitCards();
		// Limits are joined as type and amount in reply order, ATM before ECOM.
		assertEquals("ATM 50000000,ECOM 100000000", limits.stream().map(l -> l.getLimitType() + " " + l.getAmount())
				.collect(Collectors.joining(",")));
		CustomerCardResult cards = opcde.getCustomerCard(new Header(), p("100001"), "E5", "r17");
		assertEquals("OTKN0002 VSC", cards.getCard().get(1).getTokenCard() + " " + cards.getCard().get(1).getCardProduct());
		// getAllCardType takes no values, so p() gives an empty array.
		List<AllCardType> types = opcde.getAllCardType(new Header(), p(), "E5", "r18").getCardProductInfo();
		assertEquals("SEM Debit card,VSC Visa credit", types.stream().map(t -> t.getCardProduct() + " " + t.getCardProductDesc())
				.collect(Collectors.joining(",")));
	}

	@Test
	void hostErrorOrNoHost() {
		// The error code is E5, the code passed in, with the host's CARD-14 text in the
		// description; getCardBalance below gives the same description.
		CardResult unknown = opcde.getActiveECOM(new Header(), p("OTKN0009"), "E5", "r19");
		assertEquals("E5 CARD-14#Card not found#CARD_OPCDE_API", unknown.getError().getCode() + " "
				+ unknown.getError().getDesc());
		assertEquals("CARD-14#Card not found#CARD_OPCDE_API",
				opcde.getCardBalance(new Header(), p("OTKN0009"), "E5", "r20").getError().getDesc());
		// Saved before redirecting, so the finally block can put it back even if the assert fails.
		String url = opcde.getApiURL();
		try {
			opcde.setApiURL("http://127.0.0.1:1/");
			assertEquals("E5", opcde.getOperators(new Header(), p("OTKN0001"), "E5", "r21").getError().getCode());
		} finally {
			opcde.setApiURL(url);
		}
	}
}
