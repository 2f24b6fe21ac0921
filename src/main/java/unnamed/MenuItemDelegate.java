package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Interface which receives {@link android.view.MenuItem} property changes
 */
public interface MenuItemDelegate {
    /**
     * Each setter gets the new value after the item has stored it.
     */
    void setIcon(Drawable drawable);
    void setTitle(String title);
    void setEnabled(boolean flag);
    void setVisible(boolean flag);
    void setChecked(boolean flag);

    /**
     * Called when MenuItem must be refreshed with all it properties
     */
    void refresh();
}
