/*
 * Sends three kinds of HTTPS or HTTP POST requests to a configured base URL: a form-encoded login
 * to "/token", and JSON posts to "/save_trans" and "/info". Each public call builds its own
 * RestTemplate backed by an Apache HttpClient with connect and socket timeouts taken from the
 * timeout field. It sends the X-IBM-Client-Id and X-IBM-Client-Secret headers, plus Authorization
 * on the JSON calls. The response body is read as a UTF-8 string and mapped with Gson only on HTTP
 * 200. The client is closed in a finally block, so no connection pool outlives a call.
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
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

import melnotro.ms.client.common.SeabLogger;

import vn.com.melnotro.api.eis.pru.beans.BillingPruGetTokenReq;
import vn.com.melnotro.api.eis.pru.beans.BillingPruGetTokenRes;
import vn.com.melnotro.api.eis.pru.beans.BillingPruReceiptReq;
import vn.com.melnotro.api.eis.pru.beans.BillingPruReceiptRes;
import vn.com.melnotro.api.eis.pru.beans.BillingPruTransactionReq;
import vn.com.melnotro.api.eis.pru.beans.BillingPruTransactionRes;

/**
 * Lombok supplies the getters and setters; because equals, hashCode and toString are written out
 * below, Lombok leaves those explicit versions in place.
 */
@Data
public class BillingPruApiClient {

    private static SeabLogger logger = SeabLogger.getLogger(BillingPruApiClient.class);
    /**
     * Base URL with no trailing path; each call appends its own suffix, so a value ending in "/"
     * would produce a double slash.
     */
    private String endpoint;
    /**
     * Seconds, not milliseconds; buildRestTemplate multiplies it by 1000 and uses the same figure
     * for both the connect and socket timeouts.
     */
    private int timeout;

    public BillingPruApiClient() {
    }

    public BillingPruApiClient(final String endpoint, final int timeout) {
        this.endpoint = endpoint;
        this.timeout = timeout;
    }

    /**
     * Returns the parsed token response, or null on a non-200 status or on any exception during
     * the exchange. Exceptions from buildRestTemplate are thrown to the caller, because that call
     * sits outside the try.
     */
    public BillingPruGetTokenRes getToken(BillingPruGetTokenReq req) throws RemoteException, Exception {
        RestTemplate restTemplate = null;
        String url = getEndpoint()+"/token";
        logger.info("[PRU] getToken url==>"+url);
        restTemplate = buildRestTemplate(url, getTimeout());
        // Inserting at index 0 puts this converter ahead of the default
        // StringHttpMessageConverter, which decodes as ISO-8859-1, so the String body is read as
        // UTF-8.
        restTemplate.getMessageConverters().add(0,
                new StringHttpMessageConverter(StandardCharsets.UTF_8));
        BillingPruGetTokenRes rs = new BillingPruGetTokenRes();
        try {
            HttpHeaders headers = new HttpHeaders();
            headers.setAccept(Arrays.asList(MediaType.APPLICATION_JSON));
            headers.setContentType(MediaType.APPLICATION_FORM_URLENCODED);
            MultiValueMap<String, String> param = new LinkedMultiValueMap<String, String>();
            // User credentials travel in the form body, while the gateway client id and secret go
            // in headers; the form map with a form-urlencoded content type is written as
            // "key=value&..." by Spring's form converter.
            param.add("grant_type", req.getGrant_type());
            param.add("client_id", req.getClient_id());
            param.add("username", req.getUsername());
            param.add("password", req.getPassword());
            headers.add("X-IBM-Client-Id",req.getX_client_id());
            headers.add("X-IBM-Client-Secret",req.getX_secret());
            HttpEntity<MultiValueMap<String, String>> request = new HttpEntity<>(param, headers);
            // With the default error handler, RestTemplate throws on 4xx and 5xx, and the catch
            // below turns that into null; the status check that follows therefore only filters
            // other non-200 codes such as 201 or 204.
            ResponseEntity<String> response
                    = restTemplate.postForEntity(url, request, String.class);
            // the body carries the access token, so only the status is logged
            logger.info("[PRU] getTransaction rs==>"+response.getStatusCode());
            if (response.getStatusCode() != HttpStatus.OK) {
                return null;
            }
            Gson g = new Gson();
            // Gson returns null for a null body, so an empty 200 response also yields null.
            rs = g.fromJson(response.getBody(), BillingPruGetTokenRes.class);
            return rs;
        } catch (Exception e) {
            logger.error("[PRU] getToken-EXCEPTION"+e);
        } finally {
            // Runs on every path, including the return inside try, so each RestTemplate built
            // above is closed exactly once.
            releaseClient(restTemplate);
        }
        return null;
    }

