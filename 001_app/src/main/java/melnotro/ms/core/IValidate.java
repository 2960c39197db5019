/*
 * Checks a request for ApiController; any code other than "00" stops processing.
 */
package melnotro.ms.core;

import melnotro.ms.utility.model.ApiError;
import melnotro.ms.utility.model.ApiRequest;

public interface IValidate {
	ApiError validate(ApiRequest request);
}
