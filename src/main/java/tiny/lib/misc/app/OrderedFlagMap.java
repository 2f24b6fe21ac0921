/*
 * Maps keys to Boolean flags while remembering the order in which keys were first put. Each new
 * key gets the next number in seqByKey. entries is a TreeMap of (key, number) pairs that
 * SeqComparator sorts by that number. Lookups rebuild the pair from seqByKey.
 */
package tiny.lib.misc.app;

import android.util.Pair;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Set;
import java.util.TreeMap;

final class OrderedFlagMap<E> {

    private final Comparator<Pair<E, Long>> comparator = new SeqComparator(this);
    private final HashMap<E, Long> seqByKey = new HashMap<E, Long>();
    private final TreeMap<Pair<E, Long>, Boolean> entries = new TreeMap<Pair<E, Long>, Boolean>(comparator);
    private long lastSeq;

    public OrderedFlagMap() {
    }

    public final boolean putFlag(E key, boolean value) {
        TreeMap<Pair<E, Long>, Boolean> entries = this.entries;
        Long seq = seqByKey.get(key);
        if (seq == null) {
            // Numbers start at 1 after clear; a key put again keeps its first number, so updating
            // its flag does not move it.
            seq = ++lastSeq;
            seqByKey.put(key, seq);
        }
        Boolean old = entries.put(new Pair<E, Long>(key, seq), value);
        // True only if the key was flagged true before; a new key or a previous false gives false.
        return old != null && old;
    }

    public final Boolean getFlag(E key) {
        Boolean result = null;
        Long seq = seqByKey.get(key);
        if (seq != null) {
            result = entries.get(new Pair<E, Long>(key, seq));
        }
        return result;
    }


    public final void clear() {
        entries.clear();
        seqByKey.clear();
        lastSeq = 0;
    }

    public final Set<Pair<E, Long>> keys() {
        return entries.keySet();
    }


}
