package tiny.lib.ui.preference.meta;

import android.app.AlertDialog;

/**
 * Posted after show on API levels below 8, standing in for the show listener those levels lack.
 */
final class CheckGroupShowRunnable implements Runnable {
    final MetaCheckGroupPreference preference;

    CheckGroupShowRunnable(MetaCheckGroupPreference preference) {
        this.preference = preference;
    }

    @Override
    public final void run() {
        final MetaCheckGroupPreference checkGroup = preference;
        final AlertDialog dialog = preference.dialog;
        // runFallback has an empty body, so this runnable has no effect.
        MetaCheckGroupPreference.runFallback();
    }
}
