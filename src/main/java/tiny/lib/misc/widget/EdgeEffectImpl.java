/*
 * Backs the compat interface with platform edge effects. createEdgeEffect returns a
 * CustomEdgeEffect, and every other method casts the handle back to EdgeEffect or
 * CustomEdgeEffect, so every handle passed in must come from createEdgeEffect.
 */
package tiny.lib.misc.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.EdgeEffect;

final class EdgeEffectImpl implements EdgeEffectCompat {
    public final Object createEdgeEffect(Context context) {
        return new CustomEdgeEffect(context);
    }

    /**
     * Resetting only shrinks the effect to a 1x1 area; it does not stop an animation already
     * running.
     */
    public final void reset(Object edgeEffect) {
        ((EdgeEffect) edgeEffect).setSize(1, 1);
    }

    public final boolean isFinished(Object edgeEffect) {
        return ((EdgeEffect) edgeEffect).isFinished();
    }

    public final boolean onPull(Object edgeEffect, float deltaDistance) {
        ((EdgeEffect) edgeEffect).onPull(deltaDistance);
        // Always reports true, meaning the pull was handed to a real effect.
        return true;
    }

    public final boolean onRelease(Object edgeEffect) {
        ((EdgeEffect) edgeEffect).onRelease();
        return true;
    }

    public final boolean onAbsorb(Object edgeEffect, int velocity) {
        ((EdgeEffect) edgeEffect).onAbsorb(velocity);
        return true;
    }

    public final boolean draw(Object edgeEffect, Canvas canvas) {
        return ((EdgeEffect) edgeEffect).draw(canvas);
    }

    public final boolean isAnimating(Object edgeEffect) {
        // Needs the CustomEdgeEffect subtype specifically; a plain EdgeEffect handle would fail
        // this cast.
        return ((CustomEdgeEffect) edgeEffect).isAnimating();
    }
}
