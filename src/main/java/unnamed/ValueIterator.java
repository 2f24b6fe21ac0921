/*
 * Iterates the forward values. remove deletes the current forward entry and uses the last value
 * directly as the backward key to drop.
 */
package unnamed;

import java.util.Iterator;

/**
 * Value iterator, that wraps in the BiMap.
 */
public final class ValueIterator<K, V> extends ForwardingIterator<V> {
   protected final AbstractBiMap<K, V> map;
   protected V lastValue = null;
   protected boolean canRemove = false;

   protected ValueIterator(Iterator<V> inner, AbstractBiMap<K, V> bimap) {
      super(inner);
      this.map = bimap;
   }

   /**
    * Records the value so that remove knows which backward entry to delete.
    */
   public final V next() {
      this.lastValue = super.next();
      this.canRemove = true;
      return this.lastValue;
   }

   public final void remove() {
      if(!this.canRemove) {
         throw new IllegalStateException("Iterator remove() can only be called once after next()");
      } else {
         super.remove();
         this.map.backward.remove(this.lastValue);
         this.lastValue = null;
         this.canRemove = false;
      }
   }
}
