/*
 * Adds a list of T24CustAcctInfo entries to what APIClientResult carries; Lombok generates its
 * accessors.
 */
package vn.com.melnotro.api.eis.t24.beans;

import java.util.List;

import lombok.Data;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
public class EnqSeabApiGetCustAcctResult extends APIClientResult {
    private List<T24CustAcctInfo> cusInfoList;
}
