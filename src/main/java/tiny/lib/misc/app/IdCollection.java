package tiny.lib.misc.app;

import java.util.Collection;

/**
 * Interface for collection items
 * @param <T>
 */
public interface IdCollection<T> extends Collection<T> {

	/**
	 * The id shared by the items of this collection.
	 */
	public int getId();
	public T peek();
}
