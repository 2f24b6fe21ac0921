/*
 * Fluent builder for LinearLayout parameters that adds gravity and weight to the inherited margin
 * setters. Each setter changes the one params object and returns this, so calls can be chained
 * before build.
 */
package unnamed;

import android.view.Gravity;
import android.widget.LinearLayout;

public final class LinearParamsBuilder extends MarginParamsBuilder<LinearParamsBuilder, LinearLayout.LayoutParams> {
    public LinearParamsBuilder(int w, int h) {
        super(new LinearLayout.LayoutParams(w, h));
    }

    /**
     * Replaces any gravity already set rather than combining it with other gravity flags.
     */
    public LinearParamsBuilder center() {
        getParams().gravity = Gravity.CENTER;
        return this;
    }

    public LinearParamsBuilder setWeight(float weight) {
        getParams().weight = weight;
        return this;
    }

}
