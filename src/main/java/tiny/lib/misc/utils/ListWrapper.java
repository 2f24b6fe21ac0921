package tiny.lib.misc.utils;

import java.util.List;

public final class ListWrapper<E> extends ReadOnlyList<E> {

	private List<E> items;

	public ListWrapper(List<E> paramList) {
		items = paramList;
	}

	@Override
	public final E get(int paramInt) {
		return items.get(paramInt);
	}

	@Override
	protected final int computeSize() {
		return items.size();
	}

	@Override
	public final int indexOf(Object paramObject) {
		return items.indexOf(paramObject);
	}

}
