package melnotro.ms.client.common;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * Outcome of one gateway call: status SUCCESS with the answer text, or another status
 * (OVER_TIME, SEND_REQUEST_ERROR, ERROR) with the exception.
 */
@Data
@AllArgsConstructor
public class ApiClientResult {
	public static final String SUCCESS = "SUCCESS";
	public static final String OVER_TIME = "OVER_TIME";
	public static final String SEND_REQUEST_ERROR = "SEND_REQUEST_ERROR";
	public static final String ERROR = "ERROR";

	private String status;
	private String result;
	private Exception exception;
}
