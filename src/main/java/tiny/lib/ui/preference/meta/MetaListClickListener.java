/*
 * Dialog click listener that writes the tapped position directly into the list preference's
 * selectedIndex, replacing it on every tap.
 */
package tiny.lib.ui.preference.meta;

import android.content.DialogInterface;

final class MetaListClickListener implements DialogInterface.OnClickListener {
    final MetaListPreference preference;

    MetaListClickListener(MetaListPreference preference) {
        this.preference = preference;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        preference.selectedIndex = which;
    }
}
