package tiny.lib.misc.app;

/**
 * Binder that also decides which items pass a text filter.
 */
public interface ItemMatcher<T> extends ViewBinder<T> {
    boolean matches();
}
