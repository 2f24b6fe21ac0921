/*
 * Each run starts SnapperService through the activity, using an intent built for ACTION_SHAKE.
 */
package fennevio.apps.snapshoter.ui;

import fennevio.apps.snapshoter.svc.SnapperService;

final class StartShakeServiceTask implements Runnable {
	final RetryDialogActivity activity;	
	
	StartShakeServiceTask(RetryDialogActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void run() {
		this.activity.startService(SnapperService
				.createServiceIntent(SnapperService.ACTION_SHAKE));
	}
}
