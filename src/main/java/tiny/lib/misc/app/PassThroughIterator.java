/*
 * Iterates an IdFilterCollection without filtering and returns each source element in turn.
 */
package tiny.lib.misc.app;

import java.util.Iterator;

import unnamed.FindNextIterator;

@SuppressWarnings("rawtypes")
final class PassThroughIterator extends FindNextIterator {

    final IdFilterCollection owner;
    Iterator source;

    public PassThroughIterator(IdFilterCollection owner, Iterator source) {
        this.owner = owner;
        this.source = source;
    }

    @Override
    protected final Object computeNext() {
        // No hasNext check here: past the end, the source iterator's next throws
        // NoSuchElementException.
        return source.next();
    }
}
