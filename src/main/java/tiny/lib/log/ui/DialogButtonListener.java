/*
 * Passes a dialog button click to the CrashReportDialog's listener, using the button id stored in
 * the view's tag, or just dismisses the dialog when no listener is set.
 */
package tiny.lib.log.ui;

import android.view.View;

final class DialogButtonListener implements View.OnClickListener {
	final CrashReportDialog dialog;

	DialogButtonListener(CrashReportDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		if (dialog.dialogClickListener == null) {
			dialog.dismiss();
		} else {
			Integer which = (Integer) v.getTag();
			dialog.dialogClickListener.onClick(dialog, which);
		}
	}
}
