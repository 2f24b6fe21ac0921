/*
 * Read-only view over a List. get, size and indexOf delegate to the wrapped list, which is held by
 * reference, so later changes to it show through.
 */
package tiny.lib.misc.utils;

import java.util.List;

public final class ListWrapper<E> extends ReadOnlyList<E> {

	private List<E> items;

	public ListWrapper(List<E> list) {
		items = list;
	}

	@Override
	public final E get(int location) {
		return items.get(location);
	}

	@Override
	protected final int computeSize() {
		return items.size();
	}

	@Override
	public final int indexOf(Object object) {
		return items.indexOf(object);
	}

}
