package stubs;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

/**
 * Stand-in for the T24 adapter (core banking): takes a <T24Req> whose command is
 * ENQUIRY.SELECT,,user/pass[/company],ENQ.NAME,FIELD:EQ=value,... and answers the rows of
 * ENQ.NAME in data/t24 whose selection fields equal the request's values ("*" matches anything),
 * as OFSML enquiry records in the OFS_ONLINE field, zipped when the request says gzip. Each
 * command is written to the outbox log.
 * A row: ENQ.NAME, then FIELD=value pairs joined by "|" (or empty), then one column per field.
 * An empty value ("FIELD=") matches a request without that field.
 * A request whose runMode is not ofsml is answered with each record as an <entry> of
 * <field name="NAME">value</field> in the T24Res, its columns then written NAME=value.
 */
class T24Adapter implements HttpHandler {
	private final StandIns standIns;

	T24Adapter(StandIns standIns) {
		this.standIns = standIns;
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String request = StandIns.read(exchange);
		String command = StandIns.element(request, "command").replace("<![CDATA[", "").replace("]]>", "");
		standIns.log("t24", command);
		boolean entries = !"ofsml".equals(StandIns.element(request, "runMode"));
		String[] parts = command.split(",", -1);
		String enquiry = parts[3];
		Map<String, String> selection = new HashMap<>();
		for (int i = 4; i < parts.length; i++) {
			String[] field = parts[i].split(":EQ=", 2);
			selection.put(field[0], field.length > 1 ? field[1] : "");
		}

		boolean known = false;
		StringBuilder records = new StringBuilder();
		for (String[] row : standIns.rows("t24")) {
			if (!row[0].equals(enquiry)) {
				continue;
			}
			known = true;
			if (matches(row[1], selection)) {
				records.append(entries ? "<entry>" : "<enquiryRecord>");
				for (int i = 2; i < row.length; i++) {
					String[] field = row[i].split("=", 2);
					records.append(entries ? "<field name=\"" + field[0] + "\">" + StandIns.escape(field[1]) + "</field>"
							: "<column>" + StandIns.escape(row[i]) + "</column>");
				}
				records.append(entries ? "</entry>" : "</enquiryRecord>");
			}
		}
		String status;
		String field = "";
		if (!known) {
			status = "<code>A-ERROR</code><t24Code>FAILED</t24Code><reason>No enquiry " + enquiry + "</reason>";
		} else {
			status = "<code>A-OK</code><t24Code>" + (records.length() > 0 ? "OK" : "NO-RECORDS") + "</t24Code>";
			String ofsml = "<T24 xmlns=\"http://www.temenos.com/T24/OFSML/130\"><serviceResponse><ofsStandardEnquiry>"
					+ records + "</ofsStandardEnquiry></serviceResponse></T24>";
			field = entries ? records.toString() : "<field name=\"OFS_ONLINE\">"
					+ (request.contains("<gzip>true</gzip>") ? StandIns.zip(ofsml) : StandIns.escape(ofsml)) + "</field>";
		}
		StandIns.answer(exchange, 200, "application/xml",
				"<T24Res><status>" + status + "</status><fields>" + field + "</fields></T24Res>");
	}

	private static boolean matches(String rowSelection, Map<String, String> selection) {
		if (rowSelection.isEmpty()) {
			return true;
		}
		for (String pair : rowSelection.split("\\|")) {
			String[] field = pair.split("=", 2);
			if (!"*".equals(field[1]) && !field[1].equals(selection.getOrDefault(field[0], ""))) {
				return false;
			}
		}
		return true;
	}
}
