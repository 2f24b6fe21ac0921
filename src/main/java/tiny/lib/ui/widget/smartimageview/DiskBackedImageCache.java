/*
 * An LRU memory cache of Bitmaps keyed by URL that writes removed entries to files under the app's
 * external cache directory and reads them back on request. Disk use is on only if that directory
 * exists after mkdirs; otherwise the disk steps are skipped. File names are the md5 of the URL,
 * the same scheme DiskWriteTask uses. Writes run on one background thread, so they happen one at a
 * time in removal order.
 */
package tiny.lib.ui.widget.smartimageview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import tiny.lib.misc.ExFactory;
import tiny.lib.misc.utils.StrUtils;

import unnamed.LruMemoryCache;

public final class DiskBackedImageCache extends LruMemoryCache {
    String cacheDir;
    private ExecutorService diskWriter;
    private boolean diskCacheEnabled;

    DiskBackedImageCache() {
        diskCacheEnabled = false;
        File cacheDir = ExFactory.getContext().getApplicationContext()
                .getExternalCacheDir();
        if (cacheDir != null) {
            this.cacheDir = cacheDir.getAbsolutePath() + "/web_image_cache/";
            File f = new File(this.cacheDir);
            f.mkdirs();
            diskCacheEnabled = f.exists();
        }
        diskWriter = Executors.newSingleThreadExecutor();
    }

    @Override
    protected final void onEntryRemoved(boolean evicted, Object key, Object oldValue, Object newValue) {
        final String url = (String) key;
        final Bitmap bitmap = (Bitmap) oldValue;
        super.onEntryRemoved(evicted, url, bitmap, (Bitmap) newValue);
        if (diskCacheEnabled) {
            // the bitmap leaving the memory cache is written to disk in the background
            this.diskWriter.execute(new DiskWriteTask(this, url, bitmap));
        }
    }

    @Override
    protected final Object readFromDisk(Object key) {
        final String url = (String) key;
        Bitmap bitmap = null;
        if (diskCacheEnabled) {
            final String loc = this.cacheDir + StrUtils.md5(url);
            if (new File(loc).exists()) {
                bitmap = BitmapFactory.decodeFile(loc);
            }
        }
        return bitmap;
    }

    @Override
    protected final int sizeOf(final Object value) {
        final Bitmap bitmap = (Bitmap) value;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
            return bitmap.getByteCount();
        }
        return bitmap.getRowBytes() * bitmap.getHeight();
    }
}
