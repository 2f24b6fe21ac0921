package tiny.lib.ui.preference.meta;

import android.content.DialogInterface;

final class ImageResClickListener implements DialogInterface.OnClickListener
{
    final MetaImageResPreference preference;

    ImageResClickListener( final MetaImageResPreference preference )
    {
        super();
        this.preference = preference;
    }

    /**
     * The clicked position must be a valid index into values, and the dialog result is reported as
     * positive immediately.
     */
    @Override public final void onClick( final DialogInterface dialog, final int which )
    {
        preference.selectedValue = preference.values.get( which );
        preference.onDialogResult( true );
    }
}
