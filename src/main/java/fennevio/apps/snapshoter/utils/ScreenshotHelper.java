package fennevio.apps.snapshoter.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.view.Display;
import android.view.WindowManager;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;

import fennevio.apps.snapshoter.Drawables;
import fennevio.apps.snapshoter.Strings;
import fennevio.apps.snapshoter.ui.MiscActivity;
import tiny.lib.misc.ExFactory;
import unnamed.OverlayWindow;
import unnamed.TinyLog;

/**
 * Static helpers shared by the screens and the screenshot service.
 */
public final class ScreenshotHelper {
    private ScreenshotHelper() {
    }

    /**
     * Shows the activity's window full screen (no status bar) or normally.
     */
    public static void setFullscreen(Activity activity, boolean fullscreen) {
        if (fullscreen) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * An overlay window over every app holding the given layout; it shows once show() is called.
     */
    public static OverlayWindow createZoomView(Context context, int layoutRes) {
        final OverlayWindow window = new OverlayWindow(context);
        window.setViewResource(layoutRes);
        return window;
    }

    /**
     * Shows the overlay as a thumbnail in the top right corner, a quarter of the given size.
     */
    public static void resizePreview(OverlayWindow window, int width, int height) {
        window.setGravityCorner();
        window.setMargins();
        // For example, a 1080x1920 size gives a 270x480 thumbnail.
        window.setSize(width / 4, height / 4);
        window.show();
    }

    /**
     * Creates an empty file in dir named by the user's file-name format and type (the extension),
     * counting up while a file of that name exists; null if none could be made.
     */
    public static String reserveFile(String dir, String nameFormat, String type) {
        final File folder = new File(dir);
        // The result is not checked. If the folder is missing, createNewFile throws and null is
        // returned.
        folder.mkdirs();
        final UserFormatter formatter = new UserFormatter(nameFormat);
        // One time serves every try, so candidate names differ only in the counter.
        final Calendar now = Calendar.getInstance();
        final String first = formatter.format(now, 0);
        // Gives up after 10000 names and returns null.
        for (int n = 0; n < 10000; n++) {
            String name = formatter.format(now, n);
            // A format without %n gives the same name for every n, so -n is appended. If shot.png
            // exists, the next try is shot-1.png.
            if (n > 0 && name.equals(first)) {
                name = name + "-" + n;
            }
            final File file = new File(folder, name + "." + type);
            try {
                // createNewFile checks and creates in one atomic step. A name already taken just
                // moves on to the next n.
                if (file.createNewFile()) {
                    return file.getAbsolutePath();
                }
            } catch (IOException e) {
                // An I/O error ends the search at once; no further names are tried.
                TinyLog.logErrorWithThrowable("reserveFile " + file, e);
                return null;
            }
        }
        return null;
    }

    /**
     * The bitmap turned clockwise by the given degrees; the source is recycled when a new one is
     * made. Null and 0 give the input back.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        // degrees % 360 == 0 also covers 360 and -360.
        if (bitmap == null || degrees % 360 == 0) {
            return bitmap;
        }
        final Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        final Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // The source is recycled only when a different bitmap came back, because only then is the
        // caller's bitmap no longer returned.
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }

    /**
     * The display's rotation in degrees (0, 90, 180, 270), as the rotate setting counts it.
     */
    public static int getDisplayRotation(Display display) {
        // getRotation gives 0..3, so ROTATION_90 (1) becomes 90 and ROTATION_270 (3) becomes 270.
        return display == null ? 0 : display.getRotation() * 90;
    }

    /**
     * Asks the media scanner to look at the external storage again, so galleries see new and
     * deleted screenshots.
     */
    public static void rescanStorage() {
        // The broadcast names the whole external storage root, not a single file.
        ExFactory.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED,
                Uri.parse("file://" + Environment.getExternalStorageDirectory())));
    }

    /**
     * Offers the picture to the apps that can send images.
     */
    public static void shareScreenshot(Context context, String path) {
        final Intent send = new Intent(Intent.ACTION_SEND);
        // The type follows the extension: names ending in jpg are JPEG, and all others are sent as
        // PNG.
        send.setType(path != null && path.endsWith("jpg") ? "image/jpeg" : "image/png");
        send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
        final Intent chooser = Intent.createChooser(send, context.getString(Strings.share_chooser_title));
        // NEW_TASK lets the chooser start from a context that is not an activity, such as the
        // service.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    /**
     * The description of a home-screen shortcut that takes a screenshot.
     */
    public static Intent createShortcutIntent(Context context) {
        // MiscActivity gets this action when the shortcut is tapped.
        final Intent shot = new Intent("fennevio.apps.snapshoter.SHOT_NOW");
        shot.setClass(context, MiscActivity.class);
        final Intent result = new Intent();
        // The returned intent is only the description of the shortcut; it starts nothing by
        // itself.
        result.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shot);
        result.putExtra(Intent.EXTRA_SHORTCUT_NAME, context.getString(Strings.shortcut_label));
        result.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
                Intent.ShortcutIconResource.fromContext(context, Drawables.ic_app));
        return result;
    }
}
