/*
 * Draws a fixed 200-pixel hue ring with a centre disc in the current colour, and turns a drag on
 * the ring into a colour. Touch points are shifted to the view centre, converted to a fraction of
 * a full turn, and interpolated between the same seven stops the ring's sweep gradient uses, so
 * the picked colour follows the ring under the finger. Moves recolour the disc, and lifting the
 * finger calls the owning picker's release listener. The disc colour lives only in colorPaint,
 * which getColor, setColor and setWheelAlpha read or change.
 */
package tiny.lib.ui.preference.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.view.MotionEvent;
import android.view.View;

final class ColorWheelView extends View {
    final AlphaColorPicker picker;
    private final RectF bounds = new RectF();
    /**
     * Seven evenly spaced stops with red at both ends so the ring closes without a seam;
     * onTouchEvent interpolates over this same array to match what is drawn.
     */
    private final int[] gradientColors;
    private Paint huePaint;
    private Paint colorPaint;
    private boolean highlight;

    public ColorWheelView(AlphaColorPicker picker, Context context) {
        super(context);
        this.picker = picker;
        this.gradientColors = new int[]{Color.RED, Color.MAGENTA, Color.BLUE, Color.CYAN, Color.GREEN, Color.YELLOW, Color.RED};
        // Centred at the origin because onDraw translates the canvas to the view centre first;
        // null positions spread the stops evenly round the circle.
        SweepGradient shader = new SweepGradient(0.0F, 0.0F, this.gradientColors, null);
        this.huePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.huePaint.setShader(shader);
        this.huePaint.setStyle(Paint.Style.STROKE);
        this.huePaint.setStrokeWidth(32.0F);
        this.colorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.colorPaint.setStrokeWidth(5.0F);
    }

    public final int getColor() {
        return this.colorPaint.getColor();
    }

    public final void setColor(int color) {
        this.colorPaint.setColor(color);
    }

    /**
     * Changes only the disc alpha and redraws, whereas setColor replaces alpha along with the
     * colour.
     */
    public final void setWheelAlpha(int alpha) {
        this.colorPaint.setAlpha(alpha);
        this.invalidate();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // 100 is half the fixed 200-pixel size, so x and y are relative to the ring centre.
        float x = event.getX() - 100.0F;
        float y = event.getY() - 100.0F;
        switch (event.getAction()) {
            // A plain ACTION_DOWN changes no colour.
            case MotionEvent.ACTION_UP:
                this.picker.releaseListener.onRelease();
                break;
            case MotionEvent.ACTION_MOVE:
                // atan2 gives radians in (-π, π], so dividing by 2π gives a fraction of a turn in
                // (-0.5, 0.5] and negative values are wrapped into [0, 1); screen y grows
                // downward, so the fraction grows clockwise, the same way the sweep gradient runs.
                float angle = (float) Math.atan2(y, x) / 6.283185F;
                if (angle < 0.0F) {
                    angle += 1.0F;
                }

                int[] gradient = this.gradientColors;
                int pointColor;
                if (angle <= 0.0F) {
                    pointColor = gradient[0];
                } else if (angle >= 1.0F) {
                    pointColor = gradient[gradient.length - 1];
                } else {
                    // Example: a touch straight below the centre gives angle 0.25, so p = 1.5 and
                    // i = 1, halfway from magenta to blue; red = round(0.5 * -255) + 255 = 128,
                    // giving ARGB (255, 128, 0, 255).
                    float p = angle * (gradient.length - 1);
                    int i = (int) p;
                    p -= i;
                    int startColor = gradient[i];
                    int endColor = gradient[i + 1];
                    int a = lerp(Color.alpha(startColor), Color.alpha(endColor), p);
                    int r = lerp(Color.red(startColor), Color.red(endColor), p);
                    int g = lerp(Color.green(startColor), Color.green(endColor), p);
                    int b = lerp(Color.blue(startColor), Color.blue(endColor), p);
                    pointColor = Color.argb(a, r, g, b);
                }

                // The gradient colours are opaque, so this also sets the disc back to full alpha
                // until setWheelAlpha runs again.
                this.colorPaint.setColor(pointColor);
                invalidate();
        }

        // Returning true for every action, including ACTION_DOWN, keeps the move and up events of
        // the gesture coming to this view.
        return true;
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        // Radius 100 - 16 = 84 places the 32-pixel stroke between 68 and 100, so the ring just
        // reaches the view edge.
        float r = 100.0F - this.huePaint.getStrokeWidth() * 0.5F;
        canvas.translate(100.0F, 100.0F);
        this.bounds.set(-r, -r, r, r);
        canvas.drawOval(this.bounds, this.huePaint);
        canvas.drawCircle(0.0F, 0.0F, 32.0F, this.colorPaint);
        // The outline at radius 37 reuses colorPaint, so its style is switched to stroke for this
        // draw and put back to fill afterwards.
        if (this.highlight) {
            int color = this.colorPaint.getColor();
            this.colorPaint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(0.0F, 0.0F, 32.0F + this.colorPaint.getStrokeWidth(), this.colorPaint);
            this.colorPaint.setStyle(Paint.Style.FILL);
            this.colorPaint.setColor(color);
        }
    }

    /**
     * Rounds the scaled difference before adding start: lerp(255, 0, 0.5) = round(-127.5) + 255 =
     * 128.
     */
    private static int lerp(int start, int stop, float amount) {
        return Math.round(amount * (stop - start)) + start;
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's specs; the fixed size matches the hard-coded centre and radii used
        // in drawing and touch handling.
        this.setMeasuredDimension(200, 200);
    }
}
