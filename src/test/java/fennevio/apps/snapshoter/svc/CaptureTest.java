/*
 * Drives the screenshot service end to end: each test sets preferences, starts the service with an
 * intent and checks what comes out, namely saved files and their pixels, toasts, vibration,
 * overlays and the activities started. Shots asked for with SHOT_NOW stop the service when done,
 * so shoot and awaitStop wait for that stop and destroy the service before the checks. The
 * expected picture is 40 by 60 with blue at (2,3) and red at (3,3).
 */
package fennevio.apps.snapshoter.svc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import fennevio.apps.snapshoter.R;
import fennevio.apps.snapshoter.ui.LongSearchActivity;
import fennevio.apps.snapshoter.ui.MiscActivity;
import fennevio.apps.snapshoter.ui.RetryDialogActivity;
import fennevio.apps.snapshoter.ui.StartScreen;

public class CaptureTest extends DeviceTest {
    /**
     * Action of a one-off shot request; the start button and the home-screen shortcut both send
     * it, as the tests below check.
     */
    private static final String SHOT_NOW = "fennevio.apps.snapshoter.SHOT_NOW";

    private void awaitStop() throws Exception {
        // Waits for the service to stop itself, asserts that it did, then destroys it before
        // anything else is checked.
        await(() -> shadowOf(service.get()).isStoppedBySelf());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        destroyService();
    }

    /** A shot asked for at once (no delay set), done to its end. */
    private void shoot() throws Exception {
        // Delay 0 means no countdown, so the shot runs at once and the service stops on its own
        // when done.
        settings().putInt(R.string.cfg_shot_on_click_delay, 0);
        start(SnapperService.createServiceIntent(SHOT_NOW));
        awaitStop();
    }

