/*
 * Callback that receives a changed point as float x and y.
 */
package tiny.lib.ui.preference.widgets;

public interface PointChangeListener {

    public void onPointChanged(float x, float y);
}
