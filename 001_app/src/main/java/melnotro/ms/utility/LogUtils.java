/*
 * Makes log text: a bracketed prefix of request id and authen type, and JSON of requests and
 * responses.
 */
package melnotro.ms.utility;

import org.springframework.stereotype.Component;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import melnotro.ms.utility.model.ApiRequest;
import melnotro.ms.utility.model.ApiResponse;

@Component
public class LogUtils {
	private final ObjectMapper mapper = new ObjectMapper();

	public String getPrefixLog(ApiRequest req) {
		// For example, reqId test and authen type takeSession give "[test][takeSession] ".
		return "[" + req.get_reqId() + "][" + req.get_authenType() + "] ";
	}

	public String logRequest(ApiRequest req) {
		return toJson(req);
	}

	public String logResponse(ApiResponse res) {
		return toJson(res);
	}

	private String toJson(Object value) {
		try {
			return mapper.writeValueAsString(value);
		} catch (JsonProcessingException e) {
			// Falls back to toString so that building a log line does not throw.
			return String.valueOf(value);
		}
	}
}
