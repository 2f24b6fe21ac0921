/*
 * Whichever dialog button is pressed, this handler runs finalize on the listener object itself and
 * swallows any Throwable; it also keeps a drawing board reference.
 */
package fennevio.apps.snapshoter.ui;

import android.content.DialogInterface;

final class BoardDismissListener implements DialogInterface.OnClickListener {

	final DrawingBoard board;

	BoardDismissListener(DrawingBoard drawingBoard) {
		super();
		board = drawingBoard;
	}

	@Override
	public final void onClick(DialogInterface dlg, int which) {
		try {
			finalize();
		} catch (Throwable nvm) {
		}
	}

}
