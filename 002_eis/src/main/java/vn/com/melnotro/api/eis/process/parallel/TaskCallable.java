/*
 * Base for tasks that run one call on a client given at construction: subclasses implement doTask,
 * and call() only delegates to it.
 */
package vn.com.melnotro.api.eis.process.parallel;

import java.util.concurrent.Callable;

public abstract class TaskCallable<APICLIENT, RESULT> implements Callable<RESULT> {

	private APICLIENT apiClient;
	
	public APICLIENT getApiClient() {
		return apiClient;
	}
	
	public TaskCallable(APICLIENT apiClient) {
		super();
		this.apiClient = apiClient;
	}

	public abstract RESULT doTask();

	public RESULT call() throws Exception {
		return doTask();
	}

}
