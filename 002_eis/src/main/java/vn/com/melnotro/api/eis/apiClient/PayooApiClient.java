/*
 * Calls three JSON endpoints under a configured base URL and turns each reply into a
 * PayooResponse. Each public method builds its own RestTemplate through buildRestTemplate using
 * the timeout field. It posts the request model with four credential headers taken from the header
 * field and reads the reply body as text. It then maps returnCode, description, the reply's
 * signature header and a combined request|response record onto the result. Only a returnCode of 0
 * fills responseData, with fields that differ per endpoint. A non-200 status or any failure inside
 * the try returns null, and the HTTP client is closed once the try block has been entered.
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
import org.json.JSONObject;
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

import vn.com.melnotro.api.eis.payoo.PayooHeader;
import vn.com.melnotro.api.eis.payoo.PayooNotifiRequest;
import vn.com.melnotro.api.eis.payoo.PayooRequest;
import vn.com.melnotro.api.eis.payoo.PayooResponse;
import vn.com.melnotro.api.eis.payoo.PayooResponseData;

/**
 * Lombok generates the getters, setters and the (endpoint, timeout, header) constructor that
 * PayooClient calls; the methods read every field through these getters.
 */
@NoArgsConstructor
@AllArgsConstructor
@Data
public class PayooApiClient {

    private static SeabLogger logger = SeabLogger.getLogger(PayooApiClient.class);

    /**
     * Base URL with no path of its own; each method appends its path directly, so a trailing slash
     * here would give a double slash such as base/ + /get-order.
     */
    private String endpoint;
    /**
     * In seconds; buildRestTemplate multiplies it by 1000 and uses the result for both connect and
     * socket timeouts.
     */
    private int timeout;

    /**
     * Source of the userName, credential, requestTime and signature headers, sent unchanged on
     * each request; if it is null, the header reads throw inside the try and the call returns
     * null.
     */
    private PayooHeader header;

    //-----------------------------------------------------------------------------------------------------
    // Start APIs
    //-----------------------------------------------------------------------------------------------------

    public PayooResponse getOrder(PayooRequest model) throws RemoteException, Exception {
        RestTemplate restTemplate = null;

        String url = getEndpoint() +"/get-order";

        // The template is built before the try, so a setup or SSL failure here reaches the caller
        // as an exception rather than null, and the finally block does not run.
        restTemplate = buildRestTemplate(url, getTimeout());
        // Put first so the String response body is decoded as UTF-8 rather than the converter's
        // ISO-8859-1 default; the model is not a String, so a later JSON converter still writes
        // it.
        restTemplate.getMessageConverters().add(0, new StringHttpMessageConverter(StandardCharsets.UTF_8));

        try {
            HttpHeaders headers = new HttpHeaders();
            headers.setAccept(Arrays.asList(MediaType.APPLICATION_JSON));
            headers.setContentType(MediaType.APPLICATION_JSON);
            headers.add("userName", getHeader().getUserName());
            headers.add("credential", getHeader().getCredential());
            headers.add("requestTime", getHeader().getRequestTime());
            headers.add("signature", getHeader().getSignature());

            HttpEntity<PayooRequest> request =  new HttpEntity(model, headers);
            // Under the default error handler, 4xx and 5xx replies throw here and land in the
            // catch, so the status test below only sees other non-200 codes, for example 201.
            ResponseEntity<String> response = restTemplate.postForEntity(url, request, String.class);

            if (response.getStatusCode() != HttpStatus.OK){
                logger.info("getOrder rs==>"+response);
                return null;
            } else {
                JSONObject jsong = new JSONObject(response.getBody());
                // getLong throws if returnCode is missing or cannot be read as a number, and the
                // outer catch then turns the call into null.
                long code = jsong.getLong("returnCode");
                System.out.println(jsong.getLong("returnCode"));

                PayooResponse rs  = new PayooResponse();
                String desc = "";
                try {
                    // A missing description does not fail the call; the exception text is stored
                    // as the description instead.
                    desc = jsong.getString("description");
                } catch (Exception e) {
                    desc = e.toString();
                }

                rs.setDescription(desc);
                // Kept as text, so returnCode 0 is stored as "0".
                rs.setReturnCode(code+"");

                // The header name is matched without regard to case. Only the first value is kept.
                String s = response.getHeaders().getFirst("signature");
                if (s!=null){
                    rs.setSignature(s);
                }

                ObjectMapper mapper = new ObjectMapper();
                // Records what was sent and received as one string: the request serialized by
                // Jackson, a pipe, then the raw reply, as in <request JSON>|<reply body>.
                rs.setRawData(mapper.writeValueAsString(model)+ "|"+response.getBody());

                // Any other code returns rs with responseData unset. With code 0, a missing
                // responseData field throws and the whole call returns null even though the remote
                // side reported success.
                if (code == 0) {
                    JSONObject jsonX = jsong.getJSONObject("responseData");

                    PayooResponseData res = new PayooResponseData();
                    res.setExpiredDate(jsonX.getString("expiredDate"));
                    res.setMerchantId(jsonX.getString("merchantId"));
                    res.setOrderNo(jsonX.getString("orderNo"));
                    res.setStatus(jsonX.getInt("status"));
                    rs.setResponseData(res);
                }

                return rs;
            }
        } catch (Exception e){
            logger.error("getOrder-EXCEPTION" + e);

            // Parse errors, a missing header object and 4xx/5xx replies all end here, so a null
            // result does not tell a timeout apart from a rejected request.
            return null;
        } finally {
            ((HttpComponentsClientHttpRequestFactory) restTemplate.getRequestFactory()).destroy();
        }


    }

