/*
 * Middle layer of the bound reply: the T24 root holds this serviceResponse, which holds one
 * ofsStandardEnquiry.
 */
package vn.com.melnotro.api.eis.t24adapter.xml;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "serviceResponse")
public class ServiceResponse {

	private OfsStandardEnquiry ofsStandardEnquiry;
	/**
	 * Shared with T24AdapterResponse so the element namespaces match. A child in any other
	 * namespace is not bound, and its property stays null.
	 */
	public static final String DEFAULT_NAMESPACE = "http://www.temenos.com/T24/OFSML/130";

	@XmlElement(name = "ofsStandardEnquiry", namespace = DEFAULT_NAMESPACE)
	public OfsStandardEnquiry getOfsStandardEnquiry() {
		return ofsStandardEnquiry;
	}

	public void setOfsStandardEnquiry(OfsStandardEnquiry ofsStandardEnquiry) {
		this.ofsStandardEnquiry = ofsStandardEnquiry;
	}

}
