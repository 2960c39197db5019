/*
 * A Lombok bean that extends the API client result with a list of Type entries.
 */
package vn.com.melnotro.api.eis.utility.beans;

import java.util.List;

import lombok.Data;
import vn.com.melnotro.api.eis.beans.APIClientResult;
import vn.com.melnotro.api.eis.beans.Type;

@Data
public class UtilityGetTypeResult extends APIClientResult {

    private List<Type> lstType;
}
