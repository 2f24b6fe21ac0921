/*
 * Draws a vertical rainbow bar, red at the top, running through the hues and back to red at the
 * bottom, with a white line at the current hue. The gradient is built only in onSizeChanged, since
 * it spans the view's height. A touch clamps y into the view, maps it linearly to 0..360 degrees,
 * stores it through setHue and reports it to the listener. setHue called from outside only redraws
 * and does not notify.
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
 * Vertical hue bar (0..360 from top to bottom); dragging picks the hue.
 */
public class HsvHueSelectorView extends View {
    private final Paint barPaint = new Paint();
    private final Paint markerPaint = new Paint();
    private FloatChangeListener listener;
    private float hue;

    public HsvHueSelectorView(Context context) {
        this(context, null);
    }

    public HsvHueSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        markerPaint.setColor(Color.WHITE);
        markerPaint.setStrokeWidth(3.0f);
    }

    public void setOnHueChangedListener(FloatChangeListener listener) {
        this.listener = listener;
    }

    public float getHue() {
        return hue;
    }

    public void setHue(float hue) {
        this.hue = hue;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Seven stops, 60 degrees apart, the last repeating the first.
        int[] colors = new int[7];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = Color.HSVToColor(new float[] { i * 60.0f, 1.0f, 1.0f });
        }
        // Null positions space the seven colours evenly, so each 60-degree step takes a sixth of
        // the height.
        barPaint.setShader(new LinearGradient(0, 0, 0, h, colors, null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), barPaint);
        // Example: hue 90 on a 240 px bar puts the line at y 60.
        float y = hue / 360.0f * getHeight();
        canvas.drawLine(0, y, getWidth(), y, markerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The zero-height check keeps the division below from dividing by zero before layout.
        if (!isEnabled() || getHeight() == 0) {
            return false;
        }
        float y = Math.max(0, Math.min(event.getY(), getHeight()));
        // Example: y 120 on a 240 px bar gives hue 180; a touch past the bottom clamps to 360,
        // which is red again.
        setHue(y / getHeight() * 360.0f);
        if (listener != null) {
            listener.onFloatChanged(hue);
        }
        return true;
    }
}
