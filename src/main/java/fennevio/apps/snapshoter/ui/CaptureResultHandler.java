/*
 * Reacts to a capture result: a failed capture closes the current preview screen, while a prepared
 * or finished capture opens a preview for the given file path with the flag false.
 */
package fennevio.apps.snapshoter.ui;

import fennevio.apps.snapshoter.utils.CaptureListener;
import fennevio.apps.snapshoter.utils.CaptureStage;

import tiny.lib.misc.ExFactory;

public final class CaptureResultHandler implements CaptureListener {

	@Override
	public final void onResult (CaptureStage stage, String filePath) {
		switch (stage) {
		case Failed:
			PreviewActivity.finishCurrent ();
			break;

		case Done:
		case Prepared:
			ExFactory.startActivity (PreviewActivity.createIntent (filePath, false));
			break;
		}
	}
}
