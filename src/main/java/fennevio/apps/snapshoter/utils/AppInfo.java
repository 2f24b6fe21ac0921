package fennevio.apps.snapshoter.utils;

/**
 * What the running variant of the application tells about itself; the application object is bound
 * as this type in ExFactory.
 */
public interface AppInfo {
    /** Key of the analytics session. */
    String name();

    /** Maps a stored delay setting to the delay in seconds. */
    int lookup(int id);

    /** True for the full variant. */
    boolean isEnabled();
}