    @Test
    public void takeScreenshotButtonSavesTheDisplayUnderTheFolderWithTheNameFormat() throws Exception {
        // The /sdcard folder is expected under the external storage root, and the format to give
        // today's date for %Y%m%d and 0 for %n on this first shot, as in shot_<yyyyMMdd>_0.png.
        settings().putString(R.string.cfg_shot_dir, "/sdcard/MyShots");
        settings().putString(R.string.cfg_shot_filename_format, "shot_%Y%m%d_%n");
        settings().putTrue(R.string.cfg_notify_vibrate);
        StartScreen screen = Robolectric.buildActivity(StartScreen.class).setup().get();
        screen.findViewById(R.id.btn_take_screenshot).performClick();
        // The button only asks for the service; the test then starts that same intent itself.
        Intent request = shadowOf(app).getNextStartedService();
        assertEquals(SHOT_NOW, request.getAction());

        start(request);
        awaitStop();
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
        File saved = new File(Environment.getExternalStorageDirectory(), "MyShots/shot_" + day + "_0.png");
        assertArrayEquals(new File[] {saved}, savedFiles());
        Bitmap picture = decode(saved);
        assertEquals(40, picture.getWidth());
        assertEquals(60, picture.getHeight());
        assertEquals(Color.BLUE, picture.getPixel(2, 3));
        assertEquals(Color.RED, picture.getPixel(3, 3));
        assertEquals("Screenshot saved", ShadowToast.getTextOfLatestToast());
        // An 80 ms vibration is expected because cfg_notify_vibrate was set.
        assertEquals(80, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    @Test
    public void searchKeyShortcutAndShotNowAskTheServiceForAShot() throws Exception {
        Robolectric.buildActivity(LongSearchActivity.class, new Intent("android.intent.action.SEARCH_LONG_PRESS")).setup();
        assertEquals("snap_search", shadowOf(app).getNextStartedService().getAction());

        // Asked for a shortcut, the activity returns one and finishes at once; its intent is then
        // launched as the home screen would.
        MiscActivity picker = Robolectric.buildActivity(MiscActivity.class, new Intent(Intent.ACTION_CREATE_SHORTCUT))
                .setup().get();
        assertTrue(picker.isFinishing());
        Intent onHomeScreen = shadowOf(picker).getResultIntent().getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        assertEquals("Take screenshot", shadowOf(picker).getResultIntent().getStringExtra(Intent.EXTRA_SHORTCUT_NAME));

        Robolectric.buildActivity(MiscActivity.class, onHomeScreen).setup();
        assertEquals(SHOT_NOW, shadowOf(app).getNextStartedService().getAction());
    }

    private List<View> overlays() {
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        return windows.getViews();
    }

    @Test
    public void notificationShotCountsDownItsDelayInTheOverlayThenShoots() throws Exception {
        settings().putInt(R.string.cfg_shot_on_notify_delay, 2);
        SnapperService on = start(SnapperService.createServiceIntent("start_service"));
        // The intent the foreground notification fires when touched, replayed as the tap.
        Intent touched = shadowOf(shadowOf(on).getLastForegroundNotification().contentIntent).getSavedIntent();

        start(touched);
        assertEquals(1, overlays().size());
        TextView seconds = (TextView) ((ViewGroup) overlays().get(0)).getChildAt(0);
        assertEquals("2", seconds.getText().toString());
        // Under a second in, the count has not reached 1 and nothing may be saved yet.
        ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS);
        assertEquals(0, savedFiles().length);
        await(() -> seconds.getText().toString().equals("1"));
        assertEquals("1", seconds.getText().toString());
        assertEquals(0, savedFiles().length);

        // The toast marks the end of the shot: the overlay is gone, one file exists, and the
        // service, started from its notification, keeps running.
        await(() -> ShadowToast.shownToastCount() > 0);
        assertEquals(0, overlays().size());
        assertEquals(1, savedFiles().length);
        assertFalse(shadowOf(on).isStoppedBySelf());
    }

    @Test
    public void rootDeniedGivesAToastAndNoFile() throws Exception {
        setRoot("denied");
        shoot();
        assertEquals("Can't take the screenshot: root access is not available", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(0, savedFiles().length);
    }

    @Test
    public void unreadableDisplayFailsEveryWayAndOpensTheRetryDialogWithTheErrorCode() throws Exception {
        // With no readable display, the only result expected is the retry dialog with the error
        // code AdbRestart: no file and no toast.
        setDisplay(null);
        shoot();
        Intent dialog = shadowOf(app).getNextStartedActivity();
        assertEquals(RetryDialogActivity.class.getName(), dialog.getComponent().getClassName());
        assertEquals("AdbRestart", dialog.getStringExtra("error"));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(0, savedFiles().length);
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void jpgFormatSavesAJpegFile() throws Exception {
        settings().putString(R.string.cfg_shot_format, "jpg");
        shoot();
        File saved = savedFiles()[0];
        assertTrue(saved.getName(), saved.getName().endsWith(".jpg"));
        byte[] start = new byte[2];
        try (FileInputStream in = new FileInputStream(saved)) {
            in.read(start);
        }
        // JPEG files begin with the bytes FF D8.
        assertArrayEquals(new byte[] {(byte) 0xff, (byte) 0xd8}, start);
    }

    @Test
    public void rotateSettingTurnsThePicture() throws Exception {
        // A clockwise quarter turn swaps the sides to 60 by 40 and moves blue at (2,3) to (60-1-3,
        // 2) = (56, 2).
        settings().putString(R.string.cfg_shot_rotate, "90");
        shoot();
        Bitmap picture = decode(savedFiles()[0]);
        assertEquals(60, picture.getWidth());
        assertEquals(40, picture.getHeight());
        assertEquals(Color.BLUE, picture.getPixel(56, 2));
    }

    /**
     * Reading the next started activity removes it, so each call sees only what was started since
     * the last one.
     */
    private boolean blankDialogOpened() {
        Intent next = shadowOf(app).getNextStartedActivity();
        return next != null && next.getBooleanExtra("blank_screenshot", false);
    }

    @Test
    public void blankDialogOpensForANewRomOnceAndForEveryBlankPicture() throws Exception {
        // The first shot opens the blank-screenshot dialog, a second normal shot does not, and a
        // black picture opens it again; all three are still saved.
        shoot();
        assertTrue(blankDialogOpened());
        shoot();
        assertFalse(blankDialogOpened());

        // Painted black, the display picture makes the capture blank.
        Bitmap blank = picture();
        blank.eraseColor(Color.BLACK);
        setDisplay(blank);
        shoot();
        assertTrue(blankDialogOpened());
        assertEquals(3, savedFiles().length);
    }
}
