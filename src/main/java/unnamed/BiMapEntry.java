/*
 * Entry handed out by the bimap's entry set. Its setValue goes through the bimap's put, so the
 * backward map follows the change. It refuses a value that backward already maps to a key object
 * other than this entry's key.
 */
package unnamed;

import java.util.Map;

/**
 * The entry within the BiMap.
 */
public final class BiMapEntry<K, V> extends ForwardingMapEntry<K, V> {
   protected final AbstractBiMap<K, V> map;

   protected BiMapEntry(Map.Entry<K, V> inner, AbstractBiMap<K, V> bimap) {
      super(inner);
      this.map = bimap;
   }

   public final V setValue(V value) {
      K key = this.getKey();
      if(this.map.backward.containsKey(value) && this.map.backward.get(value) != key) {
         throw new IllegalArgumentException("Cannot use setValue() when the object being set is already in the map");
      } else {
         this.map.put(key, value);
         return super.setValue(value);
      }
   }
}
