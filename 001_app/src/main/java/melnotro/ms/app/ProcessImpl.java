/*
 * Handles an API request by passing it to the service registered for its authentication type. It
 * copies the request header onto the response and logs both at debug level. Any exception,
 * including the NullPointerException from a null dispatch result, becomes a response with the same
 * header and error 999 built from the exception text.
 */
package melnotro.ms.app;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import melnotro.ms.app.register.ServiceRegister;
import melnotro.ms.core.IProcess;
import melnotro.ms.utility.ApiErrorUtils;
import melnotro.ms.utility.LogUtils;
import melnotro.ms.utility.model.ApiRequest;
import melnotro.ms.utility.model.ApiResponse;

@Component
public class ProcessImpl implements IProcess {

	private final Logger logger = LoggerFactory.getLogger(ProcessImpl.class);

	@Autowired
	LogUtils logUtils;
	@Autowired
	ServiceRegister serviceRegister;
	@Autowired
	ApiErrorUtils apiErrUtils;

	@Override
	public ApiResponse process(ApiRequest req) {
		ApiResponse dataResponse = null;
		String prefixLog = logUtils.getPrefixLog(req);
		try {
			logger.debug("{}{}", prefixLog, req);

			dataResponse = serviceRegister.processAuthenType(req.get_authenType(), req);

			dataResponse.setHeader(req.getHeader());

			logger.debug("{}{}", prefixLog, dataResponse);
		} catch (Exception e) {
			// A new response is built because dataResponse may be null or partly filled when the
			// exception was thrown.
			dataResponse = new ApiResponse();
			logger.error("{}{}", prefixLog, e);
			dataResponse.setHeader(req.getHeader());
			dataResponse.setError(apiErrUtils.getError("999", new String[] { e.toString() }));
		}

		return dataResponse;
	}

}
