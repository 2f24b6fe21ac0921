package unnamed;

import android.graphics.Canvas;

/**
 * A circle around the point first touched, reaching to where the finger is.
 */
public final class CircleCommand extends DrawCommand {
    private float centerX;
    private float centerY;
    private float radius;

    @Override
    public void touchDown(float x, float y) {
        centerX = x;
        centerY = y;
    }

    @Override
    public void touchMove(float x, float y) {
        // The radius is the distance from the centre: centre (0,0) with the finger at (3,4) gives
        // 5.
        radius = (float) Math.hypot(x - centerX, y - centerY);
    }

    @Override
    public void touchUp(float x, float y) {
        // The lift point counts as a last move, so the circle reaches to where the finger left.
        touchMove(x, y);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawCircle(centerX, centerY, radius, paint);
    }
}
