/*
 * Wraps eight remote asset-sharing operations: share registration, its authorisation, changing a
 * registration, its authorisation, cancelling a share, a share enquiry, a limit request and a
 * limit confirmation. Each public method passes the caller's header and parameters, along with one
 * of the request-body template fields, to the inherited preCall. It then parses the returned XML
 * envelope, unzips the compressed body text and parses that as a second document. Results travel
 * back in a bean whose APIError is filled rather than thrown. A call succeeds only when the
 * transport status is SUCCESS, the body status is OK, the envelope error code is empty and the
 * ResponseCode is "00".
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

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import melnotro.ms.client.common.APIClient;
import melnotro.ms.client.common.APIError;
import melnotro.ms.client.common.ApiClientResult;
import melnotro.ms.client.common.Header;
import melnotro.ms.client.common.SeabLogger;
import melnotro.ms.client.common.StringEncoder;
import melnotro.ms.client.common.XMLUtils;

import vn.com.melnotro.api.eis.assetshare.beans.AssetInfo;
import vn.com.melnotro.api.eis.assetshare.beans.AssetShareConfirmLimitResult;
import vn.com.melnotro.api.eis.assetshare.beans.AssetShareGetLimitResult;
import vn.com.melnotro.api.eis.assetshare.beans.AssetShareGetShareCancelResult;
import vn.com.melnotro.api.eis.assetshare.beans.AssetShareGetShareInfoResult;
import vn.com.melnotro.api.eis.assetshare.beans.AssetShareGetShareRegResult;

/**
 * Lombok generates getters and setters for the template fields, which is how they get their values
 * before any call. callSuper = false makes equals and hashCode compare only the fields declared
 * here and ignore APIClient's state. Because the logger is an instance field, Lombok also includes
 * it in toString, equals and hashCode.
 */
@Component
@Setter
@Getter
@ToString
@EqualsAndHashCode(callSuper = false)
public class AssetShareClient extends APIClient {

	/**
	 * One logger per client instance; every method logs BEGIN/END lines prefixed with its LOCATION
	 * string.
	 */
	private SeabLogger logger = SeabLogger.getLogger(AssetShareClient.class);
	/**
	 * Each of these eight request-body templates feeds exactly one public method as preCall's last
	 * argument; none is assigned in this class, so they keep whatever value was set through the
	 * generated setters.
	 */
	private String getShareRegBody;
	private String getShareRegAuthBody;
	private String changeShareRegBody;
	private String changeShareRegAuthBody;
	private String getShareCancelBody;
	private String getShareInfoBody;
	private String getShareLimitBody;
	private String getShareConfirmLimitBody;

    /**
     * Does nothing beyond the superclass constructor, so the template fields stay null until their
     * setters are called.
     */
    public AssetShareClient() {
    	super();
    }

    

