/*
 * Wraps one getITransTrusted call on an FTInsideClient as a task. It keeps the header, parameters
 * and error code from construction until doTask runs, so the call can be handed to an executor and
 * run later.
 */
package vn.com.melnotro.api.eis.process.parallel;

import melnotro.ms.client.common.Header;

import vn.com.melnotro.api.eis.apiClient.FTInsideClient;
import vn.com.melnotro.api.eis.ftinside.beans.FTInsideGetITransTrustedResult;

public class FTinsideSingle extends TaskCallable<FTInsideClient, FTInsideGetITransTrustedResult>{
	
	
	private Header apiHeader;
	private String [] params;
	private String errorCode;
	

	public FTinsideSingle(FTInsideClient apiClient, Header apiHeader, String[] params, String errorCode) {
		super(apiClient);
		this.apiHeader = apiHeader;
		this.params = params;
		this.errorCode = errorCode;
	}

	@Override
	public FTInsideGetITransTrustedResult doTask() {

		// The client's result is returned as is, and unchecked exceptions from the client pass out
		// through call().
		final FTInsideGetITransTrustedResult result = getApiClient().getITransTrusted(apiHeader, params, errorCode);
		return result;
	}

}
