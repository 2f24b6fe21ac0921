/*
 * Wraps a PostableRunnable so that any Throwable it throws is logged through TinyLog, then passed
 * to failWithCause.
 */
package tiny.lib.misc.utils;

import unnamed.TinyLog;

final class GuardedTask implements Runnable
{
	final PostableRunnable task;

	GuardedTask(PostableRunnable task)
	{
		this.task = task;
	}

	@Override
	public final void run()
	{
		try
		{
			task.run();
		}
		catch (Throwable e)
		{
			TinyLog.logErrorWithThrowable("ExExecutor.submitCached()", e);
			TinyLog.failWithCause("ExExecutor.submitCached()", e);
		}
	}
}
