/*
 * Mutable pair of a view and the Updater that refreshes it.
 */
package tiny.lib.ui.preference.meta;

import android.view.View;

public final class UpdaterHolder
{
    public View view;

    public Updater updater;
}
