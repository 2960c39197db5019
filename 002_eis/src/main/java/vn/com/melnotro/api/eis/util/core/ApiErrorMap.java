/*
 * Caches API error definitions, keyed by code, loaded through IAPIDaoManager, and builds APIError
 * results from them. setDaoManager must run before init, because init reads every error through it
 * and then sends one mail through MailApiClient. getError never returns the cached object: it
 * copies code and description into a new APIError and formats the description with the given
 * parameters. An unknown code gets a generated description.
 */
package vn.com.melnotro.api.eis.util.core;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.List;

import melnotro.ms.client.common.APIError;
import melnotro.ms.client.common.SeaBException;
import melnotro.ms.client.email.MailApiClient;

public class ApiErrorMap {

	private static final long serialVersionUID = 1L;
	public static final String INTERNAL_API_ERR_999 = "999";
	public static final String API_NOT_EXIST_ERR_701 = "701";
	public static final String API_KEY_INVALID_ERR_700 = "700";
	public static final String REQUEST_NOT_WELFORM_ERR_800 = "800";
	public static final String REQUEST_TYPE_INVALID_ERR_801 = "801";
	public static final String API_TIMEOUT_ERR_998 = "998";
	public static final String REQUEST_ID_NOT_EXIST_ERR_803 = "803";
	public static final String REQUIRED_FIELD_804 = "804";
	public static final String REQEST_NOT_PROCESS_997 = "997";
	public static final String COMMAND_INVALID_805 = "805";

	private IAPIDaoManager daoManager;
	/**
	 * A later entry with the same code replaces the earlier one, and init never clears the map, so
	 * a second init merges into the existing entries.
	 */
	private HashMap<String, APIError> errorMap = new HashMap<String, APIError>();

	public IAPIDaoManager getDaoManager() {
		return daoManager;
	}

	public void setDaoManager(final IAPIDaoManager daoManager) {
		this.daoManager = daoManager;
	}

	public HashMap<String, APIError> getErrorMap() {
		return errorMap;
	}

	public void setErrorMap(final HashMap<String, APIError> errorMap) {
		this.errorMap = errorMap;
	}

	/**
	 * A null list from the DAO leaves the map unchanged. The mail call runs only after the map is
	 * filled.
	 */
	public void init() throws SeaBException {
		System.out.println("ApiErrorMap LOAD BEGIN");
		final List<APIError> apiErrors = daoManager.getApiErrorByApi();
		if (apiErrors != null) {
			for (APIError error : apiErrors) {
				System.out.println("[ApiErrorMap]" + error.getCode() + ":" + error.getDesc());
				errorMap.put(error.getCode(), error);
			}
		}
		MailApiClient mail = new MailApiClient();
		
		mail.sendPrivate("Start api", "");
		System.out.println("ApiErrorMap LOAD END");
	}

	/**
	 * Unknown ID: each param is followed by "#" and then the fixed text, so {"a","b"} gives
	 * "a#b#This error has not inserted into db.". Known ID with params: the stored description is
	 * a MessageFormat pattern, so "Field {0} missing" with {"amount"} gives "Field amount
	 * missing", and single quotes in the pattern act as MessageFormat quoting.
	 */
	public APIError getError(final String ID, final String[] params) {
		final APIError err = errorMap.get(ID);
		final APIError error = new APIError();
		if (err == null) {
			final StringBuilder builder = new StringBuilder();
			if (params != null) {
				for (String string : params) {
					builder.append(string).append("#");
				}
			}
			builder.append("This error has not inserted into db.");
			error.setCode(ID);
			error.setDesc(builder.toString());
			System.err.println("ApiErrorMap This error has not inserted into db:" + ID);
		} else {
			error.setCode(err.getCode());
			String desc = err.getDesc();
			if (params != null) {
				final MessageFormat formater = new MessageFormat(desc);
				desc = formater.format(params);
			}
			error.setDesc(desc);
		}
		return error;
	}
	
	/**
	 * Passing null params returns the stored description as is, with any {0} placeholders left
	 * unformatted.
	 */
	public APIError getError(final String ID) {
		return getError(ID, null);
	}

}
