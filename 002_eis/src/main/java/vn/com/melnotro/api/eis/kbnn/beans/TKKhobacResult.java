/*
 * Pairs a response code with a TKKhobac list named tkkhobac, the same field name TKKBCompanyResult
 * uses for a different element type.
 */
package vn.com.melnotro.api.eis.kbnn.beans;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
@EqualsAndHashCode(callSuper = false)
public class TKKhobacResult extends APIClientResult {

    private String responseCode;
    private List<TKKhobac> tkkhobac;
}
