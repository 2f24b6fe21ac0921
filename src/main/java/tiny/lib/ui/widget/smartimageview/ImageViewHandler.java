/*
 * Shows a delivered bitmap in its SmartImageView. For a null bitmap it shows fallbackResId when
 * one is set, and otherwise leaves the current image. This constructor leaves both fallbackResId
 * and cacheHolder null.
 */
package tiny.lib.ui.widget.smartimageview;

import android.graphics.Bitmap;

final class ImageViewHandler extends BitmapHandler {
    final SmartImageView imageView;
    final Integer fallbackResId;
    final ImageLoaderBase cacheHolder;

    ImageViewHandler(final SmartImageView imageView){
        super();
        this.fallbackResId = null;
        this.cacheHolder = null;
        this.imageView = imageView;
    }

    @Override
    public final void onBitmapLoaded(final Bitmap bitmap) {
        if (bitmap != null) {
            this.imageView.setImageBitmap(bitmap);
        } else if (this.fallbackResId != null) {
            this.imageView.setImageResource(this.fallbackResId.intValue());
        }
        if (this.cacheHolder != null) {
            final ImageLoaderBase imageLoaderBase = this.cacheHolder;
        }
    }
}
