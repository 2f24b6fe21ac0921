/*
 * Wraps a new FrameLayout.LayoutParams of the given width and height; margin setters come from the
 * superclass.
 */
package unnamed;

import android.widget.FrameLayout;

public final class FrameParamsBuilder extends MarginParamsBuilder<FrameParamsBuilder, FrameLayout.LayoutParams> {
    public FrameParamsBuilder(int w, int h) {
        super(new FrameLayout.LayoutParams(w, h));
    }
}
