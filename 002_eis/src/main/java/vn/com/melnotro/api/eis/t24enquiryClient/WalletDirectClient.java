/*
 * Fetches wallet details from the SEAB.GET.INFOR.WALLET enquiry through the external T24 adapter
 * and turns the first returned record into a WalletInfoResult. The flow fills the template, may
 * swap the ofsSource element, sends the request, checks adapter status, extracts the OFS_ONLINE
 * field text, parses it and maps columns by position. The record's error column decides between a
 * found wallet, a not-found response code and an error result.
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

import vn.com.melnotro.api.eis.t24adapter.xml.EnqConvert;
import vn.com.melnotro.api.eis.t24adapter.xml.EnquiryRecord;
import vn.com.melnotro.api.eis.t24adapter.xml.T24AdapterResponse;
import vn.com.melnotro.api.eis.wallet.beans.WalletInfoBean;
import vn.com.melnotro.api.eis.wallet.beans.WalletInfoResult;

@Data
@Component
public class WalletDirectClient {

	/**
	 * {2} is compared against WALLET.ID and {3} against PROVIDER.ID, so params needs at least four
	 * values in that order.
	 */
	private final String SEAB_GET_INFOR_WALLET = "<T24Req>" + "<ofsId>OFS_ONLINE</ofsId>"
			+ "<ofsSource>O.API.EXT</ofsSource>" + "<timeout>60</timeout>" + "<gzip>true</gzip>"
			+ "<securityContext><userName/><password/><company/></securityContext>"
			+ "<command><![CDATA[ENQUIRY.SELECT,,{0}/{1},SEAB.GET.INFOR.WALLET,WALLET.ID:EQ={2},PROVIDER.ID:EQ={3}]]></command>"
			+ "<runMode>ofsml</runMode>" + "</T24Req>";
	private SeabLogger logger = SeabLogger.getLogger(WalletDirectClient.class);
	@Autowired
	@Qualifier("t24adapterExt")
	T24adapterClient t24AdapterExt;
	static final String O_API_EXT = "<ofsSource>O.API.EXT</ofsSource>";
	/**
	 * Defaults to O_API_EXT, which makes the replace a no-op; the Lombok setter lets a caller
	 * supply a different full ofsSource element, and an empty value skips the swap.
	 */
	private String tocfName = O_API_EXT;

	/**
	 * Unlike the bank lookups, this method takes no request id and calls processAndDecode without
	 * one.
	 */
	public WalletInfoResult getWalletInfo(String[] params, String errorApiCode) {
		WalletInfoResult result = new WalletInfoResult();
		// Prefixed to the exception in the log line; the exception's full string form is logged,
		// not just its message.
		String LOCATION = "getWalletInfo#";
		APIError apiError = result.getError();
		result.setError(apiError);
		try {
			String t24AdapterXml = EisUtils.formatMessage(SEAB_GET_INFOR_WALLET, params);
			if (!StringUtils.isEmpty(tocfName)) {
				t24AdapterXml = t24AdapterXml.replace(O_API_EXT, tocfName);
			}

			String t24AdapterResponse = t24AdapterExt.processAndDecode(t24AdapterXml);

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
			// The first field element named OFS_ONLINE supplies the payload; with none, null is
			// passed to fromXml.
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
				apiError.setDesc(" T24Response Response is null" + "#" + t24XmlResponse);
				result.setError(apiError);
				return result;
			}
			if (t24Response.getServiceResponse() != null
					&& t24Response.getServiceResponse().getOfsStandardEnquiry() != null
					&& t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord() != null
					&& t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord().size() > 0) {
				List<EnquiryRecord> lstEnquiryRecord = t24Response.getServiceResponse().getOfsStandardEnquiry()
						.getEnquiryRecord();
				// Only the first record is evaluated
				for (EnquiryRecord enqRecord : lstEnquiryRecord) {
					// Column 6 is the record's error id. Blank means the wallet was found, and
					// ERR-WL001 gives response code 01 with no wallet bean and no error set. Any
					// other id becomes an error whose description joins columns 6 and 7 with a
					// hash sign.
					String errorID = enqRecord.getColumn().get(6);
					if (StringUtils.isBlank(errorID)) {
						// Columns 0 to 5 are provider, wallet, service, customer, account and
						// token key; response code 00 marks a found wallet.
						WalletInfoBean wallet = new WalletInfoBean();
						wallet.setProviderID(enqRecord.getColumn().get(0));
						wallet.setWalletID(enqRecord.getColumn().get(1));
						wallet.setServiceID(enqRecord.getColumn().get(2));
						wallet.setCustomerID(enqRecord.getColumn().get(3));
						wallet.setAccountID(enqRecord.getColumn().get(4));
						wallet.setTokenKey(enqRecord.getColumn().get(5));
						result.setWalletInfoBean(wallet);
						result.setResponseCode("00");
					} else if ("ERR-WL001".equals(errorID)) {
						result.setResponseCode("01");
					} else {
						// A record carrying an unknown error id must also have a column 7, or get
						// throws and the catch block reports the exception instead.
						String errorDesc = enqRecord.getColumn().get(7);
						apiError.setCode(errorApiCode);
						apiError.setDesc(errorID + "#" + errorDesc);
						result.setError(apiError);
						return result;
					}

					// Both the 00 and 01 branches fall through to here.
					break;
				}
			} else {
				apiError.setCode(errorApiCode);
				apiError.setDesc(" Not exist any Wallet ");
				result.setError(apiError);
				return result;
			}
		} catch (Exception e) {
			logger.error("--->Fail to getWalletInfo: {}<---", LOCATION + e);
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.getMessage());
			result.setError(apiError);
			return result;
		}
		// Reached only by the 00 and 01 outcomes; every other path has already returned with an
		// error set.
		return result;
	}
}
