package unnamed;

import java.util.Iterator;

/**
 * Read-only iterator that computes its items on demand; a null item ends the iteration.
 *
 * @param <E> the type returned by next()
 */
public abstract class FindNextIterator<E> implements Iterator<E> {
   private E nextItem;
   private boolean needsNext = true;

   protected abstract E computeNext();

   /**
    * hasNext() computes and caches the item, and next() consumes it, so computeNext runs once per
    * item. Past the end, next() returns null instead of throwing.
    */
   private E advance(boolean retrieve) {
      if(this.needsNext) {
         this.nextItem = this.computeNext();
      }

      this.needsNext = retrieve;
      return this.nextItem;
   }

   public boolean hasNext() {
      return this.advance(false) != null;
   }

   public E next() {
      return this.advance(true);
   }

   public void remove() {
      throw new UnsupportedOperationException("FindNextIterator is read only.");
   }
}
