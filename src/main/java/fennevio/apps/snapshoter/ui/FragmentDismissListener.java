/*
 * When the dialog it is attached to is dismissed, by any means, opens the promotion dialog; the
 * stored fragment plays no part in that.
 */
package fennevio.apps.snapshoter.ui;

import android.content.DialogInterface;

final class FragmentDismissListener implements DialogInterface.OnDismissListener {

	final StartScreenFragment fragment;

	FragmentDismissListener(StartScreenFragment startScreenFragment) {
		super();
		fragment = startScreenFragment;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		PromoDialog.showPromoDialog();
	}

}
