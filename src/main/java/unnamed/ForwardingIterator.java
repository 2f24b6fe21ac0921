package unnamed;

import java.util.Iterator;

/**
 * A wrapping iterator that delegates all public method calls to the internal iterator.
 *
 * @param <E> underlying iterator type
 */
public class ForwardingIterator<E> implements Iterator<E> {
   /**
    * Every call passes straight through to this iterator.
    */
   protected final Iterator<E> delegate;

   /**
    * Rejects null at construction, so failure does not wait until the first hasNext().
    */
   public ForwardingIterator(Iterator<E> iterator) {
      if(iterator == null) {
         throw new IllegalArgumentException("Iterator must not be null");
      } else {
         this.delegate = iterator;
      }
   }

   public boolean hasNext() {
      return this.delegate.hasNext();
   }

   public E next() {
      return this.delegate.next();
   }

   /**
    * Whether removal works, and its side effects, come from the delegate.
    */
   public void remove() {
      this.delegate.remove();
   }
}
