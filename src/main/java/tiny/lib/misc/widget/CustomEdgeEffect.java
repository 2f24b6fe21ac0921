package tiny.lib.misc.widget;

import android.content.Context;
import android.widget.EdgeEffect;

/**
 * The platform edge glow, plus the isAnimating() check EdgeEffectImpl asks of it.
 */
final class CustomEdgeEffect extends EdgeEffect {
    CustomEdgeEffect(Context context) {
        super(context);
    }

    final boolean isAnimating() {
        // A glow that is still showing or fading out counts as animating.
        return !isFinished();
    }
}
