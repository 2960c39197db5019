/*
 * Takes one customer's asset sharing through AssetShareClient in order. It registers and
 * authorizes with an OTP, changes the registration and authorizes that, sets a limit and confirms
 * it, reads the sharing info, then cancels. The transaction id returned by one step, AS0001 or
 * AS0002, is the one passed to the step that authorizes it. The last argument of each call, 761 to
 * 768, comes back as the error code in the failure checks. The second test covers a wrong OTP, a
 * customer with no sharing, an unknown customer and a gateway out of reach.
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
import vn.com.melnotro.api.eis.apiClient.AssetShareClient;
import vn.com.melnotro.api.eis.assetshare.beans.AssetShareConfirmLimitResult;
import vn.com.melnotro.api.eis.assetshare.beans.AssetShareGetShareInfoResult;
import vn.com.melnotro.api.eis.assetshare.beans.AssetShareGetShareRegResult;

/**
 * AssetShareClient through the app's bean against the gateway stand-in.
 */
class AssetShareClientTest extends AppTest {
	@Autowired
	private AssetShareClient share;

	@Test
	void registersChangesLimitsReadsAndCancelsTheSharingOfACustomer() {
		// SMS OTP mode and transaction AS0001 feed the authorization on the next line, which sends
		// that id with OTP 123456.
		AssetShareGetShareRegResult reg = share.getShareReg(new Header(), p("200001", "INSURE1"), "761");
		assertEquals("SMS", reg.getOTPMode());
		assertEquals("AS0001", reg.getTransId());
		assertEquals("AS0001", share.getShareRegAuth(new Header(), p("AS0001", "123456"), "762").getTransId());
		assertEquals("AS0002", share.changeShareReg(new Header(), p("200002", "INSURE1"), "763").getTransId());
		assertEquals("00", share.changeShareRegAuth(new Header(), p("AS0002", "123456"), "764").getResponseCode());
		// getLimit answers with the transaction id of the changed registration, AS0002, which
		// confirmLimit then authorizes.
		assertEquals("AS0002", share.getLimit(new Header(), p("200002", "20000000"), "765").getTransId());
		AssetShareConfirmLimitResult limit = share.confirmLimit(new Header(), p("AS0002", "123456"), "766");
		assertEquals("20000000", limit.getLimit());
		assertEquals("1000000002", limit.getAssetID());
		assertEquals("ACTIVE", limit.getStatusLimit());

		AssetShareGetShareInfoResult info = share.getShareInfo(new Header(), p("200001", "INSURE1"), "767");
		assertEquals("PARTNER1", info.getPartnerID());
		assertEquals("50000000", info.getLimit());
		// Index 1 is the second shared asset; the first is not checked.
		assertEquals("CARD", info.getAssetSharing().get(1).getAssetType());
		assertEquals("00", share.getShareCancel(new Header(), p("200001", "INSURE1"), "768").getResponseCode());
	}

	@Test
	void reportsARefusalAHostErrorAndNoConnection() {
		AssetShareGetShareRegResult wrongOtp = share.getShareRegAuth(new Header(), p("AS0001", "000000"), "762");
		assertError(wrongOtp, "762", "11#Wrong OTP#ASSETSHARE_API");
		// A refused OTP fills no transaction id.
		assertNull(wrongOtp.getTransId());
		// Host errors keep the host's own code, here 09 and AS-01, at the front of the
		// description, followed by the message and ASSETSHARE_API.
		assertEquals("09#No sharing of this customer#ASSETSHARE_API",
				share.getShareInfo(new Header(), p("200003", "INSURE1"), "767").getError().getDesc());
		assertEquals("AS-01#Customer not found#ASSETSHARE_API",
				share.getShareCancel(new Header(), p("209999", "INSURE1"), "768").getError().getDesc());
		assertUnreachable(share, "765", () -> share.getLimit(new Header(), p("200002", "1"), "765"));
	}
}
