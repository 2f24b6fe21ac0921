package tiny.lib.misc.app;

import java.util.Iterator;

import unnamed.FindNextIterator;

/**
 * Итератор по набору стабильных идентификаторов, выдающий значения источника.
 */
final class StableIdIterator extends FindNextIterator
{
	final IdFilterCollection outer;
	Iterator<Integer> iterator;
	
	public StableIdIterator(IdFilterCollection outer, Iterator iterator)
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

		// Each id is looked up in the source, which gives the item with that id.
		return ((IdCollection)outer.source).peek(iterator.next().intValue());
	}
}
