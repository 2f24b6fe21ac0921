/*
 * Keeps the app's settings as one PreferenceStore instance, built from the factory context when
 * the class loads and reached through getInstance and static helpers. Each helper reads a setting
 * with a default; the swipe tooltip helper also writes back a counter, and upgradeToV2 stores a
 * one-time flag.
 */
package fennevio.apps.snapshoter.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

import fennevio.apps.snapshoter.PreferenceDefaults;
import fennevio.apps.snapshoter.Integers;
import fennevio.apps.snapshoter.Strings;
import tiny.lib.misc.ExFactory;
import tiny.lib.misc.utils.PreferenceStore;

public final class AppPreferences extends PreferenceStore {
    public static AppPreferences getInstance() {
        return instance;
    }

    protected AppPreferences(final Context context) {
        super(context);
    }

    /**
     * The folder screenshots are saved in: the setting, with /sdcard and /mnt/sdcard standing for
     * the external storage and any other path taken under it, as the service saves them.
     */
    public static String getScreenshotDir() {
        final String dir = getInstance().getString(Strings.cfg_shot_dir, Strings.def_shot_dir);
        final String exd = Environment.getExternalStorageDirectory().getAbsolutePath();
        // With exd standing for the external storage path E, '/sdcard/Pics' becomes 'E/Pics' and a
        // bare 'Pics' falls to the last line and also becomes 'E/Pics'; replace swaps every
        // occurrence of the prefix text, not only the first.
        if (dir.startsWith("/sdcard"))
            return dir.replace("/sdcard", exd);
        if (dir.startsWith("/mnt/sdcard"))
            return dir.replace("/mnt/sdcard", exd);
        return exd + (dir.startsWith("/") ? dir : "/" + dir);
    }


    public static boolean isFullscreen() {
        return getInstance().getBoolean(Strings.cfg_fullscreen, PreferenceDefaults.def_fullscreen);
    }

    /**
     * Each call with a stored count under three raises it by one and returns false, so counts 0, 1
     * and 2 give false and every later call returns true without writing.
     */
    public static boolean isSwipeTooltipExhausted() {
        final int counter = getInstance()
                .getInt(Strings.cfg_swipe_tooltip_counter, Integers.def_zero);

        boolean result = true;
        tooltipChecked = true;

        final int maxShows = 3;
        if (counter < maxShows) {
            getInstance().putInt(Strings.cfg_swipe_tooltip_counter, counter + 1);
            result = false;
        }

        return result;
    }

    // ==============================
    // == private members & methods
    // ==============================
    private static AppPreferences instance = new AppPreferences(ExFactory.getContext());

    private static Boolean tooltipChecked;

    public final boolean upgradeToV2() {
        // true if already upgraded or there are no old preferences to upgrade from
        boolean retVal = getBoolean(Strings.cfg_v2_upgraded, PreferenceDefaults.def_v2_upgraded);
        // When not yet flagged, the result is true only if the old 'screenshoter' prefs file is
        // absent; the flag is stored either way, so later calls return true.
        if (!retVal) {
            final String target = String.format("%s/shared_prefs/%s.xml",
                    context.getApplicationInfo().dataDir, "screenshoter");
            if (!new File(target).exists())
                retVal = true;

            // finally remember upgrade state
            putTrue(Strings.cfg_v2_upgraded);
        }

        return retVal;
    }


    @Override
    public final String getPreferenceName() {
        return context.getString(Strings.config_name);
    }
}
