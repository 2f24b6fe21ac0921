package tiny.lib.ui.preference.meta;

import android.view.View;

// Enables the dependent view only while the check box preference is visible, enabled and checked.
final class CheckBoxEnabler implements Updater
{
    @Override public final void update( final MetaPreference pref,
            final UpdaterHolder updaterHolder )
    {
        // Only check box preferences are handled; any other preference type leaves the view
        // untouched. When hidden or disabled, the default updater decides instead of the checked
        // state.
        if( pref instanceof MetaCheckBoxPreference )
            if( pref.getVisibility() == View.VISIBLE && pref.isEnabled() )
                updaterHolder.view
                        .setEnabled( ( ( MetaCheckBoxPreference ) pref ).isChecked() );
            else
                MetaPreference.DEFAULT_UPDATER.update( pref, updaterHolder );
    }
}
