/*
 * Holds three strings with Lombok getters and setters only, so equality stays identity-based.
 */
package vn.com.melnotro.api.eis.beans;

import lombok.Getter;
import lombok.Setter;

@Setter @Getter
public class Child {

    private String childID;
    private String status;
    private String responseMsg;

}
