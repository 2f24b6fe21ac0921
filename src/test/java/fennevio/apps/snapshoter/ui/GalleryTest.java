/*
 * Covers the gallery page of StartScreen's pager and the GalleryPreviewActivity it opens, using
 * files written to the screenshot folder. Thumbnails arrive from worker threads, so cells polls in
 * real time and on the looper until the grid shows the expected files with the expected number of
 * rendered pictures, and it keys cells by file name instead of position. The tests cover listing,
 * opening and deleting a shot, refusing a delete, a broken file, and a shot added while the
 * gallery is open along with the end of the replaced grid's renderer thread. They also cover the
 * thumbnail cache's eviction, and pinch zoom, share and edit in the viewer.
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
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import fennevio.apps.snapshoter.AppTest;
import fennevio.apps.snapshoter.R;
import fennevio.apps.snapshoter.ui.widget.FileItem;
import fennevio.apps.snapshoter.utils.AppPreferences;

/** The gallery page of the start screen and the picture viewer it opens. */
public class GalleryTest extends AppTest {
    /**
     * Both are set by openGallery, which must run before the helpers that read them.
     */
    private StartScreen start;
    private GridView grid;

    private void openGallery() {
        // Started from the launcher intent as from the home screen; page 1 of the pager adapter is
        // the gallery fragment.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        start = Robolectric.buildActivity(StartScreen.class, launcher).setup().get();
        grid = ((GalleryFragment) start.pagerAdapter.getItem(1)).gridView;
    }

    /** Waits for the grid to show count cells, pictures of them with a thumbnail; gives the cells' images by file name. */
    private Map<String, Drawable> cells(int count, int pictures) throws Exception {
        Map<String, Drawable> cells = new HashMap<>();
        // Up to 200 polls of 20 ms real time and 100 ms looper time each; the last map is returned
        // even if the target never came, so the assertions that follow report the failure.
        for (int i = 0; i < 200; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            cells.clear();
            int shown = 0;
            // Cells are read only while the adapter holds the expected count; child c is paired
            // with item c, which holds while the grid shows from its first item.
            for (int c = 0; c < grid.getChildCount() && grid.getAdapter().getCount() == count; c++) {
                Drawable image = ((ImageView) grid.getChildAt(c).findViewById(R.id.image)).getDrawable();
                // A rendered thumbnail is a BitmapDrawable built from no resource (id -1); a
                // resource-built drawable counts as no picture.
                shown += image instanceof BitmapDrawable && shadowOf(image).getCreatedFromResId() == -1 ? 1 : 0;
                cells.put(((FileItem) grid.getAdapter().getItem(c)).file.getName(), image);
            }
            if (cells.size() == count && shown == pictures) {
                break;
            }
        }
        return cells;
    }

    private static int thumbnailColour(Drawable cell) {
        // Each shot is one plain colour, so pixel (1,1) gives that colour.
        return ((BitmapDrawable) cell).getBitmap().getPixel(1, 1);
    }

    private int position(String name) {
        for (int c = 0; c < grid.getAdapter().getCount(); c++) {
            if (((FileItem) grid.getAdapter().getItem(c)).file.getName().equals(name)) {
                return c;
            }
        }
        // Returns -1 when the name is not in the adapter.
        return -1;
    }

    private Intent tap(String name) {
        int c = position(name);
        // Runs the grid's item listener; the result is the activity it started, or null if it
        // started none.
        grid.performItemClick(grid.getChildAt(c), c, grid.getAdapter().getItemId(c));
        return shadowOf(start).getNextStartedActivity();
    }

