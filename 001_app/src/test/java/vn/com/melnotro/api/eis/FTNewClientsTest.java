/*
 * Covers transfers without OTP for persons and businesses on three clients: inside the bank,
 * outside it and fast outside it. Each method takes a header, params, the caller code "E" and a
 * request reference. The failure test runs the same three cases on every client and expects each
 * error description to end with that client's own API name. An insufficient-funds refusal keeps
 * "E" as the code, while a missing account puts "FT-14" there and an unreachable host gives "998".
 */
package vn.com.melnotro.api.eis;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import vn.com.melnotro.api.eis.apiClient.FTFastOutsideNewClient;
import vn.com.melnotro.api.eis.apiClient.FTInsideNewClient;
import vn.com.melnotro.api.eis.apiClient.FTOutsideNewClient;
import vn.com.melnotro.api.eis.ftfastoutside.beans.FTFastOutsideKHCNNoOTPResult;

/** Transfers without OTP for persons (KHCN) and businesses (KHDN): inside, outside and fast outside the bank. */
class FTNewClientsTest extends GatewayTest {
	@Autowired
	private FTInsideNewClient inside;
	@Autowired
	private FTOutsideNewClient outside;
	@Autowired
	private FTFastOutsideNewClient fast;

	/**
	 * Outside transfers take five values: the debit account, then a fixed credit account, a fixed
	 * six-digit code, the amount and a description.
	 */
	private static String[] outside(String debit, String amount) {
		return params(debit, "0123456789", "970436", amount, "Invoice 7");
	}

	@Test
	void personsAndBusinessesTransfer() {
		// Numbers follow the debit account across these clients, for example 1000000001 gives
		// ...101 inside and ...201 outside.
		assertEquals("FT2401000101", inside.getTransKHCNNoOTP(header(), transfer("1000000001", "200000"), "E", "r1").getTransactionNO());
		assertEquals("FT2401000102", inside.getTransKHCNNoOTP(header(), transfer("1000000002", "200000"), "E", "r2").getTransactionNO());
		assertEquals("FT2401000103", inside.getTransKHDNNoOTP(header(), transfer("1000000003", "200000"), "E", "r3").getTransactionNO());
		assertEquals("FT2401000201", outside.getTransKHCNNoOTP(header(), outside("1000000001", "200000"), "E", "r4").getTransactionNO());
		assertEquals("FT2401000203", outside.getTransKHDNNoOTP(header(), outside("1000000003", "200000"), "E", "r5").getTransactionNO());
		FTFastOutsideKHCNNoOTPResult person = fast.getTransKHCNNoOTP(header(), outside("1000000002", "200000"), "E", "r6");
		// The fast transfer also returns a trace id, checked together with the transaction number
		// in a single string.
		assertEquals("FT2401000302 700002", person.getTransactionNO() + " " + person.getNapasSystemTraceId());
		assertEquals("FT2401000303", fast.getTransKHDNNoOTP(header(), outside("1000000003", "200000"), "E", "r7").getTransactionNO());
	}

	@Test
	void refusalsHostErrorsAndTransportFailures() {
		// The same refusal differs between the three clients only in the API name at the end.
		assertEquals("E 51#Insufficient funds#FTINSIDENEW_API",
				error(inside.getTransKHCNNoOTP(header(), transfer("1000000001", "999999999"), "E", "r1")));
		assertEquals("E 51#Insufficient funds#FTOUTSIDENEW_API",
				error(outside.getTransKHCNNoOTP(header(), outside("1000000001", "999999999"), "E", "r2")));
		assertEquals("E 51#Insufficient funds#FTFASTOUTSIDE_API",
				error(fast.getTransKHCNNoOTP(header(), outside("1000000001", "999999999"), "E", "r3")));
		assertEquals("FT-14 FT-14#Account not found#FTINSIDENEW_API",
				error(inside.getTransKHDNNoOTP(header(), transfer("1000000009", "200000"), "E", "r4")));
		assertEquals("FT-14 FT-14#Account not found#FTOUTSIDENEW_API",
				error(outside.getTransKHDNNoOTP(header(), outside("1000000009", "200000"), "E", "r5")));
		assertEquals("FT-14 FT-14#Account not found#FTFASTOUTSIDE_API",
				error(fast.getTransKHDNNoOTP(header(), outside("1000000009", "200000"), "E", "r6")));
		assertEquals("998", offline(inside, () -> inside.getTransKHCNNoOTP(header(), transfer("1000000001", "200000"), "E", "r7")));
		assertEquals("998", offline(outside, () -> outside.getTransKHCNNoOTP(header(), outside("1000000001", "200000"), "E", "r8")));
		assertEquals("998", offline(fast, () -> fast.getTransKHCNNoOTP(header(), outside("1000000001", "200000"), "E", "r9")));
	}
}
