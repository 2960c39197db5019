package melnotro.ms.client.common;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

public class XMLUtils {

	/**
	 * Parses XML text without namespaces.
	 */
	public static Document stringToDocument(String xml) throws Exception {
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
	}

	/**
	 * Text of the first node the XPath selects, or null when it selects none.
	 */
	public static String getStringValueByXpath(Document doc, String xpath) throws XPathExpressionException {
		Node node = (Node) XPathFactory.newInstance().newXPath().evaluate(xpath, doc, XPathConstants.NODE);
		return node == null ? null : node.getTextContent();
	}
}
