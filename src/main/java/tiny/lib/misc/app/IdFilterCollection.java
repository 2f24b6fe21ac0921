/*
 * A collection whose members are tracked as integer ids in a FlagSet built over a source
 * collection. contains, add and remove cast the source to IdCollection to get each item's id, so
 * the source must be one. size and clear go straight to the id set, and setContents swaps the
 * source in both places.
 */
package tiny.lib.misc.app;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

/**
 * Collection view that tracks membership by id through an FlagSet over the source.
 */
final class IdFilterCollection<T> extends AbstractCollection<T> implements DerivedCollection<T> {

	final FlagSet<Integer> idSet;

	Collection<?> source;
	
	public IdFilterCollection(Collection<?> source) {
		this.source = source;
		this.idSet = new FlagSet<Integer>(this.source);
	}

	@SuppressWarnings("unchecked")
	@Override
	public final Iterator<T> iterator() {
		// When the id set reports sourceOnly, the source's own iterator is returned. Otherwise,
		// normal mode walks the stored ids and inverted mode filters the source.
		if(idSet.sourceOnly){
			return (Iterator<T>) source.iterator();
		}
		return new PassThroughIterator(this, !idSet.invertedMode ? new StableIdIterator(this, idSet.iterator())
										 : new IdFilterIterator(this, source.iterator()));
	}

	@Override
	public final void clear() {
		idSet.clear();
	}

	@Override
	public final int size() {
		return idSet.size();
	}

	@SuppressWarnings("unchecked")
	@Override
	public final boolean contains(Object object) {
		if(idSet.isEmpty() || object == null) return false;
		int id = ((IdCollection)source).getId(object);
		// An id of 0 never counts as a member.
		return id != 0 && idSet.contains(id);
	}

	@SuppressWarnings("unchecked")
	@Override
	public final boolean remove(Object object) {
		return idSet.remove(((IdCollection) source).getId(object));
	}

	@SuppressWarnings("unchecked")
	@Override
	public final boolean add(T object) {
		return idSet.add(((IdCollection)source).getId(object));
	}
	
	@Override
	public final void setContents(Collection<?> contents) {
		this.source = contents; 
		this.idSet.setContents(contents);
	}
}
