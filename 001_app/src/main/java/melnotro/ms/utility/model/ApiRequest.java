package melnotro.ms.utility.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;
import vn.com.melnotro.api.eis.util.core.ApiRequestBean;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class ApiRequest {
	private ApiHeader header = new ApiHeader();
	private ApiBody body = new ApiBody();

	@JsonIgnore
	public String get_reqId() {
		return header.getReqId();
	}

	/**
	 * The header's authenType, or else the part of its command after '#', as ApiRequestBean reads
	 * it.
	 */
	@JsonIgnore
	public String get_authenType() {
		ApiRequestBean bean = new ApiRequestBean();
		bean.setAuthenType(header.getAuthenType());
		bean.setCommand(header.getCommand());
		return bean.getAuthenType();
	}
}
