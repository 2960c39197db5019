/*
 * Wraps PayooApiClient in a Spring component so that each reply carries an APIError. Each method
 * builds a fresh PayooApiClient from the inherited API URL and timeout plus the caller's header,
 * makes one call and maps the outcome. A thrown exception gives code "68" with the exception text,
 * a null result gives code "68" with "TIME OUT", and any other result is returned with the OK
 * code. The reqId only prefixes log lines.
 */
package vn.com.melnotro.api.eis.apiClient;

import lombok.EqualsAndHashCode;
import lombok.ToString;

import org.springframework.stereotype.Component;

import melnotro.ms.client.common.APIClient;
import melnotro.ms.client.common.APIError;
import melnotro.ms.client.common.SeabLogger;

import vn.com.melnotro.api.eis.payoo.PayooHeader;
import vn.com.melnotro.api.eis.payoo.PayooNotifiRequest;
import vn.com.melnotro.api.eis.payoo.PayooRequest;
import vn.com.melnotro.api.eis.payoo.PayooResponse;

@Component
@ToString
@EqualsAndHashCode(callSuper = false)
public class PayooClient extends APIClient {

    private static SeabLogger logger = SeabLogger.getLogger(PayooClient.class);

    public PayooClient (){

    }

    /**
     * The error code reflects only whether a response was obtained; a remote returnCode other than
     * 0 still comes back with APIError.OK_CODE, so callers must check returnCode themselves.
     */
    public PayooResponse checkOrder(PayooHeader header, PayooRequest request, String reqId) {
        final String LOCATION = reqId + ":";
        logger.debug(LOCATION+"BEGIN");

        PayooResponse rs = new PayooResponse();
        APIError apiError = new APIError();
        apiError.setCode(APIError.OK_CODE);
        rs.setError(apiError);
        PayooResponse result = null;

        try {
            // A new client per call, so the header given here applies to this request only and
            // nothing is shared between calls or threads through it.
            PayooApiClient apiClient = new PayooApiClient(getApiURL(), getApiTimeout(), header);
            result = apiClient.checkOrder(request);
        } catch (Exception e) {
            logger.error(LOCATION, e);
            // Exceptions arrive here mostly from building the HTTP template, because
            // PayooApiClient catches failures of the request itself and returns null instead.
            apiError.setCode("68");
            apiError.setDesc(e.toString());
            rs.setDescription(e.toString());
            return rs;
        }

        // Null covers real timeouts but also non-200 statuses, 4xx/5xx replies and bodies that
        // could not be parsed, all reported as TIME OUT.
        if (result == null) {
            apiError.setCode("68");
            apiError.setDesc("TIME OUT");
            rs.setDescription("TIME OUT");
            return rs;
        } else {
            // The remote result replaces the placeholder object, so the OK error has to be set on
            // it again.
            rs =  result;
            rs.setError(apiError);
        }

        logger.debug(LOCATION + "END");

        return rs;
    }

    /**
     * Same mapping as checkOrder, around PayooApiClient.getOrder.
     */
    public PayooResponse getOrder(PayooHeader header, PayooRequest request, String reqId) {
        final String LOCATION = reqId + ":";
        logger.debug(LOCATION+"BEGIN");

        PayooResponse rs = new PayooResponse();
        APIError apiError = new APIError();
        apiError.setCode(APIError.OK_CODE);
        rs.setError(apiError);
        PayooResponse result = null;

        try {
            PayooApiClient apiClient = new PayooApiClient(getApiURL(), getApiTimeout(), header);
            result = apiClient.getOrder(request);
        } catch (Exception e) {
            logger.error(LOCATION, e);
            apiError.setCode("68");
            apiError.setDesc(e.toString());
            rs.setDescription(e.toString());
            return rs;
        }

        if (result == null) {
            apiError.setCode("68");
            apiError.setDesc("TIME OUT");
            rs.setDescription("TIME OUT");
            return rs;
        } else {
            rs =  result;
            rs.setError(apiError);
        }

        logger.debug(LOCATION + "END");

        return rs;
    }

    /**
     * Same mapping as checkOrder, around PayooApiClient.getNotifyTransaction with a
     * PayooNotifiRequest.
     */
    public PayooResponse getNotifyTransaction(PayooHeader header, PayooNotifiRequest request, String reqId) {
        final String LOCATION = reqId + ":";
        logger.debug(LOCATION+"BEGIN");

        PayooResponse rs = new PayooResponse();
        APIError apiError = new APIError();
        apiError.setCode(APIError.OK_CODE);
        rs.setError(apiError);
        PayooResponse result = null;

        try {
            PayooApiClient apiClient = new PayooApiClient(getApiURL(), getApiTimeout(), header);
            result = apiClient.getNotifyTransaction(request);
        } catch (Exception e) {
            logger.error(LOCATION, e);
            apiError.setCode("68");
            apiError.setDesc(e.toString());
            rs.setDescription(e.toString());
            return rs;
        }

        if (result == null) {
            apiError.setCode("68");
            apiError.setDesc("TIME OUT");
            rs.setDescription("TIME OUT");
            return rs;
        } else {
            rs =  result;
            rs.setError(apiError);
        }

        logger.debug(LOCATION + "END");

        return rs;
    }
}
