/*
 * Drives FTInsideClient through validation, creation, OTP, authorisation, trusted and untrusted
 * transfers and reversal, then through its failures, using the header, transfer, params, error and
 * offline helpers from GatewayTest. The expected transaction numbers depend on the debit account:
 * for example, debit 1000000001 gives ...01 and 1000000002 gives ...02 from the same call. The
 * failure cases show which calls keep the caller code "E" and which put the host code "FT-14" or
 * "998" there instead. The last test runs one trusted transfer on an executor, wrapped in
 * SingleTask.
 */
package vn.com.melnotro.api.eis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import vn.com.melnotro.api.eis.apiClient.FTInsideClient;
import vn.com.melnotro.api.eis.ftinside.beans.FTInsideGetITransTrustedResult;
import vn.com.melnotro.api.eis.process.parallel.FTinsideSingle;
import vn.com.melnotro.api.eis.process.parallel.SingleTask;

/** Transfers inside the bank through the gateway, alone and as a parallel task. */
class FTInsideClientTest extends GatewayTest {
	@Autowired
	private FTInsideClient client;

	/**
	 * Every trusted transfer in these tests uses caller code "E" and the fixed credit account from
	 * transfer.
	 */
	private FTInsideGetITransTrustedResult transTrusted(String debit, String amount) {
		return client.getITransTrusted(header(), transfer(debit, amount), "E");
	}

	@Test
	void transfersAreValidatedCreatedAuthorisedAndReverted() {
		assertEquals("OK", client.getIValidate(header(), transfer("1000000001", "500000"), "E").getStatus());
		assertEquals("FT2401000001",
				client.getINAU(header(), transfer("1000000001", "500000"), "E").getTransactionNO());
		assertEquals("FT2401000002",
				client.getINAU(header(), transfer("1000000002", "500000"), "E").getTransactionNO());
		assertEquals("OTP0001", client.getIOTP(header(), params("FT2401000001"), "E").getTransId());
		assertEquals("FT2401000001", client.getIAuthTrusted(header(), params("FT2401000001"), "E").getTransactionNO());
		assertEquals("00",
				client.getIAuthUnTrusted(header(), params("FT2401000002", "OTP0002", "123456"), "E").getResponseCode());
		// The trusted transfer gives its own range of numbers (...11, ...12) for the same two
		// debit accounts.
		assertEquals("FT2401000011", transTrusted("1000000001", "500000").getTransactionNO());
		assertEquals("FT2401000012", transTrusted("1000000002", "500000").getTransactionNO());
		assertEquals("FT2401000022", client.getITransUnTrusted(header(),
				params("1000000002", "1000000003", "500000", "Rent", "OTP0002", "123456"), "E").getTransactionNO());
		assertEquals("OTP0002", client.getIOtpNoAuth(header(), params("1000000002", "500000"), "E").getTransId());
		assertEquals("00", client.revertTransaction(header(), params("FT2401000011"), "E").getResponseCode());
	}

	@Test
	void refusalsHostErrorsAndTransportFailures() {
		// An amount the debit account cannot cover gives the caller code, then the host code,
		// message and API name, read through error as "code desc".
		assertEquals("E 51#Insufficient funds#FTINSIDE_API", error(transTrusted("1000000001", "999999999")));
		assertEquals("E 12#Transaction already authorised#FTINSIDE_API",
				error(client.getIOTP(header(), params("FT2401000002"), "E")));
		FTInsideGetITransTrustedResult unknown = transTrusted("1000000009", "500000");
		// An unknown account on the trusted transfer replaces the caller code with "FT-14" and
		// leaves the transaction number unset.
		assertEquals("FT-14 FT-14#Account or transaction not found#FTINSIDE_API", error(unknown));
		assertNull(unknown.getTransactionNO());
		// The same not-found case on getIOTP keeps the caller code "E", so the two calls report it
		// differently.
		assertEquals("E FT-14#Account or transaction not found#FTINSIDE_API",
				error(client.getIOTP(header(), params("FT2401000009"), "E")));
		assertEquals("FT-14", client.getIOtpNoAuth(header(), params("1000000009", "500000"), "E").getError().getCode());
		// While the host is unreachable, the trusted transfer returns "998", but getIOTP and
		// getIOtpNoAuth return the caller's "E".
		assertEquals("998", offline(client, () -> transTrusted("1000000001", "500000")));
		assertEquals("E", offline(client, () -> client.getIOTP(header(), params("FT2401000001"), "E")));
		assertEquals("E", offline(client, () -> client.getIOtpNoAuth(header(), params("1000000002", "500000"), "E")));
	}

	@Test
	void aTransferRunsAsAParallelTask() throws Exception {
		// A single thread is enough to run the one task. It is shut down in finally so the thread
		// does not outlive the test.
		ExecutorService executor = Executors.newSingleThreadExecutor();
		try {
			SingleTask<FTInsideClient, FTInsideGetITransTrustedResult> task = new SingleTask<>(
					new FTinsideSingle(client, header(), transfer("1000000002", "500000"), "E"));
			executor.execute(task);
			// task.get() hands back the transfer's result after the executor has run the task, and
			// the result matches the direct call for the same debit account.
			assertEquals("FT2401000012", task.get().getTransactionNO());
		} finally {
			executor.shutdown();
		}
	}
}