	/**
	 * Sends the share-registration request built from getShareRegBody and maps the reply into a
	 * registration result carrying status, response code, OTP mode and transaction id.
	 * errorApiCode_ becomes the error code on every failure branch. The method never returns null
	 * and catches every Exception raised after the try begins.
	 */
	public AssetShareGetShareRegResult getShareReg(Header apiHeader_, String[] bodyParams_, String errorApiCode_) {
		AssetShareGetShareRegResult getShareRegResult = new AssetShareGetShareRegResult();
		// This line sits outside the try, so a null apiHeader_ throws NullPointerException to the
		// caller instead of being recorded in the result's error.
		String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
		logger.debug(LOCATION + " BEGIN:");
		// apiError is the result's own error object, mutated in place; every branch calls setters
		// on it, so the code assumes the bean already holds a non-null error.
		APIError apiError = getShareRegResult.getError();
		try {
			// set local variable
			String status = null;
			String responseCode = null;

			// The first argument is the literal tag "NET", the same in all eight methods; only the
			// template field differs between operations.
			ApiClientResult result = preCall("NET", apiHeader_, bodyParams_, getShareRegBody);
			

			// A non-SUCCESS status or a null payload counts as a transport failure and skips all
			// XML parsing.
			if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
				Document doc = XMLUtils.stringToDocument(result.getResult());
				// The reply's body text is a compressed payload that is not yet XML; only the
				// envelope's error elements are read from doc directly.
				String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");

				// Wrapping the unzipped text in a synthetic root keeps it well formed even when it
				// holds several top-level elements; for example
				// "<status>OK</status><transaction>…</transaction>" becomes a single document
				// whose paths start at /body. Any unzip or parse failure drops to the catch block.
				resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
				System.out.println(resultBody);
				Document bodyDoc = XMLUtils.stringToDocument(resultBody);
				// The error code comes from the outer envelope (doc), while status and
				// ResponseCode come from the unzipped body (bodyDoc).
				String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
				status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");

				// StringUtils.isEmpty treats both null and "" as empty, so an absent error element
				// and an empty one are both accepted here.
				if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
					responseCode = XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/ResponseCode/text()");
					// When there is no ResponseCode, errorCode is already known to be empty, so
					// the description begins with "null#" or "#" followed by the envelope error
					// text.
					if (StringUtils.isEmpty(responseCode)) {
						String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
						apiError.setCode(errorApiCode_);
						apiError.setDesc(errorCode + "#" + errorDesc);
					} else if (!"00".equals(responseCode)) {
						apiError.setCode(errorApiCode_);
						apiError.setDesc(responseCode+ "#" + XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/responseDesc/text()"));
					} else {
						// On the success path apiError is left untouched, so its description stays
						// null and the suffix step at the end is skipped; this is how callers can
						// tell success from failure.
						getShareRegResult.setStatus(status);
						getShareRegResult.setResponseCode(responseCode);
						getShareRegResult.setOTPMode(XMLUtils.getStringValueByXpath(bodyDoc,"/body/transaction/OTPMode/text()"));
						getShareRegResult.setTransId(XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/transId/text()"));
						logger.debug("GetShareReg sharing successful");
						
					}
				} else {
					// Reached when the body status is not OK or the envelope carries an error
					// code; the code and text are joined as "code#desc".
					String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
					apiError.setCode(errorApiCode_);
					apiError.setDesc(errorCode + "#" + errorDesc);
				}
			}else {
				// The transport status and exception are joined, for example "FAIL#" plus the
				// exception's text, with the same "#" separator as the other branches.
				apiError.setCode(errorApiCode_);
				apiError.setDesc(result.getStatus() + "#" + result.getException());
				logger.debug(LOCATION + errorApiCode_ + "#" + result.getStatus() + "#" + result.getException());
			}

		} catch (Exception e) {
			// The catch covers unzip errors, XML parse failures and XPath errors alike, and stores
			// the exception's toString as the description.
			logger.error("--->Fail to getShareReg: {}<---", new String[]{LOCATION + "#" + e.toString()});
			apiError.setCode(errorApiCode_);
			apiError.setDesc(e.toString());
		}

		// setError stores the same object that was mutated above, so appending the suffix
		// afterwards is still visible through the result.
		getShareRegResult.setError(apiError);
		// Only failure branches set a description, so this null check appends "#" plus the API
		// name only to errors.
		if (apiError.getDesc() != null) {
			apiError.setDesc(apiError.getDesc() + "#" + getApiName());
		}
		logger.debug(LOCATION + "END");
		return getShareRegResult;
	}

