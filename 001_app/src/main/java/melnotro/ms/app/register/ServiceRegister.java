/*
 * Builds a lookup once at start, from method type and name to a bean and its reflected method;
 * after that, requests only read it. Both public entry points look in a single type, PROCESSING or
 * VALIDATE. They share one reflective call that unwraps the handler's own exception.
 */
package melnotro.ms.app.register;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.springframework.aop.support.AopUtils;
import org.springframework.beans.factory.SmartInitializingSingleton;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Component;

import melnotro.ms.utility.ApiErrorUtils;
import melnotro.ms.utility.model.ApiError;
import melnotro.ms.utility.model.ApiRequest;
import melnotro.ms.utility.model.ApiResponse;

/**
 * Finds every @SeabMethod of the @SeabService beans at start and calls the one of the request's
 * authen type: type PROCESSING to process, VALIDATE to validate. An authen type with no method
 * answers error 101.
 */
@Component
public class ServiceRegister implements SmartInitializingSingleton {

	@Autowired
	private ApplicationContext context;
	@Autowired
	private ApiErrorUtils apiErrUtils;

	/**
	 * Type maps to name, then to a two-element array of bean then Method, the order invoke reads.
	 * A repeated type and name overwrites the earlier entry.
	 */
	private final Map<String, Map<String, Object[]>> methods = new HashMap<>();

	@Override
	public void afterSingletonsInstantiated() {
		for (Object bean : context.getBeansWithAnnotation(SeabService.class).values()) {
			// getTargetClass looks past a Spring proxy so the class's own annotations are found;
			// getMethods covers only public methods, inherited ones included.
			for (Method method : AopUtils.getTargetClass(bean).getMethods()) {
				SeabMethod seabMethod = method.getAnnotation(SeabMethod.class);
				if (seabMethod != null) {
					methods.computeIfAbsent(seabMethod.type(), type -> new HashMap<>()).put(seabMethod.name(),
							new Object[] { bean, method });
				}
			}
		}
	}

	public ApiResponse processAuthenType(String authenType, ApiRequest req) throws Exception {
		// The empty default makes a type with no methods yield null, the same as an unknown name.
		Object[] handler = methods.getOrDefault("PROCESSING", Map.of()).get(authenType);
		if (handler == null) {
			ApiResponse response = new ApiResponse();
			response.setError(unknown(authenType));
			return response;
		}
		return (ApiResponse) invoke(handler, req);
	}

	public ApiError processValidate(String authenType, ApiRequest req) throws Exception {
		Object[] handler = methods.getOrDefault("VALIDATE", Map.of()).get(authenType);
		return handler == null ? unknown(authenType) : (ApiError) invoke(handler, req);
	}

	private ApiError unknown(String authenType) {
		return apiErrUtils.getError("101", new String[] { authenType });
	}

	private Object invoke(Object[] handler, ApiRequest req) throws Exception {
		try {
			// The request is the sole argument, so each handler must take exactly one ApiRequest.
			return ((Method) handler[1]).invoke(handler[0], req);
		} catch (InvocationTargetException e) {
			// Rethrows the handler's own exception; a cause that is not an Exception leaves the
			// wrapper thrown.
			throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
		}
	}
}
