/*
 * Shows one view as a floating system-alert window through the WindowManager, inside a transparent
 * LinearLayout container. Setters store a layout setting and call update, which rebuilds
 * LayoutParams from all stored fields and reapplies them, but only while the window is shown. show
 * adds the container once and hide removes it, with the shown flag guarding both. setView and
 * update, when called off the UI thread, hand a task to ExFactory.post that calls the same method
 * again.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.LinearLayout;
import tiny.lib.misc.ExFactory;

public final class OverlayWindow {
    private Context context;
    private WindowManager windowManager;
    private LayoutInflater inflater;
    private LinearLayout container;
    private boolean shown;
    private boolean hasClickListener;
    private int xOffset = 0;
    private int yOffset = 0;
    private int width = LayoutParams.WRAP_CONTENT;
    private int height = LayoutParams.WRAP_CONTENT;
    private int gravity = Gravity.CENTER;
    private int flags = 0;
    private float verticalMargin = 0.0F;
    private float horizontalMargin = 0.0F;
    /**
     * Stored brightness values; a negative LayoutParams brightness leaves the system's preferred
     * level in effect.
     */
    private float screenBrightness = -1.0F;
    private float buttonBrightness = -1.0F;

    public OverlayWindow(Context context) {
        this.context = context.getApplicationContext();
        this.windowManager = (WindowManager)this.context.getSystemService(Context.WINDOW_SERVICE);
        this.inflater = LayoutInflater.from(this.context);
        this.container = new LinearLayout(this.context);
        this.container.setBackgroundColor(Color.TRANSPARENT);
    }

    public final LayoutParams createLayoutParams() {
        // NOT_TOUCH_MODAL and NOT_FOCUSABLE are always added. NOT_TOUCHABLE is added only without
        // a click listener, so touches then pass through to what lies beneath.
        int flg = this.flags | LayoutParams.FLAG_NOT_TOUCH_MODAL | LayoutParams.FLAG_NOT_FOCUSABLE;
        if(!this.hasClickListener) {
            flg |= LayoutParams.FLAG_NOT_TOUCHABLE;
        }

        LayoutParams prm = new LayoutParams(this.width, this.height, this.xOffset, this.yOffset, LayoutParams.TYPE_SYSTEM_ALERT, flg, PixelFormat.TRANSLUCENT);
        prm.gravity = this.gravity;
        prm.verticalMargin = this.verticalMargin;
        prm.horizontalMargin = this.horizontalMargin;
        prm.screenBrightness = this.screenBrightness;
        // buttonBrightness is set only on API level 8 (Froyo) and later.
        if(VERSION.SDK_INT >= VERSION_CODES.FROYO) {
            prm.buttonBrightness = this.buttonBrightness;
        }

        return prm;
    }

    public final void show() {
        if(!this.shown) {
            this.windowManager.addView(this.container, this.createLayoutParams());
            this.shown = true;
        }

    }

    /**
     * A hidden window is not updated; its stored settings apply at the next show through
     * createLayoutParams.
     */
    final void update() {
        if(this.shown) {
            if(!ExFactory.isUiThread()) {
                ExFactory.post(new UpdateLayoutTask(this));
            } else {
                this.windowManager.updateViewLayout(this.container, this.createLayoutParams());
            }
        }

    }

    public final void setFlags() {
        this.flags = LayoutParams.FLAG_SHOW_WHEN_LOCKED;
        this.update();
    }

    /**
     * Also resets yOffset to 0, so the window sits on the baseline row at the given x.
     */
    public final void setXOffset(int xPos) {
        this.xOffset = xPos;
        this.yOffset = 0;
        this.update();
    }

    /**
     * Width and height are pixel sizes or the LayoutParams WRAP_CONTENT and MATCH_PARENT
     * constants, both of which start as WRAP_CONTENT.
     */
    public final void setSize(int w, int h) {
        this.width = w;
        this.height = h;
        this.update();
    }

    public final void setGravityCorner() {
        this.gravity = Gravity.TOP | Gravity.RIGHT;
        this.update();
    }

    /**
     * LayoutParams reads these margins as fractions of the screen, so 0.01 is 1 percent of its
     * width and height.
     */
    public final void setMargins() {
        this.horizontalMargin = 0.01F;
        this.verticalMargin = 0.01F;
        this.update();
    }

    /**
     * The shown flag is cleared before removal so that later hide or update calls do nothing.
     */
    public final void hide() {
        if(this.shown) {
            this.shown = false;
            if(this.container != null) {
                this.windowManager.removeView(this.container);
            }
        }

    }

    /**
     * Replaces whatever view the container held. A null view just empties it, and any other view
     * fills the container.
     */
    public final void setView(View view) {
        if(!ExFactory.isUiThread()) {
            ExFactory.post(new SetViewTask(this, view));
        } else {
            this.container.removeAllViewsInLayout();
            if(view != null) {
                this.container.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            }
        }

    }

    public final void setViewResource(int resId) {
        this.setView(this.inflater.inflate(resId, null));
    }

    /**
     * Relayout happens only when listener presence flips. For example, going from none to a
     * listener drops NOT_TOUCHABLE, while replacing one listener with another skips update.
     */
    public final void setClickListener(OnClickListener listener) {
        boolean changed = (listener != null) != this.hasClickListener;
        this.hasClickListener = listener != null;
        this.container.setClickable(this.hasClickListener);
        this.container.setOnClickListener(listener);
        if(changed) {
            this.update();
        }

    }

    public final <T extends View> T findViewById(int id) {
        return this.container == null?null:this.container.findViewById(id);
    }

    /**
     * Returns the first child, which is the view set by setView, or null when the container is
     * empty.
     */
    public final <T extends View> T getChildView() {
        return this.container != null && this.container.getChildCount() > 0?(T) this.container.getChildAt(0):null;
    }

    public final Display getDisplay() {
        return this.windowManager.getDefaultDisplay();
    }
}