	/**
	 * Same flow and success fields as getShareReg, but uses the getShareRegAuthBody template and
	 * does not print the decoded body.
	 */
	public AssetShareGetShareRegResult getShareRegAuth(Header apiHeader_, String[] bodyParams_, String errorApiCode_) {
		AssetShareGetShareRegResult getShareRegResult = new AssetShareGetShareRegResult();
		String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
		logger.debug(LOCATION + " BEGIN:");
		APIError apiError = getShareRegResult.getError();
		try {
			// set local variable
			String status = null;
			String responseCode = null;

			ApiClientResult result = preCall("NET", apiHeader_, bodyParams_, getShareRegAuthBody);
			

			if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
				Document doc = XMLUtils.stringToDocument(result.getResult());
				String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");

				resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
				Document bodyDoc = XMLUtils.stringToDocument(resultBody);
				String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
				status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");

				if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
					responseCode = XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/ResponseCode/text()");
					if (StringUtils.isEmpty(responseCode)) {
						String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
						apiError.setCode(errorApiCode_);
						apiError.setDesc(errorCode + "#" + errorDesc);
					} else if (!"00".equals(responseCode)) {
						apiError.setCode(errorApiCode_);
						apiError.setDesc(responseCode+ "#" + XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/responseDesc/text()"));
					} else {
						getShareRegResult.setStatus(status);
						getShareRegResult.setResponseCode(responseCode);
						getShareRegResult.setOTPMode(XMLUtils.getStringValueByXpath(bodyDoc,"/body/transaction/OTPMode/text()"));
						getShareRegResult.setTransId(XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/transId/text()"));
						logger.debug("GetShareRegAuth sharing successful");
						
					}
				} else {
					String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
					apiError.setCode(errorApiCode_);
					apiError.setDesc(errorCode + "#" + errorDesc);
				}
			}else {
				apiError.setCode(errorApiCode_);
				apiError.setDesc(result.getStatus() + "#" + result.getException());
				logger.debug(LOCATION + errorApiCode_ + "#" + result.getStatus() + "#" + result.getException());
			}

		} catch (Exception e) {
			logger.error("--->Fail to getShareRegAuth: {}<---", new String[]{LOCATION + "#" + e.toString()});
			apiError.setCode(errorApiCode_);
			apiError.setDesc(e.toString());
		}

		getShareRegResult.setError(apiError);
		if (apiError.getDesc() != null) {
			apiError.setDesc(apiError.getDesc() + "#" + getApiName());
		}
		logger.debug(LOCATION + "END");
		return getShareRegResult;
	}

	/**
	 * Same flow as getShareReg using changeShareRegBody; it also prints the decoded body to
	 * standard output and fills the registration result type.
	 */
	public AssetShareGetShareRegResult changeShareReg(Header apiHeader_, String[] bodyParams_, String errorApiCode_) {
		AssetShareGetShareRegResult getShareRegResult = new AssetShareGetShareRegResult();
		String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
		logger.debug(LOCATION + " BEGIN:");
		APIError apiError = getShareRegResult.getError();
		try {
			// set local variable
			String status = null;
			String responseCode = null;

			ApiClientResult result = preCall("NET", apiHeader_, bodyParams_, changeShareRegBody);
			

			if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
				Document doc = XMLUtils.stringToDocument(result.getResult());
				String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");

				resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
				System.out.println(resultBody);
				Document bodyDoc = XMLUtils.stringToDocument(resultBody);
				String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
				status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");

				if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
					responseCode = XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/ResponseCode/text()");
					if (StringUtils.isEmpty(responseCode)) {
						String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
						apiError.setCode(errorApiCode_);
						apiError.setDesc(errorCode + "#" + errorDesc);
					} else if (!"00".equals(responseCode)) {
						apiError.setCode(errorApiCode_);
						apiError.setDesc(responseCode+ "#" + XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/responseDesc/text()"));
					} else {
						getShareRegResult.setStatus(status);
						getShareRegResult.setResponseCode(responseCode);
						getShareRegResult.setOTPMode(XMLUtils.getStringValueByXpath(bodyDoc,"/body/transaction/OTPMode/text()"));
						getShareRegResult.setTransId(XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/transId/text()"));
						logger.debug("ChangeShareReg sharing successful");
						
					}
				} else {
					String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
					apiError.setCode(errorApiCode_);
					apiError.setDesc(errorCode + "#" + errorDesc);
				}
			}else {
				apiError.setCode(errorApiCode_);
				apiError.setDesc(result.getStatus() + "#" + result.getException());
				logger.debug(LOCATION + errorApiCode_ + "#" + result.getStatus() + "#" + result.getException());
			}

		} catch (Exception e) {
			logger.error("--->Fail to changeShareReg: {}<---", new String[]{LOCATION + "#" + e.toString()});
			apiError.setCode(errorApiCode_);
			apiError.setDesc(e.toString());
		}

		getShareRegResult.setError(apiError);
		if (apiError.getDesc() != null) {
			apiError.setDesc(apiError.getDesc() + "#" + getApiName());
		}
		logger.debug(LOCATION + "END");
		return getShareRegResult;
	}

