/*
 * When run, hides the soft keyboard for a ColorPickerPreference: it sets the preference's dialog
 * window, if there is one, to keep the keyboard always hidden, then asks the input method service
 * to close it on the hexText view's window.
 */
package tiny.lib.ui.preference;

import android.app.Dialog;
import android.content.Context;
import android.os.IBinder;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import tiny.lib.misc.ExFactory;

import unnamed.TinyLog;

final class HideSoftInputTask implements Runnable {
	final ColorPickerPreference preference;

	HideSoftInputTask(ColorPickerPreference preference) {
		this.preference = preference;
	}

	@Override
	public final void run() {
		Dialog dialog = preference.getDialog();
		if (dialog != null) {
			dialog.getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		}
		InputMethodManager imm = (InputMethodManager) ExFactory
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// A view not yet attached to a window has no token, so only the window mode change takes
		// effect then.
		IBinder token = preference.hexText.getWindowToken();
		if (token != null) {
			imm.hideSoftInputFromWindow(token, 0);
		}
		TinyLog.logDebugFormat("imm.hideSoftInput()");
	}
}
