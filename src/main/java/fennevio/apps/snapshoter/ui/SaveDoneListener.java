/*
 * Dialog click handler that finishes the drawing board activity owned by the save task, for
 * whichever button was pressed.
 */
package fennevio.apps.snapshoter.ui;

import android.content.DialogInterface;

final class SaveDoneListener implements DialogInterface.OnClickListener {

	final SaveBitmapTask task;

	SaveDoneListener(SaveBitmapTask saveBitmapTask) {
		super();
		task = saveBitmapTask;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		task.board.finish();
	}
}
