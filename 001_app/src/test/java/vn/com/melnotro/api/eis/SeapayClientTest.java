/*
 * Runs the Seapay web client's create, authorise and change calls and its enquiries, the
 * registration client's payer lookup, and the customer client's JSON input and authorisation
 * calls. Web and registration methods take a Header, p(...) parameters and caller codes. The
 * customer client takes a JSON string, a caller code and a request id. Failures are checked with
 * assertError and assertUnreachable from GatewayResults and with offline from Calls, which
 * receives the client and returns the result of the call it runs.
 */
package vn.com.melnotro.api.eis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static vn.com.melnotro.api.eis.Calls.offline;
import static vn.com.melnotro.api.eis.GatewayResults.assertError;
import static vn.com.melnotro.api.eis.GatewayResults.assertUnreachable;
import static vn.com.melnotro.api.eis.GatewayResults.p;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import melnotro.ms.app.AppTest;
import melnotro.ms.client.common.Header;
import vn.com.melnotro.api.eis.apiClient.CustomerSeapayClient;
import vn.com.melnotro.api.eis.apiClient.SeapayRegClient;
import vn.com.melnotro.api.eis.apiClient.SeapayWebClient;
import vn.com.melnotro.api.eis.beans.PayerInfo;
import vn.com.melnotro.api.eis.seapayweb.beans.CustomerBatchAuthResult;
import vn.com.melnotro.api.eis.seapayweb.beans.InputCustomerResult;
import vn.com.melnotro.api.eis.seapayweb.beans.PayeeEnquiryResult;
import vn.com.melnotro.api.eis.seapayweb.beans.PayerBean;
import vn.com.melnotro.api.eis.seapayweb.beans.PayerEnquiryResult;

/**
 * SeapayWebClient, SeapayRegClient and CustomerSeapayClient through the app's beans against the
 * gateway stand-in.
 */
class SeapayClientTest extends AppTest {
	@Autowired
	private SeapayWebClient web;
	@Autowired
	private SeapayRegClient reg;
	@Autowired
	private CustomerSeapayClient customer;

	@Test
	void createsAuthorisesAndChangesPayersPayeesAndPayerAccounts() {
		// Twelve calls: create, authorise, change and authorise-change for a payer, a payee and a
		// payer account. Each authorisation reuses the id of the create or change before it, and
		// each call returns a PayerBean.
		List<PayerBean> done = List.of(web.getCreatePayer(new Header(), p("PY001"), "731"),
				web.getAuthPayer(new Header(), p("PY001"), "731"), web.getChangePayer(new Header(), p("PY002"), "731"),
				web.getAuthChangePayer(new Header(), p("PY002"), "731"), web.getCreatePayee(new Header(), p("PE001"), "731"),
				web.getAuthPayee(new Header(), p("PE001"), "731"), web.getChangePayee(new Header(), p("PE002"), "731"),
				web.getAuthChangePayee(new Header(), p("PE002"), "731"),
				web.getCreatePayerAccount(new Header(), p("1000000001"), "731"),
				web.getAuthCreatePayerAccount(new Header(), p("1000000001"), "731"),
				web.getChangePayerAccount(new Header(), p("1000000002"), "731"),
				web.getAuthChangePayerAccount(new Header(), p("1000000002"), "731"));
		done.forEach(r -> assertEquals("00#Done", r.getResponseCode() + "#" + r.getDescription()));

		PayerBean unknown = web.getCreatePayer(new Header(), p("PY999"), "731");
		// The error code is the caller's 731, with the host's code#message#SEAPAYWEB_API as the
		// description.
		assertError(unknown, "731", "SP-01#Payer, payee or account not found#SEAPAYWEB_API");
		assertUnreachable(web, "731", () -> web.getAuthPayee(new Header(), p("PE001"), "731"));
		// assertUnreachable is given the caller code of the call it runs, so the enquiry is
		// checked with 734, not 731.
		assertUnreachable(web, "734", () -> web.processPayeeListEnquiry(new Header(), p("PY001"), "734"));
	}

