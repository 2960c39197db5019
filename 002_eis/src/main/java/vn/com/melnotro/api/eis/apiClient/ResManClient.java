/*
 * Calls a remote service through the inherited preCall and turns its XML replies into result
 * beans: user lists with passwords, Notro account rows, ExtOfs and IntOfs users, and internal
 * account ids. Each query method hands preCall one of five body template fields, parses the reply
 * envelope, unzips the body text, wraps it in a body root and requires status OK plus an empty
 * envelope error code before walking the entries. Failures, from a non-SUCCESS call to a thrown
 * exception, are written into the APIError taken from the result bean, and any description then
 * gets the API name appended. The templates are read on each call; equals, hashCode and toString
 * depend on those five fields alone.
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

import vn.com.melnotro.api.eis.ofsUserPool.ListOfsUserResult;
import vn.com.melnotro.api.eis.ofsUserPool.OfsUser;
import vn.com.melnotro.api.eis.resman.beans.AccountNotro;
import vn.com.melnotro.api.eis.resman.beans.AccountNotroResult;
import vn.com.melnotro.api.eis.resman.beans.IntAccountResult;
import vn.com.melnotro.api.eis.resman.beans.IntOfsUserResult;
import vn.com.melnotro.api.eis.resman.beans.ListUserInfo;
import vn.com.melnotro.api.eis.resman.beans.ResmanGetListUserResult;

/**
 * Registered as a Spring component, so by default one instance serves every caller that injects
 * it; its own state is the five template strings, which the query methods read and never write.
 */
@Component
public class ResManClient extends APIClient  {

	private static SeabLogger logger = SeabLogger.getLogger(ResManClient.class);

	/**
	 * Each of these five fields is the request body template one query method passes to preCall as
	 * its last argument, alongside the caller's bodyParams; they stay null until their setters
	 * run.
	 */
	private String getListUserBody;
	private String getAccountNotro;
	private String getListExtOfsUSerBody;
	private String getIntAccountBody;
	private String getIntUserBody;

	/**
	 * Fetches users with their passwords. Success needs status OK, no envelope error code and a
	 * non-empty Transaction ResponseCode; each User element then becomes a ListUserInfo. A result
	 * bean is returned on every path, with problems recorded in its error instead of thrown.
	 */
	public ResmanGetListUserResult getListUser(Header apiHeader_, String[] bodyParams, String errorApiCode)
	{

		// Prefix for log lines, for example "<apiName>#u01:" for user u01.
		String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
		logger.debug(LOCATION + "BEGIN");
		ResmanGetListUserResult resManGetListUser = new ResmanGetListUserResult();
		// Every branch below fills this error object in place; it is stored back on the bean at
		// the end.
		APIError apiError = resManGetListUser.getError();

		try {
			ApiClientResult result = preCall("NET", apiHeader_, bodyParams, getListUserBody);
			// Only a SUCCESS status with a non-null payload is parsed; anything else records the
			// status and exception text joined by "#".
			if (("SUCCESS".equals(result.getStatus())) && (result.getResult() != null)) {

				Document doc = XMLUtils.stringToDocument(result.getResult());
				String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
				// The envelope body is compressed text; after unzipping it is wrapped in a body
				// element so its sibling parts, such as status and utility, parse as one document
				// and match the /body XPaths below.
				resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
				logger.debug("Resman resultBody::" + resultBody,new String[] {"password"});

				Document bodyDoc = XMLUtils.stringToDocument(resultBody);
				String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
				// The error code comes from the outer envelope, not the unzipped body, so an
				// envelope error fails the call even when the body says OK.
				String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");

				if ("OK".equals(status) && StringUtils.isEmpty(errorCode))
				{
					String responseCode = XMLUtils.getStringValueByXpath(bodyDoc, "/body/utility/Transaction/ResponseCode/text()");
					// An empty ResponseCode counts as failure even with status OK; the description
					// joins the envelope code and desc with "#".
					if (StringUtils.isEmpty(responseCode))
					{
						String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
						apiError.setCode(errorApiCode);
						apiError.setDesc(errorCode + "#" + errorDesc);
					}
					else
					{
						List<ListUserInfo > lstUserInfo = new ArrayList<ListUserInfo>();
						// Matches User elements at any depth in the body document, in document
						// order.
						NodeList entries = bodyDoc.getElementsByTagName("User");
						if(entries != null)
						{
							int num = entries.getLength();
							if(num > 0)
							{
								for (int i = 0; i < num; i++)
								{
									Node node = entries.item(i);
									if (node.getNodeType() == Node.ELEMENT_NODE)
									{
										Element elem = (Element) node;
										ListUserInfo userInfo = new ListUserInfo();

										// When a user has no userid child, item(0) returns null
										// and getTextContent throws; the catch leaves the field
										// unset and the user is still added.
										try
										{
											userInfo.setUserid(elem.getElementsByTagName("userid").item(0).getTextContent());
										}
										catch (Exception e)
										{
										}
										try
										{
											userInfo.setPassword(elem.getElementsByTagName("password").item(0).getTextContent());
										}
										catch (Exception e)
										{
										}

										lstUserInfo.add(userInfo);
									}
								}
								// The list is set only when at least one User element was found;
								// zero matches leave it unset and record "No User".
								resManGetListUser.setListUserInfo(lstUserInfo);
							}
							else
							{
								apiError.setCode(errorApiCode);
								apiError.setDesc("No User");
							}
						}
						else
						{
							apiError.setCode(errorApiCode);
							apiError.setDesc("No User");
						}
						// Logged whenever the ResponseCode was present, including the "No User"
						// case.
						logger.debug("Get List User successful");
					}
				}
				else
				{
					String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
					apiError.setCode(errorApiCode);
					apiError.setDesc(errorCode + "#" + errorDesc);
				}
			} else {
				logger.error(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());
				apiError.setCode(errorApiCode);
				apiError.setDesc(result.getStatus() + "#" + result.getException());
			}
		} catch (Exception e) {
			logger.error(LOCATION, e);
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString());
		}

