/*
 * Draws the set colour as a vertical gradient, fully opaque at the top and fully transparent at
 * the bottom, with a white line at the current alpha. A touch maps its y position, clamped to the
 * view, to alpha 255 at the top down to 0 at the bottom, stores it and reports it to the listener.
 * setAlphaValue called from outside only redraws and does not notify.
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
 * Vertical alpha bar for a colour, opaque at the top and transparent at the bottom; dragging
 * picks the alpha (0..255).
 */
public class HsvAlphaSelectorView extends View {
    private final Paint barPaint = new Paint();
    private final Paint markerPaint = new Paint();
    private IntChangeListener listener;
    private int color = Color.BLACK;
    private int alpha = 0xFF;

    public HsvAlphaSelectorView(Context context) {
        this(context, null);
    }

    public HsvAlphaSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        markerPaint.setColor(Color.WHITE);
        markerPaint.setStrokeWidth(3.0f);
    }

    public void setOnAlphaChangedListener(IntChangeListener listener) {
        this.listener = listener;
    }

    public void setColor(int color) {
        this.color = color;
        updateShader();
        invalidate();
    }

    public void setAlphaValue(int alpha) {
        this.alpha = alpha;
        invalidate();
    }

    private void updateShader() {
        // The colour's own alpha is dropped: OR with 0xFF000000 makes the top stop opaque, and AND
        // with 0x00FFFFFF gives the same RGB at alpha 0.
        int opaque = color | 0xFF000000;
        barPaint.setShader(new LinearGradient(0, 0, 0, getHeight(), opaque, opaque & 0x00FFFFFF, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient spans getHeight(), so it is rebuilt for the new size.
        updateShader();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), barPaint);
        // Alpha 255 puts the line at y 0 and alpha 0 at the bottom edge; on a 200 px bar, alpha
        // 128 gives (255 - 128) / 255 * 200 ≈ 99.6.
        float y = (0xFF - alpha) / 255.0f * getHeight();
        canvas.drawLine(0, y, getWidth(), y, markerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Not consuming the touch while disabled or before layout; the zero-height check also
        // keeps the division below from dividing by zero.
        if (!isEnabled() || getHeight() == 0) {
            return false;
        }
        float y = Math.max(0, Math.min(event.getY(), getHeight()));
        // Example: y 50 on a 200 px bar gives 255 - round(0.25 * 255) = 255 - 64 = 191.
        setAlphaValue(0xFF - Math.round(y / getHeight() * 255.0f));
        if (listener != null) {
            listener.onIntChanged(alpha);
        }
        return true;
    }
}
