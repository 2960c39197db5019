package vn.com.melnotro.api.eis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.function.Supplier;

import melnotro.ms.client.common.APIClient;
import vn.com.melnotro.api.eis.beans.APIClientResult;

/** Checks of the error a gateway client puts in its result. */
final class GatewayResults {
	private GatewayResults() {
	}

	/** A call's body params. */
	static String[] p(String... params) {
		return params;
	}

	/** The result carries the caller's error code and this description. */
	static void assertError(APIClientResult result, String code, String desc) {
		assertEquals(code, result.getError().getCode());
		assertEquals(desc, result.getError().getDesc());
	}

	/** The call, made while the client's gateway cannot be reached, reports the failed send. */
	static void assertUnreachable(APIClient client, String code, Supplier<? extends APIClientResult> call) {
		String url = client.getApiURL();
		client.setApiURL("http://127.0.0.1:1/");
		try {
			APIClientResult result = call.get();
			assertEquals(code, result.getError().getCode());
			assertTrue(result.getError().getDesc().startsWith("SEND_REQUEST_ERROR#"));
			assertTrue(result.getError().getDesc().endsWith("#" + client.getApiName()));
		} finally {
			client.setApiURL(url);
		}
	}
}
