/*
 * Entry set view whose iterator wraps entries for the bimap. Its remove deletes a pair from both
 * maps only when the key is present and its current value equals the given entry's value.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Entry set view for the forward map.
 */
public final class EntrySetView<K, V> extends AbstractMapView<K, V, java.util.Map.Entry<K, V>> implements Set<java.util.Map.Entry<K, V>> {
   protected EntrySetView(AbstractBiMap<K, V> bimap) {
      super(bimap.forward.entrySet(), bimap);
   }

   @Override
   public final Iterator<Map.Entry<K, V>> iterator() {
      return this.map.wrapEntryIterator(super.iterator());
   }

   @Override
   public final boolean remove(Object o) {
      boolean successful = false;
      if(o instanceof java.util.Map.Entry) {
         java.util.Map.Entry e = (java.util.Map.Entry) o;
         Object key = e.getKey();
         if(this.map.containsKey(key)) {
            Object value = this.map.forward.get(key);
            // Null-safe value match: with a→1, remove(entry(a, 2)) returns false and leaves both
            // maps unchanged.
            if(value == null?e.getValue() == null:value.equals(e.getValue())) {
               this.map.forward.remove(key);
               this.map.backward.remove(value);
               successful = true;
            }
         }
      }

      return successful;
   }
}
