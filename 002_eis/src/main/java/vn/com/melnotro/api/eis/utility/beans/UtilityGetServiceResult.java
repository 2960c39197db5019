/*
 * Adds a Service list and a response code to APIClientResult, with Lombok accessors; equality
 * skips the superclass state entirely.
 */
package vn.com.melnotro.api.eis.utility.beans;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import vn.com.melnotro.api.eis.beans.APIClientResult;
import vn.com.melnotro.api.eis.beans.Service;

@Data
@EqualsAndHashCode(callSuper=false)
public class UtilityGetServiceResult extends APIClientResult{
	private List<Service> lstService;
	private String responseCode;
}
