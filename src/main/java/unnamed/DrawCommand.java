package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * One shape drawn on the drawing board: built from a touch gesture, drawn with its own paint.
 */
public abstract class DrawCommand {
    /**
     * Set through setPaint; every subclass passes it to the canvas as it is, so it must be set
     * before draw.
     */
    protected Paint paint;

    public void setPaint(Paint paint) {
        this.paint = paint;
    }

    public abstract void touchDown(float x, float y);

    public abstract void touchMove(float x, float y);

    public abstract void touchUp(float x, float y);

    public abstract void draw(Canvas canvas);
}
