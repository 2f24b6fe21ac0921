/*
 * Opens DrawingBoard on a screenshot file, sets the drawing surface's size through the fake
 * surface holder, and drives the board with clicks found by label, real MotionEvents and dialog
 * buttons. The tests check that a blue rectangle lands at the picture's coordinates when the
 * surface shows the picture at half size. Undo and redo must remove and restore it, and saving
 * must write it to the file and ask before finishing. A save that fails must keep the board open
 * with an error, and resizing must not start a second draw thread. The colour picker and each
 * tool's dialog must choose the colour, outline or fill, circle, text and pen as expected.
 */
package fennevio.apps.snapshoter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadow.api.Shadow;

import fennevio.apps.snapshoter.AppTest;
import fennevio.apps.snapshoter.R;
import fennevio.apps.snapshoter.ui.widget.DrawingSurface;
import fennevio.apps.snapshoter.utils.AppPreferences;

/** The drawing board over a saved screenshot, used through its buttons, dialogs and touches. */
public class DrawingBoardTest extends AppTest {

    /**
     * Clicks the first view whose text contains the label, ignoring case, as findViewsWithText
     * matches; it throws if nothing matches.
     */
    private static void click(View root, int label) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, root.getContext().getString(label), View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    /** The view a dialog was given to show. */
    private static View custom(AlertDialog dialog) {
        // The view given to the dialog is the only child of android.R.id.custom.
        return ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
    }

    private static void touch(View view, int action, float x, float y) {
        // Down time and event time are equal and there is one pointer; that is enough for each
        // event to be handled on its own.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    private DrawingBoard open(File shot, int width, int height) {
        // The size passed to emitSurfaceChanged is the surface size the board works with; 100x200
        // for a 200x400 picture shows it at half size.
        DrawingBoard board = Robolectric.buildActivity(DrawingBoard.class, DrawingBoard.createIntent(shot.getPath())).setup().get();
        // The system sizes the surface once it is laid out.
        ((ShadowSurfaceView) Shadow.extract(board.findViewById(R.id.drawingSurface))).getFakeSurfaceHolder()
                .emitSurfaceChanged(PixelFormat.RGBA_8888, width, height);
        return board;
    }

