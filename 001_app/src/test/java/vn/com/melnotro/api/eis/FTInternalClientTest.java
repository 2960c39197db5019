/*
 * Checks FTInternalClient for transfer input, listing and updating the instances that run
 * transfers, and batch status, plus the separate FTSClient batch lookup. Unlike the other gateway
 * clients, these calls also take a request reference. Their error descriptions end after the
 * message, with no API name appended. The shared helpers from GatewayTest supply the header,
 * params, the "code desc" error text and the offline error code.
 */
package vn.com.melnotro.api.eis;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import vn.com.melnotro.api.eis.apiClient.FTInternalClient;
import vn.com.melnotro.api.eis.apiClient.FTSClient;
import vn.com.melnotro.api.eis.ftinternal.beans.BatchesResult;
import vn.com.melnotro.api.eis.ftinternal.beans.InstanceActiveResult;

/** Internal transfers, the instances that run them, and the batches they make (FTINTERNAL and FTS). */
class FTInternalClientTest extends GatewayTest {
	@Autowired
	private FTInternalClient internal;
	@Autowired
	private FTSClient fts;

	@Test
	void transfersInstancesAndBatches() {
		assertEquals("FT2401000501", internal.getInputFT(header(), transfer("1000000001", "100000"), "E", "r1").getTransactionNO());
		assertEquals("FT2401000502", internal.getInputFT(header(), transfer("1000000002", "100000"), "E", "r2").getTransactionNO());
		InstanceActiveResult instances = internal.getInstanceActiveResult(header(), params("FT"), "E", "r3");
		// Joins each instance as "id status", separated by commas, so one assertion checks both
		// the order and the status of every instance.
		assertEquals("INS01 ACTIVE,INS02 INACTIVE", instances.getLstInstanceBean().stream()
				.map(i -> i.getInstancesID() + " " + i.getStatus()).collect(Collectors.joining(",")));
		assertEquals("00", internal.getUpdateInstanceConfig(header(), params("INS01", "INACTIVE"), "E", "r4").getResponseCode());
		BatchesResult batch = internal.getBatchesResult(header(), params("REQ001"), "E", "r5");
		assertEquals("DONE REQ001", batch.getStatus() + " " + batch.getParentReqId());
		// The FTS client reports the same batch "REQ001" as "DONE", and a second batch as still
		// "PROCESSING".
		assertEquals("DONE", fts.getBatchesResult(header(), params("REQ001"), "E", "r6").getStatus());
		assertEquals("PROCESSING", fts.getBatchesResult(header(), params("REQ002"), "E", "r7").getStatus());
	}

	@Test
	void refusalsHostErrorsAndTransportFailures() {
		// A refusal keeps the caller code "E", followed by the host code and message only.
		assertEquals("E 51#Insufficient funds", error(internal.getInputFT(header(), transfer("1000000001", "999999999"), "E", "r1")));
		assertEquals("E 05#Batch not ready", error(internal.getBatchesResult(header(), params("REQ009"), "E", "r2")));
		// Not-found cases put "FT-14" in the code, for an unknown debit account as well as for an
		// unknown instance type.
		assertEquals("FT-14 FT-14#Record not found", error(internal.getInputFT(header(), transfer("1000000009", "100000"), "E", "r3")));
		assertEquals("FT-14 FT-14#Record not found", error(internal.getInstanceActiveResult(header(), params("SWIFT"), "E", "r4")));
		assertEquals("FT-14 FT-14#Batch not found", error(fts.getBatchesResult(header(), params("REQ009"), "E", "r5")));
		// Both clients give "998" when their host cannot be reached.
		assertEquals("998", offline(internal, () -> internal.getInputFT(header(), transfer("1000000001", "100000"), "E", "r6")));
		assertEquals("998", offline(fts, () -> fts.getBatchesResult(header(), params("REQ001"), "E", "r7")));
	}
}
