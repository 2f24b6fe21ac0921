/*
 * Runnable posted with a delay after the check-group dialog is shown on API levels below 8; when
 * run, it calls MetaCheckGroupPreference.runFallback.
 */
package tiny.lib.ui.preference.meta;

final class CheckGroupShowRunnable implements Runnable {
    final MetaCheckGroupPreference preference;

    CheckGroupShowRunnable(MetaCheckGroupPreference preference) {
        this.preference = preference;
    }

    @Override
    public final void run() {
        MetaCheckGroupPreference.runFallback();
    }
}
