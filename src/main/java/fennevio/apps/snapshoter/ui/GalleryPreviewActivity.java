/*
 * Full-screen viewer for one screenshot file named by the "filename" extra, with buttons to share
 * it, delete it or open it in DrawingBoard. The file is decoded into the zoom view on create and
 * again on every resume, so changes to the file appear when the screen returns to the foreground.
 * The previous bitmap is recycled only after the new one is on the view. A missing path or an
 * undecodable file closes the activity.
 */
package fennevio.apps.snapshoter.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import fennevio.apps.snapshoter.Drawables;
import fennevio.apps.snapshoter.Id;
import fennevio.apps.snapshoter.Layout;
import fennevio.apps.snapshoter.Strings;
import fennevio.apps.snapshoter.ui.widget.ZoomZoom;
import fennevio.apps.snapshoter.utils.AppPreferences;
import fennevio.apps.snapshoter.utils.ScreenshotHelper;

import tiny.lib.misc.app.ExActivity;
import tiny.lib.misc.utils.BitmapLoader;
import tiny.lib.misc.utils.StrUtils;

public class GalleryPreviewActivity extends ExActivity {

    String filePath;
    /**
     * The bitmap now on the zoom view; it is replaced and recycled by loadImage.
     */
    private Bitmap currentBitmap;
    ImageView shareButton;
    ImageView deleteButton;
    ZoomZoom zoomView;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenshotHelper.setFullscreen(this, AppPreferences.isFullscreen());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            final View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
        }
        setContentView(Layout.show_screen);

        zoomView = (ZoomZoom) findViewById(Id.Zoom);
        shareButton = (ImageView) findViewById(Id.Share);
        deleteButton = (ImageView) findViewById(Id.Delete);

        shareButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        deleteButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        loadImage();
        zoomView.requestFocus();
    }

    /**
     * The dialog cannot be cancelled, so back or an outside tap cannot dismiss it. Yes goes to
     * DeleteFileListener and No to CancelClickListener.
     */
    public void DeleteFile(View view) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(getResources().getString(Strings.deleting_file));
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setMessage(getResources().getString(Strings.deletting_image))
                .setCancelable(false)
                .setIcon(Drawables.ic_as_settings)
                .setPositiveButton(getResources().getString(Strings.yes),
                        new DeleteFileListener(this))
                .setNegativeButton(getResources().getString(Strings.no),
                        new CancelClickListener(this));
        alertDialogBuilder.create().show();
    }

    /**
     * Uses the same "filename" key that DrawingBoard.onCreate reads, so the editor opens this
     * exact file.
     */
    public void DrawTime(View view) {
        Intent drawIntent = new Intent(this, DrawingBoard.class);
        drawIntent.putExtra("filename", this.filePath);
        startActivity(drawIntent);
    }

    public void ShareThis(View view) {
        ScreenshotHelper.shareScreenshot(this, filePath);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadImage();
    }

    private void loadImage() {
        // The path is read from the intent extras again on each call.
        filePath = getStringExtra("filename");

        if (!StrUtils.isEmpty(filePath)) {
            // The old bitmap is kept until the new one is on the view, so the view never holds a
            // recycled bitmap.
            Bitmap bitmap = currentBitmap;
            currentBitmap = BitmapLoader.decodeFile(filePath);

            if (currentBitmap != null) {
                zoomView.setImageBitmap(currentBitmap);

                if (bitmap != null) {
                    try {
                        // Recycle errors are ignored; the new image is already displayed.
                        bitmap.recycle();
                    } catch (Exception ignored) {
                    }
                }
            } else {
                // A path that no longer decodes closes the viewer rather than leaving it showing
                // the old image.
                finish();
            }

        } else {
            finish();
        }
    }
}
