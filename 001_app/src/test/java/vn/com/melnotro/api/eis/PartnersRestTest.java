/*
 * Calls each REST partner client (OnePay, Pru, VNPT Pay, Payoo, QR Napas) and JsonClient with
 * request beans filled in here. It compares the answers for known, unknown and unreachable cases.
 * Keys such as bill codes, policy numbers, customer ids, order numbers and QR references choose
 * the answer, and the values ending in 0404 are the not-found cases. The unreachable test points
 * all six shared client beans at a closed port and restores each saved URL in finally. Each client
 * reports failure in its own way: some return null, Payoo returns a coded response, and JsonClient
 * throws SeaBException.
 */
package vn.com.melnotro.api.eis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import melnotro.ms.app.AppTest;
import melnotro.ms.client.common.APIClient;
import melnotro.ms.client.common.Header;
import melnotro.ms.client.common.SeaBException;
import vn.com.melnotro.api.eis.apiClient.BillingOnePayClient;
import vn.com.melnotro.api.eis.apiClient.BillingPruClient;
import vn.com.melnotro.api.eis.apiClient.BillingVNPTPAYClient;
import vn.com.melnotro.api.eis.apiClient.JsonClient;
import vn.com.melnotro.api.eis.apiClient.PayooClient;
import vn.com.melnotro.api.eis.apiClient.QRNapasClient;
import vn.com.melnotro.api.eis.beans.OnepayInquiryRes;
import vn.com.melnotro.api.eis.napas.beans.QRResponseResult;
import vn.com.melnotro.api.eis.onepay.beans.OnepayHeader;
import vn.com.melnotro.api.eis.onepay.beans.OnepayInquriRequest;
import vn.com.melnotro.api.eis.onepay.beans.OnepayTransactionRequest;
import vn.com.melnotro.api.eis.onepay.beans.OnepayTransactionRes;
import vn.com.melnotro.api.eis.payoo.PayooHeader;
import vn.com.melnotro.api.eis.payoo.PayooNotifiRequest;
import vn.com.melnotro.api.eis.payoo.PayooRequest;
import vn.com.melnotro.api.eis.payoo.PayooResponse;
import vn.com.melnotro.api.eis.pru.beans.BillingPruGetTokenReq;
import vn.com.melnotro.api.eis.pru.beans.BillingPruReceiptReq;
import vn.com.melnotro.api.eis.pru.beans.BillingPruTransactionReq;
import vn.com.melnotro.api.eis.vnpay.beans.InquiryProvinceReq;
import vn.com.melnotro.api.eis.vnpay.beans.InquiryReq;
import vn.com.melnotro.api.eis.vnpay.beans.VnptHeader;
import vn.com.melnotro.api.eis.vnpay.beans.VnptPayResponseResult;

/** The REST partners' clients (and JsonClient) against the partners' stand-in. */
class PartnersRestTest extends AppTest {
	@Autowired
	BillingOnePayClient onePay;
	@Autowired
	BillingPruClient pru;
	@Autowired
	BillingVNPTPAYClient vnptPay;
	@Autowired
	PayooClient payoo;
	@Autowired
	QRNapasClient qrNapas;
	@Autowired
	JsonClient json;

	/**
	 * Only the client id varies between calls; the date, signature and secret are fixed. With
	 * other-client and an empty inquiry, getInquiry returns null.
	 */
	private static OnepayHeader onePayHeader(String clientId) {
		OnepayHeader header = new OnepayHeader();
		header.setDate("2024-06-01T10:00:00Z");
		header.setAuthorization("OP sig");
		header.setX_client_id(clientId);
		header.setX_secret("secret");
		return header;
	}

	/**
	 * Partner id and amount are fixed at SEAB and 350000, so only the settlement id and bill code
	 * vary per case.
	 */
	private static OnepayTransactionRequest settlement(String settlementId, String billCode) {
		OnepayTransactionRequest req = new OnepayTransactionRequest();
		req.setPartner_id("SEAB");
		req.setSettlement_id(settlementId);
		req.setBill_code(billCode);
		req.setAmount("350000");
		return req;
	}