    /**
     * Same flow as getOrder against /check-order, except that every reply is logged before the
     * status test and success reads moneyTotal and orderNo.
     */
    public PayooResponse checkOrder(PayooRequest model) throws RemoteException, Exception {
        RestTemplate restTemplate = null;

        String url = getEndpoint() +"/check-order";

        restTemplate = buildRestTemplate(url, getTimeout());
        restTemplate.getMessageConverters().add(0, new StringHttpMessageConverter(StandardCharsets.UTF_8));

        try {
            HttpHeaders headers = new HttpHeaders();
            headers.setAccept(Arrays.asList(MediaType.APPLICATION_JSON));
            headers.setContentType(MediaType.APPLICATION_JSON);
            headers.add("userName", getHeader().getUserName());
            headers.add("credential", getHeader().getCredential());
            headers.add("requestTime", getHeader().getRequestTime());
            headers.add("signature", getHeader().getSignature());

            HttpEntity<PayooRequest> request =  new HttpEntity(model, headers);
            ResponseEntity<String> response = restTemplate.postForEntity(url, request, String.class);

            logger.info("checkOrder rs==>"+response);
            if (response.getStatusCode() != HttpStatus.OK){
                return null;
            } else {
                JSONObject jsong = new JSONObject(response.getBody());
                long code = jsong.getLong("returnCode");

                PayooResponse rs  = new PayooResponse();
                String desc = "";
                try {
                    desc = jsong.getString("description");
                } catch (Exception e) {
                    desc = e.toString();
                }
                rs.setDescription(desc);
                rs.setReturnCode(code+"");

                String s = response.getHeaders().getFirst("signature");
                if (s!=null){
                    rs.setSignature(s);
                }

                ObjectMapper mapper = new ObjectMapper();
                rs.setRawData(mapper.writeValueAsString(model)+ "|"+response.getBody());

                if (code == 0) {
                    JSONObject jsonX = jsong.getJSONObject("responseData");

                    PayooResponseData res = new PayooResponseData();
                    // getLong throws on a missing or non-numeric moneyTotal, which makes the call
                    // return null.
                    res.setMoneyTotal(jsonX.getLong("moneyTotal"));
                    // getString throws on a missing orderNo, so the null test never sees null; an
                    // empty orderNo yields an empty string either way.
                    res.setOrderNo( (jsonX.getString("orderNo") != null && !jsonX.getString("orderNo").isEmpty()) ? jsonX.getString("orderNo"):"");
                    rs.setResponseData(res);
                }
                return rs;
            }
        } catch (Exception e){
            logger.error("checkOrder-EXCEPTION" + e);

            return null;
        } finally {
            ((HttpComponentsClientHttpRequestFactory) restTemplate.getRequestFactory()).destroy();
        }
    }

