/*
 * Runs three lookups through the injected adapter client: a network partner by id and epay type, a
 * transfer by trace id, and a fee code for a card payment. Each public method fills an OFS enquiry
 * XML template with the caller's params and sends it through t24AdapterExt.processAndDecode. It
 * then checks the adapter status, takes the text of the field element named OFS_ONLINE, converts
 * it with EnqConvert.fromXml and reads fixed column positions from the first enquiry record.
 * Exceptions raised inside each method's try block are not rethrown; they become a code and
 * description on the result's APIError. The methods share only the adapter client and tocfName,
 * which they read but do not change.
 */
package vn.com.melnotro.api.eis.t24enquiryClient;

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

import vn.com.melnotro.api.eis.card.trans.beans.PartnerInfo;
import vn.com.melnotro.api.eis.card.trans.beans.TransactionInfo;
import vn.com.melnotro.api.eis.t24.beans.SeabGetFeeWay4Result;
import vn.com.melnotro.api.eis.t24adapter.xml.EnqConvert;
import vn.com.melnotro.api.eis.t24adapter.xml.EnquiryRecord;
import vn.com.melnotro.api.eis.t24adapter.xml.T24AdapterResponse;

/**
 * The Class CardTransDirectClient.
 */
@Data
@Component
public class CardTransDirectClient {

  /** The logger. */
  private SeabLogger logger = SeabLogger.getLogger(CardTransDirectClient.class);

  /** The t 24 adapter ext. */
  @Autowired
  @Qualifier("t24adapterExt")
  T24adapterClient t24AdapterExt;

  /* Service t24 */
  /**
   * Transform for Enquiry.
   */
  private static final String ENQ_SEAB_EPAY_NETWORK_PARTNER_2 =
      "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout>"
          + "<gzip>true</gzip><securityContext><userName/><password/><company/><userType>INT</userType>"
          + "</securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.EPAY.NETWORK.PARTNER.2,"
          + "ID:EQ={2},EPAY.TYPE:EQ={3}]]></command><runMode>ofsml</runMode></T24Req>";

  /** The enq get ft by trace id. */
  private static final String ENQ_GET_FT_BY_TRACE_ID =
      "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout>"
          + "<gzip>true</gzip><securityContext><userName/><password/><company/><userType>INT</userType>"
          + "</securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.GET.FT.BY.TRACE.ID,"
          + "TRACE.ID:EQ={2}]]></command><runMode>ofsml</runMode></T24Req>";

  /** The enq get fee way 4. */
  private static final String ENQ_GET_FEE_WAY4 =
      "<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout>"
          + "<gzip>true</gzip><securityContext><userName/><password/><company/><userType>INT</userType>"
          + "</securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SB.GET.FEE.CODE.FOR.WAY4,"
          + "PARTNER:EQ={2},CHANNEL:EQ={3},CARD.BIN:EQ={4},CUSTOMER.DB:EQ={5},AMOUNT.DB:EQ={6}]]>"
          + "</command><runMode>ofsml</runMode></T24Req>";

  /** The Constant O_API_EXT. */
  static final String O_API_EXT = "<ofsSource>O.API.EXT</ofsSource>";

  /** The tocf name. */
  private String tocfName = O_API_EXT;