	@Test
	void onePay() {
		OnepayInquriRequest inquiry = new OnepayInquriRequest();
		inquiry.setBill_code("PE0001");
		inquiry.setProvider_code("EVN");
		OnepayInquiryRes bill = onePay.getInquiry(onePayHeader("seab-client"), inquiry, "r1");
		assertEquals("PE0001", bill.getBill_code());
		assertEquals("350000", bill.getAmount());
		assertEquals("00", bill.getError().getCode());
		// The same inquiry bean is reused with only the bill code changed. The second answer
		// (120000) shows that the amount follows the bill code, not the earlier call.
		inquiry.setBill_code("PE0002");
		OnepayInquiryRes other = onePay.getInquiry(onePayHeader("seab-client"), inquiry, "r1b");
		assertEquals("PE0002 120000", other.getBill_code() + " " + other.getAmount());
		OnepayTransactionRes paid = onePay.getTransaction(onePayHeader("seab-client"), settlement("ST1002", "PE0002"), "r2");
		assertEquals("OP2002", paid.getId());
		assertEquals("success", paid.getState());

		// An unknown bill does not make getTransaction return null. The partner's error_code
		// BILL_NOT_FOUND comes back in the result instead.
		OnepayTransactionRes unknown = onePay.getTransaction(onePayHeader("seab-client"), settlement("ST1001", "PE0404"), "r3");
		assertEquals("BILL_NOT_FOUND", unknown.getError_code());
		assertNull(onePay.getInquiry(onePayHeader("other-client"), new OnepayInquriRequest(), "r4"));
	}

	@Test
	void pru() {
		BillingPruGetTokenReq login = new BillingPruGetTokenReq();
		login.setGrant_type("password");
		login.setUsername("seab");
		login.setPassword("pass");
		// Token, receipt and transaction are separate calls. The receipt is sent with the token
		// value that getToken returns, set by hand in its authorization.
		assertEquals("pru-token-1", pru.getToken(login, "r1").getAccess_token());
		BillingPruReceiptReq receipt = new BillingPruReceiptReq();
		receipt.setPolicyNum("P0002");
		receipt.setAuthorization("Bearer pru-token-1");
		assertEquals("Pham Van D", pru.getReceipt(receipt, "r2").getPoName());
		BillingPruTransactionReq payment = new BillingPruTransactionReq();
		payment.setPolicyNum("P0001");
		payment.setAmount(5000000);
		assertEquals("00", pru.getTransaction(payment, "r3").getResultCode());

		payment.setPolicyNum("P0404");
		// An unknown policy on getTransaction gives result code 01 in the body. By contrast, an
		// unknown policy on getReceipt and an unknown username on getToken return null.
		assertEquals("01", pru.getTransaction(payment, "r4").getResultCode());
		receipt.setPolicyNum("P0404");
		assertNull(pru.getReceipt(receipt, "r5"));
		login.setUsername("nobody");
		assertNull(pru.getToken(login, "r6"));
	}

	@Test
	void vnptPay() throws Exception {
		VnptHeader header = new VnptHeader();
		header.setAuthorization("Bearer vnpt");
		InquiryReq inquiry = new InquiryReq();
		inquiry.setCUSTOMER_ID("PD0002");
		VnptPayResponseResult bill = vnptPay.getInquire(header, inquiry, "r1");
		assertEquals("00", bill.getRESPONSE_CODE());
		assertEquals("Vo Thi E", bill.getCUSTOMER_NAME());
		assertEquals("TV", bill.getBILL_DETAILS().get(0).getSERVICE_NAME());
		// The outbox line shows the inquiry was posted as JSON to /vnptpay/inquire on the partners
		// host, with CUSTOMER_ID as the body's first field.
		assertTrue(outbox().stream().anyMatch(l -> l.contains(" partners /vnptpay/inquire {\"CUSTOMER_ID\":\"PD0002\"")));
		InquiryProvinceReq provinces = new InquiryProvinceReq();
		provinces.setPARTNER_ID("SEAB");
		// Index 1 is the second province in the order the answer lists them.
		assertEquals("Da Nang", vnptPay.getInquireProvince(header, provinces, "r2").getPROVINCES().get(1).getPROVINCE_NAME());
		// getRelief_debt_inout_all takes its JSON body as a ready-made string rather than a bean.
		VnptPayResponseResult relief = vnptPay.getRelief_debt_inout_all(header, "{\"CUSTOMER_ID\":\"PD0001\"}", "r3");
		assertEquals("VNPT9001", relief.getTRANS_RESPONSE_ID());

		inquiry.setCUSTOMER_ID("PD0404");
		// An unknown customer gives response code 05 in the result, not null.
		assertEquals("05", vnptPay.getInquire(header, inquiry, "r4").getRESPONSE_CODE());
	}

