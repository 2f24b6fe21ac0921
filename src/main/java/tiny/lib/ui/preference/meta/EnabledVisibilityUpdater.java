/*
 * Copies a preference's visibility and enabled flag onto its holder view; any visibility other
 * than VISIBLE, INVISIBLE included, becomes GONE.
 */
package tiny.lib.ui.preference.meta;

import android.view.View;

final class EnabledVisibilityUpdater implements Updater {
		@Override
		public final void update(MetaPreference preference, UpdaterHolder holder) {
			holder.view.setVisibility((preference.getVisibility() == View.VISIBLE) ? View.VISIBLE : View.GONE);
			holder.view.setEnabled(preference.isEnabled());
		}
	}
