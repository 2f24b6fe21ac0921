/*
 * Steps through a ReadOnlyList in both directions, starting at a given index. Stepping back reads
 * through the list's get, and set and add always throw.
 */
package tiny.lib.misc.utils;

import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * ListIterator for ReadOnlyList in read mode
 */
final class ReadOnlyBidirectionalIterator extends ReadOnlyListIterator implements ListIterator
{
	final ReadOnlyList list;

	ReadOnlyBidirectionalIterator(ReadOnlyList list, int location)
	{
		super(list);
		this.list = list;
		// position is the index the next call to next() would return. The given location isn't
		// checked against the list size.
		this.position = location;
	}

	@Override
	public final boolean hasPrevious()
	{
		return position != 0;
	}

	@Override
	public final Object previous()
	{
		try
		{
			// position changes only after get succeeds. At position 0, get(-1) fails, so position
			// stays 0 and NoSuchElementException is thrown.
			int index = position - 1;
			Object result = list.get(index);
			position = index;
			return result;
		}
		catch (IndexOutOfBoundsException e)
		{
			throw new NoSuchElementException();
		}
	}

	@Override
	public final int nextIndex()
	{
		return position;
	}

	@Override
	public final int previousIndex()
	{
		return position - 1;
	}

	@Override
	public final void set(Object object)
	{
		throw new RuntimeException("Read only list.");
	}

	@Override
	public final void add(Object object)
	{
		throw new RuntimeException("Read only list.");
	}
}