  /**
   * Gets the partner info.
   *
   * @param params the params
   * @param errorApiCode the error api code
   * @param reqId the req id
   * @return the partner info
   */
  public PartnerInfo getPartnerInfo(String[] params, String errorApiCode, String reqId) {
    // Starts from a fresh PartnerInfo, so on any failure the caller gets an object whose partner
    // fields are still unset and only the error is filled.
    PartnerInfo result = new PartnerInfo();
    // Every failure branch below writes into this one APIError instance, so a fresh PartnerInfo
    // must supply a non-null error object.
    APIError apiError = result.getError();
    result.setError(apiError);
    try {
      // Send message to T24adapter
      String t24AdapterXml = EisUtils.formatMessage(ENQ_SEAB_EPAY_NETWORK_PARTNER_2, params);
      // tocfName defaults to O_API_EXT, so the replace changes nothing unless it has been set to
      // another element through the generated setter; the emptiness check stops an empty value
      // from stripping the ofsSource element out of the request.
      if (!StringUtils.isEmpty(tocfName))
        t24AdapterXml = t24AdapterXml.replace(O_API_EXT, tocfName);
      String t24AdapterResponse = t24AdapterExt.processAndDecode(t24AdapterXml, reqId);

      // Check tag status of T24adapter
      Document document = XMLUtils.stringToDocument(t24AdapterResponse);
      // A failed adapter status stops here, and the description is taken from the raw response
      // string rather than from the parsed document.
      if (!EnqConvert.checkAdapterStatus(document)) {
        apiError.setCode(errorApiCode);
        apiError.setDesc(EnqConvert.getErrorDetail(t24AdapterResponse));
        result.setError(apiError);
        return result;
      }

      // Start parse response
      String t24XmlResponse = null;
      T24AdapterResponse t24Response = null;

      // Pick the OFS_ONLINE field from the adapter response
      NodeList nodeList = document.getElementsByTagName("field");
      // Takes the text of the first field element whose name attribute is OFS_ONLINE; if none
      // matches, t24XmlResponse stays null and is still handed to fromXml.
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

      // Now parse t24XmlResponse
      t24Response = (T24AdapterResponse) EnqConvert.fromXml(t24XmlResponse);
      // The raw text is appended after "#" for diagnosis; when no OFS_ONLINE field was found it
      // reads " T24Response Response is null#null".
      if (t24Response == null) {
        apiError.setCode(errorApiCode);
        apiError.setDesc(" T24Response Response is null#" + t24XmlResponse);
        result.setError(apiError);
        return result;
      } else { // not null response
        // A missing wrapper at any level and an empty record list are both reported as no partner
        // found.
        if (t24Response.getServiceResponse() == null
            || t24Response.getServiceResponse().getOfsStandardEnquiry() == null
            || t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord() == null
            || t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord().size() <= 0) {
          apiError.setCode(errorApiCode);
          apiError.setDesc(" Not exist any Partner ");
          result.setError(apiError);
          return result;
        }
        // Partner found, use the first record
        List<EnquiryRecord> lstEnquiryRecord =
            t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord();
        // Only the first record is used; any further matches returned by the enquiry are ignored.
        EnquiryRecord enqRecord = lstEnquiryRecord.get(0);
        // Column 10 carries an error id and column 11 its text; a non-blank id means the enquiry
        // itself reported a problem, giving a description such as "id#text". A record with fewer
        // than 11 columns throws here and ends in the catch block.
        String errorID = enqRecord.getColumn().get(10);
        if (!StringUtils.isBlank(errorID)) {
          String errorDesc = enqRecord.getColumn().get(11);
          apiError.setCode(errorApiCode);
          apiError.setDesc(errorID + "#" + errorDesc);
          result.setError(apiError);
          return result;
        }

        String partnerStatus = enqRecord.getColumn().get(3);
        String epayStatus = enqRecord.getColumn().get(6);
        // The partner is rejected unless both statuses are OPEN. Example: "CLOSED" and "OPEN"
        // fails with the description "CLOSED#OPEN".
        if (!"OPEN".equals(partnerStatus) || !"OPEN".equals(epayStatus)) {
          apiError.setCode(errorApiCode);
          apiError.setDesc(partnerStatus + "#" + epayStatus);
          result.setError(apiError);
          return result;
        }
        // Reached only when both statuses are OPEN, so both fields always hold "OPEN".
        result.setStatus(partnerStatus);
        result.setEpayStatus(epayStatus);

        // Columns 3 and 6 were the statuses; the remaining positions are 0 id, 1 name, 2
        // registration date, 4 customer, 5 epay type, 7 limit, 8 account and 9 currency.
        result.setPartnerID(enqRecord.getColumn().get(0));
        result.setPartnerName(enqRecord.getColumn().get(1));
        result.setRegDate(enqRecord.getColumn().get(2));
        result.setCustID(enqRecord.getColumn().get(4));

        result.setEpayType(enqRecord.getColumn().get(5));
        result.setTransLimit(enqRecord.getColumn().get(7));
        result.setCcy(enqRecord.getColumn().get(9));
        result.setPartnerAccount(enqRecord.getColumn().get(8));
      }
    } catch (Exception e) {
      // Also covers XML parsing failures and index errors from records with too few columns; the
      // description is the exception message, which may be null.
      logger.error("--->Fail to getPartnerInfo: {}<---", new String[] {e.getMessage()});
      apiError.setCode(errorApiCode);
      apiError.setDesc(e.getMessage());
      result.setError(apiError);
      return result;
    }
    // Reached only on the success path, where the error object has not been written to.
    return result;
  }


