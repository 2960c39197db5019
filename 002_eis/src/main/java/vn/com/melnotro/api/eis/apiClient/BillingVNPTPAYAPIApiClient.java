/*
 * Sends JSON POST requests to three paths under a configured endpoint of a billing payment service
 * and turns each reply into a VnptPayResponseResult. Each public call builds its own RestTemplate
 * through buildRestTemplate, using the instance's timeout in seconds. It then adds the three
 * header values from the VnptHeader field, posts, parses the body with Gson, and in a finally
 * block hands the template to closeClient so its HTTP client is released. Failures during the
 * exchange, a non-200 status or an empty body all yield null rather than an exception; only errors
 * while building the template propagate.
 */
package vn.com.melnotro.api.eis.apiClient;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.rmi.RemoteException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.Arrays;

import javax.net.ssl.SSLContext;

import lombok.Data;

import org.apache.http.client.HttpClient;
import org.apache.http.client.config.RequestConfig;

import org.apache.http.conn.ssl.TrustSelfSignedStrategy;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.ssl.SSLContextBuilder;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.ClientHttpRequestFactory;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.web.client.RestTemplate;

import melnotro.ms.client.common.SeabLogger;

import vn.com.melnotro.api.eis.vnpay.beans.InquiryProvinceReq;
import vn.com.melnotro.api.eis.vnpay.beans.InquiryReq;
import vn.com.melnotro.api.eis.vnpay.beans.VnptHeader;
import vn.com.melnotro.api.eis.vnpay.beans.VnptPayResponseResult;

/**
 * Lombok generates getters and setters for the three instance fields, which the no-argument
 * constructor leaves at null and zero until they are set.
 */
@Data
public class BillingVNPTPAYAPIApiClient {

	private static SeabLogger logger = SeabLogger.getLogger(BillingVNPTPAYAPIApiClient.class);

	private String endpoint;
	/**
	 * Timeout in seconds; buildRestTemplate multiplies it by 1000 and applies it to both the
	 * connect and the socket timeout.
	 */
	private int timeout;
	/**
	 * Supplies the Authorization, X-IBM-Client-Id and X-IBM-Client-Secret values; if it is null,
	 * building the headers throws inside the try and the call returns null.
	 */
	private VnptHeader header;

	public BillingVNPTPAYAPIApiClient() {

	}

	public BillingVNPTPAYAPIApiClient(String endpoint, int timeout, VnptHeader header) {
		super();
		this.endpoint = endpoint;
		this.timeout = timeout;
		this.header = header;
	}

	/**
	 * Posts the Gson-serialized InquiryReq to the endpoint plus "/inquire" (endpoint "E" gives
	 * "E/inquire") and returns the parsed reply, or null on any failure during the exchange.
	 */
	public VnptPayResponseResult getInquire(InquiryReq req) throws RemoteException, Exception {

		RestTemplate restTemplate = null;

		String url = getEndpoint() + "/inquire";
		logger.info("[VNPTPAY] getInquire url==>" + url);
		// Built outside the try, so checked exceptions from creating the SSL context reach the
		// caller instead of becoming null, and the finally block always has a non-null template to
		// close.
		restTemplate = buildRestTemplate(url, getTimeout());
		// Inserted at index 0 so this UTF-8 string converter is chosen ahead of the template's
		// default converters, both for writing the JSON string and for reading the reply body.
		restTemplate.getMessageConverters().add(0, new StringHttpMessageConverter(StandardCharsets.UTF_8));

		VnptPayResponseResult rs = new VnptPayResponseResult();

		try {
			HttpHeaders headers = new HttpHeaders();
			headers.setAccept(Arrays.asList(MediaType.APPLICATION_JSON));
			headers.setContentType(MediaType.APPLICATION_JSON);
			headers.add("Authorization", getHeader().getAuthorization());
			headers.add("X-IBM-Client-Id", getHeader().getClient_id());
			headers.add("X-IBM-Client-Secret", getHeader().getSecret());

			HttpEntity<String> request = new HttpEntity<>(new Gson().toJson(req), headers);

			// With RestTemplate's default error handler, a 4xx or 5xx reply throws here and lands
			// in the catch, so the method returns null.
			ResponseEntity<String> response = restTemplate.postForEntity(url, request, String.class);
			logger.info("[VNPTPAY] getInquire rs==>" + response);
			// Only exactly 200 is parsed; other success codes such as 201 or 204 also return null.
			if (response.getStatusCode() != HttpStatus.OK) {
				return null;
			}

			Gson g = new Gson();
			// Gson yields null for an empty or missing body, so the method returns null in that
			// case as well.
			rs = g.fromJson(response.getBody(), VnptPayResponseResult.class);
			return rs;
		} catch (Exception e) {
			logger.error("[VNPTPAY] getInquire-EXCEPTION" + e);
			return null;
		} finally {
			// Runs on every path, including the early returns, so each call releases its own HTTP
			// client; no template is reused across calls.
			closeClient(restTemplate);
		}
	}

