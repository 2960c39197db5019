/*
 * Runs each enquiry of T24EnquiryClient through the gateway, with E as the error code of every
 * call. ok(...) requires error code "00" before any field is read. For list results the test reads
 * index 1, so each recorded answer needs at least two rows. Failures come in several description
 * shapes. Gateway host errors read code#message#T24ENQ_API. Some enquiries return plain text. A
 * contracts error reads code#message with no API name. A connection failure starts with
 * SEND_REQUEST_ERROR# and leaves the result's data fields null.
 */
package vn.com.melnotro.api.eis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import melnotro.ms.app.AppTest;
import melnotro.ms.client.common.Header;
import vn.com.melnotro.api.eis.beans.APIClientResult;
import vn.com.melnotro.api.eis.t24enquiryClient.T24EnquiryClient;

/** The enquiries of T24EnquiryClient through the API gateway stand-in (T24ENQ_API records). */
class T24EnquiryClientTest extends AppTest {
	/**
	 * Passed as the error code of each call; every failing result reports it back as its code.
	 */
	private static final String E = "T24E-01";

	@Autowired
	private T24EnquiryClient client;

	/**
	 * Lets a call list its parameters inline; the array is returned as is.
	 */
	private static String[] p(String... params) {
		return params;
	}

	/**
	 * Accepts any APIClientResult, fails with the host's description as the message if the code is
	 * not "00", and returns the result so a getter can follow.
	 */
	private static <T extends APIClientResult> T ok(T result) {
		assertEquals("00", result.getError().getCode(), result.getError().getDesc());
		return result;
	}

	@Test
	void enquiries() {
		// The login answer carries the customer id in responseDetail, while the password change on
		// the next line reports through responseDesc.
		assertEquals("CUS100001", ok(client.seabApiAuthenGetLogin(new Header(), p("IBUSER01", "Seab@2024", "IB"), E)).getResponseDetail());
		assertEquals("Password changed", ok(client.seabApiAuthenChangePass(new Header(), p("IBUSER01", "New@2024", "IB"), E)).getResponseDesc());
		assertEquals("IBUSER01", ok(client.seabApiAuthenInforCustomer(new Header(), p("0912345678", "PHONE"), E)).getResponseDetail());
		assertEquals("00", ok(client.seabApiAuthenBlockUser(new Header(), p("IBUSER01", "IB"), E)).getResponseCode());
		// Index 1 means the second account, so the recorded answer needs at least two accounts.
		assertEquals("1000000002", ok(client.seabApiGetCustAcc(new Header(), p("100001"), E)).getCusInfoList().get(1).getAccountId());
		assertEquals("NAPAS", ok(client.seabApiGetCLRBankChanel(new Header(), p("79303001"), E)).getLstBankInfo().get(1).getBenBankRoutingID());
		assertEquals("YES", ok(client.seabApiCheckFTInLive(new Header(), p("FT24162ABCDE"), E)).getStatus());
		assertEquals("5000000", ok(client.seabApiGetTraceInfo(new Header(), p("TRC000123"), E)).getTransAmount());
		assertEquals("INDIVIDUAL", ok(client.getUserProfile(new Header(), p("IBUSER01"), E)).getIndividualAcc());
		assertEquals("CURRENT", ok(client.seabApiGetCustAccountInfo(new Header(), p("1000000001"), E)).getAccountType());
		assertEquals("1000000001", ok(client.seabEApiGetCustomerInfo(new Header(), p("100001"), E)).getCurrentAccount());
		assertEquals("120000000", ok(client.seabApiGetCustAccInfo(new Header(), p("100001"), E)).getLstAccountInfo().get(1).getAvailBal());
		assertEquals("MB0001", ok(client.seabEApiGetCustUserInfo(new Header(), p("100001"), E)).getMailBoxID());
		assertEquals("Tien nuoc", ok(client.seabEApiGetServiceInfo(new Header(), p("BILL"), E)).getLstService().get(1).getNameVI());
		assertEquals("EVNHCM", ok(client.seabEApiGetSupplierInfo(new Header(), p("EVN"), E)).getLstSupplier().get(1).getProviderID());
		assertEquals("NOS970407", ok(client.seabEApiGetBanksInfo(new Header(), p("VN"), E)).getLstBanks().get(1).getNostroAccount());
		assertEquals("SC002", ok(client.seabEApiGetBranchesInfo(new Header(), p("970406"), E)).getLstBranches().get(1).getBranchCode());
		assertEquals("VNPay", ok(client.seabEApiGetPartnerInfo(new Header(), p("BILL"), E)).getLstPartner().get(1).getName_gb());
		assertEquals("BD", ok(client.seabEApiGetDistrictsInfo(new Header(), p("HN"), E)).getLstDistricts().get(1).getDistrictID());
		assertEquals("79", ok(client.seabEApiGetCityInfo(new Header(), p("VN"), E)).getLstCity().get(1).getCityCitadCode());
		assertEquals("POSTPAID", ok(client.seabEApiGetTypeInfo(new Header(), p("PAYMENT"), E)).getLstType().get(1).getTypeID());
		assertEquals("EVNHCM", ok(client.seabEApiGetSupplierServiceInfo(new Header(), p("EVN"), E)).getLstSupplierService().get(1).getProviderID());
		assertEquals("RAZ02", ok(client.seabApiGetAzproductInfo(new Header(), p("IB"), E)).getLstAzProduct().get(1).getPeriodicRateKey());
		assertEquals("5.2", ok(client.seabApiGetAzproductInterestInfo(new Header(), p("AZ01"), E)).getLstAzproductInterest().get(1).getBidRate());
		assertEquals("27800", ok(client.seabApiGetCurrencyRateInfo(new Header(), p("20240610"), E)).getLstCurrencyRate().get(1).getSellRateCash());
		assertEquals("Home loan", ok(client.seabEApiGetLoanProduct(new Header(), p("IB"), E)).getLstLoanProduct().get(1).getProductNameEN());
		assertEquals("LD2300002", ok(client.seabEApiGetContracts(new Header(), p("100001"), E)).getLstContract().get(1).getContractID());
		// The AML search returns its matches in custCheckAML, and the second match here is a
		// sanction hit.
		assertEquals("SANCTION", ok(client.eSeabWcDataFileSearch(new Header(), p("NGUYEN VAN X"), E)).getCustCheckAML().get(1).getCategory());
		assertEquals("193333334", ok(client.seabEApiGetContractBalance(new Header(), p("LD2300001"), E)).getLstContract().get(1).getOsBalance());
		assertEquals("MD2300002", ok(client.enqSeabApiQueryMD(new Header(), p("100001"), E)).getLstMD().get(1).getMdID());
		assertEquals("LC at sight", ok(client.enqSeabApiQueryLC(new Header(), p("100001"), E)).getLstLC().get(1).getLcTypeName());
		assertEquals("250", ok(client.enqSeabApiQuerySC(new Header(), p("100001"), E)).getLstSC().get(1).getCustNom());
		assertEquals("79303001", ok(client.seabEApiGetBankInfoByCardNum(new Header(), p("9704060000000001"), E)).getBankCode());
	}