    /**
     * Same flow for /notify-transaction with a PayooNotifiRequest body; on returnCode 0 it reads
     * transactionDate and orderNo.
     */
    public PayooResponse getNotifyTransaction(PayooNotifiRequest model) throws RemoteException, Exception {
        RestTemplate restTemplate = null;

        String url = getEndpoint() +"/notify-transaction";

        restTemplate = buildRestTemplate(url, getTimeout());
        restTemplate.getMessageConverters().add(0, new StringHttpMessageConverter(StandardCharsets.UTF_8));

        try {
            HttpHeaders headers = new HttpHeaders();
            headers.setAccept(Arrays.asList(MediaType.APPLICATION_JSON));
            headers.setContentType(MediaType.APPLICATION_JSON);
            headers.add("userName", getHeader().getUserName());
            headers.add("credential", getHeader().getCredential());
            headers.add("requestTime", getHeader().getRequestTime());
            headers.add("signature", getHeader().getSignature());

            HttpEntity<PayooNotifiRequest> request =  new HttpEntity(model, headers);
            ResponseEntity<String> response = restTemplate.postForEntity(url, request, String.class);

            logger.info("getNotifyTransaction rs==>"+response);
            if (response.getStatusCode() != HttpStatus.OK){
                return null;
            } else {
                JSONObject jsong = new JSONObject(response.getBody());
                long code = jsong.getLong("returnCode");
                System.out.println(jsong.getLong("returnCode"));

                PayooResponse rs  = new PayooResponse();
                String desc = "";
                try {
                    desc = jsong.getString("description");
                } catch (Exception e) {
                    desc = e.toString();
                }

                rs.setDescription(desc);
                rs.setReturnCode(code+"");

                String s = response.getHeaders().getFirst("signature");
                if (s!=null){
                    rs.setSignature(s);
                }

                ObjectMapper obj = new ObjectMapper();
                rs.setRawData(obj.writeValueAsString(model)+ "|"+response.getBody());

                if (code == 0) {
                    JSONObject jsonX = jsong.getJSONObject("responseData");

                    PayooResponseData res = new PayooResponseData();
                    res.setTransactionDate(jsonX.getString("transactionDate"));
                    res.setOrderNo(jsonX.getString("orderNo"));

                    rs.setResponseData(res);
                }
                return rs;
            }
        } catch (Exception e){
            logger.error("getNotifyTransaction-EXCEPTION" + e);

            return null;
        } finally {
            ((HttpComponentsClientHttpRequestFactory) restTemplate.getRequestFactory()).destroy();
        }
    }

    //-----------------------------------------------------------------------------------------------------
    // Start Util
    //-----------------------------------------------------------------------------------------------------

    private static RestTemplate buildRestTemplate(String url, int timeOut) throws KeyManagementException, NoSuchAlgorithmException, KeyStoreException {
        // Seconds to milliseconds, so 30 becomes 30000. A value of 0 stays 0, which HttpClient
        // treats as no timeout, and values above 2147483 overflow int.
        timeOut = timeOut * 1000;
        // The socket timeout limits the wait between packets, not the whole exchange, so a slow
        // reply that keeps sending data is not cut off by it.
        RequestConfig requestConfig = RequestConfig.custom()
                .setConnectTimeout(timeOut)
                .setSocketTimeout(timeOut)
                .build();

        // The prefix test is case-sensitive, so an endpoint written as HTTPS: takes the other
        // branch.
        if (url.startsWith("https:")){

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
            // Null key managers mean the client offers no certificate of its own to the server.
            sslContext.init(null, null, new java.security.SecureRandom());

            HttpClient customHttpClient = HttpClients.custom()
                    .setSSLContext(sslContext)
                    .setDefaultRequestConfig(requestConfig)
                    .build();
            // Wrapping the client in this factory lets destroy() in each caller's finally close
            // the client and its connection pool after the single request.
            ClientHttpRequestFactory requestFactory = new HttpComponentsClientHttpRequestFactory(customHttpClient);

            return new RestTemplate(requestFactory);
        } else {
            // Plain branch: same timeouts, no custom SSL context.
            HttpClient customHttpClient = HttpClients.custom()
                    .setDefaultRequestConfig(requestConfig)
                    .build();

            ClientHttpRequestFactory requestFactory = new HttpComponentsClientHttpRequestFactory(customHttpClient);

            return new RestTemplate(requestFactory);
        }
    }

}
