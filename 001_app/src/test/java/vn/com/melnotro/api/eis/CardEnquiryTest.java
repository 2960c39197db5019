/*
 * Checks four card look-up clients from the app context. CardEnquiryClient handles token card,
 * card info and token generation, CardEnquiryClientV2 and CardEnquiryVisaClient are its V2 and
 * Visa variants, and CARD_APIClient returns a customer's cards. Results are mostly checked through
 * errorCodeNapas. Several fields are joined into one string per assert, so a single failure shows
 * them all. The last test points all four clients at a closed local port and, in a finally block,
 * gives each of them the URL read from cardEnquiry. This requires the four beans to share one URL,
 * or the others come back changed.
 */
package vn.com.melnotro.api.eis;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import melnotro.ms.app.AppTest;
import melnotro.ms.client.common.APIClient;
import melnotro.ms.client.common.Header;
import vn.com.melnotro.api.eis.apiClient.CARD_APIClient;
import vn.com.melnotro.api.eis.apiClient.CardEnquiryClient;
import vn.com.melnotro.api.eis.apiClient.CardEnquiryClientV2;
import vn.com.melnotro.api.eis.apiClient.CardEnquiryVisaClient;
import vn.com.melnotro.api.eis.cardapi.CustomerCardInfoResult;
import vn.com.melnotro.api.eis.cardenquiry.beans.CardEnquiryResult;

/** The card look-ups through the gateway: token card, card info, gen token, customer cards. */
class CardEnquiryTest extends AppTest {
	/**
	 * Token of the first card. getTokenCard accepts it, and genTokenCard on card 9704001234567890
	 * returns it.
	 */
	private static final String TOKEN = "DA810264B6C5B89EAC190FB4DAE79EA7A02D91D5FE745C8E";

	@Autowired
	private CardEnquiryClient cardEnquiry;
	@Autowired
	private CardEnquiryClientV2 cardEnquiryV2;
	@Autowired
	private CardEnquiryVisaClient visa;
	@Autowired
	private CARD_APIClient customerCards;

	/**
	 * Returns its arguments as the params array. The first is the token or card number, the second
	 * P01.
	 */
	private static String[] p(String... params) {
		return params;
	}

	@Test
	void cardEnquiryClientChecksTheCardItFinds() {
		CardEnquiryResult card = cardEnquiry.getTokenCard(new Header(), p(TOKEN, "P01"), "E1");
		assertEquals("00", card.getErrorCodeNapas());
		assertEquals("1000000001 NGUYEN VAN A 12/30", card.getAccountNo() + " " + card.getCardName() + " "
				+ card.getExpireMonth() + "/" + card.getExpireYear());
		// The map lists card products. With SEM the found card gets 00; with only VSC it gets 05,
		// so the result depends on which products are listed.
		assertEquals("00", cardEnquiry.getTokenCardInfo(new Header(), p(TOKEN, "P01"), Map.of("SEM", "Debit"), "E1")
				.getErrorCodeNapas());
		assertEquals("05", cardEnquiry.getTokenCardInfo(new Header(), p(TOKEN, "P01"), Map.of("VSC", "Visa"), "E1")
				.getErrorCodeNapas());
		// An unknown token gives errorCodeNapas 14, error code E1 (the code passed in) and the
		// host's CARD-14 description.
		CardEnquiryResult refused = cardEnquiry.getTokenCardInfo(new Header(), p("NOSUCHTOKEN", "P01"), Map.of("SEM", "Debit"), "E1");
		assertEquals("14 E1 CARD-14#Card not found#CARD_API", refused.getErrorCodeNapas() + " "
				+ refused.getError().getCode() + " " + refused.getError().getDesc());
		assertEquals("100001", cardEnquiry.getCardInfo(new Header(), p("PTOKEN02", "P01"), "E1").getCustomerID());
		assertEquals(TOKEN, cardEnquiry.genTokenCard(new Header(), p("9704001234567890", "P01"), "E1").getTokenCard());
		// A second card number gets its own token, GTKN0002, and product SSEBS.
		CardEnquiryResult second = cardEnquiry.genTokenCard(new Header(), p("9704005555666677", "P01"), "E1");
		assertEquals("00 GTKN0002 SSEBS", second.getErrorCodeNapas() + " " + second.getTokenCard() + " " + second.getProduct());

		// This token gets 54, a different refusal code from the 14 of an unknown token.
		assertEquals("54", cardEnquiry.getTokenCard(new Header(),
				p("5A288903B9F7DF9C13A09802E4E528E4A02D91D5FE745C8E", "P01"), "E1").getErrorCodeNapas());
		CardEnquiryResult unknown = cardEnquiry.genTokenCard(new Header(), p("9704000000000000", "P01"), "E1");
		assertEquals("14 E1 CARD-14#Card not found#CARD_API", unknown.getErrorCodeNapas() + " "
				+ unknown.getError().getCode() + " " + unknown.getError().getDesc());
	}

