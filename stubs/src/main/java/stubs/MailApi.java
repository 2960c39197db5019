package stubs;

import java.io.IOException;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

/**
 * Stand-in for the bank's mail API: writes each mail it is sent (from, to, subject, content, as
 * JSON) to the outbox log instead of delivering it.
 */
class MailApi implements HttpHandler {
	private final StandIns standIns;

	MailApi(StandIns standIns) {
		this.standIns = standIns;
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		standIns.log("mail", StandIns.read(exchange));
		StandIns.answer(exchange, 200, "application/json", "{\"status\":\"OK\"}");
	}
}
