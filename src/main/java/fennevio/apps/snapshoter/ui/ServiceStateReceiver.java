/*
 * Receives service state broadcasts: on the matching action it copies the svc_running extra into
 * the start-screen fragment, using false when the extra is absent, and redraws the service toggle
 * button.
 */
package fennevio.apps.snapshoter.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ServiceStateReceiver extends BroadcastReceiver {

	final StartScreenFragment fragment;

	ServiceStateReceiver (StartScreenFragment fragment) {
		super ();
		this.fragment = fragment;
	}

	@Override
	public final void onReceive (Context context, Intent intent) {
		if (intent != null && "fennevio.apps.snapshoter.SVC_STATE".equals (intent.getAction ())) {
			this.fragment.serviceRunning = intent.getBooleanExtra ("svc_running", false);
			this.fragment.updateServiceButton ();
		}
	}

}
