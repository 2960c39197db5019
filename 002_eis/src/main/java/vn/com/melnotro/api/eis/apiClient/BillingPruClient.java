/*
 * Spring component that wraps BillingPruApiClient for the token, receipt and transaction calls. It
 * takes the base URL and timeout from the inherited APIClient configuration and logs BEGIN and END
 * under the caller's request id. Each call maps an exception, or a null result, to a null return.
 */
package vn.com.melnotro.api.eis.apiClient;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

import org.springframework.stereotype.Component;

import melnotro.ms.client.common.APIClient;
import melnotro.ms.client.common.APIError;
import melnotro.ms.client.common.SeabLogger;

import vn.com.melnotro.api.eis.pru.beans.BillingPruGetTokenReq;
import vn.com.melnotro.api.eis.pru.beans.BillingPruGetTokenRes;
import vn.com.melnotro.api.eis.pru.beans.BillingPruReceiptReq;
import vn.com.melnotro.api.eis.pru.beans.BillingPruReceiptRes;
import vn.com.melnotro.api.eis.pru.beans.BillingPruTransactionReq;
import vn.com.melnotro.api.eis.pru.beans.BillingPruTransactionRes;

@Component
public class BillingPruClient extends APIClient {

    private static SeabLogger logger = SeabLogger.getLogger(BillingPruClient.class);
    private static final DateFormat yyyyMMddTHHmmssZ = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss");

    /**
     * Creates a one-off HTTP client, calls getToken, and returns the response with an error object
     * attached; null means the call either threw or produced no parsed result.
     */
    public BillingPruGetTokenRes getToken(BillingPruGetTokenReq req, String reqId) {
        final String LOCATION = reqId + ":";
        logger.debug(LOCATION + "BEGIN");
        BillingPruGetTokenRes rs = new BillingPruGetTokenRes();
        APIError apiError = rs.getError();
        BillingPruGetTokenRes result = null;
        try {
            // A new BillingPruApiClient per call picks up the current getApiURL and getApiTimeout
            // values, so configuration changes apply to the next request.
            BillingPruApiClient enquiryClient = new BillingPruApiClient(getApiURL(), getApiTimeout());
            result = enquiryClient.getToken(req);
        } catch (Exception e) {
            logger.error(LOCATION, e);
            apiError.setCode("68");
            apiError.setDesc(e.toString());
            rs.setError(apiError);
            return null;
        }
        // Null covers a non-200 status, an empty body, and any exception caught in
        // BillingPruApiClient, not only timeouts, even though the description reads "TIME OUT".
        if (result == null) {
            apiError.setCode("997");
            apiError.setDesc("TIME OUT");
            rs.setError(apiError);
            return null;
        }
        // On success the parsed response replaces rs and receives the error object taken from a
        // fresh response bean, overwriting any error field Gson may have filled.
        rs = result;
        rs.setError(apiError);
        logger.debug(LOCATION + "END");
        return rs;
    }

    /**
     * Same flow as getToken, but calls getEnquiry, which posts to "/info".
     */
    public BillingPruReceiptRes getReceipt(BillingPruReceiptReq req, String reqId) {
        final String LOCATION = reqId + ":";
        logger.debug(LOCATION + "BEGIN");
        BillingPruReceiptRes rs = new BillingPruReceiptRes();
        APIError apiError = rs.getError();
        BillingPruReceiptRes result = null;
        try {
            BillingPruApiClient enquiryClient = new BillingPruApiClient(getApiURL(), getApiTimeout());
            result = enquiryClient.getEnquiry(req);
        } catch (Exception e) {
            logger.error(LOCATION, e);
            apiError.setCode("68");
            apiError.setDesc(e.toString());
            rs.setError(apiError);
            return null;
        }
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

    /**
     * Same flow as getToken, but calls getTransaction, which posts to "/save_trans".
     */
    public BillingPruTransactionRes getTransaction(BillingPruTransactionReq req, String reqId) {
        final String LOCATION = reqId + ":";
        logger.debug(LOCATION + "BEGIN");
        BillingPruTransactionRes rs = new BillingPruTransactionRes();
        APIError apiError = rs.getError();
        BillingPruTransactionRes result = null;
        try {
            BillingPruApiClient enquiryClient = new BillingPruApiClient(getApiURL(), getApiTimeout());
            result = enquiryClient.getTransaction(req);
        } catch (Exception e) {
            logger.error(LOCATION, e);
            apiError.setCode("68");
            apiError.setDesc(e.toString());
            rs.setError(apiError);
            return null;
        }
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
