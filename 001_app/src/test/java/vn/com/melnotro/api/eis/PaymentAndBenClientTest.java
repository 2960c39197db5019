/*
 * Tests PaymentApiClient and BENClient through the header, params, error and offline helpers
 * inherited from GatewayTest. As the assertions show, error yields the error code and description
 * joined by a space. offline, given the client and the call, yields an error code, and every
 * failure, including the offline one, must carry the caller's code E.
 */
package vn.com.melnotro.api.eis;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import vn.com.melnotro.api.eis.apiClient.BENClient;
import vn.com.melnotro.api.eis.apiClient.PaymentApiClient;
import vn.com.melnotro.api.eis.beans.GetBenListResult;
import vn.com.melnotro.api.eis.beans.PaymentResult;

/** Bill payments and a customer's beneficiaries; every failure takes the caller's error code. */
class PaymentAndBenClientTest extends GatewayTest {
	@Autowired
	private PaymentApiClient payment;
	@Autowired
	private BENClient ben;

	@Test
	void billsArePaid() {
		PaymentResult paid = payment.getTrans(header(), params("1000000001", "BILL001", "150000"), "E");
		// Transaction numbers count up per payment: 0001 for the first bill, then 0002.
		assertEquals("00 PAY2401000001", paid.getError().getCode() + " " + paid.getTransactionNO());
		assertEquals("PAY2401000002", payment.getTrans(header(), params("1000000002", "BILL002", "90000"), "E").getTransactionNO());
		assertEquals("E PAY-01#Bill not found#PAYMENT_API", error(payment.getTrans(header(), params("1000000001", "BILL009", "1"), "E")));
		assertEquals("E", offline(payment, () -> payment.getTrans(header(), params("1000000001", "BILL001", "1"), "E")));
	}

	@Test
	void openBeneficiariesAreListed() {
		GetBenListResult list = ben.getBenList(header(), params("100001"), "E");
		// Each beneficiary is flattened to id, name, the two codes and the bank code, joined by
		// spaces and then by commas. The expected order of the list is therefore part of the
		// check.
		assertEquals("BEN02 TRAN THI B 1000000002 BBEN02 317,BEN03 LE VAN C 1000000003 BBEN03 317", list.getListBenInfo().stream()
				.map(b -> String.join(" ", b.getBenID(), b.getBenName(), b.getBenCode13(), b.getBenCode14(), b.getBankCode()))
				.collect(Collectors.joining(",")));
		// A customer with no beneficiaries gets a description without a host-code prefix, while an
		// unknown customer gets BEN-01.
		assertEquals("E Not exist any BEN account#BEN_API", error(ben.getBenList(header(), params("100002"), "E")));
		assertEquals("E BEN-01#Customer not found#BEN_API", error(ben.getBenList(header(), params("100009"), "E")));
		assertEquals("E", offline(ben, () -> ben.getBenList(header(), params("100001"), "E")));
	}
}
