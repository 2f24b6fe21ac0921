/*
 * Dialog click handler that switches the drawing board's current tool to Circle, whichever button
 * was pressed.
 */
package fennevio.apps.snapshoter.ui;

import android.content.DialogInterface;

final class CircleListener implements DialogInterface.OnClickListener {

	final DrawingBoard board;

	CircleListener(DrawingBoard drawingBoard) {
		super();

		board = drawingBoard;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		board.currentTool = ToolType.Circle;
	}

}