	@Test
	void errorsInTheAnswer() {
		// A wrong password surfaces as host code 01 with the API name appended.
		assertEquals("01#Wrong password#T24ENQ_API", client.seabApiAuthenGetLogin(new Header(), p("IBUSER01", "bad", "IB"), E).getError().getDesc());
		assertEquals("ACC-02#Account is closed#T24ENQ_API", client.seabApiGetCustAccountInfo(new Header(), p("1000000003"), E).getError().getDesc());
		// This enquiry returns plain text with no code or API name.
		assertEquals("Account 1000000003 was closed!!!", client.seabApiGetCustAcc(new Header(), p("100002"), E).getError().getDesc());
		var contracts = client.seabEApiGetContracts(new Header(), p("100002"), E);
		// The caller's code E comes back as the error code even though the description holds the
		// host code LD-01.
		assertEquals(E, contracts.getError().getCode());
		// Unlike the other host errors, this description has no API name appended.
		assertEquals("LD-01#Customer has no contract", contracts.getError().getDesc());
	}

	@Test
	void hostErrorAndTransportFailure() {
		assertEquals("T24-404#Record not found#T24ENQ_API", client.seabApiAuthenGetLogin(new Header(), p("NOBODY", "x", "IB"), E).getError().getDesc());
		// Different enquiries share the same not-found answer, T24-404.
		assertEquals("T24-404#Record not found#T24ENQ_API", client.seabEApiGetBanksInfo(new Header(), p("XX"), E).getError().getDesc());
		String url = client.getApiURL();
		// A local port where nothing normally listens makes the send fail; the finally block
		// restores the URL for the shared bean.
		client.setApiURL("http://127.0.0.1:1/");
		try {
			var result = client.seabEApiGetCustomerInfo(new Header(), p("100001"), E);
			assertEquals(E, result.getError().getCode());
			assertTrue(result.getError().getDesc().startsWith("SEND_REQUEST_ERROR#"), result.getError().getDesc());
			// A failed send fills no data fields, so customerID stays null.
			assertNull(result.getCustomerID());
		} finally {
			client.setApiURL(url);
		}
	}
}
