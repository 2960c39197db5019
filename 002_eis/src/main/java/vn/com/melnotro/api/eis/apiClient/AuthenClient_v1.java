/*
 * Calls a remote authentication service for login, session, password and OTP operations, and turns
 * each XML reply into a result bean that carries either data or an error. Every public operation
 * takes the same path: it marks the caller's header as a request and passes it to the inherited
 * preCall, together with the body parameters and its own body template field. It then parses the
 * outer reply, unzips the text of /seabRes/body, wraps it in a body element, parses that again and
 * branches on the body status, the outer error code and the enquiry responseCode. Failures never
 * leave these methods as exceptions. Each is written into the result's APIError as a code plus a
 * '#'-joined description, and the API name is then appended to that description.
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

import melnotro.ms.client.common.APIClient;
import melnotro.ms.client.common.APIError;
import melnotro.ms.client.common.ApiClientResult;
import melnotro.ms.client.common.Header;
import melnotro.ms.client.common.SeabLogger;
import melnotro.ms.client.common.StringEncoder;
import melnotro.ms.client.common.XMLUtils;

import vn.com.melnotro.api.eis.beans.AuthUserOfs;
import vn.com.melnotro.api.eis.beans.LoginAuthResult;
import vn.com.melnotro.api.eis.beans.OtpInfoAuthResult;
import vn.com.melnotro.api.eis.beans.PasswordInfoAuthResult;

/**
 * Registered as a Spring bean named "authenClient_v1". The logger and the ten body template fields
 * are instance state shared by every call, while each call builds and returns its own result
 * object.
 */
@Component("authenClient_v1")
public class AuthenClient_v1 extends APIClient {

	/**
	 * Not final, so setLogger can replace it. Every method logs through whatever instance this
	 * field holds when the log call runs.
	 */
	private SeabLogger logger = SeabLogger.getLogger(AuthenClient_v1.class);

