/*
 * Entry point for the search key's long press: for that action it starts SnapperService with its
 * search action. It finishes immediately on every launch, so nothing stays on screen.
 */
package fennevio.apps.snapshoter.ui;

import android.app.Activity;
import android.content.Intent;

import fennevio.apps.snapshoter.svc.SnapperService;

public class LongSearchActivity extends Activity {

    @Override
    protected void onStart() {
        super.onStart();

        final Intent intent = getIntent();

        // A null intent counts as no action, so only the finish runs.
        String action = intent == null ? null : intent.getAction();

        if ("android.intent.action.SEARCH_LONG_PRESS".equals(action)) {
            startService(SnapperService.createServiceIntent(SnapperService.ACTION_SEARCH));
        }

        finish();
    }
}
