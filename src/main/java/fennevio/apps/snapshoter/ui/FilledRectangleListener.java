/*
 * Dialog click handler that sets the drawing board's current tool to FilledRectangle, whichever
 * button the user pressed.
 */
package fennevio.apps.snapshoter.ui;

import android.content.DialogInterface;

final class FilledRectangleListener implements DialogInterface.OnClickListener {
	final DrawingBoard board;

	FilledRectangleListener (DrawingBoard drawingBoard) {
		super ();
		board = drawingBoard;
	}

	@Override
	public final void onClick (DialogInterface dlg, int which) {
		board.currentTool = ToolType.FilledRectangle;
	}
}
