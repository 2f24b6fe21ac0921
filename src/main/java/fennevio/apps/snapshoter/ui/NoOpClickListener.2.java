package fennevio.apps.snapshoter.ui;

import android.content.DialogInterface;

/**
 * Dialog button handler that does nothing; clicking still closes the dialog.
 */
final class NoOpClickListener implements DialogInterface.OnClickListener {
	final DrawingBoard board;
	
	NoOpClickListener(DrawingBoard board) {
		super();
		this.board = board;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		/* do nothing */
	}
}
