package vn.com.melnotro.api.eis.apiClient;

import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;
import org.w3c.dom.Document;

import melnotro.ms.client.common.APIClient;
import melnotro.ms.client.common.APIError;
import melnotro.ms.client.common.ApiClientResult;
import melnotro.ms.client.common.Header;
import melnotro.ms.client.common.SeabLogger;
import melnotro.ms.client.common.StringEncoder;
import melnotro.ms.client.common.XMLUtils;

import vn.com.melnotro.api.eis.t24enq.GetAmtV2Result;

@Component
public class T24EnquiryApiClient extends APIClient{
	private static SeabLogger logger = SeabLogger.getLogger(T24EnquiryApiClient.class);
	
	private String getAmtV2FeeInfoBody;
	private String getAmtFeeInfoBody;
	
	public GetAmtV2Result getAmtV2FeeInfo(Header apiHeader_, String[] bodyParams, String errorApiCode){
		String LOCATION = this.getApiName() + "#" + apiHeader_.getUserID() + ":";
		logger.debug(LOCATION + "BEGIN");

		GetAmtV2Result amtV2Result = new GetAmtV2Result();
		APIError apiError = amtV2Result.getError();

		try {
			apiHeader_.setReqType("REQUEST");
			ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, this.getAmtV2FeeInfoBody);
			if("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
				Document doc = XMLUtils.stringToDocument(result.getResult());
				String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
				resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
				Document bodyDoc = XMLUtils.stringToDocument(resultBody);
				String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
				String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
				if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
					amtV2Result.setChargeType(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/amtV2FeeInfo/chargeType/text()"));
					amtV2Result.setChargeAmt(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/amtV2FeeInfo/chargeAmt/text()"));
					amtV2Result.setChargeCode(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/amtV2FeeInfo/chargeCode/text()"));
					amtV2Result.setChargeMethod(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/amtV2FeeInfo/chargeMethod/text()"));
					amtV2Result.setSbCom1(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/amtV2FeeInfo/sbCom1/text()"));
					amtV2Result.setSbCom2(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/amtV2FeeInfo/sbCom2/text()"));
					amtV2Result.setErrorId(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/amtV2FeeInfo/errorId/text()"));
					amtV2Result.setErrorDetail(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/amtV2FeeInfo/errorDetail/text()"));
				} else {
					String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");

					apiError.setCode(errorApiCode);
					apiError.setDesc(errorCode + "#" + errorDesc);
				}
			} else {
				logger.debug(LOCATION + errorApiCode + "#" + result.getStatus() + "#" + result.getException());
				apiError.setCode(errorApiCode);
				apiError.setDesc(result.getStatus() + "#" + result.getException());
			}
		} catch (Exception e) {
			logger.error(LOCATION, e);

			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString());
		}
		amtV2Result.setError(apiError);


		if (apiError.getDesc() != null) {
			apiError.setDesc(apiError.getDesc() + "#" + this.getApiName());
		}


		logger.debug(LOCATION + "END");

		return amtV2Result;
	}
	
	public GetAmtV2Result getAmtFeeInfo(Header apiHeader_, String[] bodyParams, String errorApiCode){
		String LOCATION = this.getApiName() + "#" + apiHeader_.getUserID() + ":";
		logger.debug(LOCATION + "BEGIN");

		GetAmtV2Result amtResult = new GetAmtV2Result();
		APIError apiError = amtResult.getError();

		try {
			apiHeader_.setReqType("REQUEST");

			ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, this.getAmtFeeInfoBody);
			if("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
				Document doc = XMLUtils.stringToDocument(result.getResult());
				String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
				resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
				Document bodyDoc = XMLUtils.stringToDocument(resultBody);
				String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
				String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
				if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
					amtResult.setChargeType(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/amtFeeInfo/chargeType/text()"));
					amtResult.setChargeAmt(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/amtFeeInfo/chargeAmt/text()"));
					amtResult.setChargeCode(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/amtFeeInfo/chargeCode/text()"));
					amtResult.setChargeMethod(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/amtFeeInfo/chargeMethod/text()"));
					amtResult.setSbCom1(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/amtFeeInfo/sbCom1/text()"));
					amtResult.setSbCom2(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/amtFeeInfo/sbCom2/text()"));
					amtResult.setErrorId(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/amtFeeInfo/errorId/text()"));
					amtResult.setErrorDetail(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/amtFeeInfo/errorDetail/text()"));
				} else {
					String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");

					apiError.setCode(errorApiCode);
					apiError.setDesc(errorCode + "#" + errorDesc);
				}
			} else {
				logger.debug(LOCATION + errorApiCode + "#" + result.getStatus() + "#" + result.getException());
				apiError.setCode(errorApiCode);
				apiError.setDesc(result.getStatus() + "#" + result.getException());
			}
		} catch (Exception e) {
			logger.error(LOCATION, e);

			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString());
		}
		amtResult.setError(apiError);


		if (apiError.getDesc() != null) {
			apiError.setDesc(apiError.getDesc() + "#" + this.getApiName());
		}


		logger.debug(LOCATION + "END");

		return amtResult;
	}

	@lombok.Generated
	public String getGetAmtV2FeeInfoBody() {
		return this.getAmtV2FeeInfoBody;
	}

	@lombok.Generated
	public String getGetAmtFeeInfoBody() {
		return this.getAmtFeeInfoBody;
	}

	@lombok.Generated
	public void setGetAmtV2FeeInfoBody(final String getAmtV2FeeInfoBody) {
		this.getAmtV2FeeInfoBody = getAmtV2FeeInfoBody;
	}

	@lombok.Generated
	public void setGetAmtFeeInfoBody(final String getAmtFeeInfoBody) {
		this.getAmtFeeInfoBody = getAmtFeeInfoBody;
	}

	@lombok.Generated
	@Override
	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof T24EnquiryApiClient)) return false;
		final T24EnquiryApiClient other = (T24EnquiryApiClient) o;
		if (!other.canEqual((Object) this)) return false;
		final Object this$getAmtV2FeeInfoBody = this.getGetAmtV2FeeInfoBody();
		final Object other$getAmtV2FeeInfoBody = other.getGetAmtV2FeeInfoBody();
		if (this$getAmtV2FeeInfoBody == null ? other$getAmtV2FeeInfoBody != null : !this$getAmtV2FeeInfoBody.equals(other$getAmtV2FeeInfoBody))
			return false;
		final Object this$getAmtFeeInfoBody = this.getGetAmtFeeInfoBody();
		final Object other$getAmtFeeInfoBody = other.getGetAmtFeeInfoBody();
		if (this$getAmtFeeInfoBody == null ? other$getAmtFeeInfoBody != null : !this$getAmtFeeInfoBody.equals(other$getAmtFeeInfoBody))
			return false;
		return true;
	}

	@lombok.Generated
	protected boolean canEqual(final Object other) {
		return other instanceof T24EnquiryApiClient;
	}

	@lombok.Generated
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $getAmtV2FeeInfoBody = this.getGetAmtV2FeeInfoBody();
		result = result * PRIME + ($getAmtV2FeeInfoBody == null ? 43 : $getAmtV2FeeInfoBody.hashCode());
		final Object $getAmtFeeInfoBody = this.getGetAmtFeeInfoBody();
		result = result * PRIME + ($getAmtFeeInfoBody == null ? 43 : $getAmtFeeInfoBody.hashCode());
		return result;
	}

	@lombok.Generated
	@Override
	public String toString() {
		return "T24EnquiryApiClient(getAmtV2FeeInfoBody=" + this.getGetAmtV2FeeInfoBody() + ", getAmtFeeInfoBody=" + this.getGetAmtFeeInfoBody() + ")";
	}
}
