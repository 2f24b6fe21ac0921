package tiny.lib.misc.utils;

import tiny.lib.misc.ExFactory;

/**
 * Runnable with a helper for posting runnables through ExFactory
 */
public abstract class PostableRunnable implements Runnable
{
	/**
	 * Hands the runnable to ExFactory.post; the thread it runs on is whatever ExFactory uses.
	 */
	protected static void execute(Runnable runnable)
	{
		ExFactory.post(runnable);
	}
}
