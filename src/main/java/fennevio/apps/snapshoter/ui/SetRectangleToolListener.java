/*
 * Dialog click listener that sets the drawing board's current tool to Rectangle, whichever button
 * was pressed.
 */
package fennevio.apps.snapshoter.ui;

import android.content.DialogInterface;

final class SetRectangleToolListener implements DialogInterface.OnClickListener {
	final DrawingBoard board;

	SetRectangleToolListener(DrawingBoard board) {
		super();
		this.board = board;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.board.currentTool = ToolType.Rectangle;
	}
}
