/*
 * Mutable record of one failed login: user, time, location and error detail.
 */
package melnotro.ms.app.model;

import java.util.Date;

import lombok.Data;

@Data
public class LoginFail {
	private String username;
	private Date loginFailTime;
	private String location;
	private String errorDetail;
}
