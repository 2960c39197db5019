/*
 * Asks a remote service for batch information and turns its reply into a BatchesResult.
 * getBatchesResult sends the getBatchesBody template with the caller's parameters through the
 * inherited preCall. It then reads the XML envelope, unzips its body into a second document, and
 * checks status and response codes to produce either a batch status or an error. Every failure
 * path, including a thrown exception, ends in a filled APIError instead of an exception to the
 * caller.
 */
package vn.com.melnotro.api.eis.apiClient;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import melnotro.ms.client.common.APIClient;
import melnotro.ms.client.common.APIError;
import melnotro.ms.client.common.ApiClientResult;
import melnotro.ms.client.common.Header;
import melnotro.ms.client.common.SeabLogger;
import melnotro.ms.client.common.StringEncoder;
import melnotro.ms.client.common.XMLUtils;

import vn.com.melnotro.api.eis.ftinternal.beans.BatchesResult;

@Component
@Data
@EqualsAndHashCode(callSuper = false)
public class FTSClient extends APIClient {

	private static SeabLogger logger = SeabLogger.getLogger(FTSClient.class);

	private String getBatchesBody;

	public BatchesResult getBatchesResult (Header apiHeader_, String[] bodyParams, String errorApiCode, String reqId) {
		// The log prefix joins API name, user ID and request ID, so the BEGIN, END and error lines
		// of one call can be matched.
		String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + "#" + reqId + "-";
		logger.debug(LOCATION + "BEGIN");
		BatchesResult batchesResult = new BatchesResult();
		APIError apiError = batchesResult.getError();

		try {
			ApiClientResult result = preCall ("JAVA", apiHeader_, bodyParams, getBatchesBody);

			if ("SUCCESS".equals(result.getStatus()) && result.getResult()!= null) {
				Document doc = XMLUtils.stringToDocument(result.getResult());
				String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
				// the body arrives zipped; wrap it in a root element so it parses as one document
				resultBody = "<body>"+StringEncoder.unZip(resultBody)+"</body>";
				System.out.println("getBatchesResult: " + resultBody);
				Document bodyDoc = XMLUtils.stringToDocument(resultBody);

				// The status lives in the unzipped body while the error code sits in the outer
				// envelope, so the two are read from different documents.
				String status 		= XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
				String errorCode 	= XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
				if ("OK".equals(status) && StringUtils.isEmpty(errorCode)){
					String responseCode = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/responseCode/text()");
					if (StringUtils.isEmpty(responseCode)) {
						String errorDesc	= XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
						apiError.setCode (errorApiCode);
						apiError.setDesc (errorCode + "#" + errorDesc);
					} else {
						// A code other than "00", for example "05", becomes errorApiCode with a
						// description like "05#<responseDesc>"; only "00" goes on to read batches.
						if (!"00".equals(responseCode)) {
							apiError.setCode (errorApiCode);
							apiError.setDesc (responseCode + "#" + XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/responseDesc/text()"));
						} else {
							NodeList entries = bodyDoc.getElementsByTagName("batchInfo");
							if (entries != null) {
								int num = entries.getLength();

								if (num > 0) {
									for (int i =0; i < num; i ++) {
										Node node = entries.item(i);
										if (node.getNodeType() == Node.ELEMENT_NODE) {
											Element elem = (Element) node;
											try {
												// Each batchInfo overwrites the status, so entries
												// whose statuses are A and then B leave B. An entry
												// with no status child throws here and is skipped.
												batchesResult.setStatus(elem.getElementsByTagName("status").item(0).getTextContent());
											} catch (Exception e) {}

										}
									}

								}
							}
						}
					}

				} else {
					String errorDesc	= XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
					apiError.setCode (errorCode);
					apiError.setDesc (errorCode + "#" + errorDesc);
				}

			} else {
				apiError.setCode ("998");
				apiError.setDesc (result.getStatus() + "#" + result.getException());
			}

		} catch (Exception e) {
			logger.error (LOCATION, e);
			apiError.setCode ("998");
			apiError.setDesc ("Timeout goi sang FTINTERNAL bi exception. Chi tiet loi:  " + e.toString());
		}

		batchesResult.setError(apiError);
		logger.debug(LOCATION + "END");
		return batchesResult;
	}

}
