/*
 * Shows a decoded screenshot in the shared preview overlay when run: the overlay is resized to the
 * bitmap's size and the bitmap is set on its image view. If the overlay was released in the
 * meantime, the bitmap is recycled instead.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import fennevio.apps.snapshoter.R;
import fennevio.apps.snapshoter.utils.ScreenshotHelper;

final class BitmapShowRunnable
    implements Runnable
{

    BitmapShowRunnable(ScreenshotPreview owner, Bitmap bitmap)
    {
        this.owner = owner;
        this.bitmap = bitmap;
    }

    @Override
    public final void run()
    {
        OverlayWindow surface = ScreenshotPreview.preview;
        if (surface != null)
        {
            ScreenshotHelper.resizePreview(surface, bitmap.getWidth(), bitmap.getHeight());
            ((ImageView)surface.findViewById(R.id.image_preview)).setImageBitmap(bitmap);
        } else
        {
            bitmap.recycle();
        }
    }

    final Bitmap bitmap;
    final ScreenshotPreview owner;
}
