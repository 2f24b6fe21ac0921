/*
 * Wraps edge-glow operations behind an untyped handle, so callers never reference a platform
 * edge-effect class; each implementation decides what the handle from createEdgeEffect actually
 * is.
 */
package tiny.lib.misc.widget;

import android.content.Context;
import android.graphics.Canvas;

interface EdgeEffectCompat {

    Object createEdgeEffect(Context context);

    void reset(Object edgeEffect);

    boolean isFinished(Object edgeEffect);

    boolean onPull(Object edgeEffect, float deltaDistance);

    boolean onRelease(Object edgeEffect);

    boolean onAbsorb(Object edgeEffect, int velocity);

    boolean draw(Object edgeEffect, Canvas canvas);

    boolean isAnimating(Object edgeEffect);
}
