/*
 * Sends authentication and user enquiries to an adapter service and turns each reply into a result
 * object for the caller. Every public method follows the same path. It fills a configured message
 * template with the caller's params and sends it through t24AdapterExt. It parses the reply as DOM
 * and checks the adapter status, then unmarshals the text of the field named OFS_ONLINE into a
 * T24AdapterResponse. It reads the first enquiry record's first column as a status code. The info
 * methods also parse the third column as XML and copy child tags of the first infoUser element
 * onto an InfoUser. Every failure is reported through an APIError carrying the caller's
 * errorApiCode rather than being thrown.
 */
package melnotro.ms.app.service;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import melnotro.ms.app.entity.InfoUser;
import melnotro.ms.app.model.CommonResult;
import melnotro.ms.client.common.APIError;
import melnotro.ms.client.common.XMLUtils;
import melnotro.ms.client.t24adapter.T24adapterClient;
import melnotro.ms.client.common.EisUtils;

import vn.com.melnotro.api.eis.t24adapter.xml.EnqConvert;
import vn.com.melnotro.api.eis.t24adapter.xml.EnquiryRecord;
import vn.com.melnotro.api.eis.t24adapter.xml.T24AdapterResponse;

/**
 * Holds no mutable state of its own beyond the injected client and templates, and each call builds
 * fresh result and error objects. Calls are therefore independent and may come in any order.
 */
@Component
public class AuthCallDirectClient {

	private static final Logger logger = LoggerFactory
			.getLogger(AuthCallDirectClient.class);

	/**
	 * The single outbound channel for every method. The three methods that take a reqId pass it
	 * on, while getCustomerInfo and getUserInfo use the processAndDecode overload without it.
	 */
	@Autowired
	@Qualifier("t24adapterExt")
	private T24adapterClient t24AdapterExt;
	/**
	 * Each template below is handed to EisUtils.formatMessage together with the caller's params
	 * array unchanged. Callers must therefore supply values in the order the configured template
	 * expects.
	 */
	@Value("${sbapi.t24adapter.apiAuthenGetLogin}")
	private String apiAuthenGetLogin;
	@Value("${sbapi.t24adapter.apiAuthenBlockUser}")
	private String apiAuthenBlockUser;
	@Value("${sbapi.t24adapter.apiAuthenChangePass}")
	private String apiAuthenChangePass;
	@Value("${sbapi.t24adapter.apiAuthenInfoCustomer}")
	private String apiAuthenInfoCustomer;
	@Value("${sbapi.t24adapter.apiAuthenCheckUsr}")
	private String apiAuthenCheckUsr;

	/**
	 * Used only by getUserInfo.
	 */
	@Value("${sbapi.t24adapter.apiAuthenTCXHInfo}")
	private String apiAuthenTCXHInfo;

