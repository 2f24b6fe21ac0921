/*
 * Writes one Bitmap as a PNG into the cache directory, named by the md5 of its key so readFromDisk
 * can find it. If the file cannot be opened, the failure is logged and nothing is written. The
 * stream is flushed and closed in finally, even when compress throws.
 */
package tiny.lib.ui.widget.smartimageview;

import android.graphics.Bitmap;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import tiny.lib.misc.utils.StrUtils;

import unnamed.TinyLog;

final class DiskWriteTask implements Runnable {
    final DiskBackedImageCache cache;
    final String key;
    final Bitmap bitmap;

    DiskWriteTask(final DiskBackedImageCache cache, final String key, final Bitmap bitmap) {
        this.cache = cache;
        this.key = key;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(
                    new FileOutputStream(new File(this.cache.cacheDir,
                            StrUtils.md5(this.key))), 2048);
            // PNG is lossless, so the quality value of 100 is ignored.
            this.bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
        } catch (FileNotFoundException ex) {
            TinyLog.logWarnWithThrowable("LruWebImageCache",
                    "cacheBitmapToDisk(%s)", ex, this.key);
        } finally {
            if (bos != null) {
                try {
                    // The nested try makes close run even when flush throws, and either
                    // IOException is logged.
                    try {
                        bos.flush();
                    } finally {
                        bos.close();
                    }
                } catch (IOException ex) {
                    TinyLog.logWarnWithThrowable("LruWebImageCache",
                            "cacheBitmapToDisk(%s)", ex, this.key);
                }
            }
        }
    }
}
