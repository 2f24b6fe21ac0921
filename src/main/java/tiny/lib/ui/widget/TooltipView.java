/*
 * A FrameLayout that hosts tooltips. addTooltip builds a styled TextView for each tip, ties it to
 * its anchor in a TooltipLink, shows it and keeps it in the tooltips list. After each layout
 * change, a posted TooltipRelayoutTask shows every listed tip again. When an auto-hide time is
 * set, a delayed message per tip removes that tip's view and its list entry in handleMessage. The
 * theme from setTheme picks each tip's background, falling back to a shared DefaultTooltipTheme.
 */
package tiny.lib.ui.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.StyleIds;
import unnamed.TinyLog;

public class TooltipView extends FrameLayout implements Handler.Callback, View.OnClickListener {

	private final static String TAG = "TooltipView";
	private final static TooltipTheme defaultTheme = new DefaultTooltipTheme();

	/**
	 * Package-visible so TooltipRelayoutTask can walk it; entries stay in insertion order.
	 */
	ArrayList<TooltipLink> tooltips;
	private Handler handler;
	/**
	 * Delay in milliseconds before a new tip is hidden. 0 means no hide message is sent.
	 */
	private long autoHideTime;
	private TooltipTheme theme;

	public TooltipView(final Context context) {
		super(context);
		initialize();
	}

	public TooltipView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		initialize();
	}

	public TooltipView(final Context context, final AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initialize();
	}

	private void initialize() {
		tooltips = new ArrayList<TooltipLink>();
		handler = tiny.lib.misc.utils.TaskExecutor.createDeferredHandler(this);
		autoHideTime = 0L;
	}

	/**
	 * Add a tooltip to this view.
	 *
	 * @param text
	 *  The text of the tooltip as a {@link Spanned string}.
	 * @param anchor
	 *  The view the tooltip belongs to.
	 * @param placement
	 *  Where the tooltip is placed relative to the anchor.
	 * @return The tooltip popup.
	 */
	public final TooltipLink addTooltip(final Spanned text, final View anchor, final TooltipPlacement placement) {
		// The arrow alignment is fixed to Center for every tip.
		final TooltipAlignment arrowAlignment = TooltipAlignment.Center;
		TinyLog.logDebug(TAG, "addTooltip()");
		final TextView textView = new TextView(getContext());

		textView.setTextAppearance(getContext(), StyleIds.Tiny_Internal_Misc_TextAppearance_ToolTip);
		// The text view stays invisible while TooltipLink first shows it, and is made visible just
		// afterwards.
		textView.setVisibility(View.INVISIBLE);
		textView.setText(text);
		textView.setGravity(Gravity.CENTER);
		textView.setOnClickListener(this);
		// The theme is read when the tip is added, so a later setTheme does not restyle tips
		// already shown.
		textView.setBackgroundResource(theme != null ? theme.getBackgroundFor(placement) : defaultTheme.getBackgroundFor(placement));
		final TooltipLink tooltip = new TooltipLink(this, this, anchor, textView, placement, arrowAlignment);
		tooltip.show();

		textView.setVisibility(View.VISIBLE);
		textView.requestLayout();
		tooltips.add(tooltip);
		requestLayout();

		// Each tip gets its own hide message carrying itself as obj. With autoHideTime 3000, a tip
		// is removed 3 s after being added. Changing the time later does not affect tips already
		// added.
		if (autoHideTime != 0L) {
			handler.sendMessageDelayed(handler.obtainMessage(1, tooltip), autoHideTime);
		}

		return tooltip;
	}

	public void setAutoHideTime(final long value) {
		autoHideTime = value;
	}

	public void setTheme(final TooltipTheme theme) {
		this.theme = theme;
	}

	@Override
	protected void onConfigurationChanged(final Configuration newConfig) {
		TinyLog.logDebug(TAG, "onConfigurationChanged()");
		super.onConfigurationChanged(newConfig);
		requestLayout();
	}

	/**
	 * Re-shows every tooltip, repositioning them after a layout change.
	 */
	private final Runnable relayoutTask = new TooltipRelayoutTask(this);

	@Override
	protected void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
		TinyLog.logDebug(TAG, "onLayout()");
		super.onLayout(changed, left, top, right, bottom);

		if (changed) {
			// Posting runs the re-show after this layout pass has finished, rather than in the
			// middle of it.
			post(relayoutTask);
		}
	}

	@Override
	public boolean handleMessage(final Message msg) {
		// indexOf confirms the tip is still listed, so a message for a tip that was already
		// removed does nothing.
		if (msg.what == 1 && msg.obj instanceof TooltipLink) {
			try {
				final TooltipLink popup = (TooltipLink) msg.obj;
				final int i = tooltips.indexOf(popup);

				if (i >= 0) {
					removeView(tooltips.get(i).popupView);
					tooltips.remove(i);
					requestLayout();
				}
			}
			catch (final Exception exc) {
				TinyLog.logErrorWithCause(TAG, "handleMessage(MSG_HIDE_TOOLTIP)", exc);
			}
		}

		// Returning true for every message keeps the Handler's own handleMessage from running.
		return true;
	}

	@Override
	public void onClick(final View view) {
		// Removes only the clicked text view; its TooltipLink stays in the list until a hide message
		// arrives.
		removeView(view);
	}
	
	/**
	 * Null views are ignored. Both onClick and handleMessage remove views through this override.
	 */
	@Override
	public void removeView(final View view) {
		if (view != null) {
			super.removeView(view);
		}
	}
}
