/*
 * A dialog show callback that calls the preference's onDialogCreated hook, passing the
 * preference's alertDialog field rather than the dialog argument it receives.
 */
package tiny.lib.ui.preference.meta;

import android.content.DialogInterface;

final class SwitchGroupShowListener implements
		DialogInterface.OnShowListener {
	final MetaSwitchGroupPreference preference;

	SwitchGroupShowListener(MetaSwitchGroupPreference preference){
		this.preference = preference;
	}

	@Override
	public final void onShow(DialogInterface dialog) {
		preference.onDialogCreated(preference.alertDialog);
	}
}