		resManGetListUser.setError(apiError);

		// Only a path that set a description gets the suffix: "E01#Timeout" becomes
		// "E01#Timeout#<apiName>".
		if(apiError.getDesc()!= null)
		{
			apiError.setDesc(apiError.getDesc() + "#" + getApiName());
		}

		logger.debug(LOCATION + "END");
		return resManGetListUser;
	}

	/**
	 * Fetches Notro account rows. Beyond status OK and an empty envelope error code, the body's
	 * Mydata ERROR.ID and ERROR.DETAIL must both be empty; otherwise the service's own ERROR.ID
	 * becomes the error code instead of errorApiCode.
	 */
	public AccountNotroResult getAccountNotro(Header apiHeader_, String[] bodyParams, String errorApiCode)
	{
		String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
		logger.debug(LOCATION + "BEGIN");
		AccountNotroResult accountNotro = new AccountNotroResult();
		APIError apiError = accountNotro.getError();

		try {
			ApiClientResult result = preCall("NET", apiHeader_, bodyParams, getAccountNotro);
			if (("SUCCESS".equals(result.getStatus())) && (result.getResult() != null)) {

				Document doc = XMLUtils.stringToDocument(result.getResult());
				String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
				resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
				logger.debug("Result body: " + resultBody);

				Document bodyDoc = XMLUtils.stringToDocument(resultBody);
				String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
				String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");

				if ("OK".equals(status) && StringUtils.isEmpty(errorCode))
				{
					// These are errors reported inside the unzipped body, separate from the
					// envelope error checked above.
					String errorId = XMLUtils.getStringValueByXpath(bodyDoc, "/body/utility/Mydata/ERROR.ID/text()");
					String errorDetail = XMLUtils.getStringValueByXpath(bodyDoc, "/body/utility/Mydata/ERROR.DETAIL/text()");

					if (StringUtils.isEmpty(errorId) && StringUtils.isEmpty(errorDetail))
					{
						List<AccountNotro > listAccNotro = new ArrayList<AccountNotro >();
						NodeList entries = bodyDoc.getElementsByTagName("AccountNotro");
						if(entries != null)
						{
							int num = entries.getLength();
							if(num > 0)
							{
								for (int i = 0; i < num; i++)
								{
									Node node = entries.item(i);
									if (node.getNodeType() == Node.ELEMENT_NODE)
									{
										Element elem = (Element) node;
										AccountNotro accInfo = new AccountNotro();

										// Each of the seven child tags is read on its own, so a
										// missing one leaves only that field unset; the tag names
										// must stay exactly as written, because matching is by
										// exact name.
										try
										{
											accInfo.setBankID(elem.getElementsByTagName("ID").item(0).getTextContent());
										}
										catch (Exception e)
										{
										}
										try
										{
											accInfo.setCurrency(elem.getElementsByTagName("CURENCY").item(0).getTextContent());
										}
										catch (Exception e)
										{
										}
										try
										{
											accInfo.setCutOfTime(elem.getElementsByTagName("CUS.OF.VALUE").item(0).getTextContent());
										}
										catch (Exception e)
										{
										}
										try
										{
											accInfo.setNotroAccount(elem.getElementsByTagName("NOSTRO.ACC").item(0).getTextContent());
										}
										catch (Exception e)
										{
										}
										try
										{
											accInfo.setMsgClassify(elem.getElementsByTagName("MSG.CLASSIFY").item(0).getTextContent());
										}
										catch (Exception e)
										{
										}
										try
										{
											accInfo.setInOut(elem.getElementsByTagName("IN.OUT").item(0).getTextContent());
										}
										catch (Exception e)
										{
										}
										try
										{
											accInfo.setAllowTranferType(elem.getElementsByTagName("ALOW.TRANSFER").item(0).getTextContent());
										}
										catch (Exception e)
										{
										}
										listAccNotro.add(accInfo);
									}
								}
								accountNotro.setListAccNotro(listAccNotro);
							}
							else
							{
								apiError.setCode(errorApiCode);
								apiError.setDesc("No Notro account found");
							}
						}
						else
						{
							apiError.setCode(errorApiCode);
							apiError.setDesc("No Notro account found");
						}
						logger.debug("Get list Notro account successful");
					}
					else
					{
						// For example ERROR.ID "E12" and ERROR.DETAIL "Bad" give code "E12" and
						// description "E12#Bad", later "E12#Bad#<apiName>".
						apiError.setCode(errorId);
						apiError.setDesc(errorId + "#" + errorDetail);
					}
				}
				else
				{
					String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
					apiError.setCode(errorApiCode);
					apiError.setDesc(errorCode + "#" + errorDesc);
				}
			} else {
				logger.error(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());
				apiError.setCode(errorApiCode);
				apiError.setDesc(result.getStatus() + "#" + result.getException());
			}
		} catch (Exception e) {
			logger.error(LOCATION, e);
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString());
		}

		accountNotro.setError(apiError);

		if(apiError.getDesc()!= null)
		{
			apiError.setDesc(apiError.getDesc() + "#" + getApiName());
		}
		logger.debug(LOCATION + "END");
		return accountNotro;
	}

	/**
	 * Fetches ExtOfs users from ListUser elements; unlike getListUser there is no ResponseCode
	 * check, so status OK with an empty envelope error code is enough to walk the entries.
	 */
	public ListOfsUserResult getExtOfsUser(Header apiHeader_, String[] bodyParams, String errorApiCode)
	{

		String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
		logger.debug(LOCATION + "BEGIN");
		ListOfsUserResult ofsUsrResult = new ListOfsUserResult();
		APIError apiError = ofsUsrResult.getError();

		try {
			ApiClientResult result = preCall("NET", apiHeader_, bodyParams, getListExtOfsUSerBody);
			if (("SUCCESS".equals(result.getStatus())) && (result.getResult() != null)) {

				Document doc = XMLUtils.stringToDocument(result.getResult());
				String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
				resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
				logger.debug("Resman ExtOfsUser ResultBody::" + resultBody,new String[] {"password"});

				Document bodyDoc = XMLUtils.stringToDocument(resultBody);
				String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
				String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");

				if ("OK".equals(status) && StringUtils.isEmpty(errorCode))
				{
					NodeList entries = bodyDoc.getElementsByTagName("ListUser");
					if (entries != null) {
						int num = entries.getLength();
						if(num > 0)
						{
							List<OfsUser> lstOfsUser = new ArrayList<OfsUser>();
							for (int i = 0; i < num; i++) {
								Node node = entries.item(i);
								if (node.getNodeType() == Node.ELEMENT_NODE) {
									Element elem = (Element) node;
									OfsUser ofsUsr = new OfsUser();

									try
									{
										// A missing userid or password child throws on the null
										// item and leaves that field unset.
										ofsUsr.setUsername(elem.getElementsByTagName("userid").item(0).getTextContent());
									}
									catch (Exception e)
									{
									}
									try
									{
										ofsUsr.setPassword(elem.getElementsByTagName("password").item(0).getTextContent());
									}
									catch (Exception e)
									{
									}

									// Each user starts inactive and carries its position in the
									// ListUser match list, so the third match gets index 2.
									ofsUsr.setActive(false);
									ofsUsr.setIndex(i);
									lstOfsUser.add(ofsUsr);
								}
							}
							ofsUsrResult.setLstOfsUser(lstOfsUser);
						}
						else
						{
							apiError.setCode(errorApiCode);
							apiError.setDesc("No ExtUser Account found");
						}
					}
					else
					{
						apiError.setCode(errorApiCode);
						apiError.setDesc("No ExtUser Account found");
					}
					// Logged on the OK path even when no ListUser element was found.
					logger.debug("Get List ExtUser Account successful");
				}
				else
				{
					String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
					apiError.setCode(errorApiCode);
					apiError.setDesc(errorCode + "#" + errorDesc);
				}
			} else {
				logger.error(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());
				apiError.setCode(errorApiCode);
				apiError.setDesc(result.getStatus() + "#" + result.getException());
			}
		} catch (Exception e) {
			logger.error(LOCATION, e);
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString());
		}

		ofsUsrResult.setError(apiError);

		if(apiError.getDesc()!= null)
		{
			apiError.setDesc(apiError.getDesc() + "#" + getApiName());
		}
		logger.debug(LOCATION + "END");
		return ofsUsrResult;
	}

	/**
	 * Fetches internal OFS users from User elements, reading a username child rather than userid;
	 * the error is stored on the bean after the API name suffix is added.
	 */
	public IntOfsUserResult getIntOfsUser(Header apiHeader_, String[] bodyParams, String errorApiCode)
	{

		String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
		logger.debug(LOCATION + "BEGIN");
		IntOfsUserResult internalUser = new IntOfsUserResult();
		APIError apiError = internalUser.getError();

		try
		{
			ApiClientResult result = preCall("NET", apiHeader_, bodyParams, getIntUserBody);
			if (("SUCCESS".equals(result.getStatus())) && (result.getResult() != null))
			{

				Document doc = XMLUtils.stringToDocument(result.getResult());
				String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
				resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
				logger.debug("Resman_getInternalUser::" + resultBody,new String[] {"password"});

				Document bodyDoc = XMLUtils.stringToDocument(resultBody);
				String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
				String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");

				if ("OK".equals(status) && StringUtils.isEmpty(errorCode))
				{
					NodeList entries = bodyDoc.getElementsByTagName("User");
					if(entries != null)
					{
						List<OfsUser> lstOfsUser = new ArrayList<OfsUser>();
						int num = entries.getLength();
						if(num > 0)
						{
							for (int i = 0; i < num; i++)
							{
								Node node = entries.item(i);
								if (node.getNodeType() == Node.ELEMENT_NODE)
								{
									Element elem = (Element) node;
									OfsUser ofsUsr = new OfsUser();
									// Defaults mean a missing username or password becomes an
									// empty string instead of leaving the field unset.
									String userId = "";
									String userPw = "";
									try
									{
										userId = elem.getElementsByTagName("username").item(0).getTextContent();
									}
									catch (Exception e)
									{
									}
									try
									{
										userPw = elem.getElementsByTagName("password").item(0).getTextContent();
									}
									catch (Exception e)
									{
									}
									ofsUsr.setPassword(userPw);
									ofsUsr.setUsername(userId);

									lstOfsUser.add(ofsUsr);
								}
							}
							// Three branches record the same "Not exist any InternalOfsUser"
							// description: no matches, or matches yielding an empty list.
							if(lstOfsUser != null && lstOfsUser.size() > 0)
							{
								internalUser.setLstOfsUser(lstOfsUser);
								logger.debug("Get InternalOfsUser successful");
							}
							else
							{
								apiError.setCode(errorApiCode);
								apiError.setDesc("Not exist any InternalOfsUser");
							}
						}
						else
						{
							apiError.setCode(errorApiCode);
							apiError.setDesc("Not exist any InternalOfsUser");
						}
					}
					else
					{
						apiError.setCode(errorApiCode);
						apiError.setDesc("Not exist any InternalOfsUser");
					}
				}
				else
				{
					String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
					apiError.setCode(errorApiCode);
					apiError.setDesc(errorCode + "#" + errorDesc);
				}
			}
			else
			{
				logger.error(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());
				apiError.setCode(errorApiCode);
				apiError.setDesc(result.getStatus() + "#" + result.getException());
			}
		}
		catch (Exception e)
		{
			logger.error(LOCATION, e);
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString());
		}

		if(apiError.getDesc()!= null)
		{
			apiError.setDesc(apiError.getDesc() + "#" + getApiName());
		}

		internalUser.setError(apiError);
		logger.debug(LOCATION + "END");
		return internalUser;
	}

	/**
	 * Fetches internal account ids; the body's Transaction ResponseCode must equal "00" exactly,
	 * and the text of every accountid element is collected in document order.
	 */
	public IntAccountResult getIntAccounts(Header apiHeader_, String[] bodyParams, String errorApiCode)
	{

		String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
		logger.debug(LOCATION + "BEGIN");
		IntAccountResult intAccounts = new IntAccountResult();
		APIError apiError = intAccounts.getError();

		try {
			ApiClientResult result = preCall("NET", apiHeader_, bodyParams, getIntAccountBody);
			if (("SUCCESS".equals(result.getStatus())) && (result.getResult() != null)) {

				Document doc = XMLUtils.stringToDocument(result.getResult());
				String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
				resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
				logger.debug("Resman getIntAccounts::" + resultBody);

				Document bodyDoc = XMLUtils.stringToDocument(resultBody);
				String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
				String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");

				if ("OK".equals(status) && StringUtils.isEmpty(errorCode))
				{
					String responseCode = XMLUtils.getStringValueByXpath(bodyDoc, "/body/utility/Transaction/ResponseCode/text()");
					if (!StringUtils.isEmpty(responseCode) && "00".equals(responseCode))
					{
						NodeList entries = bodyDoc.getElementsByTagName("accountid");
						if(entries != null)
						{
							int num = entries.getLength();
							if(num > 0)
							{
								List<String> lstIntAccount = new ArrayList<String>();
								for (int i = 0; i < num; i++)
								{
									Node node = entries.item(i);
									if (node.getNodeType() == Node.ELEMENT_NODE)
									{
										// getTextContent returns the element's full text, so an
										// accountid element holding 123 yields "123".
										String intAccountid =  node.getTextContent();
										lstIntAccount.add(intAccountid);
									}
								}
								if(lstIntAccount != null && lstIntAccount.size() > 0)
								{
									intAccounts.setLstAccountId(lstIntAccount);
									logger.debug("Get List IntAccounts successful");
								}
								else
								{
									apiError.setCode(errorApiCode);
									apiError.setDesc("Not exist any IntAccount");
								}
							}
							else
							{
								apiError.setCode(errorApiCode);
								apiError.setDesc("Not exist any IntAccount");
							}
						}
						else
						{
							apiError.setCode(errorApiCode);
							apiError.setDesc("Not exist any IntAccount");
						}
					}
					else
					{
						// A ResponseCode other than "00" fails using the envelope error code and
						// desc; the ResponseCode value itself, say "05", does not appear in the
						// description.
						errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
						String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
						apiError.setCode(errorApiCode);
						apiError.setDesc(errorCode + "#" + errorDesc);
					}
				}
				else
				{
					String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
					apiError.setCode(errorApiCode);
					apiError.setDesc(errorCode + "#" + errorDesc);
				}
			} else {
				logger.error(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());
				apiError.setCode(errorApiCode);
				apiError.setDesc(result.getStatus() + "#" + result.getException());
			}
		} catch (Exception e) {
			logger.error(LOCATION, e);
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString());
		}

		if(apiError.getDesc()!= null)
		{
			apiError.setDesc(apiError.getDesc() + "#" + getApiName());
		}
		intAccounts.setError(apiError);
		logger.debug(LOCATION + "END");
		return intAccounts;
	}

	public String getGetListUserBody() {
		return getListUserBody;
	}

	public String getGetAccountNotro() {
		return getAccountNotro;
	}

	public String getGetListExtOfsUSerBody() {
		return getListExtOfsUSerBody;
	}

	public String getGetIntAccountBody() {
		return getIntAccountBody;
	}

	public String getGetIntUserBody() {
		return getIntUserBody;
	}

	/**
	 * Replacing a template affects calls that start afterwards, and changes equals, hashCode and
	 * toString results.
	 */
	public void setGetListUserBody(final String getListUserBody) {
		this.getListUserBody = getListUserBody;
	}

	public void setGetAccountNotro(final String getAccountNotro) {
		this.getAccountNotro = getAccountNotro;
	}

	public void setGetListExtOfsUSerBody(final String getListExtOfsUSerBody) {
		this.getListExtOfsUSerBody = getListExtOfsUSerBody;
	}

	public void setGetIntAccountBody(final String getIntAccountBody) {
		this.getIntAccountBody = getIntAccountBody;
	}

	public void setGetIntUserBody(final String getIntUserBody) {
		this.getIntUserBody = getIntUserBody;
	}

	/**
	 * Two clients are equal when all five templates match, null matching only null; fields
	 * inherited from APIClient are not compared. The canEqual call lets a subclass that overrides
	 * it refuse equality in both directions, keeping the relation symmetric.
	 */
	@Override
	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof ResManClient)) return false;
		final ResManClient other = (ResManClient) o;
		if (!other.canEqual((Object) this)) return false;
		final Object this$getListUserBody = this.getGetListUserBody();
		final Object other$getListUserBody = other.getGetListUserBody();
		if (this$getListUserBody == null ? other$getListUserBody != null : !this$getListUserBody.equals(other$getListUserBody)) return false;
		final Object this$getAccountNotro = this.getGetAccountNotro();
		final Object other$getAccountNotro = other.getGetAccountNotro();
		if (this$getAccountNotro == null ? other$getAccountNotro != null : !this$getAccountNotro.equals(other$getAccountNotro)) return false;
		final Object this$getListExtOfsUSerBody = this.getGetListExtOfsUSerBody();
		final Object other$getListExtOfsUSerBody = other.getGetListExtOfsUSerBody();
		if (this$getListExtOfsUSerBody == null ? other$getListExtOfsUSerBody != null : !this$getListExtOfsUSerBody.equals(other$getListExtOfsUSerBody)) return false;
		final Object this$getIntAccountBody = this.getGetIntAccountBody();
		final Object other$getIntAccountBody = other.getGetIntAccountBody();
		if (this$getIntAccountBody == null ? other$getIntAccountBody != null : !this$getIntAccountBody.equals(other$getIntAccountBody)) return false;
		final Object this$getIntUserBody = this.getGetIntUserBody();
		final Object other$getIntUserBody = other.getGetIntUserBody();
		if (this$getIntUserBody == null ? other$getIntUserBody != null : !this$getIntUserBody.equals(other$getIntUserBody)) return false;
		return true;
	}

	/**
	 * Subclasses that add state can override this to return false for plain ResManClient
	 * instances.
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof ResManClient;
	}

	/**
	 * Folds the five templates in field order with multiplier 59, counting 43 for a null; with
	 * every template null the result is 1244954382 (1, 102, 6061, 357642, 21100921, then
	 * 1244954382).
	 */
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $getListUserBody = this.getGetListUserBody();
		result = result * PRIME + ($getListUserBody == null ? 43 : $getListUserBody.hashCode());
		final Object $getAccountNotro = this.getGetAccountNotro();
		result = result * PRIME + ($getAccountNotro == null ? 43 : $getAccountNotro.hashCode());
		final Object $getListExtOfsUSerBody = this.getGetListExtOfsUSerBody();
		result = result * PRIME + ($getListExtOfsUSerBody == null ? 43 : $getListExtOfsUSerBody.hashCode());
		final Object $getIntAccountBody = this.getGetIntAccountBody();
		result = result * PRIME + ($getIntAccountBody == null ? 43 : $getIntAccountBody.hashCode());
		final Object $getIntUserBody = this.getGetIntUserBody();
		result = result * PRIME + ($getIntUserBody == null ? 43 : $getIntUserBody.hashCode());
		return result;
	}

	/**
	 * Prints the full text of each template, or null for unset ones.
	 */
	@Override
	public String toString() {
		return "ResManClient(getListUserBody=" + this.getGetListUserBody() + ", getAccountNotro=" + this.getGetAccountNotro() + ", getListExtOfsUSerBody=" + this.getGetListExtOfsUSerBody() + ", getIntAccountBody=" + this.getGetIntAccountBody() + ", getIntUserBody=" + this.getGetIntUserBody() + ")";
	}
}
