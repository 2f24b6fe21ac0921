/*
 * Background component that keeps values in a Cache, a SynchronizedCache unless one is passed in,
 * and discards the result of put.
 */
package unnamed;

public abstract class CachingPresenter<T> extends BackgroundComponent<T> {
    private Cache cache;

    public CachingPresenter() {
        this(new SynchronizedCache());
    }

    public CachingPresenter(Cache cache) {
        this.cache = cache;
    }

    public final void put(Object key, Object value) {
        cache.put(key, value);
    }

    public final <T> T get(Object key) {
        return (T) cache.get(key);
    }
}
