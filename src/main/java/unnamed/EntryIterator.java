/*
 * Iterates the forward entry set and wraps each entry in a BiMapEntry tied to the bimap. remove
 * deletes the current forward entry and then that entry's value from backward. canRemove allows
 * one remove per next, and a second call throws.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

/**
 * Entry iterator, that wraps in BiMap entries.
 */
public final class EntryIterator<K, V> extends ForwardingIterator {
   protected final AbstractBiMap<K, V> map;
   protected Map.Entry<K, V> currentEntry = null;
   protected boolean canRemove = false;

   public final Object next() {
      this.currentEntry = new BiMapEntry((Map.Entry)super.next(), this.map);
      this.canRemove = true;
      return this.currentEntry;
   }

   protected EntryIterator(Iterator<Map.Entry<K, V>> inner, AbstractBiMap<K, V> bimap) {
      super(inner);
      this.map = bimap;
   }

   public final void remove() {
      if(!this.canRemove) {
         throw new IllegalStateException("Iterator remove() can only be called once after next()");
      } else {
         // The value is read before the forward removal so that its backward mapping can be
         // dropped right after.
         Object value = this.currentEntry.getValue();
         super.remove();
         this.map.backward.remove(value);
         this.currentEntry = null;
         this.canRemove = false;
      }
   }
}
