/*
 * Handles the promotion dialog's buttons: only the positive button opens the store details page
 * for the item's package name, and any other button does nothing here.
 */
package fennevio.apps.snapshoter.ui;

import android.content.DialogInterface;
import android.view.View;

import tiny.lib.misc.app.DialogViewClickListener;
import tiny.lib.misc.utils.IntentUtils;

final class PromoClickListener implements DialogViewClickListener {

	final PromoItem item;

	PromoClickListener(PromoItem promoItem) {
		super();
		item = promoItem;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which, View view) {
		if (which == DialogInterface.BUTTON_POSITIVE)
			IntentUtils.openMarketDetails(item.packageName);
	}

}
