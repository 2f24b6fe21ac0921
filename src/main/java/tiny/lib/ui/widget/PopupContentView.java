/*
 * Content layout of an ExPopupWindow that closes its owning popup itself. Back closes it when the
 * popup is focusable, and a touch beyond the content bounds closes it when outsideTouchable is
 * set. In both cases the event then goes on to the normal LinearLayout handling.
 */
package tiny.lib.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.LinearLayout;

@SuppressLint("ViewConstructor")
final class PopupContentView extends LinearLayout {
	
	final ExPopupWindow popup;
	
	public PopupContentView(final ExPopupWindow popup, final Context context) {
		super(context);
		this.popup = popup;
	}

	@Override
	public final boolean dispatchKeyEvent(final KeyEvent event) {
		// The key action is not checked, so both down and up of Back reach this test. The second
		// one finds the popup no longer showing and does nothing.
		if (popup.focusable && event.getKeyCode() == KeyEvent.KEYCODE_BACK && popup.isShowing()) {
			popup.dismiss();
		}

		return super.dispatchKeyEvent(event);
	}

	@Override
	public final boolean onTouchEvent(final MotionEvent event) {
		// A touch beyond any edge of the content dismisses only when outsideTouchable is set.
		if (popup.outsideTouchable && (event.getX() < getLeft() || event.getY() < getTop() || event.getY() > popup.getContentView().getHeight() || event.getX() > popup.getContentView().getWidth())) {
			popup.dismiss();
		}
		return super.onTouchEvent(event);
	}
}
