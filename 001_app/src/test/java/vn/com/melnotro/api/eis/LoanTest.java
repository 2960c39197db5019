/*
 * Checks the loan and trusted-device API clients, injected from the application context that
 * AppTest starts, against the gateway they are configured to call. Each call passes a fresh
 * Header, parameters built by p, and a caller-chosen code. Successful results are compared by
 * response code and identifier. Failures go through the GatewayResults helpers, which are given
 * that same caller code.
 */
package vn.com.melnotro.api.eis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static vn.com.melnotro.api.eis.GatewayResults.assertError;
import static vn.com.melnotro.api.eis.GatewayResults.assertUnreachable;
import static vn.com.melnotro.api.eis.GatewayResults.p;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import melnotro.ms.app.AppTest;
import melnotro.ms.client.common.Header;
import vn.com.melnotro.api.eis.apiClient.LoanApiClient;
import vn.com.melnotro.api.eis.apiClient.TrustedDeviceApiClient;
import vn.com.melnotro.api.eis.loan.beans.Loan1Result;

/** Loans and trusted devices through the gateway. */
class LoanTest extends AppTest {
	@Autowired
	private LoanApiClient loans;
	@Autowired
	private TrustedDeviceApiClient devices;

	@Test
	void loansOfACustomer() {
		// The customer number given to p selects the record. Customers 100001 and 100002 get loan
		// identifiers that differ only in their last digits, so a wrong lookup key shows up at
		// once.
		Loan1Result loan = loans.getLoan1(new Header(), p("100001"), "L1");
		assertEquals("00", loan.getResponseCode());
		assertEquals("LD2400100001", loan.getLoanID());
		assertEquals("LD2400100002", loans.getLoan1(new Header(), p("100002"), "L1").getLoanID());
		// Each loan kind (getLoan2 to getLoan4, getLC1, getMD1) answers with its own prefix and
		// middle digits, so these lines also check that every method reaches its own service.
		assertEquals("LD2400200001", loans.getLoan2(new Header(), p("100001"), "L2").getLoanID());
		assertEquals("LD2400300001", loans.getLoan3(new Header(), p("100001"), "L3").getLoanID());
		assertEquals("LD2400400001", loans.getLoan4(new Header(), p("100001"), "L4").getLoanID());
		assertEquals("TF2400100001", loans.getLC1(new Header(), p("100001"), "L5").getLcID());
		assertEquals("MD2400100001", loans.getMD1(new Header(), p("100001"), "L6").getMdID());
	}

	@Test
	void loanFailures() {
		// A failure keeps the code the caller passed (here L2) as the error code, and the host's
		// answer goes into the description as code#message#service. A known customer without loans
		// (05) and an unknown customer (LOAN-01) give different host codes.
		assertError(loans.getLoan2(new Header(), p("100003"), "L2"), "L2", "05#Customer has no loan#LOAN_API");
		assertError(loans.getLoan1(new Header(), p("999999"), "L1"), "L1", "LOAN-01#Customer not found#LOAN_API");
		// assertUnreachable receives the client and the call as a lambda, so the call runs inside
		// the helper and the result is expected to carry the caller's code L6.
		assertUnreachable(loans, "L6", () -> loans.getMD1(new Header(), p("100001"), "L6"));
	}

	@Test
	void trustedDevices() {
		// Trusted-device methods take the customer number and the device id as the two parameters,
		// and only the response code is checked.
		assertEquals("00", devices.getTD1(new Header(), p("100001", "DEV001"), "T1").getResponseCode());
		assertEquals("00", devices.getTD1(new Header(), p("100002", "DEV002"), "T1").getResponseCode());
		assertEquals("00", devices.getTD2(new Header(), p("100001", "DEV001"), "T2").getResponseCode());
		assertEquals("00", devices.getTD3(new Header(), p("100001", "DEV001"), "T3").getResponseCode());
		assertEquals("00", devices.getTD4(new Header(), p("100001", "DEV001"), "T4").getResponseCode());
	}
}
