/*
 * Calls a backend service for customer and account enquiries and for updates, then turns its XML
 * replies into result beans. Every public call method follows the same path. preCall sends the
 * caller's header and body parameters together with an operation template held in a field. The
 * reply envelope is parsed, the text of /seabRes/body goes through StringEncoder.unZip, is wrapped
 * in a <body> root and is parsed again. Three gates decide between filling the bean and filling
 * its APIError: call status SUCCESS, then inner status OK with no envelope error code, then
 * responseCode 00. Enquiry methods read under /body/enquiry and update methods under
 * /body/transaction; failures caught in the try block become the caller's error code plus a
 * '#'-joined description ending in the API name.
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

import vn.com.melnotro.api.eis.custinfo.beans.AccListResult;
import vn.com.melnotro.api.eis.custinfo.beans.AccountInfo;
import vn.com.melnotro.api.eis.custinfo.beans.CustCorpInfoResult;
import vn.com.melnotro.api.eis.custinfo.beans.CustIndInfoResult;
import vn.com.melnotro.api.eis.custinfo.beans.CustInfoResult;
import vn.com.melnotro.api.eis.custinfo.beans.UpDateAccountInfoResult;
import vn.com.melnotro.api.eis.custinfo.beans.UpDateCustInfoResult;
import vn.com.melnotro.api.eis.custinfo.beans.UserProfileResult;

/**
 * Registered as a Spring component, so with the default singleton scope one instance serves every
 * caller; the call methods keep all per-call state in local variables and only read the template
 * fields.
 */
@Component
/**
 *  @description API client retrieving and updating customer and account information
 */
public class CustInfoClient extends APIClient {
  /**
   * An instance logger rather than a static one, so it can be replaced through setLogger; it also
   * takes part in equals, hashCode and toString.
   */
  private SeabLogger logger = SeabLogger.getLogger(CustInfoClient.class);

  /**
   * Request template that getCustType hands to preCall as its last argument. Each of the template
   * fields below maps to exactly one call method, except getUpdateCustBody, and they are set only
   * through their setters.
   */
  private String getCustTypeBody;
  private String getCustInfoAccBody;
  private String getCustIndBody;
  private String getCustCorpBody;
  private String getUserProfileBody;
  private String getAccListBody;
  private String getAccCurrBody;
  private String getAccDepositBody;
  /**
   * Used by both getUpdateCustInd and getUpdateCustCorp. The two methods send this same template,
   * so only the body parameters passed by the caller can tell the two updates apart.
   */
  private String getUpdateCustBody;
  /**
   * Template sent by getUpdateAccInfo, the only update call that reports an account ID rather than
   * a customer ID.
   */
  private String getUpdateAccBody;

