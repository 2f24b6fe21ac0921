/*
 * Click listener that forwards a view click to the preference's previewListener, passing the
 * preference rather than the clicked view; it does nothing while no listener is set.
 */
package tiny.lib.ui.preference.meta;

import android.view.View;

final class SwitchGroupPreviewClickListener implements View.OnClickListener {
    final MetaSwitchGroupPreviewPreference preference;

    SwitchGroupPreviewClickListener(MetaSwitchGroupPreviewPreference preference) {
        this.preference = preference;
    }

    @Override
    public final void onClick(View view) {
        if (preference.previewListener != null)
            preference.previewListener.onClick(preference);
    }
}
