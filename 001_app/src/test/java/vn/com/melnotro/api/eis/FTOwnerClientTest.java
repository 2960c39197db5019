/*
 * Checks FTOwnerClient, which validates and makes transfers between a customer's own accounts.
 * Validation returns a status, a response code and the charge, and a transfer returns its number
 * and charge type. Refusal, missing account and unreachable host all keep the caller code "E".
 */
package vn.com.melnotro.api.eis;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import vn.com.melnotro.api.eis.apiClient.FTOwnerClient;
import vn.com.melnotro.api.eis.ftowner.beans.FTOwnerGetOTransactionResult;
import vn.com.melnotro.api.eis.ftowner.beans.FTOwnerGetOValidateResult;

/** Transfers between a customer's own accounts; every failure takes the caller's error code. */
class FTOwnerClientTest extends GatewayTest {
	@Autowired
	private FTOwnerClient client;

	@Test
	void transfersAreValidatedAndMade() {
		FTOwnerGetOValidateResult validate = client.getOValidate(header(), transfer("1000000001", "300000"), "E");
		// Four fields are joined into one string, so a single assertion checks status, response
		// code, charge amount and charge type.
		assertEquals("OK 00 0 OUR", validate.getStatus() + " " + validate.getResponseCode() + " "
				+ validate.getChargeAmount() + " " + validate.getChargeType());
		FTOwnerGetOTransactionResult made = client.getOTransaction(header(), transfer("1000000001", "300000"), "E");
		assertEquals("FT2401000401 OUR", made.getTransNumber() + " " + made.getChargeType());
		assertEquals("FT2401000402", client.getOTransaction(header(), transfer("1000000002", "300000"), "E").getTransNumber());
	}

	@Test
	void refusalsHostErrorsAndTransportFailures() {
		assertEquals("E 51#Insufficient funds#FTOWNER_API", error(client.getOTransaction(header(), transfer("1000000001", "999999999"), "E")));
		// Unlike the other transfer clients, a missing account here keeps "E" as the code, with
		// "FT-14" only in the description.
		assertEquals("E FT-14#Account not found#FTOWNER_API", error(client.getOTransaction(header(), transfer("1000000009", "300000"), "E")));
		assertEquals("E", offline(client, () -> client.getOTransaction(header(), transfer("1000000001", "300000"), "E")));
	}
}
