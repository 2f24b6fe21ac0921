/*
 * Shows a short toast holding a fixed text, centered horizontally on a long-pressed view. It
 * appears below the view when the view's top is within 48dp of the screen top, and above the view
 * otherwise. Non-empty text consumes the long click by returning true. Null or empty text returns
 * false, so other long-click handling can run.
 */
package tiny.lib.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

final class CheatSheetListener implements View.OnLongClickListener {

	final CharSequence text;

	CheatSheetListener(final CharSequence text) {
		this.text = text;
	}

	@Override
	public final boolean onLongClick(final View view) {
		final CharSequence contentDesc = text;
		if (!TextUtils.isEmpty(contentDesc)) {
			final int[] screenPos = new int[2];
			final Rect displayFrame = new Rect();

			view.getLocationOnScreen(screenPos);
			view.getWindowVisibleDisplayFrame(displayFrame);

			final Context context = view.getContext();
			final int viewWidth = view.getWidth();
			final int viewHeight = view.getHeight();
			final int viewCenterX = screenPos[0] + viewWidth / 2;
			final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
			final int screenWidth = metrics.widthPixels;

			// Views within 48dp of the top of the screen get the hint below them.
			final int anchorOffset = (int) (48 * metrics.density);
			final Toast cheatSheet = Toast.makeText(context, contentDesc, Toast.LENGTH_SHORT);
			final boolean showBelow = screenPos[1] < anchorOffset;

			if (showBelow) {
				// The x offset moves the toast from the screen center to the view center: a center
				// of 300 on a 1080-wide screen gives 300 - 540 = -240. The y offset is the view's
				// bottom edge, measured from the top of the visible frame.
				cheatSheet.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, viewCenterX - screenWidth / 2, screenPos[1] - displayFrame.top + viewHeight);			
			}
			else {
				// With BOTTOM gravity, the y offset is the distance from the view's top to the
				// frame bottom, so the toast ends at the view's top edge. For example, a frame
				// bottom of 1800 and a view top of 1000 give 800.
				cheatSheet.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, viewCenterX - screenWidth / 2, displayFrame.bottom - screenPos[1]);
			}
			cheatSheet.show();
			return true;
		}
		return false;
	}
}
