package vn.com.melnotro.api.eis.t24adapter.xml;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * One record of an OFSML enquiry: its column values in order.
 */
@XmlType(name = "enquiryRecord")
public class EnquiryRecord {

	private List<String> column;

	@XmlElement(name = "column", namespace = ServiceResponse.DEFAULT_NAMESPACE)
	public List<String> getColumn() {
		return column;
	}

	public void setColumn(List<String> column) {
		this.column = column;
	}

}
