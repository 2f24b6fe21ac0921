/*
 * Shows or hides a checkbox preference's holder view by its active state while the preference is
 * visible and enabled; otherwise it defers to MetaPreference.DEFAULT_UPDATER, and it leaves other
 * preference types untouched.
 */
package tiny.lib.ui.preference.meta;

import android.view.View;

final class CheckBoxVisibilityUpdater implements Updater {
		@Override
		public final void update(MetaPreference preference, UpdaterHolder holder) {
			if (preference instanceof MetaCheckBoxPreference){
				if(preference.getVisibility() == View.VISIBLE && preference.isEnabled()){
					holder.view.setVisibility(((MetaCheckBoxPreference)preference).isActive() ? View.VISIBLE : View.GONE);
				}else{
					MetaPreference.DEFAULT_UPDATER.update(preference, holder);
				}
			}
		}
	}
