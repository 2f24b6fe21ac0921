/*
 * Walks a LinkedDeque's Node ring directly as a ListIterator. cursor is the node just before the
 * iteration gap, and index is its position, with the header standing for -1. next() advances onto
 * the following node, and previous() returns the cursor's item and steps back. Each checked call
 * first compares expectedModCount with the list's modCount. After changing the ring, add and
 * remove raise both counters together and adjust the list's count, so changes made through this
 * iterator keep it usable while other changes make it throw ConcurrentModificationException.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.ListIterator;
import java.util.NoSuchElementException;

final class NodeListIterator<ET> implements ListIterator<ET> {

    /**
     * Node last handed out by next or previous; it is null after add or remove, and then remove
     * and set throw until the iterator moves again.
     */
    Node<ET> lastReturned;
    final LinkedDeque<ET> list;
    int expectedModCount;
    Node<ET> cursor;
    int index;

    NodeListIterator(LinkedDeque<ET> object, int location)
    {
        list = object;
        expectedModCount = list.modCount;
        if (location < 0 || location > list.count) {
            throw new IndexOutOfBoundsException();
        }
        cursor = list.header;
        // Both walks leave the cursor at position location-1. Example: count 4, location 3 starts
        // at the header with index 4 and steps back twice, ending at index 2.
        if (location < list.count / 2) {
            index = -1;
            while (index + 1 < location) {
                cursor = cursor.next;
                index++;
            }
        } else {
            index = list.count;
            while (index >= location) {
                cursor = cursor.previous;
                index--;
            }
        }
    }

    @Override public final void add(ET object)
    {
        if (expectedModCount != list.modCount) {
            throw new ConcurrentModificationException();
        }
        Node<ET> next = cursor.next;
        Node<ET> newNode = new Node<ET>(object, cursor, next);
        cursor.next = newNode;
        next.previous = newNode;
        // The cursor moves onto the new node, so a following next() returns the element that came
        // after the insertion point.
        cursor = newNode;
        lastReturned = null;
        index++;
        expectedModCount++;
        list.count++;
        list.modCount++;
    }

    @Override public final boolean hasNext()
    {
        return cursor.next != list.header;
    }

    @Override public final boolean hasPrevious()
    {
        return cursor != list.header;
    }

    @Override public final ET next()
    {
        if (expectedModCount != list.modCount) {
            throw new ConcurrentModificationException();
        }
        Node<ET> next = cursor.next;
        if (next == list.header) {
            throw new NoSuchElementException();
        }
        cursor = next;
        lastReturned = next;
        index++;
        return cursor.item;
    }

    @Override public final int nextIndex()
    {
        return index + 1;
    }

    @Override public final ET previous()
    {
        if (expectedModCount != list.modCount) {
            throw new ConcurrentModificationException();
        }
        if (cursor == list.header) {
            throw new NoSuchElementException();
        }
        lastReturned = cursor;
        cursor = cursor.previous;
        index--;
        return lastReturned.item;
    }

    @Override public final int previousIndex()
    {
        return index;
    }

    @Override public final void remove()
    {
        if (expectedModCount != list.modCount) {
            throw new ConcurrentModificationException();
        }
        if (lastReturned == null) {
            throw new IllegalStateException();
        }
        Node<ET> previous = lastReturned.previous;
        Node<ET> next = lastReturned.next;
        previous.next = next;
        next.previous = previous;
        // After next() the removed node is the cursor, so the index drops; after previous() the
        // cursor is already its predecessor and the index stays.
        if (lastReturned == cursor) {
            index--;
        }
        cursor = previous;
        lastReturned = null;
        expectedModCount++;
        list.count--;
        list.modCount++;
    }

    @Override public final void set(ET object)
    {
        if (expectedModCount != list.modCount) {
            throw new ConcurrentModificationException();
        }
        if (lastReturned == null) {
            throw new IllegalStateException();
        }
        // The item is replaced in place and modCount is unchanged.
        lastReturned.item = object;
    }

}
