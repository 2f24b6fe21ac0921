/*
 * Cache adapter that stores thumbnail bitmaps in the LruCache returned by BitmapCache.getInstance,
 * keyed by each File's absolute path, and keeps a set of pending keys. Every operation holds the
 * same lock object. put stores or removes a bitmap and then drops the key's pending mark. get
 * returns the stored value cast to the caller's type. clearCache evicts every entry from the
 * LruCache.
 */
package fennevio.apps.snapshoter.ui;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import fennevio.apps.snapshoter.ui.widget.BitmapCache;

import unnamed.Cache;

public final class ThumbnailCache implements Cache {
    private final Object lock = new Object();
    private LruCache cache;
    private Set<Object> pending;

    public ThumbnailCache() {
        this.cache = BitmapCache.getInstance();
        this.pending = new HashSet<Object>();
    }

    @Override
    public final boolean put(final Object key, final Object value) {
        synchronized (lock) {
            // LruCache takes no null values: a null value drops the key's thumbnail.
            final String path = ((File) key).getAbsolutePath();
            if (value != null) {
                this.cache.put(path, (Bitmap) value);
            } else {
                this.cache.remove(path);
            }
            // Pending entries are the File objects themselves, not their paths.
            this.pending.remove(key);
            return true;
        }
    }

    @Override
    public final <T> T get(final Object key) {
        synchronized (lock) {
            return (T) this.cache.get(((File) key).getAbsolutePath());
        }
    }

    public final void clearCache() {
        synchronized (lock) {
            // Only the bitmaps are evicted here; the pending set is left as it is.
            this.cache.evictAll();
        }
    }
}
