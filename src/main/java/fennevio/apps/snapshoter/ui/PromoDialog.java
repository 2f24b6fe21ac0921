/*
 * Builds and shows a promotion dialog titled with the app name, filling an inflated layout with a
 * randomly chosen promo item's icon and message and wiring yes and no buttons to a
 * PromoClickListener for that item.
 */
package fennevio.apps.snapshoter.ui;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Random;

import fennevio.apps.snapshoter.R;

import tiny.lib.misc.app.DialogUtils;

public final class PromoDialog extends DialogUtils {
	private static final PromoItem[] promoItems = new PromoItem[] {
			new PromoItem("fennevio.apps.blacklist", R.drawable.promo_ic_cm,
					R.string.promo_msg_cm),
	};

	public static void showPromoDialog() {
		String appName = resolveString(R.string.app_name);
		final AlertDialog dialog = createDialog(appName, null, false);

		// With one entry in the array, nextInt(1) always returns 0, so that single item is shown;
		// adding entries makes the choice uniform.
		final PromoItem item = promoItems[new Random().nextInt(promoItems.length)];

		View dlgView = LayoutInflater.from(dialog.getContext()).inflate(R.layout.promo_dialog, null, false);
		((ImageView) dlgView.findViewById(R.id.promo_icon)).setImageResource(item.iconRes);
		((TextView) dlgView.findViewById(R.id.promo_message)).setText(item.messageRes);

		buildDialog(dialog, dlgView, new PromoClickListener(item),
				new int[] { R.string.yes_please, R.string.no_thanks }).show();
	}
}
