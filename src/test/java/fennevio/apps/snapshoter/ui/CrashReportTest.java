/*
 * Checks the error reporting of the logging library. A debug log asked for from settings and an
 * uncaught exception each write a report file and produce an intent for CrashReportActivity. The
 * activity's dialog shows the report and, once a description is typed, sends it by e-mail through
 * a chooser with a dump.zip attachment. Further tests cover a report made while the crash handler
 * has no Context, log text containing a percent sign being written unformatted, and the retry
 * dialog filing its error as a user event without thread stacks.
 */
package fennevio.apps.snapshoter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

import fennevio.apps.snapshoter.AppTest;
import fennevio.apps.snapshoter.Strings;
import tiny.lib.log.ui.CrashReportActivity;
import unnamed.TinyLog;

public class CrashReportTest extends AppTest {

    /**
     * Reads a report file named in an intent extra as text in the platform's default charset.
     */
    private static String read(String path) throws Exception {
        return new String(Files.readAllBytes(new File(path).toPath()));
    }

    /**
     * Polls up to 50 times, each 100 ms of real time plus 200 ms of looper time, until the newest
     * dialog is the library's ExAlertDialog; it returns the newest dialog even if that never
     * happens, so the title check reports the failure.
     */
    private static AlertDialog awaitReportDialog() throws Exception {
        for (int i = 0; i < 50 && !(ShadowDialog.getLatestDialog() instanceof tiny.lib.misc.app.ExAlertDialog); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        }
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void debugLogFromSettingsOpensTheReportScreenWhichSendsItByEmail() throws Exception {
        // Logged first so the report has an error line to carry, checked later as "E/ " followed
        // by ": capture failed: no root".
        TinyLog.logErrorFormat("capture failed: %s", "no root");
        MainPreferencesActivity settings = Robolectric.buildActivity(MainPreferencesActivity.class,
                MainPreferencesActivity.createIntent()).setup().get();
        SettingsTest.clickPreference(settings, app.getString(Strings.cfg_virt_send_debug));
        Intent report = shadowOf(app).getNextStartedActivity();
        assertEquals(CrashReportActivity.class.getName(), report.getComponent().getClassName());
        // The default of true makes this check fail if the extra is missing.
        assertFalse(report.getBooleanExtra("crash_fatal", true));
        assertTrue(read(report.getStringExtra("crash_file")).contains("UserEvent with message DEBUG_LOG"));

        CrashReportActivity screen = Robolectric.buildActivity(CrashReportActivity.class, report).setup().get();
        AlertDialog dialog = awaitReportDialog();
        assertEquals("Snapshoter debug log", shadowOf(dialog).getTitle().toString());
        SettingsTest.press(dialog, DialogInterface.BUTTON_NEUTRAL);  // View report
        // The report text sits two levels down inside the view set into the custom area, in the
        // first child at each level.
        ViewGroup content = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        String shown = ((TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getText().toString();
        // The shown text ends with the attachment list, and that list names only dump.zip.
        assertTrue(shown, shown.contains("UserEvent with message DEBUG_LOG") && shown.endsWith("Attaches:\n - dump.zip\n"));

        // Sending needs a description of the problem.
        SettingsTest.press(dialog, DialogInterface.BUTTON_POSITIVE);
        // With the description still empty the positive button starts nothing.
        assertNull(shadowOf(screen).getNextStartedActivity());
        // The description field is the view holding focus in the custom area.
        EditText description = (EditText) dialog.findViewById(android.R.id.custom).findFocus();
        description.setText("Screenshots fail");
        SettingsTest.press(dialog, DialogInterface.BUTTON_POSITIVE);

        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        assertEquals("Error report for Snapshoter", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("DESCR: Screenshots fail\n\npackage: fennevio.apps.snapshoter"));
        assertTrue(text, text.contains("UserEvent with message DEBUG_LOG"));
        assertTrue(text, text.contains("E/ ") && text.contains(": capture failed: no root"));
        ArrayList<Uri> streams = mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals("dump.zip", new File(streams.get(0).getPath()).getName());
        assertTrue(new File(streams.get(0).getPath()).length() > 0);
        assertTrue(screen.isFinishing());
        // A non-fatal report finishes the screen but leaves the process alive, unlike the uncaught
        // exception below.
        assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void uncaughtExceptionWritesACrashFileAndNotifies() throws Exception {
        // The exception escapes a non-main thread and so reaches the default uncaught-exception
        // handler; join makes its effects visible before the checks.
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("boom", new ArithmeticException("cause"));
        }, "worker");
        worker.start();
        worker.join();

        // The fatal path records a kill in the process shadow and posts a notification whose tap
        // opens the report with crash_fatal set to true.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Snapshoter crashed", notification.tickerText.toString());
        Intent report = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(CrashReportActivity.class.getName(), report.getComponent().getClassName());
        assertTrue(report.getBooleanExtra("crash_fatal", false));

        String crash = read(report.getStringExtra("crash_file"));
        // The thread name is followed by "-" and a suffix, and the cause's message is written
        // after the outer exception's.
        assertTrue(crash, crash.contains("subject thread [worker-"));
        assertTrue(crash, crash.contains("Exception java.lang.IllegalStateException with message 'boom'"));
        assertTrue(crash, crash.contains(" in case of Exception java.lang.ArithmeticException with message 'cause'"));
        assertTrue(crash, crash.contains("===== Threads stacks ====="));
        assertTrue(crash, crash.contains("======Internal log:"));
    }

    @Test
    public void aReportBeforeTheCrashHandlerHasAContextStillOpensTheReportScreen() throws Exception {
        // As in a process where the handler was installed at class load and nothing gave it a
        // Context yet.
        Field appContext = Class.forName("unnamed.CrashHandler").getDeclaredField("appContext");
        // appContext is a static field, so it is set on a null instance; the report must then open
        // the screen using only the Context passed to report.
        appContext.setAccessible(true);
        appContext.set(null, null);

        TinyLog.report(app, "EARLY_EVENT");
        Intent report = shadowOf(app).getNextStartedActivity();
        assertEquals(CrashReportActivity.class.getName(), report.getComponent().getClassName());
        assertTrue(read(report.getStringExtra("crash_file")).contains("UserEvent with message EARLY_EVENT"));
    }

    @Test
    public void logTextWithAPercentSignIsLoggedAsItIs() throws Exception {
        // The same level the retry test uses, so that the debug call below is written as well.
        TinyLog.setLogLevel(50);
        TinyLog.logDebugWithArgs("Battery", "at 100%");
        TinyLog.logWarnWithArgs("Battery", "at 100%");
        TinyLog.logWarnWithThrowable("Battery", "at 100%", new IOException("no space"));
        // The last three entries under the library's tag are the three calls in order; each
        // message equals "Battery: at 100%", so the text was not treated as a format string, and
        // the throwable variant adds nothing to the message.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(TinyLog.tag);
        int[] types = {Log.DEBUG, Log.WARN, Log.WARN};
        for (int i = 0; i < 3; i++) {
            ShadowLog.LogItem item = logs.get(logs.size() - 3 + i);
            assertEquals(types[i], item.type);
            assertEquals("Battery: at 100%", item.msg);
        }
    }

    @Test
    public void retryDialogSendsTheErrorAsADebugLog() throws Exception {
        TinyLog.setLogLevel(50);  // the debug setting is on
        // The retry dialog is built for the error code "no_root"; its neutral button sends that
        // error as a report.
        Robolectric.buildActivity(RetryDialogActivity.class, RetryDialogActivity.createErrorIntent("no_root")).setup();
        SettingsTest.press((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_NEUTRAL);

        Intent report = shadowOf(app).getNextStartedActivity();
        assertEquals(CrashReportActivity.class.getName(), report.getComponent().getClassName());
        String crash = read(report.getStringExtra("crash_file"));
        assertTrue(crash, crash.contains("UserEvent with message RETRY_ERROR: no_root"));
        // A user-event report carries no thread stack dump, unlike the uncaught-exception file.
        assertFalse(crash, crash.contains("Threads stacks"));
    }
}
