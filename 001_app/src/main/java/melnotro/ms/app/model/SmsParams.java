/*
 * Holds the text of one SMS; Lombok @Data supplies the accessors.
 */
package melnotro.ms.app.model;

import lombok.Data;

@Data
public class SmsParams {
	private String content;
}
