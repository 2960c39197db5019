package melnotro.ms.utility;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import melnotro.ms.client.common.APIError;
import melnotro.ms.client.common.SeaBException;
import melnotro.ms.client.email.MailApiClient;
import melnotro.ms.utility.model.ApiError;
import vn.com.melnotro.api.eis.util.core.ApiErrorMap;

/**
 * The API's error catalogue: the api_error table loaded into an ApiErrorMap at start.
 */
@Component
public class ApiErrorUtils {
	private final ApiErrorMap errorMap = new ApiErrorMap();

	@Autowired
	private ApiErrorDaoManager daoManager;
	// The map's start notice goes out through a MailApiClient made with new: the configured
	// bean must be set up first.
	@Autowired
	private MailApiClient mail;

	@PostConstruct
	public void init() throws SeaBException {
		errorMap.setDaoManager(daoManager);
		errorMap.init();
	}

	public ApiError getError(String code, String[] params) {
		APIError error = errorMap.getError(code, params);
		return new ApiError(error.getCode(), error.getDesc());
	}

	public ApiError getError(String code) {
		return getError(code, null);
	}
}
