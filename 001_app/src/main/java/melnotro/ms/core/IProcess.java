/*
 * Turns a request that passed validation into the response that ApiController returns.
 */
package melnotro.ms.core;

import melnotro.ms.utility.model.ApiRequest;
import melnotro.ms.utility.model.ApiResponse;

public interface IProcess {
	ApiResponse process(ApiRequest req);
}
