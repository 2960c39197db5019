/*
 * Exercises CusInfoDirectClient_v1 against the core-banking adapter the test application wires in,
 * reading one field from each kind of enquiry result. Every call takes a params array built by
 * ofs, an error code and a request reference, and the tests expect every failure to come back
 * inside the result's error, carrying that caller code. The strategy beans are passed to the
 * overloads that accept one. The last test repoints both adapter URLs on the shared client bean
 * and restores them in a finally block, so later tests see the bean unchanged.
 */
package vn.com.melnotro.api.eis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import melnotro.ms.app.AppTest;
import melnotro.ms.client.common.APIError;
import vn.com.melnotro.api.eis.t24enq.strategy.CurrentAccountInfo_v01;
import vn.com.melnotro.api.eis.t24enq.strategy.CustIndividualStrategy_v00;
import vn.com.melnotro.api.eis.t24enq.strategy.CustIndividualStrategy_v01;
import vn.com.melnotro.api.eis.t24enq.strategy.SeabApiGetCustAccInfo_v01;
import vn.com.melnotro.api.eis.t24enquiryClient.CusInfoDirectClient_v1;

/**
 * CusInfoDirectClient_v1 and the strategies it dispatches to, against the T24 adapter stand-in
 * (stubs/data/t24/cusinfo.tsv).
 */
class CusInfoDirectClientTest extends AppTest {
	/**
	 * Request envelope handed unchanged to the two ...ByAdapter calls. Its command has five
	 * numbered slots in the order user/password, enquiry, field and value, which is also the order
	 * of the five values ofs(enquiry, field, value) produces.
	 */
	private static final String SEARCH = "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.INT</ofsSource><timeout>60</timeout>"
			+ "<gzip>false</gzip><securityContext><userName/><password/><company/></securityContext>"
			+ "<command><![CDATA[ENQUIRY.SELECT,,{0}/{1},{2},{3}:EQ={4}]]></command><runMode>fields</runMode></T24Req>";

	@Autowired
	private CusInfoDirectClient_v1 client;
	@Autowired
	private CurrentAccountInfo_v01 currentAccount;
	/**
	 * Passed to getAccountListNew as an extra argument, so the same account list can be checked
	 * through the overload that takes a strategy.
	 */
	@Autowired
	private SeabApiGetCustAccInfo_v01 accountList;
	@Autowired
	private CustIndividualStrategy_v00 individual;
	@Autowired
	private CustIndividualStrategy_v01 individualFull;

	/**
	 * Returns a new array two slots longer than values, with the fixed user and password in slots
	 * 0 and 1 and the values copied from index 2 on. For example, ofs("300001", "ALL") has length
	 * 4: user, password, "300001", "ALL". With no values, only the two credentials are left.
	 */
	private static String[] ofs(String... values) {
		String[] params = new String[values.length + 2];
		params[0] = "APIUSER";
		params[1] = "ApiPass123";
		System.arraycopy(values, 0, params, 2, values.length);
		return params;
	}

	/**
	 * The code must match exactly, but the description only has to contain desc, because the full
	 * text can carry more around it. The actual description is the assertion message, so a failure
	 * shows what came back.
	 */
	private static void assertError(String code, String desc, APIError error) {
		assertEquals(code, error.getCode());
		assertTrue(error.getDesc().contains(desc), error.getDesc());
	}

