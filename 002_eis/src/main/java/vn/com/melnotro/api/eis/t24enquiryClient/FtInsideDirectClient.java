/*
 * Looks up two kinds of bank data through the T24 enquiry adapter: the clearing banks for a
 * beneficiary account type, and the bank behind a card number. Each public method fills an XML
 * request template with the caller's params and may swap in a different ofsSource element. It then
 * sends the request with processAndDecode, checks the adapter status, takes the OFS payload from
 * the field named OFS_ONLINE and parses it with EnqConvert. Finally it maps enquiry record columns
 * by position onto a result bean. Every failure path, including thrown exceptions, returns the
 * result with its error code set to the caller's errorApiCode instead of propagating.
 */
package vn.com.melnotro.api.eis.t24enquiryClient;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import lombok.Data;
import melnotro.ms.client.common.APIError;
import melnotro.ms.client.common.EisUtils;
import melnotro.ms.client.common.SeabLogger;
import melnotro.ms.client.common.XMLUtils;
import melnotro.ms.client.t24adapter.T24adapterClient;

import vn.com.melnotro.api.eis.t24.beans.BankInfo;
import vn.com.melnotro.api.eis.t24.beans.SeabEApiGetBankInfoByCardResult;
import vn.com.melnotro.api.eis.t24.beans.SeabEApiGetCLRBankChanelResult;
import vn.com.melnotro.api.eis.t24adapter.xml.EnqConvert;
import vn.com.melnotro.api.eis.t24adapter.xml.EnquiryRecord;
import vn.com.melnotro.api.eis.t24adapter.xml.T24AdapterResponse;

@Data
@Component
public class FtInsideDirectClient {
    private SeabLogger logger = SeabLogger.getLogger(FtInsideDirectClient.class);
    /**
     * Injected by the qualifier t24adapterExt; both methods send through this client and pass
     * reqId along with the request.
     */
    @Autowired
    @Qualifier("t24adapterExt")
    T24adapterClient t24AdapterExt;
    /**
     * {0} and {1} are joined by a slash in the command header and {2} is compared with EQ against
     * RCV.BEN.ACCT.TYPE, so params must supply at least three values in that order.
     */
    private static final String EBANK_GET_CLR_BANKS_ONLINE_CHANNEL = "<T24Req>"
            + "<ofsId>OFS_ONLINE</ofsId>"
            + "<ofsSource>O.API.EXT</ofsSource>"
            + "<timeout>60</timeout>"
            + "<gzip>true</gzip>"
            + "<securityContext><userName/><password/><company/><userType>INT</userType></securityContext>"
            + "<command><![CDATA[ENQUIRY.SELECT,,{0}/{1},EBANK.GET.CLR.BANKS.ONLINE.CHANNEL,RCV.BEN.ACCT.TYPE:EQ={2}]]></command>"
            + "<runMode>ofsml</runMode>"
            + "</T24Req>";

    /**
     * Same envelope as the clearing-bank template; {2} is matched with EQ against CARD.NUMBER.
     */
    private static final String EBANK_CHECK_CARD_NUMBER = "<T24Req>"
            + "<ofsId>OFS_ONLINE</ofsId>"
            + "<ofsSource>O.API.EXT</ofsSource>"
            + "<timeout>60</timeout>"
            + "<gzip>true</gzip>"
            + "<securityContext><userName/><password/><company/><userType>INT</userType></securityContext>"
            + "<command><![CDATA[ENQUIRY.SELECT,,{0}/{1},EBANK.CHECK.CARD.NUMBER,CARD.NUMBER:EQ={2}]]></command>"
            + "<runMode>ofsml</runMode>" + "</T24Req>";
    /**
     * This exact text appears in both templates and is the search key for the replace in each
     * method, so it has to stay identical to the templates' ofsSource element.
     */
    static final String O_API_EXT = "<ofsSource>O.API.EXT</ofsSource>";
    /**
     * Defaults to O_API_EXT, which makes the replace a no-op. A caller can set a different full
     * ofsSource element through the Lombok setter, and an empty or null value skips the swap.
     */
    private String tocfName = O_API_EXT;