  /**
   * Gets the transaction info.
   *
   * @param params the params
   * @param errorApiCode the error api code
   * @param reqId the req id
   * @return the transaction info
   */
  public TransactionInfo getTransactionInfo(String[] params, String errorApiCode, String reqId) {
    // Follows the same send, check, extract and parse sequence as getPartnerInfo, but for the
    // trace id enquiry and a wider column layout.
    TransactionInfo transInfo = new TransactionInfo();

    // As in getPartnerInfo, failure branches fill this shared APIError, so the fresh
    // TransactionInfo must provide a non-null one.
    APIError apiError = transInfo.getError();
    transInfo.setError(apiError);
    try {
      // Send message to T24adapter
      String t24AdapterXml = EisUtils.formatMessage(ENQ_GET_FT_BY_TRACE_ID, params);
      // Same ofsSource substitution as in getPartnerInfo; it is skipped when tocfName is empty.
      if (!StringUtils.isEmpty(tocfName))
        t24AdapterXml = t24AdapterXml.replace(O_API_EXT, tocfName);
      String t24AdapterResponse = t24AdapterExt.processAndDecode(t24AdapterXml, reqId);

      // Check tag status of T24adapter
      Document document = XMLUtils.stringToDocument(t24AdapterResponse);
      // An adapter-level failure returns at once with the detail taken from the raw response.
      if (!EnqConvert.checkAdapterStatus(document)) {
        apiError.setCode(errorApiCode);
        apiError.setDesc(EnqConvert.getErrorDetail(t24AdapterResponse));
        transInfo.setError(apiError);
        return transInfo;
      }

      // Start parse response
      String t24XmlResponse = null;
      T24AdapterResponse t24Response = null;

      // Pick the OFS_ONLINE field from the adapter response
      NodeList nodeList = document.getElementsByTagName("field");
      // Same OFS_ONLINE extraction as in getPartnerInfo: the first matching field wins, and none
      // leaves the text null.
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

      // Now parse t24XmlResponse
      t24Response = (T24AdapterResponse) EnqConvert.fromXml(t24XmlResponse);
      // As before, the unparsed text follows "#" so a null conversion can be traced back to its
      // input.
      if (t24Response == null) {
        apiError.setCode(errorApiCode);
        apiError.setDesc(" T24Response Response is null#" + t24XmlResponse);
        transInfo.setError(apiError);
        return transInfo;
      } else { // not null response
        // A missing wrapper or an empty record list is reported as " Not exist any Transaction ".
        if (t24Response.getServiceResponse() == null
            || t24Response.getServiceResponse().getOfsStandardEnquiry() == null
            || t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord() == null
            || t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord().size() <= 0) {
          apiError.setCode(errorApiCode);
          apiError.setDesc(" Not exist any Transaction ");
          transInfo.setError(apiError);
          return transInfo;
        }
        // Transaction found, use the first record
        List<EnquiryRecord> lstEnquiryRecord =
            t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord();
        // Only the first record found for the trace id is read.
        EnquiryRecord enqRecord = lstEnquiryRecord.get(0);
        // Here the error id sits in column 20 with its text in column 21, so a record must have at
        // least 21 columns even on success, or the lookup throws and is reported through the catch
        // block.
        String errorID = enqRecord.getColumn().get(20);
        if (!StringUtils.isBlank(errorID)) {
          String errorDesc = enqRecord.getColumn().get(21);
          apiError.setCode(errorApiCode);
          apiError.setDesc(errorID + "#" + errorDesc);
          transInfo.setError(apiError);
          return transInfo;
        }
        // no error -> loading data
        transInfo.setFtId(enqRecord.getColumn().get(0));
        transInfo.setAtmTermId(enqRecord.getColumn().get(8));
        transInfo.setChannel(enqRecord.getColumn().get(10));
        transInfo.setCreditAcctNo(enqRecord.getColumn().get(4));
        transInfo.setCreditCurrency(enqRecord.getColumn().get(5));
        transInfo.setDebitAcctNo(enqRecord.getColumn().get(2));
        transInfo.setTransactionType(enqRecord.getColumn().get(1));
        transInfo.setTraceId(enqRecord.getColumn().get(9));
        transInfo.setTotalChargeAmount(enqRecord.getColumn().get(14));
        transInfo.setSeabSubChannel(enqRecord.getColumn().get(11));
        transInfo.setProcessingDate(enqRecord.getColumn().get(6));
        transInfo.setLocAmtDebit(enqRecord.getColumn().get(12));
        transInfo.setLocAmtCredit(enqRecord.getColumn().get(13));
        transInfo.setTransAmount(enqRecord.getColumn().get(15));
        transInfo.setCompanyCode(enqRecord.getColumn().get(16));
        transInfo.setDebitCustomerID(enqRecord.getColumn().get(17));
        transInfo.setCreditCustomerID(enqRecord.getColumn().get(18));
        transInfo.setTransDesc(enqRecord.getColumn().get(19));
        transInfo.setDebitCurrency(enqRecord.getColumn().get(3));

      }
    } catch (Exception e) {
      // Any exception, including a short column list, ends here with the exception message as the
      // description.
      logger.error("---> Faiil to getTransactionInfo: {}<---", new String[] {e.getMessage()});
      apiError.setCode(errorApiCode);
      apiError.setDesc(e.getMessage());
      transInfo.setError(apiError);
      return transInfo;
    }
    return transInfo;
  }

