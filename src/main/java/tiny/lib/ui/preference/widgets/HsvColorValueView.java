/*
 * Shows a square for one hue: a white-to-pure-hue gradient from left to right, overlaid by a
 * transparent-to-black gradient from top to bottom, with a ring at the current saturation and
 * value. setHSV and setHue rebuild both shaders for the current size. A touch clamps its point
 * into the view, sets saturation from x and value from the inverted y, redraws, and reports both
 * to the listener. Changes made through setHSV or setHue never notify the listener.
 */
package tiny.lib.ui.preference.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Saturation (left to right) and value (bottom to top) square for one hue; dragging picks both.
 */
public class HsvColorValueView extends View {
    private final Paint saturationPaint = new Paint();
    private final Paint valuePaint = new Paint();
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PointChangeListener listener;
    /**
     * Saturation and value lie in 0..1; hue is in degrees, as Color.HSVToColor takes it.
     */
    private float hue, saturation, value;

    public HsvColorValueView(Context context) {
        this(context, null);
    }

    public HsvColorValueView(Context context, AttributeSet attrs) {
        super(context, attrs);
        markerPaint.setStyle(Paint.Style.STROKE);
        markerPaint.setColor(Color.WHITE);
        markerPaint.setStrokeWidth(3.0f);
    }

    public void setOnSaturationOrValueChanged(PointChangeListener listener) {
        this.listener = listener;
    }

    public void setHSV(float[] hsv) {
        hue = hsv[0];
        saturation = hsv[1];
        value = hsv[2];
        updateShaders();
        invalidate();
    }

    public void setHue(float hue) {
        this.hue = hue;
        updateShaders();
        invalidate();
    }

    private void updateShaders() {
        // Full saturation and value give the pure colour for the right edge.
        int pure = Color.HSVToColor(new float[] { hue, 1.0f, 1.0f });
        saturationPaint.setShader(new LinearGradient(0, 0, getWidth(), 0, Color.WHITE, pure, Shader.TileMode.CLAMP));
        valuePaint.setShader(new LinearGradient(0, 0, 0, getHeight(), Color.TRANSPARENT, Color.BLACK, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Both gradients span the view's width and height, so they must follow a resize.
        updateShaders();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), saturationPaint);
        // Drawn second, so the darkening lies over the saturation gradient; the black bottom edge
        // is value 0.
        canvas.drawRect(0, 0, getWidth(), getHeight(), valuePaint);
        // Example: saturation 0.5 and value 0.25 on a 200x100 view put the ring at (100, 75).
        canvas.drawCircle(saturation * getWidth(), (1.0f - value) * getHeight(), 6.0f, markerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The zero checks keep the divisions below from dividing by zero before layout.
        if (!isEnabled() || getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        // Example: a touch at (300, 40) on a 200x100 view clamps x to 200, giving saturation 1 and
        // value 1 - 40/100 = 0.6.
        saturation = Math.max(0, Math.min(event.getX(), getWidth())) / getWidth();
        value = 1.0f - Math.max(0, Math.min(event.getY(), getHeight())) / getHeight();
        invalidate();
        if (listener != null) {
            listener.onPointChanged(saturation, value);
        }
        return true;
    }
}
