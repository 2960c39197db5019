package vn.com.melnotro.api.eis.beans;

import lombok.Data;

/**
 * The type Change pass ebank result.
 */
@Data
public class ChangePassEbankResult extends APIClientResult {

    /**
     * Generated equals and hashCode compare only these two fields, ignoring inherited
     * APIClientResult state.
     */
    private String responseDetail;
    private String responseCode;
}
