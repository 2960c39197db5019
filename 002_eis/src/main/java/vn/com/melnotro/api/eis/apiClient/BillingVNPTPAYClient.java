/*
 * Wraps each billing call in a fresh BillingVNPTPAYAPIApiClient, built from the endpoint and
 * timeout inherited from APIClient plus the caller's header. Each of the three methods logs BEGIN
 * and END tagged with the request id and catches any exception from the lower client. Failures map
 * to an APIError code: "68" when an exception propagates, and "997" when the lower client returns
 * null. In both failure cases the caller receives null; on success the parsed result is returned
 * carrying the APIError object taken from a new VnptPayResponseResult.
 */
package vn.com.melnotro.api.eis.apiClient;

import org.springframework.stereotype.Component;

import melnotro.ms.client.common.APIClient;
import melnotro.ms.client.common.APIError;
import melnotro.ms.client.common.SeabLogger;

import vn.com.melnotro.api.eis.vnpay.beans.InquiryProvinceReq;
import vn.com.melnotro.api.eis.vnpay.beans.InquiryReq;
import vn.com.melnotro.api.eis.vnpay.beans.VnptHeader;
import vn.com.melnotro.api.eis.vnpay.beans.VnptPayResponseResult;

@Component
public class BillingVNPTPAYClient extends APIClient {

	private static SeabLogger logger = SeabLogger.getLogger(BillingVNPTPAYClient.class);

	/**
	 * Delegates to BillingVNPTPAYAPIApiClient.getInquire. Because that method turns request,
	 * status and parse failures into null, the "68" branch is reached mainly by errors while
	 * building its HTTP client.
	 */
	public VnptPayResponseResult getInquire(VnptHeader header, InquiryReq req, String reqId) {
		String LOCATION = reqId + ":";
		logger.debug(LOCATION + "BEGIN");
		VnptPayResponseResult rs = new VnptPayResponseResult();
		APIError apiError = rs.getError();
		
		VnptPayResponseResult result = null;
		try {

			// Built per call with the caller's header, so different callers can pass different
			// credentials through this one component.
			BillingVNPTPAYAPIApiClient enquiryClient = new BillingVNPTPAYAPIApiClient(getApiURL(),
					getApiTimeout(), header);

			result = enquiryClient.getInquire(req);

		} catch (Exception e) {
			logger.error(LOCATION, e);
			apiError.setCode("68");
			apiError.setDesc(e.toString());
			rs.setError(apiError);
			return null;
		}

		if (result == null) {
			// Null from the lower client covers a non-200 status, a thrown 4xx or 5xx, an empty
			// body and real timeouts alike, and all of them get this label.
			apiError.setCode("997");
			apiError.setDesc("TIME OUT");
			rs.setError(apiError);
			return null;
		}

		rs = result;
		// Overwrites whatever error field Gson parsed from the reply with the object taken from
		// the fresh result at the start of the method.
		rs.setError(apiError);
		logger.debug(LOCATION + "END");
		return rs;
	}
	
/**
 * Same flow as getInquire, but calls getInquireProvince on the lower client.
 */
public VnptPayResponseResult getInquireProvince(VnptHeader header, InquiryProvinceReq req, String reqId) {
		
		String LOCATION = reqId + ":";
		logger.debug(LOCATION + "BEGIN");
		VnptPayResponseResult rs = new VnptPayResponseResult();
		APIError apiError = rs.getError();
		
		VnptPayResponseResult result = null;
		try {

			BillingVNPTPAYAPIApiClient enquiryClient = new BillingVNPTPAYAPIApiClient(getApiURL(),
					getApiTimeout(), header);
			result = enquiryClient.getInquireProvince(req);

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
 * Same flow as getInquire; req is passed through unchanged as the raw JSON body.
 */
public VnptPayResponseResult getRelief_debt_inout_all(VnptHeader header, String req, String reqId) {
	String LOCATION = reqId + ":";
	logger.debug(LOCATION + "BEGIN");
	VnptPayResponseResult rs = new VnptPayResponseResult();
	APIError apiError = rs.getError();
	
	VnptPayResponseResult result = null;
	try {

		BillingVNPTPAYAPIApiClient enquiryClient = new BillingVNPTPAYAPIApiClient(getApiURL(),
				getApiTimeout(), header);
		result = enquiryClient.getRelief_debt_inout_all(req);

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