    private static void answer(int button) {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void galleryListsShotsOpensOneAndDeleteRefreshesTheGrid() throws Exception {
        PreviewTest.writeShot("red.png", 300, 600, Color.RED);
        File blue = PreviewTest.writeShot("blue.png", 300, 600, Color.BLUE);
        openGallery();
        Map<String, Drawable> cells = cells(2, 2);
        assertEquals(Color.RED, thumbnailColour(cells.get("red.png")));
        assertEquals(Color.BLUE, thumbnailColour(cells.get("blue.png")));

        Intent open = tap("blue.png");
        assertEquals(blue.getPath(), open.getStringExtra("filename"));
        GalleryPreviewActivity viewer = Robolectric.buildActivity(GalleryPreviewActivity.class, open).setup().get();
        viewer.findViewById(R.id.Delete).performClick();
        // The positive answer deletes the file and finishes the viewer, and the grid must shrink
        // to one cell with a thumbnail.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(viewer.isFinishing());
        assertFalse(blue.exists());

        cells = cells(1, 1);
        assertEquals(Color.RED, thumbnailColour(cells.get("red.png")));
    }

    @Test
    public void answeringNoKeepsTheShotAndABrokenFileDoesNotOpen() throws Exception {
        File red = PreviewTest.writeShot("red.png", 300, 600, Color.RED);
        File broken = new File(AppPreferences.getScreenshotDir(), "broken.png");
        // An empty file cannot be decoded: its cell keeps the ic_picture_unknown icon, giving 2
        // cells with 1 picture, and tapping it only shows a toast.
        broken.createNewFile();
        openGallery();
        Map<String, Drawable> cells = cells(2, 1);
        assertEquals(R.drawable.ic_picture_unknown, shadowOf(cells.get("broken.png")).getCreatedFromResId());

        assertEquals(null, tap("broken.png"));
        assertEquals("Can't open this image, sorry", ShadowToast.getTextOfLatestToast());

        GalleryPreviewActivity viewer = Robolectric.buildActivity(GalleryPreviewActivity.class, tap("red.png")).setup().get();
        viewer.findViewById(R.id.Delete).performClick();
        // The negative answer keeps both the file and the viewer.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(viewer.isFinishing());
        assertTrue(red.exists());
    }

    /** The worker threads of the grids' thumbnail renderers that are alive and not in before. */
    private static Set<Thread> renderThreads(Set<Thread> before) {
        // Works on a copy of the live threads and keeps those not in before whose names start with
        // FileRenderer's class name.
        Set<Thread> threads = new HashSet<>(Thread.getAllStackTraces().keySet());
        threads.removeIf(t -> before.contains(t) || !t.getName().startsWith(FileRenderer.class.getName()));
        return threads;
    }

    @Test
    public void aShotSavedWhileTheGalleryIsShownAppearsAndTheOldGridsWorkerEnds() throws Exception {
        // Renderer threads left over from earlier tests are recorded so that only the ones started
        // here are counted.
        Set<Thread> before = renderThreads(new HashSet<>());
        PreviewTest.writeShot("red.png", 300, 600, Color.RED);
        openGallery();
        cells(1, 1);
        // A file written while the gallery is shown must bring a second cell with a green
        // thumbnail.
        PreviewTest.writeShot("green.png", 300, 600, Color.GREEN);
        assertEquals(Color.GREEN, thumbnailColour(cells(2, 2).get("green.png")));

        // The grid built for the new shot replaced the old one, whose renderer is then collected.
        for (int i = 0; i < 100 && renderThreads(before).size() > 1; i++) {
            System.gc();
            System.runFinalization();
            Thread.sleep(50);
        }
        assertEquals(1, renderThreads(before).size());
    }

    @Test
    public void thumbnailCacheHoldsSevenMegabytesAndDropsAFailedThumbnail() {
        ThumbnailCache cache = new ThumbnailCache();
        // Cleared first so the cache starts empty.
        cache.clearCache();
        File first = new File("first.png"), second = new File("second.png");
        // Each thumbnail takes 4 MB: the second pushes the first out.
        cache.put(first, Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888));
        cache.put(second, Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888));
        // 1000x1000 at 4 bytes a pixel is 4,000,000 bytes; two of them exceed 7 MB, so only the
        // newer one stays.
        assertNull(cache.get(first));
        assertTrue(cache.get(second) != null);

        // Putting null for a key that is present returns true and removes its entry.
        assertTrue(cache.put(second, null));
        assertNull(cache.get(second));
    }

    /** Two fingers spread apart around the same centre. */
    private static void pinch(View view, float fromSpan, float toSpan) {
        // The fingers stay centred on (160,200): the first goes down at the left end of the
        // starting span, step 0 adds a second pointer at index 1, and steps 1 to 10 spread both
        // fingers 20 ms apart; no lift is sent.
        long t = SystemClock.uptimeMillis();
        float cx = 160, cy = 200;
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[1].id = 1;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, cx - fromSpan / 2, cy, 0));
        for (int step = 0; step <= 10; step++) {
            // The span grows in a straight line; from 200 to 300, step 5 gives 250.
            float span = fromSpan + (toSpan - fromSpan) * step / 10;
            MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
            at[0].x = cx - span / 2;
            at[0].y = cy;
            at[1].x = cx + span / 2;
            at[1].y = cy;
            int action = step == 0 ? MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT) : MotionEvent.ACTION_MOVE;
            // Two pointers with meta state, buttons and device 0, and precision 1 on both axes.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 20, action, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
        }
    }

    /**
     * The x scale of the image matrix; the value read before any pinch is the fitted scale.
     */
    private static float scale(ImageView view) {
        float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        return values[Matrix.MSCALE_X];
    }

    @Test
    public void viewerZoomsByPinchUpToThreeTimesSharesAndEdits() throws Exception {
        File shot = PreviewTest.writeShot("red.png", 300, 600, Color.RED);
        Intent open = new Intent(app, GalleryPreviewActivity.class).putExtra("filename", shot.getPath());
        GalleryPreviewActivity viewer = Robolectric.buildActivity(GalleryPreviewActivity.class, open).setup().get();
        ImageView zoom = viewer.findViewById(R.id.Zoom);
        float fitted = scale(zoom);

        // Spreading from 200 to 300 (1.5 times) must raise the scale by more than 1.2 times;
        // spreading from 200 to 800 (4 times) must stop at 3 times the fitted scale, within 1%.
        pinch(zoom, 200, 300);
        assertTrue(scale(zoom) > fitted * 1.2f);
        pinch(zoom, 200, 800);
        assertEquals(fitted * 3, scale(zoom), fitted * 0.01f);

        viewer.findViewById(R.id.Share).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(viewer).getNextStartedActivity().getAction());
        ArrayList<View> edit = new ArrayList<>();
        // The edit action is found by its content description, not its text.
        viewer.getWindow().getDecorView().findViewsWithText(edit, app.getString(R.string.edit), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        edit.get(0).performClick();
        Intent draw = shadowOf(viewer).getNextStartedActivity();
        assertEquals(DrawingBoard.class.getName(), draw.getComponent().getClassName());
        assertEquals(shot.getPath(), draw.getStringExtra("filename"));
    }
}
