/*
 * Calls two fast-transfer operations through the inherited preCall pipeline and maps each reply
 * into its own result bean. The two methods differ only in their body template and result type.
 * Each one unzips the envelope body, wraps it in a <body> root and checks two levels: the envelope
 * status and error code, then the transaction responseCode, where only "00" counts as success. On
 * success the response code, transaction number and trace id are copied into the result. Every
 * other path fills the shared APIError, and its desc ends with the API name.
 */
package vn.com.melnotro.api.eis.apiClient;

import lombok.Data;
import lombok.EqualsAndHashCode;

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

import vn.com.melnotro.api.eis.ftfastoutside.beans.FTFastOutsideKHCNNoOTPResult;
import vn.com.melnotro.api.eis.ftfastoutside.beans.FTFastOutsideKHDNNoOTPResult;

@Data
@Component
@EqualsAndHashCode(callSuper=false)
public class FTFastOutsideNewClient extends APIClient {

	private SeabLogger logger = SeabLogger.getLogger(FTFastOutsideNewClient.class);
	
	private String getTransKHCNNoOTPBody;
	private String getTransKHDNNoOTPBody;

	public FTFastOutsideKHCNNoOTPResult getTransKHCNNoOTP(Header apiHeader_, String[] bodyParams, String errorApiCode, String reqId) {
		// The prefix carries the API name, user ID and reqId, so log lines for one request can be
		// matched, for example "name#user#req1#BEGIN".
		String LOCATION = this.getApiName() + "#" + apiHeader_.getUserID() + "#"+reqId+"#";
		logger.debug(LOCATION + "BEGIN");
		FTFastOutsideKHCNNoOTPResult fTFastOutsideKHCNNoOTPResult = new FTFastOutsideKHCNNoOTPResult();
		APIError apiError=fTFastOutsideKHCNNoOTPResult.getError();
		try {
			ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, getTransKHCNNoOTPBody);
			if("SUCCESS".equals(result.getStatus()) && result.getResult()!=null){
				Document doc=XMLUtils.stringToDocument(result.getResult());
				String resultBody=XMLUtils.getStringValueByXpath(doc,"/seabRes/body/text()");
				resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>" ;
				Document bodyDoc=XMLUtils.stringToDocument(resultBody);
				String status=XMLUtils.getStringValueByXpath(bodyDoc,"/body/status/text()");
				String errorCode=XMLUtils.getStringValueByXpath(doc,"/seabRes/error/code/text()");
				// An OK status with an empty envelope error code only passes the first level; the
				// transaction must still carry a response code.
				if("OK".equals(status) && StringUtils.isEmpty(errorCode)){
					String responseCode=XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/responseCode/text()");
					// A missing responseCode is a failure even after an OK status; the code is
					// errorApiCode and desc is built from the envelope error fields, which are
					// usually empty on this path.
					if(StringUtils.isEmpty(responseCode)){
						String errorDesc=XMLUtils.getStringValueByXpath(doc,"/seabRes/error/desc/text()");
						apiError.setCode(errorApiCode);
						apiError.setDesc(errorCode + "#" + errorDesc);
					}else{
						// Any code other than "00", such as "05", yields desc "05#" plus
						// responseDesc under errorApiCode; the result's fields stay unset.
						if(!"00".equals(responseCode)){
							apiError.setCode(errorApiCode);
							apiError.setDesc(responseCode+"#"+XMLUtils.getStringValueByXpath(bodyDoc,"/body/transaction/responseDesc/text()"));
						}else{
							String transactionNO=XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/transactionNo/text()");
							String napasSystemTraceId=XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/napasSystemTraceID/text()");
							fTFastOutsideKHCNNoOTPResult.setResponseCode(responseCode);
							fTFastOutsideKHCNNoOTPResult.setTransactionNO(transactionNO);
							fTFastOutsideKHCNNoOTPResult.setNapasSystemTraceId(napasSystemTraceId);
						}
					}
				}else{
					String errorDesc=XMLUtils.getStringValueByXpath(doc,"/seabRes/error/desc/text()");
					// On this branch the envelope's own error code becomes the APIError code
					// rather than the caller's errorApiCode.
					apiError.setCode(errorCode);
					apiError.setDesc(errorCode + "#" + errorDesc);
				}
			}else{
				logger.error(LOCATION+errorApiCode+"::"+result.getStatus()+"#"+result.getException());
				// A transport-level failure, meaning a non-SUCCESS status or a null result, is
				// reported as 998, and errorApiCode appears only in the log line.
				apiError.setCode("998");
				apiError.setDesc(result.getStatus()+"#"+result.getException());
			}
		} catch (Exception e) {
			logger.error(LOCATION, e);
			// Parse, unzip or call exceptions are also reported as 998 with the exception text.
			apiError.setCode("998");
			apiError.setDesc(e.toString());
		}
		fTFastOutsideKHCNNoOTPResult.setError(apiError);
		// The API name is appended last, after every branch has set desc, so all failure
		// descriptions end with "#" plus the API name.
		if (apiError.getDesc() != null) {
			apiError.setDesc(apiError.getDesc() + "#" + this.getApiName());
		}
		logger.debug(LOCATION + "END");
		return fTFastOutsideKHCNNoOTPResult;
	}

	/**
	 * Same flow as getTransKHCNNoOTP against the getTransKHDNNoOTPBody template; the one
	 * difference is that an exception here is reported under errorApiCode instead of 998.
	 */
	public FTFastOutsideKHDNNoOTPResult getTransKHDNNoOTP(Header apiHeader_, String[] bodyParams, String errorApiCode, String reqId) {
		String LOCATION = this.getApiName() + "#" + apiHeader_.getUserID() + "#"+reqId+"#";
		logger.debug(LOCATION + "BEGIN");
		FTFastOutsideKHDNNoOTPResult fTFastOutsideKHDNNoOTPResult = new FTFastOutsideKHDNNoOTPResult();
		APIError apiError=fTFastOutsideKHDNNoOTPResult.getError();
		try {
			ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, getTransKHDNNoOTPBody);
			if("SUCCESS".equals(result.getStatus()) && result.getResult()!=null){
				Document doc=XMLUtils.stringToDocument(result.getResult());
				String resultBody=XMLUtils.getStringValueByXpath(doc,"/seabRes/body/text()");
				resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>" ;
				Document bodyDoc=XMLUtils.stringToDocument(resultBody);
				String status=XMLUtils.getStringValueByXpath(bodyDoc,"/body/status/text()");
				String errorCode=XMLUtils.getStringValueByXpath(doc,"/seabRes/error/code/text()");
				if("OK".equals(status) && StringUtils.isEmpty(errorCode)){
					String responseCode=XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/responseCode/text()");
					if(StringUtils.isEmpty(responseCode)){
						String errorDesc=XMLUtils.getStringValueByXpath(doc,"/seabRes/error/desc/text()");
						apiError.setCode(errorApiCode);
						apiError.setDesc(errorCode + "#" + errorDesc);
					}else{
						if(!"00".equals(responseCode)){
							apiError.setCode(errorApiCode);
							apiError.setDesc(responseCode+"#"+XMLUtils.getStringValueByXpath(bodyDoc,"/body/transaction/responseDesc/text()"));
						}else{
							String transactionNO=XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/transactionNo/text()");
							String napasSystemTraceId=XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/napasSystemTraceID/text()");
							fTFastOutsideKHDNNoOTPResult.setResponseCode(responseCode);
							fTFastOutsideKHDNNoOTPResult.setTransactionNO(transactionNO);
							fTFastOutsideKHDNNoOTPResult.setNapasSystemTraceId(napasSystemTraceId);
						}
					}
				}else{
					String errorDesc=XMLUtils.getStringValueByXpath(doc,"/seabRes/error/desc/text()");
					apiError.setCode(errorCode);
					apiError.setDesc(errorCode + "#" + errorDesc);
				}
			}else{
				logger.error(LOCATION+errorApiCode+"::"+result.getStatus()+"#"+result.getException());
				apiError.setCode("998");
				apiError.setDesc(result.getStatus()+"#"+result.getException());
			}
		} catch (Exception e) {
			logger.error(LOCATION, e);
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString());;
		}
		fTFastOutsideKHDNNoOTPResult.setError(apiError);
		if (apiError.getDesc() != null) {
			apiError.setDesc(apiError.getDesc() + "#" + this.getApiName());
		}
		logger.debug(LOCATION + "END");
		return fTFastOutsideKHDNNoOTPResult;
	}
}
