/*
 * Places the text at the gesture's latest point: down, each move and the lift overwrite the
 * position, and draw writes it there with the set paint.
 */
package unnamed;

import android.graphics.Canvas;

/**
 * A text placed where the finger is lifted.
 */
public final class TextCommand extends DrawCommand {
    private final String text;
    private float x;
    private float y;

    public TextCommand(String text) {
        this.text = text;
    }

    @Override
    public void touchDown(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public void touchMove(float x, float y) {
        touchDown(x, y);
    }

    @Override
    public void touchUp(float x, float y) {
        touchDown(x, y);
    }

    @Override
    public void draw(Canvas canvas) {
        // A null text is drawn as an empty string.
        canvas.drawText(text == null ? "" : text, x, y, paint);
    }
}
