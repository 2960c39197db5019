/*
 * A Lombok bean that adds a supplier service list and a response code string to the shared API
 * client result fields.
 */
package vn.com.melnotro.api.eis.utility.beans;

import java.util.List;

import lombok.Data;
import vn.com.melnotro.api.eis.beans.APIClientResult;
import vn.com.melnotro.api.eis.beans.SupplierService;

@Data
public class UtilityGetSupplierServiceResult extends APIClientResult {

    private List<SupplierService> lstSupplierService;
    private String responseCode;
}
