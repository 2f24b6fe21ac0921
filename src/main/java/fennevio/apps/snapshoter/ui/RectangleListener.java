/*
 * Dialog click handler that sets the drawing board's current tool to Rectangle, whichever button
 * was pressed.
 */
package fennevio.apps.snapshoter.ui;

import android.content.DialogInterface;

final class RectangleListener implements DialogInterface.OnClickListener {

	final DrawingBoard board;

	RectangleListener (DrawingBoard drawingBoard) {
		super ();
		board = drawingBoard;
	}

	@Override
	public final void onClick (DialogInterface dlg, int which) {
		board.currentTool = ToolType.Rectangle;
	}
}