	/**
	 * Looks up a user's login record and, on a "00" status, copies up to ten infoUser tags onto
	 * the returned InfoUser and also stores the wrapped payload via setOfsUsers. Any failure
	 * returns early with the error filled in, never by throwing.
	 */
	public InfoUser getLogin(String[] params, String errorApiCode, String reqId) {
		InfoUser result = new InfoUser();
		boolean isSendEmail = true;
		// apiError is the InfoUser's own error object, not a copy. Setting its code and
		// description already changes the result, and the later setError calls hand back the same
		// instance.
		APIError apiError = result.getError();
		String t24AdapterXml = null;
		String t24AdapterResponse = null;
		Document document = null;
		try {
			t24AdapterXml = EisUtils.formatMessage(apiAuthenGetLogin, params);
			t24AdapterResponse = t24AdapterExt.processAndDecode(t24AdapterXml, reqId);

			document = XMLUtils.stringToDocument(t24AdapterResponse);
			// Adapter-level failures are caught before any payload is read. The description then
			// comes from EnqConvert.getErrorDetail applied to the raw response text, not the
			// parsed document.
			boolean isOk = EnqConvert.checkAdapterStatus(document);
			if (!isOk) {
				apiError.setCode(errorApiCode);
				apiError.setDesc(EnqConvert
						.getErrorDetail(t24AdapterResponse));
				result.setError(apiError);
				return result;
			}
			String t24XmlResponse = null;
			T24AdapterResponse t24Response = null;
			// Scans every element named field and keeps the text of the first one whose name
			// attribute is OFS_ONLINE. If none matches, t24XmlResponse stays null and is passed to
			// fromXml as is.
			NodeList nodeList = document.getElementsByTagName("field");
			if (nodeList != null && nodeList.getLength() > 0) {
				for (int i = 0; i < nodeList.getLength(); i++) {
					Node node = nodeList.item(i);
					Attr attr = (Attr) node.getAttributes().getNamedItem("name");
					if (attr != null) {
						String attribute = attr.getValue();
						if ("OFS_ONLINE".equals(attribute)) {
							t24XmlResponse = node.getTextContent();
							break;
						}
					}
				}
			}

			// The unmarshalled object is cast to T24AdapterResponse. Any other type produces a
			// ClassCastException, which the outer catch turns into an error result.
			t24Response = (T24AdapterResponse) EnqConvert
					.fromXml(t24XmlResponse);

			// String concatenation renders a null payload as the text null, so a reply without an
			// OFS_ONLINE field could surface as " T24Response Response is null#null".
			if (t24Response == null) {
				apiError.setCode(errorApiCode);
				apiError.setDesc(" T24Response Response is null#"
						+ t24XmlResponse);
				result.setError(apiError);
				return result;
			}

			// The short-circuit chain stops at the first missing level. A null service response,
			// null enquiry, null record list or empty list all produce the same " Not exist any
			// user info " error.
			if (t24Response.getServiceResponse() == null
					|| t24Response.getServiceResponse().getOfsStandardEnquiry() == null
					|| t24Response.getServiceResponse().getOfsStandardEnquiry()
							.getEnquiryRecord() == null
					|| t24Response.getServiceResponse().getOfsStandardEnquiry()
							.getEnquiryRecord().size() <= 0) {
				isSendEmail = false;
				apiError.setCode(errorApiCode);
				apiError.setDesc(" Not exist any user info ");

				result.setError(apiError);
				return result;
			}

			List<EnquiryRecord> lstEnquiryRecord = t24Response
					.getServiceResponse().getOfsStandardEnquiry()
					.getEnquiryRecord();

			// Only the first enquiry record is examined. Its column 0 is the status, and "00" is
			// the only value treated as success.
			EnquiryRecord enqRecord = lstEnquiryRecord.get(0);
			String responseCode = enqRecord.getColumn().get(0);
			// For a non-"00" status, the first three columns are also copied into the T24 response
			// fields. For example, column 0 "12" and column 1 "Locked" give the description
			// "12#Locked". A record with fewer than three columns makes get throw, and the outer
			// catch then replaces the description with the exception message.
			if (!"00".equals(responseCode)) {
				isSendEmail = false;
				String responseDesc = enqRecord.getColumn().get(1);
				apiError.setCode(errorApiCode);
				apiError.setDesc(responseCode + "#" + responseDesc);
				result.setT24ResponseCode(responseCode);
				result.setT24ResponseDesc(responseDesc);
				result.setT24ResponseDetail(enqRecord.getColumn().get(2));
				result.setError(apiError);
				return result;
			}
			// Wrapping in body gives the parser a single root element, so column 2 may hold
			// several sibling elements. For example, "<infoUser>..</infoUser><x/>" becomes
			// "<body><infoUser>..</infoUser><x/></body>".
			String ofsUsersList = "<body>" + enqRecord.getColumn().get(2)
					+ "</body>";
			// Every "&" becomes a space so that unescaped ampersands do not break parsing. An
			// already escaped "&amp;" therefore turns into " amp;". setOfsUsers stores this
			// wrapped and altered text, not the raw column.
			ofsUsersList = ofsUsersList.replaceAll("&", " ");
			result.setOfsUsers(ofsUsersList);

			// Text that is still not well-formed after the ampersand replacement makes the parser
			// throw. The outer catch then returns errorApiCode with the parser's message, and no
			// user fields are set.
			Document doc = XMLUtils.stringToDocument(ofsUsersList);
			NodeList entries = doc.getElementsByTagName("infoUser");
			int num1 = 0;
			Element elem1 = null;
			Node node1 = null;
			if (entries != null) {
				num1 = entries.getLength();
				if (num1 > 0) {
					// Only the first infoUser entry is read
					node1 = entries.item(0);
					// Each tag is read in its own try block. A missing tag makes item(0) return
					// null, and the resulting NullPointerException is swallowed. That field stays
					// unset while the remaining tags are still read.
					if (node1.getNodeType() == Node.ELEMENT_NODE) {
						elem1 = (Element) node1;
						try {
							result.setEmail(elem1
									.getElementsByTagName("email").item(0)
									.getTextContent());
						} catch (Exception e) {

						}
						try {
							result.setPhone(elem1
									.getElementsByTagName("phone").item(0)
									.getTextContent());
						} catch (Exception e) {

						}
						try {
							result.setType(elem1
									.getElementsByTagName("type").item(0)
									.getTextContent());
						} catch (Exception e) {

						}
						try {
							result.setCompany(elem1
									.getElementsByTagName("company").item(0)
									.getTextContent());
						} catch (Exception e) {

						}
						try {
							result.setTrustType(elem1
									.getElementsByTagName("trustType").item(0)
									.getTextContent());
						} catch (Exception e) {

						}
						try {
							result.setCustomerId(elem1
									.getElementsByTagName("customerId").item(0)
									.getTextContent());
						} catch (Exception e) {

						}
						try {
							result.setCustomerName(elem1
									.getElementsByTagName("customerName")
									.item(0).getTextContent());
						} catch (Exception e) {

						}

						try {
							// The tag is named package, but its text is stored through
							// setPackageUser.
							result.setPackageUser(elem1
									.getElementsByTagName("package").item(0)
									.getTextContent());
						} catch (Exception e) {

						}

						try {
							result.setUserID(elem1
									.getElementsByTagName("userID").item(0)
									.getTextContent());
						} catch (Exception e) {

						}
						try {
							result.setAliasName(elem1
									.getElementsByTagName("aliasName").item(0)
									.getTextContent());
						} catch (Exception e) {

						}

					}
				}
			}

		} catch (Exception e) {

			// Reached for any exception from formatting, the adapter call, XML parsing,
			// unmarshalling or column access. The exception message becomes the description, so it
			// may be null.
			logger.error("---->Exception:{}<----", e);
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.getMessage());
			result.setError(apiError);
			return result;
		}

