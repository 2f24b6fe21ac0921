/*
 * Dialog button handler that sets the drawing board's active tool to FilledCircle, which
 * DrawingBoard paints with FILL style.
 */
package fennevio.apps.snapshoter.ui;

import android.content.DialogInterface;

final class FilledCircleToolListener implements DialogInterface.OnClickListener {
	final DrawingBoard board;
	FilledCircleToolListener(final DrawingBoard board) {
		this.board = board;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		board.currentTool = ToolType.FilledCircle;
	}
}
