/*
 * Iterates the forward key set. remove deletes the last key from forward and its value from
 * backward, and it is allowed once per next.
 */
package unnamed;

import java.util.Iterator;

/**
 * Key iterator, that wraps in the BiMap.
 */
public final class KeyIterator<K, V> extends ForwardingIterator<K> {
   protected final AbstractBiMap<K, V> map;
   protected K lastKey = null;
   protected boolean canRemove = false;

   protected KeyIterator(Iterator<K> inner, AbstractBiMap<K, V> bimap) {
      super(inner);
      this.map = bimap;
   }

   public final K next() {
      this.lastKey = super.next();
      this.canRemove = true;
      return this.lastKey;
   }

   public final void remove() {
      if(!this.canRemove) {
         throw new IllegalStateException("Iterator remove() can only be called once after next()");
      } else {
         // The value is looked up first, because after the forward removal the key no longer leads
         // to it.
         Object value = this.map.forward.get(this.lastKey);
         super.remove();
         this.map.backward.remove(value);
         this.lastKey = null;
         this.canRemove = false;
      }
   }
}
