/*
 * Answer of the API; NON_NULL leaves an absent header, body or error out of the JSON.
 */
package melnotro.ms.utility.model;

import com.fasterxml.jackson.annotation.JsonInclude;

import lombok.Data;

@Data
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ApiResponse {
	private ApiHeader header;
	private ApiBody body;
	private ApiError error;
}
