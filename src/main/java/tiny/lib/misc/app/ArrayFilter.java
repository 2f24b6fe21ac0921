/*
 * Filters ExArrayAdapter's items by text. On the first run it copies the adapter's full item list
 * into backupItems, and every later run filters that snapshot and not the list currently shown.
 * performFiltering builds the matching subset under the adapter's lock. publishResults then swaps
 * that subset into the adapter and refreshes it, and an empty prefix brings back a copy of the
 * full snapshot.
 */
package tiny.lib.misc.app;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

import unnamed.TinyLog;

final class ArrayFilter extends Filter {
    final ExArrayAdapter adapter;

    ArrayFilter(ExArrayAdapter adapter) {
        this.adapter = adapter;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected final FilterResults performFiltering(CharSequence prefix) {
        FilterResults results = new FilterResults();
        adapter.filterText = prefix;

        // Taken only once; later filter calls work on this same snapshot, so narrowing a prefix
        // still searches every original item.
        if (adapter.backupItems == null) {
            synchronized (adapter.lock) {
                adapter.backupItems = new ArrayList(adapter.items);
            }
        }

        if (prefix != null && prefix.length() != 0) {
            // Lowercased once here, so each matcher receives the prefix already in lower case.
            String prefixString = prefix.toString().toLowerCase();

            final List<Object> originalItems = adapter.backupItems;
            final int count = originalItems.size();

            final ArrayList<Object> newItems = new ArrayList<Object>(count);
            Object item;
            for (int i = 0; i < count; i++) {
                item = originalItems.get(i);
                // If the view binder is not an ItemMatcher, no item is added, so any non-empty
                // prefix gives an empty result.
                if (adapter.viewBinder instanceof ItemMatcher) {
                    try {
                        MatchMode mode = MatchMode.ANY;
                        if (((ItemMatcher) adapter.viewBinder).matches(item, prefixString, mode)) {
                            newItems.add(item);
                        }
                    } catch (Exception e) {
                        // An item whose matcher throws is logged and left out; the loop goes on
                        // with the remaining items.
                        TinyLog.logWarnWithThrowable("ExArrayAdapter", "performFiltering()", e, new Object[0]);
                    }
                }
            }

            results.values = newItems;
            results.count = newItems.size();
        } else {
            synchronized (adapter.lock) {
                // A fresh copy, so later changes to the adapter's items cannot alter the snapshot.
                ArrayList<Object> values = new ArrayList<Object>(adapter.backupItems);
                results.values = values;
                results.count = values.size();
            }
        }

        return results;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected final void publishResults(CharSequence constraint, FilterResults results) {
        // Replaces only the shown list; backupItems keeps the full snapshot for the next filter
        // run.
        adapter.items = (List) results.values;
        adapter.updateSelectionSource();
        adapter.notifyDataSetChanged();
    }
}
