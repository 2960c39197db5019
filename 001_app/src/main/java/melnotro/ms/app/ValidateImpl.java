/*
 * Validates an API request by handing it to the validator registered for its authentication type,
 * but only when the header's request type is REQUEST. Other request types pass with OK_CODE. An
 * exception from validation becomes error 999 carrying the exception text, and the getters expose
 * the injected collaborators.
 */
package melnotro.ms.app;

import co.elastic.apm.api.CaptureSpan;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import melnotro.ms.app.register.Register;
import melnotro.ms.app.register.ServiceRegister;
import melnotro.ms.core.IValidate;
import melnotro.ms.utility.ApiErrorUtils;
import melnotro.ms.utility.LogUtils;
import melnotro.ms.utility.model.ApiError;
import melnotro.ms.utility.model.ApiRequest;

@Component
public class ValidateImpl implements IValidate {
	private final Logger logger = LoggerFactory.getLogger(ValidateImpl.class);

	@Autowired
	private ApiErrorUtils apiErrUtils;

	@Autowired
	private ServiceRegister serviceRegister;

	@Autowired
	LogUtils logUtils;
	
	/**
	 * The Elastic APM agent records each call as a span under this name.
	 */
	@CaptureSpan("ValidateImpl.validate")
	@Override
	public ApiError validate(ApiRequest request) {
		String prefixLog = logUtils.getPrefixLog(request);
		ApiError err;
		err = new ApiError();
		// Starts as OK, so requests that skip the REQUEST branch return success unchanged.
		err.setCode(ApiError.OK_CODE);

		// Calling equals on the constant avoids a NullPointerException when the request type is
		// null, though getHeader() itself must return a header.
		if ("REQUEST".equals(request.getHeader().getReqType())) {
			// The authentication type is read through the static Register helper before the try
			// block, so an exception there is not turned into error 999.
			String authenType = Register.getAuthenType(request);
			try {
				err = serviceRegister.processValidate(authenType, request);
			} catch (Exception e) {
				logger.error("{}{}", prefixLog, e);
				err = apiErrUtils.getError("999", new String[] { e.toString() });
			}
		}

		return err;
	}

	public Logger getLogger() {
		return logger;
	}

	public ApiErrorUtils getApiErrUtils() {
		return apiErrUtils;
	}

	public ServiceRegister getServiceRegister() {
		return serviceRegister;
	}

	public LogUtils getLogUtils() {
		return logUtils;
	}
	
	

}
