/*
 * Extends the platform Scroller so callers can tell a fling apart from other scrolling. fling sets
 * a flag. The flag is cleared either when computeScrollOffset reports the scroll has ended or when
 * isFlinging sees the scroller already finished. Scrolls started without fling leave the flag
 * unset.
 */
package tiny.lib.misc.widget;

import android.content.Context;
import android.os.Build;
import android.widget.Scroller;

public final class FlingScroller extends Scroller {
    private boolean flinging;

    public FlingScroller(Context context) {
        super(context);
    }

    @Override
    public final float getCurrVelocity() {
        // Scroller.getCurrVelocity is only available from API 14, so older platforms report zero
        // velocity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            return super.getCurrVelocity();
        }

        else {
            return 0;
        }
    }

    @Override
    public final void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY) {
        flinging = true;
        super.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
    }

    @Override
    public final boolean computeScrollOffset() {
        boolean res = super.computeScrollOffset();
        if (!res) {
            flinging = false;
        }
        return res;
    }

    public final boolean isFlinging() {
        // Also clears the flag when the scroller finished but the caller stopped polling
        // computeScrollOffset, so a stale true is not returned.
        if (flinging && isFinished()) {
            flinging = false;
        }
        return flinging;
    }
}
