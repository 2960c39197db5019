/*
 * Reads T24 adapter responses. checkTransactionResult turns the adapter's t24Code and status code
 * into one of three outcomes: OK, ERROR or TIMEOUT. getTransError and getTransErrors flatten the
 * single transError element of a parsed response DOM into one line of text. The path strings are
 * XPath expressions relative to the T24Res root for callers that query the same document. The
 * public static fields are not final, so any assignment to them changes the result for every
 * caller.
 */
package vn.com.melnotro.api.eis.util;

import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class T24AdapterUtils {

	/**
	 * Each code is wrapped in brackets so the bracketed contains check below matches only whole
	 * codes: "[A-TIMEOUT]" matches, but "[TIMEOUT]" does not, because inside the list that text is
	 * preceded by "-" and not "[".
	 */
	private static String STATUS_CODE_2_TIMEOUT = "[A-TIMEOUT][A-UNKNOW][A-SERIALIZE-ERROR][A-TRANSFORM-ERROR]";

	public static String OK = "OK";

	public static String TIMEOUT = "TIMEOUT";

	public static String ERROR = "ERROR";

	public static String T24_RES_STATUS_CODE = "T24Res/status/code/text()";

	public static String STATUS_T24 = "T24Res/status/t24Code/text()";

	public static String REASON_ERR = "T24Res/status/reason/text()";

	public static String TRANS_ID = "T24Res/transactionId/text()";

	public static String NAME_ERROR = "T24Res//transError//text()";

	public static String VALUE_ERROR = "T24Res//transError//value//text()";

	public static String BUSINESS = "T24Res//businessCode/text()";

	/**
	 * "OK" gives OK. "FAILED" gives TIMEOUT when the status code is in the list and ERROR
	 * otherwise; a null status code becomes "[null]" and so gives ERROR. Any other t24Code,
	 * including null, gives TIMEOUT.
	 */
	public static String checkTransactionResult(final String t24Code, final String t24ResStatusCode) {
		if ("OK".equals(t24Code)) {
			return OK;
		} else if ("FAILED".equals(t24Code)) {
			if (STATUS_CODE_2_TIMEOUT.contains("[" + t24ResStatusCode + "]")) {
				return TIMEOUT;
			}
			return ERROR;
		} else {
			return TIMEOUT;
		}
	}

	/**
	 * Works only when exactly one transError element exists; with zero or several it returns "".
	 * Each child that has children becomes one parenthesised group of trimmed element texts, with
	 * a space after the 1st, 3rd and later odd elements. For example,
	 * <e><name>AC</name><value>X</value></e> gives "(AC X)", and two such entries give "(AC X)(B
	 * Y)".
	 */
	public static String getTransError(final Document t24ResDoc) {
		final NodeList entries = t24ResDoc.getElementsByTagName("transError");
		final StringBuilder builder = new StringBuilder(" ");

		String a;
		if ((entries != null) && (entries.getLength() == 1)) {
			final NodeList errors = entries.item(0).getChildNodes();
			if ((errors != null) && (errors.getLength() > 0)) {
				for (int i = 0; i < errors.getLength(); i++) {
					final NodeList items = errors.item(i).getChildNodes();
					if ((items != null) && (items.getLength() > 0)) {
						builder.append("(");
						int indexItem = 0;
						for (int j = 0; j < items.getLength(); j++) {
							// Whitespace text between tags is skipped here; at the outer level
							// such text has no children and adds no group.
							if (items.item(j).getNodeType() == Node.ELEMENT_NODE) {
								indexItem++;
								a = items.item(j).getTextContent();

								builder.append(a.trim());
								if (indexItem % 2 != 0)
									builder.append(" ");
							}
						}
						builder.append(")");
					}
				}
			}
		}

		return builder.toString().trim();
	}

	/**
	 * Walks the same tree as getTransError, but joins each entry as "name:value" and ends each
	 * entry with "#". Each entry buffer starts with a space, so two entries give "  AC:X# B:Y#",
	 * which trim turns into "AC:X# B:Y#"; the trailing "#" and the inner space remain.
	 */
	public static String getTransErrors(final Document t24ResDoc) {
		final NodeList entries = t24ResDoc.getElementsByTagName("transError");
		final Map<String, String> map = new HashMap<>();
		final StringBuilder builder = new StringBuilder(" ");

		String a;
		if ((entries != null) && (entries.getLength() == 1)) {
			final NodeList errors = entries.item(0).getChildNodes();
			if ((errors != null) && (errors.getLength() > 0)) {
				for (int i = 0; i < errors.getLength(); i++) {
					final NodeList items = errors.item(i).getChildNodes();
					if ((items != null) && (items.getLength() > 0)) {
						int indexItem = 0;
						final StringBuilder builder1 = new StringBuilder(" ");
						for (int j = 0; j < items.getLength(); j++) {
							if (items.item(j).getNodeType() == Node.ELEMENT_NODE) {
								indexItem++;
								a = items.item(j).getTextContent();
								builder1.append(a.trim());
								if (indexItem % 2 != 0)
									builder1.append(":");
							}
						}
						// skip duplicate error entries
						if (!map.containsKey(builder1.toString())) {
							// The map serves only as a set of texts already seen; key and value
							// are the same string, so a repeated entry is appended once.
							map.put(builder1.toString(), builder1.toString());
							builder.append(builder1.toString()).append("#");
						}
					}
				}
			}
		}

		return builder.toString().trim();
	}
}
