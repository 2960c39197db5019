/*
 * Calls the four treasury clients: closing and carry-forward entries, control times, message and
 * MT ids, and treasury account lookups. Each test uses new Headers, params from p and its own
 * caller code. The failure test uses GatewayResults.assertError for exact descriptions. Its
 * offline comes from Calls and returns the whole result, so the error code is read from that
 * result.
 */
package vn.com.melnotro.api.eis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static vn.com.melnotro.api.eis.Calls.offline;
import static vn.com.melnotro.api.eis.GatewayResults.assertError;
import static vn.com.melnotro.api.eis.GatewayResults.p;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import melnotro.ms.app.AppTest;
import melnotro.ms.client.common.Header;
import vn.com.melnotro.api.eis.apiClient.KBNNAcountingClient;
import vn.com.melnotro.api.eis.apiClient.KBNNControlClient;
import vn.com.melnotro.api.eis.apiClient.KBNNGateWayClient;
import vn.com.melnotro.api.eis.apiClient.KBNNUtilClient;
import vn.com.melnotro.api.eis.control.beans.MsgTimeCOTResult;
import vn.com.melnotro.api.eis.kbnn.acct.beans.MsgKBNNACCTResult;
import vn.com.melnotro.api.eis.kbnn.beans.TKKBCompany;
import vn.com.melnotro.api.eis.kbnn.beans.TKKhobac;
import vn.com.melnotro.api.eis.kbnn.beans.TkkbSbDetail;

/** The state treasury (KBNN) clients: accounting, control time, message gateway, treasury accounts. */
class KbnnTest extends AppTest {
	@Autowired
	private KBNNAcountingClient accounting;
	@Autowired
	private KBNNControlClient control;
	@Autowired
	private KBNNGateWayClient gateway;
	@Autowired
	private KBNNUtilClient util;

	@Test
	void accounting() {
		// Closing takes two values, a company code and a date. A second company returns the next
		// FT number, so the numbers run in call order across companies.
		MsgKBNNACCTResult closing = accounting.processClosingEntryKBNN(new Header(), p("VN0010001", "20240115"), "A1");
		assertEquals("00", closing.getResponseCode());
		assertEquals("Closing entry of VN0010001 done", closing.getMsg_id());
		assertEquals("FT24015A0001", closing.getFTNumber());
		assertEquals("FT24015A0002",
				accounting.processClosingEntryKBNN(new Header(), p("VN0010002", "20240115"), "A1").getFTNumber());
		assertEquals("FT24015A0003", accounting.processAuthCarryForwardFTKBNN1(new Header(), p("FT24015A0003"), "A2").getFTNumber());
		assertEquals("Carry-forward FT input",
				accounting.processInputCarryForwardFTKBNN2(new Header(), p("VN0010001", "20240115"), "A3").getMsg_id());
	}

	@Test
	void controlTime() {
		// One lookup fills all the time fields, and a second company gets a different cut-off
		// time.
		MsgTimeCOTResult cot = control.getControlTimeCOT(new Header(), p("VN0010001"), "C1");
		assertEquals("00", cot.getResponseCode());
		assertEquals("20240115", cot.getTrans_Date());
		assertEquals("16:30", cot.getTrans_Cot());
		assertEquals("15:30", cot.getProcess055_Time());
		assertEquals("16:00", cot.getProcess066_Cot());
		assertEquals("16:30", cot.getClosingentry_Time());
		assertEquals("20240116", cot.getProcess070_Date());
		assertEquals("17:00", control.getControlTimeCOT(new Header(), p("VN0010002"), "C1").getTrans_Cot());
	}

	@Test
	void messages() {
		assertEquals("MSG2401150001", gateway.getSendMsg(new Header(), p("066", "<msg/>"), "G1").getMsg_id());
		assertEquals("00", gateway.getSend055(new Header(), p("VN0010001", "20240115"), "G2").getResponseCode());
		// Each message type gets its own MT id, numbered in the order requested.
		assertEquals("MT2401150001", gateway.getMTID(new Header(), p("066"), "G3").getMt_id());
		assertEquals("MT2401150002", gateway.getMTID(new Header(), p("068"), "G3").getMt_id());
		assertEquals("MSG2401150002", gateway.getMSGID(new Header(), p("066"), "G4").getMsg_ID());
	}

	@Test
	void treasuryAccounts() {
		// Exactly two accounts come back, and the second one's number and name are checked.
		List<TKKhobac> accounts = util.getTKKB(new Header(), p("0011"), "U1", "r1").getTkkhobac();
		assertEquals(2, accounts.size());
		assertEquals("3512", accounts.get(1).getTkkb());
		assertEquals("KBNN Ha Noi thu NSNN", accounts.get(1).getName_v());
		assertEquals("01701001", util.getTKKBSB(new Header(), p("VN0010001"), "U2", "r2").getTkchuyenthu().get(0).getCitad_code());
		List<TkkbSbDetail> details = util.getTKKBSBDETAIL(new Header(), p("3511"), "U3", "r3").getTkkb();
		// Details are joined as "account partner", separated by commas, so the expected single
		// entry also shows that no other entries come back.
		assertEquals("3511 KBNN01", details.stream().map(d -> d.getTkkb() + " " + d.getPartnerId()).collect(Collectors.joining(",")));
		TKKBCompany company = util.getTKKBCompany(new Header(), p("VN0010001"), "U4", "r4").getTkkhobac().get(0);
		assertEquals("1000000101", company.getAccount_id());
		assertEquals("Ha Noi State Treasury", company.getName_e());
	}

	@Test
	void treasuryAccountFailures() {
		// This error keeps the caller code "U1", and its description has a null message after the
		// host code.
		assertError(util.getTKKB(new Header(), p("0099"), "U1", "r1"), "U1", "05#null");
		// This client puts the host code "KBNN-03" into the code as well as the description,
		// instead of the caller's "U4".
		assertError(util.getTKKBCompany(new Header(), p("VN0019999"), "U4", "r2"), "KBNN-03",
				"KBNN-03#No treasury account for this request");
		// An unreachable host gives "998" instead of the caller code.
		assertEquals("998", offline(util, () -> util.getTKKB(new Header(), p("0011"), "U1", "r3")).getError().getCode());
	}
}
