package melnotro.ms.app.register;

import melnotro.ms.utility.model.ApiRequest;

public class Register {

	/**
	 * The authen type that picks the request's @SeabMethod.
	 */
	public static String getAuthenType(ApiRequest request) {
		return request.get_authenType();
	}
}
