package stubs;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

/**
 * Stand-in for the bank's API gateway (SMS, cards and the other backends behind it). Takes a
 * seabReq (XML, zipped body) or its JSON form, logs the unzipped request to the outbox, and
 * answers the first record of data/gateway for the header's api whose service and key values all
 * appear in the request. A record: api, service, keys joined by "|", error code, error
 * description, body. The body goes back zipped in a seabRes to an XML request; to a JSON request
 * a JSON body goes back in a JSON envelope, an XML one unzipped in a seabRes. No record: error 99,
 * in the shape of the api's records. A body's {encrypt}text{/encrypt} goes out as the soft OTP
 * payload encryption of text (see StandIns.encrypt).
 */
class Gateway implements HttpHandler {
	private static final Pattern API = Pattern.compile("\"api\"\\s*:\\s*\"([^\"]*)\"");
	private static final Pattern ENCRYPT = Pattern.compile("\\{encrypt\\}(.*?)\\{/encrypt\\}", Pattern.DOTALL);
	private final StandIns standIns;

	Gateway(StandIns standIns) {
		this.standIns = standIns;
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String request = StandIns.read(exchange).trim();
		boolean json = request.startsWith("{");
		String api;
		String body;
		if (json) {
			Matcher matcher = API.matcher(request);
			api = matcher.find() ? matcher.group(1) : "";
			body = request;
		} else {
			api = StandIns.element(request, "api");
			body = StandIns.unzip(StandIns.element(request, "body"));
		}
		standIns.log("gateway", api + " " + body);

		String[] found = null;
		String shape = "";
		for (String[] row : standIns.rows("gateway")) {
			if (row[0].equals(api) && found == null) {
				shape = row[5];
				if (body.contains(row[1]) && StandIns.containsAll(body, row[2])) {
					found = row;
				}
			}
		}
		String code = found == null ? "99" : found[3];
		String desc = found == null ? "No record of api " + api + " for this request" : found[4];
		String answer = found == null ? ""
				: ENCRYPT.matcher(found[5]).replaceAll(m -> Matcher.quoteReplacement(standIns.encrypt(m.group(1))));
		if (json && shape.startsWith("{")) {
			String error = code.isEmpty() ? "null" : "{\"code\":\"" + code + "\",\"desc\":\"" + desc + "\"}";
			StandIns.answer(exchange, 200, "application/json",
					"{\"header\":{},\"body\":" + (answer.isEmpty() ? "{}" : answer) + ",\"error\":" + error + "}");
		} else {
			String error = code.isEmpty() ? "" : "<error><code>" + code + "</code><desc>" + StandIns.escape(desc) + "</desc></error>";
			StandIns.answer(exchange, 200, "application/xml", "<seabRes><header/><body>"
					+ (json ? answer : StandIns.zip(answer)) + "</body>" + error + "</seabRes>");
		}
	}
}
