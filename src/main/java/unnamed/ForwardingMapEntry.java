package unnamed;

import java.util.Map;

/**
 * A wrapping Map Entry that delegates all public method calls to the internal entry.
 *
 * @param <K> Key type
 * @param <V> Value type
 */
public abstract class ForwardingMapEntry<K, V> implements Map.Entry<K, V> {
   /**
    * Every call passes straight through to this entry.
    */
   protected final Map.Entry<K, V> delegate;

   /**
    * Rejects null at construction, so failure appears here.
    */
   public ForwardingMapEntry(Map.Entry<K, V> entry) {
      if(entry == null) {
         throw new IllegalArgumentException("Map Entry must not be null");
      } else {
         this.delegate = entry;
      }
   }

   public K getKey() {
      return this.delegate.getKey();
   }

   public V getValue() {
      return this.delegate.getValue();
   }

   /**
    * Writes through to the wrapped entry and its backing map.
    */
   public V setValue(V value) {
      return this.delegate.setValue(value);
   }

   /**
    * Defers to the delegate, so this equals any Map.Entry with the same key and value.
    */
   public boolean equals(Object obj) {
      return obj == this || this.delegate.equals(obj);
   }

   public int hashCode() {
      return this.delegate.hashCode();
   }

   public String toString() {
      return this.delegate.toString();
   }
}