	@Test
	void answersEachEnquiryFromT24() throws Exception {
		assertEquals("24950000", client.getCurrentAccountInfo(ofs("3000000011"), "701", "r1").getLstT24AccountInfoBean().get(0).getAvailBal());
		assertEquals("USD", client.getCurrentAccountInfoInt(ofs("3000000021"), "701", "r1").getLstT24AccountInfoBean().get(0).getCurrency());
		assertEquals("N", client.getCurrentAccountInfo(ofs("3000000011"), "701", "r1", currentAccount).getLstT24AccountInfoBean().get(0).getBlock());
		assertEquals("ROLLOVER", client.getDepositAccountInfo(ofs("3000000012"), "702", "r1").getLstT24AccountInfoBean().get(0).getMaturityInstr());
		// Index 1 reads the second contract of the list, so the result keeps more than one entry
		// in the order they are returned.
		assertEquals("40000000", client.getSeabEApiGetContractBalance(ofs("LD3000001"), "703", "r1").getLstContract().get(1).getOsBalance());
		assertEquals("0300000000021", client.seabApiGetCustAccountInfo(ofs("3000000021"), "704", "r1").getAltAcctId());
		assertEquals("3000000011", client.seabEApiGetCustomerInfo(ofs("300001"), "704", "r1").getCurrentAccount());
		assertEquals("079090000456", client.seabEApiGetCustomerIDVInfo(ofs("300002"), "705", "r1").getLegalID());
		assertEquals("1203", client.seabEApiGetCustomerIDVInfoInt(ofs("300001"), "705", "r1").getAccOfficer());
		assertEquals("QUAN 1", client.seabEApiGetCustomerIDVInfo(ofs("300002"), "705", "r1", individual).getSeabDistrict1());
		assertEquals("Truong XYZ", client.seabEApiGetCustomerIDVInfo(ofs("300002"), "705", "r1", individualFull).getEmployersName());
		assertEquals("GOLD", client.seabEApiGetCustomerIDVInfoV2(ofs("300001"), "705", "r1", individualFull).getLoyalty());
		assertEquals("NGUYEN MINH AN", client.seabEApiGetCustomerCORPInfo(ofs("300003"), "706", "r1").getGenDirector());
		assertEquals("TOKEN", client.seabEApiGetCustUserInfo(ofs("dunght"), "707", "r1").getTrustType());
		assertEquals("LD.CAR", client.seabEApiGetLoanProduct(ofs("LENDING"), "708", "r1").getLstLoanProduct().get(1).getProductID());
		assertEquals("3000000011", client.seabEApiGetContracts(ofs("300001", "LD3000001"), "708", "r1").getLstContract().get(0).getPrinLiqAcct());
		assertEquals("MD3000001", client.enqSeabApiQueryMD(ofs("300003"), "709", "r1").getLstMD().get(0).getMdID());
		assertEquals("ABC EXPORT LTD", client.enqSeabApiQueryLC(ofs("300003"), "709", "r1").getLstLC().get(0).getBeneficiary());
		assertEquals("SC3000001", client.enqSeabApiQuerySC(ofs("300003"), "709", "r1").getLstSC().get(0).getSecurityID());
		assertEquals("45000000", client.enqSeabApiLosTotal(ofs("300001"), "709", "r1").getLstContractCredit().get(0).getPrincipalBal());
		// The average balance takes three values: the account and two dates that bound the period.
		assertEquals("23750000", client.seabApiGetCalcAvgBalInfo(ofs("3000000011", "20240101", "20240131"), "710", "r1").getAvgAmount());
		assertEquals("MASTER", client.enqSeabApiQueryLimit(ofs("300001"), "710", "r1").getLimits().get(1).getCardType());
		assertEquals("TD.1M", client.getAccountListNew(ofs("300001", "ALL"), "711", "r1").getLstT24AccountInfoBean().get(1).getProductCode());
		assertEquals("3000000011", client.getAccountListNew(ofs("300001", "ALL"), "711", "r1", accountList).getLstT24AccountInfoBean().get(1).getSubsidiaryAccount());
		assertEquals("SAVING", client.seabCustUserProfile(ofs("cuongpv", "ALL"), "711", "r1").getLstT24AccountInfoBean().get(1).getAccountType());
		assertEquals("MASS", client.findCustLos(ofs("300002"), "712", "r1").getCustLos().getSegMent());
		// The search goes through the adapter with the SEARCH envelope. The first params value
		// after the credentials names the enquiry, and the next two give the field and the value
		// it must equal.
		assertEquals("300002", client.eCustomerSearchByAdapter(SEARCH, ofs("E.SEAB.CUS.SEARCH", "ID.NO", "079090000456"), "713", "r1")
				.getCustomer().get(0).getCustomerID());
		assertEquals("WC1001", client.eSeabWcDataFileSearchByAdapter(SEARCH, ofs("E.SEAB.WC.DATA.FILE.SEARCH", "LAST.NAME", "DOE"), "713", "r1")
				.getCustCheckAML().get(0).getuID());
		// Checks that the first enquiry went out with the credentials, enquiry name and selection
		// joined as "user/password,ENQUIRY,FIELD:EQ=value" on one of the lines outbox() returns.
		assertTrue(outbox().stream().anyMatch(line -> line.contains("APIUSER/ApiPass123,ENQ.SEAB.API.AC.02.INFOR,ACCOUNT.ID:EQ=3000000011")));
	}

