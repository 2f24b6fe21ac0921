package tiny.lib.misc.utils;

/**
 * Runnable that resumes the wrapped DeferredHandler when it runs.
 */
final class HandlerTask implements Runnable {
	final DeferredHandler handlerTask;
	
	HandlerTask(DeferredHandler deptask) {	
		this.handlerTask = deptask;
	}
	
	@Override
	public final void run() {
		handlerTask.resume();
	}
}
