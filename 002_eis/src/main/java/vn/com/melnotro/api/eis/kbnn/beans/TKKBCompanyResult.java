/*
 * Adds a response code and a list of TKKBCompany entries to APIClientResult; generated equality
 * skips inherited fields.
 */
package vn.com.melnotro.api.eis.kbnn.beans;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
@EqualsAndHashCode(callSuper = false)
public class TKKBCompanyResult extends APIClientResult {

    private String responseCode;
    /**
     * Stays null until set, so callers must check before iterating.
     */
    private List<TKKBCompany> tkkhobac;
}
