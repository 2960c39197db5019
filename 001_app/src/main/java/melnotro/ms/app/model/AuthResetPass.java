/*
 * Mutable record of a reset code with its user, validity window, status and transaction id.
 */
package melnotro.ms.app.model;

import java.util.Date;

import lombok.Data;

@Data
public class AuthResetPass {
	private String username;
	private String resetCode;
	private Date startTime;
	private Date endTime;
	private String status;
	private String transId;
}
