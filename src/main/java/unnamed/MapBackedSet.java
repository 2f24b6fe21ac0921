/*
 * Set over the keys of a map whose values are Boolean.TRUE. Writes (add, remove, clear) go to the
 * map. Queries, iteration, equality and hashing go to the map's key-set view, which reflects those
 * writes. The view is transient and is taken again after deserialization, since only the map field
 * is written.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

final class MapBackedSet<E> extends AbstractSet<E> implements Serializable {

    private Map<E, Boolean> map;

    private transient Set<E> keys;

    MapBackedSet(Map<E, Boolean> map)
    {
        this.map = map;
        keys = map.keySet();
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        // keys is transient, so the view is taken again from the map read back.
        in.defaultReadObject();
        keys = map.keySet();
    }

    @Override public final boolean equals(Object o)
    {
        // Equality and hash follow the key set, so this set equals any Set with the same elements.
        return keys.equals(o);
    }

    @Override public final int hashCode()
    {
        return keys.hashCode();
    }

    @Override public final boolean add(E e)
    {
        // True when the key had no mapping before; adding a present element again stores TRUE over
        // TRUE and returns false.
        return map.put(e, Boolean.TRUE) == null;
    }

    @Override public final void clear()
    {
        map.clear();
    }

    @Override public final String toString()
    {
        return keys.toString();
    }

    @Override public final boolean contains(Object object)
    {
        return keys.contains(object);
    }

    @Override public final boolean containsAll(Collection<?> collection)
    {
        return keys.containsAll(collection);
    }

    @Override public final boolean isEmpty()
    {
        return map.isEmpty();
    }

    @Override public final boolean remove(Object object)
    {
        // add never stores a null value, so a non-null old value shows the element was present.
        return map.remove(object) != null;
    }

    @Override public final boolean retainAll(Collection<?> collection)
    {
        return keys.retainAll(collection);
    }

    @Override public final Object[] toArray()
    {
        return keys.toArray();
    }

    @Override public final <T> T[] toArray(T[] array)
    {
        return keys.toArray(array);
    }

    @Override public final Iterator<E> iterator()
    {
        return keys.iterator();
    }

    @Override public final int size()
    {
        return map.size();
    }

}
