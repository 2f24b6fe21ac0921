package tiny.lib.misc.app;

import java.util.Iterator;

import unnamed.LazyIterator;

/**
 * Итератор по набору стабильных идентификаторов, выдающий значения источника.
 */
final class StableIdIterator extends LazyIterator
{
	final StableIdSet outer;
	Iterator<Integer> iterator;
	
	public StableIdIterator(StableIdSet outer, Iterator iterator)
	{
		super();
		this.outer = outer;
		this.iterator = iterator;
	}
	
	@Override protected final Object computeNext()
	{
		// Returning null signals the end of the iteration.
		if(!iterator.hasNext())
			return null;

		// The id is read only to move the iterator forward; the value returned comes from the
		// source's peek.
		iterator.next().intValue();
		return ((StableItem)outer.source).peek();
	}
}
