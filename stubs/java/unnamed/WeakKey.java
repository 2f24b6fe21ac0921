package unnamed;

import java.lang.ref.WeakReference;

/**
 * Stand-in for WeakKeyMap's key wrapper: a weak reference queued on the map's reference queue, equal
 * to another when both hold equal keys, with the key's hash kept so that it stays findable after
 * the key is collected.
 */
final class WeakKey extends WeakReference<Object> {
    private final int hash;

    WeakKey(WeakKeyMap map, Object key) {
        super(key, map.referenceQueue);
        hash = key == null ? 0 : key.hashCode();
    }

    @Override
    public int hashCode() {
        return hash;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof WeakKey)) {
            return false;
        }
        Object key = get();
        return key != null && key.equals(((WeakKey) o).get());
    }
}
