/*
 * Dialog button handler that sets the drawing board's active tool to Circle, which DrawingBoard
 * paints as a stroked outline.
 */
package fennevio.apps.snapshoter.ui;

import android.content.DialogInterface;

final class CircleToolListener implements DialogInterface.OnClickListener {

	final DrawingBoard board;
	CircleToolListener(final DrawingBoard board) {
		this.board = board;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		board.currentTool = ToolType.Circle;
	}
}
