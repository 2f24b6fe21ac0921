/*
 * Callback that receives a new float value.
 */
package tiny.lib.ui.preference.widgets;

public interface FloatChangeListener {

    public void onFloatChanged(float changed);
}
