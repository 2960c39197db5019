package melnotro.ms.client.common;

import lombok.Data;

/**
 * Error of an API call: a code and its description; OK_CODE means no error.
 */
@Data
public class APIError {
	public static final String OK_CODE = "00";

	private String code;
	private String desc;
}
