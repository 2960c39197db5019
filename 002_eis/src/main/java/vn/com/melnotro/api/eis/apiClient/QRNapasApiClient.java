/*
 * Posts a caller-built JSON string to the merchant payment path under a configured base URL and
 * reads the reply into QRResponseResult with Jackson. Each call builds a new RestTemplate through
 * buildRestTemplate with the timeout field. A 200 body and a 4xx/5xx error body are both
 * deserialized into the result, and any other status returns null. Timeouts, connection errors and
 * unparsable bodies are not caught here and reach the caller as exceptions. The HTTP client is
 * closed once the try block has been entered.
 */
package vn.com.melnotro.api.eis.apiClient;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.nio.charset.StandardCharsets;
import java.rmi.RemoteException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.Arrays;

import javax.net.ssl.SSLContext;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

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
import org.springframework.web.client.HttpStatusCodeException;
import org.springframework.web.client.RestTemplate;

import melnotro.ms.client.common.SeabLogger;

import vn.com.melnotro.api.eis.napas.beans.QRResponseResult;

/**
 * Lombok supplies the (endpoint, timeout) constructor that QRNapasClient uses, plus getters and
 * setters.
 */
@NoArgsConstructor
@AllArgsConstructor
@Data
public class QRNapasApiClient {
    private static SeabLogger logger = SeabLogger.getLogger(QRNapasApiClient.class);

    /**
     * Base URL; getPayment appends /merchant/payment directly to it.
     */
    private String endpoint;
    /**
     * In seconds; buildRestTemplate converts it to milliseconds.
     */
    private int timeout;

    //-----------------------------------------------------------------------------------------------------
    // Start APIs
    //-----------------------------------------------------------------------------------------------------
    public QRResponseResult getPayment(String req) throws RemoteException, Exception {
        RestTemplate restTemplate = null;

        String url = getEndpoint() + "/merchant/payment";
        // Built before the try, so a setup or SSL failure propagates and the finally block does
        // not run.
        restTemplate = buildRestTemplate(url, getTimeout());
        // Put first so both the String request body and the String reply are converted in UTF-8 by
        // this converter.
        restTemplate.getMessageConverters().add(0, new StringHttpMessageConverter(StandardCharsets.UTF_8));
        QRResponseResult rs = new QRResponseResult();
        try {

            HttpHeaders headers = new HttpHeaders();
            headers.setAccept(Arrays.asList(MediaType.APPLICATION_JSON));
            headers.setContentType(MediaType.APPLICATION_JSON);

            // The string is sent as given, so req must already be valid JSON; only Accept and
            // Content-Type headers are added.
            HttpEntity<String> request = new HttpEntity<>(req, headers);
            ResponseEntity<String> response = restTemplate.postForEntity(url, request, String.class);
            // 4xx and 5xx replies throw before this point, so only other non-200 codes such as 201
            // reach this null.
            if (response.getStatusCode() != HttpStatus.OK) {
                return null;
            } else {
                logger.info("[NAPAS] payment response= " + response.getBody());
                ObjectMapper obj = new ObjectMapper();
                // Jackson throws if the body does not map onto QRResponseResult, and that
                // exception propagates to the caller.
                rs = obj.readValue(response.getBody(), QRResponseResult.class);
                return rs;
            }
        } catch (HttpStatusCodeException e) {
            String responseString = e.getResponseBodyAsString();
            logger.info("[NAPAS] getPayment HttpStatusCodeException===>" + responseString);
            ObjectMapper obj = new ObjectMapper();
            // An empty or non-JSON error body makes readValue throw from inside this catch, and
            // the caller receives that exception.
            rs = obj.readValue(responseString, QRResponseResult.class);
            return rs;
        } finally {
            ((HttpComponentsClientHttpRequestFactory) restTemplate.getRequestFactory()).destroy();
        }
    }

    //-----------------------------------------------------------------------------------------------------
    // Start Util
    //-----------------------------------------------------------------------------------------------------

    private static RestTemplate buildRestTemplate(String url, int timeOut) throws KeyManagementException, NoSuchAlgorithmException, KeyStoreException {
        // Seconds to milliseconds, e.g. 20 becomes 20000; 0 means no timeout in HttpClient.
        timeOut = timeOut * 1000;
        RequestConfig requestConfig = RequestConfig.custom()
                .setConnectTimeout(timeOut)
                .setSocketTimeout(timeOut)
                .build();

        // Case-sensitive prefix test; an endpoint written as HTTPS: takes the other branch.
        if (url.startsWith("https:")) {

            SSLContext sslContext = new SSLContextBuilder()
                    .loadTrustMaterial(null, new TrustSelfSignedStrategy() {
                        @Override
                        public boolean isTrusted(X509Certificate[] chain, String authType) {
                            return true;
                        }
                    })
                    .build();

            // replaced by a TLSv1.2 context with the default trust managers
            sslContext = SSLContext.getInstance("TLSv1.2");
            // Null key managers mean the client presents no certificate of its own.
            sslContext.init(null, null, new java.security.SecureRandom());

            HttpClient customHttpClient = HttpClients.custom()
                    .setSSLContext(sslContext)
                    .setDefaultRequestConfig(requestConfig)
                    .build();
            // Wrapping the client in this factory lets the finally block in getPayment close it
            // after the single request.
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
