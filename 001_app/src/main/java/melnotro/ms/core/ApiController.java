package melnotro.ms.core;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

import melnotro.ms.utility.model.ApiError;
import melnotro.ms.utility.model.ApiRequest;
import melnotro.ms.utility.model.ApiResponse;

/**
 * The API's one HTTP entry: validates the request, answers the error if it is not OK, else
 * processes it.
 */
@RestController
public class ApiController {

	@Autowired
	private IValidate validate;
	@Autowired
	private IProcess process;

	@PostMapping("/api")
	public ApiResponse call(@RequestBody ApiRequest request) {
		ApiError error = validate.validate(request);
		if (!ApiError.OK_CODE.equals(error.getCode())) {
			ApiResponse response = new ApiResponse();
			response.setHeader(request.getHeader());
			response.setError(error);
			return response;
		}
		return process.process(request);
	}
}
