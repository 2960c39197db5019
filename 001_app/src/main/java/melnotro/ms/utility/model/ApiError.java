/*
 * Code and text of an outcome; ApiController treats code "00" as passed validation.
 */
package melnotro.ms.utility.model;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class ApiError {
	public static final String OK_CODE = "00";
	public static final String OK_DESC = "OK";

	private String code;
	private String desc;
}
