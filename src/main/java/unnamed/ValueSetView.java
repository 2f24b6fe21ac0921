/*
 * Value set view over forward whose contains and remove use backward's hash lookup instead of
 * scanning the forward values.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

/**
 * Value set view for the forward map.
 */
public final class ValueSetView<K, V> extends AbstractMapView<K, V, V> implements Set<V> {
   protected ValueSetView(AbstractBiMap<K, V> bimap) {
      super(bimap.forward.values(), bimap);
   }

   @Override
   public final Iterator<V> iterator() {
      return this.map.wrapValueIterator(super.iterator());
   }

   @Override
   public final boolean contains(Object value) {
      return this.map.backward.containsKey(value);
   }

   @Override
   public final boolean remove(Object value) {
      boolean removed;
      // The key removed from backward tells which forward entry goes, so both sides lose the pair.
      if(this.map.backward.containsKey(value)) {
         Object key = this.map.backward.remove(value);
         this.map.forward.remove(key);
         removed = true;
      } else {
         removed = false;
      }

      return removed;
   }
}
