/*
 * Collection wrapper that passes every Collection call, plus equals, hashCode and toString,
 * straight to a delegate collection. Subclasses override single methods to change behaviour and
 * leave the rest forwarded. Changes made through the wrapper land in the delegate, and changes to
 * the delegate show through the wrapper.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

/**
 * A wrapping collection that delegates all public method calls to the internal collection.
 *
 * @param <E> underlying collection type
 */
public abstract class ForwardingCollection<E> implements Collection<E> {
   /**
    * Not final: the no-arg constructor leaves it null, so a subclass using that constructor must
    * assign it before any method is called.
    */
   protected Collection<E> delegate;

   protected ForwardingCollection() {
   }

   /**
    * Refuses null at construction, so every later call has a delegate.
    */
   protected ForwardingCollection(Collection<E> collection) {
      if(collection == null) {
         throw new IllegalArgumentException("Collection must not be null");
      } else {
         this.delegate = collection;
      }
   }

   public boolean add(E e) {
      return this.delegate.add(e);
   }

   public boolean addAll(Collection<? extends E> c) {
      return this.delegate.addAll(c);
   }

   public void clear() {
      this.delegate.clear();
   }

   public boolean contains(Object o) {
      return this.delegate.contains(o);
   }

   public boolean isEmpty() {
      return this.delegate.isEmpty();
   }

   public Iterator<E> iterator() {
      return this.delegate.iterator();
   }

   public boolean remove(Object o) {
      return this.delegate.remove(o);
   }

   public int size() {
      return this.delegate.size();
   }

   public Object[] toArray() {
      return this.delegate.toArray();
   }

   public <T> T[] toArray(T[] a) {
      return this.delegate.toArray(a);
   }

   public boolean containsAll(Collection<?> c) {
      return this.delegate.containsAll(c);
   }

   public boolean removeAll(Collection<?> c) {
      return this.delegate.removeAll(c);
   }

   public boolean retainAll(Collection<?> c) {
      return this.delegate.retainAll(c);
   }

   /**
    * True for the wrapper itself or for anything the delegate counts as equal.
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
