/*
 * On each onRelease call, passes the picker's current alpha bar progress to the preview's
 * setWheelAlpha, which applies it and redraws.
 */
package tiny.lib.ui.preference.widgets;

final class AlphaSeekListener implements ReleaseListener {
    final AlphaColorPicker picker;

    AlphaSeekListener(AlphaColorPicker picker) {
        this.picker = picker;
    }

    @Override
    public final void onRelease() {
        this.picker.preview.setWheelAlpha(this.picker.alphaBar.getProgress());
    }
}
