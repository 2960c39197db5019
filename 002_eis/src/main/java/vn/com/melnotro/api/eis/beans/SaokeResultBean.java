/*
 * Adds one result string to APIClientResult, exposed through Lombok getters and setters.
 */
package vn.com.melnotro.api.eis.beans;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class SaokeResultBean extends APIClientResult {
    private String result;
}
