/*
 * Asks T24EnquiryApiClient for fees through the gateway. getAmtFeeInfo takes type, amount and
 * currency. getAmtV2FeeInfo also takes a channel and returns a charge method. Failures report the
 * caller's code "FEE-01". A host error reads code#message#T24ENQFEE_API, and a broken connection
 * gives a description starting with SEND_REQUEST_ERROR#.
 */
package vn.com.melnotro.api.eis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import melnotro.ms.app.AppTest;
import melnotro.ms.client.common.Header;
import vn.com.melnotro.api.eis.apiClient.T24EnquiryApiClient;
import vn.com.melnotro.api.eis.t24enq.GetAmtV2Result;

/** Fee enquiries of T24EnquiryApiClient through the API gateway stand-in (T24ENQFEE_API records). */
class T24EnquiryApiClientTest extends AppTest {
	@Autowired
	private T24EnquiryApiClient client;

	@Test
	void fees() {
		// The result is read only after its error code is "00"; the charge fields come from the
		// host's answer.
		GetAmtV2Result fee = client.getAmtFeeInfo(new Header(), new String[] { "ACIB", "5000000", "VND" }, "FEE-01");
		assertEquals("00", fee.getError().getCode());
		assertEquals("11000", fee.getChargeAmt());
		assertEquals("CHGACIB", fee.getChargeCode());
		GetAmtV2Result v2 = client.getAmtV2FeeInfo(new Header(), new String[] { "OTIB", "5000000", "VND", "IB" }, "FEE-01");
		assertEquals("00", v2.getError().getCode());
		assertEquals("22000", v2.getChargeAmt());
		assertEquals("DEBIT", v2.getChargeMethod());
	}

	@Test
	void hostErrorAndTransportFailure() {
		GetAmtV2Result unknown = client.getAmtFeeInfo(new Header(), new String[] { "NOPE", "1", "VND" }, "FEE-01");
		assertEquals("FEE-01", unknown.getError().getCode());
		assertEquals("FEE-404#Fee type not found#T24ENQFEE_API", unknown.getError().getDesc());
		String url = client.getApiURL();
		// Points the shared client bean at a local port where nothing normally listens, so the
		// POST fails to connect.
		client.setApiURL("http://127.0.0.1:1/");
		try {
			GetAmtV2Result down = client.getAmtV2FeeInfo(new Header(), new String[] { "OTIB", "1", "VND", "IB" }, "FEE-01");
			assertEquals("FEE-01", down.getError().getCode());
			assertTrue(down.getError().getDesc().startsWith("SEND_REQUEST_ERROR#"), down.getError().getDesc());
		} finally {
			// Restores the URL so that later tests using the same context bean reach the gateway
			// again.
			client.setApiURL(url);
		}
	}
}
