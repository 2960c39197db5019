package vn.com.melnotro.api.eis;

import java.util.function.Supplier;

import melnotro.ms.app.AppTest;
import melnotro.ms.client.common.APIClient;
import melnotro.ms.client.common.Header;
import vn.com.melnotro.api.eis.beans.APIClientResult;

/** Helpers for the tests of the gateway clients. */
abstract class GatewayTest extends AppTest {
	/** A new header for a call. */
	static Header header() {
		return new Header();
	}

	static String[] params(String... values) {
		return values;
	}

	/** The params of a transfer: debit account, credit account, amount, description. */
	static String[] transfer(String debit, String amount) {
		return params(debit, "1000000003", amount, "Rent");
	}

	/** The result's error as "code desc". */
	static String error(APIClientResult result) {
		return result.getError().getCode() + " " + result.getError().getDesc();
	}

	/** The error code of a call made while the client's host can't be reached. */
	static String offline(APIClient client, Supplier<? extends APIClientResult> call) {
		String url = client.getApiURL();
		try {
			client.setApiURL("http://127.0.0.1:1/");
			return call.get().getError().getCode();
		} finally {
			client.setApiURL(url);
		}
	}
}
