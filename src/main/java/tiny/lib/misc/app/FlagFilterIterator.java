/*
 * Iterates a FlagSet in inverted mode. It walks the source collection and yields each element not
 * flagged false, whether unflagged or flagged true. computeNext skips ahead until one passes, and
 * gives null once the source is used up.
 */
package tiny.lib.misc.app;

import java.util.Iterator;

import unnamed.FindNextIterator;

final class FlagFilterIterator extends FindNextIterator {

    final FlagSet owner;
    Iterator source;

    public FlagFilterIterator(FlagSet owner, Iterator source) {
        this.owner = owner;
        this.source = source;
    }

    @Override
    protected final Object computeNext() {
        Object result;
        //noinspection unchecked
        Object first;
        Boolean flag;
        //noinspection InfiniteLoopStatement
        for (; ; ) {
            if (!source.hasNext()) {
                result = null;
                break;
            }
            first = source.next();
            flag = owner.flags.getFlag(first);
            // Only an explicit false, written by FlagSet.remove, excludes an element; unflagged
            // elements pass.
            if (flag == null || flag) {
                result = first;
                break;
            }
        }
        return result;
    }

}
