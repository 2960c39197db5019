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

import melnotro.ms.client.common.APIError;
import melnotro.ms.client.common.EisUtils;
import melnotro.ms.client.common.SeabLogger;
import melnotro.ms.client.common.XMLUtils;
import melnotro.ms.client.t24adapter.T24adapterClient;
import vn.com.melnotro.api.eis.t24.beans.ContractCredit;
import vn.com.melnotro.api.eis.t24.beans.ContractCreditBeanResult;
import vn.com.melnotro.api.eis.t24.beans.LCBeanResult;
import vn.com.melnotro.api.eis.t24.beans.LCBeanT24;
import vn.com.melnotro.api.eis.t24.beans.MDBean;
import vn.com.melnotro.api.eis.t24.beans.MDBeanResult;
import vn.com.melnotro.api.eis.t24.beans.SCBeanResult;
import vn.com.melnotro.api.eis.t24.beans.SCBeanT24;
import vn.com.melnotro.api.eis.t24adapter.xml.EnqConvert;
import vn.com.melnotro.api.eis.t24adapter.xml.EnquiryRecord;
import vn.com.melnotro.api.eis.t24adapter.xml.T24AdapterResponse;

// Runs MD, LC, security and LOS total enquiries through the T24 adapter and maps each
// response record onto its bean.
@Component
public class CusInfoDirectClient_v1 {
	private SeabLogger logger = SeabLogger.getLogger(CusInfoDirectClient_v1.class);
	@Autowired
	@Qualifier("t24adapterExt")
	T24adapterClient t24AdapterExt;

	/**
	 * Must stay equal to the ofsSource element in the request templates below. The replace step
	 * then leaves the request unchanged unless this value is set to a different tag.
	 */
	private String tocfName = "<ofsSource>O.API.EXT</ofsSource>";

