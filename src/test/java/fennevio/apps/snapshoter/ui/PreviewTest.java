/*
 * Tests the full-screen preview as CaptureResultHandler drives it. A Prepared result starts
 * PreviewActivity showing only progress. A Done result with a file path delivers a new intent to
 * that same activity, which loads the picture later, so done polls until it appears or the
 * activity finishes. Pictures are real PNG files written by writeShot into the folder named by
 * AppPreferences.getScreenshotDir. The tests then check that a tap shows the buttons and that
 * sharing, closing, discarding, Back and saving each act on the file. A failed capture and an
 * unreadable file must both close the preview.
 */
package fennevio.apps.snapshoter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import fennevio.apps.snapshoter.AppTest;
import fennevio.apps.snapshoter.R;
import fennevio.apps.snapshoter.utils.AppPreferences;
import fennevio.apps.snapshoter.utils.CaptureStage;

/** The full-screen preview, opened by CaptureResultHandler the way the service reports a capture. */
public class PreviewTest extends AppTest {
    /**
     * Each test sends its capture results through this one handler, and every onResult call is
     * expected to start an activity that the test takes from the application's started-activity
     * queue.
     */
    private final CaptureResultHandler handler = new CaptureResultHandler();

    /** A picture saved in the screenshot folder, as the service leaves it. */
    public static File writeShot(String name, int width, int height, int color) throws Exception {
        // mkdirs's result is ignored because the folder may already exist; for example
        // writeShot("shot.png", 120, 80, Color.RED) leaves a 120×80 all-red PNG there.
        File dir = new File(AppPreferences.getScreenshotDir());
        dir.mkdirs();
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // try-with-resources closes the stream, so the file is complete before the preview reads
        // it.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private ActivityController<PreviewActivity> prepared() {
        // Prepared carries no path; the intent the handler started is taken from the queue so the
        // activity is built the way the system would start it.
        handler.onResult(CaptureStage.Prepared, null);
        return Robolectric.buildActivity(PreviewActivity.class, shadowOf(app).getNextStartedActivity()).setup();
    }

    /** The capture is done: the same activity gets the new intent and loads the picture. */
    private PreviewActivity done(ActivityController<PreviewActivity> controller, File shot) throws Exception {
        handler.onResult(CaptureStage.Done, shot.getPath());
        // newIntent hands the Done intent to the activity already held by the controller instead
        // of building a second one.
        controller.newIntent(shadowOf(app).getNextStartedActivity());
        PreviewActivity activity = controller.get();
        // Waits for up to 100 rounds of 20 ms each, about 2 seconds, while running main-looper
        // work. It stops once a drawable is set or the activity is finishing, and returns either
        // way so callers can assert which of the two happened.
        for (int i = 0; i < 100 && activity.mPreview.getDrawable() == null && !activity.isFinishing(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return activity;
    }

    @Test
    public void previewShowsTheShotAndTapShareCloseAct() throws Exception {
        ActivityController<PreviewActivity> controller = prepared();
        PreviewActivity activity = controller.get();
        // Until Done arrives, the progress indicator is visible and the buttons are hidden.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progress).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.buttons).getVisibility());

        File shot = writeShot("shot.png", 120, 80, Color.RED);
        // done must return the same activity that Prepared created.
        assertEquals(activity, done(controller, shot));
        Bitmap shown = ((BitmapDrawable) activity.mPreview.getDrawable()).getBitmap();
        assertEquals(120, shown.getWidth());
        // The picture is shown at its own size, 120 wide, with the red fill at pixel (5,5).
        assertEquals(Color.RED, shown.getPixel(5, 5));
        assertEquals(View.GONE, activity.findViewById(R.id.progress).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.message).getVisibility());
        // After loading, the message is shown and the buttons stay hidden until the user taps.
        assertEquals(View.GONE, activity.findViewById(R.id.buttons).getVisibility());

        activity.findViewById(R.id.root).performClick();
        // Running a second of main-looper time lets any delayed work from the tap finish before
        // the buttons are checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.buttons).getVisibility());

        activity.findViewById(R.id.btn_save_remote).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Sharing wraps a send intent whose EXTRA_STREAM is the picture's file URI in a chooser.
        assertEquals(Uri.fromFile(shot), send.getParcelableExtra(Intent.EXTRA_STREAM));

        // Once shared the picture is kept: the left button closes.
        assertEquals(app.getString(R.string.close), ((android.widget.Button) activity.findViewById(R.id.btn_cancel)).getText().toString());
        activity.findViewById(R.id.btn_cancel).performClick();
        assertTrue(activity.isFinishing());
        // Closing after a share finishes the activity and leaves the file in place.
        assertTrue(shot.exists());
    }

    @Test
    public void aNewShotAfterASharedOneIsUnsavedAgain() throws Exception {
        ActivityController<PreviewActivity> controller = prepared();
        PreviewActivity activity = done(controller, writeShot("shared.png", 40, 40, Color.BLUE));
        activity.findViewById(R.id.btn_save_remote).performClick();

        File next = writeShot("next.png", 40, 40, Color.BLUE);
        assertEquals(activity, done(controller, next));
        android.widget.Button cancel = activity.findViewById(R.id.btn_cancel);
        // The label may change only after later main-looper work, so the test polls for up to
        // about 2 seconds before its final check.
        for (int i = 0; i < 100 && !cancel.getText().toString().equals(app.getString(R.string.discard)); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(app.getString(R.string.discard), cancel.getText().toString());
        activity.findViewById(R.id.btn_cancel).performClick();
        // Discarding the new shot deletes its file.
        assertFalse(next.exists());
    }

    @Test
    public void discardAndBackDeleteTheShotSaveKeepsIt() throws Exception {
        // Each case runs its own Prepared and Done. Before any share, the cancel button and Back
        // both finish and delete the file, while local save finishes and keeps it.
        File discarded = writeShot("a.png", 40, 40, Color.BLUE);
        PreviewActivity activity = done(prepared(), discarded);
        activity.findViewById(R.id.btn_cancel).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(discarded.exists());

        File back = writeShot("b.png", 40, 40, Color.BLUE);
        activity = done(prepared(), back);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertFalse(back.exists());

        File kept = writeShot("c.png", 40, 40, Color.BLUE);
        activity = done(prepared(), kept);
        activity.findViewById(R.id.btn_save_local).performClick();
        assertTrue(activity.isFinishing());
        assertTrue(kept.exists());
    }

    @Test
    public void failedCaptureOrUnreadablePictureClosesThePreview() throws Exception {
        PreviewActivity activity = prepared().get();
        // Failed comes with no path and must finish the preview created by Prepared.
        handler.onResult(CaptureStage.Failed, null);
        assertTrue(activity.isFinishing());

        File broken = new File(AppPreferences.getScreenshotDir(), "broken.png");
        broken.getParentFile().mkdirs();
        // An empty file cannot be decoded as an image, so done returns once the activity is
        // finishing rather than when a drawable is set.
        broken.createNewFile();
        activity = done(prepared(), broken);
        assertTrue(activity.isFinishing());
        // The toast fills the format string with the "can't load image" reason.
        assertEquals(app.getString(R.string.toast_cant_get_screenshot_format, app.getString(R.string.reason_cant_load_image)),
                ShadowToast.getTextOfLatestToast());
    }
}