	@Test
	void v2AndVisaClientsReadTheCardOrTheHostsError() {
		CardEnquiryResult v2 = cardEnquiryV2.getCardInfo(new Header(), p("TKNV2001", "P01"), "E2");
		// V2 answers with a status, a card type and a masked card number alongside error code 00.
		assertEquals("00 OK DEBIT 970400******7890", v2.getError().getCode() + " " + v2.getStatus() + " "
				+ v2.getCardType() + " " + v2.getCardNo());
		assertEquals("CREDIT", cardEnquiryV2.getCardInfo(new Header(), p("TKNV2002", "P01"), "E2").getCardType());
		// TKNV2009 is refused with errorCodeNapas 14.
		assertEquals("14", cardEnquiryV2.getCardInfo(new Header(), p("TKNV2009", "P01"), "E2").getErrorCodeNapas());

		assertEquals("00", visa.getTokenCard(new Header(), p("VTKN0001", "P01"), "E3").getErrorCodeNapas());
		// VTKN0002 gets 06 where VTKN0001 gets 00.
		assertEquals("06", visa.getTokenCard(new Header(), p("VTKN0002", "P01"), "E3").getErrorCodeNapas());
		assertEquals("1000000001", visa.getCardInfo(new Header(), p("VTKN0001", "P01"), "E3").getAccountNo());
		assertEquals("VTKN0001", visa.genTokenCard(new Header(), p("4111110000001111", "P01"), "E3").getTokenCard());
		assertEquals("14", visa.genTokenCard(new Header(), p("4111110000009999", "P01"), "E3").getErrorCodeNapas());
	}

	@Test
	void customerCardsOrTheReasonThereAreNone() {
		// Customer 100001 has two cards with error code 00; the second card is the Visa one
		// checked below.
		CustomerCardInfoResult cards = customerCards.getCustomerCardInfo(new Header(), p("100001"), "E4", "r1");
		assertEquals("00 100001 2", cards.getError().getCode() + " " + cards.getCustomerID() + " "
				+ cards.getCustomerCardInfo().size());
		assertEquals("411111******1111 VSC Visa credit", cards.getCustomerCardInfo().get(1).getCardNumber() + " "
				+ cards.getCustomerCardInfo().get(1).getCardProduct() + " "
				+ cards.getCustomerCardInfo().get(1).getCardProductDesc());
		assertEquals("TKNV2001", customerCards.getCustomerCardInfo(new Header(), p("100003"), "E4", "r2")
				.getCustomerCardInfo().get(0).getMainId());

		// A customer without cards keeps the host's code 14 at the front of the description. An
		// unknown customer instead comes back with error code E4 and CARD-99.
		assertEquals("14#Customer has no card#CUSTCARD_API",
				customerCards.getCustomerCardInfo(new Header(), p("100002"), "E4", "r3").getError().getDesc());
		CustomerCardInfoResult unknown = customerCards.getCustomerCardInfo(new Header(), p("100009"), "E4", "r4");
		assertEquals("E4 CARD-99#Customer not found#CUSTCARD_API", unknown.getError().getCode() + " "
				+ unknown.getError().getDesc());
	}

	@Test
	void hostOutOfReach() {
		// The four beans share the APIClient type, so one loop redirects them all and one loop
		// restores them.
		APIClient[] clients = { cardEnquiry, cardEnquiryV2, visa, customerCards };
		// Only cardEnquiry's URL is saved, and the finally block gives it back to all four
		// clients, even when an assert fails.
		String url = cardEnquiry.getApiURL();
		try {
			for (APIClient client : clients) {
				client.setApiURL("http://127.0.0.1:1/");
			}
			// An unreachable host gives 68 for getTokenCard but 06 for genTokenCard and for the V2
			// and Visa clients, while CARD_APIClient reports error code E4.
			assertEquals("68", cardEnquiry.getTokenCard(new Header(), p(TOKEN, "P01"), "E1").getErrorCodeNapas());
			assertEquals("06", cardEnquiry.genTokenCard(new Header(), p("9704001234567890", "P01"), "E1")
					.getErrorCodeNapas());
			assertEquals("06", cardEnquiryV2.getCardInfo(new Header(), p("TKNV2001", "P01"), "E2").getErrorCodeNapas());
			assertEquals("06", visa.getTokenCard(new Header(), p("VTKN0001", "P01"), "E3").getErrorCodeNapas());
			assertEquals("E4", customerCards.getCustomerCardInfo(new Header(), p("100001"), "E4", "r5").getError()
					.getCode());
		} finally {
			for (APIClient client : clients) {
				client.setApiURL(url);
			}
		}
	}
}
