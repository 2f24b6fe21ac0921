/*
 * Iterates a FlagSet in normal mode. It walks the (key, sequence) pairs of the owner's
 * OrderedFlagMap in the order keys were first flagged and yields each key the owner still
 * contains.
 */
package tiny.lib.misc.app;

import android.util.Pair;

import java.util.Iterator;

import unnamed.FindNextIterator;

final class KeyFilterIterator extends FindNextIterator {

    final FlagSet owner;
    private Iterator source;

    public KeyFilterIterator(FlagSet owner, Iterator source) {
        this.owner = owner;
        this.source = source;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected final Object computeNext() {
        Object result;
        Pair pair;
        for (; ; ) {
            if (!source.hasNext()) {
                result = null;
                break;
            }
            pair = (Pair) source.next();
            // Keys flagged false by remove stay in the map, so this contains check drops them.
            // Example: after add(a), add(b), remove(a), only b is yielded.
            if (pair != null && owner.contains(pair.first)) {
                result = pair.first;
                break;
            }
        }
        return result;
    }
}