	/**
	 * Logs in and returns the response code, session id, trans id and the list of ofsUser
	 * credentials. On any failure the result carries an error whose code is errorApiCode. A reply
	 * with responseCode "00" still counts as a failure when it holds no ofsUser element.
	 */
	public LoginAuthResult login(final Header apiHeader_, final String[] bodyParams, final String errorApiCode) {
		// Prefix for log lines: for example, API name "auth" and user "u1" give "auth#u1:".
		final String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
		logger.debug("--->Begin login v1:{}<---", new String[] { LOCATION });
		LoginAuthResult loginAuthResult = new LoginAuthResult();

		// The error object is taken from the new result so each branch below can fill it in place.
		// The same object is handed back to setError at the end.
		final APIError apiError = loginAuthResult.getError();

		try {

			// Sets the request type on the caller's own Header object, so the caller sees reqType
			// "REQUEST" after this method returns.
			apiHeader_.setReqType("REQUEST");
			// preCall gets the template held in loginBody along with the body parameters. If
			// setLoginBody was never called, the template passed is null.
			ApiClientResult result = this.preCall("JAVA", apiHeader_, bodyParams, loginBody);

			// Only a "SUCCESS" status with a non-null payload is parsed. Any other status, or a
			// null payload, goes to the else branch, which records the status and exception
			// instead.
			if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {

				Document doc = XMLUtils.stringToDocument(result.getResult());

				// lấy nội dung của thẻ <body> rồi unZip
				String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
				// The unzipped content is wrapped in one body element so it parses as a single XML
				// document even if it holds several top-level elements. The wrapper is also why
				// every XPath on bodyDoc below starts at /body.
				resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";

				// convert nội dung đã unZip thành Document rồi lấy giá trị từng phần tử
				Document bodyDoc = XMLUtils.stringToDocument(resultBody);

				// The error code comes from the outer reply, but the status comes from the
				// unzipped body. Success needs both: status "OK" and an empty outer error code.
				final String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
				String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");

				// StringUtils.isEmpty treats both null and "" as empty, so a reply without an
				// error code element passes this check.
				if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
					String responseCode = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/responseCode/text()");

					// An OK status with no response code is still a failure. It is reported with
					// the outer error code and description joined by '#'.
					if (StringUtils.isEmpty(responseCode)) {
						final String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");

						apiError.setCode(errorApiCode);
						apiError.setDesc(errorCode + "#" + errorDesc);
					} else if (!"00".equals(responseCode)) {

						// Any response code other than "00" is a rejection from the service. For
						// example, code "05" with description "Invalid" gives the description
						// "05#Invalid" before the API name is appended.
						apiError.setCode(errorApiCode);
						apiError.setDesc(responseCode + "#"
								+ XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/responseDesc/text()"));

					} else {

						// Builds one AuthUserOfs per ofsUser element. getElementsByTagName
						// searches all descendants of the unzipped body in document order, so
						// nesting depth does not matter.
						List<AuthUserOfs> list = new ArrayList<AuthUserOfs>();
						NodeList entries = bodyDoc.getElementsByTagName("ofsUser");

						if (entries != null) {

							int num = entries.getLength();
							// The result fields are filled only when at least one ofsUser element
							// exists. With none, the list stays empty, and the check after this
							// block turns the reply into an error.
							if (num > 0) {
								for (int i = 0; i < num; i++) {

									Node node = entries.item(i);

									// Guards the cast to Element below. getElementsByTagName
									// yields element nodes, so each entry reaches the cast.
									if (node.getNodeType() == Node.ELEMENT_NODE) {

										Element elem = (Element) node;

										AuthUserOfs authUserOfsInfo = new AuthUserOfs();

										// xử lý trường hợp thẻ không cấu tạo mặc định, lỗi sẽ không hủy kết quả
										try {
											// If the username child is missing, item(0) returns
											// null and the call throws. The empty catch swallows
											// that, so the entry is still added with its username
											// unset.
											authUserOfsInfo.setOfsUsername(
													elem.getElementsByTagName("username").item(0).getTextContent());
										} catch (Exception e) {
										}

										// xử lý trường hợp thẻ không cấu tạo mặc định, lỗi sẽ không hủy kết quả
										try {
											// Handled apart from the username, so a missing
											// password child leaves only this field unset and
											// keeps whatever username was read.
											authUserOfsInfo.setOfsPassword(
													elem.getElementsByTagName("password").item(0).getTextContent());
										} catch (Exception e) {
										}

										// Each ofsUser element adds exactly one entry, even when
										// both children were missing, so the list size equals the
										// number of ofsUser elements.
										list.add(authUserOfsInfo);
									}
								}

								// Response code, session id and trans id are set only here. On
								// every failure path they stay as the new result had them.
								loginAuthResult.setResponseCode(responseCode);
								loginAuthResult.setSessionId(
										XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/sessionId/text()"));
								loginAuthResult.setTransId(
										XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/transId/text()"));
								loginAuthResult.setListOfsUser(list);
								logger.debug("--->Login Sucessfull v1: {}<---", new String[] { LOCATION });
							}
						}

						// Runs whether the NodeList was null, empty or filled. An empty list turns
						// a "00" reply into an error whose description is "00#Not exist any
						// ofsUser".
						if (list.size() == 0) {
							logger.debug(LOCATION + errorApiCode + "::" + result.getStatus() + "#"
									+ result.getException());
							apiError.setCode(errorApiCode);
							apiError.setDesc(responseCode + "#Not exist any ofsUser");
						}
					}
				} else {

					// Reached when the body status is not "OK" or the outer reply has an error
					// code. Both parts come from the outer reply: for example, code "E01" and desc
					// "Timeout" give "E01#Timeout".
					String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
					apiError.setCode(errorApiCode);
					apiError.setDesc(errorCode + "#" + errorDesc);
				}
			} else {
				// preCall did not succeed, so nothing is parsed. The description is the result
				// status and exception joined by '#'.
				apiError.setCode(errorApiCode);
				apiError.setDesc(result.getStatus() + "#" + result.getException());
				logger.debug(
						LOCATION + errorApiCode + "#" + result.getStatus() + "#" + result.getException());
			}
		} catch (Exception e) {
			// Catches parse failures, unzip failures and any other exception in the try. The
			// description becomes the exception's toString, replacing any description set before
			// the throw.
			logger.error("--->Fail to login v1: {}<---", new String[] { LOCATION + "#" + e.toString() });
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString());
		}

		// apiError is the same object read from getError at the start, so every branch above has
		// already written into it.
		loginAuthResult.setError(apiError);

		// The suffix is added only when a description exists, and no success branch sets one. For
		// example, "05#Invalid" becomes "05#Invalid#" followed by the API name.
		if (apiError.getDesc() != null) {
			apiError.setDesc(apiError.getDesc() + "#" + this.getApiName());
		}

		logger.debug("--->End login v1: {}<---", new String[] { LOCATION });

		return loginAuthResult;
	}

	/**
	 * Same request and parsing path as login, but it sends takeSessionBody. On a "00" reply with
	 * at least one ofsUser it stores the company code and username, and no trans id.
	 */
	public LoginAuthResult takeSession(final Header apiHeader_, final String[] bodyParams, final String errorApiCode) {

		final String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
		logger.debug("--->Begin takeSession v1: {}<---", new String[] { LOCATION });

		LoginAuthResult getTakeSessionAuthResult = new LoginAuthResult();
		final APIError apiError = getTakeSessionAuthResult.getError();

		try {

			// As in login, this changes the caller's Header object itself.
			apiHeader_.setReqType("REQUEST");
			// Uses the takeSessionBody template, which is null until setTakeSessionBody runs.
			ApiClientResult result = this.preCall("JAVA", apiHeader_, bodyParams, takeSessionBody);

			if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {

				Document doc = XMLUtils.stringToDocument(result.getResult());

				// lấy nội dung của thẻ <body> rồi unZip
				String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
				resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";

				// convert nội dung đã unZip thành Document rồi lấy giá trị từng phần tử
				Document bodyDoc = XMLUtils.stringToDocument(resultBody);

				final String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
				String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");

				// Same success test as login: body status "OK" and no outer error code.
				if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {

					String responseCode = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/responseCode/text()");

					// An OK status without a response code is reported with the outer error code
					// and description.
					if (StringUtils.isEmpty(responseCode)) {
						final String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");

						apiError.setCode(errorApiCode);
						apiError.setDesc(errorCode + "#" + errorDesc);
					} else if (!"00".equals(responseCode)) {

						// A response code other than "00" gives "code#responseDesc" as the
						// description.
						apiError.setCode(errorApiCode);
						apiError.setDesc(responseCode + "#"
								+ XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/responseDesc/text()"));

					} else {

						// Read before the ofsUser loop but stored only when the loop has entries.
						// With no ofsUser it is dropped along with the other fields.
						String companyCode = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/companyCode/text()");

						List<AuthUserOfs> list = new ArrayList<AuthUserOfs>();
						NodeList entries = bodyDoc.getElementsByTagName("ofsUser");

						if (entries != null) {

							int num = entries.getLength();
							if (num > 0) {
								for (int i = 0; i < num; i++) {

									Node node = entries.item(i);

									if (node.getNodeType() == Node.ELEMENT_NODE) {

										Element elem = (Element) node;

										AuthUserOfs authUserOfsInfo = new AuthUserOfs();

										// xử lý trường hợp thẻ không cấu tạo mặc định, lỗi sẽ không hủy kết quả
										try {
											// Same per-field tolerance as login: a missing
											// username or password child leaves only that field
											// unset, and the entry is still added.
											authUserOfsInfo.setOfsUsername(
													elem.getElementsByTagName("username").item(0).getTextContent());
										} catch (Exception e) {
										}

										// xử lý trường hợp thẻ không cấu tạo mặc định, lỗi sẽ không hủy kết quả
										try {
											authUserOfsInfo.setOfsPassword(
													elem.getElementsByTagName("password").item(0).getTextContent());
										} catch (Exception e) {
										}

										list.add(authUserOfsInfo);

									}
								}

								// Session id and username are read from the enquiry element only
								// on this path.
								getTakeSessionAuthResult.setResponseCode(responseCode);
								getTakeSessionAuthResult.setSessionId(
										XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/sessionId/text()"));
								getTakeSessionAuthResult.setListOfsUser(list);
								getTakeSessionAuthResult.setCompanyCode(companyCode);
								getTakeSessionAuthResult.setUsername(
										XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/username/text()"));
							}
						}

						// An empty list makes a "00" reply an error, exactly as in login.
						if (list.size() == 0) {
							logger.debug(LOCATION + errorApiCode + "::" + result.getStatus() + "#"
									+ result.getException());
							apiError.setCode(errorApiCode);
							apiError.setDesc(responseCode + "#Not exist any ofsUser");
						}

					}
				} else {

					// The body status was not OK or an outer error code was present, so both
					// description parts come from the outer reply.
					String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
					apiError.setCode(errorApiCode);
					apiError.setDesc(errorCode + "#" + errorDesc);
				}

			} else {
				// preCall did not succeed; status and exception form the description.
				apiError.setCode(errorApiCode);
				apiError.setDesc(result.getStatus() + "#" + result.getException());
				logger.debug(
						LOCATION + errorApiCode + "#" + result.getStatus() + "#" + result.getException());
			}

		} catch (Exception e) {
			// Any exception replaces the description with its toString.
			logger.error("--->Fail to takeSession: {}<---", new String[] { LOCATION + "#" + e.toString() });
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString());
		}

		getTakeSessionAuthResult.setError(apiError);

		// Appends "#" and the API name to any description set above.
		if (apiError.getDesc() != null) {
			apiError.setDesc(apiError.getDesc() + "#" + this.getApiName());
		}

		logger.debug("--->End takeSession v1: {}<---", new String[] { LOCATION });

		return getTakeSessionAuthResult;
	}

	/**
	 * Sends getSessionBody. On a "00" reply with ofsUser entries it stores the response code,
	 * session id, username and credentials list, but no trans id or company code.
	 */
	public LoginAuthResult getSession(final Header apiHeader_, final String[] bodyParams, final String errorApiCode) {

		final String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
		logger.debug("--->Begin getSession v1: {}<---", new String[] { LOCATION });

		LoginAuthResult getSessionAuthResult = new LoginAuthResult();
		final APIError apiError = getSessionAuthResult.getError();

		try {

			// Changes the caller's Header, as in the other operations.
			apiHeader_.setReqType("REQUEST");
			ApiClientResult result = this.preCall("JAVA", apiHeader_, bodyParams, getSessionBody);

			if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {

				Document doc = XMLUtils.stringToDocument(result.getResult());

				// lấy nội dung của thẻ <body> rồi unZip
				String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
				resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";

				// convert nội dung đã unZip thành Document rồi lấy giá trị từng phần tử
				Document bodyDoc = XMLUtils.stringToDocument(resultBody);

				// Here status is read before errorCode. The order has no effect, because both come
				// from documents already parsed.
				final String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
				final String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");

				if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {

					String responseCode = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/responseCode/text()");

					// An OK status without a response code is reported with the outer code and
					// description.
					if (StringUtils.isEmpty(responseCode)) {

						final String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
						apiError.setCode(errorApiCode);
						apiError.setDesc(errorCode + "#" + errorDesc);

					} else if (!"00".equals(responseCode)) {

						// A response code other than "00" is reported with the enquiry's
						// responseDesc.
						apiError.setCode(errorApiCode);
						apiError.setDesc(responseCode + "#"
								+ XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/responseDesc/text()"));

					} else {

						List<AuthUserOfs> list = new ArrayList<AuthUserOfs>();
						// Collects ofsUser entries the same way as login, one per element found
						// anywhere in the body.
						NodeList entries = bodyDoc.getElementsByTagName("ofsUser");

						if (entries != null) {

							int num = entries.getLength();
							if (num > 0) {
								for (int i = 0; i < num; i++) {

									Node node = entries.item(i);

									if (node.getNodeType() == Node.ELEMENT_NODE) {

										Element elem = (Element) node;

										AuthUserOfs authUserOfsInfo = new AuthUserOfs();

										// xử lý trường hợp thẻ không cấu tạo mặc định, lỗi sẽ không hủy kết quả
										try {
											// A missing username or password child is swallowed
											// per field, so the entry is still added.
											authUserOfsInfo.setOfsUsername(
													elem.getElementsByTagName("username").item(0).getTextContent());
										} catch (Exception e) {
										}

										// xử lý trường hợp thẻ không cấu tạo mặc định, lỗi sẽ không hủy kết quả
										try {
											authUserOfsInfo.setOfsPassword(
													elem.getElementsByTagName("password").item(0).getTextContent());
										} catch (Exception e) {
										}

										list.add(authUserOfsInfo);

									}
								}

								// Filled only when at least one ofsUser element exists.
								getSessionAuthResult.setResponseCode(responseCode);
								getSessionAuthResult.setSessionId(
										XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/sessionId/text()"));
								getSessionAuthResult.setUsername(
										XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/username/text()"));
								getSessionAuthResult.setListOfsUser(list);
								logger.debug(LOCATION + "getSession Sucessfull");
							}
						}

						// With no entries, a "00" reply becomes "00#Not exist any ofsUser".
						if (list.size() == 0) {
							logger.debug(LOCATION + errorApiCode + "::" + result.getStatus() + "#"
									+ result.getException());
							apiError.setCode(errorApiCode);
							apiError.setDesc(responseCode + "#Not exist any ofsUser");
						}
					}
				} else {

					// Outer error code and description describe a non-OK body or a reported error.
					final String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
					apiError.setCode(errorApiCode);
					apiError.setDesc(errorCode + "#" + errorDesc);
				}

			} else {
				// Logs before filling the error, with status and exception joined by '#'.
				logger.debug(
						LOCATION + errorApiCode + "#" + result.getStatus() + "#" + result.getException());
				apiError.setCode(errorApiCode);
				apiError.setDesc(result.getStatus() + "#" + result.getException());
			}

		} catch (Exception e) {
			// Exceptions from parsing, unzipping or XPath end up here as the description.
			logger.error("--->Fail to getSession: {}<---", new String[] { LOCATION + "#" + e.toString() });
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString());
		}

		getSessionAuthResult.setError(apiError);

		// The API name suffix is added only to descriptions set above.
		if (apiError.getDesc() != null) {
			apiError.setDesc(apiError.getDesc() + "#" + this.getApiName());
		}

		logger.debug("--->End getSession v1: {}<---", new String[] { LOCATION });

		return getSessionAuthResult;
	}

	/**
	 * Reset operation without an ofsUser list. On a "00" reply it stores the status, response code
	 * and resetCode from the enquiry; otherwise only the error is filled.
	 */
	public PasswordInfoAuthResult resetPassword(final Header apiHeader_, final String[] bodyParams,
			final String errorApiCode) {

		final String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";

		logger.debug("--->Begin resetPassword v1: {}<---", new String[] { LOCATION });

		PasswordInfoAuthResult resetPwd = new PasswordInfoAuthResult();
		final APIError apiError = resetPwd.getError();

		try {

			// Changes the caller's Header object itself.
			apiHeader_.setReqType("REQUEST");
			// Sends the resetPasswordBody template, which is null until setResetPasswordBody runs.
			ApiClientResult result = this.preCall("JAVA", apiHeader_, bodyParams, resetPasswordBody);

			if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {

				Document doc = XMLUtils.stringToDocument(result.getResult());

				// lấy nội dung của thẻ <body> rồi unZip
				String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
				resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";

				// convert nội dung đã unZip thành Document rồi lấy giá trị từng phần tử
				Document bodyDoc = XMLUtils.stringToDocument(resultBody);

				// Status comes from the unzipped body, and the error code from the outer reply.
				final String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
				final String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");

				if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {

					String responseCode = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/responseCode/text()");

					// An OK status with no response code is reported with the outer error code and
					// description.
					if (StringUtils.isEmpty(responseCode)) {

						final String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
						apiError.setCode(errorApiCode);
						apiError.setDesc(errorCode + "#" + errorDesc);

					} else if (!"00".equals(responseCode)) {

						// A response code other than "00" gives "code#responseDesc".
						apiError.setCode(errorApiCode);
						apiError.setDesc(responseCode + "#"
								+ XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/responseDesc/text()"));

					} else {
						// The branch condition already required status "OK", so this always stores
						// "OK".
						resetPwd.setStatus(status);
						resetPwd.setResponseCode(responseCode);
						// The reset code is read only on the "00" path.
						resetPwd.setResetCode(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/resetCode/text()"));
					}
				} else {
					// A non-OK status or a present outer error code is reported from the outer
					// reply.
					final String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
					apiError.setCode(errorApiCode);
					apiError.setDesc(errorCode + "#" + errorDesc);
				}

			} else {
				// preCall did not succeed; the status and exception are logged and stored.
				logger.debug(
						LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());
				apiError.setCode(errorApiCode);
				apiError.setDesc(result.getStatus() + "#" + result.getException());
			}

		} catch (Exception e) {
			// Any exception becomes the description via toString.
			logger.error("--->Fail to resetPassword: {}<---", new String[] { LOCATION + "#" + e.toString() });
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString());
		}

		resetPwd.setError(apiError);

		// Appends '#' and the API name when a description exists.
		if (apiError.getDesc() != null) {
			apiError.setDesc(apiError.getDesc() + "#" + this.getApiName());
		}

		logger.debug("--->End resetPassword v1: {}<---", new String[] { LOCATION });

		return resetPwd;
	}

	/**
	 * Same path as resetPassword, using setPasswordBody. On success it stores only the status and
	 * response code.
	 */
	public PasswordInfoAuthResult setPassword(final Header apiHeader_, final String[] bodyParams,
			final String errorApiCode) {

		final String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
		logger.debug("--->Begin setPassword v1: {}<---", new String[] { LOCATION });

		PasswordInfoAuthResult setPwd = new PasswordInfoAuthResult();

		final APIError apiError = setPwd.getError();

		try {

			// Changes the caller's Header object itself.
			apiHeader_.setReqType("REQUEST");
			// Sends the setPasswordBody template.
			ApiClientResult result = this.preCall("JAVA", apiHeader_, bodyParams, setPasswordBody);

			if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
				Document doc = XMLUtils.stringToDocument(result.getResult());

				// lấy nội dung của thẻ <body> rồi unZip
				String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
				resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";

				// convert nội dung đã unZip thành Document rồi lấy giá trị từng phần tử
				Document bodyDoc = XMLUtils.stringToDocument(resultBody);

				final String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
				final String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");

				// Success needs body status "OK" and an empty outer error code.
				if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {

					String responseCode = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/responseCode/text()");

					// An OK status without a response code is still a failure.
					if (StringUtils.isEmpty(responseCode)) {
						final String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
						apiError.setCode(errorApiCode);
						apiError.setDesc(errorCode + "#" + errorDesc);

					} else if (!"00".equals(responseCode)) {

						// A response code other than "00" is reported with the enquiry's
						// responseDesc.
						apiError.setCode(errorApiCode);
						apiError.setDesc(responseCode + "#"
								+ XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/responseDesc/text()"));

					} else {

						// The stored status is always "OK" here because of the enclosing
						// condition.
						setPwd.setStatus(status);
						setPwd.setResponseCode(responseCode);
					}

				} else {
					// Outer error code and description describe the failure.
					final String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
					apiError.setCode(errorApiCode);
					apiError.setDesc(errorCode + "#" + errorDesc);
				}

			} else {
				logger.debug(
						LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());
				// preCall failure: status and exception joined by '#'.
				apiError.setCode(errorApiCode);
				apiError.setDesc(result.getStatus() + "#" + result.getException());

			}
		} catch (Exception e) {
			// Exceptions replace the description with their toString.
			logger.error("--->Fail to setPassword: {}<---", new String[] { LOCATION + "#" + e.toString() });
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString());
		}

		setPwd.setError(apiError);

		if (apiError.getDesc() != null) {
			// Appends the API name to any description.
			apiError.setDesc(apiError.getDesc() + "#" + this.getApiName());
		}

		logger.debug("--->End setPassword v1: {}<---", new String[] { LOCATION });

		return setPwd;
	}

	/**
	 * Same outcome shape as setPassword: on a "00" reply only the status and response code are
	 * stored. It sends changePasswordBody.
	 */
	public PasswordInfoAuthResult changePassword(final Header apiHeader_, final String[] bodyParams,
			final String errorApiCode) {

		final String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
		logger.debug("--->Begin changePassword v1: {}<---", new String[] { LOCATION });

		PasswordInfoAuthResult changePwd = new PasswordInfoAuthResult();
		final APIError apiError = changePwd.getError();

		try {

			apiHeader_.setReqType("REQUEST");
			// Sends the changePasswordBody template after changing the caller's Header.
			ApiClientResult result = this.preCall("JAVA", apiHeader_, bodyParams, changePasswordBody);

			if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {

				Document doc = XMLUtils.stringToDocument(result.getResult());

				// lấy nội dung của thẻ <body> rồi unZip
				String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
				resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";

				// convert nội dung đã unZip thành Document rồi lấy giá trị từng phần tử
				Document bodyDoc = XMLUtils.stringToDocument(resultBody);

				final String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
				// Not final, because the empty-responseCode branch assigns it again.
				String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");

				if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {

					final String responseCode = XMLUtils.getStringValueByXpath(bodyDoc,
							"/body/enquiry/responseCode/text()");

					if (StringUtils.isEmpty(responseCode)) {
						// Re-reads the same XPath from the same outer document, so errorCode keeps
						// the value that passed the empty check above.
						errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
						final String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
						apiError.setCode(errorApiCode);
						apiError.setDesc(errorCode + "#" + errorDesc);

					} else if (!"00".equals(responseCode)) {

						// A response code other than "00" gives "code#responseDesc".
						apiError.setCode(errorApiCode);
						apiError.setDesc(responseCode + "#"
								+ XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/responseDesc/text()"));

					} else {
						// Stores status "OK" and code "00" on success.
						changePwd.setStatus(status);
						changePwd.setResponseCode(responseCode);
					}

				} else {
					// A non-OK body or an outer error code is reported from the outer reply.
					final String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
					apiError.setCode(errorApiCode);
					apiError.setDesc(errorCode + "#" + errorDesc);
				}

			} else {
				logger.debug(
						LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());

				// preCall did not succeed; status and exception form the description.
				apiError.setCode(errorApiCode);
				apiError.setDesc(result.getStatus() + "#" + result.getException());
			}

		} catch (Exception e) {
			// Any exception becomes the description.
			logger.error("--->Fail to changePassword: {}<---", new String[] { LOCATION + "#" + e.toString() });
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString());
		}

		changePwd.setError(apiError);

		if (apiError.getDesc() != null) {
			// Appends the API name when a description exists.
			apiError.setDesc(apiError.getDesc() + "#" + this.getApiName());
		}

		logger.debug("--->End changePassword v1: {}<---", new String[] { LOCATION });

		return changePwd;
	}

	/**
	 * Requests an OTP with getOtpBody. On a "00" reply it stores the status, response code, trans
	 * id and validateCode.
	 */
	public OtpInfoAuthResult getOtp(final Header apiHeader_, final String[] bodyParams, final String errorApiCode) {

		final String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
		logger.debug("--->Begin getOtp v1: {}<---", new String[] { LOCATION });

		OtpInfoAuthResult getOtp = new OtpInfoAuthResult();
		final APIError apiError = getOtp.getError();

		try {

			apiHeader_.setReqType("REQUEST");
			// Changes the caller's Header and sends the getOtpBody template.
			ApiClientResult result = this.preCall("JAVA", apiHeader_, bodyParams, getOtpBody);
			// Logs the reply text as received, with its body still zipped, before the status is
			// checked, so it runs on failed calls too.
			logger.debug(LOCATION + result.getResult());

			if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {

				Document doc = XMLUtils.stringToDocument(result.getResult());

				// lấy nội dung của thẻ <body> rồi unZip
				String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
				resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";

				// convert nội dung đã unZip thành Document rồi lấy giá trị từng phần tử
				Document bodyDoc = XMLUtils.stringToDocument(resultBody);

				final String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
				final String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");

				if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {

					String responseCode = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/responseCode/text()");

					// An OK status with no response code is reported with the outer code and
					// description.
					if (StringUtils.isEmpty(responseCode)) {
						final String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
						apiError.setCode(errorApiCode);
						apiError.setDesc(errorCode + "#" + errorDesc);

					} else if (!"00".equals(responseCode)) {

						// A response code other than "00" gives "code#responseDesc".
						apiError.setCode(errorApiCode);
						apiError.setDesc(responseCode + "#"
								+ XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/responseDesc/text()"));

					} else {
						// Status is always "OK" on this path.
						getOtp.setStatus(status);
						getOtp.setResponseCode(responseCode);
						// Trans id and validateCode are read only when the response code is "00".
						getOtp.setTransId(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/transId/text()"));
						getOtp.setValidateCode(
								XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/validateCode/text()"));

					}
				} else {
					// Outer error code and description are used when the body status is not OK or
					// an error code is present.
					final String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
					apiError.setCode(errorApiCode);
					apiError.setDesc(errorCode + "#" + errorDesc);
				}
			} else {
				logger.debug(
						LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());
				// preCall failure is recorded as status and exception.
				apiError.setCode(errorApiCode);
				apiError.setDesc(result.getStatus() + "#" + result.getException());
			}

		} catch (Exception e) {
			// Any exception becomes the description.
			logger.error("--->Fail to getOtp: {}<---", new String[] { LOCATION + "#" + e.toString() });
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString());
		}

		getOtp.setError(apiError);

		if (apiError.getDesc() != null) {
			// Appends the API name to any description.
			apiError.setDesc(apiError.getDesc() + "#" + this.getApiName());
		}

		logger.debug("--->End getOtp v1: {}<---", new String[] { LOCATION });

		return getOtp;
	}

	/**
	 * Confirms an OTP with confirmOtpBody. On a "00" reply it stores the status, response code and
	 * validateCode, but no trans id.
	 */
	public OtpInfoAuthResult confirmOtp(final Header apiHeader_, final String[] bodyParams,
			final String errorApiCode) {

		final String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
		logger.debug("--->Begin confirmOtp v1: {}<---", new String[] { LOCATION });

		OtpInfoAuthResult confirmOtp = new OtpInfoAuthResult();
		final APIError apiError = confirmOtp.getError();

		try {

			apiHeader_.setReqType("REQUEST");
			// Changes the caller's Header and sends the confirmOtpBody template.
			ApiClientResult result = this.preCall("JAVA", apiHeader_, bodyParams, confirmOtpBody);

			if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {

				Document doc = XMLUtils.stringToDocument(result.getResult());

				// lấy nội dung của thẻ <body> rồi unZip
				String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
				resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";

				// convert nội dung đã unZip thành Document rồi lấy giá trị từng phần tử
				Document bodyDoc = XMLUtils.stringToDocument(resultBody);

				final String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
				final String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");

				if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {

					String responseCode = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/responseCode/text()");

					// An OK status without a response code is reported from the outer reply.
					if (StringUtils.isEmpty(responseCode)) {
						final String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
						apiError.setCode(errorApiCode);
						apiError.setDesc(errorCode + "#" + errorDesc);

					} else if (!"00".equals(responseCode)) {

						// A response code other than "00" gives "code#responseDesc".
						apiError.setCode(errorApiCode);
						apiError.setDesc(responseCode + "#"
								+ XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/responseDesc/text()"));

					} else {
						// Stores status "OK", the "00" code and the validateCode.
						confirmOtp.setStatus(status);
						confirmOtp.setResponseCode(responseCode);
						confirmOtp.setValidateCode(
								XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/validateCode/text()"));
					}

				} else {
					// A non-OK body or an outer error code is reported from the outer reply.
					final String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
					apiError.setCode(errorApiCode);
					apiError.setDesc(errorCode + "#" + errorDesc);
				}
			} else {
				logger.debug(
						LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());
				// preCall failure: status and exception.
				apiError.setCode(errorApiCode);
				apiError.setDesc(result.getStatus() + "#" + result.getException());
			}
		} catch (Exception e) {
			// Exceptions replace the description.
			logger.error("--->Fail to confirmOtp: {}<---", new String[] { LOCATION + "#" + e.toString() });
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString());
		}

		confirmOtp.setError(apiError);

		if (apiError.getDesc() != null) {
			// Appends the API name to any description.
			apiError.setDesc(apiError.getDesc() + "#" + this.getApiName());
		}

		logger.debug("--->End confirmOtp v1: {}<---", new String[] { LOCATION });

		return confirmOtp;
	}

	/**
	 * Same parsing and outcome as getOtp, but it sends getOtp_1Body and logs plain BEGIN and END
	 * markers. Unlike getOtp, it does not log the raw reply.
	 */
	public OtpInfoAuthResult getOtp_1(final Header apiHeader_, final String[] bodyParams, final String errorApiCode) {

		final String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
		logger.debug(LOCATION + "BEGIN");

		OtpInfoAuthResult getOtp = new OtpInfoAuthResult();
		final APIError apiError = getOtp.getError();

		try {

			apiHeader_.setReqType("REQUEST");
			// Sends the getOtp_1Body template, which is separate from getOtpBody.
			ApiClientResult result = this.preCall("JAVA", apiHeader_, bodyParams, getOtp_1Body);

			if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {

				Document doc = XMLUtils.stringToDocument(result.getResult());

				// lấy nội dung của thẻ <body> rồi unZip
				String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
				resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";

				// convert nội dung đã unZip thành Document rồi lấy giá trị từng phần tử
				Document bodyDoc = XMLUtils.stringToDocument(resultBody);

				final String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
				final String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");

				if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {

					final String responseCode = XMLUtils.getStringValueByXpath(bodyDoc,
							"/body/enquiry/responseCode/text()");

					// An OK status without a response code is reported with the outer code and
					// description.
					if (StringUtils.isEmpty(responseCode)) {
						final String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
						apiError.setCode(errorApiCode);
						apiError.setDesc(errorCode + "#" + errorDesc);
					} else if (!"00".equals(responseCode)) {
						// A response code other than "00" gives "code#responseDesc".
						apiError.setCode(errorApiCode);
						apiError.setDesc(responseCode + "#"
								+ XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/responseDesc/text()"));
					} else {
						// On "00" it stores the status, code, trans id and validateCode, as getOtp
						// does.
						getOtp.setStatus(status);
						getOtp.setResponseCode(responseCode);
						getOtp.setTransId(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/transId/text()"));
						getOtp.setValidateCode(
								XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/validateCode/text()"));

					}
				} else {
					// Outer error code and description describe the failure.
					final String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
					apiError.setCode(errorApiCode);
					apiError.setDesc(errorCode + "#" + errorDesc);
				}
			} else {
				logger.debug(
						LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());

				// preCall failure: status and exception joined by '#'.
				apiError.setCode(errorApiCode);
				apiError.setDesc(result.getStatus() + "#" + result.getException());
			}
		} catch (Exception e) {
			// Any exception becomes the description.
			logger.error("--->Fail to getOtp_1: {}<---", new String[] { LOCATION + "#" + e.toString() });
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString());
		}
		getOtp.setError(apiError);

		if (apiError.getDesc() != null) {
			// Appends the API name to any description.
			apiError.setDesc(apiError.getDesc() + "#" + this.getApiName());
		}

		logger.debug(LOCATION + "END");

		return getOtp;
	}

	/**
	 * Same parsing and outcome as confirmOtp, but it sends confirmOtp_1Body and logs plain BEGIN
	 * and END markers.
	 */
	public OtpInfoAuthResult confirmOtp_1(final Header apiHeader_, final String[] bodyParams,
			final String errorApiCode) {

		final String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
		logger.debug(LOCATION + "BEGIN");

		OtpInfoAuthResult confirmOtp = new OtpInfoAuthResult();
		final APIError apiError = confirmOtp.getError();

		try {

			apiHeader_.setReqType("REQUEST");
			// Sends the confirmOtp_1Body template after changing the caller's Header.
			ApiClientResult result = this.preCall("JAVA", apiHeader_, bodyParams, confirmOtp_1Body);

			if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {

				Document doc = XMLUtils.stringToDocument(result.getResult());

				// lấy nội dung của thẻ <body> rồi unZip
				String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
				resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";

				// convert nội dung đã unZip thành Document rồi lấy giá trị từng phần tử
				Document bodyDoc = XMLUtils.stringToDocument(resultBody);

				final String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
				final String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");

				if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {

					String responseCode = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/responseCode/text()");

					// An OK status without a response code is reported from the outer reply.
					if (StringUtils.isEmpty(responseCode)) {
						final String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
						apiError.setCode(errorApiCode);
						apiError.setDesc(errorCode + "#" + errorDesc);

					} else if (!"00".equals(responseCode)) {

						// A response code other than "00" gives "code#responseDesc".
						apiError.setCode(errorApiCode);
						apiError.setDesc(responseCode + "#"
								+ XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/responseDesc/text()"));

					} else {
						// Stores status "OK", the "00" code and the validateCode.
						confirmOtp.setStatus(status);
						confirmOtp.setResponseCode(responseCode);
						confirmOtp.setValidateCode(
								XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/validateCode/text()"));
					}

				} else {
					// A non-OK body or an outer error code is reported from the outer reply.
					final String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
					apiError.setCode(errorApiCode);
					apiError.setDesc(errorCode + "#" + errorDesc);
				}
			} else {
				logger.debug(
						LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());
				// preCall failure: status and exception.
				apiError.setCode(errorApiCode);
				apiError.setDesc(result.getStatus() + "#" + result.getException());
			}
		} catch (Exception e) {
			// Exceptions replace the description with their toString.
			logger.error("--->Fail to confirmOtp_1: {}<---", new String[] { LOCATION + "#" + e.toString() });
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString());
		}

		confirmOtp.setError(apiError);

		if (apiError.getDesc() != null) {
			// Appends the API name to any description.
			apiError.setDesc(apiError.getDesc() + "#" + this.getApiName());
		}

		logger.debug(LOCATION + "END");

		return confirmOtp;
	}

	/**
	 * Replaces the logger for every method of this instance. Calls in progress pick up the new
	 * logger at their next log call.
	 */
	public void setLogger(final SeabLogger logger) {
		this.logger = logger;
	}

	/**
	 * Template sent to preCall by login. Each of these ten fields serves exactly one operation and
	 * stays null until its setter runs.
	 */
	private String loginBody;

	/**
	 * Template used only by takeSession.
	 */
	private String takeSessionBody;

	/**
	 * Template used only by getSession.
	 */
	private String getSessionBody;

	/**
	 * Template used only by resetPassword.
	 */
	private String resetPasswordBody;

	/**
	 * Template used only by setPassword.
	 */
	private String setPasswordBody;

	/**
	 * Template used only by changePassword.
	 */
	private String changePasswordBody;

	/**
	 * Template used only by getOtp.
	 */
	private String getOtpBody;

	/**
	 * Used only by getOtp_1, so it can differ from the getOtp template.
	 */
	private String getOtp_1Body;

	/**
	 * Used only by confirmOtp_1, so it can differ from the confirmOtp template.
	 */
	private String confirmOtp_1Body;

	/**
	 * Template used only by confirmOtp.
	 */
	private String confirmOtpBody;

	/**
	 * Must run before login, or preCall receives a null template.
	 */
	public void setLoginBody(final String loginBody) {
		this.loginBody = loginBody;
	}

	/**
	 * Must run before takeSession is called.
	 */
	public void setTakeSessionBody(final String takeSessionBody) {
		this.takeSessionBody = takeSessionBody;
	}

	/**
	 * Must run before getSession is called.
	 */
	public void setGetSessionBody(final String getSessionBody) {
		this.getSessionBody = getSessionBody;
	}

	/**
	 * Must run before resetPassword is called.
	 */
	public void setResetPasswordBody(final String resetPasswordBody) {
		this.resetPasswordBody = resetPasswordBody;
	}

	/**
	 * Must run before setPassword is called.
	 */
	public void setSetPasswordBody(final String setPasswordBody) {
		this.setPasswordBody = setPasswordBody;
	}

	/**
	 * Must run before changePassword is called.
	 */
	public void setChangePasswordBody(final String changePasswordBody) {
		this.changePasswordBody = changePasswordBody;
	}

	/**
	 * Must run before getOtp is called.
	 */
	public void setGetOtpBody(final String getOtpBody) {
		this.getOtpBody = getOtpBody;
	}

	/**
	 * Must run before getOtp_1 is called.
	 */
	public void setGetOtp_1Body(final String getOtp_1Body) {
		this.getOtp_1Body = getOtp_1Body;
	}

	/**
	 * Must run before confirmOtp_1 is called.
	 */
	public void setConfirmOtp_1Body(final String confirmOtp_1Body) {
		this.confirmOtp_1Body = confirmOtp_1Body;
	}

	/**
	 * Must run before confirmOtp is called.
	 */
	public void setConfirmOtpBody(final String confirmOtpBody) {
		this.confirmOtpBody = confirmOtpBody;
	}
}
