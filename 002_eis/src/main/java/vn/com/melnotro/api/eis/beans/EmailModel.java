/*
 * Adds a status string to APIClientResult, with Lombok getters and setters only.
 */
package vn.com.melnotro.api.eis.beans;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class EmailModel extends APIClientResult {
    private String status;
}
