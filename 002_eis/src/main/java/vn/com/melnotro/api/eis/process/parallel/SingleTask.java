/*
 * Wraps a TaskCallable in a FutureTask so its result can be awaited through get().
 */
package vn.com.melnotro.api.eis.process.parallel;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class SingleTask<APICLIENT, RESULT> extends FutureTask<RESULT> {

	public SingleTask(TaskCallable<APICLIENT, RESULT> callable) {
		super((Callable<RESULT>) callable);
	}

}
