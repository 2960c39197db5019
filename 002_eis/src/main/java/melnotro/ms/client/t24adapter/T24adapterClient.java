/*
 * Sends a T24 request by HTTP POST and returns the adapter's raw answer, rewriting one field when
 * compression was requested. Each call opens and closes its own HTTP client, and url and timeout
 * are plain instance properties that must be set before calling.
 */
package melnotro.ms.client.t24adapter;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

import lombok.Data;
import melnotro.ms.client.common.SeabLogger;
import melnotro.ms.client.common.StringEncoder;

/**
 * Client of the T24 adapter: posts a <T24Req> to url and returns the <T24Res>, with the
 * OFS_ONLINE field unzipped when the request asked for gzip.
 */
@Data
public class T24adapterClient {
	/**
	 * Group 2 is the field content; the lazy .*? stops at the first closing tag, and DOTALL lets
	 * the content span several lines.
	 */
	private static final Pattern OFS_ONLINE = Pattern.compile("(<field name=\"OFS_ONLINE\">)(.*?)(</field>)",
			Pattern.DOTALL);
	private SeabLogger logger = SeabLogger.getLogger(T24adapterClient.class);

	private String url;
	/**
	 * Milliseconds for both connect and socket read; 0 leaves both without limit.
	 */
	private int timeout;

	public String processAndDecode(String t24Req) throws IOException {
		return processAndDecode(t24Req, null);
	}

	public String processAndDecode(String t24Req, String reqId) throws IOException {
		logger.debug("{}: {}", reqId, t24Req);
		RequestConfig config = RequestConfig.custom().setConnectTimeout(timeout).setSocketTimeout(timeout).build();
		HttpPost post = new HttpPost(url);
		post.setConfig(config);
		post.setEntity(new StringEntity(t24Req, ContentType.APPLICATION_XML.withCharset(StandardCharsets.UTF_8)));
		String t24Res;
		try (CloseableHttpClient client = HttpClients.createDefault();
				CloseableHttpResponse response = client.execute(post)) {
			t24Res = EntityUtils.toString(response.getEntity(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			// The thrown message carries the whole request text along with the cause.
			throw new IOException("T24 adapter " + e + ": " + t24Req, e);
		}
		Matcher field = OFS_ONLINE.matcher(t24Res);
		// This is a plain substring test, so only the exact text <gzip>true</gzip> triggers
		// unzipping, and only the first OFS_ONLINE field is rewritten.
		if (t24Req.contains("<gzip>true</gzip>") && field.find()) {
			try {
				String ofs = StringEncoder.unZip(field.group(2));
				// Splices around group 2 so both tags stay in place: <field
				// name="OFS_ONLINE">X</field> becomes <field name="OFS_ONLINE"><![CDATA[unzipped
				// X]]></field>.
				t24Res = t24Res.substring(0, field.start(2)) + "<![CDATA[" + ofs + "]]>" + t24Res.substring(field.end(2));
			} catch (ClassNotFoundException e) {
				// Wrapped so that callers only have to handle IOException.
				throw new IOException(e);
			}
		}
		return t24Res;
	}
}
