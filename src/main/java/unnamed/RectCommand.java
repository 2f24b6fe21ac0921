/*
 * Holds the touch-down point as one fixed corner and spans the rectangle to each later point, the
 * lift included.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.RectF;

/**
 * A rectangle between the point first touched and where the finger is.
 */
public final class RectCommand extends DrawCommand {
    private float startX;
    private float startY;
    private final RectF rect = new RectF();

    @Override
    public void touchDown(float x, float y) {
        startX = x;
        startY = y;
        rect.set(x, y, x, y);
    }

    @Override
    public void touchMove(float x, float y) {
        // Min and max keep the rect sorted: start (50,50) and finger (20,80) give left 20, top 50,
        // right 80, bottom 80.
        rect.set(Math.min(startX, x), Math.min(startY, y), Math.max(startX, x), Math.max(startY, y));
    }

    @Override
    public void touchUp(float x, float y) {
        touchMove(x, y);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRect(rect, paint);
    }
}
