/*
 * Sends requests to the API gateway with an Apache HttpClient POST and wraps the outcome in an
 * ApiClientResult with status SUCCESS, ERROR, OVER_TIME or SEND_REQUEST_ERROR. preCall fills the
 * template with the params, zips the result and puts it in a seabReq XML next to the header. The
 * JSON forms JSON-escape the params before filling and send reqId, header and body as one JSON
 * object. Every path sends a copy of the header made by withApi and ends in post. The apiURL,
 * apiName and apiTimeout settings are read at call time, so they have to be set before the first
 * call.
 */
package melnotro.ms.client.common;

import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;

import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;
import org.springframework.beans.BeanUtils;

import com.fasterxml.jackson.core.io.JsonStringEncoder;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Base of the clients that call the bank's API gateway: an HTTP POST to apiURL within apiTimeout
 * milliseconds. preCall sends a seabReq whose body is the template filled with the params and
 * zipped; the JSON forms send the same header and the filled body as JSON.
 */
public class APIClient {
	/**
	 * Serializes the reqId and the header of the JSON requests; it is shared by all instances.
	 */
	private static final ObjectMapper MAPPER = new ObjectMapper();

	private String apiURL;
	private String apiName;
	/**
	 * Used as both the connect and the socket timeout. HttpClient reads 0, this field's default,
	 * as no timeout, so an unset value can wait forever.
	 */
	private int apiTimeout;

	public ApiClientResult preCall(String channel, Header header, String[] bodyParams, String template) {
		// Any exception from formatting, zipping or header serialization becomes an ERROR result
		// with no answer.
		try {
			String body = StringEncoder.zip(EisUtils.formatMessage(template, bodyParams));
			String request = "<seabReq>" + new APIMsgUtils().toXml(withApi(header)) + "<body>" + body
					+ "</body></seabReq>";
			return post(request, ContentType.APPLICATION_XML);
		} catch (Exception e) {
			return new ApiClientResult(ApiClientResult.ERROR, null, e);
		}
	}

	public ApiClientResult preCallJson(String channel, Header header, String[] bodyParams, String template,
			String reqId) {
		// Params are escaped before formatting, so a value like a"b becomes a\"b and cannot break
		// the JSON. quoteAsString adds no quotes, so the template must supply them.
		return postJson(withApi(header), EisUtils.formatMessage(template, escapeJson(bodyParams)), reqId);
	}

	private static String[] escapeJson(String[] params) {
		// A null array stays null, and null elements stay null rather than becoming "null".
		if (params == null) {
			return null;
		}
		String[] escaped = new String[params.length];
		for (int i = 0; i < params.length; i++) {
			escaped[i] = params[i] == null ? null
					: new String(JsonStringEncoder.getInstance().quoteAsString(params[i]));
		}
		return escaped;
	}

	public ApiClientResult preCallJson(String body, String reqId) {
		// The body is inserted without change, so it must already be valid JSON; the header is
		// empty apart from apiName.
		return postJson(withApi(new Header()), body, reqId);
	}

	public ApiClientResult preCallJsonForCardOpcde(String channel, Header header, String[] bodyParams,
			String template, String reqId) {
		return preCallJson(channel, header, bodyParams, template, reqId);
	}

	/**
	 * The header to send: a copy of the caller's, with this client's apiName when it names none.
	 */
	private Header withApi(Header header) {
		// setApi works on a shallow copy, so the caller's header is never changed.
		Header sent = new Header();
		BeanUtils.copyProperties(header, sent);
		if (sent.getApi() == null) {
			sent.setApi(apiName);
		}
		return sent;
	}

	private ApiClientResult postJson(Header header, String body, String reqId) {
		try {
			// writeValueAsString quotes the reqId, so a null reqId becomes the JSON literal null.
			// The body goes in unquoted.
			String request = "{\"reqId\":" + MAPPER.writeValueAsString(reqId) + ",\"header\":"
					+ MAPPER.writeValueAsString(header) + ",\"body\":" + body + "}";
			return post(request, ContentType.APPLICATION_JSON);
		} catch (Exception e) {
			return new ApiClientResult(ApiClientResult.ERROR, null, e);
		}
	}

	private ApiClientResult post(String request, ContentType type) {
		// A timeout of, for example, 30000 gives the connect and the wait for data 30 seconds
		// each.
		RequestConfig config = RequestConfig.custom().setConnectTimeout(apiTimeout).setSocketTimeout(apiTimeout)
				.build();
		HttpPost post = new HttpPost(apiURL);
		post.setConfig(config);
		post.setEntity(new StringEntity(request, type.withCharset(StandardCharsets.UTF_8)));
		// A new client is created for each call and closed together with the response, so no
		// connection is reused.
		try (CloseableHttpClient client = HttpClients.createDefault();
				CloseableHttpResponse response = client.execute(post)) {
			// The body is read before the status check, so non-200 answers keep their text in the
			// result.
			String answer = EntityUtils.toString(response.getEntity(), StandardCharsets.UTF_8);
			// Only status 200 counts as success. A 500, for example, gives ERROR with the body and
			// a SeaBException reading "HTTP 500".
			if (response.getStatusLine().getStatusCode() != 200) {
				return new ApiClientResult(ApiClientResult.ERROR, answer,
						new SeaBException("HTTP " + response.getStatusLine().getStatusCode(), null));
			}
			return new ApiClientResult(ApiClientResult.SUCCESS, answer, null);
		} catch (SocketTimeoutException e) {
			return new ApiClientResult(ApiClientResult.OVER_TIME, null, e);
		} catch (Exception e) {
			return new ApiClientResult(ApiClientResult.SEND_REQUEST_ERROR, null, e);
		}
	}

	public String getApiURL() {
		return apiURL;
	}

	public void setApiURL(String apiURL) {
		this.apiURL = apiURL;
	}

	public String getApiName() {
		return apiName;
	}

	public void setApiName(String apiName) {
		this.apiName = apiName;
	}

	public int getApiTimeout() {
		return apiTimeout;
	}

	public void setApiTimeout(int apiTimeout) {
		this.apiTimeout = apiTimeout;
	}
}
