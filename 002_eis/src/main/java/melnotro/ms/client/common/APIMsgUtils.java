/*
 * Marshals a Header to XML text and unmarshals XML back through one shared JAXB context,
 * rethrowing any JAXB failure as IllegalArgumentException.
 */
package melnotro.ms.client.common;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

/**
 * Turns a gateway Header into its XML and back.
 */
public class APIMsgUtils {
	private static JAXBContext context;

	/**
	 * Synchronized lazy set-up: the context is built once, on first use, and then shared by every
	 * instance and thread.
	 */
	private static synchronized JAXBContext context() throws JAXBException {
		if (context == null) {
			context = JAXBContext.newInstance(Header.class);
		}
		return context;
	}

	public Object fromXml(String xml) {
		try {
			return context().createUnmarshaller().unmarshal(new StringReader(xml));
		} catch (JAXBException e) {
			throw new IllegalArgumentException(e);
		}
	}

	public String toXml(Object header) {
		try {
			Marshaller marshaller = context().createMarshaller();
			// Fragment mode leaves out the XML declaration, so the text can sit inside a larger
			// message.
			marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
			StringWriter out = new StringWriter();
			marshaller.marshal(header, out);
			return out.toString();
		} catch (JAXBException e) {
			throw new IllegalArgumentException(e);
		}
	}
}
