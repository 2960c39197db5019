/*
 * Wraps four calls to an FTINTERNAL backend behind one Spring bean that inherits its transport
 * from APIClient. Each public method sends one request template through preCall, reads the
 * returned XML envelope, unzips its compressed body, and maps the body into a result bean plus an
 * APIError. Every method checks the outcome in the same order: transport status, then the body
 * status together with the envelope error code, then a response code where only "00" counts as
 * success. The four template fields are the only shared state, and each is read by exactly one
 * method.
 */
package vn.com.melnotro.api.eis.apiClient;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import lombok.Data;
import melnotro.ms.client.common.APIClient;
import melnotro.ms.client.common.APIError;
import melnotro.ms.client.common.ApiClientResult;
import melnotro.ms.client.common.Header;
import melnotro.ms.client.common.SeabLogger;
import melnotro.ms.client.common.StringEncoder;
import melnotro.ms.client.common.XMLUtils;

import vn.com.melnotro.api.eis.ftinternal.beans.BatchesResult;
import vn.com.melnotro.api.eis.ftinternal.beans.InputFTResult;
import vn.com.melnotro.api.eis.ftinternal.beans.InstanceActiveResult;
import vn.com.melnotro.api.eis.ftinternal.beans.InstanceBean;
import vn.com.melnotro.api.eis.ftinternal.beans.UpdateInstanceConfigResult;

@Data
@Component
public class FTInternalClient extends APIClient {

	private static SeabLogger logger = SeabLogger.getLogger(FTInternalClient.class);
	/**
	 * Each template is passed as the last argument to preCall by its one method: this one by
	 * getInputFT, the next by getInstanceActiveResult, then getUpdateInstanceConfig, then
	 * getBatchesResult.
	 */
	private String getInputFTBody;
	private String getInstancesBody;
	private String getUpdateInstancesBody;
	private String getBatchesBody;
	
	/**
	 * The error precedence is as follows. A transport failure gives 998, a bad body status or
	 * envelope error gives the envelope code, a missing or non-"00" response code gives
	 * errorApiCode, and otherwise the FT number is filled in.
	 */
	public InputFTResult getInputFT(Header apiHeader, String[] bodyParams, String errorApiCode, String reqId) {
		// The prefix joins the API name, the caller's user ID and the request ID, so the BEGIN,
		// END and error log lines of one call can be matched.
		String LOCATION = this.getApiName() + "#" + apiHeader.getUserID() + "#" + reqId + "-";
		logger.debug(LOCATION + "BEGIN");
		InputFTResult inputFTResult = new InputFTResult();
		// The error object belongs to the result bean; the branches below only mutate it, and it
		// is set back on the bean before returning.
		APIError apiError = inputFTResult.getError();

		try {
			ApiClientResult result = preCall("JAVA", apiHeader, bodyParams, getInputFTBody);
			// A status other than "SUCCESS", or a null payload, skips all parsing and reports 998
			// with the status and the exception joined by "#".
			if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
				Document doc = XMLUtils.stringToDocument(result.getResult());
				String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
				// The unzipped payload is wrapped in a <body> element, which gives the fragment a
				// single root and makes the /body/... XPaths below resolve.
				resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
				Document bodyDoc = XMLUtils.stringToDocument(resultBody);
				String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
				// The error code comes from the outer envelope, not from the unzipped body, so
				// both documents are consulted.
				String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
				// Both conditions are needed. If either fails, the envelope's own error code
				// becomes the returned code instead of errorApiCode.
				if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
					String responseCode = XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/responseCode/text()");
					// Here the envelope error code was already found empty, so the description can
					// contain only the envelope description after the "#" separator.
					if (StringUtils.isEmpty(responseCode)) {
						String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
						apiError.setCode(errorApiCode);
						apiError.setDesc(errorCode + "#" + errorDesc);
					} else {
						// Only "00" counts as success. For example, a response code of "05" yields
						// errorApiCode with the description "05#" followed by responseDesc.
						if (!"00".equals(responseCode)) {
							apiError.setCode(errorApiCode);
							apiError.setDesc(responseCode + "#" + XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/responseDesc/text()"));
						} else {
							// On success the transaction number and the response code are filled
							// in, and apiError keeps whatever state the bean created it with.
							String ftNumber = XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/ftNumber/text()");
							inputFTResult.setTransactionNO(ftNumber);
							inputFTResult.setResponseCode(responseCode);
						}
					}
				} else {
					String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
					apiError.setCode(errorCode);
					apiError.setDesc(errorCode + "#" + errorDesc);
				}
			} else {
				apiError.setCode("998");
				apiError.setDesc(result.getStatus() + "#" + result.getException());
			}
		} catch (Exception e) {
			logger.error(LOCATION, e);
			apiError.setCode("998");
			apiError.setDesc("Timeout goi sang FTINTERNAL bi exception. Chi tiet loi:  " + e.toString());
		}

