/*
 * Dialog click listener tied to a switch group preview preference; it holds the preference, but
 * its onClick takes no action for any button or item index.
 */
package tiny.lib.ui.preference.meta;

import android.content.DialogInterface;

final class PreviewClickListener implements DialogInterface.OnClickListener
{
    final MetaSwitchGroupPreviewPreference preference;

    PreviewClickListener( final MetaSwitchGroupPreviewPreference preference )
    {
        super();
        this.preference = preference;
    }

    @Override public final void onClick( final DialogInterface dialog, final int which )
    {
        // Intentionally empty.
    }
}