	/**
	 * Sends ENQ.SEAB.API.QUERY.MD for one customer and returns one MDBean per record. Every
	 * failure is reported through the result's error with errorApiCode rather than thrown.
	 */
	public MDBeanResult enqSeabApiQueryMD(String[] params, String errorApiCode, String reqId) {

		MDBeanResult result = new MDBeanResult();
		// The error object is fetched once, and every failure branch below writes its code and
		// description into this same instance.
		APIError apiError = result.getError();
		result.setError(apiError);
		try {
			// params needs at least three entries. The first two are joined with a slash, and the
			// third becomes the CUSTOMER.ID:EQ= selection value.
			String t24AdapterXml = EisUtils.formatMessage("<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.QUERY.MD,CUSTOMER.ID:EQ={2}]]></command><runMode>ofsml</runMode></T24Req>", params);
			// Swaps only the exact default ofsSource element. A template whose source tag differs
			// is left as it is.
			if (!StringUtils.isEmpty(tocfName)) {
				t24AdapterXml = t24AdapterXml.replace("<ofsSource>O.API.EXT</ofsSource>", tocfName);
			}

			String t24AdapterResponse = t24AdapterExt.processAndDecode(t24AdapterXml, reqId);

			Document document = XMLUtils.stringToDocument(t24AdapterResponse);
			// An adapter-level failure is answered from the raw response text, before any field is
			// read.
			if (EnqConvert.checkAdapterStatus(document) == false) {
				String errorDetail = EnqConvert.getErrorDetail(t24AdapterResponse);
				apiError.setCode(errorApiCode);
				apiError.setDesc(errorDetail);
				result.setError(apiError);
				return result;
			}
			String t24XmlResponse = null;

			T24AdapterResponse t24Response = null;
			// Takes the text of the first field element whose name attribute is OFS_ONLINE. If
			// none matches, null is passed on to fromXml.
			NodeList nodeList = document.getElementsByTagName("field");
			if (nodeList != null && nodeList.getLength() > 0) {
				// lay f_Field
				for (int i = 0; i < nodeList.getLength(); i++) {
					Node node = nodeList.item(i);
					// Check if the node's name attribute is 'OFS_ONLINE'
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
			t24Response = (T24AdapterResponse) EnqConvert.fromXml(t24XmlResponse);

			// A null parse result is reported with the extracted text appended after "#". If no
			// OFS_ONLINE field was found, that text is the string "null".
			if (null == t24Response) {
				apiError.setCode(errorApiCode);
				apiError.setDesc(" T24Response Response is null#" + t24XmlResponse);
				result.setError(apiError);
				return result;
			}

			// A missing response, enquiry or record list gives the same "Not exist" error as an
			// empty list, so callers cannot tell the two apart.
			if (t24Response.getServiceResponse() != null && t24Response.getServiceResponse().getOfsStandardEnquiry() != null
					&& t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord() != null) {
				List<EnquiryRecord> lstEnquiryRecord = t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord();

				if (lstEnquiryRecord.size() > 0) {
					List<MDBean> lstMD = new ArrayList<MDBean>();
					for (EnquiryRecord enqRecord : lstEnquiryRecord) {
						//// check response xml write by MSS Enq. Value A[18] is
						//// ErrorId, value A[19] is nedd ErrorDesc.
						String errorID = enqRecord.getColumn().get(18);
						// Columns 18 and 19 carry an error id and text. The first record with a
						// non-blank id aborts the whole call, and records mapped before it are
						// dropped because lstMD is never set. A record with fewer than 19 columns
						// throws IndexOutOfBoundsException, which the catch below turns into the
						// error description.
						if (!StringUtils.isBlank(errorID)) {
							String errorDesc = enqRecord.getColumn().get(19);
							apiError.setCode(errorApiCode);
							apiError.setDesc(errorID + "#" + errorDesc);
							result.setError(apiError);
							return result;
						}

						// Columns 0 to 17 are read by position and must match the enquiry's column
						// order. Adding or moving a column in the enquiry shifts every later
						// setter and the error columns.
						MDBean md = new MDBean();
						md.setCustomerID(enqRecord.getColumn().get(0));
						md.setCustomerName(enqRecord.getColumn().get(1));
						md.setLegacyID(enqRecord.getColumn().get(2));
						md.setMdID(enqRecord.getColumn().get(3));
						md.setAlternatrID(enqRecord.getColumn().get(4));
						md.setProductID(enqRecord.getColumn().get(5));
						md.setProductName(enqRecord.getColumn().get(6));
						md.setPrinBalance(enqRecord.getColumn().get(7));
						md.setPrinAmt(enqRecord.getColumn().get(8));
						md.setCcy(enqRecord.getColumn().get(9));
						md.setValueDate(enqRecord.getColumn().get(10));
						md.setMaturityDate(enqRecord.getColumn().get(11));
						md.setTerm(enqRecord.getColumn().get(12));
						md.setOutProvAmt(enqRecord.getColumn().get(13));
						md.setClassification(enqRecord.getColumn().get(14));
						md.setBenAddress(enqRecord.getColumn().get(15));
						md.setCompanyCode(enqRecord.getColumn().get(16));
						md.setCompanyName(enqRecord.getColumn().get(17));

						lstMD.add(md);
					}
					// The list is set only once every record has passed the error-column check.
					result.setLstMD(lstMD);
				} else {
					apiError.setCode(errorApiCode);
					apiError.setDesc(" Not exist any MDBean ");
					result.setError(apiError);
				}

			} else {
				apiError.setCode(errorApiCode);
				apiError.setDesc(" Not exist any MDBean ");
				result.setError(apiError);
			}

		} catch (Exception e) {
			// Any exception, including one from a short column list, ends up here. Its message
			// becomes the error description, and the list stays unset.
			logger.error("--->Fail to enqSeabApiQueryMD: {}<---", new String[] { e.getMessage() });
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.getMessage());
			result.setError(apiError);
		}
		return result;
	}

	/**
	 * Same flow as the MD enquiry, using ENQ.SEAB.API.QUERY.LC and one LCBeanT24 per record.
	 */
	public LCBeanResult enqSeabApiQueryLC(String[] params, String errorApiCode, String reqId) {

		LCBeanResult result = new LCBeanResult();
		APIError apiError = result.getError();
		result.setError(apiError);
		try {
			String t24AdapterXml = EisUtils.formatMessage("<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.QUERY.LC,CUSTOMER.ID:EQ={2}]]></command><runMode>ofsml</runMode></T24Req>", params);
			if (!StringUtils.isEmpty(tocfName)) {
				t24AdapterXml = t24AdapterXml.replace("<ofsSource>O.API.EXT</ofsSource>", tocfName);
			}
			String t24AdapterResponse = t24AdapterExt.processAndDecode(t24AdapterXml, reqId);

			Document document = XMLUtils.stringToDocument(t24AdapterResponse);

			if (EnqConvert.checkAdapterStatus(document) == false) {
				String errorDetail = EnqConvert.getErrorDetail(t24AdapterResponse);
				apiError.setCode(errorApiCode);
				apiError.setDesc(errorDetail);
				result.setError(apiError);
				return result;
			}

			String t24XmlResponse = null;

			T24AdapterResponse t24Response = null;
			NodeList nodeList = document.getElementsByTagName("field");
			if (nodeList != null && nodeList.getLength() > 0) {
				// lay f_Field
				for (int i = 0; i < nodeList.getLength(); i++) {
					Node node = nodeList.item(i);
					// Check if the node's name attribute is 'OFS_ONLINE'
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
			t24Response = (T24AdapterResponse) EnqConvert.fromXml(t24XmlResponse);

			if (null == t24Response) {
				apiError.setCode(errorApiCode);
				apiError.setDesc(" T24Response Response is null#" + t24XmlResponse);
				result.setError(apiError);
				return result;
			}
			if (t24Response.getServiceResponse() != null && t24Response.getServiceResponse().getOfsStandardEnquiry() != null
					&& t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord() != null) {
				List<EnquiryRecord> lstEnquiryRecord = t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord();

				if (lstEnquiryRecord.size() > 0) {
					List<LCBeanT24> lstLC = new ArrayList<LCBeanT24>();
					for (EnquiryRecord enqRecord : lstEnquiryRecord) {
						//// check response xml write by MSS Enq. Value A[20] is
						//// ErrorId, value A[21] is nedd ErrorDesc.
						String errorID = enqRecord.getColumn().get(20);
						// For LC the error columns are 20 and 21, so each record needs at least 22
						// columns. The first non-blank id discards all records mapped so far.
						if (!StringUtils.isBlank(errorID)) {
							String errorDesc = enqRecord.getColumn().get(21);
							apiError.setCode(errorApiCode);
							apiError.setDesc(errorID + "#" + errorDesc);
							result.setError(apiError);
							return result;
						}

						// Columns 0 to 19 map by position onto the LC fields.
						LCBeanT24 lc = new LCBeanT24();
						lc.setCustomerID(enqRecord.getColumn().get(0));
						lc.setCustomerName(enqRecord.getColumn().get(1));
						lc.setLegacyID(enqRecord.getColumn().get(2));
						lc.setLcID(enqRecord.getColumn().get(3));
						lc.setLcType(enqRecord.getColumn().get(4));
						lc.setLcTypeName(enqRecord.getColumn().get(5));
						lc.setLcAmt(enqRecord.getColumn().get(6));
						lc.setLiabilityAmt(enqRecord.getColumn().get(7));
						lc.setCcy(enqRecord.getColumn().get(8));
						lc.setIssueDate(enqRecord.getColumn().get(9));
						lc.setExpireDate(enqRecord.getColumn().get(10));
						lc.setTerm(enqRecord.getColumn().get(11));
						lc.setOutProvAmt(enqRecord.getColumn().get(12));
						lc.setClassification(enqRecord.getColumn().get(13));
						lc.setApplicant(enqRecord.getColumn().get(14));
						lc.setBeneficiary(enqRecord.getColumn().get(15));
						lc.setDocumentAmount(enqRecord.getColumn().get(16));
						lc.setLcAmountLocal(enqRecord.getColumn().get(17));
						lc.setCompanyCode(enqRecord.getColumn().get(18));
						lc.setCompanyName(enqRecord.getColumn().get(19));

						lstLC.add(lc);
					}
					result.setLstLC(lstLC);
				} else {
					apiError.setCode(errorApiCode);
					apiError.setDesc(" Not exist any LCBean ");
					result.setError(apiError);
				}

			} else {
				apiError.setCode(errorApiCode);
				apiError.setDesc(" Not exist any LCBean ");
				result.setError(apiError);
			}

		} catch (Exception e) {
			logger.error("--->Fail to enqSeabApiQueryLC: {}<---", new String[] { e.getMessage() });
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.getMessage());
			result.setError(apiError);
		}
		return result;
	}

	/**
	 * Same flow as the MD enquiry, using ENQ.SEAB.API.QUERY.SECURITY and one SCBeanT24 per record.
	 */
	public SCBeanResult enqSeabApiQuerySC(String[] params, String errorApiCode, String reqId) {

		SCBeanResult result = new SCBeanResult();
		APIError apiError = result.getError();
		result.setError(apiError);
		try {
			String t24AdapterXml = EisUtils.formatMessage("<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.QUERY.SECURITY,CUSTOMER.ID:EQ={2}]]></command><runMode>ofsml</runMode></T24Req>", params);
			if (!StringUtils.isEmpty(tocfName)) {
				t24AdapterXml = t24AdapterXml.replace("<ofsSource>O.API.EXT</ofsSource>", tocfName);
			}
			String t24AdapterResponse = t24AdapterExt.processAndDecode(t24AdapterXml, reqId);

			Document document = XMLUtils.stringToDocument(t24AdapterResponse);
			if (EnqConvert.checkAdapterStatus(document) == false) {
				String errorDetail = EnqConvert.getErrorDetail(t24AdapterResponse);
				apiError.setCode(errorApiCode);
				apiError.setDesc(errorDetail);
				result.setError(apiError);
				return result;
			}
			String t24XmlResponse = null;

			T24AdapterResponse t24Response = null;
			NodeList nodeList = document.getElementsByTagName("field");
			if (nodeList != null && nodeList.getLength() > 0) {
				// lay f_Field
				for (int i = 0; i < nodeList.getLength(); i++) {
					Node node = nodeList.item(i);
					// Check if the node's name attribute is 'OFS_ONLINE'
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
			t24Response = (T24AdapterResponse) EnqConvert.fromXml(t24XmlResponse);

			if (null == t24Response) {
				apiError.setCode(errorApiCode);
				apiError.setDesc(" T24Response Response is null#" + t24XmlResponse);
				result.setError(apiError);
				return result;
			}

			if (t24Response.getServiceResponse() != null && t24Response.getServiceResponse().getOfsStandardEnquiry() != null
					&& t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord() != null) {
				List<EnquiryRecord> lstEnquiryRecord = t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord();

				if (lstEnquiryRecord.size() > 0) {
					List<SCBeanT24> lstSC = new ArrayList<SCBeanT24>();
					for (EnquiryRecord enqRecord : lstEnquiryRecord) {
						//// check response xml write by MSS Enq. Value A[15] is
						//// ErrorId, value A[16] is nedd ErrorDesc.
						String errorID = enqRecord.getColumn().get(15);
						// For securities the error columns are 15 and 16, directly after the 15
						// data columns 0 to 14.
						if (!StringUtils.isBlank(errorID)) {
							String errorDesc = enqRecord.getColumn().get(16);
							apiError.setCode(errorApiCode);
							apiError.setDesc(errorID + "#" + errorDesc);
							result.setError(apiError);
							return result;
						}

						// Columns 0 to 14 map by position. Unlike MD and LC, this record has no
						// legacy id, so the security id sits at column 2.
						SCBeanT24 sc = new SCBeanT24();
						sc.setCustomerID(enqRecord.getColumn().get(0));
						sc.setCustomerName(enqRecord.getColumn().get(1));
						sc.setSecurityID(enqRecord.getColumn().get(2));
						sc.setProductID(enqRecord.getColumn().get(3));
						sc.setProductName(enqRecord.getColumn().get(4));
						sc.setValueDate(enqRecord.getColumn().get(5));
						sc.setCustNom(enqRecord.getColumn().get(6));
						sc.setCloseBalNom(enqRecord.getColumn().get(7));
						sc.setCcy(enqRecord.getColumn().get(8));
						sc.setIssueDate(enqRecord.getColumn().get(9));
						sc.setMaturityDate(enqRecord.getColumn().get(10));
						sc.setTerm(enqRecord.getColumn().get(11));
						sc.setClassification(enqRecord.getColumn().get(12));
						sc.setCompanyCode(enqRecord.getColumn().get(13));
						sc.setCompanyName(enqRecord.getColumn().get(14));

						lstSC.add(sc);
					}
					result.setLstSC(lstSC);
				} else {
					apiError.setCode(errorApiCode);
					apiError.setDesc(" Not exist any info SC ");
					result.setError(apiError);
				}

			} else {
				apiError.setCode(errorApiCode);
				apiError.setDesc(" Not exist any info SC ");
				result.setError(apiError);
			}

		} catch (Exception e) {
			logger.error("--->Fail to enqSeabApiQuerySC: {}<---", new String[] { e.getMessage() });
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.getMessage());
			result.setError(apiError);
		}
		return result;
	}

	/**
	 * Same flow as the other enquiries, using ENQ.SEAB.API.LOS.TOTAL and one ContractCredit per
	 * record.
	 */
	public ContractCreditBeanResult enqSeabApiLosTotal(String[] params, String errorApiCode, String reqId) {

		ContractCreditBeanResult result = new ContractCreditBeanResult();
		APIError apiError = result.getError();
		result.setError(apiError);
		try {
			// This request skips the ofsSource replace step. It is always sent with the source tag
			// written in the template, whatever tocfName holds.
			String t24AdapterXml = EisUtils.formatMessage("<T24Req><ofsId>OFS_ONLINE</ofsId><ofsSource>O.API.EXT</ofsSource><timeout>60</timeout><gzip>true</gzip><securityContext><userName/><password/><company/></securityContext><command><![CDATA[ENQUIRY.SELECT,,{0}/{1},ENQ.SEAB.API.LOS.TOTAL,CUSTOMER.ID:EQ={2}]]></command><runMode>ofsml</runMode></T24Req>", params);
			String t24AdapterResponse = t24AdapterExt.processAndDecode(t24AdapterXml, reqId);

			Document document = XMLUtils.stringToDocument(t24AdapterResponse);
			if (EnqConvert.checkAdapterStatus(document) == false) {
				String errorDetail = EnqConvert.getErrorDetail(t24AdapterResponse);
				apiError.setCode(errorApiCode);
				apiError.setDesc(errorDetail);
				result.setError(apiError);
				return result;
			}

			String t24XmlResponse = null;

			T24AdapterResponse t24Response = null;
			NodeList nodeList = document.getElementsByTagName("field");
			if (nodeList != null && nodeList.getLength() > 0) {
				// lay f_Field
				for (int i = 0; i < nodeList.getLength(); i++) {
					Node node = nodeList.item(i);
					// Check if the node's name attribute is 'OFS_ONLINE'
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
			t24Response = (T24AdapterResponse) EnqConvert.fromXml(t24XmlResponse);
			if (null == t24Response) {
				apiError.setCode(errorApiCode);
				apiError.setDesc(" T24Response Response is null#" + t24XmlResponse);
				result.setError(apiError);
				return result;
			}

			if (t24Response.getServiceResponse() != null && t24Response.getServiceResponse().getOfsStandardEnquiry() != null
					&& t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord() != null) {
				List<EnquiryRecord> lstEnquiryRecord = t24Response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord();

				if (lstEnquiryRecord.size() > 0) {
					List<ContractCredit> lstContractCredit = new ArrayList<ContractCredit>();
					for (EnquiryRecord enqRecord : lstEnquiryRecord) {
						//// check response xml write by MSS Enq. Value A[15] is
						//// ErrorId, value A[16] is nedd ErrorDesc.
						String errorID = enqRecord.getColumn().get(15);
						// Error columns are 15 and 16 here as well, following data columns 0 to
						// 14.
						if (!StringUtils.isBlank(errorID)) {
							String errorDesc = enqRecord.getColumn().get(16);
							apiError.setCode(errorApiCode);
							apiError.setDesc(errorID + "#" + errorDesc);
							result.setError(apiError);
							return result;
						}

						// Columns 0 to 14 map by position onto the contract fields, ending with
						// the credit status at column 14.
						ContractCredit conCredit = new ContractCredit();
						conCredit.setCustomerID(enqRecord.getColumn().get(0));
						conCredit.setCustomerName(enqRecord.getColumn().get(1));
						conCredit.setCustomerClass(enqRecord.getColumn().get(2));
						conCredit.setClassName(enqRecord.getColumn().get(3));
						conCredit.setContractRef(enqRecord.getColumn().get(4));
						conCredit.setRefDefine(enqRecord.getColumn().get(5));
						conCredit.setProductName(enqRecord.getColumn().get(6));
						conCredit.setValueDate(enqRecord.getColumn().get(7));
						conCredit.setMaturityDate(enqRecord.getColumn().get(8));
						conCredit.setTerm(enqRecord.getColumn().get(9));
						conCredit.setApprovedAmt(enqRecord.getColumn().get(10));
						conCredit.setCcy(enqRecord.getColumn().get(11));
						conCredit.setRevalAmt(enqRecord.getColumn().get(12));
						conCredit.setPrincipalBal(enqRecord.getColumn().get(13));
						conCredit.setCreditStatus(enqRecord.getColumn().get(14));
						lstContractCredit.add(conCredit);
					}
					result.setLstContractCredit(lstContractCredit);
				} else {
					apiError.setCode(errorApiCode);
					apiError.setDesc(" Not exist any info ContractCredit");
					result.setError(apiError);
				}

			} else {
				apiError.setCode(errorApiCode);
				apiError.setDesc(" Not exist any info ContractCredit");
				result.setError(apiError);
			}

		} catch (Exception e) {
			logger.error("--->Fail to enqSeabApiLosTotal: {}<---", new String[] { e.getMessage() });
			apiError.setCode(errorApiCode);
			apiError.setDesc(e.getMessage());
			result.setError(apiError);
		}
		return result;
	}
}