    /**
     * Posts the request bean itself as the JSON body to "/save_trans"; any bean fields are
     * serialized along with it, while the three auth values are also copied into headers.
     */
    public BillingPruTransactionRes getTransaction(BillingPruTransactionReq req) throws RemoteException, Exception {
        RestTemplate restTemplate = null;
        String url = getEndpoint()+"/save_trans";
        logger.info("[PRU] getTransaction url==>"+url);
        restTemplate = buildRestTemplate(url, getTimeout());
        restTemplate.getMessageConverters().add(0,
                new StringHttpMessageConverter(StandardCharsets.UTF_8));
        BillingPruTransactionRes rs = new BillingPruTransactionRes();
        try {
            HttpHeaders headers = new HttpHeaders();
            headers.setAccept(Arrays.asList(MediaType.APPLICATION_JSON));
            headers.setContentType(MediaType.APPLICATION_JSON);
            // The Authorization value is passed through verbatim, so the caller must supply any
            // scheme prefix together with the token.
            headers.add("Authorization",req.getAuthorization());
            headers.add("X-IBM-Client-Id",req.getX_client_id());
            headers.add("X-IBM-Client-Secret",req.getX_secret());
            HttpEntity<BillingPruTransactionReq> request = new HttpEntity<>(req, headers);
            ResponseEntity<String> response
                    = restTemplate.postForEntity(url, request, String.class);
            // Unlike getToken, this logs the whole ResponseEntity, body included.
            logger.info("[PRU] getTransaction rs==>"+response);
            if (response.getStatusCode() != HttpStatus.OK) {
                return null;
            }
            Gson g = new Gson();
            rs = g.fromJson(response.getBody(), BillingPruTransactionRes.class);
            return rs;
        } catch (Exception e) {
            logger.error("[PRU] getTransaction-EXCEPTION"+e);
        } finally {
            releaseClient(restTemplate);
        }
        return null;
    }

    /**
     * Same exchange pattern as getTransaction, but targets "/info" and maps the reply to
     * BillingPruReceiptRes.
     */
    public BillingPruReceiptRes getEnquiry(BillingPruReceiptReq req) throws RemoteException, Exception {
        RestTemplate restTemplate = null;
        String url = getEndpoint()+"/info";
        logger.info("[PRU] getEnquiry url==>"+url);
        restTemplate = buildRestTemplate(url, getTimeout());
        restTemplate.getMessageConverters().add(0,
                new StringHttpMessageConverter(StandardCharsets.UTF_8));
        BillingPruReceiptRes rs = new BillingPruReceiptRes();
        try {
            HttpHeaders headers = new HttpHeaders();
            headers.setAccept(Arrays.asList(MediaType.APPLICATION_JSON));
            headers.setContentType(MediaType.APPLICATION_JSON);
            headers.add("Authorization",req.getAuthorization());
            headers.add("X-IBM-Client-Id",req.getX_client_id());
            headers.add("X-IBM-Client-Secret",req.getX_secret());
            HttpEntity<BillingPruReceiptReq> request = new HttpEntity<>(req, headers);
            ResponseEntity<String> response
                    = restTemplate.postForEntity(url, request, String.class);
            logger.info("[PRU] getEnquiry rs==>"+response);
            if (response.getStatusCode() != HttpStatus.OK) {
                return null;
            }
            Gson g = new Gson();
            rs = g.fromJson(response.getBody(), BillingPruReceiptRes.class);
            return rs;
        } catch (Exception e) {
            logger.error("[PRU] getEnquiry-EXCEPTION"+e);
        } finally {
            releaseClient(restTemplate);
        }
        return null;
    }

