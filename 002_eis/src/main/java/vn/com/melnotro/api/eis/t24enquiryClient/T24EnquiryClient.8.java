package vn.com.melnotro.api.eis.t24enquiryClient;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Component;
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
import vn.com.melnotro.api.eis.t24.beans.Contract;
import vn.com.melnotro.api.eis.t24.beans.ContractResult;
import vn.com.melnotro.api.eis.t24.beans.CustCheckAML;
import vn.com.melnotro.api.eis.t24.beans.CustCheckAMLResult;
import vn.com.melnotro.api.eis.t24.beans.LoanProduct;
import vn.com.melnotro.api.eis.t24.beans.LoanProductResult;

/**
 * Spring component with three enquiries that share one flow. Each one calls preCall, unzips the
 * returned body, checks both status layers, and maps the repeated XML elements into beans. Every
 * failure is reported through the result's APIError, never by throwing.
 */
@Component
public class T24EnquiryClient extends APIClient {

  private SeabLogger logger = SeabLogger.getLogger(T24EnquiryClient.class);

  /**
   * Body template handed to preCall for the loan product enquiry.
   */
  private String seabEApiGetLoanProductBody;
  /**
   * Body template handed to preCall for the contracts enquiry.
   */
  private String seabEApiGetContractsBody;
  /**
   * Body template handed to preCall for the AML check enquiry.
   */
  private String seabEApiGetCustCheckAMLBody;

