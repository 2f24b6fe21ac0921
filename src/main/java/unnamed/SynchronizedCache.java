/*
 * Cache backed by a HashMap in which every put and get holds one private lock, so calls from
 * different threads do not interleave on the map.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class SynchronizedCache implements Cache {
    private final Object lock = new Object();
    private HashMap<Object, Object> map = new HashMap<Object, Object>();
    private Set<Object> keys = new HashSet<Object>();

    public final boolean put(Object key, Object value) {
        synchronized(lock) {
            // Replaces any earlier value for the key, and put reports true in every case.
            map.put(key, value);
            keys.remove(key);
        }

        return true;
    }

    public final <T> T get(Object key) {
        T value = null;
        synchronized(lock) {
            Object obj = map.get(key);
            // A missing key and a stored null both return null. The cast is unchecked, so a wrong
            // type shows up as a ClassCastException at the caller.
            value = obj == null ? null : (T) obj;
        }

        return value;
    }
}
