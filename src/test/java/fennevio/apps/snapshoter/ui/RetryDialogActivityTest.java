/*
 * Tests both dialogs of RetryDialogActivity: the error dialog from createErrorIntent and the
 * blank-screenshot dialog. open builds the activity and returns the newest alert. click presses a
 * button, runs pending main-looper work and requires the activity to finish. assertRetried checks
 * that no service start is recorded at once and that a "snap_shake" start appears after a second
 * of looper time. The log level set through TinyLog decides whether the error dialog shows a "Send
 * log" neutral button.
 */
package fennevio.apps.snapshoter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import fennevio.apps.snapshoter.AppTest;
import fennevio.apps.snapshoter.R;
import fennevio.apps.snapshoter.utils.AppPreferences;
import unnamed.TinyLog;

public class RetryDialogActivityTest extends AppTest {
    /**
     * Set by open and read by click, so click always checks the activity built last.
     */
    private RetryDialogActivity activity;

    private AlertDialog open(Intent intent) {
        activity = Robolectric.buildActivity(RetryDialogActivity.class, intent).setup().get();
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    private void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    /** The retry asks the service for a shot at once, a second after the dialog closed. */
    private void assertRetried() {
        // Nothing may be started right after the click; the retry only appears once a second of
        // main-looper time has passed.
        assertNull(shadowOf(app).getNextStartedService());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("snap_shake", shadowOf(app).getNextStartedService().getAction());
    }

    @Test
    public void errorDialogRetriesAndInDebugModeOffersTheLog() throws Exception {
        // At level 30 the neutral button must be hidden.
        TinyLog.setLogLevel(30);
        AlertDialog dialog = open(RetryDialogActivity.createErrorIntent("AdbRestart"));
        assertEquals(app.getString(R.string.retry_dialog_message), shadowOf(dialog).getMessage().toString());
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());
        // On the error dialog the negative button is the retry.
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertRetried();

        // In debug mode (level 50) the dialog also offers to send the log.
        TinyLog.setLogLevel(50);
        dialog = open(RetryDialogActivity.createErrorIntent("AdbRestart"));
        assertEquals("Send log", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        click(dialog, DialogInterface.BUTTON_NEUTRAL);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Sending the log finishes the dialog without asking the service for a shot, even after a
        // second has passed.
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void blankDialogWorkaroundDisablesTheFramebufferMethodAndRetries() throws Exception {
        AlertDialog dialog = open(RetryDialogActivity.createBlankScreenshotIntent());
        assertEquals(app.getString(R.string.blank_screenshot_dialog_message), shadowOf(dialog).getMessage().toString());
        // The negative button on the blank-screenshot dialog only closes it: no retry, and the
        // framebuffer setting stays off.
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(shadowOf(app).getNextStartedService());
        assertFalse(AppPreferences.getInstance().getBoolean(R.string.cfg_disable_framebuffer, R.bool.def_disable_framebuffer));

        dialog = open(RetryDialogActivity.createBlankScreenshotIntent());
        // The positive button turns cfg_disable_framebuffer on and then retries the same way as
        // the error dialog.
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertTrue(AppPreferences.getInstance().getBoolean(R.string.cfg_disable_framebuffer, R.bool.def_disable_framebuffer));
        assertRetried();
    }
}