	/**
	 * Same flow as changeShareReg using changeShareRegAuthBody, without the standard-output print.
	 */
	public AssetShareGetShareRegResult changeShareRegAuth(Header apiHeader_, String[] bodyParams_, String errorApiCode_) {
		AssetShareGetShareRegResult getShareRegResult = new AssetShareGetShareRegResult();
		String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
		logger.debug(LOCATION + " BEGIN:");
		APIError apiError = getShareRegResult.getError();
		try {
			// set local variable
			String status = null;
			String responseCode = null;

			ApiClientResult result = preCall("NET", apiHeader_, bodyParams_, changeShareRegAuthBody);
			

			if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
				Document doc = XMLUtils.stringToDocument(result.getResult());
				String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");

				resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
				Document bodyDoc = XMLUtils.stringToDocument(resultBody);
				String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
				status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");

				if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
					responseCode = XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/ResponseCode/text()");
					if (StringUtils.isEmpty(responseCode)) {
						String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
						apiError.setCode(errorApiCode_);
						apiError.setDesc(errorCode + "#" + errorDesc);
					} else if (!"00".equals(responseCode)) {
						apiError.setCode(errorApiCode_);
						apiError.setDesc(responseCode+ "#" + XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/responseDesc/text()"));
					} else {
						getShareRegResult.setStatus(status);
						getShareRegResult.setResponseCode(responseCode);
						getShareRegResult.setOTPMode(XMLUtils.getStringValueByXpath(bodyDoc,"/body/transaction/OTPMode/text()"));
						getShareRegResult.setTransId(XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/transId/text()"));
						logger.debug("ChangeShareRegAuth sharing successful");
						
					}
				} else {
					String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
					apiError.setCode(errorApiCode_);
					apiError.setDesc(errorCode + "#" + errorDesc);
				}
			}else {
				apiError.setCode(errorApiCode_);
				apiError.setDesc(result.getStatus() + "#" + result.getException());
				logger.debug(LOCATION + errorApiCode_ + "#" + result.getStatus() + "#" + result.getException());
			}

		} catch (Exception e) {
			logger.error("--->Fail to changeShareRegAuth: {}<---", new String[]{LOCATION + "#" + e.toString()});
			apiError.setCode(errorApiCode_);
			apiError.setDesc(e.toString());
		}

		getShareRegResult.setError(apiError);
		if (apiError.getDesc() != null) {
			apiError.setDesc(apiError.getDesc() + "#" + getApiName());
		}
		logger.debug(LOCATION + "END");
		return getShareRegResult;
	}

	/**
	 * Sends the cancel request from getShareCancelBody. It uses the same success checks as the
	 * registration calls, but on success it records only status and response code, with no OTP
	 * mode or transaction id.
	 */
	public AssetShareGetShareCancelResult getShareCancel(Header apiHeader_, String[] bodyParams_, String errorApiCode_) {
		AssetShareGetShareCancelResult getShareCancelResult = new AssetShareGetShareCancelResult();
		String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
		logger.debug(LOCATION + " BEGIN:");
		APIError apiError = getShareCancelResult.getError();
		try {
			// set local variable
			String status = null;
			String responseCode = null;

			ApiClientResult result = preCall("NET", apiHeader_, bodyParams_, getShareCancelBody);
			

			if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
				Document doc = XMLUtils.stringToDocument(result.getResult());
				String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");

				resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
				Document bodyDoc = XMLUtils.stringToDocument(resultBody);
				String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
				status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");

				if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
					responseCode = XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/ResponseCode/text()");
					if (StringUtils.isEmpty(responseCode)) {
						String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
						apiError.setCode(errorApiCode_);
						apiError.setDesc(errorCode + "#" + errorDesc);
					} else if (!"00".equals(responseCode)) {
						apiError.setCode(errorApiCode_);
						apiError.setDesc(responseCode+ "#" + XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/responseDesc/text()"));
					} else {
						getShareCancelResult.setStatus(status);
						getShareCancelResult.setResponseCode(responseCode);
						logger.debug("Huy chia se thong tin dich vu successful");
						
					}
				} else {
					String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
					apiError.setCode(errorApiCode_);
					apiError.setDesc(errorCode + "#" + errorDesc);
				}
			}else {
				apiError.setCode(errorApiCode_);
				apiError.setDesc(result.getStatus() + "#" + result.getException());
				logger.debug(LOCATION + errorApiCode_ + "#" + result.getStatus() + "#" + result.getException());
			}

		} catch (Exception e) {
			logger.error("--->Fail to getShareCancel: {}<---", new String[]{LOCATION + "#" + e.toString()});
			apiError.setCode(errorApiCode_);
			apiError.setDesc(e.toString());
		}

