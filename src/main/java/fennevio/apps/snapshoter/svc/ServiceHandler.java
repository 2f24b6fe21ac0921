/*
 * Runs on the looper it is given and drives the delayed capture. Each countdown message lowers its
 * count by one and hands a CountdownTask to ExFactory.post. Once the count drops below zero, a
 * take-shot message makes the service capture.
 */
package fennevio.apps.snapshoter.svc;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import tiny.lib.misc.ExFactory;

final class ServiceHandler extends Handler {
	final SnapperService service;

	public ServiceHandler(final SnapperService service, final Looper looper) {
		super(looper);
		this.service = service;
	}

	@Override
	public final void handleMessage(final Message msg) {
		switch (msg.what) {
		case SnapperService.MSG_COUNTDOWN:
			// For example, arg1 3 becomes 2 and keeps counting, while arg1 0 becomes -1, which
			// sends MSG_TAKE_SHOT instead.
			final int newDelay = msg.arg1 - 1;
			if (newDelay >= 0)
				ExFactory.post(new CountdownTask(this, newDelay));
			else
				this.sendEmptyMessage(SnapperService.MSG_TAKE_SHOT);

			break;

		case SnapperService.MSG_TAKE_SHOT:
			service.takeScreenshot(-1);
			// Drops any further take-shot messages queued while this capture ran, so one request
			// yields one shot.
			removeMessages(SnapperService.MSG_TAKE_SHOT);

			break;

		default:
			super.handleMessage(msg);
			break;
		}
	}
}
