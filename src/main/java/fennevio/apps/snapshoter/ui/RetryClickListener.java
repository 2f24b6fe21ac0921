/*
 * Handles the retry dialog: the positive button first stores true for the disable-framebuffer
 * preference and then retries through the activity, and every button finally dismisses the dialog
 * and finishes the activity.
 */
package fennevio.apps.snapshoter.ui;

import android.content.DialogInterface;

import fennevio.apps.snapshoter.R;
import fennevio.apps.snapshoter.utils.AppPreferences;

final class RetryClickListener implements android.content.DialogInterface.OnClickListener {

	final RetryDialogActivity activity;
	
	RetryClickListener (RetryDialogActivity retryDialogActivity) {
		super ();
		activity = retryDialogActivity;
	}
	
	@Override
	public final void onClick (DialogInterface dialog, int which) {
		switch (which) {
		case DialogInterface.BUTTON_POSITIVE:
			AppPreferences.getInstance ().putTrue (R.string.cfg_disable_framebuffer);
			RetryDialogActivity.retry (activity);
			break;
		}

		dialog.dismiss ();
		activity.finish ();
	}
	
}
