/*
 * Index-based Iterator over a ReadOnlyList. hasNext compares the position with the current size,
 * next turns an out-of-range get into NoSuchElementException, and remove always throws.
 */
package tiny.lib.misc.utils;

import java.util.Iterator;
import java.util.NoSuchElementException;

class ReadOnlyListIterator implements Iterator
{
	final ReadOnlyList owner;
	int position;

	ReadOnlyListIterator(ReadOnlyList list) {
		owner = list;
		position = 0;
	}

	@Override
	public boolean hasNext() {
		return position != owner.size();
	}

	@Override
	public Object next() {
		try {
			return owner.get(position ++);
		}  catch (IndexOutOfBoundsException e) {
			throw new NoSuchElementException();
		}
	}

	@Override
	public void remove() {
		throw new RuntimeException("Read only list.");
	}
}
