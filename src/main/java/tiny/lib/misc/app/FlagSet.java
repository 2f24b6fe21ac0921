/*
 * Tracks which elements of a source collection are selected, in one of three modes. In sourceOnly
 * mode every non-null object is counted as a member. In inverted mode source elements count unless
 * flagged false. Otherwise only elements flagged true in the OrderedFlagMap count. count holds the
 * size and is kept only by add, remove and clear, and iterator picks the filter iterator that fits
 * the mode.
 */
package tiny.lib.misc.app;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

final class FlagSet<T> extends AbstractCollection<T> implements DerivedCollection<T> {

    public boolean sourceOnly;
    public boolean invertedMode;
    final OrderedFlagMap<T> flags = new OrderedFlagMap<T>();
    public Collection<?> contents;
    /**
     * Not derived from contents; setting sourceOnly directly does not change it.
     */
    private int count;

    public FlagSet(Collection<?> source) {
        this.contents = source;
    }

    @Override
    public final void clear() {
        count = 0;
        flags.clear();
        sourceOnly = false;
        invertedMode = false;
    }

    @Override
    public final void setContents(Collection<?> source) {
        this.contents = source;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final boolean contains(Object o) {
        if (o != null) {
            if (sourceOnly) {
                // In sourceOnly mode any non-null object counts as a member, whether or not
                // contents holds it.
                return true;
            } else if (count != 0) {
                Boolean flag = flags.getFlag((T) o);
                // Example: an element never flagged is a member in inverted mode but not in normal
                // mode.
                return !invertedMode ? (flag != null && flag) : (flag == null || flag);
            }
        }
        return false;
    }

    @Override
    public final boolean isEmpty() {
        return count == 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Iterator<T> iterator() {
        // In normal mode iteration follows the order in which keys were first flagged, which
        // OrderedFlagMap keeps.
        return sourceOnly ? (Iterator<T>) contents.iterator() :
                (invertedMode ? new FlagFilterIterator(this, contents.iterator()) :
                        new KeyFilterIterator(this, flags.keys().iterator()));
    }

    @Override
    public final int size() {
        return count;
    }

    @Override
    public final boolean add(T object) {
        boolean result;
        // A duplicate is refused and leaves count unchanged.
        if (!contains(object)) {
            count++;
            flags.putFlag(object, true);
            result = true;
        } else
            result = false;
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final boolean remove(Object object) {
        boolean result;
        // Only a member is removed and counted down.
        if (!contains(object))
            return false;
        count--;
        // The first removal from a sourceOnly set switches to inverted mode. Example: a source of
        // 5 with count 5; removing x leaves count 4, inverted mode on, and only x flagged false.
        if (sourceOnly) {
            invertedMode = true;
            sourceOnly = false;
            flags.clear();
        }
        // The last removal resets to normal mode with no flags.
        if (count == 0) {
            flags.clear();
            invertedMode = false;
            result = true;
        } else {
            // The result is the element's previous flag as putFlag returns it.
            result = flags.putFlag((T) object, false);
        }
        return result;
    }
}