	@Test
	void recordErrorsUnknownIdsAndAdapterFailuresGiveTheCallersCode() {
		// An account whose record holds an error returns that host text inside the description,
		// while the code stays the caller's "701".
		assertError("701", "E-113#ACCOUNT CLOSED", client.getCurrentAccountInfo(ofs("3000000099"), "701", "r2").getError());
		// An id with no record gives a "Not exist any ..." description naming the result type,
		// again under the caller's code.
		assertError("701", "Not exist any CurrentAccountInfo", client.getCurrentAccountInfo(ofs("3000000098"), "701", "r2").getError());
		assertError("705", "E-201#CUSTOMER INACTIVE", client.seabEApiGetCustomerIDVInfo(ofs("300099"), "705", "r2", individualFull).getError());
		assertError("705", "Not exist any CustomerIDVInfo", client.seabEApiGetCustomerIDVInfo(ofs("300098"), "705", "r2", individualFull).getError());
		assertError("711", "Not exist any AccountInfo", client.seabCustUserProfile(ofs("nobody", "ALL"), "711", "r2").getError());
		assertError("713", "Not exist any Customer", client.eCustomerSearchByAdapter(SEARCH, ofs("E.SEAB.CUS.SEARCH", "ID.NO", "1"), "713", "r2").getError());
		// An enquiry name the adapter does not know is reported the same way, with the caller's
		// code and the name in the text.
		assertError("713", "No enquiry E.SEAB.NONE", client.eCustomerSearchByAdapter(SEARCH, ofs("E.SEAB.NONE", "ID.NO", "1"), "713", "r2").getError());
	}

	@Test
	void noAdapterGivesTheCallersCode() {
		// Both URLs are saved before they change, because the client is a shared bean and the
		// finally block must put them back.
		String ext = client.getT24AdapterExt().getUrl();
		String internal = client.getT24AdapterInt().getUrl();
		// A loopback port that refuses the connection makes every call fail at once, so each
		// result should hold "Connection refused" under its own caller code.
		client.getT24AdapterExt().setUrl("http://127.0.0.1:1/");
		client.getT24AdapterInt().setUrl("http://127.0.0.1:1/");
		try {
			assertError("701", "Connection refused", client.getCurrentAccountInfo(ofs("3000000011"), "701", "r3").getError());
			assertError("705", "Connection refused", client.seabEApiGetCustomerIDVInfo(ofs("300001"), "705", "r3", individual).getError());
			assertError("711", "Connection refused", client.seabCustUserProfile(ofs("cuongpv", "ALL"), "711", "r3").getError());
			assertError("713", "Connection refused", client.eCustomerSearchByAdapter(SEARCH, ofs("E.SEAB.CUS.SEARCH", "ID.NO", "1"), "713", "r3").getError());
		} finally {
			client.getT24AdapterExt().setUrl(ext);
			client.getT24AdapterInt().setUrl(internal);
		}
	}
}
