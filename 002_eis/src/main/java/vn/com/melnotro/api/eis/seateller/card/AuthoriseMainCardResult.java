/*
 * Adds a response code string to APIClientResult, with @Data accessors.
 */
package vn.com.melnotro.api.eis.seateller.card;

import lombok.Data;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
public class AuthoriseMainCardResult extends APIClientResult {
    private String responseCode;
}
