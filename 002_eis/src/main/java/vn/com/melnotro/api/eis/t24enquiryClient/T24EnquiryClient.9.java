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
import vn.com.melnotro.api.eis.t24.beans.LCBeanResult;
import vn.com.melnotro.api.eis.t24.beans.LCBeanT24;
import vn.com.melnotro.api.eis.t24.beans.MDBean;
import vn.com.melnotro.api.eis.t24.beans.MDBeanResult;

/**
 * Spring component that runs three T24 enquiries through preCall, unzips the reply body and maps
 * repeated elements to beans. Failures are reported through the result's APIError instead of being
 * thrown, apart from a null header, which is read before any try block.
 */
@Component
public class T24EnquiryClient extends APIClient {

	private SeabLogger logger = SeabLogger.getLogger(T24EnquiryClient.class);
	/**
	 * Passed as the body argument to preCall by seabEApiGetContractBalance.
	 */
	private String seabEApiGetContractsBalanceBody;
	/**
	 * Passed as the body argument to preCall by enqSeabApiQueryMD.
	 */
	private String enqSeabApiQueryMDBody;
	/**
	 * Passed as the body argument to preCall by enqSeabApiQueryLC.
	 */
	private String enqSeabApiQueryLCBody;

	/**
	 * Returns the contracts found, or an error whose desc has the form "code#detail#apiName". Only
	 * one of the two is set, on every path.
	 */
	public ContractResult seabEApiGetContractBalance(Header apiHeader_, String[] bodyParams, String errorApiCode) {
		// apiHeader_ is dereferenced here, outside the try, so a null header throws to the caller
		// instead of becoming an APIError.
		String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
		logger.debug(LOCATION + "BEGIN");
		ContractResult contractBalanceResult = new ContractResult();
		APIError apiError = contractBalanceResult.getError();
		try {

			// Only a "SUCCESS" status with a non-null result is parsed. Anything else is reported
			// as "status#exception".
			ApiClientResult result_ = preCall("JAVA", apiHeader_, bodyParams, seabEApiGetContractsBalanceBody);
			if ("SUCCESS".equals(result_.getStatus())
					&& result_.getResult() != null) {

				Document doc_ = XMLUtils.stringToDocument(result_.getResult());
				String resultBody = XMLUtils.getStringValueByXpath(doc_, "/seabRes/body/text()");
				// the body arrives zipped; wrap it so it parses as one document
				resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
				logger.debug("Result body: " + resultBody);

				// Status comes from the unzipped body, but the error code comes from the outer
				// envelope. Success needs "OK" in the first and an empty code in the second.
				Document bodyDoc = XMLUtils.stringToDocument(resultBody);
				String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
				String errorCode = XMLUtils.getStringValueByXpath(doc_, "/seabRes/error/code/text()");
				if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
					// Tag names are case-sensitive and differ between enquiries: errorID here,
					// errorId for MD, errCode for LC.
					String errorId = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/contract/errorID/text()");
					String errorDetail = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/contract/errorDetail/text()");
					// A non-blank errorID fails the whole enquiry, and no contracts are returned
					// even if some are present.
					if (!StringUtils.isBlank(errorId)) {
						apiError.setCode(errorApiCode);
						apiError.setDesc(errorId + "#" + errorDetail);
					} else {
						List<Contract> lstContracts = new ArrayList<Contract>();
						// getElementsByTagName matches at any depth below the root, in document
						// order, so every contract element anywhere in the body becomes an entry.
						NodeList entries = bodyDoc.getElementsByTagName("contract");
						if (entries != null) {
							int num = entries.getLength();
							if (num > 0) {
								for (int i = 0; i < num; i++) {
									Node node = entries.item(i);
									if (node.getNodeType() == Node.ELEMENT_NODE) {

										Element elem = (Element) node;
										Contract contract = new Contract();
										// Each field has its own try because a missing child makes
										// item(0) return null. The resulting exception is
										// swallowed, that field stays unset, and the contract is
										// still added with the others.
										try {
											contract.setCustomerID(elem.getElementsByTagName("customerID").item(0).getTextContent());
										} catch (Exception e) {
										}
										try {
											contract.setPaymentDate(elem.getElementsByTagName("paymentDate").item(0).getTextContent());
										} catch (Exception e) {
										}
										try {
											contract.setTotalPayment(elem.getElementsByTagName("totalPayment").item(0).getTextContent());
										} catch (Exception e) {
										}
										try {
											contract.setPricipal(elem.getElementsByTagName("pricipal").item(0).getTextContent());
										} catch (Exception e) {
										}
										try {
											contract.setInterest(elem.getElementsByTagName("interest").item(0).getTextContent());
										} catch (Exception e) {
										}
										try {
											contract.setCharges(elem.getElementsByTagName("charges").item(0).getTextContent());
										} catch (Exception e) {
										}
										try {
											contract.setOsBalance(elem.getElementsByTagName("osBalance").item(0).getTextContent());
										} catch (Exception e) {
										}
										lstContracts.add(contract);
									}
								}

								// The list is set on the result only when it holds at least one
								// contract, so callers never see an empty list alongside no error.
								if (lstContracts != null && lstContracts.size() > 0) {
									contractBalanceResult.setLstContract(lstContracts);
									logger.debug(LOCATION + "getContract_Balance Sucessfull");

								} else {
									apiError.setCode(errorApiCode);
									// The leading '#' leaves the code slot empty, which keeps the
									// "code#detail" shape of the other errors.
									apiError.setDesc("#Not exist any Contract Balance");
								}

							} else {
								apiError.setCode(errorApiCode);
								apiError.setDesc("#Not exist any Contract Balance");
							}
						} else {
							logger.debug(LOCATION + errorApiCode + "::" + result_.getStatus() + "#" + result_.getException());
							apiError.setCode(errorApiCode);
							apiError.setDesc("#Not exist any Contract Balance");
						}

					}
				} else {
					// Example: code E01 with desc "No record" and api name Q gives "E01#No
					// record#Q" once the suffix below is added.
					String errorDesc = XMLUtils.getStringValueByXpath(doc_, "/seabRes/error/desc/text()");
					apiError.setCode(errorApiCode);
					apiError.setDesc(errorCode + "#" + errorDesc);
				}
			} else {
				logger.debug(LOCATION + errorApiCode + "#" + result_.getStatus() + "#" + result_.getException());
				apiError.setCode(errorApiCode);
				apiError.setDesc(result_.getStatus() + "#" + result_.getException());
			}
		} catch (Exception e) {
			// Any failure in parsing, unzipping or XPath lands here, and its toString() becomes
			// the desc.
			logger.error("--->Fail to seabEApiGetContractBalance: {}, {}<---",
					new String[] { LOCATION + "#" + e.toString() });
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString());
		}
		// Appended only when some path set a desc. A successful call leaves the desc as it was and
		// gets no suffix.
		if (apiError.getDesc() != null) {
			apiError.setDesc(apiError.getDesc() + "#" + getApiName());

		}
		// Stores the same APIError instance that getError() returned above.
		contractBalanceResult.setError(apiError);
		logger.debug(LOCATION + "END");

		return contractBalanceResult;
	}

	/**
	 * MD enquiry. It follows the same flow and error format as seabEApiGetContractBalance, but its
	 * records are md elements.
	 */
	public MDBeanResult enqSeabApiQueryMD(Header apiHeader_, String[] bodyParams, String errorApiCode) {
		String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
		logger.debug(LOCATION + "BEGIN");
		MDBeanResult mdBeanResult = new MDBeanResult();
		APIError apiError = mdBeanResult.getError();
		try {
			ApiClientResult result_ = preCall("JAVA", apiHeader_, bodyParams, enqSeabApiQueryMDBody);
			if ("SUCCESS".equals(result_.getStatus()) && result_.getResult() != null) {

				Document doc_ = XMLUtils.stringToDocument(result_.getResult());
				String resultBody = XMLUtils.getStringValueByXpath(doc_, "/seabRes/body/text()");
				resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
				logger.debug("Result body: " + resultBody);

				Document bodyDoc = XMLUtils.stringToDocument(resultBody);
				String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
				String errorCode = XMLUtils.getStringValueByXpath(doc_, "/seabRes/error/code/text()");
				if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
					// MD uses errorId, with a lower-case d.
					String errorId = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/md/errorId/text()");
					String errorDetail = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/md/errorDetail/text()");
					if (!StringUtils.isBlank(errorId)) {
						apiError.setCode(errorApiCode);
						apiError.setDesc(errorId + "#" + errorDetail);
					} else {
						List<MDBean> lstMDBean = new ArrayList<MDBean>();
						// Matches md elements at any depth, so a nested md also becomes an entry.
						NodeList entries = bodyDoc.getElementsByTagName("md");
						if (entries != null) {
							int num = entries.getLength();
							if (num > 0) {
								for (int i = 0; i < num; i++) {
									Node node = entries.item(i);
									if (node.getNodeType() == Node.ELEMENT_NODE) {

										Element elem = (Element) node;
										MDBean mdBean = new MDBean();
										// Same per-field rule as for contracts: a missing tag
										// leaves that field unset and the record is still kept.
										try {
											mdBean.setCustomerID(elem.getElementsByTagName("customerID").item(0).getTextContent());
										} catch (Exception e) {
										}
										try {
											mdBean.setCustomerName(elem.getElementsByTagName("customerName").item(0).getTextContent());
										} catch (Exception e) {
										}
										try {
											mdBean.setLegacyID(elem.getElementsByTagName("legacyID").item(0).getTextContent());
										} catch (Exception e) {
										}
										try {
											mdBean.setMdID(elem.getElementsByTagName("mdID").item(0).getTextContent());
										} catch (Exception e) {
										}
										try {
											// The tag name alternatrID must match the response
											// exactly.
											mdBean.setAlternatrID(elem.getElementsByTagName("alternatrID").item(0).getTextContent());
										} catch (Exception e) {
										}
										try {
											mdBean.setProductID(elem.getElementsByTagName("productID").item(0).getTextContent());
										} catch (Exception e) {
										}
										try {
											mdBean.setProductName(elem.getElementsByTagName("productName").item(0).getTextContent());
										} catch (Exception e) {
										}
										try {
											mdBean.setPrinBalance(elem.getElementsByTagName("prinBalance").item(0).getTextContent());
										} catch (Exception e) {
										}
										try {
											mdBean.setPrinAmt(elem.getElementsByTagName("prinAmt").item(0).getTextContent());
										} catch (Exception e) {
										}
										try {
											mdBean.setCcy(elem.getElementsByTagName("ccy").item(0).getTextContent());
										} catch (Exception e) {
										}
										try {
											mdBean.setValueDate(elem.getElementsByTagName("valueDate").item(0).getTextContent());
										} catch (Exception e) {
										}
										try {
											mdBean.setMaturityDate(elem.getElementsByTagName("maturityDate").item(0).getTextContent());
										} catch (Exception e) {
										}
										try {
											mdBean.setTerm(elem.getElementsByTagName("term").item(0).getTextContent());
										} catch (Exception e) {
										}
										try {
											mdBean.setOutProvAmt(elem.getElementsByTagName("outProvAmt").item(0).getTextContent());
										} catch (Exception e) {
										}
										try {
											mdBean.setClassification(elem.getElementsByTagName("classification").item(0).getTextContent());
										} catch (Exception e) {
										}
										try {
											mdBean.setCompanyCode(elem.getElementsByTagName("companyCode").item(0).getTextContent());
										} catch (Exception e) {
										}
										try {
											mdBean.setCompanyName(elem.getElementsByTagName("companyName").item(0).getTextContent());
										} catch (Exception e) {
										}
										lstMDBean.add(mdBean);
									}
								}

								if (lstMDBean != null && lstMDBean.size() > 0) {
									mdBeanResult.setLstMD(lstMDBean);
									logger.debug(LOCATION + "getGuarantee Sucessfull");

								} else {
									apiError.setCode(errorApiCode);
									apiError.setDesc("#Not exist info MD");
								}

							} else {
								apiError.setCode(errorApiCode);
								apiError.setDesc("#Not exist info MD");
							}
						} else {
							logger.debug(LOCATION + errorApiCode + "::" + result_.getStatus() + "#" + result_.getException());
							apiError.setCode(errorApiCode);
							apiError.setDesc("#Not exist info MD");
						}

					}
				} else {
					String errorDesc = XMLUtils.getStringValueByXpath(doc_, "/seabRes/error/desc/text()");
					apiError.setCode(errorApiCode);
					apiError.setDesc(errorCode + "#" + errorDesc);
				}
			} else {
				logger.debug(LOCATION + errorApiCode + "#" + result_.getStatus() + "#" + result_.getException());
				apiError.setCode(errorApiCode);
				apiError.setDesc(result_.getStatus() + "#" + result_.getException());
			}
		} catch (Exception e) {
			logger.error("--->Fail to enqSeabApiQueryMD: {}, {}<---", new String[] { LOCATION + "#" + e.toString() });
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString());
		}
		if (apiError.getDesc() != null) {
			apiError.setDesc(apiError.getDesc() + "#" + getApiName());

		}
		mdBeanResult.setError(apiError);
		logger.debug(LOCATION + "END");

		return mdBeanResult;
	}

	/**
	 * LC enquiry. It follows the same flow and error format, with lc elements as records.
	 */
	public LCBeanResult enqSeabApiQueryLC(Header apiHeader_, String[] bodyParams, String errorApiCode) {
		String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
		logger.debug(LOCATION + "BEGIN");
		LCBeanResult lcBeanResult = new LCBeanResult();
		APIError apiError = lcBeanResult.getError();
		try {
			ApiClientResult result_ = preCall("JAVA", apiHeader_, bodyParams, enqSeabApiQueryLCBody);
			if ("SUCCESS".equals(result_.getStatus()) && result_.getResult() != null) {

				Document doc_ = XMLUtils.stringToDocument(result_.getResult());
				String resultBody = XMLUtils.getStringValueByXpath(doc_, "/seabRes/body/text()");
				resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
				logger.debug("Result body: " + resultBody);

				Document bodyDoc = XMLUtils.stringToDocument(resultBody);
				String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
				String errorCode = XMLUtils.getStringValueByXpath(doc_, "/seabRes/error/code/text()");
				if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
					// LC reports errors as errCode and errDetail, not errorId and errorDetail.
					String errorId = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/lc/errCode/text()");
					String errorDetail = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/lc/errDetail/text()");
					if (!StringUtils.isBlank(errorId)) {
						apiError.setCode(errorApiCode);
						apiError.setDesc(errorId + "#" + errorDetail);
					} else {
						List<LCBeanT24> lstLCBean = new ArrayList<LCBeanT24>();
						NodeList entries = bodyDoc.getElementsByTagName("lc");
						if (entries != null) {
							int num = entries.getLength();
							if (num > 0) {
								for (int i = 0; i < num; i++) {
									Node node = entries.item(i);
									if (node.getNodeType() == Node.ELEMENT_NODE) {

										Element elem = (Element) node;
										LCBeanT24 lcBean = new LCBeanT24();
										try {
											lcBean.setCustomerID(elem.getElementsByTagName("customerID").item(0).getTextContent());
										} catch (Exception e) {
										}
										try {
											lcBean.setCustomerName(elem.getElementsByTagName("customerName").item(0).getTextContent());
										} catch (Exception e) {
										}
										try {
											lcBean.setLegacyID(elem.getElementsByTagName("legacyID").item(0).getTextContent());
										} catch (Exception e) {
										}
										try {
											lcBean.setLcID(elem.getElementsByTagName("lcID").item(0).getTextContent());
										} catch (Exception e) {
										}
										try {
											lcBean.setLcType(elem.getElementsByTagName("lcType").item(0).getTextContent());
										} catch (Exception e) {
										}
										try {
											// The lcName tag fills the lcTypeName field.
											lcBean.setLcTypeName(elem.getElementsByTagName("lcName").item(0).getTextContent());
										} catch (Exception e) {
										}
										try {
											lcBean.setLcAmt(elem.getElementsByTagName("lcAmt").item(0).getTextContent());
										} catch (Exception e) {
										}
										try {
											lcBean.setLiabilityAmt(elem.getElementsByTagName("liabilityAmt").item(0).getTextContent());
										} catch (Exception e) {
										}
										try {
											// The lcCurrency tag fills ccy.
											lcBean.setCcy(elem.getElementsByTagName("lcCurrency").item(0).getTextContent());
										} catch (Exception e) {
										}
										try {
											lcBean.setIssueDate(elem.getElementsByTagName("issueDate").item(0).getTextContent());
										} catch (Exception e) {
										}
										try {
											// The expiryDate tag fills expireDate.
											lcBean.setExpireDate(elem.getElementsByTagName("expiryDate").item(0).getTextContent());
										} catch (Exception e) {
										}
										try {
											lcBean.setTerm(elem.getElementsByTagName("term").item(0).getTextContent());
										} catch (Exception e) {
										}
										try {
											lcBean.setOutProvAmt(elem.getElementsByTagName("outProvAmt").item(0).getTextContent());
										} catch (Exception e) {
										}
										try {
											lcBean.setClassification(elem.getElementsByTagName("classification").item(0).getTextContent());
										} catch (Exception e) {
										}
										try {
											lcBean.setCompanyCode(elem.getElementsByTagName("companyCode").item(0).getTextContent());
										} catch (Exception e) {
										}
										try {
											lcBean.setCompanyName(elem.getElementsByTagName("companyName").item(0).getTextContent());
										} catch (Exception e) {
										}
										lstLCBean.add(lcBean);
									}
								}

								if (lstLCBean != null && lstLCBean.size() > 0) {
									lcBeanResult.setLstLC(lstLCBean);
									logger.debug(LOCATION + "getLC Sucessfull");

								} else {
									apiError.setCode(errorApiCode);
									apiError.setDesc("#Not exist info LC");
								}

							} else {
								apiError.setCode(errorApiCode);
								apiError.setDesc("#Not exist info LC");
							}
						} else {
							logger.debug(LOCATION + errorApiCode + "::" + result_.getStatus() + "#" + result_.getException());
							apiError.setCode(errorApiCode);
							apiError.setDesc("#Not exist info LC");
						}

					}
				} else {
					String errorDesc = XMLUtils.getStringValueByXpath(doc_, "/seabRes/error/desc/text()");
					apiError.setCode(errorApiCode);
					apiError.setDesc(errorCode + "#" + errorDesc);
				}
			} else {
				logger.debug(LOCATION + errorApiCode + "#" + result_.getStatus() + "#" + result_.getException());
				apiError.setCode(errorApiCode);
				apiError.setDesc(result_.getStatus() + "#" + result_.getException());
			}
		} catch (Exception e) {
			logger.error("--->Fai to enqSeabApiQueryLC: {}, {}<---", new String[] { LOCATION + "#" + e.toString() });
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString());
		}
		// Appends the API name so the caller can tell which enquiry produced the error.
		if (apiError.getDesc() != null) {
			apiError.setDesc(apiError.getDesc() + "#" + getApiName());

		}
		lcBeanResult.setError(apiError);
		logger.debug(LOCATION + "END");

		return lcBeanResult;
	}

}
