package unnamed;

/**
 * Reads the phone's system properties (build.prop); "" where one is not set.
 */
public final class SystemProperties {
    /**
     * Only static methods; no instance is made.
     */
    private SystemProperties() {
    }

    public static String getProperty(String key) {
        return android.os.SystemProperties.get(key);
    }
}
