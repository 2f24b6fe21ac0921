/*
 * Base for lists that can't be changed: subclasses supply get and, unless a fixed size is in
 * effect, computeSize. Every mutating method throws RuntimeException("Read only list."). Iteration
 * goes through the read-only iterator classes, so no caller can change the list through them.
 */
package tiny.lib.misc.utils;

import java.util.AbstractList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ReadOnlyList<E> extends AbstractList<E> implements List<E>, RandomAccess
{
	/**
	 * size() returns fixedSize only while sizeSet is positive. With the starting values -1 and 0,
	 * the size comes from computeSize.
	 */
	private int fixedSize = -1, sizeSet = 0;

	protected ReadOnlyList()
	{
	}

	@Override
	public boolean contains(Object object)
	{
		// indexOf comes from AbstractList, which walks listIterator(), so contains calls get on
		// each element in turn.
		return indexOf(object) >= 0;
	}

	@Override
	public Iterator<E> iterator()
	{
		return new ReadOnlyListIterator(this);
	}

	@Override
	public ListIterator<E> listIterator()
	{
		// The iterator starts at index 0, so calling previous() right away throws
		// NoSuchElementException.
		return new ReadOnlyBidirectionalIterator(this, 0);
	}

	@Override
	public ListIterator<E> listIterator(int location)
	{
		return new ReadOnlyBidirectionalIterator(this, location);
	}

	@Override
	public void add(int location, E object)
	{
		throw new RuntimeException("Read only list.");
	}

	@Override
	public boolean add(E object)
	{
		throw new RuntimeException("Read only list.");
	}

	@Override
	public void clear()
	{
		throw new RuntimeException("Read only list.");
	}

	@Override
	public boolean addAll(int location, Collection<? extends E> collection)
	{
		throw new RuntimeException("Read only list.");
	}

	@Override
	public E remove(int location)
	{
		throw new RuntimeException("Read only list.");
	}

	@Override
	protected void removeRange(int start, int end)
	{
		throw new RuntimeException("Read only list.");
	}

	@Override
	public E set(int location, E object)
	{
		throw new RuntimeException("Read only list.");
	}

	@Override
	public boolean addAll(Collection<? extends E> collection)
	{
		throw new RuntimeException("Read only list.");
	}

	@Override
	public boolean remove(Object object)
	{
		throw new RuntimeException("Read only list.");
	}

	@Override
	public boolean removeAll(Collection<?> collection)
	{
		throw new RuntimeException("Read only list.");
	}

	@Override
	public boolean retainAll(Collection<?> collection)
	{
		throw new RuntimeException("Read only list.");
	}

	/**
	 * Override to supply the size when no fixed size is set.
	 */
	protected int computeSize()
	{
		// Without an override the list reports size 0 and iterates as empty.
		return 0;
	}

	@Override
	public final int size()
	{
		return sizeSet > 0 ? fixedSize : computeSize();
	}
}