		getShareCancelResult.setError(apiError);
		if (apiError.getDesc() != null) {
			apiError.setDesc(apiError.getDesc() + "#" + getApiName());
		}
		logger.debug(LOCATION + "END");
		return getShareCancelResult;
	}

	/**
	 * Sends the enquiry from getShareInfoBody and reads the response code, description and data
	 * under /body/enquiry rather than /body/transaction. On success it fills the service, partner,
	 * date, limit, status and fee-account fields plus a list of shared assets.
	 */
	public AssetShareGetShareInfoResult getShareInfo(Header apiHeader_, String[] bodyParams_, String errorApiCode_) {
		AssetShareGetShareInfoResult getShareInfoResult = new AssetShareGetShareInfoResult();
		String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
		logger.debug(LOCATION + " BEGIN:");
		APIError apiError = getShareInfoResult.getError();
		try {
			// set local variable
			String status = null;
			String responseCode = null;


			ApiClientResult result = preCall("NET", apiHeader_, bodyParams_, getShareInfoBody);
			

			if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
				Document doc = XMLUtils.stringToDocument(result.getResult());
				String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");

				resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
				Document bodyDoc = XMLUtils.stringToDocument(resultBody);
				String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
				status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");

				if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
					// The enquiry variant looks up ResponseCode under enquiry; a reply that places
					// it under transaction would be treated as missing.
					responseCode = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/ResponseCode/text()");
					if (StringUtils.isEmpty(responseCode)) {
						String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
						apiError.setCode(errorApiCode_);
						apiError.setDesc(errorCode + "#" + errorDesc);
					} else if (!"00".equals(responseCode)) {
						apiError.setCode(errorApiCode_);
						apiError.setDesc(responseCode+ "#" + XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/responseDesc/text()"));
						if (apiError.getDesc() != null) {
							apiError.setDesc(apiError.getDesc() + "#" + getApiName());
						}
						getShareInfoResult.setError(apiError);
						return getShareInfoResult;
					} 
					
					else {
						// Here the result's status comes from /body/enquiry/status, not from
						// /body/status, which was only used for the OK check.
						getShareInfoResult.setServiceID((XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/serviceID/text()")));
                        getShareInfoResult.setPartnerID(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/partnerID/text()"));
                        getShareInfoResult.setStartDate(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/startDate/text()"));
                        getShareInfoResult.setEndDate(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/endDate/text()"));
                        getShareInfoResult.setLimit(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/limit/text()"));
                        getShareInfoResult.setStatus(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/status/text()"));
						getShareInfoResult.setFeeAccount(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/feeAccount/text()"));

						// The list is created on every success, so a reply with no assetSharing
						// elements yields an empty list rather than null.
						List<AssetInfo> lstAssetInfo = new ArrayList<AssetInfo>();
						// getElementsByTagName matches assetSharing elements at any depth in the
						// unzipped body, not only those directly under enquiry.
						NodeList entries = bodyDoc.getElementsByTagName("assetSharing");
						if (null != entries) {
							int num = entries.getLength();
							if(num >0){
								for (int i = 0; i < num; i++) {
									AssetInfo asset = new AssetInfo();
									Node node = entries.item(i);
									// Only element nodes are turned into AssetInfo entries, so
									// each added entry comes from a real assetSharing element.
									if (node.getNodeType() == Node.ELEMENT_NODE) {
										Element elem = (Element)node;
										// A missing asset child makes item(0) null, and the
										// resulting exception is swallowed. For example,
										// "<assetSharing><assetType>T</assetType></assetSharing>"
										// still adds an entry with only assetType set.
										try{
											asset.setAsset(elem.getElementsByTagName("asset").item(0).getTextContent());
										}catch(Exception ex){}

										try{
											asset.setAssetType(elem.getElementsByTagName("assetType").item(0).getTextContent());
										}catch(Exception ex){}
										lstAssetInfo.add(asset);
									}
								}
							}
						}
						
						// The list is attached only on the fully successful branch; failures leave
						// the result's asset list as the bean created it.
						getShareInfoResult.setAssetSharing(lstAssetInfo);
					}
				} else {
					// The envelope-level failure path is the same as in the other operations.
					String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
					apiError.setCode(errorApiCode_);
					apiError.setDesc(errorCode + "#" + errorDesc);
				}
			}else {
				// Transport failure: status and exception are joined with "#".
				apiError.setCode(errorApiCode_);
				apiError.setDesc(result.getStatus() + "#" + result.getException());
				logger.debug(LOCATION + errorApiCode_ + "#" + result.getStatus() + "#" + result.getException());
			}

		} catch (Exception e) {
			// Exceptions from the asset loop's own try blocks never reach here; only errors
			// outside them, such as unzip or parse failures, do.
			logger.error("--->Fail to getShareInfo: {}<---", new String[]{LOCATION + "#" + e.toString()});
			apiError.setCode(errorApiCode_);
			apiError.setDesc(e.toString());
		}
		// The suffix is appended before setError here, the reverse of the other methods. Order
		// does not matter because both refer to the same object.
		if(apiError.getDesc()!=null){
			apiError.setDesc(apiError.getDesc()+"#"+getApiName());
		}
		getShareInfoResult.setError(apiError);
			logger.debug(LOCATION + "END");
		return getShareInfoResult;
	}

	/**
	 * Sends the limit request from getShareLimitBody. The flow and success fields are the same as
	 * getShareReg, apart from the result type.
	 */
	public AssetShareGetLimitResult getLimit(Header apiHeader_, String[] bodyParams_, String errorApiCode_) {
		// LOCATION is built before the result bean, but still outside the try, so a null header
		// propagates as an exception.
		String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
		logger.debug(LOCATION + " BEGIN:");
		AssetShareGetLimitResult getLimitResult = new AssetShareGetLimitResult();
		APIError apiError = getLimitResult.getError();
		try {
			// set local variable
			String status = null;
			String responseCode = null;

			ApiClientResult result = preCall("NET", apiHeader_, bodyParams_, getShareLimitBody);
			

			if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
				Document doc = XMLUtils.stringToDocument(result.getResult());
				String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");

				resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
				Document bodyDoc = XMLUtils.stringToDocument(resultBody);
				String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
				status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");

				if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
					responseCode = XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/ResponseCode/text()");
					if (StringUtils.isEmpty(responseCode)) {
						String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
						apiError.setCode(errorApiCode_);
						apiError.setDesc(errorCode + "#" + errorDesc);
					} else if (!"00".equals(responseCode)) {
						apiError.setCode(errorApiCode_);
						apiError.setDesc(responseCode+ "#" + XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/responseDesc/text()"));
					} else {
						getLimitResult.setStatus(status);
						getLimitResult.setResponseCode(responseCode);
						getLimitResult.setOTPMode(XMLUtils.getStringValueByXpath(bodyDoc,"/body/transaction/OTPMode/text()"));
						getLimitResult.setTransId(XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/transId/text()"));
						logger.debug("GetLimit Asset Share successful");
						
					}
				} else {
					String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
					apiError.setCode(errorApiCode_);
					apiError.setDesc(errorCode + "#" + errorDesc);
				}
			}else {
				apiError.setCode(errorApiCode_);
				apiError.setDesc(result.getStatus() + "#" + result.getException());
				logger.debug(LOCATION + errorApiCode_ + "#" + result.getStatus() + "#" + result.getException());
			}

		} catch (Exception e) {
			logger.error("--->Fail to getLimit: {}<---", new String[]{LOCATION + "#" + e.toString()});
			apiError.setCode(errorApiCode_);
			apiError.setDesc(e.toString());
		}

		getLimitResult.setError(apiError);
		if (apiError.getDesc() != null) {
			apiError.setDesc(apiError.getDesc() + "#" + getApiName());
		}
		logger.debug(LOCATION + "END");
		return getLimitResult;
	}

	/**
	 * Sends the confirmation from getShareConfirmLimitBody. On success it copies service, asset,
	 * partner, customer, limit and limit-status values from /body/transaction.
	 */
	public AssetShareConfirmLimitResult confirmLimit(Header apiHeader_, String[] bodyParams_, String errorApiCode_) {
		AssetShareConfirmLimitResult confirmLimitResult = new AssetShareConfirmLimitResult();
		String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
		logger.debug(LOCATION + " BEGIN:");
		APIError apiError = confirmLimitResult.getError();
		try {
			// set local variable
			String status = null;
			String responseCode = null;

			ApiClientResult result = preCall("NET", apiHeader_, bodyParams_, getShareConfirmLimitBody);
			

			if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
				Document doc = XMLUtils.stringToDocument(result.getResult());
				String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");

				resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
				Document bodyDoc = XMLUtils.stringToDocument(resultBody);
				String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
				status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");

				if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
					responseCode = XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/ResponseCode/text()");
					if (StringUtils.isEmpty(responseCode)) {
						String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
						apiError.setCode(errorApiCode_);
						apiError.setDesc(errorCode + "#" + errorDesc);
					} else if (!"00".equals(responseCode)) {
						apiError.setCode(errorApiCode_);
						apiError.setDesc(responseCode+ "#" + XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/responseDesc/text()"));
					} else {
						// status holds the body-level OK value, while the transaction's own status
						// element goes to statusLimit further down, so the two fields can differ.
						confirmLimitResult.setStatus(status);
						confirmLimitResult.setResponseCode(responseCode);
						confirmLimitResult.setServiceID(XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/serviceID/text()"));
						confirmLimitResult.setAssetID(XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/assetID/text()"));
						confirmLimitResult.setPartnerID(XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/partnerID/text()"));
						confirmLimitResult.setCustomerID(XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/customerID/text()"));
						confirmLimitResult.setLimit(XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/limit/text()"));
						// /body/transaction/status is a different element from /body/status
						// checked above; it is stored separately so the OK marker is not
						// overwritten.
						confirmLimitResult.setStatusLimit(XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/status/text()"));

						logger.debug("Confirm Limit successful");
					
					}
				} else {
					String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
					apiError.setCode(errorApiCode_);
					apiError.setDesc(errorCode + "#" + errorDesc);
				}
			}else {
				apiError.setCode(errorApiCode_);
				apiError.setDesc(result.getStatus() + "#" + result.getException());
				logger.debug(LOCATION + errorApiCode_ + "#" + result.getStatus() + "#" + result.getException());
			}

		} catch (Exception e) {
			logger.error("--->Fail to confirmLimit: {}<---", new String[]{LOCATION + "#" + e.toString()});
			apiError.setCode(errorApiCode_);
			apiError.setDesc(e.toString());
		}
		// The error object is attached and then suffixed with the API name only when a failure
		// branch set a description, as in the other operations.
		confirmLimitResult.setError(apiError);
		if (apiError.getDesc() != null) {
			apiError.setDesc(apiError.getDesc() + "#" + getApiName());
		}
		logger.debug(LOCATION + "END");
		return confirmLimitResult;
	}
}
