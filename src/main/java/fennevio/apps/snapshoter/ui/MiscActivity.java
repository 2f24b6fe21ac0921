/*
 * Headless activity that acts on the launching intent's action in onStart. A create-shortcut
 * request gets the shortcut intent as its result, and SHOT_NOW starts SnapperService with that
 * action. A null intent or any other action does nothing.
 */
package fennevio.apps.snapshoter.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import fennevio.apps.snapshoter.svc.SnapperService;
import fennevio.apps.snapshoter.utils.ScreenshotHelper;

public class MiscActivity
    extends Activity {
// ------------------------ OVERRIDING METHODS ------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Intent intent = getIntent();
        final String action = (intent != null ? intent.getAction() : null);
        if ((Intent.ACTION_CREATE_SHORTCUT.equals(action))) {
            setResult(RESULT_OK, ScreenshotHelper.createShortcutIntent(this));

        } else if ("fennevio.apps.snapshoter.SHOT_NOW".equals(action)) {
            startService(SnapperService.createServiceIntent("fennevio.apps.snapshoter.SHOT_NOW"));
        }

        // Reached for every action, so the activity never stays on screen.
        finish();
    }
}