		// This is the only place sendEmail is set on an InfoUser here. It is reached only after
		// every check has passed, so every earlier return leaves the flag as InfoUser initialises
		// it.
		result.setSendEmail(isSendEmail);
		return result;
	}

	/**
	 * Sends the block-user request and reports only success or failure; the CommonResult carries
	 * no user data. Unlike the InfoUser methods, sendEmail is set on every exit. It is false only
	 * for a missing record list or a non-"00" status, and true on success, adapter failure, a null
	 * response and exceptions.
	 */
	public CommonResult getBlockUser(String[] params, String errorApiCode, String reqId) {
		CommonResult result = new CommonResult();
		// A fresh APIError starts at OK_CODE and is overwritten only by a failing check. The
		// success path therefore returns OK_CODE with no description set here.
		APIError apiError = new APIError();
		apiError.setCode(APIError.OK_CODE);
		boolean isSendEmail = true;

		String t24AdapterXml = null;
		String t24AdapterResponse = null;
		Document document = null;
		try {
			t24AdapterXml = EisUtils.formatMessage(apiAuthenBlockUser, params);
			t24AdapterResponse = t24AdapterExt.processAndDecode(t24AdapterXml, reqId);

			document = XMLUtils.stringToDocument(t24AdapterResponse);
			boolean isOk = EnqConvert.checkAdapterStatus(document);
			if (!isOk) {
				apiError.setCode(errorApiCode);
				apiError.setDesc(EnqConvert
						.getErrorDetail(t24AdapterResponse));
				result.setError(apiError);
				result.setSendEmail(isSendEmail);
				return result;
			}
			String t24XmlResponse = null;
			T24AdapterResponse t24Response = null;
			NodeList nodeList = document.getElementsByTagName("field");
			if (nodeList != null && nodeList.getLength() > 0) {
				for (int i = 0; i < nodeList.getLength(); i++) {
					Node node = nodeList.item(i);
					Attr attr = (Attr) node.getAttributes().getNamedItem("name");
					if (attr != null) {
						String attribute = attr.getValue();
						if ("OFS_ONLINE".equals(attribute)) {
							t24XmlResponse = node.getTextContent();
							break;
						}
					}
				}
			}

			t24Response = (T24AdapterResponse) EnqConvert
					.fromXml(t24XmlResponse);

			if (t24Response == null) {
				apiError.setCode(errorApiCode);
				apiError.setDesc(" T24Response Response is null#"
						+ t24XmlResponse);
				result.setError(apiError);
				result.setSendEmail(isSendEmail);
				return result;
			}

			if (t24Response.getServiceResponse() == null
					|| t24Response.getServiceResponse().getOfsStandardEnquiry() == null
					|| t24Response.getServiceResponse().getOfsStandardEnquiry()
							.getEnquiryRecord() == null
					|| t24Response.getServiceResponse().getOfsStandardEnquiry()
							.getEnquiryRecord().size() <= 0) {
				isSendEmail = false;
				apiError.setCode(errorApiCode);
				apiError.setDesc(" Not exist any user info ");

				result.setError(apiError);
				result.setSendEmail(isSendEmail);
				return result;
			}

			List<EnquiryRecord> lstEnquiryRecord = t24Response
					.getServiceResponse().getOfsStandardEnquiry()
					.getEnquiryRecord();

			EnquiryRecord enqRecord = lstEnquiryRecord.get(0);
			String errorID = enqRecord.getColumn().get(0);
			// The same "00" rule as getLogin applies, but only columns 0 and 1 are read. A record
			// with a single column throws, and the outer catch handles it.
			if (!"00".equals(errorID)) {
				isSendEmail = false;
				String errorDesc = enqRecord.getColumn().get(1);
				apiError.setCode(errorApiCode);
				apiError.setDesc(errorID + "#" + errorDesc);

				result.setError(apiError);
				result.setSendEmail(isSendEmail);
				return result;
			}

		} catch (Exception e) {

			logger.error("--->Exception getBlockUser: {}<---", e);
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.getMessage());
			result.setError(apiError);
			result.setSendEmail(isSendEmail);
			return result;
		}
		// The success path still calls setError, so callers always find an APIError on the result.
		result.setError(apiError);
		result.setSendEmail(isSendEmail);
		return result;
	}

	/**
	 * Same flow and sendEmail rules as getBlockUser, using the change-password template.
	 */
	public CommonResult getChangePass(String[] params, String errorApiCode, String reqId) {
		CommonResult result = new CommonResult();
		APIError apiError = new APIError();
		apiError.setCode(APIError.OK_CODE);
		boolean isSendEmail = true;

		String t24AdapterXml = null;
		String t24AdapterResponse = null;
		Document document = null;
		try {
			t24AdapterXml = EisUtils.formatMessage(apiAuthenChangePass, params);
			t24AdapterResponse = t24AdapterExt
					.processAndDecode(t24AdapterXml, reqId);

			document = XMLUtils.stringToDocument(t24AdapterResponse);
			boolean isOk = EnqConvert.checkAdapterStatus(document);
			if (!isOk) {
				apiError.setCode(errorApiCode);
				apiError.setDesc(EnqConvert
						.getErrorDetail(t24AdapterResponse));
				result.setError(apiError);
				result.setSendEmail(isSendEmail);
				return result;
			}
			String t24XmlResponse = null;
			T24AdapterResponse t24Response = null;
			NodeList nodeList = document.getElementsByTagName("field");
			if (nodeList != null && nodeList.getLength() > 0) {
				for (int i = 0; i < nodeList.getLength(); i++) {
					Node node = nodeList.item(i);
					Attr attr = (Attr) node.getAttributes().getNamedItem("name");
					if (attr != null) {
						String attribute = attr.getValue();
						if ("OFS_ONLINE".equals(attribute)) {
							t24XmlResponse = node.getTextContent();
							break;
						}
					}
				}
			}

			t24Response = (T24AdapterResponse) EnqConvert
					.fromXml(t24XmlResponse);

			if (t24Response == null) {
				apiError.setCode(errorApiCode);
				apiError.setDesc(" T24Response Response is null#"
						+ t24XmlResponse);
				result.setError(apiError);
				result.setSendEmail(isSendEmail);
				return result;
			}
			if (t24Response.getServiceResponse() == null
					|| t24Response.getServiceResponse().getOfsStandardEnquiry() == null
					|| t24Response.getServiceResponse().getOfsStandardEnquiry()
							.getEnquiryRecord() == null
					|| t24Response.getServiceResponse().getOfsStandardEnquiry()
							.getEnquiryRecord().size() <= 0) {
				isSendEmail = false;
				apiError.setCode(errorApiCode);
				apiError.setDesc(" Not exist any user info ");

				result.setError(apiError);
				result.setSendEmail(isSendEmail);
				return result;
			}

			List<EnquiryRecord> lstEnquiryRecord = t24Response
					.getServiceResponse().getOfsStandardEnquiry()
					.getEnquiryRecord();

			EnquiryRecord enqRecord = lstEnquiryRecord.get(0);
			String errorID = enqRecord.getColumn().get(0);
			if (!"00".equals(errorID)) {
				isSendEmail = false;
				String errorDesc = enqRecord.getColumn().get(1);
				apiError.setCode(errorApiCode);
				apiError.setDesc(errorID + "#" + errorDesc);

				result.setError(apiError);
				result.setSendEmail(isSendEmail);
				return result;
			}

		} catch (Exception e) {

			logger.error("--->Exception getChangePass: {}<---", e);
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.getMessage());
			result.setError(apiError);
			result.setSendEmail(isSendEmail);
			return result;
		}
		result.setError(apiError);
		result.setSendEmail(isSendEmail);
		return result;
	}

	/**
	 * Fetches customer details without a request id and copies six infoUser tags: email, phone,
	 * type, company, trustType and customerId. Unlike getLogin, the wrapped payload is not stored
	 * on the result and the T24 response fields are not filled.
	 */
	public InfoUser getCustomerInfo(String[] params, String errorApiCode) {
		InfoUser result = new InfoUser();
		APIError apiError = result.getError();
		result.setError(apiError);
		boolean isSendEmail = true;

		String t24AdapterXml = null;
		String t24AdapterResponse = null;
		Document document = null;
		try {
			t24AdapterXml = EisUtils.formatMessage(
					apiAuthenInfoCustomer, params);
			// Uses the processAndDecode overload without reqId.
			t24AdapterResponse = t24AdapterExt
					.processAndDecode(t24AdapterXml);

			document = XMLUtils.stringToDocument(t24AdapterResponse);
			boolean isOk = EnqConvert.checkAdapterStatus(document);
			if (!isOk) {
				apiError.setCode(errorApiCode);
				apiError.setDesc(EnqConvert
						.getErrorDetail(t24AdapterResponse));
				result.setError(apiError);
				return result;
			}
			String t24XmlResponse = null;
			T24AdapterResponse t24Response = null;
			NodeList nodeList = document.getElementsByTagName("field");
			if (nodeList != null && nodeList.getLength() > 0) {
				for (int i = 0; i < nodeList.getLength(); i++) {
					Node node = nodeList.item(i);
					Attr attr = (Attr) node.getAttributes().getNamedItem("name");
					if (attr != null) {
						String attribute = attr.getValue();
						if ("OFS_ONLINE".equals(attribute)) {
							t24XmlResponse = node.getTextContent();
							break;
						}
					}
				}
			}

			t24Response = (T24AdapterResponse) EnqConvert
					.fromXml(t24XmlResponse);

			if (t24Response == null) {
				apiError.setCode(errorApiCode);
				apiError.setDesc(" T24Response Response is null#"
						+ t24XmlResponse);
				result.setError(apiError);
				return result;
			}

			if (t24Response.getServiceResponse() == null
					|| t24Response.getServiceResponse().getOfsStandardEnquiry() == null
					|| t24Response.getServiceResponse().getOfsStandardEnquiry()
							.getEnquiryRecord() == null
					|| t24Response.getServiceResponse().getOfsStandardEnquiry()
							.getEnquiryRecord().size() <= 0) {
				isSendEmail = false;
				apiError.setCode(errorApiCode);
				apiError.setDesc(" Not exist any user info ");

				result.setError(apiError);
				return result;
			}

			List<EnquiryRecord> lstEnquiryRecord = t24Response
					.getServiceResponse().getOfsStandardEnquiry()
					.getEnquiryRecord();

			EnquiryRecord enqRecord = lstEnquiryRecord.get(0);
			String errorID = enqRecord.getColumn().get(0);
			if (!"00".equals(errorID)) {
				isSendEmail = false;
				String errorDesc = enqRecord.getColumn().get(1);
				apiError.setCode(errorApiCode);
				apiError.setDesc(errorID + "#" + errorDesc);
				result.setError(apiError);
				return result;
			}
			// Column 2 gets the same ampersand-to-space replacement and body wrapping as in
			// getLogin, but here the altered text only feeds the parser.
			String customerDetail = enqRecord.getColumn().get(2);
			customerDetail = customerDetail.replaceAll("&", " ");
			Document doc = XMLUtils.stringToDocument("<body>"
					+ customerDetail + "</body>");
			NodeList entries = doc.getElementsByTagName("infoUser");
			int num1 = 0;
			Element elem1 = null;
			Node node1 = null;
			if (entries != null) {
				num1 = entries.getLength();
				if (num1 > 0) {
					// Only the first infoUser entry is read
					node1 = entries.item(0);
					// A non-element first match leaves all six fields unset without raising an
					// error.
					if (node1.getNodeType() == Node.ELEMENT_NODE) {
						elem1 = (Element) node1;
						try {
							result.setEmail(elem1
									.getElementsByTagName("email").item(0)
									.getTextContent());
						} catch (Exception e) {

						}
						try {
							result.setPhone(elem1
									.getElementsByTagName("phone").item(0)
									.getTextContent());
						} catch (Exception e) {

						}
						try {
							result.setType(elem1
									.getElementsByTagName("type").item(0)
									.getTextContent());
						} catch (Exception e) {

						}
						try {
							result.setCompany(elem1
									.getElementsByTagName("company").item(0)
									.getTextContent());
						} catch (Exception e) {

						}
						try {
							result.setTrustType(elem1
									.getElementsByTagName("trustType").item(0)
									.getTextContent());
						} catch (Exception e) {

						}
						try {
							result.setCustomerId(elem1
									.getElementsByTagName("customerId").item(0)
									.getTextContent());
						} catch (Exception e) {

						}
					}
				}
			}

		} catch (Exception e) {

			logger.error("--->Exception getCustomerInfo: {}<---", e);
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.getMessage());
			result.setError(apiError);
			return result;
		}

		result.setSendEmail(isSendEmail);
		return result;
	}

	/**
	 * Checks a sign-on name and returns the APIError itself rather than a result wrapper. Success
	 * here means column 0 equals "OK", not "00".
	 */
	public APIError checkSignOnName(String[] params, String errorApiCode, String reqId) {
		APIError apiError = new APIError();
		apiError.setCode(APIError.OK_CODE);
		String t24AdapterXml = null;
		String t24AdapterResponse = null;
		Document document = null;
		try {
			t24AdapterXml = EisUtils.formatMessage(apiAuthenCheckUsr, params);
			t24AdapterResponse = t24AdapterExt.processAndDecode(t24AdapterXml, reqId);

			document = XMLUtils.stringToDocument(t24AdapterResponse);
			boolean isOk = EnqConvert.checkAdapterStatus(document);
			if (!isOk) {
				apiError.setCode(errorApiCode);
				apiError.setDesc(EnqConvert
						.getErrorDetail(t24AdapterResponse));
				return apiError;
			}
			String t24XmlResponse = null;
			T24AdapterResponse t24Response = null;
			NodeList nodeList = document.getElementsByTagName("field");
			if (nodeList != null && nodeList.getLength() > 0) {
				for (int i = 0; i < nodeList.getLength(); i++) {
					Node node = nodeList.item(i);
					Attr attr = (Attr) node.getAttributes().getNamedItem("name");
					if (attr != null) {
						String attribute = attr.getValue();
						if ("OFS_ONLINE".equals(attribute)) {
							t24XmlResponse = node.getTextContent();
							break;
						}
					}
				}
			}
			t24Response = (T24AdapterResponse) EnqConvert
					.fromXml(t24XmlResponse);

			if (t24Response == null) {
				apiError.setCode(errorApiCode);
				apiError.setDesc(" T24Response Response is null#"
						+ t24XmlResponse);
				return apiError;
			}

			if (t24Response.getServiceResponse() == null
					|| t24Response.getServiceResponse().getOfsStandardEnquiry() == null
					|| t24Response.getServiceResponse().getOfsStandardEnquiry()
							.getEnquiryRecord() == null
					|| t24Response.getServiceResponse().getOfsStandardEnquiry()
							.getEnquiryRecord().size() <= 0) {
				apiError.setCode(errorApiCode);
				apiError.setDesc(" Not exist any user info ");
				return apiError;
			}

			List<EnquiryRecord> lstEnquiryRecord = t24Response
					.getServiceResponse().getOfsStandardEnquiry()
					.getEnquiryRecord();

			EnquiryRecord enqRecord = lstEnquiryRecord.get(0);
			String errorID = enqRecord.getColumn().get(0);
			// A status other than "OK" yields the fixed code "610" instead of errorApiCode, with
			// the status text itself as the description. For example, column 0 "X1" returns code
			// 610 and description "X1".
			if (!"OK".equals(errorID)) {
				apiError.setCode("610");
				apiError.setDesc(errorID);
				return apiError;
			}
			
			// All checks passed, so the error still carries OK_CODE.
			return apiError;

		} catch (Exception e) {

			logger.error("--->Exception checkSignOnName: {}<---", e);
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.getMessage());
			return apiError;
		}
	}
	
	/**
	 * Same flow as getCustomerInfo but with the apiAuthenTCXHInfo template, and it copies only
	 * four tags: email, phone, company and trustType.
	 */
	public InfoUser getUserInfo(String[] params, String errorApiCode) {
		InfoUser result = new InfoUser();
		APIError apiError = result.getError();
		result.setError(apiError);
		boolean isSendEmail = true;

		String t24AdapterXml = null;
		String t24AdapterResponse = null;
		Document document = null;
		try {
			t24AdapterXml = EisUtils.formatMessage(
					apiAuthenTCXHInfo, params);
			// Uses the processAndDecode overload without reqId.
			t24AdapterResponse = t24AdapterExt
					.processAndDecode(t24AdapterXml);

			document = XMLUtils.stringToDocument(t24AdapterResponse);
			boolean isOk = EnqConvert.checkAdapterStatus(document);
			if (!isOk) {
				apiError.setCode(errorApiCode);
				apiError.setDesc(EnqConvert
						.getErrorDetail(t24AdapterResponse));
				result.setError(apiError);
				return result;
			}
			String t24XmlResponse = null;
			T24AdapterResponse t24Response = null;
			NodeList nodeList = document.getElementsByTagName("field");
			if (nodeList != null && nodeList.getLength() > 0) {
				for (int i = 0; i < nodeList.getLength(); i++) {
					Node node = nodeList.item(i);
					Attr attr = (Attr) node.getAttributes().getNamedItem("name");
					if (attr != null) {
						String attribute = attr.getValue();
						if ("OFS_ONLINE".equals(attribute)) {
							t24XmlResponse = node.getTextContent();
							break;
						}
					}
				}
			}

			t24Response = (T24AdapterResponse) EnqConvert
					.fromXml(t24XmlResponse);

			if (t24Response == null) {
				apiError.setCode(errorApiCode);
				apiError.setDesc(" T24Response Response is null#"
						+ t24XmlResponse);
				result.setError(apiError);
				return result;
			}

			if (t24Response.getServiceResponse() == null
					|| t24Response.getServiceResponse().getOfsStandardEnquiry() == null
					|| t24Response.getServiceResponse().getOfsStandardEnquiry()
							.getEnquiryRecord() == null
					|| t24Response.getServiceResponse().getOfsStandardEnquiry()
							.getEnquiryRecord().size() <= 0) {
				isSendEmail = false;
				apiError.setCode(errorApiCode);
				apiError.setDesc(" Not exist any user info ");

				result.setError(apiError);
				return result;
			}

			List<EnquiryRecord> lstEnquiryRecord = t24Response
					.getServiceResponse().getOfsStandardEnquiry()
					.getEnquiryRecord();

			EnquiryRecord enqRecord = lstEnquiryRecord.get(0);
			String errorID = enqRecord.getColumn().get(0);
			// Only "00" counts as success. Other codes return "code#desc" built from columns 0 and
			// 1.
			if (!"00".equals(errorID)) {
				isSendEmail = false;
				String errorDesc = enqRecord.getColumn().get(1);
				apiError.setCode(errorApiCode);
				apiError.setDesc(errorID + "#" + errorDesc);
				result.setError(apiError);
				return result;
			}
			String customerDetail = enqRecord.getColumn().get(2);
			// Ampersands become spaces before wrapping, as in getCustomerInfo, and the text is
			// used only for parsing.
			customerDetail = customerDetail.replaceAll("&", " ");
			Document doc = XMLUtils.stringToDocument("<body>"
					+ customerDetail + "</body>");
			NodeList entries = doc.getElementsByTagName("infoUser");
			int num1 = 0;
			Element elem1 = null;
			Node node1 = null;
			if (entries != null) {
				num1 = entries.getLength();
				if (num1 > 0) {
					// Only the first infoUser entry is read
					node1 = entries.item(0);
					if (node1.getNodeType() == Node.ELEMENT_NODE) {
						elem1 = (Element) node1;
						try {
							result.setEmail(elem1
									.getElementsByTagName("email").item(0)
									.getTextContent());
						} catch (Exception e) {

						}
						try {
							result.setPhone(elem1
									.getElementsByTagName("phone").item(0)
									.getTextContent());
						} catch (Exception e) {

						}
						try {
							result.setCompany(elem1
									.getElementsByTagName("company").item(0)
									.getTextContent());
						} catch (Exception e) {

						}
						try {
							result.setTrustType(elem1
									.getElementsByTagName("trustType").item(0)
									.getTextContent());
						} catch (Exception e) {

						}
						
					}
				}
			}

		} catch (Exception e) {

			logger.error("--->Exception getUserInfo: {}<---", e);
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.getMessage());
			result.setError(apiError);
			return result;
		}

		// As in the other InfoUser methods, sendEmail is set to true only when this point is
		// reached.
		result.setSendEmail(isSendEmail);
		return result;
	}	
}
