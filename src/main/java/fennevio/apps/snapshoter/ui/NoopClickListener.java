/*
 * Dialog click handler whose onClick does nothing for any button; it just keeps a reference to the
 * drawing board.
 */
package fennevio.apps.snapshoter.ui;

import android.content.DialogInterface;

final class NoopClickListener implements DialogInterface.OnClickListener {

	final DrawingBoard board;

	NoopClickListener(DrawingBoard drawingboard) {
		super();
		board = drawingboard;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
