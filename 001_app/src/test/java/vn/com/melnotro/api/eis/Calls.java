package vn.com.melnotro.api.eis;

import java.util.function.Consumer;
import java.util.function.Supplier;

import melnotro.ms.client.common.APIClient;

/**
 * Calls on a client bean with one setting changed for the call, then put back.
 */
final class Calls {
	private Calls() {
	}

	/** With this value in place of the configured one. */
	static <T> T withBody(Supplier<String> get, Consumer<String> set, String body, Supplier<T> call) {
		String configured = get.get();
		try {
			set.accept(body);
			return call.get();
		} finally {
			set.accept(configured);
		}
	}

	/** With the gateway out of reach. */
	static <T> T offline(APIClient client, Supplier<T> call) {
		return withBody(client::getApiURL, client::setApiURL, "http://127.0.0.1:1/", call);
	}
}
