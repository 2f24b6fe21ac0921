/*
 * Key set view over forward whose iterator and remove keep backward in step. contains asks forward
 * directly.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

/**
 * Key set view for the forward map.
 */
public final class KeySetView<K, V> extends AbstractMapView<K, V, K> implements Set<K> {
   protected KeySetView(AbstractBiMap<K, V> bimap) {
      super(bimap.forward.keySet(), bimap);
   }

   @Override
   public final Iterator<K> iterator() {
      return this.map.wrapKeyIterator(super.iterator());
   }

   @Override
   public final boolean contains(Object key) {
      return this.map.forward.containsKey(key);
   }

   @Override
   public final boolean remove(Object key) {
      boolean removed;
      // The containsKey check tells an absent key apart from a key mapped to null, so only real
      // pairs are removed from backward.
      if(this.map.forward.containsKey(key)) {
         Object value = this.map.forward.remove(key);
         this.map.backward.remove(value);
         removed = true;
      } else {
         removed = false;
      }

      return removed;
   }
}
