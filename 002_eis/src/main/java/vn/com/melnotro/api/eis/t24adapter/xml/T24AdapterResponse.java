/*
 * Root JAXB binding for a T24 reply: element T24 in the OFSML namespace, holding one
 * serviceResponse. EnqConvert builds its JAXB context from this class.
 */
package vn.com.melnotro.api.eis.t24adapter.xml;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "T24", namespace = "http://www.temenos.com/T24/OFSML/130")
public class T24AdapterResponse {

	private ServiceResponse serviceResponse;

	@XmlElement(name = "serviceResponse", namespace = ServiceResponse.DEFAULT_NAMESPACE)
	public ServiceResponse getServiceResponse() {
		return serviceResponse;
	}

	public void setServiceResponse(ServiceResponse serviceResponse) {
		this.serviceResponse = serviceResponse;
	}

}
