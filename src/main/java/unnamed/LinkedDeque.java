/*
 * Doubly linked list usable both as a List and as a FIFO Queue. Elements sit in Node cells
 * arranged in a ring around a sentinel header whose item is null: header.next is the first
 * element, header.previous the last, and an empty list has the header pointing at itself. Index
 * lookups walk from whichever end is nearer. Every structural change moves count and modCount
 * together, and NodeListIterator reads and updates both fields directly, so remove(Object) shares
 * its unlink bookkeeping with iteration.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.AbstractSequentialList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;
import java.util.Queue;

public final class LinkedDeque<E> extends AbstractSequentialList<E> implements Cloneable, List<E>, Queue<E>, Deque<E> {

    /**
     * Number of elements, not counting the header.
     */
    transient int count = 0;
    /**
     * Sentinel that never holds an element and marks both ends of the ring, so insert and unlink
     * code needs no null checks on neighbours.
     */
    transient Node<E> header = new Node<E>(null, null, null);
    /** Change count, visible to NodeListIterator in this package (AbstractList keeps its own protected). */
    transient int modCount = 0;

    public LinkedDeque()
    {
        // Closing the sentinel on itself makes the empty list a one-node ring.
        header.previous = header;
        header.next = header;
    }

    @Override public final void add(int index, E object)
    {
        // index equal to count is allowed and means append.
        if (index < 0 || index > count) {
            throw new IndexOutOfBoundsException();
        }
        int i = 0;
        Node node = header;
        // The forward walk takes index+1 steps from the header and the backward walk takes
        // count-index steps; both land on the node now at index. Example: count 4, index 1 takes
        // two forward steps, while index 4 takes no steps and stays on the header, so the new node
        // goes before the header, at the end.
        if (index < count / 2) {
            for (; i <= index; i++) {
                node = node.next;
            }
        } else {
            for (i = count; i > index; i--) {
                node = node.previous;
            }
        }
        // The new node is spliced in before the found node, which moves to index+1.
        Node<E> previous = node.previous;
        Node<E> newNode = new Node<E>(object, previous, node);
        previous.next = newNode;
        node.previous = newNode;
        count++;
        modCount++;
    }

    @Override public final boolean add(E object)
    {
        return linkLast(object);
    }

    private boolean linkLast(E object)
    {
        // The last node is header.previous, and the new node goes between it and the header. The
        // result is always true.
        Node<E> last = header.previous;
        Node<E> newNode = new Node<E>(object, last, header);
        header.previous = newNode;
        last.next = newNode;
        count++;
        modCount++;
        return true;
    }

    @Override public final boolean addAll(int index, Collection<? extends E> collection)
    {
        if (index < 0 || index > count) {
            throw new IndexOutOfBoundsException();
        }
        int size = collection.size();
        // Empty input changes nothing and leaves modCount untouched.
        if (size == 0) {
            return false;
        }
        // Adding the list to itself would iterate over nodes as they are appended, so a copy fixes
        // the element sequence first.
        if (collection == this) {
            collection = new ArrayList<E>(collection);
        }
        Node node = header;
        int i;
        // Both walks stop on the node just before the insertion point, which is the header when
        // index is 0. Example: count 4, index 3 steps back from i 4 down to 3, two steps, to the
        // node at position 2.
        if (index < count / 2) {
            for (i = 0; i < index; i++) {
                node = node.next;
            }
        } else {
            for (i = count; i >= index; i--) {
                node = node.previous;
            }
        }
        Node next = node.next;
        for (Iterator iterator = collection.iterator(); iterator.hasNext(); ) {
            E object = (E) iterator.next();
            // Each new node gets a null next, which the next pass fills in, or the relink after
            // the loop for the last node.
            node.next = new Node<E>(object, node, null);
            node = node.next;
        }
        node.next = next;
        next.previous = node;
        // count grows by the size read before iterating; modCount rises once for the whole batch.
        count += size;
        modCount++;
        return true;
    }

    @Override public final boolean addAll(Collection<? extends E> collection)
    {
        int size = collection.size();
        if (size == 0) {
            return false;
        }
        if (collection == this) {
            collection = new ArrayList<E>(collection);
        }
        // Same chaining as the indexed addAll, starting from the last node and relinking to the
        // header at the end.
        Node last = header.previous;
        for (Iterator iterator = collection.iterator(); iterator.hasNext(); ) {
            E object = (E) iterator.next();
            last.next = new Node<E>(object, last, null);
            last = last.next;
        }
        last.next = header;
        header.previous = last;
        count += size;
        modCount++;
        return true;
    }

    @Override public final void clear()
    {
        // Only the header links are reset, which drops every old node at once. An already empty
        // list keeps its modCount.
        if (count > 0) {
            count = 0;
            header.next = header;
            header.previous = header;
            modCount++;
        }
    }

    @Override public final Object clone()
    {
        try {
            // super.clone copies fields shallowly, so the copy would share this header. It gets
            // its own empty ring and is refilled by addAll, giving separate nodes that refer to
            // the same elements.
            LinkedDeque<E> linkedList = (LinkedDeque<E>) super.clone();
            linkedList.count = 0;
            linkedList.header = new Node<E>(null, null, null);
            linkedList.header.previous = linkedList.header;
            linkedList.header.next = linkedList.header;
            linkedList.addAll(this);
            return linkedList;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override public final boolean contains(Object object)
    {
        Node node = header.next;
        // Null is matched by identity and other values by equals, in separate loops, so equals is
        // never called on null.
        if (object != null) {
            while (node != header) {
                if (object.equals(node.item)) {
                    return true;
                }
                node = node.next;
            }
        } else {
            while (node != header) {
                if (node.item == null) {
                    return true;
                }
                node = node.next;
            }
        }
        return false;
    }

    @Override public final E get(int index)
    {
        if (index < 0 || index >= count) {
            throw new IndexOutOfBoundsException();
        }
        int i = 0;
        Node node = header;
        // Same nearest-end walk as add(int, E); it lands on the node at index.
        if (index < count / 2) {
            for (; i <= index; i++) {
                node = node.next;
            }
        } else {
            for (i = count; i > index; i--) {
                node = node.previous;
            }
        }
        return (E) node.item;
    }

    @Override public final int indexOf(Object object)
    {
        int index = 0;
        Node node = header.next;
        if (object != null) {
            while (node != header) {
                if (object.equals(node.item)) {
                    return index;
                }
                node = node.next;
                index++;
            }
        } else {
            while (node != header) {
                if (node.item == null) {
                    return index;
                }
                node = node.next;
                index++;
            }
        }
        return -1;
    }

    @Override public final int lastIndexOf(Object object)
    {
        // The count starts at count and drops before each comparison, so the last node is index
        // count-1.
        int index = count;
        Node node = header.previous;
        if (object != null) {
            while (node != header) {
                index--;
                if (object.equals(node.item)) {
                    return index;
                }
                node = node.previous;
            }
        } else {
            while (node != header) {
                index--;
                if (node.item == null) {
                    return index;
                }
                node = node.previous;
            }
        }
        return -1;
    }

    @Override public final ListIterator<E> listIterator(int index)
    {
        return new NodeListIterator<E>(this, index);
    }

    @Override public final E remove(int index)
    {
        if (index < 0 || index >= count) {
            throw new IndexOutOfBoundsException();
        }
        int i = 0;
        Node node = header;
        if (index < count / 2) {
            for (; i <= index; i++) {
                node = node.next;
            }
        } else {
            for (i = count; i > index; i--) {
                node = node.previous;
            }
        }
        // Unlinks the found node by joining its neighbours; the header guarantees both exist.
        Node<E> previous = node.previous;
        Node<E> next = node.next;
        previous.next = next;
        next.previous = previous;
        count--;
        modCount++;
        return (E) node.item;
    }

    @Override public final boolean remove(Object object)
    {
        // Searches and unlinks through a NodeListIterator, whose remove updates count and
        // modCount.
        for (Iterator iterator = new NodeListIterator<E>(this, 0); iterator.hasNext(); ) {
            Object e = iterator.next();
            if (object == null ? e == null : object.equals(e)) {
                iterator.remove();
                return true;
            }
        }
        return false;
    }

    /** Unlinks the first node from the header's doubly-linked list. */
    private E unlinkFirst()
    {
        Node<E> f = header.next;
        if (f == header) {
            throw new NoSuchElementException();
        }
        // The second node, or the header when only one element exists, becomes the new first.
        Node<E> n = f.next;
        header.next = n;
        n.previous = header;
        count--;
        modCount++;
        return f.item;
    }

    /** Removes the first element of this list. Returns null if the list is empty. */
    public final E pollFirst()
    {
        // Behaves the same as poll.
        return count == 0 ? null : unlinkFirst();
    }

    @Override public final E set(int index, E object)
    {
        if (index < 0 || index >= count) {
            throw new IndexOutOfBoundsException();
        }
        // The item is replaced in place without touching modCount, so open iterators stay valid.
        Node node = header;
        if (index < count / 2) {
            for (int i = 0; i <= index; i++) {
                node = node.next;
            }
        } else {
            for (int i = count; i > index; i--) {
                node = node.previous;
            }
        }
        E result = (E) node.item;
        node.item = object;
        return result;
    }

    @Override public final int size()
    {
        return count;
    }

    @Override public final boolean offer(E object)
    {
        return linkLast(object);
    }

    @Override public final E poll()
    {
        return count == 0 ? null : unlinkFirst();
    }

    @Override public final E remove()
    {
        // Unlike poll, an empty list throws NoSuchElementException here via unlinkFirst.
        return unlinkFirst();
    }

    @Override public final E peek()
    {
        Node<E> f = header.next;
        // Returns null both for an empty list and for a null first element.
        return (f == header) ? null : f.item;
    }

    @Override public final E element()
    {
        Node<E> f = header.next;
        if (f == header) {
            throw new NoSuchElementException();
        }
        return f.item;
    }

    @Override public final Object[] toArray()
    {
        Object[] result = new Object[count];
        Node node = header.next;
        for (int i = 0; node != header; i++) {
            result[i] = node.item;
            node = node.next;
        }
        return result;
    }

    @Override public final <T> T[] toArray(T[] array)
    {
        T[] result = array;
        // A too-short array is replaced by a new one of the same component type with exactly count
        // slots.
        if (count > array.length) {
            result = (T[]) Array.newInstance(array.getClass().getComponentType(), count);
        }
        Node node = header.next;
        for (int i = 0; node != header; i++) {
            result[i] = (T) node.item;
            node = node.next;
        }
        // When the array has spare room, the slot just after the last element is set to null.
        // Example: length 5 with 3 elements nulls index 3 and leaves index 4 as it was.
        if (result.length > count) {
            result[count] = null;
        }
        return result;
    }

}
