package unnamed;

import android.view.MenuItem;

/**
 * Listener for menu item selection
 */
public interface ItemSelectListener {
    /**
     * Called with the item the user chose.
     */
    void onItemSelected(MenuItem item);
}
