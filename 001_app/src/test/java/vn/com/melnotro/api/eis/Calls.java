package vn.com.melnotro.api.eis;

import java.util.function.Supplier;

import melnotro.ms.client.common.APIClient;

/**
 * Calls on a client bean with its gateway URL changed for the call, then put back.
 */
final class Calls {
	private Calls() {
	}

	/** With the gateway out of reach. */
	static <T> T offline(APIClient client, Supplier<T> call) {
		String url = client.getApiURL();
		try {
			client.setApiURL("http://127.0.0.1:1/");
			return call.get();
		} finally {
			client.setApiURL(url);
		}
	}
}
