package melnotro.ms.utility.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import lombok.Getter;
import lombok.Setter;
import melnotro.ms.client.common.Header;

/**
 * Header of a request to the API: the gateway header's fields, the request id, and the authen
 * type, in authenType or after the '#' of command.
 */
@Getter
@Setter
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class ApiHeader extends Header {
	private String reqId;
	private String command;
	private String authenType;
}
