package tiny.lib.misc.app;

import java.util.Collection;

/**
 * Interface for Collection wrapper that will generate items based on given collection
 * @param <T>
 */
public interface DerivedCollection<T> extends Collection<T> {
	/**
	 * Replaces the source collection the derived items are built from.
	 */
	public void setContents(Collection<?> source);

}
