/*
 * Map whose keys are each wrapped in a WeakKey built with this map and stored in a raw HashMap. A
 * lookup wraps the probe key in a new WeakKey, so it relies on WeakKey equality matching the
 * wrapped keys. Before most operations, references polled from referenceQueue are removed from the
 * backing map. keySet and entrySet return unmodifiable snapshots, while values returns the backing
 * map's live view.
 */
package unnamed;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * HashMap with weak keys
 */
public final class WeakKeyMap<K,V> implements Map<K, V> {
    /**
     * References that arrive on this queue are removed from map by the next call to
     * expungeStaleEntries.
     */
    final ReferenceQueue<K> referenceQueue = new ReferenceQueue<K>();
    /**
     * Raw map from WeakKey wrappers to values; the generic types are only applied by casts on the
     * way out.
     */
    private Map map = new HashMap(); //<WeakKey<K>, V>

    @Override
    public void clear() {
        map.clear();
        expungeStaleEntries();
    }

    @Override
    public boolean containsKey(Object key) {
        expungeStaleEntries();
        return map.containsKey(new WeakKey(this, key));
    }

    @Override
    public boolean containsValue(Object value) {
        expungeStaleEntries();
        return map.containsValue(value);
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        expungeStaleEntries();
        Set set = new HashSet<>();
        for (Object o : map.entrySet()) {
            Entry entry = (Entry) o;
            // Each entry is copied into an immutable pair with the unwrapped key, so later changes
            // to the map are not reflected in the returned set.
            K k = (K) ((WeakKey) entry.getKey()).get();
            V v = (V) entry.getValue();
            set.add(new AbstractMap.SimpleImmutableEntry(k, v));
        }
        return Collections.unmodifiableSet((Set<Entry<K, V>>) set);
    }

    @Override
    public Set<K> keySet() {
        expungeStaleEntries();
        Set set = new HashSet();
        for (Object o : map.keySet()) {
            set.add(((WeakKey) o).get());
        }
        return Collections.unmodifiableSet(set);
    }

    @Override
    public boolean equals(Object o) {
        // Equal only to another WeakKeyMap whose backing map is equal; an ordinary Map with the
        // same contents is not equal. Stale entries are not expunged first.
        if (!(o instanceof WeakKeyMap)) {
            return false;
        }
        return map.equals(((WeakKeyMap) o).map);
    }

    @Override
    public V get(Object key) {
        expungeStaleEntries();
        return (V) map.get(new WeakKey(this, key));
    }

    @Override
    public V put(K key, V value) {
        expungeStaleEntries();
        return (V) map.put(new WeakKey(this, key), value);
    }

    @Override
    public int hashCode() {
        expungeStaleEntries();
        return map.hashCode();
    }

    @Override
    public boolean isEmpty() {
        expungeStaleEntries();
        return map.isEmpty();
    }

    @Override
    public void putAll(Map t) { throw new UnsupportedOperationException(); }

    @Override
    public V remove(Object key) {
        expungeStaleEntries();
        return (V) map.remove(new WeakKey(this, key));
    }

    @Override
    public int size() {
        expungeStaleEntries();
        return map.size();
    }

    @Override
    public Collection<V> values() {
        expungeStaleEntries();
        // Unlike keySet and entrySet, this is the backing map's live view, so removing through it
        // changes this map.
        return map.values();
    }

    // Expunge entries form Weak Map

    private synchronized void expungeStaleEntries() {
        // Synchronized so two callers do not poll the queue and remove from map at the same time;
        // the other methods then use map without a lock.
        Reference<? extends K> reference;
        while ((reference = referenceQueue.poll()) != null) {
            map.remove(reference);
        }
    }
}
