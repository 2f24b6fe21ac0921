/*
 * Dialog click listener that switches the drawing board's current tool to FilledRectangle,
 * whichever button was pressed.
 */
package fennevio.apps.snapshoter.ui;

import android.content.DialogInterface;

final class SetFilledRectangleToolListener implements DialogInterface.OnClickListener {
	final DrawingBoard board;

	SetFilledRectangleToolListener(DrawingBoard board) {
		super();
		this.board = board;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.board.currentTool = ToolType.FilledRectangle;
	}
}
