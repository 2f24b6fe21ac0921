/*
 * Shows the current countdown number, then queues the next countdown message on the handler one
 * second later, or at once when the count has reached zero.
 */
package fennevio.apps.snapshoter.svc;

import android.os.Message;

final class CountdownTask implements Runnable {
	final ServiceHandler handler;
	final int delay;

	CountdownTask(final ServiceHandler handler, final int delay) {
		this.handler = handler;
		this.delay = delay;
	}

	@Override
	public final void run() {
		handler.service.showCountdown(delay);
		final Message msg = handler.obtainMessage(SnapperService.MSG_COUNTDOWN, delay, 0);
		handler.sendMessageDelayed(msg, delay > 0 ? 1000 : 0);
	}

}