    @Test
    public void drawsABlueRectangleUndoRedoAndSaves() throws Exception {
        File shot = PreviewTest.writeShot("draw.png", 200, 400, Color.WHITE);
        // The picture is shown at half its size.
        DrawingBoard board = open(shot, 100, 200);
        View root = board.getWindow().getDecorView();
        DrawingSurface surface = board.findViewById(R.id.drawingSurface);

        click(root, R.string.draw_color);
        click(shadowOf(app).getLatestPopupWindow().getContentView(), R.string.color_blue);
        click(root, R.string.draw_rect);
        // The rectangle tool asks first; the positive answer gives an outline. The dialog is kept
        // so the save wait below can tell when a new one replaces it.
        AlertDialog dialog = answer(DialogInterface.BUTTON_POSITIVE);

        // At half size the touch from (10,20) to (50,60) becomes (20,40) to (100,120) on the
        // picture; the corner (20,40) lies on the outline and (60,80) inside it stays white.
        drag(surface, 10, 20, 50, 60);
        Bitmap drawn = surface.getBitmap();
        // getBitmap holds the picture at its own 200 width, not the surface's 100.
        assertEquals(200, drawn.getWidth());
        assertEquals(Color.BLUE, drawn.getPixel(20, 40));
        assertEquals(Color.WHITE, drawn.getPixel(60, 80));

        click(root, R.string.draw_undo);
        assertEquals(Color.WHITE, surface.getBitmap().getPixel(20, 40));
        click(root, R.string.draw_redo);
        assertEquals(Color.BLUE, surface.getBitmap().getPixel(20, 40));

        click(root, R.string.save);
        // Saving finishes in the background; the test waits up to 100 rounds of 20 ms for a dialog
        // other than the rectangle one and then reads the file.
        for (int i = 0; i < 100 && ShadowAlertDialog.getLatestDialog() == dialog; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        Bitmap saved = BitmapFactory.decodeFile(shot.getPath());
        assertEquals(Color.BLUE, saved.getPixel(20, 40));
        assertEquals(Color.WHITE, saved.getPixel(60, 80));
        // Answering the dialog shown after the save finishes the board.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(board.isFinishing());
    }

    @Test
    public void aFailedSaveKeepsTheBoardOpenAndResizingKeepsOneDrawThread() throws Exception {
        // The shot sits in its own subfolder, so deleting the file and then the folder makes the
        // later save fail.
        File folder = new File(AppPreferences.getScreenshotDir(), "gone");
        folder.mkdirs();
        File shot = new File(folder, "draw.png");
        PreviewTest.writeShot("draw.png", 200, 400, Color.WHITE).renameTo(shot);
        DrawingBoard board = open(shot, 200, 400);
        // A second surface change to 100x200 must leave the number of live DrawThread threads as
        // it was after opening.
        int drawThreads = drawThreads();
        ((ShadowSurfaceView) Shadow.extract(board.findViewById(R.id.drawingSurface))).getFakeSurfaceHolder()
                .emitSurfaceChanged(PixelFormat.RGBA_8888, 100, 200);
        assertEquals(drawThreads, drawThreads());

        shot.delete();
        folder.delete();
        click(board.getWindow().getDecorView(), R.string.save);
        // No dialog has been shown before in this test, so the first one to appear is the save
        // result.
        for (int i = 0; i < 100 && ShadowAlertDialog.getLatestDialog() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        AlertDialog dialog = answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(app.getString(R.string.Save_failed), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertFalse(board.isFinishing());
    }

    private static int drawThreads() {
        int count = 0;
        // Counts by name over every live thread in the process, which is why the test compares
        // before and after rather than expecting exactly one.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            count += "DrawThread".equals(thread.getName()) && thread.isAlive() ? 1 : 0;
        }
        return count;
    }

    @Test
    public void colourPickerSetsThePenColour() throws Exception {
        File shot = PreviewTest.writeShot("draw.png", 200, 400, Color.WHITE);
        DrawingBoard board = open(shot, 200, 400);
        click(board.getWindow().getDecorView(), R.string.draw_color);
        click(shadowOf(app).getLatestPopupWindow().getContentView(), R.string.pick_color);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Dragging to the left of the wheel's centre picks cyan.
        drag(((ViewGroup) custom(dialog)).getChildAt(0), 0, 100, 0, 100);
        answer(DialogInterface.BUTTON_POSITIVE);
        // The pen colour is a packed ARGB int, and 0xff00ffff is opaque cyan.
        assertEquals(0xff00ffff, board.color);
    }

    private static void drag(View surface, float x0, float y0, float x1, float y1) {
        // Only a touch-down point and one move to the end point are sent, followed by the lift at
        // that end point.
        touch(surface, MotionEvent.ACTION_DOWN, x0, y0);
        touch(surface, MotionEvent.ACTION_MOVE, x1, y1);
        touch(surface, MotionEvent.ACTION_UP, x1, y1);
    }

    /**
     * Presses a button on the newest dialog and runs the work it posted; the dialog is returned so
     * callers can still read its views.
     */
    private static AlertDialog answer(int button) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    @Test
    public void toolDialogsChooseStrokeOrFillCircleTextAndPen() throws Exception {
        // Drawn at the picture's own size; the pen is red at first.
        File shot = PreviewTest.writeShot("draw.png", 200, 400, Color.WHITE);
        DrawingBoard board = open(shot, 200, 400);
        View root = board.getWindow().getDecorView();
        DrawingSurface surface = board.findViewById(R.id.drawingSurface);

        click(root, R.string.draw_rect);
        // The positive answer comes with rect_message and gives an outline: the middle (30,30) of
        // the square from 10 to 50 stays white.
        assertEquals(app.getString(R.string.rect_message), ((TextView) answer(DialogInterface.BUTTON_POSITIVE).findViewById(android.R.id.message)).getText().toString());
        drag(surface, 10, 10, 50, 50);
        assertEquals(Color.WHITE, surface.getBitmap().getPixel(30, 30));

        click(root, R.string.draw_rect);
        // The neutral answer shows no message and gives a fill: (80,30) inside the square from 60
        // to 100 turns red.
        View message = answer(DialogInterface.BUTTON_NEUTRAL).findViewById(android.R.id.message);
        assertTrue(message == null || !message.isShown());
        drag(surface, 60, 10, 100, 50);
        assertEquals(Color.RED, surface.getBitmap().getPixel(80, 30));

        click(root, R.string.draw_circle);
        answer(DialogInterface.BUTTON_NEUTRAL);
        drag(surface, 50, 150, 50, 180);
        // A filled circle must cover the touch-down point (50,150).
        assertEquals(Color.RED, surface.getBitmap().getPixel(50, 150));

        click(root, R.string.draw_text);
        AlertDialog text = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((TextView) custom(text)).setText("WWWW");
        answer(DialogInterface.BUTTON_POSITIVE);
        drag(surface, 10, 300, 20, 300);
        Bitmap drawn = surface.getBitmap();
        int red = 0;
        // Searches the 50x20 box of 1000 pixels to the right of and above the drag's end (20,300);
        // more than 20 red pixels count as drawn text.
        for (int x = 20; x < 70; x++) {
            for (int y = 280; y < 300; y++) {
                red += drawn.getPixel(x, y) == Color.RED ? 1 : 0;
            }
        }
        assertTrue(red > 20);

        click(root, R.string.draw_pen);
        drag(surface, 150, 200, 150, 300);
        // A vertical pen stroke from (150,200) to (150,300) passes through (150,250).
        assertEquals(Color.RED, surface.getBitmap().getPixel(150, 250));
    }
}
