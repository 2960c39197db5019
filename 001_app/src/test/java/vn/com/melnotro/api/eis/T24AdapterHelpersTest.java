/*
 * Calls the static T24 adapter helpers on XML built inline, with no Spring context.
 * checkAdapterStatus passes only the A-OK code together with an OK or no-records T24 code. fromXml
 * reads OFSML enquiry records and returns null when there is no enquiry or the text is not XML.
 * checkTransactionResult maps a result and an adapter code to OK, TIMEOUT or ERROR. getTransError
 * and getTransErrors format the name/value pairs under a single transError element.
 */
package vn.com.melnotro.api.eis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;

import melnotro.ms.client.common.XMLUtils;
import vn.com.melnotro.api.eis.t24adapter.xml.EnqConvert;
import vn.com.melnotro.api.eis.t24adapter.xml.T24AdapterResponse;
import vn.com.melnotro.api.eis.util.T24AdapterUtils;

/**
 * The rules of the public T24 adapter helpers EnqConvert and T24AdapterUtils.
 */
class T24AdapterHelpersTest {

	/**
	 * Builds the smallest response that checkAdapterStatus reads: a status element holding the
	 * adapter code and the T24 code.
	 */
	private static Document status(String code, String t24Code) throws Exception {
		return XMLUtils.stringToDocument("<T24Res><status><code>" + code + "</code><t24Code>" + t24Code + "</t24Code></status></T24Res>");
	}

	@Test
	void enqConvertChecksTheStatusAndReadsTheRecords() throws Exception {
		assertTrue(EnqConvert.checkAdapterStatus(status("A-OK", "OK")));
		// A lowercase adapter code is still accepted, and "no-records" counts as success.
		assertTrue(EnqConvert.checkAdapterStatus(status("a-ok", "no-records")));
		assertFalse(EnqConvert.checkAdapterStatus(status("A-OK", "FAILED")));
		assertFalse(EnqConvert.checkAdapterStatus(status("A-ERROR", "OK")));
		// A response with no status element gives false rather than an exception.
		assertFalse(EnqConvert.checkAdapterStatus(XMLUtils.stringToDocument("<T24Res><fields/></T24Res>")));

		// Only the status element comes back as text; the fields sibling is dropped.
		assertEquals("<status><code>A-ERROR</code><reason>down</reason></status>",
				EnqConvert.getErrorDetail("<T24Res><status><code>A-ERROR</code><reason>down</reason></status><fields/></T24Res>"));

		T24AdapterResponse response = EnqConvert.fromXml("<T24 xmlns=\"http://www.temenos.com/T24/OFSML/130\"><serviceResponse>"
				+ "<ofsStandardEnquiry><enquiryRecord><column>A</column><column></column><column>&lt;x/&gt;</column></enquiryRecord>"
				+ "<enquiryRecord><column>B</column></enquiryRecord></ofsStandardEnquiry></serviceResponse></T24>");
		// Empty columns stay in the list as "", and escaped markup is decoded, so &lt;x/&gt;
		// becomes "<x/>".
		assertEquals(List.of("A", "", "<x/>"), response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord().get(0).getColumn());
		assertEquals(2, response.getServiceResponse().getOfsStandardEnquiry().getEnquiryRecord().size());
		assertNull(EnqConvert.fromXml("<T24><serviceResponse/></T24>"));
		// Malformed XML gives null, the same as a response without an enquiry.
		assertNull(EnqConvert.fromXml("<T24"));
	}

	@Test
	void t24AdapterUtilsMapsResultsAndTransErrors() throws Exception {
		// An OK result wins even when the adapter code is A-ERROR.
		assertEquals(T24AdapterUtils.OK, T24AdapterUtils.checkTransactionResult("OK", "A-ERROR"));
		assertEquals(T24AdapterUtils.TIMEOUT, T24AdapterUtils.checkTransactionResult("FAILED", "A-TIMEOUT"));
		assertEquals(T24AdapterUtils.TIMEOUT, T24AdapterUtils.checkTransactionResult("FAILED", "A-SERIALIZE-ERROR"));
		// "TIMEOUT" without the A- prefix is not treated as a timeout.
		assertEquals(T24AdapterUtils.ERROR, T24AdapterUtils.checkTransactionResult("FAILED", "TIMEOUT"));
		assertEquals(T24AdapterUtils.ERROR, T24AdapterUtils.checkTransactionResult("FAILED", null));
		// A null result counts as a timeout even when the adapter code is A-OK.
		assertEquals(T24AdapterUtils.TIMEOUT, T24AdapterUtils.checkTransactionResult(null, "A-OK"));

		// The whitespace between the tags of an error is ignored, so this error reads as the pair
		// F, V.
		String error = "<error>\n<name>F</name> <value>V</value></error>";
		Document one = XMLUtils.stringToDocument("<T24Res><transError>" + error
				+ "<error><name>G</name><value>W</value></error>\n" + error + "</transError></T24Res>");
		// getTransError keeps all three errors in order, duplicates included, each written as
		// "(name value)".
		assertEquals("(F V)(G W)(F V)", T24AdapterUtils.getTransError(one));
		// getTransErrors drops the repeated F:V pair and writes each pair as "name:value#",
		// separated by a space.
		assertEquals("F:V# G:W#", T24AdapterUtils.getTransErrors(one));
		Document two = XMLUtils.stringToDocument("<T24Res><transError>" + error + "</transError><transError>" + error
				+ "</transError></T24Res>");
		// Two transError elements give an empty string from both helpers.
		assertEquals("", T24AdapterUtils.getTransError(two));
		assertEquals("", T24AdapterUtils.getTransErrors(two));
	}
}
