/*
 * Base for fluent layout-params builders: a subclass passes in a fresh params object, the setters
 * change it in place, and build hands it out. The static factories start Frame or Linear builders,
 * with match or wrap shortcuts for both dimensions. C is the concrete builder type that setters
 * return.
 */
package unnamed;

import android.view.ViewGroup;

public abstract class ViewParamsBuilder<C extends ViewParamsBuilder, T extends ViewGroup.LayoutParams> {
    /**
     * Same values as ViewGroup.LayoutParams: MATCH_PARENT and FILL_PARENT are -1, WRAP_CONTENT is
     * -2.
     */
    public static int MATCH_PARENT = -1;
    public static int FILL_PARENT = -1;
    public static int WRAP_CONTENT = -2;

    public static FrameParamsBuilder frameParams(int w, int h) {
        return new FrameParamsBuilder(w, h);
    }

    public static FrameParamsBuilder frameMatchParams() {
        return new FrameParamsBuilder(MATCH_PARENT, MATCH_PARENT);
    }

    public static FrameParamsBuilder frameWrapParams() {
        return new FrameParamsBuilder(WRAP_CONTENT, WRAP_CONTENT);
    }

    public static LinearParamsBuilder linearParams(int w, int h) {
        return new LinearParamsBuilder(w, h);
    }

    public static LinearParamsBuilder linearMatchParams() {
        return new LinearParamsBuilder(MATCH_PARENT, MATCH_PARENT);
    }

    public static LinearParamsBuilder linearWrapParams() {
        return new LinearParamsBuilder(WRAP_CONTENT, WRAP_CONTENT);
    }

    private T params;

    public ViewParamsBuilder(T params) {
        this.params = params;
    }

    public final T getParams() {
        return params;
    }

    /**
     * Returns the same instance as getParams, not a copy, so setter calls after build still change
     * the returned params.
     */
    public final T build() {
        return params;
    }
}
