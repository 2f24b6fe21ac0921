/*
 * Runnable that calls resume on the DeferredHandler it was built with.
 */
package tiny.lib.misc.utils;

final class HandlerTask implements Runnable {
	final DeferredHandler handler;
	
	HandlerTask(DeferredHandler handler) {	
		this.handler = handler;
	}
	
	@Override
	public final void run() {
		handler.resume();
	}
}