	/**
	 * Same flow as getInquire, posting a Gson-serialized InquiryProvinceReq to the endpoint plus
	 * "/inquire_province".
	 */
	public VnptPayResponseResult getInquireProvince(InquiryProvinceReq req) throws RemoteException, Exception {

		RestTemplate restTemplate = null;

		String url = getEndpoint() + "/inquire_province";
		logger.info("[VNPTPAY] getInquireProvince url==>" + url);
		restTemplate = buildRestTemplate(url, getTimeout());
		restTemplate.getMessageConverters().add(0, new StringHttpMessageConverter(StandardCharsets.UTF_8));

		VnptPayResponseResult rs = new VnptPayResponseResult();

		try {
			HttpHeaders headers = new HttpHeaders();
			headers.setAccept(Arrays.asList(MediaType.APPLICATION_JSON));
			headers.setContentType(MediaType.APPLICATION_JSON);
			headers.add("Authorization", getHeader().getAuthorization());
			headers.add("X-IBM-Client-Id", getHeader().getClient_id());
			headers.add("X-IBM-Client-Secret", getHeader().getSecret());

			HttpEntity<String> request = new HttpEntity<>(new Gson().toJson(req), headers);

			ResponseEntity<String> response = restTemplate.postForEntity(url, request, String.class);
			logger.info("[VNPTPAY] getInquireProvince rs==>" + response);
			if (response.getStatusCode() != HttpStatus.OK) {
				return null;
			}

			Gson g = new Gson();
			rs = g.fromJson(response.getBody(), VnptPayResponseResult.class);
			return rs;
		} catch (Exception e) {
			logger.error("[VNPTPAY] getInquireProvince-EXCEPTION" + e);
			return null;
		} finally {
			closeClient(restTemplate);
		}
	}

	/**
	 * Same flow as getInquire against "/relief_debt_inout_all", except the body is the caller's
	 * string sent unchanged, so it must already be JSON.
	 */
	public VnptPayResponseResult getRelief_debt_inout_all(String req) throws RemoteException, Exception {

		RestTemplate restTemplate = null;

		String url = getEndpoint() + "/relief_debt_inout_all";
		logger.info("[VNPTPAY] getRelief_debt_inout_all url==>" + url);
		restTemplate = buildRestTemplate(url, getTimeout());
		restTemplate.getMessageConverters().add(0, new StringHttpMessageConverter(StandardCharsets.UTF_8));

		VnptPayResponseResult rs = new VnptPayResponseResult();

		try {
			HttpHeaders headers = new HttpHeaders();
			headers.setAccept(Arrays.asList(MediaType.APPLICATION_JSON));
			headers.setContentType(MediaType.APPLICATION_JSON);
			headers.add("Authorization", getHeader().getAuthorization());
			headers.add("X-IBM-Client-Id", getHeader().getClient_id());
			headers.add("X-IBM-Client-Secret", getHeader().getSecret());

			HttpEntity<String> request = new HttpEntity<>(req, headers);

			ResponseEntity<String> response = restTemplate.postForEntity(url, request, String.class);
			logger.info("[VNPTPAY] getRelief_debt_inout_all rs==>" + response);
			if (response.getStatusCode() != HttpStatus.OK) {
				return null;
			}

			Gson g = new Gson();
			rs = g.fromJson(response.getBody(), VnptPayResponseResult.class);
			return rs;
		} catch (Exception e) {
			logger.error("[VNPTPAY] getRelief_debt_inout_all-EXCEPTION" + e);
			return null;
		} finally {
			closeClient(restTemplate);
		}
	}

	/**
	 * Releases the Apache client behind the template. Any error while destroying it is only
	 * logged, so it cannot replace the request's outcome. Templates backed by another factory type
	 * are left untouched.
	 */
	private static void closeClient(RestTemplate restTemplate) {
		ClientHttpRequestFactory factory = restTemplate.getRequestFactory();
		if (factory instanceof HttpComponentsClientHttpRequestFactory) {
			try {
				((HttpComponentsClientHttpRequestFactory) factory).destroy();
			} catch (Exception e) {
				logger.error("[VNPTPAY] closeClient-EXCEPTION" + e);
			}
		}
	}

	/**
	 * Creates a fresh RestTemplate backed by an Apache HttpClient with the given timeout in
	 * seconds. The url only decides whether an explicit TLSv1.2 context is installed.
	 */
	private static RestTemplate buildRestTemplate(String url, int timeOut)
			throws KeyManagementException, NoSuchAlgorithmException, KeyStoreException {

		// Converts seconds to milliseconds: timeOut 30 gives 30000 ms for both the connect and the
		// socket wait. A value of 0 means no timeout in Apache HttpClient.
		int timeout = timeOut * 1000;
		RequestConfig requestConfig = RequestConfig.custom().setConnectTimeout(timeout).setSocketTimeout(timeout)
				.build();

		// The prefix check is case-sensitive, so a URL starting "HTTPS:" takes the other branch
		// and uses the client's default SSL setup.
		if (url.startsWith("https:")) {
			SSLContext sslContext = new SSLContextBuilder()
					.loadTrustMaterial(null, new TrustSelfSignedStrategy() {
						@Override
						public boolean isTrusted(X509Certificate[] chain, String authType) {
							return true;
						}
					}).build();

			// Replaced by a TLSv1.2 context using the default trust managers
			sslContext = SSLContext.getInstance("TLSv1.2");
			sslContext.init(null, null, new SecureRandom());

			HttpClient customHttpClient = HttpClients.custom().setSSLContext(sslContext)
					.setDefaultRequestConfig(requestConfig).build();

			ClientHttpRequestFactory requestFactory = new HttpComponentsClientHttpRequestFactory(customHttpClient);

			return new RestTemplate(requestFactory);
		} else {
			// Plain branch: only the timeout config is applied, and every other connection setting
			// keeps the client's defaults.
			HttpClient customHttpClient = HttpClients.custom().setDefaultRequestConfig(requestConfig).build();

			ClientHttpRequestFactory requestFactory = new HttpComponentsClientHttpRequestFactory(customHttpClient);
			return new RestTemplate(requestFactory);

		}

	}

}
