/*
 * Concrete, non-abstract SnapshoterApp that adds nothing to startup and answers the base's queries
 * with constants, except that lookup returns its argument unchanged.
 */
package fennevio.apps.screen.pro1;

import fennevio.apps.snapshoter.SnapshoterApp;

public class SnapshoterFull extends SnapshoterApp {

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public final String name() {
        return "FLURRY_API_KEY";
    }

    @Override
    public final int lookup(int id) {
        return id;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
