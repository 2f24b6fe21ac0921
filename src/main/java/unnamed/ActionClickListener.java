package unnamed;

import android.view.MenuItem;

/**
 * Listener to listen on action item click
 */
public interface ActionClickListener {
    /**
     * When item at actionbar clicked
     * @param item clicked item
     */
    void onClick(MenuItem item);
}
