package tiny.lib.misc.app;

import java.util.Collection;

/**
 * Interface for collection items
 * @param <T>
 */
public interface IdCollection<T> extends Collection<T> {

	/**
	 * The stable id of the given item of this collection.
	 */
	public int getId(T item);
	public T peek(int id);
}
