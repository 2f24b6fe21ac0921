/*
 * An image source for a URL backed by the shared ImageCacheHolder cache. getCachedBitmap only
 * peeks at the cache, without downloading. loadBitmap asks the cache with get, downloads only on a
 * miss, and stores a successful download back in the cache.
 */
package tiny.lib.ui.widget.smartimageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import tiny.lib.misc.utils.StrUtils;

public final class WebImageSource implements ImageSource {
    private String url;

    public WebImageSource(String url) {
        this.url = url;
    }

    @Override
    public final Bitmap loadBitmap(Context context) {
        Bitmap bitmap = null;
        if (this.url != null) {
            bitmap = (Bitmap) ImageCacheHolder.CACHE.get(this.url);
            if (bitmap == null) {
                bitmap = downloadBitmap(this.url);
                if (bitmap != null) {
                    ImageCacheHolder.CACHE.put(this.url, bitmap);
                }
            }
        }
        return bitmap;
    }

    @Override
    public final Bitmap getCachedBitmap() {
        if (StrUtils.isNotEmpty((CharSequence) this.url)) {
            return (Bitmap) ImageCacheHolder.CACHE.peek(this.url);
        }
        return null;
    }

    private static Bitmap downloadBitmap(String url) {
        Bitmap bitmap;
        try {
            URLConnection conn = new URL(url).openConnection();
            // The connect wait is capped at 5000 ms and each read at 10000 ms; a timeout throws
            // and ends in null.
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(10000);
            InputStream in = (InputStream) conn.getContent();
            try {
                bitmap = BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            bitmap = null;
        }
        return bitmap;
    }
}
