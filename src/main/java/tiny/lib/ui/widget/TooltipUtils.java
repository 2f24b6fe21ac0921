package tiny.lib.ui.widget;

import android.view.View;

public final class TooltipUtils {
	/**
	 * Add to tip <code>view</code>, with description <code>text</code>.
	 *
	 * @param view
	 * @param text
	 * 	The description of the view. The text is shown on long click,
	 *  horizontally centered on the <code>view</code>.
	 */
	public static void setLongClickTooltip(final View view, final CharSequence text) {
		view.setOnLongClickListener(new CheatSheetListener(text));
	}
}
