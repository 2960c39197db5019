/*
 * Binds the ofsStandardEnquiry element and holds its repeated enquiryRecord children as a list, in
 * the same OFSML namespace URI that ServiceResponse.DEFAULT_NAMESPACE holds.
 */
package vn.com.melnotro.api.eis.t24adapter.xml;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ofsStandardEnquiry")
public class OfsStandardEnquiry {

	private List<EnquiryRecord> enquiryRecord;

	@XmlElement(name = "enquiryRecord", namespace = "http://www.temenos.com/T24/OFSML/130")
	public List<EnquiryRecord> getEnquiryRecord() {
		return enquiryRecord;
	}

	public void setEnquiryRecord(List<EnquiryRecord> enquiryRecord) {
		this.enquiryRecord = enquiryRecord;
	}

}
