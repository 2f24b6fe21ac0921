package tiny.lib.misc.widget;

import android.view.View;
import android.widget.AdapterView;

/**
 * Defers an item click so it can be posted and run later with the values captured now.
 */
final class ItemClickRunnable implements Runnable {
    final HorizontalListView     list;
    final AdapterView.OnItemClickListener listener;
    final long id;
    final View   view;
    final int    position;

    ItemClickRunnable(HorizontalListView list, AdapterView.OnItemClickListener listener, View view, int position, long id) {
        this.list = list;
        this.listener = listener;
        this.view = view;
        this.position = position;
        this.id = id;
    }

    public final void run() {
        listener.onItemClick(list, view, position, id);
    }
}
