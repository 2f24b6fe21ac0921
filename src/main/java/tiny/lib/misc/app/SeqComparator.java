/*
 * Orders OrderedFlagMap's (key, sequence) pairs. Pairs with equal keys compare as the same entry,
 * so the TreeMap finds an entry by key. Otherwise the smaller sequence comes first, so entries are
 * listed in the order they were first added.
 */
package tiny.lib.misc.app;

import android.util.Pair;

import java.util.Comparator;

final class SeqComparator implements Comparator {

    final OrderedFlagMap owner;

    SeqComparator(OrderedFlagMap owner) {
        this.owner = owner;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final int compare(Object lhs, Object rhs) {
        Pair<Object, Long> left = (Pair<Object, Long>) lhs;
        Pair<Object, Long> right = (Pair<Object, Long>) rhs;
        // Example: ("a",1) against ("b",2) gives -1, and ("a",1) against ("a",9) gives 0.
        return !left.first.equals(right.first) ? (left.second < right.second ? -1 : 1) : 0;
    }
}
