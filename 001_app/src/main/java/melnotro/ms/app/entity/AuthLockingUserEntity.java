/*
 * Mutable record of a user lock: username, start and end time, location and sign-on name, with
 * accessors made by Lombok.
 */
package melnotro.ms.app.entity;

import java.util.Date;

import lombok.Data;

@Data
public class AuthLockingUserEntity {
	private String username;
	private Date startTime;
	private Date endTime;
	private String location;
	private String signOnName;
}