	@Test
	void readsPayersAndPayees() {
		PayerEnquiryResult payer = web.processPayerEnquiry(new Header(), p("PY001"), "732");
		assertEquals("congtya", payer.getUsername());
		assertEquals("Y", payer.getPay_by_napas());
		assertEquals("ACTIVE", payer.getStatus());
		// The account list keeps the order of the answer; index 1 holds the second account,
		// 1000000002, in payer_id.
		assertEquals("1000000002", payer.getLstPayorAccountBean().get(1).getPayer_id());
		assertEquals("PAY", payer.getLstPayorAccountBean().get(0).getFunction_id());
		assertEquals("TRAN THI B", web.processPayeeEnquiry(new Header(), p("PE002"), "733").getLstPayeeBean().get(0).getCustome_name());
		PayeeEnquiryResult payees = web.processPayeeListEnquiry(new Header(), p("PY001"), "734");
		assertEquals(List.of("PE001", "PE002"), payees.getLstPayeeBean().stream().map(p -> p.getPayee_id()).toList());

		// A closed payer gives response code 14 with the caller's code 732 as the error code, and
		// no payer data.
		PayerEnquiryResult closed = web.processPayerEnquiry(new Header(), p("PY003"), "732");
		assertEquals("14", closed.getResponseCode());
		assertEquals("732", closed.getError().getCode());
		assertNull(closed.getUsername());
		assertEquals("SP-01#Payer, payee or account not found#SEAPAYWEB_API",
				web.processPayeeEnquiry(new Header(), p("PE999"), "733").getError().getDesc());
	}

	@Test
	void readsThePayerInfoOfARegisteredUser() {
		PayerInfo payer = reg.getPayerInfo(new Header(), p("congtya"), "741", "r1");
		assertEquals("Y", payer.getPay_by_napas());
		assertEquals(List.of("1000000001", "1000000002"), payer.getPayorAccount().stream().map(a -> a.getAccountId()).toList());
		assertEquals("congtyb", reg.getPayerInfo(new Header(), p("congtyb"), "741", "r2").getUsername());

		// Registration errors use code#message without a service suffix.
		assertEquals("14#Payer is closed", reg.getPayerInfo(new Header(), p("congtyc"), "741", "r3").getError().getDesc());
		PayerInfo unknown = reg.getPayerInfo(new Header(), p("congtyz"), "741", "r4");
		// For an unknown user, assertError is given SR-01, the host code, rather than the caller's
		// 741, so this case carries the host's code as the error code.
		assertError(unknown, "SR-01", "SR-01#Payer not found");
		// offline returns the call's result; with no connection its error code is 998.
		assertEquals("998", offline(reg, () -> reg.getPayerInfo(new Header(), p("congtya"), "741", "r5")).getError().getCode());
	}

	/**
	 * The request id is c- followed by the id number, so each customer input has its own request
	 * id.
	 */
	private InputCustomerResult inputCustomer(String idNo) {
		return customer.getInputCustomer("{\"service\":\"inputCustomer\",\"idNo\":\"" + idNo + "\"}", "751", "c-" + idNo);
	}

	private CustomerBatchAuthResult batchAuth(String batchId) {
		return customer.getCustomerBatchAuthJson("{\"service\":\"customerBatchAuth\",\"batchID\":\"" + batchId + "\"}",
				"753", "b-" + batchId);
	}

	@Test
	void inputsAndAuthorisesSeapayCustomers() {
		// Customer ids are handed out in order: 300001, then 300002.
		assertEquals("300001", inputCustomer("012345678901").getCustomerId());
		assertEquals("300002", inputCustomer("012345678902").getCustomerId());
		assertEquals("00", customer.getCustomerAuthJson("{\"service\":\"customerAuth\",\"customerID\":\"300001\"}", "752", "a1")
				.getResponseCode());
		CustomerBatchAuthResult batch = batchAuth("B001");
		assertEquals("00", batch.getError().getCode());
		// Each batch entry carries its own response. The second child fails with 12 while the
		// batch as a whole reports 00, so entries must be checked one by one.
		assertEquals("C02", batch.getBatchTransaction().get(1).getChildID());
		assertEquals("DONE", batch.getBatchTransaction().get(0).getStatus());
		assertEquals("OK", batch.getBatchTransaction().get(0).getResponseMsg().getStatus());
		assertEquals("12#Customer not found", batch.getBatchTransaction().get(1).getResponseMsg().getError().getDesc());
	}

	@Test
	void customerCallsReportARefusalAHostErrorAndNoConnection() {
		InputCustomerResult exists = inputCustomer("012345678903");
		// A refusal keeps the caller's 751 with the host's 07#message, while an unknown id number
		// gives SC-01 as the code itself.
		assertError(exists, "751", "07#Customer exists already");
		assertEquals("SC-01", inputCustomer("099999999999").getError().getCode());
		assertEquals("SC-01#Customer or batch not found", batchAuth("B999").getError().getDesc());
		assertEquals("998", offline(customer, () -> inputCustomer("012345678901")).getError().getCode());
		assertEquals("998", offline(customer, () -> batchAuth("B001")).getError().getCode());
	}
}
