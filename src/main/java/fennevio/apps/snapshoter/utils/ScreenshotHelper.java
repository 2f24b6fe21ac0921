package fennevio.apps.snapshoter.utils;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Static helpers shared by the screens and the screenshot service.
 */
public final class ScreenshotHelper {
    private ScreenshotHelper() {
    }

    /**
     * Shows the activity's window full screen (no status bar) or normally.
     */
    public static void setFullscreen(Activity activity, boolean fullscreen) {
        if (fullscreen) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
