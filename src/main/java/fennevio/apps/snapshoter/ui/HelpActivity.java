/*
 * Help screen that maps the "main_activity" topic alias to "start_screen" once, when the class
 * loads, and reapplies the fullscreen preference on every resume.
 */
package fennevio.apps.snapshoter.ui;

import fennevio.apps.snapshoter.utils.AppPreferences;
import fennevio.apps.snapshoter.utils.ScreenshotHelper;

import tiny.lib.ui.widget.ExHelpActivity;

public class HelpActivity extends ExHelpActivity {

    static {
        aliases.put("main_activity", "start_screen");
    }

    @Override
    protected void onResume() {
        super.onResume();
        ScreenshotHelper.setFullscreen(this, AppPreferences.isFullscreen());
    }
}
