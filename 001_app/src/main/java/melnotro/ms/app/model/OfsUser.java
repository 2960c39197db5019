/*
 * Holds a username and password pair; Lombok @Data supplies the accessors.
 */
package melnotro.ms.app.model;

import lombok.Data;

@Data
public class OfsUser {
	private String username;
	private String password;
}
