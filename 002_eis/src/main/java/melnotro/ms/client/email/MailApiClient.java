/*
 * Builds each mail as a JSON object and POSTs it with Apache HttpClient, opening a new client for
 * every send and closing it afterwards. The setters write static fields, so the last value set
 * through any instance holds for all of them. sendAlert and sendPrivate both go through send,
 * using the configured sender and one of the two recipient settings.
 */
package melnotro.ms.client.email;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;

import com.fasterxml.jackson.databind.ObjectMapper;

import melnotro.ms.client.common.SeabLogger;

/**
 * Sends mail through the mail API: a JSON POST of from, to, subject and content. The settings are
 * shared by every instance, so one made with new (as ApiErrorMap does) sends like the configured
 * bean. A mail that cannot be sent is logged, never thrown.
 */
public class MailApiClient {
	private static final SeabLogger logger = SeabLogger.getLogger(MailApiClient.class);

	private static String url;
	/**
	 * Serves as both the connect and the socket timeout, in milliseconds; left at 0, HttpClient
	 * waits without limit.
	 */
	private static int timeout;
	private static String from;
	private static String alertTo;
	private static String privateTo;

	public void send(String mailFrom, String mailTo, String subject, String content) {
		// Insertion order fixes the JSON key order as from, to, subject, content.
		Map<String, String> mail = new LinkedHashMap<>();
		mail.put("from", mailFrom);
		mail.put("to", mailTo);
		mail.put("subject", subject);
		mail.put("content", content);
		RequestConfig config = RequestConfig.custom().setConnectTimeout(timeout).setSocketTimeout(timeout).build();
		HttpPost post = new HttpPost(url);
		post.setConfig(config);
		try (CloseableHttpClient client = HttpClients.createDefault()) {
			// A null argument is written as JSON null rather than dropped.
			post.setEntity(new StringEntity(new ObjectMapper().writeValueAsString(mail),
					ContentType.APPLICATION_JSON.withCharset(StandardCharsets.UTF_8)));
			try (CloseableHttpResponse response = client.execute(post)) {
				// Only the status line is logged; a 4xx or 5xx answer still counts as sent, and
				// its body is never read.
				logger.debug("mail {} to {}: {}", subject, mailTo, response.getStatusLine());
			}
		} catch (Exception e) {
			// Every failure, from writing the JSON to connecting or timing out, ends here, so the
			// caller gets no sign that the mail was lost.
			logger.error("mail {} to {} not sent: {}", subject, mailTo, e.toString());
		}
	}

	public void sendAlert(String subject, String content) {
		send(from, alertTo, subject, content);
	}

	public void sendPrivate(String subject, String content) {
		send(from, privateTo, subject, content);
	}

	/**
	 * Writes the static field, so setting it on one instance changes it for every instance.
	 */
	public void setUrl(String url) {
		MailApiClient.url = url;
	}

	public void setTimeout(int timeout) {
		MailApiClient.timeout = timeout;
	}

	public void setFrom(String from) {
		MailApiClient.from = from;
	}

	public void setAlertTo(String alertTo) {
		MailApiClient.alertTo = alertTo;
	}

	public void setPrivateTo(String privateTo) {
		MailApiClient.privateTo = privateTo;
	}
}
