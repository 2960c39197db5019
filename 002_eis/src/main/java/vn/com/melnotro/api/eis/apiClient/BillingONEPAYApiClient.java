/*
 * Calls the remote billing HTTP API for a bill inquiry (GET with query parameters) and a
 * settlement transaction (POST with a JSON body), parsing each reply with Gson. Both calls follow
 * the same path: build a fresh RestTemplate on its own Apache HttpClient with the configured
 * timeout, prepend a UTF-8 String converter, send the date, authorization and client-id headers,
 * and destroy the request factory in finally. Non-200 replies and exceptions inside the request
 * block both yield null.
 */
package vn.com.melnotro.api.eis.apiClient;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.rmi.RemoteException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.net.ssl.SSLContext;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.apache.http.client.HttpClient;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.impl.client.HttpClients;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.ClientHttpRequestFactory;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.util.UriComponentsBuilder;

import melnotro.ms.client.common.SeabLogger;

import vn.com.melnotro.api.eis.beans.OnepayInquiryRes;
import vn.com.melnotro.api.eis.onepay.beans.OnepayHeader;
import vn.com.melnotro.api.eis.onepay.beans.OnepayInquriRequest;
import vn.com.melnotro.api.eis.onepay.beans.OnepayTransactionRequest;
import vn.com.melnotro.api.eis.onepay.beans.OnepayTransactionRes;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class BillingONEPAYApiClient {

    private static SeabLogger logger = SeabLogger.getLogger(BillingONEPAYApiClient.class);

    /**
     * Base URL that each request path is appended to as is; its scheme decides in
     * buildRestTemplate whether a TLS context is set up.
     */
    private String endpoint;
    /**
     * Timeout in seconds, multiplied by 1000 in buildRestTemplate and used for both connect and
     * socket read.
     */
    private int timeout;


    /**
     * Sends a GET to endpoint + "/inquiry/bills" with req's fields as query parameters. Returns
     * null on a non-200 status or on any exception inside the try, so callers see one outcome for
     * all of these.
     */
    public OnepayInquiryRes getInquiry(OnepayHeader header, OnepayInquriRequest req) throws RemoteException, Exception {
        RestTemplate restTemplate = null;

        String url = this.getEndpoint() + "/inquiry/bills";
        logger.info("[ONEPAY] getInquiry url==>" + url);

        // Built outside the try, so a failure here propagates as a checked exception instead of
        // null, and restTemplate is non-null whenever the finally block runs.
        restTemplate = buildRestTemplate(url, this.getTimeout());
        // Inserted at index 0 so this UTF-8 converter is chosen before the template's default
        // String converter, whose default charset is ISO-8859-1.
        restTemplate.getMessageConverters().add(0, new StringHttpMessageConverter(StandardCharsets.UTF_8));
        OnepayInquiryRes rs = new OnepayInquiryRes();
        try {
            HttpHeaders headers = new HttpHeaders();
            headers.setAccept(Arrays.asList(MediaType.APPLICATION_JSON));
            headers.setContentType(MediaType.APPLICATION_JSON);
            headers.set("X-OP-Date", header.getDate());
            headers.set("X-OP-Authorization", header.getAuthorization());
            headers.add("X-IBM-Client-Id", header.getX_client_id());
            headers.add("X-IBM-Client-Secret", header.getX_secret());
            headers.add("Accept-Language", "en");


            // build().encode() percent-encodes the query values, so bill codes and ids may contain
            // reserved characters.
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url)
                    .queryParam("bill_code", req.getBill_code())
                    .queryParam("provider_code", req.getProvider_code())
                    .queryParam("processing_code", req.getProcessing_code())
                    .queryParam("inquiry_id", req.getInquiry_id());
            HttpEntity<?> request = new HttpEntity<>(headers);

            ResponseEntity<String> response = restTemplate.exchange(
                    builder.build().encode().toUri(),
                    HttpMethod.GET,
                    request,
                    String.class);

            logger.info("[ONEPAY] getInquiry rs==>" + response);
            // RestTemplate's default error handler throws for 4xx and 5xx, so those reach the
            // catch; this check handles other non-200 codes such as 201 or 204.
            if (response.getStatusCode() != HttpStatus.OK) {
                return null;
            }

            Gson g = new Gson();
            rs = (OnepayInquiryRes) (g.fromJson(response.getBody(), OnepayInquiryRes.class));
            return rs;

        } catch (Exception e) {
            logger.error("[ONEPAY] getInquiry-EXCEPTION" + e);
            return null;
        } finally {
            // Destroys the per-call HttpClient so its connections are released; runs on every
            // return path of the try.
            closeRestTemplate(restTemplate);
        }
    }

    public OnepayTransactionRes getTransaction(OnepayHeader header, OnepayTransactionRequest req) throws RemoteException, Exception {
        RestTemplate restTemplate = null;

        // Partner and settlement ids become path segments, e.g. partner P1 and settlement S9 give
        // <endpoint>/partners/P1/settlements/S9.
        String url = this.getEndpoint() + "/partners/" + req.getPartner_id() + "/settlements/" + req.getSettlement_id();
        logger.info("[ONEPAY] getTransaction url==>" + url);

        restTemplate = buildRestTemplate(url, this.getTimeout());

        restTemplate.getMessageConverters().add(0, new StringHttpMessageConverter(StandardCharsets.UTF_8));
        OnepayTransactionRes rs = new OnepayTransactionRes();
        try {
            HttpHeaders headers = new HttpHeaders();
            headers.setAccept(Arrays.asList(MediaType.APPLICATION_JSON));
            headers.setContentType(MediaType.APPLICATION_JSON);
            headers.set("X-OP-Date", header.getDate());
            headers.set("X-OP-Authorization", header.getAuthorization());
            headers.add("X-IBM-Client-Id", header.getX_client_id());
            headers.add("X-IBM-Client-Secret", header.getX_secret());
            headers.add("Accept-Language", "en");


            // The request bean itself is the POST body, serialized by the template's message
            // converters as JSON per the content type.
            HttpEntity<OnepayTransactionRequest> request = new HttpEntity<OnepayTransactionRequest>(req, headers);

            // Same rules as getInquiry: 4xx and 5xx throw into the catch, other non-200 codes
            // return null.
            ResponseEntity<String> response = restTemplate.postForEntity(url, request, String.class);


            logger.info("[ONEPAY] getTransaction rs==>" + response);
            if (response.getStatusCode() != HttpStatus.OK) {
                return null;
            }

            Gson g = new Gson();
            rs = (OnepayTransactionRes) (g.fromJson(response.getBody(), OnepayTransactionRes.class));

            return rs;
        } catch (Exception e) {
            logger.error("[ONEPAY] getTransaction-EXCEPTION" + e);

            return null;
        } finally {
            closeRestTemplate(restTemplate);
        }
    }

    /**
     * Only an HttpComponents-backed factory holds a client to close; destroy failures are logged
     * and swallowed so they never replace the caller's return value.
     */
    private static void closeRestTemplate(RestTemplate restTemplate) {
        if (restTemplate.getRequestFactory() instanceof HttpComponentsClientHttpRequestFactory) {
            try {
                ((HttpComponentsClientHttpRequestFactory) restTemplate.getRequestFactory()).destroy();
            } catch (Exception e) {
                logger.error("[ONEPAY] closeRestTemplate-EXCEPTION" + e);
            }
        }
    }

    private static RestTemplate buildRestTemplate(String url, int timeOut)
            throws KeyManagementException, NoSuchAlgorithmException, KeyStoreException {
        // Seconds to milliseconds, e.g. 30 becomes 30000 ms for both the connect and the socket
        // read timeout.
        int timeout = timeOut * 1000;
        RequestConfig requestConfig = RequestConfig.custom()
                .setConnectTimeout(timeout)
                .setSocketTimeout(timeout)
                .build();

        // Only a URL beginning with https: gets the explicit TLSv1.2 context; any other scheme
        // uses the client's default socket setup.
        if (url.startsWith("https:")) {
            SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
            // Null key and trust managers make the context use the platform's installed defaults.
            sslContext.init(null, null, new SecureRandom());

            HttpClient customHttpClient = HttpClients.custom().setSSLContext(sslContext).
                    setDefaultRequestConfig(requestConfig)
                    .build();

            ClientHttpRequestFactory requestFactory = new HttpComponentsClientHttpRequestFactory(customHttpClient);
            return new RestTemplate(requestFactory);
        } else {
            HttpClient customHttpClient = HttpClients.custom()
                    .setDefaultRequestConfig(requestConfig)
                    .build();

            ClientHttpRequestFactory requestFactory = new HttpComponentsClientHttpRequestFactory(customHttpClient);
            return new RestTemplate(requestFactory);
        }
    }
}