  /**
   * Seab E api get fee way 4.
   *
   * @param params the params
   * @param errorApiCode the error api code
   * @param reqId the req id
   * @return the seab get fee way 4 result
   */
  public SeabGetFeeWay4Result seabEApiGetFeeWay4(String[] params, String errorApiCode,
      String reqId) {
    // Unlike the other two methods, this one has a business error case that is not reported
    // through APIError; see the error id check below.
    SeabGetFeeWay4Result result = new SeabGetFeeWay4Result();

    APIError apiError = result.getError();
    result.setError(apiError);
    try {
      // Send message to T24adapter
      String t24AdapterXml = EisUtils.formatMessage(ENQ_GET_FEE_WAY4, params);
      if (!StringUtils.isEmpty(tocfName))
        t24AdapterXml = t24AdapterXml.replace(O_API_EXT, tocfName);
      String t24AdapterResponse = t24AdapterExt.processAndDecode(t24AdapterXml, reqId);

      // Check tag status of T24adapter
      Document document = XMLUtils.stringToDocument(t24AdapterResponse);
      // A failed adapter status returns early with the raw response's error detail.
      if (!EnqConvert.checkAdapterStatus(document)) {
        apiError.setCode(errorApiCode);
        apiError.setDesc(EnqConvert.getErrorDetail(t24AdapterResponse));
        result.setError(apiError);
        return result;
      }

      // Start parse response
      String t24XmlResponse = null;
      T24AdapterResponse t24Response = null;

      // Pick the OFS_ONLINE field from the adapter response
      NodeList nodeList = document.getElementsByTagName("field");
      // The first field named OFS_ONLINE supplies the enquiry text; without one, null goes to the
      // converter.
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

      // Now parse t24XmlResponse
      t24Response = (T24AdapterResponse) EnqConvert.fromXml(t24XmlResponse);
      // A null conversion is reported with the raw text after "#".
      if (t24Response == null) {
        apiError.setCode(errorApiCode);
        apiError.setDesc(" T24Response Response is null#" + t24XmlResponse);
        result.setError(apiError);
        return result;
      } else { // not null response
        // An absent or empty record list yields the same " Not exist any Partner " text that
        // getPartnerInfo uses.
        if (t24Response.getServiceResponse() == null
            || t24Response.getServiceResponse().getOfsStandardEnquiry() == null
            || t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord() == null
            || t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord().size() <= 0) {
          apiError.setCode(errorApiCode);
          apiError.setDesc(" Not exist any Partner ");
          result.setError(apiError);
          return result;
        }
        // Fee record found, use the first record
        List<EnquiryRecord> lstEnquiryRecord =
            t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord();
        EnquiryRecord enqRecord = lstEnquiryRecord.get(0);
        // Column 3 holds the error id and column 4 its detail.
        String errorID = enqRecord.getColumn().get(3);
        if (!StringUtils.isBlank(errorID)) {
          // FEECARD001 is returned in errorID and errorDetail while APIError stays untouched, so
          // callers must check errorID as well as the error code; any other non-blank id fills
          // APIError with "id#detail" instead. Neither branch returns early; both fall through to
          // the final return.
          if ("FEECARD001".equals(errorID)) {
            result.setErrorID(errorID);
            result.setErrorDetail(enqRecord.getColumn().get(4));
          } else {
            apiError.setCode(errorApiCode);
            apiError.setDesc(errorID + "#" + enqRecord.getColumn().get(4));
          }
        } else { // no error
          // Column 0 is the commission type, 1 the amount and 2 the code; errorID is cleared so a
          // successful lookup always ends with a null errorID.
          result.setCommissionType(enqRecord.getColumn().get(0));
          result.setCommissionCode(enqRecord.getColumn().get(2));
          result.setCommissionAmt(enqRecord.getColumn().get(1));
          result.setErrorID(null);
        }
      }
    } catch (Exception e) {
      logger.error("--->Fail to seabEApiGetFeeWay4: {}<---", new String[] {e.getMessage()});
      apiError.setCode(errorApiCode);
      apiError.setDesc(e.getMessage());
      result.setError(apiError);
      return result;
    }
    // Reached on success and on both error id branches; it re-attaches the same APIError that
    // those branches may have filled.
    result.setError(apiError);
    return result;
  }

}