    /**
     * Builds a fresh RestTemplate over its own HttpClient; the url is used only to choose between
     * the HTTPS and plain branches.
     */
    private static RestTemplate buildRestTemplate(String url, int timeOut) throws KeyManagementException, NoSuchAlgorithmException, KeyStoreException {
        // For example, a timeout of 30 gives 30000 ms; a value of 0 means no timeout in Apache
        // HttpClient.
        int timeout = timeOut * 1000;
        RequestConfig requestConfig = RequestConfig.custom()
                .setConnectTimeout(timeout)
                .setSocketTimeout(timeout)
                .build();

        // The prefix test is case-sensitive, so "HTTPS:" takes the else branch, which still uses
        // HttpClient's default TLS setup.
        if (url.startsWith("https:")) {
            SSLContext sslContext = new SSLContextBuilder().loadTrustMaterial(null, new TrustSelfSignedStrategy() {
                @Override
                public boolean isTrusted(X509Certificate[] chain, String authType) {
                    return true;
                }
            }).build();
            // The HttpClient below receives this TLSv1.2 context; passing null key and trust
            // managers to init makes JSSE use the platform defaults.
            sslContext = SSLContext.getInstance("TLSv1.2");
            // set security protocol
            sslContext.init(null, null, new SecureRandom());
            HttpClient customHttpClient = HttpClients.custom().setSSLContext(sslContext).setDefaultRequestConfig(requestConfig)
                    .build();

            ClientHttpRequestFactory requestFactory = new HttpComponentsClientHttpRequestFactory(
                    customHttpClient);

            return new RestTemplate(requestFactory);
        } else {
            HttpClient customHttpClient = HttpClients.custom().setDefaultRequestConfig(requestConfig).build();
            ClientHttpRequestFactory requestFactory = new HttpComponentsClientHttpRequestFactory(
                    customHttpClient);

            return new RestTemplate(requestFactory);
        }
    }

    /**
     * Closes the HttpClient that was created for this single RestTemplate; a failure to close is
     * logged and not rethrown, so it cannot mask the result of the call.
     */
    private static void releaseClient(RestTemplate restTemplate) {
        if (restTemplate.getRequestFactory() instanceof HttpComponentsClientHttpRequestFactory) {
            try {
                ((HttpComponentsClientHttpRequestFactory) restTemplate.getRequestFactory()).destroy();
            } catch (Exception e) {
                logger.error("[PRU] releaseClient-EXCEPTION"+e);
            }
        }
    }

    /**
     * Two clients are equal when the endpoint (null-aware) and timeout match; canEqual lets a
     * subclass refuse equality with this class, which keeps the relation symmetric.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof BillingPruApiClient)) return false;
        final BillingPruApiClient other = (BillingPruApiClient) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$endpoint = this.getEndpoint();
        final Object other$endpoint = other.getEndpoint();
        if (this$endpoint == null ? other$endpoint != null : !this$endpoint.equals(other$endpoint)) return false;
        if (this.getTimeout() != other.getTimeout()) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof BillingPruApiClient;
    }

    @Override
    public int hashCode() {
        // For example, a null endpoint with timeout 30 gives 1*59+43 = 102, then 102*59+30 = 6048.
        final int PRIME = 59;
        int result = 1;
        final Object $endpoint = this.getEndpoint();
        result = result * PRIME + ($endpoint == null ? 43 : $endpoint.hashCode());
        result = result * PRIME + this.getTimeout();
        return result;
    }


    /**
     * Overrides Object.toString and shows only the two configuration fields.
     */
    public String toString() {
        return "BillingPruApiClient(endpoint=" + this.getEndpoint() + ", timeout=" + this.getTimeout() + ")";
    }
}
