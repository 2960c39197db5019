/*
 * Queries account data from a remote service and maps each reply onto a result bean. The four
 * public query methods share one sequence: they stamp the caller's header as a request, hand it to
 * the inherited preCall with the body parameters and one of four configured body templates, and
 * parse the XML reply. Inside that reply, the text of /seabRes/body is unzipped and parsed again
 * as a second document. Every failure becomes a code and description on the bean's APIError
 * instead of an exception, so callers must check the error rather than catch.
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

import vn.com.melnotro.api.eis.beans.Account;
import vn.com.melnotro.api.eis.beans.AccountBalance;
import vn.com.melnotro.api.eis.beans.Child;
import vn.com.melnotro.api.eis.beans.ExtAccount;
import vn.com.melnotro.api.eis.beans.ExtAccountBatch;

/**
 * Spring component whose per-query body templates are injected through the setters at the bottom;
 * each query method passes the matching template as the last argument of preCall.
 */
@Component
public class AccountUtilClient  extends APIClient {
    
    /**
     * Replaceable through setLogger; all four query methods log BEGIN and END lines through it.
     */
    private SeabLogger logger = SeabLogger.getLogger(AccountUtilClient.class);
    /**
     * Body templates, one per query method. They are read at call time, so a template left unset
     * reaches preCall as null.
     */
    private String	getExtAccountInfoBody;
    private String getAccountInfoBody;
    private String getAccountBalanceBody;
    private String getExtAccountBatchInfoBody;
    
