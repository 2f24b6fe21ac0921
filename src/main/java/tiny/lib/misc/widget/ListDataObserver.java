package tiny.lib.misc.widget;

import android.database.DataSetObserver;

/**
 * Keeps the list in step with its adapter and forces redraw and relayout after each change.
 */
final class ListDataObserver extends DataSetObserver {
    final HorizontalListView list;

    ListDataObserver(HorizontalListView list) {
        this.list = list;
    }

    public final void onChanged() {
        // Locked on the list so the change handling runs under the list's own lock.
        synchronized (list) {
            HorizontalListView.access$1300(list);
        }

        list.invalidate();
        list.requestLayout();
    }

    public final void onInvalidated() {
        list.itemCount = list.adapter.getCount();

        // Reset the list, keeping the current position.
        int tmp = list.currentPosition;
        // reset clears currentPosition too, so it is saved first and put back after.
        list.reset();
        list.currentPosition = tmp;

        list.invalidate();
        list.requestLayout();
    }
}