  /**
   * Fetches the list of loan products.
   * 
   * @param apiHeader_ auth, request id, ....
   * @param bodyParams by order
   * @param errorApiCode code set on the error when the call fails
   * @return the loan products, or the error
   */
  public LoanProductResult seabEApiGetLoanProduct(Header apiHeader_, String[] bodyParams,
      String errorApiCode) {
    // This runs before the try block, so a null header throws out of the method instead of being
    // turned into an APIError.
    String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
    logger.debug(LOCATION + "BEGIN");
    LoanProductResult loanProductResult = new LoanProductResult();
    APIError apiError = loanProductResult.getError();
    try {
      ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, seabEApiGetLoanProductBody);
      // A non-SUCCESS status or a null payload becomes the description "<status>#<exception>", and
      // no list is set.
      if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
        Document doc = XMLUtils.stringToDocument(result.getResult());
        String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
        // The body arrives zipped inside /seabRes/body. It is wrapped in a single <body> root so
        // that several top-level elements still parse as one document, and so that the
        // /body/status xpath below resolves.
        resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";

        logger.debug("Result body: " + resultBody);
        Document bodyDoc = XMLUtils.stringToDocument(resultBody);

        String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
        // The error code comes from the outer envelope, while status comes from the unzipped body.
        // Success needs status OK and an empty envelope error code at the same time.
        String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");

        if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
          List<LoanProduct> lstLoanProduct = new ArrayList<LoanProduct>();
          // getElementsByTagName searches all descendants in document order, not only direct
          // children of <body>.
          NodeList entries = bodyDoc.getElementsByTagName("loanProduct");
          if (entries != null) {
            int num = entries.getLength();
            if (num > 0) {
              for (int i = 0; i < num; i++) {
                Node node = entries.item(i);
                if (node.getNodeType() == Node.ELEMENT_NODE) {
                  Element elem = (Element) node;

                  // Only the first entry is checked for an embedded error. If it carries an
                  // errorId, the whole call fails, even when later entries hold data.
                  if (i == 0) {
                    String errorId = "";
                    String errorDesc = "";
                    try {
                      // item(0) is null when the tag is absent, and the resulting exception is
                      // swallowed. An entry with no errorId or errorDetail therefore leaves the
                      // string empty.
                      errorId = elem.getElementsByTagName("errorId").item(0).getTextContent();
                    } catch (Exception e) {
                    }
                    try {
                      errorDesc = elem.getElementsByTagName("errorDetail").item(0).getTextContent();
                    } catch (Exception e) {
                    }
                    if (!StringUtils.isBlank(errorId)) {
                      apiError.setCode(errorApiCode);
                      apiError.setDesc(errorId + "#" + errorDesc);
                      loanProductResult.setError(apiError);
                      // This early return skips the "#<apiName>" suffix added at the end. The
                      // description stays "<errorId>#<errorDetail>", for example "E01#detail".
                      return loanProductResult;
                    }
                  }

                  LoanProduct loanProduct = new LoanProduct();
                  // Each field is read separately, so a missing child leaves only that field
                  // unset. The rest of the bean is still filled and added.
                  try {
                    loanProduct
                        .setProductID(elem.getElementsByTagName("productID").item(0).getTextContent());
                  } catch (Exception e) {
                  }
                  try {
                    loanProduct.setProductNameVI(
                        elem.getElementsByTagName("productNameVI").item(0).getTextContent());
                  } catch (Exception e) {
                  }
                  try {
                    loanProduct.setProductNameEN(
                        elem.getElementsByTagName("productNameEN").item(0).getTextContent());
                  } catch (Exception e) {
                  }
                  lstLoanProduct.add(loanProduct);
                }
              }
              // The list is never null here. This branch only guards against every entry having
              // been skipped.
              if (lstLoanProduct != null && lstLoanProduct.size() > 0) {
                loanProductResult.setLstLoanProduct(lstLoanProduct);
                logger.debug(LOCATION + "getLoanProductInfo Sucessfull");
              } else {
                apiError.setCode(errorApiCode);
                apiError.setDesc("#Not exist any LoanProduct");
              }
            } else {
              apiError.setCode(errorApiCode);
              apiError.setDesc("#Not exist any LoanProduct");
            }
          } else {
            logger
                .debug(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());
            apiError.setCode(errorApiCode);
            apiError.setDesc("#Not exist any LoanProduct");
          }
        } else {
          // When status is not OK but the envelope has no error code, the description starts with
          // "#", for example "#<desc>".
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
      logger.error("--->Fail to seabEApiGetLoanProduct: {}, {}<---",
          new String[] {LOCATION + "#" + e.toString()});
      apiError.setCode(errorApiCode);
      apiError.setDesc(e.toString());
    }
    // Every error that reaches this point gets the API name appended. For example, "#Not exist any
    // LoanProduct" becomes "#Not exist any LoanProduct#<apiName>". The code is always
    // errorApiCode.
    if (apiError.getDesc() != null) {
      apiError.setDesc(apiError.getDesc() + "#" + getApiName());
    }
    loanProductResult.setError(apiError);
    logger.debug(LOCATION + "END");
    return loanProductResult;
  }

  /**
   * Fetches the list of contracts.
   * 
   * @param apiHeader_ auth, request id, ....
   * @param bodyParams by order
   * @param errorApiCode code set on the error when the call fails
   * @return the contracts, or the error
   */

  public ContractResult seabEApiGetContracts(Header apiHeader_, String[] bodyParams,
      String errorApiCode) {
    String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
    logger.debug(LOCATION + "BEGIN");
    ContractResult contractResult = new ContractResult();
    APIError apiError = contractResult.getError();
    try {
      ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, seabEApiGetContractsBody);
      if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
        Document doc = XMLUtils.stringToDocument(result.getResult());
        String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
        resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";

        logger.debug("Result body: " + resultBody);
        Document bodyDoc = XMLUtils.stringToDocument(resultBody);

        String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
        String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
        if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
          List<Contract> lstContracts = new ArrayList<Contract>();
          // Matches the same flow as the loan product enquiry, with one "contract" element per
          // bean.
          NodeList entries = bodyDoc.getElementsByTagName("contract");
          if (entries != null) {
            int num = entries.getLength();
            if (num > 0) {
              for (int i = 0; i < num; i++) {
                Node node = entries.item(i);
                if (node.getNodeType() == Node.ELEMENT_NODE) {
                  Element elem = (Element) node;

                  // As in the loan product enquiry, only the first entry can abort the call with
                  // an embedded error.
                  if (i == 0) {
                    String errorId = "";
                    String errorDesc = "";
                    try {
                      // Tag matching is case-sensitive, so this reads "errorID", not "errorId".
                      errorId = elem.getElementsByTagName("errorID").item(0).getTextContent();
                    } catch (Exception e) {
                    }
                    try {
                      errorDesc = elem.getElementsByTagName("errorDetail").item(0).getTextContent();
                    } catch (Exception e) {
                    }
                    if (!StringUtils.isBlank(errorId)) {
                      apiError.setCode(errorApiCode);
                      apiError.setDesc(errorId + "#" + errorDesc);
                      contractResult.setError(apiError);
                      // Returns without the "#<apiName>" suffix and without setting a contract
                      // list.
                      return contractResult;
                    }
                  }

                  // Each of the twenty fields below is optional. An absent tag leaves that field
                  // unset, and the contract is still added.
                  Contract contract = new Contract();
                  try {
                    contract.setCustomerID(
                        elem.getElementsByTagName("customerID").item(0).getTextContent());
                  } catch (Exception e) {
                  }
                  try {
                    contract
                        .setShortName(elem.getElementsByTagName("shortName").item(0).getTextContent());
                  } catch (Exception e) {
                  }
                  try {
                    contract
                        .setContractID(elem.getElementsByTagName("contractID").item(0).getTextContent());
                  } catch (Exception e) {
                  }
                  try {
                    contract.setProductID(elem.getElementsByTagName("productID").item(0).getTextContent());
                  } catch (Exception e) {
                  }
                  try {
                    contract
                        .setProductName(elem.getElementsByTagName("productName").item(0).getTextContent());
                  } catch (Exception e) {
                  }
                  try {
                    contract.setProductNameEN(
                        elem.getElementsByTagName("productNameEN").item(0).getTextContent());
                  } catch (Exception e) {
                  }
                  try {
                    contract
                        .setCreditType(elem.getElementsByTagName("creditType").item(0).getTextContent());
                  } catch (Exception e) {
                  }
                  try {
                    contract
                        .setValueDate(elem.getElementsByTagName("valueDate").item(0).getTextContent());
                  } catch (Exception e) {
                  }
                  try {
                    contract.setMaturityDate(
                        elem.getElementsByTagName("maturityDate").item(0).getTextContent());
                  } catch (Exception e) {
                  }
                  try {
                    contract.setCcy(elem.getElementsByTagName("ccy").item(0).getTextContent());
                  } catch (Exception e) {
                  }
                  try {
                    contract
                        .setPrincipalAmt(elem.getElementsByTagName("principalAmt").item(0).getTextContent());
                  } catch (Exception e) {
                  }
                  try {
                    contract
                        .setPrincipalBal(elem.getElementsByTagName("principalBal").item(0).getTextContent());
                  } catch (Exception e) {
                  }
                  try {
                    contract.setTerm(elem.getElementsByTagName("term").item(0).getTextContent());
                  } catch (Exception e) {
                  }
                  try {
                    contract.setCreditStatus(
                        elem.getElementsByTagName("creditStatus").item(0).getTextContent());
                  } catch (Exception e) {
                  }
                  try {
                    contract.setPartner(elem.getElementsByTagName("partner").item(0).getTextContent());
                  } catch (Exception e) {
                  }
                  try {
                    contract.setCompany(elem.getElementsByTagName("company").item(0).getTextContent());
                  } catch (Exception e) {
                  }
                  try {
                    contract.setInterest(elem.getElementsByTagName("interest").item(0).getTextContent());
                  } catch (Exception e) {
                  }
                  try {
                    contract
                        .setContractRef(elem.getElementsByTagName("contractRef").item(0).getTextContent());
                  } catch (Exception e) {
                  }
                  try {
                    contract.setCampaign(elem.getElementsByTagName("campaign").item(0).getTextContent());
                  } catch (Exception e) {
                  }
                  try {
                    contract.setClassification(
                        elem.getElementsByTagName("classification").item(0).getTextContent());
                  } catch (Exception e) {
                  }
                  lstContracts.add(contract);
                }
              }
              if (lstContracts != null && lstContracts.size() > 0) {
                contractResult.setLstContract(lstContracts);
                logger.debug(LOCATION + "getContractInfo Sucessfull");
              } else {
                apiError.setCode(errorApiCode);
                apiError.setDesc("#Not exist any Contract");
              }
            } else {
              apiError.setCode(errorApiCode);
              apiError.setDesc("#Not exist any Contract");
            }
          } else {
            logger
                .debug(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());
            apiError.setCode(errorApiCode);
            apiError.setDesc("#Not exist any Contract");
          }
        } else {
          // Same description format as the loan product enquiry: "<errorCode>#<errorDesc>", plus
          // the API name suffix.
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
      logger.error("--->Fail to seabEApiGetContracts: {}, {}<---",
          new String[] {LOCATION + "#" + e.toString()});
      apiError.setCode(errorApiCode);
      apiError.setDesc(e.toString());
    }
    // Appends "#<apiName>" to every error description except the early return on a first-entry
    // errorID.
    if (apiError.getDesc() != null) {
      apiError.setDesc(apiError.getDesc() + "#" + getApiName());
    }
    contractResult.setError(apiError);
    logger.debug(LOCATION + "END");
    return contractResult;
  }

  /**
   * This function Call to check Customer has bad record
   * 
   * @param apiHeader_ auth, request id, ....
   * @param bodyParams by order
   * @param errorApiCode code set on the error when the call fails
   * @return the AML check entries, or the error
   */
  public CustCheckAMLResult eSeabWcDataFileSearch(Header apiHeader_, String[] bodyParams,
      String errorApiCode) {
    String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
    logger.debug(LOCATION + "BEGIN");
    CustCheckAMLResult custCheckAMLResult = new CustCheckAMLResult();
    APIError apiError = custCheckAMLResult.getError();
    try {
      ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, seabEApiGetCustCheckAMLBody);
      if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
        Document doc = XMLUtils.stringToDocument(result.getResult());
        String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");
        resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";

        logger.debug("Result body: " + resultBody);
        Document bodyDoc = XMLUtils.stringToDocument(resultBody);

        String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
        String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
        if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
          List<CustCheckAML> lstCustCheckAML = new ArrayList<CustCheckAML>();
          // Unlike the other two enquiries, no entry is checked for an embedded errorId. Every
          // element is mapped.
          NodeList entries = bodyDoc.getElementsByTagName("custCheckAML");
          if (entries != null) {
            int num = entries.getLength();
            if (num > 0) {
              for (int i = 0; i < num; i++) {
                Node node = entries.item(i);
                if (node.getNodeType() == Node.ELEMENT_NODE) {
                  Element elem = (Element) node;

                  // Every field is optional. A missing tag leaves only that field unset.
                  CustCheckAML custCheckAML = new CustCheckAML();
                  try {
                    custCheckAML.setuID(elem.getElementsByTagName("uID").item(0).getTextContent());
                  } catch (Exception e) {
                  }
                  try {
                    custCheckAML
                        .setLastName(elem.getElementsByTagName("lastName").item(0).getTextContent());
                  } catch (Exception e) {
                  }
                  try {
                    custCheckAML
                        .setFirstName(elem.getElementsByTagName("firstName").item(0).getTextContent());
                  } catch (Exception e) {
                  }
                  try {
                    custCheckAML.setEi(elem.getElementsByTagName("ei").item(0).getTextContent());
                  } catch (Exception e) {
                  }
                  try {
                    custCheckAML
                        .setCategory(elem.getElementsByTagName("category").item(0).getTextContent());
                  } catch (Exception e) {
                  }
                  try {
                    custCheckAML.setSubCategory(
                        elem.getElementsByTagName("subCategory").item(0).getTextContent());
                  } catch (Exception e) {
                  }
                  try {
                    custCheckAML.setDob(elem.getElementsByTagName("dob").item(0).getTextContent());
                  } catch (Exception e) {
                  }
                  try {
                    custCheckAML
                        .setPassPorts(elem.getElementsByTagName("passPorts").item(0).getTextContent());
                  } catch (Exception e) {
                  }
                  try {
                    custCheckAML.setIdNo(elem.getElementsByTagName("idNo").item(0).getTextContent());
                  } catch (Exception e) {
                  }
                  try {
                    custCheckAML
                        .setCountries(elem.getElementsByTagName("countries").item(0).getTextContent());
                  } catch (Exception e) {
                  }
                  try {
                    custCheckAML.setKeyWord(elem.getElementsByTagName("keyWord").item(0).getTextContent());
                  } catch (Exception e) {
                  }
                  try {
                    custCheckAML
                        .setExtSource(elem.getElementsByTagName("extSource").item(0).getTextContent());
                  } catch (Exception e) {
                  }
                  try {
                    custCheckAML
                        .setInputter(elem.getElementsByTagName("inputter").item(0).getTextContent());
                  } catch (Exception e) {
                  }
                  try {
                    custCheckAML
                        .setDateTime(elem.getElementsByTagName("dateTime").item(0).getTextContent());
                  } catch (Exception e) {
                  }
                  lstCustCheckAML.add(custCheckAML);
                }
              }
              // With one or more entries, no error is set and the list is attached below.
              logger.debug(LOCATION + "getCustCheckAML Sucessfull");
            } else {
              // No matching entries is reported as an error, yet the empty list is still attached
              // at line 466. A caller sees both an error and an empty list.
              apiError.setCode(errorApiCode);
              apiError.setDesc("#Not exist CustCheckAML");
            }
          } else {
            logger
                .debug(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());
            apiError.setCode(errorApiCode);
            apiError.setDesc("#Not exist CustCheckAML");
          }
          // This is set on both the found and the not-found paths. It is not set when status or
          // the envelope error code fails, or when an exception is caught.
          custCheckAMLResult.setCustCheckAML(lstCustCheckAML);
        } else {
          // Same description format as the other enquiries: "<errorCode>#<errorDesc>".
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
      logger.error("--->Fail to eSeabWcDataFileSearch: {}, {}<---",
          new String[] {LOCATION + "#" + e.toString()});
      apiError.setCode(errorApiCode);
      apiError.setDesc(e.toString());
    }
    // Unlike the other two methods, the error is set before the "#<apiName>" suffix is appended to
    // its description.
    custCheckAMLResult.setError(apiError);
    if (apiError.getDesc() != null) {
      apiError.setDesc(apiError.getDesc() + "#" + getApiName());
    }
    logger.debug(LOCATION + "END");
    return custCheckAMLResult;
  }

}
