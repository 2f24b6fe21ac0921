/*
 * Follows screen on and off broadcasts for the service. It stores the state in the service's
 * screenOn flag, then starts the shake detector when the screen turns on and stops it when the
 * screen turns off. When no detector exists, only the flag changes.
 */
package fennevio.apps.snapshoter.svc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.TinyLog;

final class ScreenReceiver extends BroadcastReceiver {
	final SnapperService service;

	ScreenReceiver(final SnapperService service) {
		this.service = service;
	}

	@Override
	public final void onReceive(final Context ctx, final Intent intent) {
		// A null intent gives a null action, which matches neither branch, so nothing happens.
		final String action = (intent != null) ? intent.getAction() : null;
		if (Intent.ACTION_SCREEN_ON.equals(action)) {
			service.screenOn = true;
			if (service.shakeDetector != null) {
				TinyLog.logDebugFormat("handleScreenToggle(%s)", service.screenOn);

				if (service.screenOn)
					service.shakeDetector.start();
				else
					service.shakeDetector.stop();
			}

		} else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
			service.screenOn = false;

			if (service.shakeDetector != null) {
				TinyLog.logDebugFormat("handleScreenToggle(%s)", service.screenOn);

				if (service.screenOn)
					service.shakeDetector.start();
				else
					service.shakeDetector.stop();
			}
		}
	}

}
