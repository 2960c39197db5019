/*
 * Sends one POST with an empty, JSON-typed body to the configured API URL and returns the raw
 * reply text. getJsonClient uses the inherited getApiURL and getApiTimeout. It wraps any failure,
 * from URL parsing to reading, in a SeaBException whose message starts with the caller's
 * errorApiCode.
 */
package vn.com.melnotro.api.eis.apiClient;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springframework.stereotype.Component;

import melnotro.ms.client.common.APIClient;
import melnotro.ms.client.common.Header;
import melnotro.ms.client.common.SeaBException;
import melnotro.ms.client.common.SeabLogger;

@Component
@Data
@EqualsAndHashCode(callSuper = false)
public class JsonClient extends APIClient {

	private static SeabLogger logger = SeabLogger.getLogger(JsonClient.class);

	private String getAccessBody;

	public String getJsonClient (Header apiHeader_, String errorApiCode) throws SeaBException {
		String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
		logger.debug (LOCATION +" BEGIN");
		StringBuilder response = new StringBuilder();
		try {
			// the request is sent with an empty body
			String request = "";

			URL urlAPi 	= new URL(getApiURL());

			HttpURLConnection con = (HttpURLConnection) urlAPi.openConnection();
			con.setRequestMethod("POST");

			con.setRequestProperty("Content-Type", "application/json; utf-8");
			// Only a read timeout is set, taken from the inherited getApiTimeout value.
			con.setReadTimeout(this.getApiTimeout());
			con.setDoOutput(true);

			// setDoOutput(true) and this write make the call carry a request body. The stream is
			// closed before the reply is read.
			try(OutputStream os = con.getOutputStream()) {
				byte[] input = request.toString().getBytes("utf-8");
				os.write(input, 0, input.length);
			}

			try(BufferedReader br = new BufferedReader(
					new InputStreamReader(con.getInputStream(), "utf-8"))) {

				String responseLine = null;
				while ((responseLine = br.readLine()) != null) {
					// Lines are trimmed and joined with no separator, so a reply of "  {" and "
					// }" comes back as "{}".
					response.append(responseLine.trim());
				}
			}

		} catch (Exception e){
			e.printStackTrace();
			// The message is errorApiCode, "#", then the exception's toString. The cause is passed
			// along for stack traces.
			throw new SeaBException(errorApiCode + "#" + e, e);
		}
		logger.debug(LOCATION + "END");
		return response.toString();
	}
}
