/*
 * Handles the error dialog's buttons: negative retries through the activity, neutral sends a
 * report carrying the stored error message, any other button adds nothing, and each click then
 * dismisses the dialog and finishes the activity.
 */
package fennevio.apps.snapshoter.ui;

import android.content.DialogInterface;

import unnamed.TinyLog;

final class RetryErrorListener implements DialogInterface.OnClickListener {
	final RetryDialogActivity activity;
	final String message;
	
	RetryErrorListener (RetryDialogActivity retryDialogActivity, String msg) {
		super ();
		activity = retryDialogActivity;
		message = msg;
	}
	
	@Override
	public final void onClick (DialogInterface dialog, int which) {
		switch (which) {
		case DialogInterface.BUTTON_NEGATIVE:
			RetryDialogActivity.retry (activity);
			break;
		case DialogInterface.BUTTON_NEUTRAL:
			TinyLog.report (activity, "RETRY_ERROR: %s", new Object[] { message });
		}
		dialog.dismiss ();
		activity.finish ();
	}
}
