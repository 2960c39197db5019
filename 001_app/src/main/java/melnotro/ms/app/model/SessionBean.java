/*
 * Carries the session fields of AuthSession, here with password and subChannel as field names;
 * Lombok @Data makes accessors, equals and toString.
 */
package melnotro.ms.app.model;

import java.util.Date;

import lombok.Data;

@Data
public class SessionBean {
	private String sessionId;
	private String username;
	private String password;
	private String location;
	private Date endTime;
	private String channel;
	private String subChannel;
	private String context;
	private String ofsUserInfo;
	private String phone;
	private String email;
	private String trustType;
	private String status;
}
