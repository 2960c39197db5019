/*
 * Runs the direct T24 clients for card transactions, internal transfers and wallets from the
 * Spring context. Each call takes its enquiry parameters from ofs(...) and an error code, and a
 * failure reports that code. Different failures produce different description shapes. Missing
 * records read " Not exist any X " with the padding spaces kept. Closed partners give their two
 * statuses joined by '#'. Host errors give code#message with no API name. The last test takes the
 * T24 adapter away and expects every client to report the failure.
 */
package vn.com.melnotro.api.eis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static vn.com.melnotro.api.eis.CommonDirectClientTest.ofs;
import static vn.com.melnotro.api.eis.CommonDirectClientTest.withAdapterDown;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import melnotro.ms.app.AppTest;
import vn.com.melnotro.api.eis.card.trans.beans.PartnerInfo;
import vn.com.melnotro.api.eis.card.trans.beans.TransactionInfo;
import vn.com.melnotro.api.eis.t24.beans.SeabGetFeeWay4Result;
import vn.com.melnotro.api.eis.t24enquiryClient.CardTransDirectClient;
import vn.com.melnotro.api.eis.t24enquiryClient.FtInsideDirectClient;
import vn.com.melnotro.api.eis.t24enquiryClient.WalletDirectClient;
import vn.com.melnotro.api.eis.wallet.beans.WalletInfoResult;

/**
 * CardTransDirectClient, FtInsideDirectClient and WalletDirectClient against the T24 adapter
 * stand-in (rows in stubs/data/t24/direct.tsv).
 */
class T24DirectClientsTest extends AppTest {
	@Autowired
	CardTransDirectClient cardTrans;
	@Autowired
	FtInsideDirectClient ftInside;
	@Autowired
	WalletDirectClient wallet;

	@Test
	void cardTransReadsPartnersTransactionsAndFees() {
		// The second argument is the error code used on failure; the F2 check in
		// ftInsideReadsBanksAndCards shows it coming back as the code.
		PartnerInfo partner = cardTrans.getPartnerInfo(ofs("GRAB", "WALLET"), "C1", "r");
		assertEquals("00", partner.getError().getCode());
		assertEquals("1000200001", partner.getPartnerAccount());
		assertEquals("OPEN", partner.getEpayStatus());
		TransactionInfo trans = cardTrans.getTransactionInfo(ofs("TR000102"), "C2", "r");
		assertEquals("FT24011B0102", trans.getFtId());
		assertEquals("101100", trans.getTransAmount());
		assertEquals("Top up MOMO wallet", trans.getTransDesc());
		assertEquals("W4MOMO", cardTrans.seabEApiGetFeeWay4(ofs("MOMO", "IB", "970440", "100001", "100000"), "C3", "r").getCommissionCode());

		// A partner with a CLOSED status fails, and its two statuses joined by '#' form the
		// description. One CLOSED status is enough, as MOMO shows on the next line.
		assertEquals("CLOSED#CLOSED", cardTrans.getPartnerInfo(ofs("OLDPAY", "WALLET"), "C1", "r").getError().getDesc());
		assertEquals("CLOSED#OPEN", cardTrans.getPartnerInfo(ofs("MOMO", "WALLET"), "C1", "r").getError().getDesc());
		// The host code and message are joined by '#' with no API name after them.
		assertEquals("PTN-004#Partner contract is suspended", cardTrans.getPartnerInfo(ofs("BADPAY", "WALLET"), "C1", "r").getError().getDesc());
		// The not-found text keeps its leading and trailing spaces, so the match has to be exact.
		assertEquals(" Not exist any Transaction ", cardTrans.getTransactionInfo(ofs("TRX"), "C2", "r").getError().getDesc());
		SeabGetFeeWay4Result noFee = cardTrans.seabEApiGetFeeWay4(ofs("GRAB", "IB", "512345", "100001", "100000"), "C3", "r");
		// A successful fee answer can still carry a host error id: the code is "00" while errorID
		// is FEECARD001.
		assertEquals("00", noFee.getError().getCode());
		assertEquals("FEECARD001", noFee.getErrorID());
		assertEquals("FEECARD009#Partner has no card fee",
				cardTrans.seabEApiGetFeeWay4(ofs("OLDPAY", "IB", "970440", "100001", "100000"), "C3", "r").getError().getDesc());
	}

	@Test
	void ftInsideReadsBanksAndCards() {
		// The banks come back in the order of the host rows.
		assertEquals(List.of("VIETINBANK", "BIDV"), ftInside.seabEApiGetCLRBankChanel(ofs("ACCOUNT"), "F1", "r").getLstBankInfo()
				.stream().map(b -> b.getBenBankShortName()).toList());
		assertEquals("01203001", ftInside.seabEApiGetBankInfoByCardResult(ofs("9704360000000022"), "F2", "r").getBenBankId());

		assertEquals(" Not exist any BankInfo ", ftInside.seabEApiGetCLRBankChanel(ofs("X"), "F1", "r").getError().getDesc());
		// An unknown card number reports the caller's code "F2" instead of a bank id.
		assertEquals("F2", ftInside.seabEApiGetBankInfoByCardResult(ofs("1"), "F2", "r").getError().getCode());
	}

	@Test
	void walletReadsWallets() {
		WalletInfoResult found = wallet.getWalletInfo(ofs("0901000002", "GRAB"), "W1");
		assertEquals("00", found.getResponseCode());
		assertEquals("TKGRAB0002", found.getWalletInfoBean().getTokenKey());

		WalletInfoResult notLinked = wallet.getWalletInfo(ofs("0901000003", "MOMO"), "W1");
		// A wallet that is not linked is not an error. The response code is "01" and the error
		// code "00", but no wallet bean is returned.
		assertEquals("01", notLinked.getResponseCode());
		assertNull(notLinked.getWalletInfoBean());
		assertEquals("00", notLinked.getError().getCode());
		// A wallet lock from the provider comes back as code#message under the caller's error
		// code.
		assertEquals("ERR-WL009#Wallet is locked by the provider", wallet.getWalletInfo(ofs("0901000009", "MOMO"), "W1").getError().getDesc());
		assertEquals(" Not exist any Wallet ", wallet.getWalletInfo(ofs("0901000001", "GRAB"), "W1").getError().getDesc());
	}

	@Test
	void reportAnAdapterThatCannotBeReached() {
		// Only cardTrans's adapter is handed to withAdapterDown, yet ftInside and wallet are
		// expected to fail too.
		withAdapterDown(cardTrans.getT24AdapterExt(), () -> {
			// The card client's description starts with "T24 adapter". The other two clients are
			// checked only for the caller's error code.
			assertTrue(cardTrans.getTransactionInfo(ofs("TR000101"), "C2", "r").getError().getDesc().startsWith("T24 adapter"));
			assertEquals("F1", ftInside.seabEApiGetCLRBankChanel(ofs("ACCOUNT"), "F1", "r").getError().getCode());
			assertEquals("W1", wallet.getWalletInfo(ofs("0901000001", "MOMO"), "W1").getError().getCode());
		});
	}
}
