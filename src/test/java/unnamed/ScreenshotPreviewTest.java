/*
 * Tests ScreenshotPreview, the thumbnail window shown after a capture. It feeds the stages in as
 * the service reports them and reads the windows held by Robolectric's window manager. capture
 * sends Before, Prepared and Done with the shot's path, each on a fresh worker thread that is
 * joined before the main looper is idled. It then returns the first window. The tests tap the
 * thumbnail or its popup menu and check that the window is gone and which activity or service was
 * started.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import fennevio.apps.snapshoter.AppTest;
import fennevio.apps.snapshoter.R;
import fennevio.apps.snapshoter.svc.SnapperService;
import fennevio.apps.snapshoter.ui.DrawingBoard;
import fennevio.apps.snapshoter.ui.PreviewActivity;
import fennevio.apps.snapshoter.ui.PreviewTest;
import fennevio.apps.snapshoter.utils.CaptureStage;

/** The thumbnail overlay after a capture, driven the way the service reports one. */
public class ScreenshotPreviewTest extends AppTest {

    @Before
    public void noOverlayInANewProcess() {
        // The field is static and outlives a single test, so each test begins with it cleared, as
        // in a new process.
        ScreenshotPreview.preview = null;
    }

    /** The service reports each stage from its own worker thread. */
    private static void report(ScreenshotPreview preview, CaptureStage stage, String path) throws Exception {
        // join makes sure onResult has returned before the main looper is idled to run anything it
        // left for the UI thread.
        Thread worker = new Thread(() -> preview.onResult(stage, path));
        worker.start();
        worker.join();
        ShadowLooper.idleMainLooper();
    }

    private List<View> windows() {
        WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        // The shadow lists each view currently added to the window manager.
        return ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
    }

    private View capture(ScreenshotPreview preview, File shot) throws Exception {
        report(preview, CaptureStage.Before, null);
        report(preview, CaptureStage.Prepared, null);
        report(preview, CaptureStage.Done, shot.getPath());
        // When only one window is up, it is the thumbnail.
        return windows().get(0);
    }

    @Test
    public void thumbnailShowsTheShotAndTapOpensTheFullPreview() throws Exception {
        File shot = PreviewTest.writeShot("thumb.png", 400, 800, Color.GREEN);
        View thumbnail = capture(new ScreenshotPreview(false), shot);
        assertEquals(1, windows().size());
        // A 400 × 800 shot gives a 100 × 200 thumbnail, a quarter of each side.
        assertEquals(100, thumbnail.getLayoutParams().width);
        assertEquals(200, thumbnail.getLayoutParams().height);
        ImageView image = thumbnail.findViewById(R.id.image_preview);
        // Sampling a green pixel at (10, 10) confirms the loaded bitmap is the shot.
        assertEquals(Color.GREEN, ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(10, 10));

        thumbnail.performClick();
        assertEquals(0, windows().size());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(shot.getPath(), started.getStringExtra("filename"));
        // The default of true means a missing extra fails this check; a tap must pass minimalistic
        // as false.
        assertFalse(started.getBooleanExtra("minimalistic", true));
    }

    /** Taps the minimal thumbnail and then the menu's button; returns whether the shot was kept. */
    private boolean menuAction(int button) throws Exception {
        File shot = PreviewTest.writeShot("thumb.png", 400, 800, Color.GREEN);
        capture(new ScreenshotPreview(true), shot).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(button).performClick();
        // Whichever button is tapped, the overlay is no longer among the windows.
        assertFalse(windows().contains(ScreenshotPreview.preview));
        // false means the button deleted the shot.
        return shot.exists();
    }

    @Test
    public void minimalThumbnailMenuDeletesRetakesSharesViewsAndEdits() throws Exception {
        // Cancel deletes the shot.
        assertFalse(menuAction(R.id.btn_cancel));

        // Retake deletes it too and asks SnapperService for a new shot with the SHOT_NOW action.
        assertFalse(menuAction(R.id.btn_retake));
        Intent retake = shadowOf(app).getNextStartedService();
        assertEquals(SnapperService.class.getName(), retake.getComponent().getClassName());
        assertEquals("fennevio.apps.snapshoter.SHOT_NOW", retake.getAction());

        assertTrue(menuAction(R.id.btn_save_local));

        // Remote sharing keeps the file and opens a chooser.
        assertTrue(menuAction(R.id.btn_save_remote));
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(app).getNextStartedActivity().getAction());

        // View keeps the file and opens PreviewActivity with minimalistic set.
        assertTrue(menuAction(R.id.btn_view));
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), view.getComponent().getClassName());
        assertTrue(view.getBooleanExtra("minimalistic", false));

        // Edit keeps the file and opens DrawingBoard.
        assertTrue(menuAction(R.id.btn_edit_local));
        Intent edit = shadowOf(app).getNextStartedActivity();
        assertEquals(DrawingBoard.class.getName(), edit.getComponent().getClassName());
    }

    @Test
    public void untouchedThumbnailGoesAfterFiveSecondsUnlessTheTimeoutIsCancelled() throws Exception {
        File shot = PreviewTest.writeShot("thumb.png", 400, 800, Color.GREEN);
        ScreenshotPreview preview = new ScreenshotPreview(false);
        capture(preview, shot);
        // At 4 s the thumbnail is still up. Two more seconds, 6 s in all, pass the five-second
        // timeout and it is gone.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals(1, windows().size());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(0, windows().size());

        // The same preview object shows a second thumbnail.
        capture(preview, shot);
        // CancelTimeout stops the automatic removal, so after 10 s the window is still there.
        report(preview, CaptureStage.CancelTimeout, shot.getPath());
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals(1, windows().size());

        // Failed removes the window at once.
        report(preview, CaptureStage.Failed, null);
        assertEquals(0, windows().size());
    }
}
