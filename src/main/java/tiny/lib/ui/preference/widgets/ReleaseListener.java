/*
 * No-argument callback; ColorWheelView calls its picker's one when a touch lifts.
 */
package tiny.lib.ui.preference.widgets;

public interface ReleaseListener {

    public void onRelease();
}
