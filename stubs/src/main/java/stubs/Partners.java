package stubs;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

/**
 * Stand-in for the bank's payment partners (OnePay, Prudential, VNPT Pay, Payoo, Napas QR by
 * REST; VNPAY, CyberGate, Way4 by SOAP) and any other JSON host under /partners. Logs each
 * request to the outbox and answers the first record of data/partners for the request's path
 * (after /partners) whose keys, joined by "|", all appear in the request's body, query or header
 * values. A record: path, keys, HTTP status, response headers as name=value joined by "|", body.
 * A body starting with "<" goes back as the Body of a SOAP envelope, any other as JSON. No
 * record: 404.
 */
class Partners implements HttpHandler {
	private final StandIns standIns;

	Partners(StandIns standIns) {
		this.standIns = standIns;
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath().substring("/partners".length());
		StringBuilder request = new StringBuilder(StandIns.read(exchange));
		String query = exchange.getRequestURI().getQuery();
		standIns.log("partners", path + (query == null ? "" : "?" + query) + " " + request);
		request.append('\n').append(query);
		for (Map.Entry<String, List<String>> header : exchange.getRequestHeaders().entrySet()) {
			request.append('\n').append(header.getValue());
		}

		for (String[] row : standIns.rows("partners")) {
			if (row[0].equals(path) && StandIns.containsAll(request.toString(), row[1])) {
				for (String header : row[3].isEmpty() ? new String[0] : row[3].split("\\|")) {
					String[] pair = header.split("=", 2);
					// The server capitalises a header name's first letter and writes each char's
					// low byte: the same letter plus 0x100 keeps a lower-case name as it is given
					// (the partners' clients read their headers case-sensitively).
					char first = pair[0].charAt(0);
					String name = Character.isLowerCase(first) ? (char) (first + 0x100) + pair[0].substring(1) : pair[0];
					exchange.getResponseHeaders().set(name, pair[1]);
				}
				String body = row[4];
				boolean soap = body.startsWith("<");
				StandIns.answer(exchange, Integer.parseInt(row[2]), soap ? "text/xml" : "application/json", soap
						? "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"><soapenv:Body>"
								+ body + "</soapenv:Body></soapenv:Envelope>"
						: body);
				return;
			}
		}
		StandIns.answer(exchange, 404, "application/json", "{\"error\":\"No record for " + path + "\"}");
	}
}
