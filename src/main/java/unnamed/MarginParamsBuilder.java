/*
 * Margin setters shared by builders whose params carry margins. Each setter writes into the params
 * held by ViewParamsBuilder and returns the builder cast to C, so a chain keeps access to subclass
 * methods such as center or setWeight.
 */
package unnamed;

import android.view.ViewGroup;

public abstract class MarginParamsBuilder<C extends ViewParamsBuilder, T extends ViewGroup.MarginLayoutParams>
                                                                    extends ViewParamsBuilder<C, T> {
    public MarginParamsBuilder(T params) {
        super(params);
    }

    public final C setMargins(int l, int t, int r, int b) {
        getParams().leftMargin = l;
        getParams().topMargin = t;
        getParams().rightMargin = r;
        getParams().bottomMargin = b;
        // The unchecked cast holds only when a subclass names itself as C, as FrameParamsBuilder
        // and LinearParamsBuilder do.
        return (C) this;
    }

    public final C setLeftMargin(int l) {
        getParams().leftMargin = l;
        return (C) this;
    }

    public final C setRightMargin(int r) {
        getParams().rightMargin = r;
        return (C) this;
    }
}