	@Test
	void payoo() {
		PayooHeader header = new PayooHeader();
		header.setUserName("seab");
		header.setSignature("req-sig");
		PayooRequest order = new PayooRequest();
		order.setOrderNo("ORD1002");
		PayooResponse got = payoo.getOrder(header, order, "r1");
		assertEquals("0", got.getReturnCode());
		// The signature compared here is the one in the answer, not the req-sig sent in the
		// header.
		assertEquals("sig-get-1002", got.getSignature());
		assertEquals("20241130235959", got.getResponseData().getExpiredDate());
		order.setOrderNo("ORD1001");
		// checkOrder reuses the getOrder request bean with a new order number. moneyTotal is
		// numeric, so it is compared with an int.
		assertEquals(150000, payoo.checkOrder(header, order, "r2").getResponseData().getMoneyTotal());
		PayooNotifiRequest notify = new PayooNotifiRequest();
		notify.setOrderNo("ORD1001");
		assertEquals("20240601101500", payoo.getNotifyTransaction(header, notify, "r3").getResponseData().getTransactionDate());

		order.setOrderNo("ORD0404");
		// An unknown order comes back with return code -1, a description and no responseData,
		// while the client's own error stays 00. Callers must therefore check returnCode, not the
		// error.
		PayooResponse unknown = payoo.getOrder(header, order, "r4");
		assertEquals("-1", unknown.getReturnCode());
		assertEquals("Order not found", unknown.getDescription());
		assertNull(unknown.getResponseData());
		assertEquals("00", unknown.getError().getCode());
	}

	@Test
	void qrNapasAndJson() throws Exception {
		// getPayment takes raw JSON, with the reference nested at payload.payment.reference.
		QRResponseResult paid = qrNapas.getPayment("{\"payload\":{\"payment\":{\"reference\":\"QR1002\"}}}", "r1");
		assertEquals("AUTH02", paid.getPayload().getPayment().getAuthorization_code());
		assertEquals(250000, paid.getPayload().getAmount());
		assertEquals("sig-qr-1002", paid.getHeader().getSignature());
		// A rejected reference still returns a result, marked by the operation id in its header.
		QRResponseResult rejected = qrNapas.getPayment("{\"payload\":{\"payment\":{\"reference\":\"QR0404\"}}}", "r2");
		assertEquals("OP-REJECT", rejected.getHeader().getOperation_id());

		// JsonClient returns the answer body as a string. The second argument, 99, becomes the
		// prefix of the SeaBException message when the call fails below.
		assertEquals("{\"status\":\"OK\",\"token\":\"json-token-1\"}", json.getJsonClient(new Header(), "99"));
	}

	/** A partner that can't be reached: null from the clients that say so, an error from the others. */
	@Test
	void unreachable() throws Exception {
		List<APIClient> clients = List.of(onePay, pru, vnptPay, payoo, qrNapas, json);
		// The URLs are saved in the same order as the clients so the finally loop can restore each
		// one by index.
		List<String> urls = clients.stream().map(APIClient::getApiURL).toList();
		try {
			clients.forEach(c -> c.setApiURL("http://127.0.0.1:1/"));
			assertNull(onePay.getTransaction(onePayHeader("seab-client"), settlement("ST1002", "PE0002"), "r1"));
			assertNull(pru.getTransaction(new BillingPruTransactionReq(), "r2"));
			assertNull(vnptPay.getInquire(new VnptHeader(), new InquiryReq(), "r3"));
			PayooResponse order = payoo.getOrder(new PayooHeader(), new PayooRequest(), "r4");
			// Payoo does not return null when unreachable. It returns a response with error code
			// 68 and description TIME OUT.
			assertEquals("68", order.getError().getCode());
			assertEquals("TIME OUT", order.getDescription());
			assertNull(qrNapas.getPayment("{}", "r5"));
			SeaBException down = assertThrows(SeaBException.class, () -> json.getJsonClient(new Header(), "99"));
			// The message is the passed code 99, then #, then the connection exception's class
			// name.
			assertTrue(down.getMessage().startsWith("99#java.net.ConnectException"));
		} finally {
			for (int i = 0; i < clients.size(); i++) {
				clients.get(i).setApiURL(urls.get(i));
			}
		}
	}
}
