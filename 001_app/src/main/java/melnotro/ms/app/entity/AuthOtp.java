/*
 * Mutable record of one OTP: session, user, validity window, code, transaction details, confirm
 * time and status; Lombok @Data makes its accessors, equals and toString.
 */
package melnotro.ms.app.entity;

import java.util.Date;

import lombok.Data;

@Data
public class AuthOtp {
	private String sessionId;
	private String username;
	private Date startTime;
	private Date endTime;
	private String validateCode;
	private String transId;
	private String trustType;
	private String location;
	private String status;
	private Date confirmTime;
	private String transInfo;
	private String transType;
	private String transTypeValue;
	private String transTime;
}
