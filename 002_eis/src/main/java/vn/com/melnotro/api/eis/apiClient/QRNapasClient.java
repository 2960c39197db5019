/*
 * Runs one QRNapasApiClient payment call per request as a Spring component, using the inherited
 * API URL and timeout, and returns the parsed result or null.
 */
package vn.com.melnotro.api.eis.apiClient;

import org.springframework.stereotype.Component;

import melnotro.ms.client.common.APIClient;
import melnotro.ms.client.common.APIError;
import melnotro.ms.client.common.SeabLogger;

import vn.com.melnotro.api.eis.napas.beans.QRResponseResult;

@Component
public class QRNapasClient extends APIClient {
    private static SeabLogger logger = SeabLogger.getLogger(QRNapasClient.class);

    public QRNapasClient (){

    }

    /**
     * A thrown exception and a null result both end in null, so callers cannot tell a transport
     * failure from an unexpected status.
     */
    public QRResponseResult getPayment(String req, String reqId) {
        final String LOCATION = reqId + ":";
        logger.debug(LOCATION+"BEGIN");

        QRResponseResult rs = new QRResponseResult();
        APIError apiError = rs.getError();
        QRResponseResult result = null;

        try {
            // A new client per call; nothing is kept between requests.
            QRNapasApiClient payment = new QRNapasApiClient(getApiURL(), getApiTimeout());
            result = payment.getPayment(req);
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
        } else {
            rs =  result;
            // The returned result gets the error object taken from a freshly built
            // QRResponseResult, replacing any error object Jackson filled in from the reply.
            rs.setError(apiError);
        }

        logger.debug(LOCATION + "END");

        return rs;
    }
}
