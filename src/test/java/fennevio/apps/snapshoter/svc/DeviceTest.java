package fennevio.apps.snapshoter.svc;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import fennevio.apps.snapshoter.AppTest;
import fennevio.apps.snapshoter.R;
import fennevio.apps.snapshoter.utils.AppPreferences;

/**
 * Base of the screenshot tests: the stand-in phone's state (root, the picture on the display), the
 * app's settings, and the service driven the way Android drives it.
 */
public abstract class DeviceTest extends AppTest {
    /**
     * The directory comes from SNAPSHOTER_DEVICE_DIR and must be set. If it is unset, new
     * File(null) throws a NullPointerException when the class loads.
     */
    protected static final File DEVICE = new File(System.getenv("SNAPSHOTER_DEVICE_DIR"));

    /**
     * Null until start() builds a service, and null again after destroyService(). A non-null value
     * means the next start() reuses the same service.
     */
    protected ServiceController<SnapperService> service;

    @Before
    public final void grantRootShowNoPreview() throws Exception {
        // Each test begins with root granted and a readable display. A test that needs otherwise
        // overwrites these afterwards.
        setRoot("granted");
        setDisplay(picture());
        // A preview would open over the tests' screens; "disable" is the setting for none.
        settings().putString(R.string.cfg_shot_preview_type, "disable");
    }

    /** Android destroys a service that stopped itself; the tests do it for the service they started. */
    @After
    public final void destroyService() {
        if (service != null) {
            service.destroy();
            service = null;
        }
    }

    protected static AppPreferences settings() {
        return AppPreferences.getInstance();
    }

    protected static void setRoot(String state) throws Exception {
        // The directory may not exist before the first call. Each call replaces the whole file
        // with one line.
        DEVICE.mkdirs();
        try (FileWriter out = new FileWriter(new File(DEVICE, "root"))) {
            out.write(state + "\n");
        }
    }

    /** Puts the picture on the stand-in display; null leaves the display unreadable. */
    protected static void setDisplay(Bitmap picture) throws Exception {
        final File file = new File(DEVICE, "display.png");
        // The old file is deleted first, so a null picture leaves no file rather than the previous
        // picture.
        file.delete();
        if (picture != null) {
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the file decodes back to the exact pixels. The quality
                // argument has no effect for PNG.
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    /** A 40x60 red picture with a blue dot near its top left corner. */
    protected static Bitmap picture() {
        final Bitmap picture = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        // The single blue pixel at x=2, y=3 makes the picture asymmetric, so a flipped or shifted
        // copy would not match it.
        picture.setPixel(2, 3, Color.BLUE);
        return picture;
    }

    protected static Bitmap decode(File file) throws Exception {
        // Returns null when the bytes are not a decodable image.
        return BitmapFactory.decodeStream(new ByteArrayInputStream(Files.readAllBytes(file.toPath())));
    }

    protected static File[] savedFiles() {
        final File[] files = new File(AppPreferences.getScreenshotDir()).listFiles();
        // listFiles() gives null when the directory is missing, so "no shots" always reads as an
        // empty array.
        return files == null ? new File[0] : files;
    }

    /** Starts the service with the intent, as Android does for startService. */
    protected SnapperService start(Intent intent) {
        // The first call builds and creates the service. Later calls reuse it, as Android sends
        // further start commands to a running service instead of creating a new one.
        if (service == null) {
            service = Robolectric.buildService(SnapperService.class, intent).create();
        } else {
            service.withIntent(intent);
        }
        // Every call passes flags 0 and start id 1.
        service.startCommand(0, 1);
        return service.get();
    }

    /** Lets time pass (the main looper's clock, which the worker thread follows) until done. */
    protected static void await(BooleanSupplier done) throws Exception {
        // At most 1500 rounds. That is 30 s of real time and 150 s of looper time. The sleep lets
        // the worker thread run between clock steps.
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        // Runs whatever became due when done turned true, such as a toast posted last.
        ShadowLooper.idleMainLooper();
    }
}
