/*
 * Turns a gesture into a polyline: down opens a contour, every move and the lift append a straight
 * segment, and draw renders the whole path with the set paint.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Path;

/**
 * A freehand line along the finger's way.
 */
public final class PathCommand extends DrawCommand {
    private final Path path = new Path();

    @Override
    public void touchDown(float x, float y) {
        path.moveTo(x, y);
    }

    @Override
    public void touchMove(float x, float y) {
        path.lineTo(x, y);
    }

    @Override
    public void touchUp(float x, float y) {
        path.lineTo(x, y);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }
}
