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
import vn.com.melnotro.api.eis.beans.Banks;
import vn.com.melnotro.api.eis.beans.Branches;
import vn.com.melnotro.api.eis.beans.Partner;
import vn.com.melnotro.api.eis.beans.Supplier;
import vn.com.melnotro.api.eis.utility.beans.UtilityGetBanksResult;
import vn.com.melnotro.api.eis.utility.beans.UtilityGetBranchResult;
import vn.com.melnotro.api.eis.utility.beans.UtilityGetPartnerResult;
import vn.com.melnotro.api.eis.utility.beans.UtilityGetSupplierResult;

/**
 * Spring component that runs four enquiries (suppliers, banks, branches, partners) through the
 * inherited preCall and maps the XML reply into result beans. Every method follows the same flow,
 * and failures are reported in the result's error object rather than thrown.
 */
@Component
public class T24EnquiryClient extends APIClient{

    private SeabLogger logger = SeabLogger.getLogger(T24EnquiryClient.class);
    /**
     * Body patterns passed to preCall, one per enquiry. Each method reads only its own field.
     */
    private String seabEApiGetSupplierInfoBody; //Body Pattern
    private String seabEApiGetBanksInfoBody;
    private String seabEApiGetBranchesInfoBody;
    private String seabEApiGetPartnerInfoBody;
    /**
     * Returns a result whose error code and description are set on any failure. apiHeader_ must
     * not be null, because getUserID is called before the try block and an exception there is not
     * caught.
     */
    public UtilityGetSupplierResult seabEApiGetSupplierInfo(Header apiHeader_, String[] bodyParams, String errorApiCode){
        String LOCATION = getApiName()+"#"+apiHeader_.getUserID()+":" ;
        logger.debug(LOCATION + "BEGIN");
        UtilityGetSupplierResult supplierInfo = new UtilityGetSupplierResult();
        // The error object from the result is changed in place and set back on the result at the
        // end. Every failure branch below writes to it.
        APIError apiError = supplierInfo.getError();
        try {
            ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, seabEApiGetSupplierInfoBody);
            // A status other than "SUCCESS", or a null payload, goes to the last else branch,
            // where the description becomes "status#exception".
            if("SUCCESS".equals(result.getStatus()) && result.getResult() != null ) {
                Document doc = XMLUtils.stringToDocument(result.getResult());
                String resultBody =  XMLUtils.getStringValueByXpath(doc,"/seabRes/body/text()") ;
                // The unzipped payload is wrapped in one <body> root so it parses as a single
                // document even if it holds several top-level elements. The status path below
                // depends on this wrapper.
                resultBody = "<body>"+StringEncoder.unZip(resultBody)+"</body>" ;
                logger.debug("Result body: "+resultBody);
                Document bodyDoc = XMLUtils.stringToDocument(resultBody);

                String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
                // The error code comes from the outer envelope, not from the unzipped body. The
                // status comes from the body.
                String errorCode = XMLUtils.getStringValueByXpath(doc,"/seabRes/error/code/text()");
                // Both checks must pass: the body status is exactly "OK", and the envelope error
                // code is null or empty, since StringUtils.isEmpty treats null as empty.
                if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
                    List<Supplier> lstSupplier = new ArrayList<Supplier>();
                    Supplier supplier = null;

                    // Matches supplier elements at any depth, in document order.
                    NodeList entries = bodyDoc.getElementsByTagName("supplier");
                    if(entries != null){
                        int num = entries.getLength();
                        // Zero matches is reported as an error, but line 88 still sets the empty
                        // list. The caller then gets an empty list and an error together.
                        if(num > 0){

                            for(int i=0; i < num; i++){
                                Node node = entries.item(i);
                                if (node.getNodeType() == Node.ELEMENT_NODE) {
                                    Element elem = (Element) node;
                                    supplier = new Supplier();
                                    // Each field has its own try, so a missing child tag (item(0)
                                    // returns null) leaves only that field unset. The supplier is
                                    // still added. When a tag repeats, only its first occurrence
                                    // is read.
                                    try {supplier.setProviderID(elem.getElementsByTagName("supplierID").item(0).getTextContent());}catch (Exception e){};
                                    try {supplier.setName_gb(elem.getElementsByTagName("supplierNameGB").item(0).getTextContent());}catch (Exception e){};
                                    try {supplier.setAddress(elem.getElementsByTagName("supplierAddress").item(0).getTextContent());}catch (Exception e){};
                                    try {supplier.setName_vi(elem.getElementsByTagName("supplierNameVIE").item(0).getTextContent());}catch (Exception e){};
                                    try {supplier.setStatus(elem.getElementsByTagName("supplierStatus").item(0).getTextContent());}catch (Exception e){};
                                    try {supplier.setTimeUpdate(elem.getElementsByTagName("timeUpdate").item(0).getTextContent());}catch (Exception e){};
                                    lstSupplier.add(supplier);
                                }
                            }
                            logger.debug(LOCATION+"getSupplierInfo Sucessfull");

                        }else {
                            apiError.setCode(errorApiCode);
                            apiError.setDesc("#Not exist any Supplier");
                        }
                    }else {
                        logger.debug(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());
                        apiError.setCode(errorApiCode);
                        apiError.setDesc("#Not exist any Supplier");
                    }
                    supplierInfo.setLstSupplier(lstSupplier);
                } else {
                    // The description takes the form "code#desc", for example "E01#Not found". A
                    // null part appears as the text "null".
                    String errorDesc = XMLUtils.getStringValueByXpath(doc,"/seabRes/error/desc/text()");
                    apiError.setCode(errorApiCode);
                    apiError.setDesc(errorCode + "#" + errorDesc);
                }
            } else {
                logger.debug(LOCATION+errorApiCode+"#"+result.getStatus()+"#"+result.getException());
                apiError.setCode(errorApiCode);
                apiError.setDesc(result.getStatus()+"#"+result.getException());
            }
        } catch (Exception e){
            logger.error("--->Fail to seabEApiGetSupplierInfo: {}, {}<---",new String[]{LOCATION+"#"+e.toString()});
            apiError.setCode(errorApiCode);
            apiError.setDesc(e.toString());
        }
        supplierInfo.setError(apiError);
        // The API name is added only when a description was set. For example, "E01#Not found"
        // becomes "E01#Not found#" plus the API name, and an empty supplier list gives "#Not exist
        // any Supplier#" plus the API name.
        if(apiError.getDesc() != null ) {
            apiError.setDesc(apiError.getDesc() + "#" + getApiName() );
        }
        logger.debug(LOCATION + "END");
        return supplierInfo;
    }

    /**
     * Same flow and error rules as the supplier enquiry, for bank records. apiHeader_ must not be
     * null.
     */
    public UtilityGetBanksResult seabEApiGetBanksInfo(Header apiHeader_, String[] bodyParams, String errorApiCode){
        String LOCATION = getApiName()+"#"+apiHeader_.getUserID()+":" ;
        logger.debug(LOCATION + "BEGIN");
        UtilityGetBanksResult banksInfo = new UtilityGetBanksResult();
        APIError apiError = banksInfo.getError();
        try {
            ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, seabEApiGetBanksInfoBody);
            if("SUCCESS".equals(result.getStatus()) && result.getResult() != null ) {
                Document doc = XMLUtils.stringToDocument(result.getResult());
                String resultBody =  XMLUtils.getStringValueByXpath(doc,"/seabRes/body/text()") ;
                resultBody = "<body>"+StringEncoder.unZip(resultBody)+"</body>" ;
                logger.debug("Result body: "+resultBody);
                Document bodyDoc = XMLUtils.stringToDocument(resultBody);

                String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
                String errorCode = XMLUtils.getStringValueByXpath(doc,"/seabRes/error/code/text()");
                // Success needs a body status of "OK" and an empty envelope error code. Otherwise
                // the description becomes "code#desc".
                if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
                    List<Banks> lstBanks = new ArrayList<Banks>();
                    Banks banks = null;

                    // Each bank record is an element named "banks", matched at any depth.
                    NodeList entries = bodyDoc.getElementsByTagName("banks");
                    if(entries != null){
                        int num = entries.getLength();
                        if(num > 0){

                            for(int i=0; i < num; i++){
                                Node node = entries.item(i);
                                if (node.getNodeType() == Node.ELEMENT_NODE) {
                                    Element elem = (Element) node;
                                    banks = new Banks();
                                    // The bank code is read from the "bankID" tag. A missing tag
                                    // leaves only that field unset, and the record is still added.
                                    try {banks.setBankCode(elem.getElementsByTagName("bankID").item(0).getTextContent());}catch (Exception e){};
                                    try {banks.setNameGB(elem.getElementsByTagName("bankNameGB").item(0).getTextContent());}catch (Exception e){};
                                    try {banks.setNameVI(elem.getElementsByTagName("bankNameVIE").item(0).getTextContent());}catch (Exception e){};
                                    try {banks.setMnemonic(elem.getElementsByTagName("bankMnemonic").item(0).getTextContent());}catch (Exception e){};
                                    try {banks.setCustomerID(elem.getElementsByTagName("bankCustID").item(0).getTextContent());}catch (Exception e){};
                                    try {banks.setAddress(elem.getElementsByTagName("bankAddress").item(0).getTextContent());}catch (Exception e){};
                                    try {banks.setCountryID(elem.getElementsByTagName("countryID").item(0).getTextContent());}catch (Exception e){};
                                    try {banks.setCityID(elem.getElementsByTagName("cityID").item(0).getTextContent());}catch (Exception e){};
                                    try {banks.setDistrictID(elem.getElementsByTagName("districtID").item(0).getTextContent());}catch (Exception e){};
                                    try {banks.setHeadOffice(elem.getElementsByTagName("headOffice").item(0).getTextContent());}catch (Exception e){};
                                    try {banks.setOrganizationType(elem.getElementsByTagName("organizationType").item(0).getTextContent());}catch (Exception e){};
                                    try {banks.setNostroAccount(elem.getElementsByTagName("nostroAcc").item(0).getTextContent());}catch (Exception e){};
                                    try {banks.setNostroCcy(elem.getElementsByTagName("nostroCcy").item(0).getTextContent());}catch (Exception e){};
                                    try {banks.setTimeUpdate(elem.getElementsByTagName("timeUpdate").item(0).getTextContent());}catch (Exception e){};
                                    lstBanks.add(banks);
                                }
                            }
                            logger.debug(LOCATION+"getBanksInfo Sucessfull");

                        }else {
                            apiError.setCode(errorApiCode);
                            apiError.setDesc("#Not exist any Bank");
                        }
                    }else {
                        logger.debug(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());
                        apiError.setCode(errorApiCode);
                        apiError.setDesc("#Not exist any Bank");
                    }
                    banksInfo.setLstBanks(lstBanks);
                } else {
                    String errorDesc = XMLUtils.getStringValueByXpath(doc,"/seabRes/error/desc/text()");
                    apiError.setCode(errorApiCode);
                    apiError.setDesc(errorCode + "#" + errorDesc);
                }
            } else {
                logger.debug(LOCATION+errorApiCode+"#"+result.getStatus()+"#"+result.getException());
                apiError.setCode(errorApiCode);
                apiError.setDesc(result.getStatus()+"#"+result.getException());
            }
        } catch (Exception e){
            logger.error("--->Fail to seabEApiGetBanksInfo: {}, {}<---",new String[]{LOCATION+"#"+e.toString()});
            apiError.setCode(errorApiCode);
            apiError.setDesc(e.toString());
        }
        banksInfo.setError(apiError);
        // Only a set description gets "#" plus the API name added to it.
        if(apiError.getDesc() != null ) {
            apiError.setDesc(apiError.getDesc() + "#" + getApiName() );
        }
        logger.debug(LOCATION + "END");
        return banksInfo;
    }

    /**
     * Same flow and error rules as the supplier enquiry, for branch records. apiHeader_ must not
     * be null.
     */
    public UtilityGetBranchResult seabEApiGetBranchesInfo(Header apiHeader_, String[] bodyParams, String errorApiCode){
        String LOCATION = getApiName()+"#"+apiHeader_.getUserID()+":" ;
        logger.debug(LOCATION + "BEGIN");
        UtilityGetBranchResult branchInfo = new UtilityGetBranchResult();
        APIError apiError = branchInfo.getError();
        try {
            ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, seabEApiGetBranchesInfoBody);
            if("SUCCESS".equals(result.getStatus()) && result.getResult() != null ) {
                Document doc = XMLUtils.stringToDocument(result.getResult());
                String resultBody =  XMLUtils.getStringValueByXpath(doc,"/seabRes/body/text()") ;
                resultBody = "<body>"+StringEncoder.unZip(resultBody)+"</body>" ;
                logger.debug("Result body: "+resultBody);
                Document bodyDoc = XMLUtils.stringToDocument(resultBody);

                String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
                String errorCode = XMLUtils.getStringValueByXpath(doc,"/seabRes/error/code/text()");
                if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
                    List<Branches> lstBranches = new ArrayList<Branches>();
                    Branches branches = null;

                    // Each branch record is an element named "branch", matched at any depth.
                    NodeList entries = bodyDoc.getElementsByTagName("branch");
                    if(entries != null){
                        int num = entries.getLength();
                        if(num > 0){

                            for(int i=0; i < num; i++){
                                Node node = entries.item(i);
                                if (node.getNodeType() == Node.ELEMENT_NODE) {
                                    Element elem = (Element) node;
                                    branches = new Branches();
                                    // The bank code comes from "bankCodeID" and the branch code
                                    // from "bcSortCodeID", not from "branchID". "branchID" fills
                                    // BranchID. Each field is optional on its own.
                                    try {branches.setBankCode(elem.getElementsByTagName("bankCodeID").item(0).getTextContent());}catch (Exception e){};
                                    try {branches.setNameGB(elem.getElementsByTagName("branchNameGB").item(0).getTextContent());}catch (Exception e){};
                                    try {branches.setNameVI(elem.getElementsByTagName("branchNameVIE").item(0).getTextContent());}catch (Exception e){};
                                    try {branches.setBranchID(elem.getElementsByTagName("branchID").item(0).getTextContent());}catch (Exception e){};
                                    try {branches.setBranchCode(elem.getElementsByTagName("bcSortCodeID").item(0).getTextContent());}catch (Exception e){};
                                    try {branches.setAddress(elem.getElementsByTagName("branchAddress").item(0).getTextContent());}catch (Exception e){};
                                    try {branches.setCountryID(elem.getElementsByTagName("countryID").item(0).getTextContent());}catch (Exception e){};
                                    try {branches.setCityID(elem.getElementsByTagName("cityID").item(0).getTextContent());}catch (Exception e){};
                                    try {branches.setDistrictID(elem.getElementsByTagName("districtID").item(0).getTextContent());}catch (Exception e){};
                                    lstBranches.add(branches);
                                }
                            }
                            logger.debug(LOCATION+"getBranchesInfo Sucessfull");

                        }else {
                            apiError.setCode(errorApiCode);
                            apiError.setDesc("#Not exist any Branches");
                        }
                    }else {
                        logger.debug(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());
                        apiError.setCode(errorApiCode);
                        apiError.setDesc("#Not exist any Branches");
                    }
                    branchInfo.setLstBranches(lstBranches);
                } else {
                    String errorDesc = XMLUtils.getStringValueByXpath(doc,"/seabRes/error/desc/text()");
                    apiError.setCode(errorApiCode);
                    apiError.setDesc(errorCode + "#" + errorDesc);
                }
            } else {
                logger.debug(LOCATION+errorApiCode+"#"+result.getStatus()+"#"+result.getException());
                apiError.setCode(errorApiCode);
                apiError.setDesc(result.getStatus()+"#"+result.getException());
            }
        } catch (Exception e){
            logger.error("--->Fail to seabEApiGetBranchesInfo: {}, {}<---",new String[]{LOCATION+"#"+e.toString()});
            apiError.setCode(errorApiCode);
            apiError.setDesc(e.toString());
        }
        branchInfo.setError(apiError);
        // Only a set description gets "#" plus the API name added to it.
        if(apiError.getDesc() != null ) {
            apiError.setDesc(apiError.getDesc() + "#" + getApiName() );
        }
        logger.debug(LOCATION + "END");
        return branchInfo;
    }

    /**
     * Same flow and error rules as the supplier enquiry, for partner records. apiHeader_ must not
     * be null.
     */
    public UtilityGetPartnerResult seabEApiGetPartnerInfo(Header apiHeader_, String[] bodyParams, String errorApiCode){
        String LOCATION = getApiName()+"#"+apiHeader_.getUserID()+":" ;
        logger.debug(LOCATION + "BEGIN");
        UtilityGetPartnerResult partnerResult = new UtilityGetPartnerResult();
        APIError apiError = partnerResult.getError();
        try {
            ApiClientResult result = preCall("JAVA", apiHeader_, bodyParams, seabEApiGetPartnerInfoBody);
            if("SUCCESS".equals(result.getStatus()) && result.getResult() != null ) {
                Document doc = XMLUtils.stringToDocument(result.getResult());
                String resultBody =  XMLUtils.getStringValueByXpath(doc,"/seabRes/body/text()") ;
                resultBody = "<body>"+StringEncoder.unZip(resultBody)+"</body>" ;
                logger.debug("Result body: "+resultBody);
                Document bodyDoc = XMLUtils.stringToDocument(resultBody);

                String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()");
                String errorCode = XMLUtils.getStringValueByXpath(doc,"/seabRes/error/code/text()");
                if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
                    List<Partner> lstPartner = new ArrayList<Partner>();
                    Partner partner = null;

                    // Each partner record is an element named "partner", matched at any depth.
                    NodeList entries = bodyDoc.getElementsByTagName("partner");
                    if(entries != null){
                        int num = entries.getLength();
                        if(num > 0){

                            for(int i=0; i < num; i++){
                                Node node = entries.item(i);
                                if (node.getNodeType() == Node.ELEMENT_NODE) {
                                    Element elem = (Element) node;
                                    partner = new Partner();
                                    try {partner.setPartnerID(elem.getElementsByTagName("partnerID").item(0).getTextContent());}catch (Exception e){};
                                    try {partner.setName_gb(elem.getElementsByTagName("partnerNameGB").item(0).getTextContent());}catch (Exception e){};
                                    try {partner.setName_vi(elem.getElementsByTagName("partnerNameVIE").item(0).getTextContent());}catch (Exception e){};
                                    try {partner.setRegisterDate(elem.getElementsByTagName("registerDate").item(0).getTextContent());}catch (Exception e){};
                                    try {partner.setEpayType(elem.getElementsByTagName("epayType").item(0).getTextContent());}catch (Exception e){};
                                    try {partner.setCurrentAccount(elem.getElementsByTagName("currentAcc").item(0).getTextContent());}catch (Exception e){};
                                    // SubspendAccount is filled from the "currentSubAcc" tag,
                                    // Limit from "transLimit" and Status from "epayStatus". All
                                    // values are kept as raw text.
                                    try {partner.setSubspendAccount(elem.getElementsByTagName("currentSubAcc").item(0).getTextContent());}catch (Exception e){};
                                    try {partner.setLimit(elem.getElementsByTagName("transLimit").item(0).getTextContent());}catch (Exception e){};
                                    try {partner.setStatus(elem.getElementsByTagName("epayStatus").item(0).getTextContent());}catch (Exception e){};
                                    try {partner.setCustomerID(elem.getElementsByTagName("customerID").item(0).getTextContent());}catch (Exception e){};
                                    try {partner.setTimeUpdate(elem.getElementsByTagName("timeUpdate").item(0).getTextContent());}catch (Exception e){};
                                    lstPartner.add(partner);
                                }
                            }
                            logger.debug(LOCATION+"getPartnerInfo Sucessfull");

                        }else {
                            apiError.setCode(errorApiCode);
                            apiError.setDesc("#Not exist any Partner");
                        }
                    }else {
                        logger.debug(LOCATION + errorApiCode + "::" + result.getStatus() + "#" + result.getException());
                        apiError.setCode(errorApiCode);
                        apiError.setDesc("#Not exist any Partner");
                    }
                    partnerResult.setLstPartner(lstPartner);
                } else {
                    String errorDesc = XMLUtils.getStringValueByXpath(doc,"/seabRes/error/desc/text()");
                    apiError.setCode(errorApiCode);
                    apiError.setDesc(errorCode + "#" + errorDesc);
                }
            } else {
                logger.debug(LOCATION+errorApiCode+"#"+result.getStatus()+"#"+result.getException());
                apiError.setCode(errorApiCode);
                apiError.setDesc(result.getStatus()+"#"+result.getException());
            }
        } catch (Exception e){
            logger.error("--->Fail to seabEApiGetPartnerInfo: {}, {}<---",new String[]{LOCATION+"#"+e.toString()});
            apiError.setCode(errorApiCode);
            apiError.setDesc(e.toString());
        }
        partnerResult.setError(apiError);
        // Only a set description gets "#" plus the API name added to it.
        if(apiError.getDesc() != null ) {
            apiError.setDesc(apiError.getDesc() + "#" + getApiName() );
        }
        logger.debug(LOCATION + "END");
        return partnerResult;
    }
}
