package tiny.lib.misc.app;

/**
 * Binder that also decides which items pass a text filter.
 */
public interface ItemMatcher<T> extends ViewBinder<T> {
    /** The prefix is the filter text in lower case. */
    boolean matches(T item, String prefix, MatchMode mode);
}
