/*
 * Dialog click handler that, whichever button was pressed, invokes finalize on this listener
 * itself and silently discards any Throwable it raises.
 */
package fennevio.apps.snapshoter.ui;

import android.content.DialogInterface;

final class BoardCancelListener implements DialogInterface.OnClickListener {
	final DrawingBoard board;
	
	BoardCancelListener (DrawingBoard drawingBoard) {
		super ();
		board = drawingBoard;
	}
	
	@Override
	public final void onClick (DialogInterface dlg, int which) {
		try { 
			finalize ();
		} catch (Throwable nvm) {}
	}
}
