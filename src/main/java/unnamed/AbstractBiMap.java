/*
 * Keeps a two-way map as two plain maps that are exact inverses: forward maps keys to values and
 * backward maps values to keys. Lookups by key read forward, lookups by value read backward, and
 * put, remove and clear update both. The key, value and entry views are built on first use, cached
 * in fields, and get their iterators from the wrap methods, so removals through a view also keep
 * backward in step.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * An abstract bidirectional map implementation that uses two maps
 * to store the mappings.
 */
public abstract class AbstractBiMap<K, V> implements BiMap<K, V> {
   /**
    * Invariant kept by every write: backward holds exactly the reversed pairs of forward, so each
    * value belongs to one key.
    */
   protected transient Map<K, V> forward;
   protected transient Map<V, K> backward;
   protected transient BiMap<V, K> inverse = null;
   protected transient Set<K> keySetCache = null;
   protected transient Set<V> valueSetCache = null;
   protected transient Set<java.util.Map.Entry<K, V>> entrySetCache = null;

   @Override
   public Collection values() {
      return this.valueSetCache != null ? this.valueSetCache : (this.valueSetCache = new ValueSetView(this));
   }

   /**
    * Leaves both maps null, so a subclass must assign them before any call, since every method
    * dereferences them.
    */
   protected AbstractBiMap() {
      this.forward = null;
      this.backward = null;
   }

   protected AbstractBiMap(Map<K, V> forwardMap, Map<V, K> inverseMap) {
      this.forward = forwardMap;
      this.backward = inverseMap;
   }

   @Override
   public V get(Object key) {
      return this.forward.get(key);
   }

   @Override
   public int size() {
      return this.forward.size();
   }

   @Override
   public boolean isEmpty() {
      return this.forward.isEmpty();
   }

   @Override
   public boolean containsKey(Object key) {
      return this.forward.containsKey(key);
   }

   /**
    * Equality, hashing and text come from forward alone, so this map can equal a plain Map with
    * the same entries.
    */
   public boolean equals(Object obj) {
      return this.forward.equals(obj);
   }

   public int hashCode() {
      return this.forward.hashCode();
   }

   public String toString() {
      return this.forward.toString();
   }

   /**
    * Drops any old pairing of the key and of the value before writing. Example: with a→1 and b→2,
    * put(a, 2) removes 1 from backward and b from forward, then writes a→2 and 2→a, and returns 1.
    */
   @Override
   public V put(K key, V value) {
      if(this.forward.containsKey(key)) {
         this.backward.remove(this.forward.get(key));
      }

      if(this.backward.containsKey(value)) {
         this.forward.remove(this.backward.get(value));
      }

      V oldValue = this.forward.put(key, value);
      this.backward.put(value, key);
      return oldValue;
   }

   @Override
   public void putAll(Map<? extends K, ? extends V> m) {
      for(java.util.Map.Entry<? extends K, ? extends V> e : m.entrySet()) {
         this.put(e.getKey(), e.getValue());
      }

   }

   @Override
   public V remove(Object key) {
      // Only a present key is removed, so an absent key cannot make backward.remove(null) drop the
      // entry of a key mapped to null.
      Object val = null;
      if(this.forward.containsKey(key)) {
         val = this.forward.remove(key);
         this.backward.remove(val);
      }

      return (V)val;
   }

   @Override
   public void clear() {
      this.forward.clear();
      this.backward.clear();
   }

   @Override
   public boolean containsValue(Object value) {
      return this.backward.containsKey(value);
   }

   @Override
   public final K getKeyForValue(Object value) {
      return this.backward.get(value);
   }

   @Override
   public Set<K> keySet() {
      return this.keySetCache != null?this.keySetCache:(this.keySetCache = new KeySetView(this));
   }

   protected final Iterator<K> wrapKeyIterator(Iterator<K> iterator) {
      return new KeyIterator(iterator, this);
   }

   protected final Iterator<V> wrapValueIterator(Iterator<V> iterator) {
      return new ValueIterator(iterator, this);
   }

   @Override
   public Set<java.util.Map.Entry<K, V>> entrySet() {
      return this.entrySetCache != null?this.entrySetCache:(this.entrySetCache = new EntrySetView(this));
   }

   protected final Iterator<java.util.Map.Entry<K, V>> wrapEntryIterator(Iterator<java.util.Map.Entry<K, V>> iterator) {
      return new EntryIterator(iterator, this);
   }
}