		inputFTResult.setError(apiError);
		logger.debug(LOCATION + "END");
		return inputFTResult;
	}

	/**
	 * This method follows the same checks as getInputFT but reads /body/enquiry instead of
	 * /body/transaction, and it collects a list of instances.
	 */
	public InstanceActiveResult getInstanceActiveResult(Header apiHeader, String[] bodyParams, String errorApiCode, String reqId) {
		String LOCATION = this.getApiName() + "#" + apiHeader.getUserID() + "#" + reqId + "-";
		logger.debug(LOCATION + "BEGIN");
		InstanceActiveResult instanceResult = new InstanceActiveResult();
		APIError apiError = instanceResult.getError();

		try {
			ApiClientResult result = preCall("JAVA", apiHeader, bodyParams, getInstancesBody);
			if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
				Document doc = XMLUtils.stringToDocument(result.getResult());
				String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
				resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
				System.out.println("getInstanceActiveResult: " + resultBody);
				Document bodyDoc = XMLUtils.stringToDocument(resultBody);
				String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
				String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
				if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
					String responseCode = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/responseCode/text()");
					if (StringUtils.isEmpty(responseCode)) {
						String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
						apiError.setCode(errorApiCode);
						apiError.setDesc(errorCode + "#" + errorDesc);
					} else {
						if (!"00".equals(responseCode)) {
							apiError.setCode(errorApiCode);
							apiError.setDesc(responseCode + "#" + XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/responseDesc/text()"));
						} else {
							List<InstanceBean> list = new ArrayList<>();
							// getElementsByTagName matches "instances" elements at any depth, in
							// document order, so each match becomes one bean.
							NodeList entries = bodyDoc.getElementsByTagName("instances");
							if (entries != null){
								int num = entries.getLength();
								if (num > 0){
									for (int i=0; i<num; i++){
										Node node = entries.item(i);
										if(node.getNodeType() == Node.ELEMENT_NODE) {
											Element elem = (Element) node;
											InstanceBean instanceBean = new InstanceBean();
											// If a child tag is missing, item(0) returns null and
											// the resulting exception is swallowed. That field
											// stays unset, but the bean is still added to the
											// list.
											try { instanceBean.setInstancesID(elem.getElementsByTagName("instancesID").item(0).getTextContent());} catch (Exception e){}
											try { instanceBean.setStatus(elem.getElementsByTagName("status").item(0).getTextContent());} catch (Exception e){}
											list.add(instanceBean);
										}
									}
								}
							}
							// The list is stored even when it is empty, so callers receive an
							// empty list together with the error set below.
							instanceResult.setLstInstanceBean(list);
							// A call that succeeded but returned zero instances is reported with
							// errorApiCode and "Khong ton tai ban ghi".
							if (list.size() <= 0) {
								apiError.setCode(errorApiCode);
								apiError.setDesc("Khong ton tai ban ghi");
							}
						}
					}
				} else {
					String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
					apiError.setCode(errorCode);
					apiError.setDesc(errorCode + "#" + errorDesc);
				}
			} else {
				apiError.setCode("998");
				apiError.setDesc(result.getStatus() + "#" + result.getException());
			}
		} catch (Exception e) {
			logger.error(LOCATION, e);
			apiError.setCode("998");
			apiError.setDesc("Timeout goi sang FTINTERNAL bi exception. Chi tiet loi:  " + e.toString());
		}

		instanceResult.setError(apiError);
		logger.debug(LOCATION + "END");
		return instanceResult;
	}

	/**
	 * This method uses the /body/transaction paths like getInputFT, but its success value comes
	 * from the lstInstance elements rather than from the transaction node.
	 */
	public UpdateInstanceConfigResult getUpdateInstanceConfig(Header apiHeader, String[] bodyParams, String errorApiCode, String reqId) {
		String LOCATION = this.getApiName() + "#" + apiHeader.getUserID() + "#" + reqId + "-";
		logger.debug(LOCATION + "BEGIN");
		UpdateInstanceConfigResult updateInstanceConfigResult = new UpdateInstanceConfigResult();
		APIError apiError = updateInstanceConfigResult.getError();

		try {
			ApiClientResult result = preCall("JAVA", apiHeader, bodyParams, getUpdateInstancesBody);
			if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
				Document doc = XMLUtils.stringToDocument(result.getResult());
				String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
				resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
				System.out.println("getUpdateInstanceConfig: " + resultBody);
				Document bodyDoc = XMLUtils.stringToDocument(resultBody);
				String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
				String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
				if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
					String responseCode = XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/responseCode/text()");
					if (StringUtils.isEmpty(responseCode)) {
						String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
						apiError.setCode(errorApiCode);
						apiError.setDesc(errorCode + "#" + errorDesc);
					} else {
						if (!"00".equals(responseCode)) {
							apiError.setCode(errorApiCode);
							apiError.setDesc(responseCode + "#" + XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/responseDesc/text()"));
						} else {
							// Each lstInstance element overwrites the same responseCode, so the
							// last one that has the child wins. For example, entries "00" then
							// "01" leave "01".
							NodeList entries = bodyDoc.getElementsByTagName("lstInstance");
							if (entries != null){
								int num = entries.getLength();
								if (num > 0){
									for (int i=0; i<num; i++){
										Node node = entries.item(i);
										if(node.getNodeType() == Node.ELEMENT_NODE) {
											Element elem = (Element) node;
											// The responseCode child is searched among this
											// element's descendants only, and an entry without one
											// leaves the previous value in place.
											try { updateInstanceConfigResult.setResponseCode(elem.getElementsByTagName("responseCode").item(0).getTextContent());} catch (Exception e){}
										}
									}
								}
							}
						}
					}
				} else {
					String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
					apiError.setCode(errorCode);
					apiError.setDesc(errorCode + "#" + errorDesc);
				}
			} else {
				apiError.setCode("998");
				apiError.setDesc(result.getStatus() + "#" + result.getException());
			}
		} catch (Exception e) {
			logger.error(LOCATION, e);
			apiError.setCode("998");
			apiError.setDesc("Timeout goi sang FTINTERNAL bi exception. Chi tiet loi:  " + e.toString());
		}
		
		updateInstanceConfigResult.setError(apiError);
		logger.debug(LOCATION + "END");
		return updateInstanceConfigResult;
	}

	/**
	 * This method reads /body/enquiry like the instances call, but it flattens the batches
	 * elements into single status and parentReqId fields.
	 */
	public BatchesResult getBatchesResult(Header apiHeader, String[] bodyParams, String errorApiCode, String reqId) {
		String LOCATION = this.getApiName() + "#" + apiHeader.getUserID() + "#" + reqId + "-";
		logger.debug(LOCATION + "BEGIN");
		BatchesResult batchesResult = new BatchesResult();
		APIError apiError = batchesResult.getError();

		try {
			ApiClientResult result = preCall("JAVA", apiHeader, bodyParams, getBatchesBody);
			if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
				Document doc = XMLUtils.stringToDocument(result.getResult());
				String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
				resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
				System.out.println("getBatchesResult: " + resultBody);
				Document bodyDoc = XMLUtils.stringToDocument(resultBody);
				String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
				String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
				if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
					String responseCode = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/responseCode/text()");
					if (StringUtils.isEmpty(responseCode)) {
						String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
						apiError.setCode(errorApiCode);
						apiError.setDesc(errorCode + "#" + errorDesc);
					} else {
						if (!"00".equals(responseCode)) {
							apiError.setCode(errorApiCode);
							apiError.setDesc(responseCode + "#" + XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/responseDesc/text()"));
						} else {
							// Every batches element overwrites status and parentReqId. With two
							// elements, the second one's values are returned, while a child
							// missing in the second keeps the first one's value.
							NodeList entries = bodyDoc.getElementsByTagName("batches");
							if (entries != null){
								int num = entries.getLength();
								if (num > 0){
									for (int i=0; i<num; i++){
										Node node = entries.item(i);
										if(node.getNodeType() == Node.ELEMENT_NODE) {
											Element elem = (Element) node;
											// The element-scoped lookup for "status" avoids the
											// top-level /body/status that the body status check
											// read earlier.
											try { batchesResult.setStatus(elem.getElementsByTagName("status").item(0).getTextContent());} catch (Exception e){}
											try { batchesResult.setParentReqId(elem.getElementsByTagName("parentReqId").item(0).getTextContent());} catch (Exception e){}
										}
									}
								}
							}
						}
					}
				} else {
					String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
					apiError.setCode(errorCode);
					apiError.setDesc(errorCode + "#" + errorDesc);
				}
			} else {
				apiError.setCode("998");
				apiError.setDesc(result.getStatus() + "#" + result.getException());
			}
		} catch (Exception e) {
			logger.error(LOCATION, e);
			apiError.setCode("998");
			apiError.setDesc("Timeout goi sang FTINTERNAL bi exception. Chi tiet loi:  " + e.toString());
		}
		
		// The returned bean always carries an error object, even on success, so callers
		// distinguish the outcomes by the code that was or wasn't set.
		batchesResult.setError(apiError);
		logger.debug(LOCATION + "END");
		return batchesResult;
	}
}
