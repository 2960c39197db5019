/*
 * Turns T24 adapter XML replies into Java objects and checks their status. fromXml unmarshals a
 * string with the JAXB context that initJAXBContext builds once for the T24AdapterResponse root.
 * checkAdapterStatus reads an already parsed DOM, and getErrorDetail slices the raw reply text.
 */
package vn.com.melnotro.api.eis.t24adapter.xml;

import java.io.StringReader;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class EnqConvert {

	private static JAXBContext contextInit;

	/**
	 * The lazy build is synchronized. On failure it prints the trace and returns null, and the
	 * next call tries again.
	 */
	public static synchronized JAXBContext initJAXBContext() {
		try {
			if (contextInit == null) {
				contextInit = JAXBContext.newInstance(T24AdapterResponse.class);
			}
		} catch (JAXBException e) {
			e.printStackTrace();
		}
		return contextInit;
	}

	/**
	 * Returns true only for code A-OK with t24Code OK or NO-RECORDS, ignoring case. A missing
	 * status, code or t24Code element throws, and the catch turns that into false.
	 */
	public static boolean checkAdapterStatus(Document doc) {
		try {
			NodeList nList = doc.getElementsByTagName("status");

			Node nNode = nList.item(0);

			String codeStatus = "";
			String t24CodeStatus = "";
			if (nNode.getNodeType() == Node.ELEMENT_NODE) {
				Element eElement = (Element) nNode;
				codeStatus = eElement.getElementsByTagName("code").item(0).getTextContent();
				t24CodeStatus = eElement.getElementsByTagName("t24Code").item(0)
						.getTextContent();
			}

			if ("A-OK".equalsIgnoreCase(codeStatus) &&
					("NO-RECORDS".equalsIgnoreCase(t24CodeStatus) || "OK".equalsIgnoreCase(t24CodeStatus))) {
				return true;
			} else {
				return false;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}

	/**
	 * Expects text starting with the eight-character <T24Res> tag. With no </status>, indexOf
	 * gives -1, the end becomes -1 + 9 = 8 and the result is empty.
	 */
	public static String getErrorDetail(String result) {
		return result.substring("<T24Res>".length(),
				result.indexOf("</status>") + "</status>".length());
	}

	/**
	 * The cast to T is unchecked. JAXB or stream errors print a trace and return null.
	 */
	public static <T> T fromXml(String xml) {
		T rs = null;
		try {
			JAXBContext context = initJAXBContext();
			// An Unmarshaller is not thread-safe, so each call makes its own from the shared
			// context.
			Unmarshaller unmarshaller = context.createUnmarshaller();
			StringReader stringReader = new StringReader(xml);
			// parse without DTDs or external entities
			XMLInputFactory inputFactory = XMLInputFactory.newFactory();
			inputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
			inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
			XMLStreamReader streamReader = inputFactory.createXMLStreamReader(stringReader);
			synchronized (unmarshaller) {
				rs = (T) unmarshaller.unmarshal(streamReader);
			}
		} catch (JAXBException | XMLStreamException e) {
			e.printStackTrace();
		}
		return rs;
	}

}
