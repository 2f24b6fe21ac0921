/*
 * Abstract application base whose startup runs the superclass setup, calls In.et(), and then
 * registers three ExFactory bindings: HelpActivity for ExHelpActivity, this instance for AppInfo,
 * and ArchLibraryFinder for LibraryBase. The AppInfo methods are left to subclasses.
 */
package fennevio.apps.snapshoter;

import com.flurry.android.In;

import fennevio.apps.snapshoter.ui.HelpActivity;
import fennevio.apps.snapshoter.utils.AppInfo;

import tiny.lib.misc.ExApplication;
import tiny.lib.misc.ExFactory;
import tiny.lib.misc.utils.ArchLibraryFinder;
import tiny.lib.misc.utils.LibraryBase;
import tiny.lib.ui.widget.ExHelpActivity;

public abstract class SnapshoterApp extends ExApplication implements AppInfo {

    @Override
    public void onCreate() {
        super.onCreate();

        In.et();

        ExFactory.bindClass(ExHelpActivity.class, HelpActivity.class);
        ExFactory.bindInstance(AppInfo.class, this);
        ExFactory.bindClass(LibraryBase.class, ArchLibraryFinder.class);
    }
}