  /**
   * @param: Header, string array of body parameters, string of API code
   * @return Object CustInfoResult custResult
   */
  public CustInfoResult getCustType(Header apiHeader_, String[] bodyParams, String errorApiCode) {
    // Log prefix made of the API name, '#', the user ID and ':', for example 'CUST#u01:'. It is
    // built before the try block, so a null apiHeader_ throws here and is not turned into an
    // APIError like the failures below.
    final String LOCATION = this.getApiName() + "#" + apiHeader_.getUserID() + ":";
    logger.debug(LOCATION + "BEGIN");

    // The bean's own APIError is fetched once and filled in place on every failure path, then
    // written back with setError at the end.
    CustInfoResult custResult = new CustInfoResult();
    APIError apiError = custResult.getError();

    try {
      // The literal "JAVA", the caller's header, the body parameters and the getCustTypeBody
      // template all go to preCall; how APIClient merges the parameters into the template is
      // decided there.
      final ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, getCustTypeBody);

      // Gate one: the transport must report exactly SUCCESS and return a non-null payload. Any
      // other status or a null result goes to the else branch, which records the status and
      // exception text.
      if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
        final Document doc = XMLUtils.stringToDocument(result.getResult());

        // The envelope carries the payload as the text of /seabRes/body, while any error details
        // sit beside it under /seabRes/error and are read from this outer document further down.
        String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");

        // The output of StringEncoder.unZip is parsed as XML after wrapping, so it must be element
        // markup such as sibling <status> and <enquiry> elements; the added <body> root makes it a
        // single well-formed document that the /body/... XPaths can address.
        resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";

        final Document bodyDoc = XMLUtils.stringToDocument(resultBody);

        // The status comes from the inner document and the error code from the outer envelope.
        // Both are checked because either layer can report a failure while the other looks normal.
        final String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
        final String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");

        // Gate two: the inner status must be exactly OK and the envelope error code must be null
        // or empty, which StringUtils.isEmpty treats alike. Otherwise the envelope's code and
        // description are reported.
        if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {

          // The enquiry result code sits under /body/enquiry. The update methods further down read
          // the same field under /body/transaction.
          final String responseCode = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/responseCode/text()");

          // Gate three: only the exact string 00 counts as success. Any other value, including
          // null or empty, becomes an error whose description joins the code and text, e.g. '12'
          // and 'Invalid customer' give '12#Invalid customer'.
          if (!"00".equals(responseCode)) {
            apiError.setCode(errorApiCode);
            apiError.setDesc(responseCode + "#" + XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/responseDesc/text()"));
          } else {
            // Set result value to CustInfoResult object
            custResult.setResponseCode(responseCode);
            // Each scalar field is a separate XPath read on the inner document. Their order makes
            // no difference, because none of the reads depends on another.
            custResult.setCustomerType(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/customerType/text()"));
            custResult.setCustomerID(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/customerID/text()"));
            custResult.setCompany(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/company/text()"));
            custResult.setShortName(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/shortName/text()"));

            // The initial empty string is only a loop temporary and is overwritten on every pass
            // before it is added to the list.
            String currAccount = new String();
            List<String> listAcc = new ArrayList<String>();
            // getElementsByTagName counts currentAccount elements at any depth, while the XPath
            // below reads only those directly under /body/enquiry. The count and the positions
            // agree as long as the reply nests them only there.
            final NodeList entries = bodyDoc.getElementsByTagName("currentAccount");

            if (entries != null) {
              final int num = entries.getLength();

              if (num > 0) {
                // XPath positions start at 1, hence i + 1. With two currentAccount elements, the
                // loop reads currentAccount[1] and then currentAccount[2], giving a two-item list
                // in document order.
                for (int i = 0; i < num; i++) {
                  currAccount = XMLUtils.getStringValueByXpath(bodyDoc,
                      "/body/enquiry/currentAccount[" + (i + 1) + "]/text()");
                  listAcc.add(currAccount);
                }
              }
              // The list is set even when it is empty, so a reply with zero currentAccount
              // elements yields an empty list rather than leaving the field untouched.
              custResult.setCurrentAccount(listAcc);
            }
          }
        } else {
          // Reports the envelope error. For example, code E9 with desc Timeout gives 'E9#Timeout'.
          // When only the inner status failed and the envelope has no code, the code part comes
          // out empty or as the text 'null'.
          final String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
          apiError.setCode(errorApiCode);
          apiError.setDesc(errorCode + "#" + errorDesc);
        }
      } else {
        // Apart from the catch block, this transport-failure branch is the only one that logs at
        // error level. The gate-two and gate-three failures record the error without logging it.
        logger.error(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());
        apiError.setCode(errorApiCode);
        apiError.setDesc(result.getStatus() + "#" + result.getException());
      }
    } catch (Exception e) {
      // Any exception from parsing, unZip or the XPath reads lands here with the full stack trace
      // logged. The description is the exception's toString, which is its class name followed by
      // its message.
      logger.error(LOCATION, e);
      apiError.setCode(errorApiCode);
      apiError.setDesc(e.toString());
    }

    // apiError is the bean's own object, so adding the API name after setError still shows up in
    // the returned bean.
    custResult.setError(apiError);
    // The API name is appended only when a failure branch has set a description, e.g. 'E9#Timeout'
    // becomes 'E9#Timeout#CUST'. A fully successful call leaves the description untouched.
    if (apiError.getDesc() != null) {
      apiError.setDesc(apiError.getDesc() + "#" + this.getApiName());
    }

    logger.debug(LOCATION + "END");
    return custResult;
  }

  /**
   * @param: Header, string array of body parameters, string of API code
   * @return Object CustInfoResult custResult
   */
  public CustInfoResult getCustInfoAcc(Header apiHeader_, String[] bodyParams, String errorApiCode) {
    // Same prefix as in getCustType, also built outside the try block, so a null header escapes as
    // an exception instead of an APIError.
    final String LOCATION = this.getApiName() + "#" + apiHeader_.getUserID() + ":";
    logger.debug(LOCATION + "BEGIN");

    CustInfoResult custResult = new CustInfoResult();
    APIError apiError = custResult.getError();

    try {
      // Sends the getCustInfoAccBody template. The unzip, wrapping and three-gate checks that
      // follow match getCustType step for step.
      final ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, getCustInfoAccBody);

      if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
        final Document doc = XMLUtils.stringToDocument(result.getResult());

        String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");

        resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";

        final Document bodyDoc = XMLUtils.stringToDocument(resultBody);

        final String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
        final String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");

        // Gate two again: the inner status must be OK and the envelope error code empty before the
        // enquiry section is trusted.
        if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {

          final String responseCode = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/responseCode/text()");

          // A non-00 response code fails with responseCode#responseDesc, and the bean's data
          // fields stay unset.
          if (!"00".equals(responseCode)) {
            apiError.setCode(errorApiCode);
            apiError.setDesc(responseCode + "#" + XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/responseDesc/text()"));
          } else {
            // Set result value to CustInfoResult object
            custResult.setResponseCode(responseCode);
            custResult.setCustomerType(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/customerType/text()"));
            custResult.setCompany(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/company/text()"));
            custResult.setShortName(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/shortName/text()"));
            custResult.setCustomerID(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/customerID/text()"));
            // Unlike getCustType, this call reads single accountID and altAccountID values rather
            // than collecting a list of currentAccount elements.
            custResult.setAccountID(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/accountID/text()"));
            custResult.setAltAccountID(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/altAccountID/text()"));
          }
        } else {
          final String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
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

    // Here the API name is appended before setError, the reverse of getCustType. Both orders give
    // the same result because the same APIError object is changed in place.
    if (apiError.getDesc() != null) {
      apiError.setDesc(apiError.getDesc() + "#" + this.getApiName());
    }

    custResult.setError(apiError);

    logger.debug(LOCATION + "END");
    return custResult;
  }

  /**
   * @param: Header, string array of body parameters, string of API code
   * @return Object CustIndInfoResult custIndResult
   */
  public CustIndInfoResult getCustInd(Header apiHeader_, String[] bodyParams, String errorApiCode) {
    final String LOCATION = this.getApiName() + "#" + apiHeader_.getUserID() + ":";
    logger.debug(LOCATION + "BEGIN");

    CustIndInfoResult custIndResult = new CustIndInfoResult();
    APIError apiError = custIndResult.getError();
    // Start time for the debug timing that is logged only on the success path below; failures skip
    // it.
    long startTime = System.currentTimeMillis();
    try {
      // Sends the getCustIndBody template for an individual customer. The reply goes through the
      // same three gates as every other call method.
      final ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, getCustIndBody);

      if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
        final Document doc = XMLUtils.stringToDocument(result.getResult());

        String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
        // Same unzip and <body> wrapping as the other calls; every XPath below depends on that
        // added root element.
        resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";

        final Document bodyDoc = XMLUtils.stringToDocument(resultBody);

        final String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
        // The error code still comes from the outer document, even though the status was read from
        // the unzipped inner one.
        final String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");

        if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {

          final String responseCode = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/responseCode/text()");

          // Only 00 lets the fields below be filled; any other code leaves custIndResult empty
          // apart from its error.
          if (!"00".equals(responseCode)) {
            apiError.setCode(errorApiCode);
            apiError.setDesc(responseCode + "#" + XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/responseDesc/text()"));
          } else {
            // Set result value to CustIndInfoResult object
            custIndResult.setResponseCode(responseCode);
            // Individual-customer fields, each a single text value under /body/enquiry. All are
            // stored as strings with no parsing or checks, including dateOfBirth, legalIssDate and
            // salary.
            custIndResult.setCustomerType(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/customerType/text()"));
            custIndResult.setCustomerID(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/customerID/text()"));
            custIndResult.setShortName(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/shortName/text()"));
            custIndResult.setDateOfBirth(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/dateOfBirth/text()"));
            custIndResult.setNationality(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/nationality/text()"));
            custIndResult.setGender(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/gender/text()"));
            custIndResult.setLegalDocName(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/legalDocName/text()"));
            custIndResult.setLegalID(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/legalID/text()"));
            custIndResult.setLegalIssAuth(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/legalIssAuth/text()"));
            custIndResult.setLegalIssDate(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/legalIssDate/text()"));
            custIndResult.setPermanentAddress(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/permanentAddress/text()"));
            custIndResult.setCurrentAddress(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/currentAddress/text()"));
            custIndResult.setPhone(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/phone/text()"));
            custIndResult.setSms(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/sms/text()"));
            custIndResult.setEmail(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/email/text()"));
            custIndResult.setTaxID(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/taxID/text()"));
            custIndResult.setEmploymentStatus(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/employmentStatus/text()"));
            custIndResult.setSubIndustry(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/subIndustry/text()"));
            custIndResult.setOccupation(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/occupation/text()"));
            custIndResult.setSalary(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/salary/text()"));
            custIndResult.setMaritalStatus(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/maritalStatus/text()"));
            custIndResult.setResident(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/resident/text()"));
            // Elapsed milliseconds from before preCall up to this point, covering the remote call,
            // both parses and all field reads; for example, 1500 means one and a half seconds.
            logger.debug("EndTime_getCustInd::" + (System.currentTimeMillis() - startTime));
          }
        } else {
          final String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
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

    // Written back before the API-name suffix is added. Since the object is shared, the suffix
    // still reaches the returned bean.
    custIndResult.setError(apiError);

    if (apiError.getDesc() != null) {
      apiError.setDesc(apiError.getDesc() + "#" + this.getApiName());
    }

    logger.debug(LOCATION + "END");
    return custIndResult;
  }

  /**
   * @param: Header, string array of body parameters, string of API code
   * @return Object CustCorpInfoResult custCorpResult
   */
  public CustCorpInfoResult getCustCorp(Header apiHeader_, String[] bodyParams, String errorApiCode) {
    final String LOCATION = this.getApiName() + "#" + apiHeader_.getUserID() + ":";
    logger.debug(LOCATION + "BEGIN");

    CustCorpInfoResult custCorpResult = new CustCorpInfoResult();
    APIError apiError = custCorpResult.getError();
    // Timing start for the success-only debug log, as in getCustInd.
    long startTime = System.currentTimeMillis();
    try {
      // Sends the getCustCorpBody template for a corporate customer.
      final ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, getCustCorpBody);

      if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
        final Document doc = XMLUtils.stringToDocument(result.getResult());

        String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");

        resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";

        final Document bodyDoc = XMLUtils.stringToDocument(resultBody);

        final String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
        final String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");

        // Same gate as the other enquiries: inner OK and no envelope error code.
        if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {

          final String responseCode = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/responseCode/text()");

          if (!"00".equals(responseCode)) {
            apiError.setCode(errorApiCode);
            apiError.setDesc(responseCode + "#" + XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/responseDesc/text()"));
          } else {
            // Set result value to CustCorpInfoResult object
            custCorpResult.setResponseCode(responseCode);
            // Corporate fields read from /body/enquiry, again kept as raw strings. totalAsset,
            // turnover and equity are not converted to numbers.
            custCorpResult.setCustomerType(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/customerType/text()"));
            custCorpResult.setCustomerID(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/customerID/text()"));
            custCorpResult.setShortName(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/shortName/text()"));
            custCorpResult.setName1(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/name1/text()"));
            custCorpResult.setName2(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/name2/text()"));
            custCorpResult.setAddress(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/address/text()"));
            custCorpResult.setPhone(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/phone/text()"));
            custCorpResult.setFax(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/fax/text()"));
            custCorpResult.setEmail(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/email/text()"));
            custCorpResult.setLegalID(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/legalID/text()"));
            custCorpResult.setLegalIssDate(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/legalIssDate/text()"));
            custCorpResult.setLegalIssAuth(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/legalIssAuth/text()"));
            custCorpResult.setTaxID(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/taxID/text()"));
            custCorpResult.setSubIndustry(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/subIndustry/text()"));
            custCorpResult.setSegment(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/segment/text()"));
            custCorpResult.setTotalAsset(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/totalAsset/text()"));
            // Both the setter and the XPath spell the tag noOfEmpoyees, so the reply's element
            // name must match that spelling exactly to be picked up.
            custCorpResult.setNoOfEmpoyees(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/noOfEmpoyees/text()"));
            custCorpResult.setTurnover(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/turnover/text()"));
            custCorpResult.setEquity(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/equity/text()"));
            // Logged only when the response code was 00. Failed calls produce no timing line.
            logger.debug("EndTime_getCustCorp::" + (System.currentTimeMillis() - startTime));
          }
        } else {
          final String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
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

    custCorpResult.setError(apiError);

    if (apiError.getDesc() != null) {
      apiError.setDesc(apiError.getDesc() + "#" + this.getApiName());
    }

    logger.debug(LOCATION + "END");
    return custCorpResult;
  }

  /**
   * @param: Header, string array of body parameters, string of API code
   * @return Object UserProfileResult userprofileResult
   */
  public UserProfileResult getUserProfile(Header apiHeader_, String[] bodyParams, String errorApiCode) {
    final String LOCATION = this.getApiName() + "#" + apiHeader_.getUserID() + ":";
    logger.debug(LOCATION + "BEGIN");

    UserProfileResult userprofileResult = new UserProfileResult();
    APIError apiError = userprofileResult.getError();
    try {
      // Sends the getUserProfileBody template. The profile fields come back under /body/enquiry
      // like the other enquiries.
      final ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, getUserProfileBody);

      if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
        final Document doc = XMLUtils.stringToDocument(result.getResult());

        String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");

        resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";

        final Document bodyDoc = XMLUtils.stringToDocument(resultBody);

        final String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
        final String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");

        // Same inner-status and envelope-error gate as every other call method.
        if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {

          final String responseCode = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/responseCode/text()");

          if (!"00".equals(responseCode)) {
            apiError.setCode(errorApiCode);
            apiError.setDesc(responseCode + "#" + XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/responseDesc/text()"));
          } else {
            // Set result value to UserProfileResult object
            userprofileResult.setResponseCode(responseCode);
            // Profile values such as startDate, endDate and pwDate are stored as the raw strings
            // from the reply, with no date parsing.
            userprofileResult.setCustomerID(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/customerID/text()"));
            userprofileResult.setCustomerType(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/customerType/text()"));
            userprofileResult.setCompany(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/company/text()"));
            userprofileResult.setName(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/name/text()"));
            userprofileResult.setPhone(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/phone/text()"));
            userprofileResult.setEmail(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/email/text()"));
            userprofileResult.setCustFunc(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/custFunc/text()"));
            userprofileResult.setTrustedType(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/trustedType/text()"));
            userprofileResult.setLang(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/lang/text()"));
            userprofileResult.setStartDate(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/startDate/text()"));
            userprofileResult.setEndDate(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/endDate/text()"));
            userprofileResult.setPwDate(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/pwDate/text()"));
            userprofileResult.setTokenID(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/tokenID/text()"));
            userprofileResult.setUserLock(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/userLock/text()"));
            userprofileResult.setMainAccount(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/mainAccount/text()"));
            userprofileResult.setPackAge(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/packAge/text()"));
            userprofileResult.setMailBoxID(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/mailBoxID/text()"));
            userprofileResult.setMailBoxPw(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/mailBoxPw/text()"));
          }
        } else {
          final String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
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

    // Written back before the suffix; the shared object still receives it afterwards.
    userprofileResult.setError(apiError);

    if (apiError.getDesc() != null) {
      apiError.setDesc(apiError.getDesc() + "#" + this.getApiName());
    }

    logger.debug(LOCATION + "END");
    return userprofileResult;
  }

  /**
   * @param: Header, string array of body parameters, string of API code
   * @return Object AccListResult accListResult
   */
  public AccListResult getAccList(Header apiHeader_, String[] bodyParams, String errorApiCode) {
    final String LOCATION = this.getApiName() + "#" + apiHeader_.getUserID() + ":";
    logger.debug(LOCATION + "BEGIN");

    AccListResult accListResult = new AccListResult();
    APIError apiError = accListResult.getError();
    try {
      // Sends the getAccListBody template; the reply is expected to hold one account element per
      // account.
      final ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, getAccListBody);

      if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
        final Document doc = XMLUtils.stringToDocument(result.getResult());

        String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");

        resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";

        final Document bodyDoc = XMLUtils.stringToDocument(resultBody);

        final String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
        final String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");

        if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {

          final String responseCode = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/responseCode/text()");

          if (!"00".equals(responseCode)) {
            apiError.setCode(errorApiCode);
            apiError.setDesc(responseCode + "#" + XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/responseDesc/text()"));
          } else {

            // One AccountInfo is built for each account element. For each tag, only the first
            // matching descendant is read.
            List<AccountInfo> list = new ArrayList<AccountInfo>();
            // getElementsByTagName returns matches at any depth in document order, so account
            // elements outside /body/enquiry would also be collected.
            final NodeList entries = bodyDoc.getElementsByTagName("account");
            if (entries != null) {
              final int num = entries.getLength();
              // Zero matches do not count as success even after a 00 response code; the else
              // branch reports 'No Accounts'.
              if (num > 0) {
                for (int i = 0; i < num; i++) {
                  Node node = entries.item(i);
                  // The node-type check guards the cast to Element. getElementsByTagName returns
                  // only element nodes, so every match passes it.
                  if (node.getNodeType() == Node.ELEMENT_NODE) {
                    Element elem = (Element) node;
                    AccountInfo accountInfo = new AccountInfo();
                    try {
                      // Each field is read in its own try block. When a tag is missing, item(0)
                      // returns null and getTextContent throws a NullPointerException, which is
                      // swallowed, so that field stays unset and the remaining fields are still
                      // read.
                      accountInfo.setAccountID(elem.getElementsByTagName("accountID").item(0).getTextContent());
                    } catch (Exception e) {
                    }
                    try {
                      accountInfo.setAccount13(elem.getElementsByTagName("account13").item(0).getTextContent());
                    } catch (Exception e) {
                    }
                    try {
                      accountInfo.setCategory(elem.getElementsByTagName("category").item(0).getTextContent());
                    } catch (Exception e) {
                    }
                    try {
                      // accountType is filled from the productName tag here and in getAccDeposit,
                      // whereas getAccCurr reads an accountType tag for it and stores productName
                      // separately.
                      accountInfo.setAccountType(elem.getElementsByTagName("productName").item(0).getTextContent());
                    } catch (Exception e) {
                    }
                    try {
                      // The per-entry customer ID read here is what the result-level customer ID
                      // is taken from further down.
                      accountInfo.setCustomerID(elem.getElementsByTagName("customerID").item(0).getTextContent());
                    } catch (Exception e) {
                    }
                    try {
                      accountInfo.setCustomerType(elem.getElementsByTagName("customerType").item(0).getTextContent());
                    } catch (Exception e) {
                    }
                    try {
                      accountInfo.setCompany(elem.getElementsByTagName("company").item(0).getTextContent());
                    } catch (Exception e) {
                    }
                    try {
                      accountInfo.setAvailBal(elem.getElementsByTagName("availBal").item(0).getTextContent());
                    } catch (Exception e) {
                    }
                    try {
                      accountInfo.setClearedBal(elem.getElementsByTagName("clearedBal").item(0).getTextContent());
                    } catch (Exception e) {
                    }
                    try {
                      accountInfo.setCurrency(elem.getElementsByTagName("currency").item(0).getTextContent());
                    } catch (Exception e) {
                    }
                    try {
                      accountInfo.setShortName(elem.getElementsByTagName("shortName").item(0).getTextContent());
                    } catch (Exception e) {
                    }
                    try {
                      accountInfo.setShortTitle(elem.getElementsByTagName("shortTitle").item(0).getTextContent());
                    } catch (Exception e) {
                    }
                    try {
                      accountInfo.setAddShortName(elem.getElementsByTagName("addShortName").item(0).getTextContent());
                    } catch (Exception e) {
                    }
                    try {
                      accountInfo.setAddShortTitle(elem.getElementsByTagName("addShortTitle").item(0).getTextContent());
                    } catch (Exception e) {
                    }
                    try {
                      // addAccountType likewise comes from the addProductName tag, mirroring the
                      // productName mapping above.
                      accountInfo.setAddAccountType(elem.getElementsByTagName("addProductName").item(0).getTextContent());
                    } catch (Exception e) {
                    }
                    // Every account element becomes an entry, even one whose tags were all missing
                    // and left every field unset.
                    list.add(accountInfo);
                  }
                }

                // Set result value to AccListResult object
                accListResult.setResponseCode(responseCode);
                // The customer ID of the whole result is taken from the first account in document
                // order. For example, with accounts for C1 and then C2, the result reports C1.
                accListResult.setCustomerID(list.get(0).getCustomerID());
                accListResult.setLstAccountInfo(list);
              } else {
                // A 00 reply with no account elements is still a failure here, with the fixed text
                // 'No Accounts', which then gets the API name appended like any other description.
                apiError.setCode(errorApiCode);
                apiError.setDesc("No Accounts");
              }
            } else {
              // Same 'No Accounts' outcome when the NodeList itself is null.
              apiError.setCode(errorApiCode);
              apiError.setDesc("No Accounts");
            }
          }
        } else {
          final String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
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

    accListResult.setError(apiError);

    if (apiError.getDesc() != null) {
      apiError.setDesc(apiError.getDesc() + "#" + this.getApiName());
    }

    logger.debug(LOCATION + "END");
    return accListResult;
  }

  /**
   * @param: Header, string array of body parameters, string of API code
   * @return Object AccListResult accListCurrResult
   */
  public AccListResult getAccCurr(Header apiHeader_, String[] bodyParams, String errorApiCode) {
    final String LOCATION = this.getApiName() + "#" + apiHeader_.getUserID() + ":";
    logger.debug(LOCATION + "BEGIN");

    AccListResult accListCurrResult = new AccListResult();
    APIError apiError = accListCurrResult.getError();
    try {
      // Sends the getAccCurrBody template. The per-account parsing follows getAccList, but with a
      // different set of tags.
      final ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, getAccCurrBody);

      if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
        final Document doc = XMLUtils.stringToDocument(result.getResult());

        String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");

        resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";

        final Document bodyDoc = XMLUtils.stringToDocument(resultBody);

        final String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
        final String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");

        if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {

          final String responseCode = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/responseCode/text()");

          if (!"00".equals(responseCode)) {
            apiError.setCode(errorApiCode);
            apiError.setDesc(responseCode + "#" + XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/responseDesc/text()"));
          } else {

            List<AccountInfo> list = new ArrayList<AccountInfo>();
            // Collects account elements at any depth, in document order, as getAccList does.
            final NodeList entries = bodyDoc.getElementsByTagName("account");
            if (entries != null) {
              final int num = entries.getLength();
              if (num > 0) {
                for (int i = 0; i < num; i++) {
                  Node node = entries.item(i);

                  if (node.getNodeType() == Node.ELEMENT_NODE) {
                    Element elem = (Element) node;
                    AccountInfo accountInfo = new AccountInfo();
                    try {
                      accountInfo.setAccountID(elem.getElementsByTagName("accountID").item(0).getTextContent());
                    } catch (Exception e) {
                    }
                    try {
                      accountInfo.setAccount13(elem.getElementsByTagName("account13").item(0).getTextContent());
                    } catch (Exception e) {
                    }
                    try {
                      accountInfo.setCategory(elem.getElementsByTagName("category").item(0).getTextContent());
                    } catch (Exception e) {
                    }
                    try {
                      // Unlike getAccList, accountType and productName are read from their own
                      // tags here and kept in separate fields.
                      accountInfo.setAccountType(elem.getElementsByTagName("accountType").item(0).getTextContent());
                    } catch (Exception e) {
                    }
                    try {
                      accountInfo.setProductName(elem.getElementsByTagName("productName").item(0).getTextContent());
                    } catch (Exception e) {
                    }
                    try {
                      accountInfo.setShortName(elem.getElementsByTagName("shortName").item(0).getTextContent());
                    } catch (Exception e) {
                    }
                    try {
                      accountInfo.setShortTitle(elem.getElementsByTagName("shortTitle").item(0).getTextContent());
                    } catch (Exception e) {
                    }
                    try {
                      accountInfo.setClearedBal(elem.getElementsByTagName("clearedBal").item(0).getTextContent());
                    } catch (Exception e) {
                    }
                    try {
                      accountInfo.setAvailBal(elem.getElementsByTagName("availBal").item(0).getTextContent());
                    } catch (Exception e) {
                    }
                    try {
                      // availAmt, minBal and lockedAmt are read only by this method. interest and
                      // totalInterest are also read by getAccDeposit.
                      accountInfo.setAvailAmt(elem.getElementsByTagName("availAmt").item(0).getTextContent());
                    } catch (Exception e) {
                    }
                    try {
                      accountInfo.setMinBal(elem.getElementsByTagName("minBal").item(0).getTextContent());
                    } catch (Exception e) {
                    }
                    try {
                      accountInfo.setInterest(elem.getElementsByTagName("interest").item(0).getTextContent());
                    } catch (Exception e) {
                    }
                    try {
                      accountInfo.setTotalInterest(elem.getElementsByTagName("totalInterest").item(0).getTextContent());
                    } catch (Exception e) {
                    }
                    try {
                      accountInfo.setCurrency(elem.getElementsByTagName("currency").item(0).getTextContent());
                    } catch (Exception e) {
                    }
                    try {
                      accountInfo.setLockedAmt(elem.getElementsByTagName("lockedAmt").item(0).getTextContent());
                    } catch (Exception e) {
                    }
                    try {
                      accountInfo.setAddShortName(elem.getElementsByTagName("addShortName").item(0).getTextContent());
                    } catch (Exception e) {
                    }
                    try {
                      accountInfo.setAddShortTitle(elem.getElementsByTagName("addShortTitle").item(0).getTextContent());
                    } catch (Exception e) {
                    }
                    try {
                      accountInfo.setAddAccountType(elem.getElementsByTagName("addProductName").item(0).getTextContent());
                    } catch (Exception e) {
                    }
                    try {
                      // company is read last here, but since each read is independent, the order
                      // of the blocks has no effect.
                      accountInfo.setCompany(elem.getElementsByTagName("company").item(0).getTextContent());
                    } catch (Exception e) {
                    }
                    list.add(accountInfo);
                  }
                }

                // Set result value to AccListResult object
                accListCurrResult.setResponseCode(responseCode);
                // Unlike getAccList, no result-level customer ID is set, and the entries here do
                // not read a customerID tag either.
                accListCurrResult.setLstAccountInfo(list);
              } else {
                // An empty account list after a 00 reply is reported as 'No Accounts', as in
                // getAccList.
                apiError.setCode(errorApiCode);
                apiError.setDesc("No Accounts");
              }
            } else {
              apiError.setCode(errorApiCode);
              apiError.setDesc("No Accounts");
            }
          }
        } else {
          final String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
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

    accListCurrResult.setError(apiError);

    if (apiError.getDesc() != null) {
      apiError.setDesc(apiError.getDesc() + "#" + this.getApiName());
    }

    logger.debug(LOCATION + "END");
    return accListCurrResult;
  }

  /**
   * @param: Header, string array of body parameters, string of API code
   * @return Object AccListResult accListDepositResult
   */
  public AccListResult getAccDeposit(Header apiHeader_, String[] bodyParams, String errorApiCode) {
    final String LOCATION = this.getApiName() + "#" + apiHeader_.getUserID() + ":";
    logger.debug(LOCATION + "BEGIN");

    AccListResult accListDepositResult = new AccListResult();
    APIError apiError = accListDepositResult.getError();
    try {
      // Sends the getAccDepositBody template for term-deposit accounts.
      final ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, getAccDepositBody);

      if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
        final Document doc = XMLUtils.stringToDocument(result.getResult());

        String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
        resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";

        final Document bodyDoc = XMLUtils.stringToDocument(resultBody);

        final String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
        final String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");

        if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {

          final String responseCode = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/responseCode/text()");

          if (!"00".equals(responseCode)) {
            apiError.setCode(errorApiCode);
            apiError.setDesc(responseCode + "#" + XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/responseDesc/text()"));
          } else {

            // Same collection scheme as the other account lists, with each missing tag simply
            // leaving its field unset.
            List<AccountInfo> list = new ArrayList<AccountInfo>();
            final NodeList entries = bodyDoc.getElementsByTagName("account");
            if (entries != null) {
              final int num = entries.getLength();
              if (num > 0) {
                for (int i = 0; i < num; i++) {
                  Node node = entries.item(i);
                  if (node.getNodeType() == Node.ELEMENT_NODE) {
                    Element elem = (Element) node;
                    AccountInfo accountInfo = new AccountInfo();
                    try {
                      accountInfo.setAccountID(elem.getElementsByTagName("accountID").item(0).getTextContent());
                    } catch (Exception e) {
                    }
                    try {
                      accountInfo.setAccount13(elem.getElementsByTagName("account13").item(0).getTextContent());
                    } catch (Exception e) {
                    }
                    try {
                      accountInfo.setCategory(elem.getElementsByTagName("category").item(0).getTextContent());
                    } catch (Exception e) {
                    }
                    try {
                      // As in getAccList, accountType is taken from the productName tag.
                      accountInfo.setAccountType(elem.getElementsByTagName("productName").item(0).getTextContent());
                    } catch (Exception e) {
                    }
                    // Only shortTitle is read here. This method reads neither a shortName nor a
                    // company tag.
                    try {
                      accountInfo.setShortTitle(elem.getElementsByTagName("shortTitle").item(0).getTextContent());
                    } catch (Exception e) {
                    }
                    try {
                      accountInfo.setClearedBal(elem.getElementsByTagName("clearedBal").item(0).getTextContent());
                    } catch (Exception e) {
                    }
                    try {
                      accountInfo.setInterest(elem.getElementsByTagName("interest").item(0).getTextContent());
                    } catch (Exception e) {
                    }
                    try {
                      accountInfo.setCurrency(elem.getElementsByTagName("currency").item(0).getTextContent());
                    } catch (Exception e) {
                    }
                    try {
                      accountInfo.setTotalInterest(elem.getElementsByTagName("totalInterest").item(0).getTextContent());
                    } catch (Exception e) {
                    }
                    try {
                      // Deposit-specific fields locTerm, valueDate, maturityDate, interestFreq and
                      // totalRepayAmt are kept as raw strings, with no date or number parsing.
                      accountInfo.setLocTerm(elem.getElementsByTagName("locTerm").item(0).getTextContent());
                    } catch (Exception e) {
                    }
                    try {
                      accountInfo.setValueDate(elem.getElementsByTagName("valueDate").item(0).getTextContent());
                    } catch (Exception e) {
                    }
                    try {
                      accountInfo.setMaturityDate(elem.getElementsByTagName("maturityDate").item(0).getTextContent());
                    } catch (Exception e) {
                    }
                    try {
                      accountInfo.setInterestFreq(elem.getElementsByTagName("interestFreq").item(0).getTextContent());
                    } catch (Exception e) {
                    }
                    try {
                      accountInfo.setTotalRepayAmt(elem.getElementsByTagName("totalRepayAmt").item(0).getTextContent());
                    } catch (Exception e) {
                    }
                    try {
                      accountInfo.setAddShortName(elem.getElementsByTagName("addShortName").item(0).getTextContent());
                    } catch (Exception e) {
                    }
                    try {
                      accountInfo.setAddShortTitle(elem.getElementsByTagName("addShortTitle").item(0).getTextContent());
                    } catch (Exception e) {
                    }
                    try {
                      accountInfo.setAddAccountType(elem.getElementsByTagName("addProductName").item(0).getTextContent());
                    } catch (Exception e) {
                    }
                    list.add(accountInfo);
                  }
                }

                // Set result value to AccListResult object
                accListDepositResult.setResponseCode(responseCode);
                // As in getAccCurr, only the response code and the entry list are set on success;
                // there is no result-level customer ID.
                accListDepositResult.setLstAccountInfo(list);
              } else {
                // An empty 00 reply is reported as 'No Accounts', with the API name appended
                // later.
                apiError.setCode(errorApiCode);
                apiError.setDesc("No Accounts");
              }
            } else {
              apiError.setCode(errorApiCode);
              apiError.setDesc("No Accounts");
            }
          }
        } else {
          final String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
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

    accListDepositResult.setError(apiError);

    if (apiError.getDesc() != null) {
      apiError.setDesc(apiError.getDesc() + "#" + this.getApiName());
    }

    logger.debug(LOCATION + "END");
    return accListDepositResult;
  }

  /**
   * @param: Header, string array of body parameters, string of API code
   * @return Object UpDateCustInfoResult upDateCustResult
   */
  public UpDateCustInfoResult getUpdateCustInd(Header apiHeader_, String[] bodyParams, String errorApiCode) {
    final String LOCATION = this.getApiName() + "#" + apiHeader_.getUserID() + ":";
    logger.debug(LOCATION + "BEGIN");

    UpDateCustInfoResult upDateCustResult = new UpDateCustInfoResult();
    APIError apiError = upDateCustResult.getError();
    try {
      // Sends the getUpdateCustBody template, the same one getUpdateCustCorp sends.
      final ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, getUpdateCustBody);

      if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
        final Document doc = XMLUtils.stringToDocument(result.getResult());

        String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");

        resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";

        final Document bodyDoc = XMLUtils.stringToDocument(resultBody);

        final String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
        final String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");

        if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {

          // Update replies report under /body/transaction instead of /body/enquiry. A reply that
          // placed responseCode elsewhere would not read as 00 and would end as a failure either
          // way.
          final String responseCode = XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/responseCode/text()");

          if (!"00".equals(responseCode)) {
            apiError.setCode(errorApiCode);
            apiError.setDesc(responseCode + "#" + XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/responseDesc/text()"));
          } else {
            // On success, only the response code and the affected customer ID are returned.
            upDateCustResult.setResponseCode(responseCode);
            upDateCustResult.setCustomerID(XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/customerID/text()"));
          }
        } else {
          // The envelope code and description are used as with the enquiries, so update failures
          // share the same code#desc#apiName description format.
          final String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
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

    upDateCustResult.setError(apiError);

    if (apiError.getDesc() != null) {
      apiError.setDesc(apiError.getDesc() + "#" + this.getApiName());
    }

    logger.debug(LOCATION + "END");
    return upDateCustResult;
  }

  /**
   * @param: Header, string array of body parameters, string of API code
   * @return Object UpDateCustInfoResult upDateCustResult
   */
  public UpDateCustInfoResult getUpdateCustCorp(Header apiHeader_, String[] bodyParams, String errorApiCode) {
    final String LOCATION = this.getApiName() + "#" + apiHeader_.getUserID() + ":";
    logger.debug(LOCATION + "BEGIN");

    UpDateCustInfoResult upDateCustResult = new UpDateCustInfoResult();
    APIError apiError = upDateCustResult.getError();
    try {
      // Identical to getUpdateCustInd, template included, so any difference between individual and
      // corporate updates has to come through bodyParams.
      final ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, getUpdateCustBody);

      if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
        final Document doc = XMLUtils.stringToDocument(result.getResult());

        String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");

        resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";

        final Document bodyDoc = XMLUtils.stringToDocument(resultBody);

        final String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
        final String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");

        if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {

          // Reads the transaction result code, as the other update calls do.
          final String responseCode = XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/responseCode/text()");

          if (!"00".equals(responseCode)) {
            apiError.setCode(errorApiCode);
            apiError.setDesc(responseCode + "#" + XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/responseDesc/text()"));
          } else {
            upDateCustResult.setResponseCode(responseCode);
            // Returns the customer ID that the transaction section reports, exactly as the
            // individual update does.
            upDateCustResult.setCustomerID(XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/customerID/text()"));
          }
        } else {
          final String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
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

    upDateCustResult.setError(apiError);

    if (apiError.getDesc() != null) {
      apiError.setDesc(apiError.getDesc() + "#" + this.getApiName());
    }

    logger.debug(LOCATION + "END");
    return upDateCustResult;
  }

  /**
   * @param: Header, string array of body parameters, string of API code
   * @return Object UpDateAccountInfoResult upDateAccountResult
   */
  public UpDateAccountInfoResult getUpdateAccInfo(Header apiHeader_, String[] bodyParams, String errorApiCode) {
    final String LOCATION = this.getApiName() + "#" + apiHeader_.getUserID() + ":";
    logger.debug(LOCATION + "BEGIN");

    UpDateAccountInfoResult upDateAccountResult = new UpDateAccountInfoResult();
    APIError apiError = upDateAccountResult.getError();
    try {
      // Sends the getUpdateAccBody template, the only template for account updates.
      final ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, getUpdateAccBody);

      if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
        final Document doc = XMLUtils.stringToDocument(result.getResult());

        String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");

        resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";

        final Document bodyDoc = XMLUtils.stringToDocument(resultBody);

        final String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
        final String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");

        if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {

          // Transaction-level result code, checked against 00 like every other call.
          final String responseCode = XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/responseCode/text()");

          if (!"00".equals(responseCode)) {
            apiError.setCode(errorApiCode);
            apiError.setDesc(responseCode + "#" + XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/responseDesc/text()"));
          } else {
            upDateAccountResult.setResponseCode(responseCode);
            // On success, returns the account ID reported by the transaction, which is the only
            // data field this result carries.
            upDateAccountResult.setAccountID(XMLUtils.getStringValueByXpath(bodyDoc, "/body/transaction/accountID/text()"));
          }
        } else {
          final String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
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

    upDateAccountResult.setError(apiError);

    if (apiError.getDesc() != null) {
      apiError.setDesc(apiError.getDesc() + "#" + this.getApiName());
    }

    logger.debug(LOCATION + "END");
    return upDateAccountResult;
  }

  /**
   * Returns the instance logger, which equals and hashCode also compare.
   */
  public SeabLogger getLogger() {
    return this.logger;
  }

  public String getGetCustTypeBody() {
    return this.getCustTypeBody;
  }

  public String getGetCustInfoAccBody() {
    return this.getCustInfoAccBody;
  }

  public String getGetCustIndBody() {
    return this.getCustIndBody;
  }

  public String getGetCustCorpBody() {
    return this.getCustCorpBody;
  }

  public String getGetUserProfileBody() {
    return this.getUserProfileBody;
  }

  public String getGetAccListBody() {
    return this.getAccListBody;
  }

  public String getGetAccCurrBody() {
    return this.getAccCurrBody;
  }

  public String getGetAccDepositBody() {
    return this.getAccDepositBody;
  }

  /**
   * The single template behind both update-customer methods.
   */
  public String getGetUpdateCustBody() {
    return this.getUpdateCustBody;
  }

  public String getGetUpdateAccBody() {
    return this.getUpdateAccBody;
  }

  /**
   * Replacing the logger changes the results of equals and hashCode, because the logger takes part
   * in both.
   */
  public void setLogger(final SeabLogger logger) {
    this.logger = logger;
  }

  public void setGetCustTypeBody(final String getCustTypeBody) {
    this.getCustTypeBody = getCustTypeBody;
  }

  public void setGetCustInfoAccBody(final String getCustInfoAccBody) {
    this.getCustInfoAccBody = getCustInfoAccBody;
  }

  public void setGetCustIndBody(final String getCustIndBody) {
    this.getCustIndBody = getCustIndBody;
  }

  public void setGetCustCorpBody(final String getCustCorpBody) {
    this.getCustCorpBody = getCustCorpBody;
  }

  public void setGetUserProfileBody(final String getUserProfileBody) {
    this.getUserProfileBody = getUserProfileBody;
  }

  public void setGetAccListBody(final String getAccListBody) {
    this.getAccListBody = getAccListBody;
  }

  public void setGetAccCurrBody(final String getAccCurrBody) {
    this.getAccCurrBody = getAccCurrBody;
  }

  public void setGetAccDepositBody(final String getAccDepositBody) {
    this.getAccDepositBody = getAccDepositBody;
  }

  /**
   * Changing this template affects getUpdateCustInd and getUpdateCustCorp at once.
   */
  public void setGetUpdateCustBody(final String getUpdateCustBody) {
    this.getUpdateCustBody = getUpdateCustBody;
  }

  public void setGetUpdateAccBody(final String getUpdateAccBody) {
    this.getUpdateAccBody = getUpdateAccBody;
  }

  /**
   * Two clients are equal when the other object passes canEqual and the logger and all ten
   * template strings match. Fields inherited from APIClient are not compared, because no
   * superclass equals is called.
   */
  public boolean equals(final Object o) {
    if (o == this) return true;
    if (!(o instanceof CustInfoClient)) return false;
    final CustInfoClient other = (CustInfoClient) o;
    // canEqual is asked of the other object, so a subclass that narrows canEqual can refuse
    // equality with this class and keep the relation symmetric.
    if (!other.canEqual((Object) this)) return false;
    final Object this$logger = this.getLogger();
    final Object other$logger = other.getLogger();
    // Null-aware comparison: two nulls count as equal, while one null and one non-null value count
    // as different.
    if (this$logger == null ? other$logger != null : !this$logger.equals(other$logger)) return false;
    final Object this$getCustTypeBody = this.getGetCustTypeBody();
    final Object other$getCustTypeBody = other.getGetCustTypeBody();
    if (this$getCustTypeBody == null ? other$getCustTypeBody != null : !this$getCustTypeBody.equals(other$getCustTypeBody)) return false;
    final Object this$getCustInfoAccBody = this.getGetCustInfoAccBody();
    final Object other$getCustInfoAccBody = other.getGetCustInfoAccBody();
    if (this$getCustInfoAccBody == null ? other$getCustInfoAccBody != null : !this$getCustInfoAccBody.equals(other$getCustInfoAccBody)) return false;
    final Object this$getCustIndBody = this.getGetCustIndBody();
    final Object other$getCustIndBody = other.getGetCustIndBody();
    if (this$getCustIndBody == null ? other$getCustIndBody != null : !this$getCustIndBody.equals(other$getCustIndBody)) return false;
    final Object this$getCustCorpBody = this.getGetCustCorpBody();
    final Object other$getCustCorpBody = other.getGetCustCorpBody();
    if (this$getCustCorpBody == null ? other$getCustCorpBody != null : !this$getCustCorpBody.equals(other$getCustCorpBody)) return false;
    final Object this$getUserProfileBody = this.getGetUserProfileBody();
    final Object other$getUserProfileBody = other.getGetUserProfileBody();
    if (this$getUserProfileBody == null ? other$getUserProfileBody != null : !this$getUserProfileBody.equals(other$getUserProfileBody)) return false;
    final Object this$getAccListBody = this.getGetAccListBody();
    final Object other$getAccListBody = other.getGetAccListBody();
    if (this$getAccListBody == null ? other$getAccListBody != null : !this$getAccListBody.equals(other$getAccListBody)) return false;
    final Object this$getAccCurrBody = this.getGetAccCurrBody();
    final Object other$getAccCurrBody = other.getGetAccCurrBody();
    if (this$getAccCurrBody == null ? other$getAccCurrBody != null : !this$getAccCurrBody.equals(other$getAccCurrBody)) return false;
    final Object this$getAccDepositBody = this.getGetAccDepositBody();
    final Object other$getAccDepositBody = other.getGetAccDepositBody();
    if (this$getAccDepositBody == null ? other$getAccDepositBody != null : !this$getAccDepositBody.equals(other$getAccDepositBody)) return false;
    final Object this$getUpdateCustBody = this.getGetUpdateCustBody();
    final Object other$getUpdateCustBody = other.getGetUpdateCustBody();
    if (this$getUpdateCustBody == null ? other$getUpdateCustBody != null : !this$getUpdateCustBody.equals(other$getUpdateCustBody)) return false;
    final Object this$getUpdateAccBody = this.getGetUpdateAccBody();
    final Object other$getUpdateAccBody = other.getGetUpdateAccBody();
    if (this$getUpdateAccBody == null ? other$getUpdateAccBody != null : !this$getUpdateAccBody.equals(other$getUpdateAccBody)) return false;
    return true;
  }

  /**
   * Accepts any CustInfoClient, including subclasses, unless a subclass overrides this method.
   */
  protected boolean canEqual(final Object other) {
    return other instanceof CustInfoClient;
  }

  /**
   * Combines the same eleven values as equals, so equal clients hash alike. Each step multiplies
   * by 59 and adds the value's hash, or 43 for null; e.g. a null logger gives 1*59+43 = 102, and a
   * null first template then gives 102*59+43 = 6061. Arithmetic wraps on overflow.
   */
  public int hashCode() {
    final int PRIME = 59;
    int result = 1;
    final Object $logger = this.getLogger();
    result = result * PRIME + ($logger == null ? 43 : $logger.hashCode());
    final Object $getCustTypeBody = this.getGetCustTypeBody();
    result = result * PRIME + ($getCustTypeBody == null ? 43 : $getCustTypeBody.hashCode());
    final Object $getCustInfoAccBody = this.getGetCustInfoAccBody();
    result = result * PRIME + ($getCustInfoAccBody == null ? 43 : $getCustInfoAccBody.hashCode());
    final Object $getCustIndBody = this.getGetCustIndBody();
    result = result * PRIME + ($getCustIndBody == null ? 43 : $getCustIndBody.hashCode());
    final Object $getCustCorpBody = this.getGetCustCorpBody();
    result = result * PRIME + ($getCustCorpBody == null ? 43 : $getCustCorpBody.hashCode());
    final Object $getUserProfileBody = this.getGetUserProfileBody();
    result = result * PRIME + ($getUserProfileBody == null ? 43 : $getUserProfileBody.hashCode());
    final Object $getAccListBody = this.getGetAccListBody();
    result = result * PRIME + ($getAccListBody == null ? 43 : $getAccListBody.hashCode());
    final Object $getAccCurrBody = this.getGetAccCurrBody();
    result = result * PRIME + ($getAccCurrBody == null ? 43 : $getAccCurrBody.hashCode());
    final Object $getAccDepositBody = this.getGetAccDepositBody();
    result = result * PRIME + ($getAccDepositBody == null ? 43 : $getAccDepositBody.hashCode());
    final Object $getUpdateCustBody = this.getGetUpdateCustBody();
    result = result * PRIME + ($getUpdateCustBody == null ? 43 : $getUpdateCustBody.hashCode());
    final Object $getUpdateAccBody = this.getGetUpdateAccBody();
    result = result * PRIME + ($getUpdateAccBody == null ? 43 : $getUpdateAccBody.hashCode());
    return result;
  }

  /**
   * Prints the logger and every template in full, so the text can be long whenever the templates
   * are large.
   */
  public String toString() {
    return "CustInfoClient(logger=" + this.getLogger() + ", getCustTypeBody=" + this.getGetCustTypeBody() + ", getCustInfoAccBody=" + this.getGetCustInfoAccBody() + ", getCustIndBody=" + this.getGetCustIndBody() + ", getCustCorpBody=" + this.getGetCustCorpBody() + ", getUserProfileBody=" + this.getGetUserProfileBody() + ", getAccListBody=" + this.getGetAccListBody() + ", getAccCurrBody=" + this.getGetAccCurrBody() + ", getAccDepositBody=" + this.getGetAccDepositBody() + ", getUpdateCustBody=" + this.getGetUpdateCustBody() + ", getUpdateAccBody=" + this.getGetUpdateAccBody() + ")";
  }
}
