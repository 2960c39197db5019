/*
 * Holds a response code and description as strings; Lombok generates accessors, and equality
 * ignores inherited APIClientResult fields.
 */
package vn.com.melnotro.api.eis.t24.beans;

import lombok.Data;
import lombok.EqualsAndHashCode;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
@EqualsAndHashCode(callSuper = false)
public class SeabEApiChangePassEbankResult extends APIClientResult {

    private String responseCode;
    private String responseDesc;
}
