/*
 * Null-object version of the compat interface. It creates no effect handle, treats every effect as
 * finished and never animating, and answers false to pull, release, absorb and draw.
 */
package tiny.lib.misc.widget;

import android.content.Context;
import android.graphics.Canvas;

final class NoOpEdgeEffectHelper implements EdgeEffectCompat {
    public final Object createEdgeEffect(Context context) {
        // The handle is null; no method here reads its argument, so null handles pass through
        // harmlessly.
        return null;
    }

    public final void reset(Object edgeEffect) {
    }

    public final boolean isFinished(Object edgeEffect) {
        return true;
    }

    public final boolean onPull(Object edgeEffect, float deltaDistance) {
        return false;
    }

    public final boolean onRelease(Object edgeEffect) {
        return false;
    }

    public final boolean onAbsorb(Object edgeEffect, int velocity) {
        return false;
    }

    public final boolean draw(Object edgeEffect, Canvas canvas) {
        return false;
    }

    public final boolean isAnimating(Object edgeEffect) {
        return false;
    }
}
