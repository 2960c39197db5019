/*
 * Wraps the HTTP client so both billing calls run against the URL and timeout this component
 * inherits, creating a new BillingONEPAYApiClient per call. Failures are logged and recorded on a
 * local APIError, with code 68 for an exception or 997 for a null reply, but both paths return
 * null to the caller.
 */
package vn.com.melnotro.api.eis.apiClient;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

import org.springframework.stereotype.Component;

import melnotro.ms.client.common.APIClient;
import melnotro.ms.client.common.APIError;
import melnotro.ms.client.common.SeabLogger;

import vn.com.melnotro.api.eis.beans.OnepayInquiryRes;
import vn.com.melnotro.api.eis.onepay.beans.OnepayHeader;
import vn.com.melnotro.api.eis.onepay.beans.OnepayInquriRequest;
import vn.com.melnotro.api.eis.onepay.beans.OnepayTransactionRequest;
import vn.com.melnotro.api.eis.onepay.beans.OnepayTransactionRes;

@Component
public class BillingOnePayClient extends APIClient {

    private static SeabLogger logger = SeabLogger.getLogger(BillingOnePayClient.class);
    private static final DateFormat yyyyMMddTHHmmssZ = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss");

    public OnepayInquiryRes getInquiry(OnepayHeader header, OnepayInquriRequest req, String reqId) {
        final String LOCATION = reqId + ":";
        logger.debug(LOCATION + "BEGIN");


        OnepayInquiryRes rs = new OnepayInquiryRes();

        APIError apiError = rs.getError();
        OnepayInquiryRes result = null;
        try {
            // A new client per call picks up the current inherited URL and timeout; the timeout is
            // read as seconds.
            BillingONEPAYApiClient enquiryClient = new BillingONEPAYApiClient(getApiURL(), getApiTimeout());
            result = enquiryClient.getInquiry(header, req);
        } catch (Exception e) {
            logger.error(LOCATION, e);
            apiError.setCode("68");
            apiError.setDesc(e.toString());
            rs.setError(apiError);
            return null;
        }

        // The inner client returns null for any non-200 reply or caught exception, so 997 TIME OUT
        // covers more than timeouts.
        if (result == null) {
            apiError.setCode("997");
            apiError.setDesc("TIME OUT");
            rs.setError(apiError);
            return null;
        }

        // On success the parsed reply replaces the placeholder but takes over its APIError, which
        // no branch on this path has filled.
        rs = result;
        rs.setError(apiError);
        logger.debug(LOCATION + "END");
        return rs;
    }

    public OnepayTransactionRes getTransaction(OnepayHeader header, OnepayTransactionRequest req, String reqId) {
        final String LOCATION = reqId + ":";
        logger.debug(LOCATION + "BEGIN");

        OnepayTransactionRes rs = new OnepayTransactionRes();

        APIError apiError = rs.getError();
        OnepayTransactionRes result = null;
        try {
            BillingONEPAYApiClient enquiryClient = new BillingONEPAYApiClient(getApiURL(), getApiTimeout());
            result = enquiryClient.getTransaction(header, req);
        } catch (Exception e) {
            logger.error(LOCATION, e);
            apiError.setCode("68");
            apiError.setDesc(e.toString());
            rs.setError(apiError);
            return null;
        }

        // Same mapping as getInquiry: 68 for an exception, 997 for a null reply, null returned in
        // both cases.
        if (result == null) {
            apiError.setCode("997");
            apiError.setDesc("TIME OUT");
            rs.setError(apiError);
            return null;
        }

        rs = result;
        rs.setError(apiError);

        logger.debug(LOCATION + "END");
        return rs;
    }
}