    /**
     * Looks up one external account. On success the bean carries accountId, accountName, bankId
     * and status; otherwise only its error is filled, with errorApiCode as the code.
     */
    public ExtAccount getExtAccountInfo(Header apiHeader_, String[] bodyParams, String errorApiCode){
        
        // Built before the try block, so a null apiHeader_ throws out of the method here instead
        // of being turned into an APIError.
        String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
        logger.debug(LOCATION + " BEGIN");
        ExtAccount extAccount = new ExtAccount();
        APIError apiError = extAccount.getError();
		Document doc;
        Document bodyDoc;
        try {		    
		    // Mutates the caller's header object, so the same Header reused later keeps the
		    // "REQUEST" type.
		    apiHeader_.setReqType("REQUEST");
		    		    
		    ApiClientResult result = super.preCall("JAVA", apiHeader_, bodyParams, getExtAccountInfoBody);
			// Both conditions must hold. A "SUCCESS" status with a null result falls to the else
			// branch, whose description is status#exception.
			if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
			    
			    doc = XMLUtils.stringToDocument(result.getResult());
		        String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");	
				// The unzipped payload is wrapped in a synthetic <body> root so it parses as one
				// document even when it holds several top-level elements; the XPaths below all
				// start at /body for that reason.
				resultBody = "<body>"+ StringEncoder.unZip(resultBody) +"</body>";		            		            		            
		        bodyDoc = XMLUtils.stringToDocument(resultBody);
		        
		        // The error code comes from the outer envelope, while status comes from the
		        // unzipped inner body, so a failure can be signalled at either level.
		        String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
		        String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
		        // StringUtils.isEmpty treats both null and "" as empty, so a missing error node
		        // counts as no error.
		        if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
		            String responseCode = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/responseCode/text()");
		            // A missing response code is treated as a failure even though status was OK;
		            // the description is then the envelope's code and desc joined by "#".
		            if (StringUtils.isEmpty(responseCode)) {
		                String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
		                apiError.setCode(errorApiCode);
		                apiError.setDesc(errorCode + "#" + errorDesc);
		            } else if (!"00".equals(responseCode)) { //Response code 00: Success
		                apiError.setCode(errorApiCode);
		                apiError.setDesc(responseCode);
		            } else {
		                // Fields are copied as returned, with no blank check, unlike the balance
		                // method.
		                extAccount.setAccountId(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/accountId/text()"));
		                extAccount.setAccountName(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/accountName/text()"));
		                extAccount.setBankId(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/bankId/text()"));
		                extAccount.setStatus(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/status/text()"));
		            }
		        } else {
		            // Reached when the inner status is not "OK" or the envelope carries an error
		            // code. For example, code E1 and desc "bad" yield "E1#bad".
		            String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
		            apiError.setCode(errorApiCode);
		            apiError.setDesc(errorCode + "#" + errorDesc);	                
		        }		        
			    
			} else {
			    // preCall did not succeed, so no XML is parsed; the description is built from the
			    // call result itself.
			    apiError.setCode(errorApiCode);
			    apiError.setDesc(result.getStatus() + "#" + result.getException());
			    logger.debug(LOCATION + errorApiCode + "#" + result.getStatus() + "#" + result.getException());
			}		    
		} catch (Exception e) {
			// Catches parsing, unzipping and XPath failures alike; the exception's toString
			// becomes the description.
			logger.error("--->Fail to getExtAccountInfo: {}<---", new String[]{LOCATION + "#" + e.toString()});
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString());
		}
		// Runs on every path. Whenever a description is present, the API name is appended, so
		// "E1#bad" becomes "E1#bad#<apiName>".
		extAccount.setError(apiError);
		if (apiError.getDesc() != null) {
		    apiError.setDesc(apiError.getDesc() + "#" + super.getApiName());
		}		
		logger.debug(LOCATION + "END");
		return extAccount;
    }

    /**
     * Batch variant. Instead of one enquiry, it collects every <child> element of the inner body
     * into a list of Child beans, and reports an error when none are found.
     */
    public ExtAccountBatch getExtAccountBatchInfo(Header apiHeader_, String[] bodyParams, String errorApiCode){
        
        String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
        logger.debug(LOCATION + " BEGIN");
        ExtAccountBatch extAccountBatch = new ExtAccountBatch();
        APIError apiError = extAccountBatch.getError();
		Document doc;
        Document bodyDoc;
        try {		    
		    apiHeader_.setReqType("REQUEST");
		    		    
		    ApiClientResult result = super.preCall("JAVA", apiHeader_, bodyParams, getExtAccountBatchInfoBody);
			if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
			    
			    doc = XMLUtils.stringToDocument(result.getResult());
		        String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");	
				resultBody = "<body>"+ StringEncoder.unZip(resultBody) +"</body>";		            		            		            
		        bodyDoc = XMLUtils.stringToDocument(resultBody);
		        
		        String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
		        String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
		        if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
		            String element = "child";       
		            List<Child> listChild = new ArrayList<Child>();
		            Child child;
		            // getElementsByTagName matches "child" elements at any depth of the inner
		            // document, not only direct children of <body>.
		            NodeList entries = bodyDoc.getElementsByTagName(element);
		            if (entries != null) {
                        int num = entries.getLength();
		                if (num > 0) {
                            for (int i = 0; i < num; i++) {   
                                Node node = entries.item(i);
                                // Only element nodes become Child beans. In practice this list
                                // holds elements only, so the check is a guard rather than a
                                // filter.
                                if (node.getNodeType() == Node.ELEMENT_NODE) {
                                    Element elem = (Element) node;
                                        child = new Child();
                                    // missing child fields are left unset
                                    try{
                                        // item(0) returns null when the tag is absent, so
                                        // getTextContent throws a NullPointerException. Each empty
                                        // catch turns that into an unset field, and the other
                                        // fields are still read.
                                        child.setChildID(elem.getElementsByTagName("childID").item(0).getTextContent());
                                    } catch (Exception e){                                        
                                    }
                                    try{
                                        // Searches inside this child element only, so it does not
                                        // clash with the top-level /body/status read earlier.
                                        child.setStatus(elem.getElementsByTagName("status").item(0).getTextContent());
                                    } catch (Exception e){                                        
                                    }
                                    try{
                                        child.setResponseMsg(elem.getElementsByTagName("responseMsg").item(0).getTextContent());
                                    } catch (Exception e){
                                    }
                                    listChild.add(child);
                                }
                            }
                            // Called only when at least one "child" node exists; with zero matches
                            // the bean's child list is never set.
                            extAccountBatch.setChild(listChild);
                        }
                    }		            
		            // An empty list is an error even though the envelope and status were fine. The
		            // log line reuses the call result's status and exception, which describe the
		            // successful transport call.
		            if (listChild.size() == 0) {
		                logger.debug(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());
		                apiError.setCode(errorApiCode);
		                // Fixed description with a leading "#", which ends up as "#Not exist any
		                // User#<apiName>" after the suffix step.
		                apiError.setDesc("#Not exist any User");		                
		            } 		            
		        } else {
		            String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
		            apiError.setCode(errorApiCode);
		            apiError.setDesc(errorCode + "#" + errorDesc);	                
		        }		        
			    
			} else {
			    apiError.setCode(errorApiCode);
			    apiError.setDesc(result.getStatus() + "#" + result.getException());
			    logger.debug(LOCATION + errorApiCode + "#" + result.getStatus() + "#" + result.getException());
			}		    
		} catch (Exception e) {
			logger.error("--->Fail to getExtAccountBatchInfo: {}<---", new String[]{LOCATION + "#" + e.toString()});
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString());
		}
		extAccountBatch.setError(apiError);
		if (apiError.getDesc() != null) {
		    apiError.setDesc(apiError.getDesc() + "#" + super.getApiName());
		}		
		logger.debug(LOCATION + "END");
		return extAccountBatch;
    }

    /**
     * Fetches general account details. On response code "00" it copies accountId, category,
     * shortTitle, accountTitle, currency and companyCode; the error handling matches
     * getExtAccountInfo.
     */
    public Account getAccountInfo(Header apiHeader_, String[] bodyParams, String errorApiCode){
        
        String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
        logger.debug(LOCATION + " BEGIN");
        Account account = new Account();
        APIError apiError = account.getError();
		Document doc;
        Document bodyDoc;
        try {		    
		    apiHeader_.setReqType("REQUEST");
		    		    
		    ApiClientResult result = super.preCall("JAVA", apiHeader_, bodyParams, getAccountInfoBody);
			if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
			    
			    doc = XMLUtils.stringToDocument(result.getResult());
		        String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");	
			    // Logs the still-compressed body text, before unZip, at debug level.
			    logger.debug("AU5-resultBody#" + resultBody);
				resultBody = "<body>"+ StringEncoder.unZip(resultBody) +"</body>";		            		            		            
		        bodyDoc = XMLUtils.stringToDocument(resultBody);
		        
		        String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
		        String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
		        if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
		            String responseCode = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/responseCode/text()");
		            if (StringUtils.isEmpty(responseCode)) {
		                String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
		                apiError.setCode(errorApiCode);
		                apiError.setDesc(errorCode + "#" + errorDesc);
		            } else if (!"00".equals(responseCode)) { //Response code 00: Success
		                apiError.setCode(errorApiCode);
		                apiError.setDesc(responseCode);
		            } else {
		                account.setAccountId(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/accountId/text()"));
		                // Only reached when responseCode equals "00", so the stored value is
		                // always "00".
		                account.setResponseCode(responseCode);
		                account.setCategory(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/category/text()"));
		                account.setShortTitle(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/shortTitle/text()"));
		                account.setAccountTitle(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/accountTitle/text()"));		                
		                account.setCurrency(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/currency/text()"));
		                account.setCompanyCode(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/companyCode/text()"));		                
		            }
		        } else {
		            String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
		            apiError.setCode(errorApiCode);
		            apiError.setDesc(errorCode + "#" + errorDesc);	                
		        }		        
			    
			} else {
			    apiError.setCode(errorApiCode);
			    apiError.setDesc(result.getStatus() + "#" + result.getException());
			    logger.debug(LOCATION + errorApiCode + "#" + result.getStatus() + "#" + result.getException());
			}		    
		} catch (Exception e) {
			logger.error("--->Fail to getAccountInfo: {}<---", new String[]{LOCATION + "#" + e.toString()});
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString());
		}
		account.setError(apiError);
		if (apiError.getDesc() != null) {
		    apiError.setDesc(apiError.getDesc() + "#" + super.getApiName());
		}		
		logger.debug(LOCATION + "END");
		return account;
    }
    
    /**
     * Fetches five balance figures for one account. Any figure that is missing or blank is stored
     * as the string "0", so success beans never carry null balances.
     */
    public AccountBalance getAccountBalance(Header apiHeader_, String[] bodyParams, String errorApiCode){
        
        String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
        logger.debug(LOCATION + " BEGIN");
        AccountBalance accountBalance = new AccountBalance();
        APIError apiError = accountBalance.getError();
		Document doc;
        Document bodyDoc;
        try {		    
		    apiHeader_.setReqType("REQUEST");
		    		    
		    ApiClientResult result = super.preCall("JAVA", apiHeader_, bodyParams, getAccountBalanceBody);
			if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
			    
			    doc = XMLUtils.stringToDocument(result.getResult());
		        String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()");	
			    logger.debug("AU6-resultBody#" + resultBody);
				resultBody = "<body>"+ StringEncoder.unZip(resultBody) +"</body>";		            		            		            
		        bodyDoc = XMLUtils.stringToDocument(resultBody);
		        
		        String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()");
		        String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
		        if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
		            String responseCode = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/responseCode/text()");
		            if (StringUtils.isEmpty(responseCode)) {
		                String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
		                apiError.setCode(errorApiCode);
		                apiError.setDesc(errorCode + "#" + errorDesc);
		            } else if (!"00".equals(responseCode)) { //Response code 00: Success
		                apiError.setCode(errorApiCode);
		                apiError.setDesc(responseCode);
		            } else {
		                accountBalance.setAccountId(XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/accountId/text()"));
		                accountBalance.setResponseCode(responseCode);
		                // blank balances default to "0"
		                String _bal;		                
		                // commons-lang isNotBlank rejects null, "" and whitespace-only text. A
		                // reply of " " therefore stores "0", while "125.50" is stored unchanged as
		                // a string, without numeric parsing.
		                _bal = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/onlineActualBal/text()");
                        if (org.apache.commons.lang.StringUtils.isNotBlank(_bal)) {
                        	accountBalance.setOnlineActualBal(_bal);
                        } else {
                        	 accountBalance.setOnlineActualBal("0");
                        }
                        
                        // Same rule for the cleared online balance; each of the five figures is
                        // read and defaulted independently.
                        _bal = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/onlineClearedBal/text()");
                        if (org.apache.commons.lang.StringUtils.isNotBlank(_bal)) {
                        	accountBalance.setOnlineClearedBal(_bal);
                        } else {
                        	accountBalance.setOnlineClearedBal("0");
                        }
                        
                        _bal = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/workingBalance/text()");
                        if (org.apache.commons.lang.StringUtils.isNotBlank(_bal)) {
                        	accountBalance.setWorkingBalance(_bal);
                        } else {
                        	accountBalance.setWorkingBalance("0");
                        }
                        
                        _bal = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/openActualBal/text()");
                        if (org.apache.commons.lang.StringUtils.isNotBlank(_bal)) {
                        	accountBalance.setOpenActualBal(_bal);
                        } else {
                        	accountBalance.setOpenActualBal("0");
                        }
                        
                        _bal = XMLUtils.getStringValueByXpath(bodyDoc, "/body/enquiry/openClearedBal/text()");
                        if (org.apache.commons.lang.StringUtils.isNotBlank(_bal)) {
                        	accountBalance.setOpenClearedBal(_bal);
                        } else {
                        	accountBalance.setOpenClearedBal("0");
                        }                          
		            }
		        } else {
		            String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");
		            apiError.setCode(errorApiCode);
		            apiError.setDesc(errorCode + "#" + errorDesc);	                
		        }		        
			    
			} else {
			    apiError.setCode(errorApiCode);
			    apiError.setDesc(result.getStatus() + "#" + result.getException());
			    logger.debug(LOCATION + errorApiCode + "#" + result.getStatus() + "#" + result.getException());
			}		    
		} catch (Exception e) {
			logger.error("--->Fail to getAccountBalance: {}<---", new String[]{LOCATION + "#" + e.toString()});
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.toString());
		}
		// As in the other query methods, the API name is appended to any non-null description
		// after the bean receives its error.
		accountBalance.setError(apiError);
		if (apiError.getDesc() != null) {
		    apiError.setDesc(apiError.getDesc() + "#" + super.getApiName());
		}		
		logger.debug(LOCATION + "END");
		return accountBalance;
    }

    /**
     * Plain accessors. The getters expose the current templates, and the setters are the only way
     * the templates get values.
     */
    public SeabLogger getLogger() {
        return logger;
    }

    public String getGetExtAccountInfoBody() {
        return getExtAccountInfoBody;
    }

    public String getGetAccountInfoBody() {
        return getAccountInfoBody;
    }

    public String getGetAccountBalanceBody() {
        return getAccountBalanceBody;
    }

    public String getGetExtAccountBatchInfoBody() {
        return getExtAccountBatchInfoBody;
    }

    /**
     * Replacing the logger affects subsequent calls on this shared component instance.
     */
    public void setLogger(final SeabLogger logger) {
        this.logger = logger;
    }

    public void setGetExtAccountInfoBody(final String getExtAccountInfoBody) {
        this.getExtAccountInfoBody = getExtAccountInfoBody;
    }

    public void setGetAccountInfoBody(final String getAccountInfoBody) {
    this.getAccountInfoBody = getAccountInfoBody;
}
    
    /**
     * The template set here is read by getAccountBalance on its next call.
     */
    public void setGetAccountBalanceBody(final String getAccountBalanceBody_) {
    this.getAccountBalanceBody = getAccountBalanceBody_;
}

    /**
     * The template set here feeds getExtAccountBatchInfo's preCall.
     */
    public void setGetExtAccountBatchInfoBody(final String getExtAccountBatchInfoBody) {
        this.getExtAccountBatchInfoBody = getExtAccountBatchInfoBody;
    }
}
