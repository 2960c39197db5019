/*
 * Runs EBankClient through registration, edit, authorisation, read, lock, unlock and password
 * change against the gateway, then through its failures. The inputRegEbank_3 path takes a JSON
 * string rather than a Header and params, and the failure test shows that it reports errors
 * differently: an unknown customer returns the host code "EB-01" as the code, and an unreachable
 * gateway returns "998" rather than the caller's "701". The other calls keep the caller code they
 * were given.
 */
package vn.com.melnotro.api.eis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static vn.com.melnotro.api.eis.GatewayResults.assertError;
import static vn.com.melnotro.api.eis.GatewayResults.assertUnreachable;
import static vn.com.melnotro.api.eis.GatewayResults.p;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import melnotro.ms.app.AppTest;
import melnotro.ms.client.common.Header;
import vn.com.melnotro.api.eis.apiClient.EBankClient;
import vn.com.melnotro.api.eis.beans.EBankResult;

/**
 * EBankClient through the app's bean against the gateway stand-in.
 */
class EBankClientTest extends AppTest {
	@Autowired
	private EBankClient eBank;

	/**
	 * Builds the JSON body by string concatenation and uses "req-" plus the customer id as the
	 * request reference. The caller code is always "701".
	 */
	private EBankResult regEbank3(String customerId) {
		return eBank.inputRegEbank_3("{\"service\":\"inputRegEbank_3\",\"customerId\":\"" + customerId + "\"}",
				"701", "req-" + customerId);
	}

	@Test
	void registersEditsAuthorisesReadsLocksAndChangesThePasswordOfEbankUsers() {
		// Code "00" marks success here, and the new e-banking id is read from the same result.
		EBankResult reg = eBank.inputRegEbank(new Header(), p("100001", "0912345678", "BASIC"), "701");
		assertEquals("00", reg.getError().getCode());
		assertEquals("EB100001", reg.getEbankID());
		assertEquals("EB100002", regEbank3("100002").getEbankID());
		assertEquals("EB100002", eBank.editRegEbank(new Header(), p("EB100002", "0987654321", "PRO"), "702").getEbankID());
		assertEquals("EB100001", eBank.authRegEbank(new Header(), p("EB100001"), "703").getEbankID());

		EBankResult info = eBank.getEbankInfor(new Header(), p("EB100002"), "704");
		assertEquals("100002", info.getCustomerId());
		assertEquals("0987654321", info.getHandyNumber());
		assertEquals("VN0010001", info.getCoCode());

		assertEquals("LOCKED", eBank.lockEbankUser(new Header(), p("EB100001"), "705").getStatus());
		assertEquals("ACTIVE", eBank.unlockEbankUser(new Header(), p("EB100001"), "706").getStatus());
		assertEquals("Password changed", eBank.changePassEbank(new Header(),
				p("EB100001", "Old@1234", "New@1234"), "707").getResponseDetail());
	}

	@Test
	void reportsARefusalAHostErrorAndNoConnection() {
		EBankResult refused = eBank.inputRegEbank(new Header(), p("100003", "0911111111", "BASIC"), "701");
		// This refusal's description has no message between the host code and the API name, and no
		// e-banking id is set.
		assertError(refused, "701", "05#EBANK_API");
		assertNull(refused.getEbankID());
		assertEquals("12#EBANK_API", eBank.changePassEbank(new Header(),
				p("EB100001", "Wrong", "New@1234"), "707").getError().getDesc());

		EBankResult unknown = eBank.getEbankInfor(new Header(), p("EB999999"), "704");
		// An unknown user through getEbankInfor keeps the caller code "704", with the host code
		// "EB-01" only in the description.
		assertError(unknown, "704", "EB-01#E-banking user or customer not found#EBANK_API");

		EBankResult refused3 = regEbank3("100003");
		assertError(refused3, "701", "05#Customer already registered#EBANK_API");
		// The JSON path reports the same unknown case with "EB-01" as the code itself.
		assertEquals("EB-01", regEbank3("999999").getError().getCode());

		assertUnreachable(eBank, "705", () -> eBank.lockEbankUser(new Header(), p("EB100001"), "705"));
		// An unreachable gateway on the JSON path gives code "998", not the "701" it was called
		// with.
		assertUnreachable(eBank, "998", () -> regEbank3("100001"));
	}
}
