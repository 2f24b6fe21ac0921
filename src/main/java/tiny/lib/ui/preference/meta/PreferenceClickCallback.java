/*
 * Callback invoked with the MetaPreference that was clicked.
 */
package tiny.lib.ui.preference.meta;

public interface PreferenceClickCallback
{
    public void onClick( final MetaPreference preference );
}
