/*
 * Tests the main card, sub card and SMS clients, each sending a JSON body string with a caller
 * code and a request id. Results are compared by response code, transaction id, ordinal and error.
 * The no-host part points all three clients at a closed port and then restores all of them to the
 * URL read from sms. That restore assumes the three clients share one URL.
 */
package vn.com.melnotro.api.eis;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import melnotro.ms.app.AppTest;
import melnotro.ms.client.common.APIClient;
import melnotro.ms.client.common.APIError;
import vn.com.melnotro.api.eis.apiClient.MainCardSeatellerClient;
import vn.com.melnotro.api.eis.apiClient.SmsSeatellerClient;
import vn.com.melnotro.api.eis.apiClient.SubCardSeatellerClient;
import vn.com.melnotro.api.eis.seateller.card.MainCardInputResult;
import vn.com.melnotro.api.eis.seateller.card.SubCardInputResult;

/** Main and sub card input and authorisation, SMS banking input and change: JSON bodies, XML answers. */
class SeatellerTest extends AppTest {
	@Autowired
	private MainCardSeatellerClient mainCard;
	@Autowired
	private SubCardSeatellerClient subCard;
	@Autowired
	private SmsSeatellerClient sms;

	/**
	 * Joins code and description with a space so one assertion checks both.
	 */
	private static String error(APIError error) {
		return error.getCode() + " " + error.getDesc();
	}

	@Test
	void cardsAndSmsAreInputAndAuthorised() {
		MainCardInputResult main = mainCard.getCardInputResult(
				"{\"service\":\"mainCardInput\",\"customerID\":\"100001\",\"cardProduct\":\"SEM\"}", "E7", "r1");
		// A successful main card input has error code 00, response code 00, a transaction id and a
		// description.
		assertEquals("00 00 TT26351000001 Main card input", main.getError().getCode() + " " + main.getResponseCode() + " "
				+ main.getTransactionId() + " " + main.getDesc());
		// Main card transaction ids count up by one per input: 1000001, then 1000002.
		assertEquals("TT26351000002", mainCard.getCardInputResult(
				"{\"service\":\"mainCardInput\",\"customerID\":\"100002\",\"cardProduct\":\"SEM\"}", "E7", "r2").getTransactionId());
		assertEquals("00", mainCard.authoriseMainCard(
				"{\"service\":\"mainCardAuthorise\",\"transactionId\":\"TT26351000001\"}", "E7", "r3").getResponseCode());

		SubCardInputResult sub = subCard.getSubCardInputResult(
				"{\"service\":\"subCardInput\",\"mainCard\":\"TT26351000002\",\"embosingName\":\"LE VAN D\"}", "E8", "r4");
		// The sub card input for main card TT26351000002 gets TT26351000012 with ordinal 2.
		// Authorising TT26351000011 below returns ordinal 1.
		assertEquals("TT26351000012 2", sub.getTransactionId() + " " + sub.getSubCardOrdinal());
		assertEquals("1", subCard.authoriseSubCard(
				"{\"service\":\"subCardAuthorise\",\"transactionId\":\"TT26351000011\"}", "E8", "r5").getSubCardOrdinal());

		assertEquals("00", sms.getSMSInputResult(
				"{\"service\":\"smsInput\",\"phone\":\"0901000001\",\"accountNo\":\"1000000001\"}", "E9", "r6").getResponseCode());
		assertEquals("00", sms.getSMSChangingResult(
				"{\"service\":\"smsChanging\",\"phone\":\"0901000002\",\"accountNo\":\"1000000004\"}", "E9", "r7").getResponseCode());
	}

	@Test
	void refusalHostErrorOrNoHost() {
		// A refusal keeps the caller's code (E7, E8, E9) as the error code, with the host's
		// code#message as the description. The refused sub card authorisation carries only 51.
		assertEquals("E7 12#Customer already holds this product", error(mainCard.getCardInputResult(
				"{\"service\":\"mainCardInput\",\"customerID\":\"100003\",\"cardProduct\":\"SEM\"}", "E7", "r8").getError()));
		assertEquals("E8 51", error(subCard.authoriseSubCard(
				"{\"service\":\"subCardAuthorise\",\"transactionId\":\"TT26351000012\"}", "E8", "r9").getError()));
		assertEquals("E9 07#Phone already registered", error(sms.getSMSInputResult(
				"{\"service\":\"smsInput\",\"phone\":\"0901000002\",\"accountNo\":\"1000000004\"}", "E9", "r10").getError()));

		// Not-found answers carry SEAT-01 as the error code instead of the caller's code, and the
		// description starts with SEAT-01 as well.
		assertEquals("SEAT-01 SEAT-01#Record not found", error(mainCard.authoriseMainCard(
				"{\"service\":\"mainCardAuthorise\",\"transactionId\":\"TT26351000009\"}", "E7", "r11").getError()));
		assertEquals("SEAT-01 SEAT-01#Record not found", error(sms.getSMSChangingResult(
				"{\"service\":\"smsChanging\",\"phone\":\"0909999999\"}", "E9", "r12").getError()));

		APIClient[] clients = { mainCard, subCard, sms };
		String url = sms.getApiURL();
		try {
			for (APIClient client : clients) {
				client.setApiURL("http://127.0.0.1:1/");
			}
			// With no host, each client returns 998, even for an empty JSON body.
			assertEquals("998", mainCard.getCardInputResult("{}", "E7", "r13").getError().getCode());
			assertEquals("998", subCard.getSubCardInputResult("{}", "E8", "r14").getError().getCode());
			assertEquals("998", sms.getSMSInputResult("{}", "E9", "r15").getError().getCode());
		} finally {
			for (APIClient client : clients) {
				client.setApiURL(url);
			}
		}
	}
}
