/*
 * Creates an item view through an inflater provider and fills a view with an item and its
 * position.
 */
package tiny.lib.misc.app;

import android.view.View;
import android.view.ViewGroup;

public interface ViewBinder<T> {
    View createView(InflaterProvider<T> viewFactory, ViewGroup parent);

    void bindView(T item, int position, View view);
}
