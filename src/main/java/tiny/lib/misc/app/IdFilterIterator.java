/*
 * Yields each source element whose id passes the owner's id set. It reads each element's id
 * through the owner's source cast to IdCollection, so a source of any other type throws
 * ClassCastException. computeNext skips forward until an element passes and gives null once the
 * source runs out.
 */
package tiny.lib.misc.app;

import java.util.Iterator;

import unnamed.FindNextIterator;

/**
 * Iterates source elements whose id the owner's id set holds.
 */
@SuppressWarnings("rawtypes")
final class IdFilterIterator extends FindNextIterator {

    final IdFilterCollection owner;
    Iterator source;

    public IdFilterIterator(IdFilterCollection owner, Iterator source) {
        this.owner = owner;
        this.source = source;
    }

    @Override
    protected final Object computeNext() {
        Object result;
        Object element;
        Boolean flag;
        //noinspection InfiniteLoopStatement
        for (; ; ) {
            if (!source.hasNext()) {
                result = null;
                break;
            }
            element = source.next();
            //noinspection SuspiciousMethodCalls
            flag = owner.idSet.contains(((IdCollection) owner.source).getId(element));
            if (flag == null || flag) {
                result = element;
                break;
            }
        }
        return result;
    }
}
