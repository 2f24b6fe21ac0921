/*
 * Base for the key, value and entry views over the forward map. Bulk removals walk
 * this.iterator(), which each view overrides to return a wrapping iterator, so every element
 * removed also loses its backward mapping. removeAll returns false at once when either side is
 * empty, and retainAll with an empty argument clears the whole map.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

/**
 * The base type for the forward view.  All methods mimic the passed in collection,
 * except for where modifications can only occur on the backing map.
 */
public abstract class AbstractMapView<K, V, E> extends ForwardingCollection<E> {
   protected final AbstractBiMap<K, V> map;

   protected AbstractMapView(Collection<E> inner, AbstractBiMap<K, V> bimap) {
      super(inner);
      this.map = bimap;
   }

   @Override
   public boolean removeAll(Collection<?> c) {
      boolean modified = false;
      if(!this.map.isEmpty() && !c.isEmpty()) {
         Iterator iterator = this.iterator();

         while(iterator.hasNext()) {
            if(c.contains(iterator.next())) {
               iterator.remove();
               modified = true;
            }
         }
      }

      return modified;
   }

   @Override
   public boolean retainAll(Collection<?> c) {
      boolean modified = false;
      if(!this.map.isEmpty()) {
         if(c.isEmpty()) {
            this.map.clear();
            modified = true;
         } else {
            Iterator iterator = this.iterator();

            while(iterator.hasNext()) {
               if(!c.contains(iterator.next())) {
                  iterator.remove();
                  modified = true;
               }
            }
         }
      }

      return modified;
   }

   /**
    * Clears the bimap itself, so both forward and backward empty instead of only the wrapped view.
    */
   public void clear() {
      this.map.clear();
   }
}
