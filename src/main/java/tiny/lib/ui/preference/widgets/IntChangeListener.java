/*
 * Callback that receives a new int value.
 */
package tiny.lib.ui.preference.widgets;

public interface IntChangeListener {

    public void onIntChanged(int changed);
}
