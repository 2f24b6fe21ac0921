package unnamed;

import android.support.v4.util.LruCache;

/**
 * LRU memory cache bounded by an eighth of the VM's memory, counted in the units sizeOf gives.
 * Subclasses hear of every value that leaves (evicted or replaced) and may load a missing value,
 * e.g. from disk, which get() then keeps.
 */
public abstract class LruMemoryCache extends LruCache<Object, Object> {
    protected LruMemoryCache() {
        // maxSize is in the units sizeOf returns; with a 256 MB heap it is 33554432.
        super((int) (Runtime.getRuntime().maxMemory() / 8));
    }

    protected void onEntryRemoved(boolean evicted, Object key, Object oldValue, Object newValue) {
    }

    /**
     * Called by get() on a miss; null means there is no such value.
     */
    protected abstract Object readFromDisk(Object key);

    protected abstract int sizeOf(Object value);

    /**
     * The value held in memory, or null; it loads nothing and does not count as a use.
     */
    public final Object peek(Object key) {
        // snapshot() copies the entries, so this does not change the LRU order and never calls
        // create, at the cost of a copy per call.
        return snapshot().get(key);
    }

    @Override
    protected final void entryRemoved(boolean evicted, Object key, Object oldValue, Object newValue) {
        onEntryRemoved(evicted, key, oldValue, newValue);
    }

    @Override
    protected final Object create(Object key) {
        // LruCache.get puts a non-null result into the cache; if another value for the key arrived
        // meanwhile, that one is kept and this one is reported as removed.
        return readFromDisk(key);
    }

    @Override
    protected final int sizeOf(Object key, Object value) {
        // Must give the same size for a value for as long as it is cached, or the cache's running
        // total drifts.
        return sizeOf(value);
    }
}
