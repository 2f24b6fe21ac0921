/*
 * Dialog click handler that sets the drawing board's current tool to FilledCircle, whichever
 * button the user pressed.
 */
package fennevio.apps.snapshoter.ui;

import android.content.DialogInterface;

final class FilledCircleListener implements DialogInterface.OnClickListener {

	final DrawingBoard board;

	FilledCircleListener (DrawingBoard drawingboard) {
		super ();
		board = drawingboard;
	}

	@Override
	public final void onClick (DialogInterface dialog, int which) {
		board.currentTool = ToolType.FilledCircle;
	}
}