    /**
     * Returns one BankInfo per enquiry record. It returns an error result when the adapter reports
     * failure, the payload parses to null, no records come back or anything throws.
     */
    public SeabEApiGetCLRBankChanelResult seabEApiGetCLRBankChanel(String[] params, String errorApiCode, String reqId) {
        SeabEApiGetCLRBankChanelResult result = new SeabEApiGetCLRBankChanelResult();
        // The error object taken from the new result is filled in place on every failure branch;
        // the repeated setError calls put back that same instance.
        APIError apiError = result.getError();
        result.setError(apiError);

        try {
            String t24AdapterXml = EisUtils.formatMessage(EBANK_GET_CLR_BANKS_ONLINE_CHANNEL, params);
            if (!StringUtils.isEmpty(tocfName)) {
                t24AdapterXml = t24AdapterXml.replace(O_API_EXT, tocfName);
            }
            String t24AdapterResponse = t24AdapterExt.processAndDecode(t24AdapterXml, reqId);

            Document document = XMLUtils.stringToDocument(t24AdapterResponse);
            // Only the adapter envelope is checked here; on failure the raw response text goes to
            // getErrorDetail for the description and the embedded payload is never read.
            boolean isOk = EnqConvert.checkAdapterStatus(document);
            if (!isOk) {
                apiError.setCode(errorApiCode);
                apiError.setDesc(EnqConvert.getErrorDetail(t24AdapterResponse));
                result.setError(apiError);
                return result;
            }
            String t24XmlResponse = null;
            T24AdapterResponse t24Response = null;
            // The OFS output sits as text inside a field element whose name attribute is
            // OFS_ONLINE; the first such element wins, and if none exists t24XmlResponse is still
            // null when handed to fromXml.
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
            // Parsing T24XmlResponse
            t24Response = (T24AdapterResponse) EnqConvert.fromXml(t24XmlResponse);
            if (t24Response == null) {
                apiError.setCode(errorApiCode);
                apiError.setDesc(" T24Response Response is null#" + t24XmlResponse);
                result.setError(apiError);
                return result;
            }
            // An empty record list is reported as an error, not as an empty successful list.
            if (t24Response.getServiceResponse() != null
                    && t24Response.getServiceResponse().getOfsStandardEnquiry() != null
                    && t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord() != null
                    && t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord().size() > 0) {
                List<EnquiryRecord> lstEnquiryRecord = t24Response.getServiceResponse().getOfsStandardEnquiry()
                        .getEnquiryRecord();
                List<BankInfo> listBankInfo = new ArrayList<BankInfo>();
                for (EnquiryRecord enqRecord : lstEnquiryRecord) {
                    BankInfo bankInfo = new BankInfo();
                    // Columns map by position: 0 account type, 1 bank code, 2 routing id, 3 name,
                    // 4 city, 5 short name, 6 bank id. A record with fewer than seven columns
                    // throws from get and lands in the catch block, which discards any records
                    // already mapped.
                    bankInfo.setBenAccType(enqRecord.getColumn().get(0));
                    bankInfo.setBenBankCode(enqRecord.getColumn().get(1));
                    bankInfo.setBenBankRoutingID(enqRecord.getColumn().get(2));
                    bankInfo.setBenBankName(enqRecord.getColumn().get(3));
                    bankInfo.setBenBankCity(enqRecord.getColumn().get(4));
                    bankInfo.setBenBankShortName(enqRecord.getColumn().get(5));
                    bankInfo.setBenBankID(enqRecord.getColumn().get(6));
                    listBankInfo.add(bankInfo);
                }
                result.setLstBankInfo(listBankInfo);
                return result;
            } else {
                apiError.setCode(errorApiCode);
                apiError.setDesc(" Not exist any BankInfo ");
                result.setError(apiError);
                return result;
            }
        } catch (Exception e) {
            // Only the exception message is logged and returned, so an exception with no message
            // leaves a null description.
            logger.error("--->Fail to seabEApiGetCLRBankChanel: {}<---", e.getMessage());
            apiError.setCode(errorApiCode);
            apiError.setDesc(e.getMessage());
            result.setError(apiError);
            return result;
        }
    }

    /**
     * Follows the same request and parsing path as seabEApiGetCLRBankChanel but fills the result
     * bean's own fields instead of building a list.
     */
    public SeabEApiGetBankInfoByCardResult seabEApiGetBankInfoByCardResult(String[] params, String errorApiCode,
            String reqId) {
        SeabEApiGetBankInfoByCardResult result = new SeabEApiGetBankInfoByCardResult();
        APIError apiError = result.getError();
        result.setError(apiError);
        try {
            String t24AdapterXml = EisUtils.formatMessage(EBANK_CHECK_CARD_NUMBER, params);
            if (!StringUtils.isEmpty(tocfName)) {
                t24AdapterXml = t24AdapterXml.replace(O_API_EXT, tocfName);
            }
            String t24AdapterResponse = t24AdapterExt.processAndDecode(t24AdapterXml, reqId);
            Document document = XMLUtils.stringToDocument(t24AdapterResponse);
            boolean isOk = EnqConvert.checkAdapterStatus(document);
            if (!isOk) {
                apiError.setCode(errorApiCode);
                apiError.setDesc(EnqConvert.getErrorDetail(t24AdapterResponse));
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
            // Parsing T24XmlResponse
            t24Response = (T24AdapterResponse) EnqConvert.fromXml(t24XmlResponse);
            if (t24Response == null) {
                apiError.setCode(errorApiCode);
                apiError.setDesc(" T24Response Response is null#" + t24XmlResponse);
                result.setError(apiError);
                return result;
            }
            System.out.println("EBANK_CHECK_CARD_NUMBER: response received");

            if (t24Response.getServiceResponse() != null
                    && t24Response.getServiceResponse().getOfsStandardEnquiry() != null
                    && t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord() != null
                    && t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord().size() > 0) {
                List<EnquiryRecord> lstEnquiryRecord = t24Response.getServiceResponse().getOfsStandardEnquiry()
                        .getEnquiryRecord();
                // Each record overwrites the same fields, so with several records the values of
                // the last one are returned. Columns 0 to 5 are status, card number, BIN,
                // beneficiary bank id, bank code and bank name.
                for (EnquiryRecord enqRecord : lstEnquiryRecord) {
                    result.setStatus(enqRecord.getColumn().get(0));
                    result.setCardNo(enqRecord.getColumn().get(1));
                    result.setBinNo(enqRecord.getColumn().get(2));
                    result.setBenBankId(enqRecord.getColumn().get(3));
                    result.setBankCode(enqRecord.getColumn().get(4));
                    result.setBankName(enqRecord.getColumn().get(5));
                }
                // On success the error object is left as it came with the new result, untouched by
                // this method.
                return result;
            } else {
                apiError.setCode(errorApiCode);
                apiError.setDesc(" Not exist any BankInfo by this card ");
                result.setError(apiError);
                return result;
            }
        } catch (Exception e) {
            // As in the other method, only the exception message reaches the log and the error
            // description.
            logger.error("--->Fail to seabEApiGetBankInfoByCardResult: {}<---", e.getMessage());
            apiError.setCode(errorApiCode);
            apiError.setDesc(e.getMessage());
            result.setError(apiError);
            return result;
        }
    }

}
