package tiny.lib.misc.app;

import java.util.Iterator;

import unnamed.LookaheadIterator;

/**
 * Returns every source element without filtering.
 */
@SuppressWarnings("rawtypes")
final class PassThroughIterator extends LookaheadIterator {

    final IdFilterSet owner;
    Iterator source;

    public PassThroughIterator(IdFilterSet owner, Iterator source) {
        this.owner = owner;
        this.source = source;
    }

    @Override
    protected final Object computeNext() {
        return source.next();
    }
}
