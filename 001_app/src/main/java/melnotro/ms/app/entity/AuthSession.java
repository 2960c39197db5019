/*
 * Mutable record of a signed-on session: user, password, channel data, contacts, trust type,
 * status and end time, with accessors made by Lombok @Data.
 */
package melnotro.ms.app.entity;

import java.util.Date;

import lombok.Data;

@Data
public class AuthSession {
	private String sessionId;
	private String username;
	private String userPassword;
	private String location;
	private Date endTime;
	private String channel;
	private String subchannel;
	private String context;
	private String ofsUserInfo;
	private String phone;
	private String email;
	private String trustType;
	private String status;
}
