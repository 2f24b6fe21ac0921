/*
 * Menu action handler for the drawing board's colour choices: each preset item writes a fixed
 * colour into the board's color field, and the picker item opens a colour preference dialog whose
 * change is handled by a ColorPickedListener tied back to this object.
 */
package fennevio.apps.snapshoter.ui;

import android.view.MenuItem;

import fennevio.apps.snapshoter.R;

import tiny.lib.ui.preference.meta.MetaColorPreference;
import tiny.lib.ui.preference.meta.DialogPreferenceHelper;

import unnamed.ActionClickListener;

final class ColorMenuListener implements ActionClickListener {
	final DrawingBoard board;

	ColorMenuListener(DrawingBoard drawingBoard) {
		board = drawingBoard;
	}

	@Override
	public final void onClick(MenuItem actionItem) {
		if (actionItem.getItemId() == R.id.black) {
			// Colours are packed ARGB ints, so the leading 0xff byte makes every preset fully
			// opaque.
			board.color = 0xff000000;
		}
		if (actionItem.getItemId() == R.id.white) {
			board.color = 0xffffffff;
		}
		if (actionItem.getItemId() == R.id.red) {
			board.color = 0xffff0000;
		}
		if (actionItem.getItemId() == R.id.blue) {
			board.color = 0xff0000ff;
		}
		if (actionItem.getItemId() == R.id.green) {
			board.color = 0xff00ff00;
		}
		if (actionItem.getItemId() == R.id.picker) {
			MetaColorPreference mcp = new MetaColorPreference(board);
			mcp.setOnPreferenceChangedListener(new ColorPickedListener(
					ColorMenuListener.this));
			DialogPreferenceHelper.showPreferenceDialog(mcp);
		}
	}
}
